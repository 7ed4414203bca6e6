/*
 * Reports device identity for the app: a brand key and Chinese display name, model and market
 * names, Android version, manufacturer, operator name and a device identifier. Brand and model
 * helpers read Build fields directly. The market-name helpers also query system properties through
 * reflection, and they prefer that result when it is non-blank and free of "unknown".
 * normalizeBrand supplies the uppercase brand that getDeviceModel strips and getDeviceMarketName
 * prepends. getBrandKey feeds both getBrandZhName and isHuaweiOrHonor. getDeviceId reads the
 * Android ID only once a consent flag is stored, and otherwise falls back to a random ID kept in
 * the "device_info" SPUtils store.
 */
package com.alronor.emotionvalue.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import java.util.UUID

object DeviceUtils {
    /**
     * SPUtils 存储文件名
     */
    private const val SP_NAME_DEVICE = "device_info"

    /**
     * 安装级 ID（首次生成后持久化复用）
     * 注意：卸载应用会丢失；清除应用数据也会丢失。
     */
    private const val KEY_INSTALLATION_ID = "installation_id"

    /**
     * 通过反射获取市场名称
     * @return 市场名称，如 "荣耀400 PRO"、"小米 14 Pro"，获取失败返回 null
     */
    private fun getMarketNameByReflection(): String? {
        // Reflection on a hidden platform class can fail at any step, and every exception becomes
        // null, so callers fall back to Build.MODEL.
        return try {
            // 反射获取SystemProperties类
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            // 获取静态方法get，参数为String类型
            val getMethod = systemPropertiesClass.getMethod(
                "get",
                String::class.java,  // key
                String::class.java   // defaultValue
            )
            // 按顺序尝试的属性键
            val propertiesKeys = arrayOf(
                "ro.config.marketing_name",
                "ro.product.marketname",
                "ro.product.brand.sub",
                "hw_sc.product.model",
                "ro.huawei.build.display.id",     // 华为
                "ro.product.model.real",
                "ro.product.mod_device",
                "ro.oppo.market.name",            // OPPO
                "ro.vendor.oplus.market.name",    // OPLUS
                "ro.vivo.market.name",            // vivo
                "ro.vivo.product.model.bbk",      // vivo
                "ro.product.vendor.model",
                "persist.sys.device_name",
            )

            // 遍历属性键尝试获取市场名称
            for (key in propertiesKeys) {
                // The receiver is null because get is static. The empty default makes an unset key
                // come back blank so it is skipped, and a non-String result becomes null through
                // the safe cast.
                val result = getMethod.invoke(null, key, "") as? String
                if (!result.isNullOrBlank()) {
                    // The first non-blank value wins, so the array order sets priority: a value
                    // under ro.config.marketing_name shadows every vendor-specific key.
                    return result
                }
            }
            null
        } catch (e: Exception) {
            // 反射异常时返回null，不崩溃
            null
        }
    }

