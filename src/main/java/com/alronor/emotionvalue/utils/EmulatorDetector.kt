/*
 * Scores the running device for signs of an Android emulator by running independent checks that
 * each append a readable reason to one shared mutable list, then calls the device an emulator when
 * three or more reasons were collected. detect sets the order: Build fields, hardware IDs, device
 * files and sensors, then CPU ABIs, carrier name and Bluetooth, then a separate snapshot of raw
 * values into DeviceInfo. Several checks catch their own exceptions and only log a warning, so a
 * failing probe adds no reason instead of aborting detection. getDeviceInfoJson reruns the whole
 * detection on each call and renders the result as a hand-built JSON string.
 */
package com.alronor.emotionvalue.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import java.io.File

/**
 * 模拟器检测工具类
 * 组合多种特征判断是否在模拟器上运行
 */
object EmulatorDetector {

    private const val TAG = "EmulatorDetector"

    // 检测结果数据类
    data class DetectionResult(
        val isEmulator: Boolean,
        val suspiciousFeatures: List<String>,
        val deviceInfo: DeviceInfo
    )

    // 设备信息数据类
    data class DeviceInfo(
        val model: String,
        val manufacturer: String,
        val brand: String,
        val product: String,
        val fingerprint: String,
        val serial: String,
        val supportedAbis: List<String>,
        val androidId: String,
        val imei: String?,
        val networkOperatorName: String?,
        val hasBluetooth: Boolean,
        val hasGravitySensor: Boolean,
        val hasLightSensor: Boolean,
        val qemuFileExists: Boolean,
        val goldfishDriverExists: Boolean,
        val kernelQemu: String?
    )

    /**
     * 执行完整的模拟器检测
     * @return 检测结果，包含是否为模拟器、可疑特征列表、设备信息
     */
    @SuppressLint("HardwareIds")
    fun detect(context: Context): DetectionResult {
        /**
         * Every check below appends to this list, and only its size decides the verdict, so one
         * device can add several entries from related probes (a model and a product both
         * containing "sdk" count as two).
         */
        val suspiciousFeatures = mutableListOf<String>()

        // ==================== 第一层：静态特征判断 ====================
        checkBuildFields(suspiciousFeatures)           // Build.* 字段特征
        /**
         * Entries keep the order of these calls, which is also their order in the log and in
         * DetectionResult; the verdict itself does not depend on order.
         */
        checkHardwareIds(context, suspiciousFeatures)  // 硬件标识符
        checkDeviceFiles(suspiciousFeatures)           // 设备文件特征
        checkSensors(context, suspiciousFeatures)      // 传感器特征

        // ==================== 第二层：动态特征判断 ====================
        checkCpuArchitecture(suspiciousFeatures)       // CPU 架构
        checkCarrierInfo(context, suspiciousFeatures)  // 运营商信息
        checkBluetooth(suspiciousFeatures)             // 蓝牙特征

        // ==================== 第三层：收集设备信息 ====================
        val deviceInfo = collectDeviceInfo(context)

        // ==================== 判断结果 ====================
        val isEmulator = suspiciousFeatures.size >= 3

        /**
         * With the threshold of three, a device missing only the gravity and light sensors (two
         * entries) is still reported as real, while an added x86-only ABI list makes three and
         * turns isEmulator true.
         */
        MyLogUtils.d(TAG, "模拟器检测结果: isEmulator=$isEmulator, 可疑特征数=${suspiciousFeatures.size}")
        suspiciousFeatures.forEach { MyLogUtils.d(TAG, "  - $it") }

        /**
         * deviceInfo is gathered separately and none of its values feed isEmulator.
         */
        return DetectionResult(isEmulator, suspiciousFeatures, deviceInfo)
    }

