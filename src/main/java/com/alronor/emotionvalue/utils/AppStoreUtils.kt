/*
 * Sends the user to an app's store page by reading the device manufacturer, trying a store app
 * chosen for that brand, and falling back to a web page when that fails. openAppStore picks one
 * private opener per brand. Each opener builds an ACTION_VIEW intent pinned to one store package,
 * starts it, and turns any exception into false. A false result, or an exception in openAppStore
 * itself, leads to openAppStoreLink as the last attempt. The object keeps no state, so its methods
 * may be called in any order.
 */
package com.alronor.emotionvalue.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import java.util.Locale

/**
 * 应用商店工具类
 * 用于根据设备品牌打开对应的应用商店下载页面
 */
object AppStoreUtils {
    private const val TAG = "AppStoreUtils"

    /**
     * 获取设备厂商品牌
     * @return 厂商标识
     */
    @JvmStatic
    fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    /**
     * 获取厂商中文名称
     * @return 厂商中文名称
     */
    @JvmStatic
    fun getManufacturerName(): String {
        // Matching uses uppercase substrings in a fixed order, the same order openAppStore uses,
        // so both pick the same branch for a device; for example, a manufacturer of "Redmi"
        // becomes "REDMI" and lands in the third branch.
        val manufacturer = Build.MANUFACTURER.uppercase()
        return when {
            manufacturer.contains("HUAWEI") -> "华为"
            manufacturer.contains("HONOR") -> "荣耀"
            manufacturer.contains("XIAOMI") || manufacturer.contains("REDMI") -> "小米"
            manufacturer.contains("OPPO") -> "OPPO"
            manufacturer.contains("VIVO") -> "vivo"
            manufacturer.contains("SAMSUNG") -> "三星"
            else -> "未知品牌"
        }
    }

    /**
     * 尝试打开应用商店到指定应用页面
     * 会根据设备品牌自动选择对应的应用商店
     *
     * @param context 上下文
     * @param packageName 应用包名，为空时使用当前应用包名
     * @return 是否成功打开应用商店
     */
    @JvmStatic
    @JvmOverloads
    fun openAppStore(context: Context, packageName: String? = null): Boolean {
        // Only a null packageName falls back to the calling app's own package; an empty string is
        // passed through unchanged into the store link.
        val targetPackage = packageName ?: context.packageName
        val manufacturer = Build.MANUFACTURER.uppercase()

        MyLogUtils.d(TAG, "尝试打开应用商店 - 品牌: $manufacturer, 包名: $targetPackage")

        try {
            // The first substring that matches wins. A brand branch yields false when its store
            // could not be started, and a manufacturer with no branch yields false directly.
            val result = when {
                // 华为/荣耀应用商店
                manufacturer.contains("HUAWEI") -> openHuaweiAppStore(context, targetPackage)
                manufacturer.contains("HONOR") -> openHonorAppStore(context, targetPackage)

                // 小米应用商店
                manufacturer.contains("XIAOMI") || manufacturer.contains("REDMI") ->
                    openXiaomiAppStore(context, targetPackage)

                // OPPO应用商店
                manufacturer.contains("OPPO") -> openOppoAppStore(context, targetPackage)

                // vivo应用商店
                manufacturer.contains("VIVO") -> openVivoAppStore(context, targetPackage)

                // 三星应用商店
                manufacturer.contains("SAMSUNG") -> openSamsungAppStore(context, targetPackage)

                // 其他品牌，交给下方的应用宝链接兜底
                else -> {
                    MyLogUtils.d(TAG, "未知品牌，使用应用宝链接兜底")
                    false
                }
            }

            // Only a started brand store returns here; every other outcome reaches the web
            // fallback below.
            if (result) {
                return true
            }

            // 品牌应用商店打开失败，使用应用宝链接兜底
            MyLogUtils.d(TAG, "品牌应用商店打开失败，使用应用宝链接兜底")

            return openAppStoreLink(context)

        } catch (e: Exception) {
            // The brand openers catch their own exceptions, so this catch handles failures in the
            // code outside them and still tries the fallback.
            MyLogUtils.w(TAG, "打开应用商店失败: ${e.message}")

            // 出现异常，使用应用宝链接兜底
            return openAppStoreLink(context)
        }
    }

