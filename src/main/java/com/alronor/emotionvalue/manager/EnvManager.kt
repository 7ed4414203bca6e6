/*
 * Holds the active environment (test or production) and the API base URL, H5 base URL, Rong app
 * key and applet id that belong to it, which other code reads through the getters. init opens the
 * preferences file, sets the type to production and has applyEnvConfig copy the matching constant
 * set into the four mutable fields. setEnvType and switchEnv change the type at runtime, save it,
 * apply the new config, then clear the one-click login cache and rebuild RxManager. The getters
 * read the fields directly, so they return whatever the most recent call set.
 */
package com.alronor.emotionvalue.manager

import android.content.Context
import android.content.SharedPreferences

import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.utils.MyLogUtils

/**
 * 环境管理器
 * 用于管理应用的测试环境和生产环境
 * 通过SP持久化环境切换信息
 */
object EnvManager {
    private const val TAG = "EnvManager"

    // SP存储key
    private const val PREF_NAME = "env_config"
    private const val KEY_ENV_TYPE = "env_type"

    // 环境类型
    const val ENV_TEST = 0      // 测试环境
    const val ENV_PRODUCTION = 1 // 生产环境（正式环境）

    // 当前环境类型
    var currentEnvType: Int = ENV_TEST
        private set

    // SharedPreferences
    private var prefs: SharedPreferences? = null

    // 动态配置变量（根据环境切换），初始为测试环境配置
    private var _apiBaseUrl: String = TEST_API_BASE_URL
    private var _h5BaseUrl: String = TEST_H5_BASE_URL
    private var _rongAppKey: String = TEST_RONG_APP_KEY
    private var _appletAppId: String = TEST_APPLET_APP_ID

    // 测试环境配置
    private const val TEST_API_BASE_URL = "https://testapi.testing.example/"
    private const val TEST_H5_BASE_URL = "https://testh5.testing.example/"
    private const val TEST_RONG_APP_KEY = "YOUR_TEST_RONG_APP_KEY"
    private const val TEST_APPLET_APP_ID = "YOUR_TEST_APPLET_APP_ID"

    // 生产环境配置
    private const val PROD_API_BASE_URL = "https://api.service.example/"
    private const val PROD_H5_BASE_URL = "https://mobile.service.example/"
    private const val PROD_RONG_APP_KEY = "YOUR_PROD_RONG_APP_KEY"
    private const val PROD_APPLET_APP_ID = "YOUR_PROD_APPLET_APP_ID"


    /**
     * 初始化环境配置
     * 固定使用生产环境，并应用对应的配置
     */
    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        // 固定为生产环境（正式环境）
        currentEnvType = ENV_PRODUCTION
        applyEnvConfig(currentEnvType)

        MyLogUtils.i(TAG, "EnvManager initialized, current env: ${getEnvName()}")
    }

    /**
     * 应用环境配置
     */
    private fun applyEnvConfig(envType: Int) {
        // Any value other than ENV_TEST selects the production set. setEnvType only passes the two
        // validated types.
        if (envType == ENV_TEST) {
            _apiBaseUrl = TEST_API_BASE_URL
            _h5BaseUrl = TEST_H5_BASE_URL
            _rongAppKey = TEST_RONG_APP_KEY
            _appletAppId = TEST_APPLET_APP_ID
        } else {
            _apiBaseUrl = PROD_API_BASE_URL
            _h5BaseUrl = PROD_H5_BASE_URL
            _rongAppKey = PROD_RONG_APP_KEY
            _appletAppId = PROD_APPLET_APP_ID
        }
    }

    /**
     * 重新初始化网络配置
     * 清理OneLogin缓存并重新配置网络请求
     */
    private fun reinitializeNetworkConfig() {
        // Exceptions from either step are logged and swallowed, so the switch that setEnvType has
        // already made stays in effect if reinitialisation fails.
        try {
            // 1. 清理OneLogin缓存数据
            OneLoginPreloadManager.clearCache()
            MyLogUtils.i(TAG, "OneLogin cache cleared due to environment switch")

            // 2. 重新初始化RxManager（网络请求配置）
            RxManager.reInit()

            MyLogUtils.i(TAG, "Network configuration reinitialized successfully")
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "Failed to reinitialize network configuration", e)
        }
    }

    /**
     * 获取API基础地址
     */
    fun getApiBaseUrl(): String {
        return _apiBaseUrl
    }

    /**
     * 获取H5基础地址
     */
    fun getH5BaseUrl(): String {
        return _h5BaseUrl
    }

    /**
     * 兼容旧代码：获取基础地址
     * @deprecated 请使用 getApiBaseUrl() 或 getH5BaseUrl()
     */
    @Deprecated(message = "请使用 getApiBaseUrl() 或 getH5BaseUrl()")
    fun getBaseUrl(): String {
        // Returns the H5 address, not the API address.
        return _h5BaseUrl
    }

    /**
     * 获取当前环境名称
     */
    fun getEnvName(): String {
        return if (currentEnvType == ENV_TEST) "测试环境" else "生产环境"
    }

    /**
     * 获取当前环境对应的融云AppKey
     */
    fun getRongAppKey(): String {
        return _rongAppKey
    }

    /**
     * 获取当前环境对应的小程序AppId
     */
    fun getAppletAppId(): String {
        return _appletAppId
    }

    /**
     * 是否是测试环境
     */
    fun isTestEnv(): Boolean {
        return currentEnvType == ENV_TEST
    }

    /**
     * 是否是生产环境
     */
    fun isProductionEnv(): Boolean {
        return currentEnvType == ENV_PRODUCTION
    }

    /**
     * 切换环境
     * 切换后会将新环境类型保存到SP中，并重新应用配置，同时清理OneLogin缓存并重新初始化网络配置
     */
    fun setEnvType(envType: Int) {
        // Validation comes first, so an invalid value leaves the type, the stored pref and the
        // active config unchanged.
        if (envType != ENV_TEST && envType != ENV_PRODUCTION) {
            MyLogUtils.w(TAG, "Invalid env type: $envType")
            return
        }

        // The type is updated first so that the final log line and getEnvName report the new
        // environment.
        currentEnvType = envType
        prefs?.edit()?.putInt(KEY_ENV_TYPE, envType)?.apply()

        // 应用新环境配置
        applyEnvConfig(envType)

        // 重新初始化网络配置（清理缓存、刷新RxManager）
        reinitializeNetworkConfig()

        MyLogUtils.i(TAG, "Environment switched to: ${getEnvName()}")
    }

    /**
     * 切换环境（在测试环境和生产环境之间切换）
     */
    fun switchEnv(): String {
        // Example: from ENV_PRODUCTION (1) this picks ENV_TEST (0), and setEnvType then saves and
        // applies it. The returned string is the name of the new environment.
        val newEnvType = if (currentEnvType == ENV_TEST) ENV_PRODUCTION else ENV_TEST
        setEnvType(newEnvType)
        return getEnvName()
    }
}
