/*
 * Keeps the app's chosen theme mode as an int under the "theme_mode" key in ConfigManager and
 * works out from it whether dark styling applies. The single lazily created instance must get
 * initialize() before use. Until then, and again after cleanup(), the queries return fixed
 * fallbacks (SYSTEM, not dark) and the setters log a warning and do nothing. setTheme, toggleTheme
 * and resetToDefault write the stored value and then notify the one registered listener. Every
 * query reads the stored value again, and SYSTEM mode checks the night flag of the application
 * context's current configuration.
 */
package com.alronor.emotionvalue.theme;

import android.content.Context;
import android.content.res.Configuration;

import com.alronor.emotionvalue.config.ConfigManager;
import com.alronor.emotionvalue.utils.MyLogUtils;

/**
 * 主题管理器
 * 采用单例模式设计，用于管理应用的主题设置
 * 支持跟随系统、浅色主题和暗色主题三种模式
 */
public class ThemeManager {

    private static final String TAG = "ThemeManager";
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-constructed object.
     */
    private static volatile ThemeManager instance;

    /**
     * Holds the application context set by initialize rather than the caller's context, so a
     * passed-in Activity is not kept alive. It is used for resources and the package name.
     */
    private Context context;
    private ConfigManager configManager;
    /**
     * Every public method checks this gate, directly or through the method it delegates to, except
     * getInstance, setOnThemeChangeListener and cleanup. cleanup sets it back to false, which lets
     * initialize run again.
     */
    private boolean isInitialized = false;

    // 主题变化监听器
    private OnThemeChangeListener themeChangeListener;

    /**
     * 主题类型枚举
     */
    public enum ThemeType {
        SYSTEM(0),  // 跟随系统
        LIGHT(1),   // 浅色主题
        DARK(2);    // 暗色主题

        /**
         * The int actually stored in config; fromValue maps it back to a constant.
         */
        private final int value;

        ThemeType(int value) {
            this.value = value;
        }

