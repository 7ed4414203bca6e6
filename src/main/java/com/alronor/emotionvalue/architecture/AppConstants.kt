/*
 * Keeps the current applet AppId in a mutable property, first read from EnvManager when Api is
 * initialized.
 */
package com.alronor.emotionvalue.architecture

import com.alronor.emotionvalue.manager.EnvManager

/**
 * 应用常量
 */
object AppConstants {

    object Api {
        /**
         * 当前环境的小程序 AppId。切换环境时由调用方重新赋值（BuildConfig.APPLET_APP_ID 为编译期常量，不能随环境改变）。
         */
        var APPLET_APP_ID: String = EnvManager.getAppletAppId()
    }
}