    /**
     * 打开华为应用市场
     */
    private fun openHuaweiAppStore(context: Context, packageName: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("appmarket://details?id=$packageName")
                // setPackage restricts the intent to this one store app. If that app is missing,
                // startActivity throws instead of using another handler, and the catch returns
                // false so the caller moves on to the fallback.
                setPackage("com.huawei.appmarket")
                // NEW_TASK lets startActivity work when context is not an Activity, such as an
                // application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            MyLogUtils.d(TAG, "已打开华为应用市场")
            true
        } catch (e: Exception) {
            MyLogUtils.w(TAG, "打开华为应用市场失败: ${e.message}")
            false
        }
    }

    /**
     * 打开荣耀应用商店
     */
    private fun openHonorAppStore(context: Context, packageName: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("appmarket://details?id=$packageName")
                setPackage("com.hihonor.appmarket")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            MyLogUtils.d(TAG, "已打开荣耀应用商店")
            true
        } catch (e: Exception) {
            MyLogUtils.w(TAG, "打开荣耀应用商店失败: ${e.message}")
            false
        }
    }

    /**
     * 打开小米应用商店
     */
    private fun openXiaomiAppStore(context: Context, packageName: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("mimarket://details?id=$packageName")
                setPackage("com.xiaomi.market")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            MyLogUtils.d(TAG, "已打开小米应用商店")
            true
        } catch (e: Exception) {
            MyLogUtils.w(TAG, "打开小米应用商店失败: ${e.message}")
            false
        }
    }

    /**
     * 打开OPPO应用商店
     */
    private fun openOppoAppStore(context: Context, packageName: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // This store's link names the package with a packagename parameter rather than id,
                // unlike the other scheme links here.
                data = Uri.parse("oppomarket://details?packagename=$packageName")
                setPackage("com.oppo.market")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            MyLogUtils.d(TAG, "已打开OPPO应用商店")
            true
        } catch (e: Exception) {
            MyLogUtils.w(TAG, "打开OPPO应用商店失败: ${e.message}")
            false
        }
    }

    /**
     * 打开vivo应用商店
     */
    private fun openVivoAppStore(context: Context, packageName: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("vivomarket://details?id=$packageName")
                setPackage("com.bbk.appstore")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            MyLogUtils.d(TAG, "已打开vivo应用商店")
            true
        } catch (e: Exception) {
            MyLogUtils.w(TAG, "打开vivo应用商店失败: ${e.message}")
            false
        }
    }

    /**
     * 打开三星应用商店
     */
    private fun openSamsungAppStore(context: Context, packageName: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // This store takes the package as a path segment instead of a query parameter.
                data = Uri.parse("samsungapps://ProductDetail/$packageName")
                setPackage("com.sec.android.app.samsungapps")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            MyLogUtils.d(TAG, "已打开三星应用商店")
            true
        } catch (e: Exception) {
            MyLogUtils.w(TAG, "打开三星应用商店失败: ${e.message}")
            false
        }
    }

    /**
     * 使用应用宝链接作为最终兜底
     */
    private fun openAppStoreLink(context: Context): Boolean {
        return try {
            // The link is built from context.packageName. The intent below sets no package, so any
            // app that handles https links may open it.
            val url = "https://a.app.qq.com/o/simple.jsp?pkgname=${context.packageName}"
            MyLogUtils.d(TAG, "使用应用宝链接兜底: $url")
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            MyLogUtils.d(TAG, "已打开应用宝链接")
            true
        } catch (e: Exception) {
            // A false here reaches openAppStore's caller and means that neither a store app nor
            // the web link could be opened.
            MyLogUtils.e(TAG, "所有兜底策略均失败: ${e.message}")
            false
        }
    }
}