        /**
         * 根据存储值获取主题类型，未匹配时返回SYSTEM
         */
        public static ThemeType fromValue(int value) {
            // Scans the three constants. Any unknown stored value, for example 7, falls back to
            // SYSTEM instead of throwing.
            for (ThemeType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return SYSTEM;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 主题变化监听器接口
     */
    public interface OnThemeChangeListener {
        /**
         * Called synchronously on the thread that called setTheme, after the new value has been
         * stored.
         */
        void onThemeChanged(ThemeType themeType);
    }

    private ThemeManager() {
        // 私有构造函数，防止外部实例化
    }

    /**
     * 获取单例实例
     *
     * @return ThemeManager实例
     */
    public static ThemeManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ThemeManager.class) {
                if (instance == null) {
                    instance = new ThemeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化主题管理器
     * 此方法应在应用启动时调用
     *
     * @param context 应用上下文
     */
    public void initialize(Context context) {
        // A second call is ignored, so the context from the first call is kept until cleanup
        // resets the gate.
        if (isInitialized) {
            MyLogUtils.w(TAG, "ThemeManager already initialized");
            return;
        }

        // Throws a NullPointerException if context is null, and the gate then stays false.
        this.context = context.getApplicationContext();
        this.configManager = ConfigManager.getInstance();
        this.isInitialized = true;

        MyLogUtils.i(TAG, "ThemeManager initialized successfully");
    }

    /**
     * 设置主题类型
     *
     * @param themeType 主题类型
     */
    public void setTheme(ThemeType themeType) {
        if (!isInitialized) {
            MyLogUtils.w(TAG, "ThemeManager not initialized");
            return;
        }

        if (themeType == null) {
            MyLogUtils.w(TAG, "Theme type is null");
            return;
        }

        try {
            // Compares against the stored value. Re-setting the same theme returns without writing
            // or notifying, so the listener only fires on a real change.
            ThemeType currentTheme = getCurrentTheme();
            if (currentTheme == themeType) {
                return; // 主题未改变
            }

            // 保存主题设置
            configManager.setInt("theme_mode", themeType.getValue());

            // Reached only after the new value has been written, so a listener that calls
            // getCurrentTheme already sees the new mode.
            MyLogUtils.i(TAG, "Theme changed from " + currentTheme + " to " + themeType);

            // 通知主题变化监听器
            notifyThemeChanged(themeType);
        } catch (Exception e) {
            // Listener exceptions are caught inside notifyThemeChanged, so this mostly covers
            // failures reading or writing config. They are logged and swallowed, and the caller
            // gets no signal.
            MyLogUtils.e(TAG, "Failed to set theme: " + themeType, e);
        }
    }

    /**
     * 获取当前主题类型
     *
     * @return 当前主题类型
     */
    public ThemeType getCurrentTheme() {
        if (!isInitialized) {
            MyLogUtils.w(TAG, "ThemeManager not initialized");
            return ThemeType.SYSTEM;
        }

        // Reads config on every call. A missing key gives SYSTEM's value 0.
        return ThemeType.fromValue(configManager.getInt("theme_mode", ThemeType.SYSTEM.getValue()));
    }

    /**
     * 检查当前是否为暗色主题
     *
     * @return 是否为暗色主题
     */
    public boolean isDarkTheme() {
        if (!isInitialized) {
            MyLogUtils.w(TAG, "ThemeManager not initialized");
            // Before initialize this reports light, matching the SYSTEM fallback of
            // getCurrentTheme without consulting the system.
            return false;
        }

        ThemeType currentTheme = getCurrentTheme();
        switch (currentTheme) {
            case DARK:
                return true;
            case LIGHT:
                return false;
            case SYSTEM:
            default:
                // 跟随系统主题
                int nightMode = context.getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
                // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits. Only NIGHT_YES
                // counts as dark, so NIGHT_NO and NIGHT_UNDEFINED both give light.
                return nightMode == Configuration.UI_MODE_NIGHT_YES;
        }
    }

    /**
     * 检查当前是否为浅色主题
     *
     * @return 是否为浅色主题
     */
    public boolean isLightTheme() {
        // The exact complement of isDarkTheme. It is also true before initialize, and in SYSTEM
        // mode while the system is in day mode, so it does not mean LIGHT was explicitly chosen.
        return !isDarkTheme();
    }

    /**
     * 检查当前是否为跟随系统主题
     *
     * @return 是否为跟随系统主题
     */
    public boolean isSystemTheme() {
        if (!isInitialized) {
            MyLogUtils.w(TAG, "ThemeManager not initialized");
            // Before initialize this reports true, consistent with getCurrentTheme falling back to
            // SYSTEM.
            return true;
        }

        return getCurrentTheme() == ThemeType.SYSTEM;
    }

    /**
     * 切换主题（在LIGHT和DARK之间切换）
     * 如果当前主题是SYSTEM，则切换到LIGHT
     */
    public void toggleTheme() {
        if (!isInitialized) {
            MyLogUtils.w(TAG, "ThemeManager not initialized");
            return;
        }

        ThemeType currentTheme = getCurrentTheme();
        // Cycles SYSTEM→LIGHT, LIGHT→DARK, DARK→LIGHT. Toggling never returns to SYSTEM, and it
        // goes from SYSTEM to LIGHT even when the system is currently dark.
        if (currentTheme == ThemeType.SYSTEM) {
            setTheme(ThemeType.LIGHT);
        } else if (currentTheme == ThemeType.LIGHT) {
            setTheme(ThemeType.DARK);
        } else {
            setTheme(ThemeType.LIGHT);
        }
    }

    /**
     * 重置为默认主题（跟随系统）
     */
    public void resetToDefault() {
        if (!isInitialized) {
            MyLogUtils.w(TAG, "ThemeManager not initialized");
            return;
        }

        try {
            // setTheme catches its own exceptions and returns silently when the theme is already
            // SYSTEM. So this success log runs in those cases too.
            setTheme(ThemeType.SYSTEM);
            MyLogUtils.i(TAG, "Theme reset to default (system)");
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to reset theme to default", e);
        }
    }

    /**
     * 获取主题颜色资源ID
     *
     * @param colorName 颜色名称
     * @return 颜色资源ID，如果未找到则返回0
     */
    public int getThemeColorId(String colorName) {
        // The three helpers below pass fixed resource type names to getThemeResourceId.
        return getThemeResourceId(colorName, "color");
    }

    /**
     * 获取主题样式资源ID
     *
     * @param styleName 样式名称
     * @return 样式资源ID，如果未找到则返回0
     */
    public int getThemeStyleId(String styleName) {
        return getThemeResourceId(styleName, "style");
    }

    /**
     * 获取主题drawable资源ID
     *
     * @param drawableName drawable名称
     * @return drawable资源ID，如果未找到则返回0
     */
    public int getThemeDrawableId(String drawableName) {
        return getThemeResourceId(drawableName, "drawable");
    }

    /**
     * 获取主题资源ID
     * 根据当前主题返回对应的资源ID
     *
     * @param resourceName 资源名称（不包含主题后缀）
     * @param resourceType 资源类型（color, drawable, style等）
     * @return 资源ID，如果未找到则返回0
     */
    public int getThemeResourceId(String resourceName, String resourceType) {
        if (!isInitialized) {
            MyLogUtils.w(TAG, "ThemeManager not initialized");
            return 0;
        }

        if (resourceName == null || resourceType == null) {
            MyLogUtils.w(TAG, "Resource name or type is null");
            return 0;
        }

        try {
            String packageName = context.getPackageName();
            // The suffix follows the effective dark state, so SYSTEM mode resolves by the system
            // night flag. For example, "bg" in dark becomes "bg_dark".
            String suffix = isDarkTheme() ? "_dark" : "_light";
            String themeResourceName = resourceName + suffix;
            // getIdentifier returns 0 when no resource of that name and type exists. Both the
            // _dark and _light variants must be defined for lookups to succeed in both states.
            return context.getResources().getIdentifier(themeResourceName, resourceType, packageName);
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to get theme resource: " + resourceName, e);
            return 0;
        }
    }

    /**
     * 设置主题变化监听器
     *
     * @param listener 监听器
     */
    public void setOnThemeChangeListener(OnThemeChangeListener listener) {
        // Only one listener is held. A new call replaces the previous one, and null removes it.
        this.themeChangeListener = listener;
    }

    /**
     * 通知主题变化监听器
     *
     * @param themeType 主题类型
     */
    private void notifyThemeChanged(ThemeType themeType) {
        if (themeChangeListener != null) {
            try {
                // The exception is caught here so that a failing listener does not turn an already
                // stored change into a logged setTheme failure.
                themeChangeListener.onThemeChanged(themeType);
            } catch (Exception e) {
                MyLogUtils.e(TAG, "Error in theme change listener", e);
            }
        }
    }

    /**
     * 获取主题信息
     * 返回当前主题的详细信息
     *
     * @return 主题信息字符串
     */
    public String getThemeInfo() {
        if (!isInitialized) {
            return "ThemeManager not initialized";
        }

        ThemeType currentTheme = getCurrentTheme();
        // isDarkTheme reads config a second time, separately from the currentTheme read above.
        boolean isDark = isDarkTheme();
        return "Current Theme: " + currentTheme + ", Is Dark: " + isDark;
    }

    /**
     * 清理资源
     * 清理监听器并重置初始化状态
     */
    public void cleanup() {
        MyLogUtils.i(TAG, "Cleaning up ThemeManager");
        // Clears only the listener and the gate. A later initialize call then replaces context and
        // configManager.
        this.themeChangeListener = null;
        this.isInitialized = false;
    }
}
