/*
 * Reads the app's version name and code from PackageManager, using the call each Android release
 * expects, and substitutes fixed defaults when the lookup fails or yields nothing. getPackageInfo
 * is shared by the name and code readers. The properties and getFullVersion are built on top of
 * those two readers.
 */
package com.alronor.emotionvalue.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.alronor.emotionvalue.base.BaseApplication

/**
 * 应用版本工具
 */
object AppVersionUtils {

    /**
     * 获取应用包信息，失败时返回 null
     */
    private fun getPackageInfo(context: Context): PackageInfo? {
        return try {
            val packageName = context.packageName
            // API 33 and newer take a PackageInfoFlags object; a flag value of 0 asks for no extra
            // fields, which is enough for version data.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                context.packageManager.getPackageInfo(packageName, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取versionName（使用 context 参数）
     */
    fun getVersionName(context: Context): String {
        return try {
            val packageInfo = getPackageInfo(context)
            // A null package info, a null name, or a blank name all give the default name.
            packageInfo?.versionName?.takeIf { it.isNotBlank() } ?: "1.0.10"
        } catch (e: Exception) {
            e.printStackTrace()
            "1.0.10"
        }
    }

    /**
     * 获取versionCode（使用 context 参数）
     */
    fun getVersionCode(context: Context): Long {
        return try {
            val packageInfo = getPackageInfo(context)
            // longVersionCode exists from API 28 on. If package info is null on those releases,
            // the else branch still returns the default code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && packageInfo != null) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo?.versionCode?.toLong() ?: 11L
            }
        } catch (e: Exception) {
            e.printStackTrace()
            11L
        }
    }

    /**
     * 获取versionName（使用 BaseApplication.context）
     */
    val versionName: String
        get() = runCatching { getVersionName(BaseApplication.context) }.getOrDefault("1.0.10")

    /**
     * 获取versionCode（使用 BaseApplication.context）
     */
    val versionCode: Long
        get() = runCatching { getVersionCode(BaseApplication.context) }.getOrDefault(11L)

    /**
     * 获取完整版本信息（versionName + versionCode）
     */
    fun getFullVersion(context: Context): String {
        // Each reader fetches package info separately, so this does two lookups and gives a result
        // such as "2.3.1 (42)".
        return "${getVersionName(context)} (${getVersionCode(context)})"
    }
}
