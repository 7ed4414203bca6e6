/*
 * Holds the app's feature-switch configuration in memory and mirrors it to a SharedPreferences
 * file named per channel and version code. init opens that file and restores the saved values, so
 * it must run before updates can be persisted. Server or debug callers go through updateConfig,
 * which merges values, saves them and notifies registered listeners. While debug mode is on,
 * server updates only change ipUrl, so a debug configuration stays locked until debugReset, clear
 * or a merge call with debugModeEnabled false.
 */
package com.alronor.emotionvalue.manager

import android.content.Context
import android.content.SharedPreferences
import com.alronor.emotionvalue.bean.common.AppVersionConfigBean
import com.alronor.emotionvalue.utils.AppVersionUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.YqlUtils

/**
 * 应用渠道配置管理器
 * 负责加载和管理应用版本配置
 */
object AppConfigManager {

    private const val TAG = "AppConfigManager"

    /**
     * 默认 IP 查询接口
     */
    const val DEFAULT_IP_URL = "https://checkip.amazonaws.com/"

    // SharedPreferences 名称前缀
    private const val PREFS_NAME_PREFIX = "app_config"

    // 默认渠道标识（当渠道号为空时使用）
    private const val DEFAULT_CHANNEL = "android"

    // SharedPreferences Key
    private const val KEY_DEBUG_MODE = "debug_mode"
    private const val KEY_HIDE = "hide"
    private const val KEY_SETTLED = "settled"
    private const val KEY_REPUTATION = "reputation"
    private const val KEY_LINE_OF_CREDIT = "line_of_credit"
    private const val KEY_IP_URL = "ip_url"

    /**
     * Null until init. While it is null, saving and clearing do nothing, so updates stay only in
     * memory.
     */
    private var prefs: SharedPreferences? = null

    // 调试模式标记，为 true 时忽略服务器配置更新
    @Volatile
    private var debugMode: Boolean = false

    /**
     * 获取当前配置
     */
    @Volatile
    @JvmStatic
    var config: AppVersionConfigBean? = null
        /**
         * Replaced only by updateConfig, restoreConfig and clear. Debug-mode server updates change
         * its ipUrl in place.
         */
        private set

    /**
     * 配置更新后的回调列表
     */
    private val listeners = mutableListOf<() -> Unit>()