    /**
     * Consent is inferred only from a non-empty string under "isProtocol" in the default SPUtils
     * store, and getDeviceId uses it to decide whether ANDROID_ID may be read.
     */
    private fun hasPrivacyConsent(): Boolean {
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("isProtocol"))
    }
    /** 统一品牌键 */
    fun getBrandKey(): String {
        // Joining BRAND and MANUFACTURER lets either field match, and uppercasing makes the checks
        // case-insensitive; for example BRAND "Redmi" and MANUFACTURER "Xiaomi" give "REDMI
        // XIAOMI", which reaches the xiaomi branch.
        val s = "${Build.BRAND ?: ""} ${Build.MANUFACTURER ?: ""}".uppercase()
        // Branches are tested top to bottom and the first substring match wins, so a string naming
        // two brands goes to the earlier branch.
        return when {
            "HUAWEI" in s -> "huawei"
            "HONOR" in s -> "honor"
            "BLACKSHARK" in s || "BLACK SHARK" in s -> "blackshark"

            "REDMAGIC" in s || "RED MAGIC" in s -> "redmagic"
            "NUBIA" in s -> "nubia"
            "ZTE" in s -> "zte"

            "XIAOMI" in s || "REDMI" in s || "POCO" in s -> "xiaomi"
            "ONEPLUS" in s -> "oneplus"
            "REALME" in s -> "realme"
            "OPPO" in s -> "oppo"
            "VIVO" in s || "IQOO" in s -> "vivo"

            "SAMSUNG" in s -> "samsung"
            "MEIZU" in s -> "meizu"
            "GOOGLE" in s || "PIXEL" in s -> "google"

            "MOTOROLA" in s || "LENOVO" in s -> "lenovo" // Motorola 归入 Lenovo
            "NOTHING" in s -> "nothing"

            "ASUS" in s -> "asus"
            "SONY" in s -> "sony"
            "SHARP" in s -> "sharp"
            "HTC" in s -> "htc"

            "LGE" in s || " LG " in s || s == "LG" || s.startsWith("LG ") -> "lg"

            "TCL" in s || "ALCATEL" in s -> "tcl"
            "COOLPAD" in s -> "coolpad"
            "SMARTISAN" in s -> "smartisan"
            "MEITU" in s -> "meitu"
            "FUJITSU" in s || "FCNT" in s -> "fujitsu"

            "TECNO" in s -> "tecno"
            "INFINIX" in s -> "infinix"
            "ITEL" in s -> "itel"

            else -> "other"
        }
    }

    /**
     * Every key getBrandKey can return has an entry except "other", which falls back to the raw
     * MANUFACTURER string, or to a fixed placeholder when that is blank.
     */
    fun getBrandZhName(): String {
        return when (getBrandKey()) {
            "huawei" -> "华为"
            "honor" -> "荣耀"
            "xiaomi" -> "小米"
            "lenovo" -> "联想"
            "redmagic" -> "红魔"
            "oneplus" -> "一加"
            "oppo" -> "OPPO"
            "realme" -> "真我"
            "vivo" -> "vivo"
            "samsung" -> "三星"
            "meizu" -> "魅族"
            "google" -> "谷歌"
            "blackshark" -> "黑鲨"
            "nubia" -> "努比亚"
            "zte" -> "中兴"
            "asus" -> "华硕"
            "meitu" -> "美图"
            "sharp" -> "夏普"
            "sony" -> "索尼"
            "htc" -> "HTC"
            "lg" -> "LG"
            "nothing" -> "Nothing"
            "coolpad" -> "酷派"
            "smartisan" -> "坚果"
            "tcl" -> "TCL"
            "fujitsu" -> "富士通"
            "tecno" -> "传音"
            "infinix" -> "Infinix"
            "itel" -> "itel"
            else -> (Build.MANUFACTURER ?: "").ifBlank { "未知" }
        }
    }

    // 获取设备型号
    fun getDeviceModel(): String {
        // 1. 手机的品牌（安全处理null，去前后空格）
        val brand = normalizeBrand()
        // 2. 手机型号（安全处理null，去前后空格）
        val rawModel = Build.MODEL?.trim().orEmpty()
        // 3. 尝试反射获取市场名称（如荣耀400PRO、小米14Pro）
        val marketName = getMarketNameByReflection()?.trim()

        // 场景1：市场名称有效（非空、不含"unknown"）→ 使用市场名称，包含品牌时去掉品牌
        // 场景2：市场名称无效 → 使用原始型号（型号为空时使用品牌）
        return (if (!marketName.isNullOrBlank() && !marketName.contains("unknown", ignoreCase = true)) {
            // Brand is upper case, so it is matched ignoring case: "Honor 400 Pro" becomes "400 Pro".
            if (marketName.contains(brand, ignoreCase = true)) {
                marketName.replace(brand, "", ignoreCase = true)
            } else {
                marketName
            }
        } else {
            // With no usable market name and a blank Build.MODEL, the uppercase brand alone is
            // returned, for example "HONOR".
            if (rawModel.isNotBlank()) rawModel else brand
        }).trim()
    }

    // 获取品牌名称（优先用Build.BRAND，兜底用MANUFACTURER）
    fun normalizeBrand(): String {
        // 优先取 Build.BRAND
        val fromBrand = Build.BRAND?.takeIf { it.isNotBlank() && !it.contains("unknown", ignoreCase = true) }
        // 兜底用 Build.MANUFACTURER
        val fromManufacturer = Build.MANUFACTURER?.takeIf { it.isNotBlank() && !it.contains("unknown", ignoreCase = true) }
        // BRAND wins when usable, and a value containing "unknown" is rejected like a blank one.
        // If both fields fail the result is empty, and the uppercasing is why callers compare
        // against it ignoring case.
        return (fromBrand ?: fromManufacturer.orEmpty()).uppercase()
    }

    // 设备编码
    fun getDeviceCode(): String {
        return Build.DEVICE
    }

    // 获取设备唯一标识
    /**
     * 获取“尽量稳定”的设备标识（优先 Android ID；异常/不可靠时回退到安装级 ID）。
     * 若未同意隐私政策，不读取 Android ID。
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        // 1) 隐私合规：未同意前，不调用 ANDROID_ID
        if (hasPrivacyConsent()) {
            // 2) 优先尝试 Android ID（Settings.Secure）
            val androidId = try {
                // Any failure while reading the setting becomes null, so the installation ID path
                // is used instead.
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                null
            }
            // 命中固定伪值(9774d...)则视为不可靠
            if (!androidId.isNullOrBlank() && !androidId.contains("9774d56d682e549c", ignoreCase = true)) {
                // Matching against the fixed value is a case-insensitive substring test.
                return androidId
            }
        }

        // 3) 回退：生成并持久化“安装级 ID”（同一台设备安装期间复用；卸载/清数据后会变化）
        val sp = SPUtils.getInstance(SP_NAME_DEVICE)
        // Once consent exists and ANDROID_ID is usable, it is returned instead of this cached
        // value, so the reported ID can change when consent is given.
        val cached = sp.getString(KEY_INSTALLATION_ID)
        if (!cached.isNullOrBlank()) return cached
        // Removing the four dashes from a 36-character UUID string leaves 32 hex characters.
        val generated = UUID.randomUUID().toString().replace("-", "")
        // Stored before returning, so later calls without a usable Android ID get the same value.
        sp.put(KEY_INSTALLATION_ID, generated)
        return generated
    }

    // Build.MODEL的内容
    fun getModelCode(): String {
        return Build.MODEL ?: ""
    }

    // 获取设备发布名称（即Android版本号）
    fun getReleaseName(): String {
        return Build.VERSION.RELEASE
    }

    // 获取设备制造商名称（首字母大写）
    fun getManufacturer(): String {
        var result = Build.MANUFACTURER ?: ""
        if (result.isNotEmpty()) {
            // Only the first character changes: "xiaomi" becomes "Xiaomi", while "HUAWEI" stays as
            // it is because its first letter is already uppercase.
            result =
                (if (result[0].isLowerCase()) result[0].titlecase() else result[0].toString()) + result.substring(
                    1
                )
        }
        return result
    }

    // 获取设备营销名称（即设备品牌和型号信息）
    fun getDeviceMarketName(): String {
        // 获取品牌名称
        val brand = normalizeBrand()
        // 获取设备的型号
        val rawModel = Build.MODEL?.trim().orEmpty()
        // Unlike getDeviceModel, this keeps the brand. A reflected "14 Pro" with brand "XIAOMI"
        // becomes "XIAOMI 14 Pro", while "Honor 400 Pro" is returned unchanged because it already
        // contains "HONOR" ignoring case.
        val reflectedName = getMarketNameByReflection()?.trim()
        // The final trim drops the leading space left when the brand is empty, so an empty brand
        // with model "X1" gives just "X1".
        return when {
            // 场景1：反射得到有效的营销名，且不含 unknown
            !reflectedName.isNullOrBlank() && !reflectedName.contains("unknown", ignoreCase = true) -> {
                // 如果反射返回名已经包含品牌，则直接返回；否则拼接品牌
                if (reflectedName.contains(brand, ignoreCase = true)) reflectedName else "$brand $reflectedName"
            }

            // 场景2：反射名无效，则用 Build.MODEL
            rawModel.isNotBlank() -> "$brand $rawModel"
            // 兜底
            else -> brand
        }.trim()
    }

    // 是否为华为或荣耀设备
    fun isHuaweiOrHonor(): Boolean {
        val brandKey = getBrandKey()
        return brandKey == "huawei" || brandKey == "honor"
    }

    // 获取移动网络运营商名称
    fun getOperatorName(context: Context):String{
        return try {
            // A missing or wrongly typed telephony service, or any other failure, is logged and
            // turned into an empty string instead of an exception.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // 获取移动网络运营商名称，可能为null
            telephonyManager.networkOperatorName ?: ""
        } catch (e: Exception) {
            MyLogUtils.e("获取运营商名称error",e.toString())
            ""
        }
    }

    // 是否存在SIM卡
    fun hasSimCard(context: Context):Boolean{
        // SIM presence is inferred only from a non-empty operator name, so any failure in
        // getOperatorName also reads as no SIM.
        val operatorName = getOperatorName(context)
        return operatorName.isNotEmpty()
    }

}