    /**
     * 检查 Build 字段特征
     */
    private fun checkBuildFields(suspiciousFeatures: MutableList<String>) {
        // 1. Build.MODEL 包含模拟器关键字
        val model = Build.MODEL
        // contains is case-sensitive here, so "sdk" does not match "Android SDK built for x86";
        // the third condition is what catches that uppercase model name.
        if (model.contains("sdk") || model.contains("Emulator") || model.contains("Android SDK built for x86")) {
            suspiciousFeatures.add("Build.MODEL 包含模拟器关键字: $model")
        }

        // 2. Build.MANUFACTURER 为模拟器厂商
        val manufacturer = Build.MANUFACTURER
        // ignoreCase means "Unknown" or "UNKNOWN" match as well.
        if (manufacturer.equals("Genymotion", ignoreCase = true) ||
            manufacturer.equals("unknown", ignoreCase = true)) {
            suspiciousFeatures.add("Build.MANUFACTURER 为模拟器厂商: $manufacturer")
        }

        // 3. Build.BRAND 为 generic
        if (Build.BRAND.equals("generic", ignoreCase = true)) {
            suspiciousFeatures.add("Build.BRAND 为 generic")
        }

        // 4. Build.PRODUCT 包含 SDK
        val product = Build.PRODUCT
        // Plain case-sensitive substring test, e.g. a product of "sdk_gphone_x86" matches.
        if (product.contains("google_sdk") || product.contains("sdk")) {
            suspiciousFeatures.add("Build.PRODUCT 包含 SDK: $product")
        }

        // 5. Build.FINGERPRINT 包含模拟器特征
        val fingerprint = Build.FINGERPRINT
        // "test-keys" may appear anywhere in the fingerprint, so any build signed with test keys
        // adds this entry even when the fingerprint does not start with "generic".
        if (fingerprint.startsWith("generic") || fingerprint.contains("test-keys")) {
            suspiciousFeatures.add("Build.FINGERPRINT 包含模拟器特征: $fingerprint")
        }

        // 6. Build.SERIAL 特征（Android 8.0 以下）
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Build.SERIAL is read only below API 26 (O); on newer releases this check adds
            // nothing.
            val serial = Build.SERIAL
            if (serial.equals("unknown", ignoreCase = true) ||
                serial.equals("Android", ignoreCase = true)) {
                suspiciousFeatures.add("Build.SERIAL 为模拟器特征: $serial")
            }
        }
    }

    /**
     * 检查硬件标识符特征
     */
    @RequiresPermission("android.permission.READ_PRIVILEGED_PHONE_STATE")
    @SuppressLint("HardwareIds")
    private fun checkHardwareIds(context: Context, suspiciousFeatures: MutableList<String>) {
        // The outer try covers both checks: if reading ANDROID_ID throws, the IMEI check below is
        // skipped as well.
        try {
            // 1. Android ID 特征
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // A null ID counts as suspicious; ^0+$ needs at least one character, so "0000" matches
            // but an empty string does not.
            if (androidId == null ||
                androidId == "9774d56d682e549c" ||
                androidId.matches(Regex("^0+$"))) {
                suspiciousFeatures.add("Android ID 为模拟器特征: $androidId")
            }

            // 2. IMEI 特征（需要权限）
            try {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                // deviceId is read only below API 29 (Q); from Q on, the IMEI check never adds an
                // entry. The inner try logs an IMEI failure, such as a SecurityException without
                // phone-state permission, apart from Android ID failures.
                if (telephonyManager != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    @Suppress("DEPRECATION")
                    val imei = telephonyManager.deviceId
                    if (imei != null && (imei.matches(Regex("^0+$")) || imei == "000000000000000")) {
                        suspiciousFeatures.add("IMEI 为全零")
                    }
                }
            } catch (e: Exception) {
                MyLogUtils.w(TAG, "获取 IMEI 失败: ${e.message}")
            }

        } catch (e: Exception) {
            MyLogUtils.w(TAG, "检查硬件标识符失败: ${e.message}")
        }
    }

    /**
     * 检查设备文件特征
     */
    private fun checkDeviceFiles(suspiciousFeatures: MutableList<String>) {
        // 1. QEMU 文件
        val qemuFiles = listOf("/dev/socket/qemud", "/dev/qemu_pipe")
        // Each file found adds its own entry, so having both paths counts as two features.
        for (file in qemuFiles) {
            if (File(file).exists()) {
                suspiciousFeatures.add("存在 QEMU 模拟器文件: $file")
            }
        }

        // 2. /proc/tty/drivers 特征
        try {
            // readText loads the whole file; if it is missing or unreadable, the exception is
            // logged and nothing is added.
            val ttyDrivers = File("/proc/tty/drivers").readText()
            if (ttyDrivers.contains("goldfish")) {
                suspiciousFeatures.add("存在 goldfish 虚拟串口驱动")
            }
        } catch (e: Exception) {
            MyLogUtils.w(TAG, "读取 /proc/tty/drivers 失败: ${e.message}")
        }

        // 3. 系统属性特征
        try {
            // getSystemProperty trims output and returns null on failure, so "1\n" compares equal
            // to "1", while an unset property gives "" and adds nothing.
            val qemuStatus = getSystemProperty("ro.kernel.qemu")
            if (qemuStatus == "1") {
                suspiciousFeatures.add("ro.kernel.qemu == 1")
            }
        } catch (e: Exception) {
            MyLogUtils.w(TAG, "读取 ro.kernel.qemu 失败: ${e.message}")
        }
    }

    /**
     * 检查传感器特征
     */
    private fun checkSensors(context: Context, suspiciousFeatures: MutableList<String>) {
        try {
            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
            if (sensorManager != null) {
                // getDefaultSensor returns null when no sensor of that type exists; each missing
                // sensor adds one entry, but a null SensorManager adds none.
                val gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
                if (gravitySensor == null) {
                    suspiciousFeatures.add("缺少重力传感器")
                }

                val lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
                if (lightSensor == null) {
                    suspiciousFeatures.add("缺少光线传感器")
                }
            }
        } catch (e: Exception) {
            MyLogUtils.w(TAG, "检查传感器失败: ${e.message}")
        }
    }

    /**
     * 检查 CPU 架构特征
     */
    private fun checkCpuArchitecture(suspiciousFeatures: MutableList<String>) {
        val supportedAbis = Build.SUPPORTED_ABIS.toList()
        // Matching is by substring: "x86_64" counts as x86, and "arm64-v8a" or "armeabi-v7a" count
        // as ARM. For example ["x86_64","x86"] adds an entry, while ["x86_64","arm64-v8a"] does
        // not.
        val hasX86 = supportedAbis.any { it.contains("x86") }
        val hasArm = supportedAbis.any { it.contains("arm") }

        // 只支持 x86，没有 ARM → 可能是模拟器
        if (hasX86 && !hasArm) {
            suspiciousFeatures.add("CPU 架构为 x86（模拟器常见）: ${supportedAbis.joinToString()}")
        }
    }

    /**
     * 检查运营商信息特征
     */
    private fun checkCarrierInfo(context: Context, suspiciousFeatures: MutableList<String>) {
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            if (telephonyManager != null) {
                val operatorName = telephonyManager.networkOperatorName
                // An empty operator name, common without a SIM, does not match and adds nothing.
                if (operatorName.equals("android", ignoreCase = true)) {
                    suspiciousFeatures.add("运营商名称为 android（模拟器默认）")
                }
            }
        } catch (e: Exception) {
            MyLogUtils.w(TAG, "检查运营商信息失败: ${e.message}")
        }
    }

    /**
     * 检查蓝牙特征
     */
    private fun checkBluetooth(suspiciousFeatures: MutableList<String>) {
        try {
            // A null default adapter counts as a feature. On newer Android releases getName can
            // throw SecurityException without Bluetooth permission; it is caught here and adds
            // nothing.
            val adapter = BluetoothAdapter.getDefaultAdapter()
            if (adapter == null) {
                suspiciousFeatures.add("无蓝牙适配器")
            } else {
                val bluetoothName = adapter.getName()
                if (bluetoothName.isNullOrBlank()) {
                    suspiciousFeatures.add("蓝牙名称为空")
                }
            }
        } catch (e: Exception) {
            MyLogUtils.w(TAG, "检查蓝牙失败: ${e.message}")
        }
    }

    /**
     * 收集设备信息
     */
    @SuppressLint("HardwareIds")
    private fun collectDeviceInfo(context: Context): DeviceInfo {
        // The probes are repeated here only to record values, without touching the feature list; a
        // missing Android ID becomes an empty string.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

        var imei: String? = null
        var networkOperatorName: String? = null

        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            if (telephonyManager != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    @Suppress("DEPRECATION")
                    imei = telephonyManager.deviceId
                }
                // The operator name is read on every API level, but the IMEI only below Q, so on Q
                // and above imei stays null.
                networkOperatorName = telephonyManager.networkOperatorName
            }
        } catch (e: Exception) {
            MyLogUtils.w(TAG, "获取电话信息失败: ${e.message}")
        }

        // Records only whether an adapter exists; the adapter name that checkBluetooth tests is
        // not stored.
        val bluetoothAdapter = try {
            BluetoothAdapter.getDefaultAdapter() != null
        } catch (e: Exception) {
            false
        }

        // If SensorManager is unavailable, the safe calls make both sensor flags false.
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        val hasGravitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GRAVITY) != null
        val hasLightSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT) != null

        // The || short-circuits, so the second path is checked only when the first is absent.
        val qemuFileExists = File("/dev/socket/qemud").exists() ||
                File("/dev/qemu_pipe").exists()

        var goldfishDriverExists = false
        try {
            val ttyDrivers = File("/proc/tty/drivers").readText()
            goldfishDriverExists = ttyDrivers.contains("goldfish")
        } catch (e: Exception) {
            // ignore
        }

        var kernelQemu: String? = null
        try {
            // Holds the raw trimmed getprop output, which can be "" when the property is unset, or
            // null when the command fails.
            kernelQemu = getSystemProperty("ro.kernel.qemu")
        } catch (e: Exception) {
            // ignore
        }

        // From API 26 on, serial holds fixed placeholder text rather than a value read from the
        // device.
        return DeviceInfo(
            model = Build.MODEL,
            manufacturer = Build.MANUFACTURER,
            brand = Build.BRAND,
            product = Build.PRODUCT,
            fingerprint = Build.FINGERPRINT,
            serial = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) Build.SERIAL else "unknown (Android 8.0+)",
            supportedAbis = Build.SUPPORTED_ABIS.toList(),
            androidId = androidId,
            imei = imei,
            networkOperatorName = networkOperatorName,
            hasBluetooth = bluetoothAdapter,
            hasGravitySensor = hasGravitySensor,
            hasLightSensor = hasLightSensor,
            qemuFileExists = qemuFileExists,
            goldfishDriverExists = goldfishDriverExists,
            kernelQemu = kernelQemu
        )
    }

    /**
     * 获取系统属性值
     */
    private fun getSystemProperty(key: String): String? {
        return try {
            // Runs the getprop binary as a child process and reads its whole stdout; any
            // exception, such as an IOException from exec, yields null.
            val process = Runtime.getRuntime().exec("getprop $key")
            process.inputStream.bufferedReader().use { it.readText().trim() }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取设备信息 JSON 字符串
     */
    fun getDeviceInfoJson(context: Context): String {
        // Detection runs again on every call, so all probes and log lines repeat each time.
        val result = detect(context)
        val info = result.deviceInfo
        // Null imei, operator name and kernelQemu are written as the quoted text "null", so
        // readers of this JSON receive a string rather than a JSON null; trimIndent strips the
        // common leading indentation.
        return """
        {
            "isEmulator": ${result.isEmulator},
            "suspiciousFeaturesCount": ${result.suspiciousFeatures.size},
            "suspiciousFeatures": ${result.suspiciousFeatures.joinToString(", ", "[", "]") { "\"$it\"" }},
            "model": "${info.model}",
            "manufacturer": "${info.manufacturer}",
            "brand": "${info.brand}",
            "product": "${info.product}",
            "fingerprint": "${info.fingerprint}",
            "serial": "${info.serial}",
            "supportedAbis": ${info.supportedAbis.joinToString(", ", "[", "]") { "\"$it\"" }},
            "androidId": "${info.androidId}",
            "imei": "${info.imei ?: "null"}",
            "networkOperatorName": "${info.networkOperatorName ?: "null"}",
            "hasBluetooth": ${info.hasBluetooth},
            "hasGravitySensor": ${info.hasGravitySensor},
            "hasLightSensor": ${info.hasLightSensor},
            "qemuFileExists": ${info.qemuFileExists},
            "goldfishDriverExists": ${info.goldfishDriverExists},
            "kernelQemu": "${info.kernelQemu ?: "null"}"
        }
        """.trimIndent()
    }
}