    /**
     * 添加配置更新后的回调
     */
    @JvmStatic
    fun addOnConfigUpdatedListener(listener: () -> Unit) {
        // Lambdas are compared by instance, so the same lambda object is added once, but a new
        // lambda with the same body counts as another listener.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * 根据渠道号和版本号构建 SharedPreferences 名称
     * 格式: app_config_<渠道号>_<版本号>
     */
    private fun buildPrefsName(context: Context): String {
        val channel = YqlUtils.getChannel(context).trim().ifEmpty { DEFAULT_CHANNEL }
        // A blank channel becomes "android". Other characters outside a-z, 0-9, _ and - turn into
        // "_", so "Huawei Store" becomes "huawei_store" and version code 12 gives
        // "app_config_huawei_store_12". A new version code therefore opens a new, empty file.
        val safeChannel = channel.lowercase().replace(Regex("[^a-z0-9_-]"), "_")
        val versionCode = AppVersionUtils.versionCode
        return "${PREFS_NAME_PREFIX}_${safeChannel}_${versionCode}"
    }

    /**
     * 清除配置：清除内存缓存、退出调试模式并清除持久化数据
     */
    @JvmStatic
    fun clear() {
        config = null
        debugMode = false
        // Wiping the file means the next init restores the defaults, not the cleared values.
        clearDebugConfig()
        MyLogUtils.d(TAG, "Config cleared")
    }

    /**
     * 清除持久化的调试配置
     */
    private fun clearDebugConfig() {
        prefs?.edit()?.clear()?.apply()
    }

    /**
     * 退出调试模式，清除持久化配置
     * 不影响内存中的配置
     */
    @JvmStatic
    fun debugReset() {
        // The in-memory config is kept, so queries return the debug values until a server update
        // replaces them.
        debugMode = false
        clearDebugConfig()
        MyLogUtils.d(TAG, "Debug mode disabled, persisted config cleared")
    }

    /**
     * 初始化配置
     * @param context 应用上下文
     */
    @JvmStatic
    fun init(context: Context) {
        val prefsName = buildPrefsName(context.applicationContext)
        prefs = context.applicationContext.getSharedPreferences(
            prefsName, Context.MODE_PRIVATE
        )
        MyLogUtils.d(TAG, "Init with prefs=$prefsName")
        // 恢复持久化的配置
        restoreConfig()
    }

    /**
     * 是否已加载配置
     */
    @JvmStatic
    fun isConfigLoaded(): Boolean = config != null

    /**
     * 是否隐藏业务功能
     */
    @JvmStatic
    fun isHide(): Boolean = config?.hide ?: true

    /**
     * 是否显示已成交入口
     */
    @JvmStatic
    fun isSettled(): Boolean = config?.isSettledOn() ?: false

    /**
     * 是否显示信誉中心入口
     */
    @JvmStatic
    fun isReputation(): Boolean = config?.isReputationOn() ?: false

    /**
     * 是否显示信用额度入口
     */
    @JvmStatic
    fun isLineOfCredit(): Boolean = config?.isLineOfCreditOn() ?: false

    /**
     * 是否应该显示已成交入口
     * 逻辑：若 hide 为 false，显示已成交页面；若 hide 为 true，则根据当前配置显示
     */
    @JvmStatic
    fun shouldShowSettled(): Boolean {
        val currentConfig = config ?: return false
        // With a config loaded, isHide reads config.hide. When hide is false the entry shows
        // regardless of its switch, and when hide is true isSettledOn decides.
        return if (!isHide()) true else currentConfig.isSettledOn()
    }

    /**
     * 是否应该显示信誉中心入口
     * 逻辑：若 hide 为 false，显示信誉中心页面；若 hide 为 true，则根据当前配置显示
     */
    @JvmStatic
    fun shouldShowReputation(): Boolean {
        val currentConfig = config ?: return false
        // Same rule as shouldShowSettled, using the reputation switch.
        return if (!isHide()) true else currentConfig.isReputationOn()
    }

    /**
     * 是否应该显示信用额度入口
     * 逻辑：若 hide 为 false，显示信用额度页面；若 hide 为 true，则根据当前配置显示
     */
    @JvmStatic
    fun shouldShowLineOfCredit(): Boolean {
        val currentConfig = config ?: return false
        // Same rule as shouldShowSettled, using the line-of-credit switch.
        return if (!isHide()) true else currentConfig.isLineOfCreditOn()
    }

    /**
     * 从服务器更新配置并持久化（调试模式激活时忽略）
     */
    @JvmStatic
    fun updateConfig(bean: AppVersionConfigBean) {
        // In debug mode it returns early without persisting and without notifying listeners. The
        // ipUrl change is made in memory only, and only when a config exists.
        if (debugMode) {
            MyLogUtils.d(TAG, "Debug mode active, ignoring server config update")
            // 调试模式下，仅更新 ipUrl（不随调试锁定）
            if (config != null) {
                config!!.ipUrl = bean.ipUrl
            }
            return
        }
        // Passes false, so this path also ends debug mode. The merge overload saves the result and
        // notifies listeners.
        updateConfig(
            debugModeEnabled = false,
            isHide = bean.hide,
            settled = bean.settled,
            reputation = bean.reputation,
            lineOfCredit = bean.lineOfCredit,
            ipUrl = bean.ipUrl
        )
        MyLogUtils.d(TAG, "Config updated: isHide=${bean.hide}, settled=${bean.settled}, reputation=${bean.reputation}, lineOfCredit=${bean.lineOfCredit}")
        listeners.toList().forEach { it() }
    }

    /**
     * 更新配置（支持部分参数更新，调试模式下锁定配置）
     * 不传的参数保持原值不变
     * @param debugModeEnabled 是否开启调试模式，开启后配置锁定，不可被服务器配置修改（调用时必传）
     */
    @JvmStatic
    fun updateConfig(
        debugModeEnabled: Boolean,
        isHide: Boolean? = null,
        settled: String? = null,
        reputation: String? = null,
        lineOfCredit: String? = null,
        ipUrl: String? = null
    ) {
        // Every call sets debug mode from the argument, so a call with false unlocks the config.
        debugMode = debugModeEnabled
        // With nothing loaded, a default bean is created and only the supplied fields are applied.
        // For example, updateConfig(true, settled = "on") changes only settled and locks the
        // config.
        val currentConfig = config ?: AppVersionConfigBean()
        isHide?.let { currentConfig.hide = it }
        settled?.let { currentConfig.settled = it }
        reputation?.let { currentConfig.reputation = it }
        lineOfCredit?.let { currentConfig.lineOfCredit = it }
        ipUrl?.let { currentConfig.ipUrl = it }
        config = currentConfig
        // 将配置持久化到 SP
        saveConfig(
            debugModeEnabled,
            currentConfig.hide,
            currentConfig.settled,
            currentConfig.reputation,
            currentConfig.lineOfCredit,
            currentConfig.ipUrl
        )
        MyLogUtils.d(TAG, "Debug config updated (locked & persisted): isHide=${currentConfig.hide}, settled=${currentConfig.settled}, reputation=${currentConfig.reputation}, lineOfCredit=${currentConfig.lineOfCredit}")
        // Iterating a copy lets a listener add or remove listeners during its callback.
        listeners.toList().forEach { it() }
    }

    /**
     * 保存配置到 SharedPreferences
     */
    private fun saveConfig(
        debugMode: Boolean,
        isHide: Boolean,
        settled: String?,
        reputation: String?,
        lineOfCredit: String?,
        ipUrl: String? = null
    ) {
        // All six keys are written in one asynchronous apply. A null string removes its key, so
        // restoreConfig later falls back to its defaults.
        prefs?.edit()
            ?.putBoolean(KEY_DEBUG_MODE, debugMode)
            ?.putBoolean(KEY_HIDE, isHide)
            ?.putString(KEY_SETTLED, settled)
            ?.putString(KEY_REPUTATION, reputation)
            ?.putString(KEY_LINE_OF_CREDIT, lineOfCredit)
            ?.putString(KEY_IP_URL, ipUrl)
            ?.apply()
    }

    /**
     * 从 SP 恢复持久化的配置
     */
    private fun restoreConfig() {
        val sp = prefs ?: return
        debugMode = sp.getBoolean(KEY_DEBUG_MODE, false)
        // Missing strings fall back to "off" and DEFAULT_IP_URL, and a missing hide falls back to
        // false. A fresh file thus yields a loaded config with hide false, unlike isHide's
        // fallback of true when no config exists.
        val settled = sp.getString(KEY_SETTLED, "off") ?: "off"
        val reputation = sp.getString(KEY_REPUTATION, "off") ?: "off"
        val lineOfCredit = sp.getString(KEY_LINE_OF_CREDIT, "off") ?: "off"
        val ipUrl = sp.getString(KEY_IP_URL, DEFAULT_IP_URL) ?: DEFAULT_IP_URL
        // Always sets a non-null config once prefs exist, so isConfigLoaded is true after init.
        config = AppVersionConfigBean(
            sp.getBoolean(KEY_HIDE, false),
            settled,
            reputation,
            lineOfCredit,
            ipUrl
        )
        MyLogUtils.d(TAG, "Restored debug config from SP: isHide=${config?.hide}, settled=${config?.settled}, reputation=${config?.reputation}, lineOfCredit=${config?.lineOfCredit}, ipUrl=${config?.ipUrl}")
    }

    /**
     * 移除配置更新后的回调
     */
    @JvmStatic
    fun removeOnConfigUpdatedListener(listener: () -> Unit) {
        // Only the same lambda instance that was added is removed.
        listeners.remove(listener)
    }
}
