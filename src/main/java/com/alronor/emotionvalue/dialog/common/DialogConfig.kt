/*
 * Settings object for dialogs: every property has a private setter, so values can be changed only
 * through the nested Builder. Each Builder creates one DialogConfig, each setter mutates it and
 * returns the Builder for chaining, and build() returns that same instance. Defaults come from the
 * companion constants, and createDefault() gives an instance with no builder involved.
 */
package com.alronor.emotionvalue.dialog.common

/**
  * 对话框配置类
  * 
  * 提供对话框的统一配置
  * 

  */
class DialogConfig private constructor() {
        /**
          * 对话框样式
         */
        var dialogStyle: Int = STYLE_DEFAULT
                /**
                 * Meant to hold one of the STYLE_* constants, but any Int is stored without a
                 * check.
                 */
                private set
        /**
          * 对话框类型
         */
        var dialogType: Int = TYPE_CUSTOM
                private set
        /**
          * 加载超时时间（毫秒）
         */
        var loadingTimeout: Long = DEFAULT_LOADING_TIMEOUT
                private set
        /**
         * Defaults to true. DialogManager.showLoading reads this value to decide whether a loading
         * dialog can be cancelled.
         */
        var isCancelable: Boolean = DEFAULT_CANCELABLE
                private set
        /**
          * 点外部是否取消
         */
        var isCanceledOnTouchOutside: Boolean = DEFAULT_CANCELED_ON_TOUCH_OUTSIDE
                private set
        var animationDuration: Int = DEFAULT_ANIMATION_DURATION
                private set
        /**
         * The default texts are fixed literals, not string resources. DialogManager.showLoading
         * uses loadingText when no message is given.
         */
        var loadingText: String = "加载中..."
                private set
        var confirmText: String = "确定"
                private set
        var cancelText: String = "取消"
                private set

        /**
          * 对话框配置构建器
         */
        class Builder {
                /**
                  * 配置对象
                 */
                private val config: DialogConfig = DialogConfig()

                /**
                  * 设置对话框样式
                  * @param style 对话框样式
                  * @return 构建器
                 */
                fun dialogStyle(style: Int): Builder {
                        config.dialogStyle = style
                        return this
                }

                /**
                  * 设置对话框类型
                  * @param type 对话框类型
                  * @return 构建器
                 */
                fun dialogType(type: Int): Builder {
                        config.dialogType = type
                        return this
                }

                /**
                  * 设置加载超时时间
                  * @param timeout 超时时间（毫秒）
                  * @return 构建器
                 */
                fun loadingTimeout(timeout: Long): Builder {
                        // No range check, so zero or a negative timeout is stored as given.
                        config.loadingTimeout = timeout
                        return this
                }

                /**
                  * 设置是否可取消
                  * @param cancelable 是否可取消
                  * @return 构建器
                 */
                fun cancelable(cancelable: Boolean): Builder {
                        config.isCancelable = cancelable
                        return this
                }

                /**
                  * 设置点外部是否取消
                  * @param canceled 点外部是否取消
                  * @return 构建器
                 */
                fun canceledOnTouchOutside(canceled: Boolean): Builder {
                        config.isCanceledOnTouchOutside = canceled
                        return this
                }

                /**
                  * 设置动画时长
                  * @param duration 动画时长（毫秒）
                  * @return 构建器
                 */
                fun animationDuration(duration: Int): Builder {
                        // Stored without a check, like the other numeric settings.
                        config.animationDuration = duration
                        return this
                }

                /**
                  * 设置加载文本
                  * @param text 加载文本
                  * @return 构建器
                 */
                fun loadingText(text: String): Builder {
                        config.loadingText = text
                        return this
                }

                /**
                  * 设置确定按钮文本
                  * @param text 确定按钮文本
                  * @return 构建器
                 */
                fun confirmText(text: String): Builder {
                        config.confirmText = text
                        return this
                }

                /**
                  * 设置取消按钮文本
                  * @param text 取消按钮文本
                  * @return 构建器
                 */
                fun cancelText(text: String): Builder {
                        config.cancelText = text
                        return this
                }

                /**
                  * 构建配置对象
                  * @return 配置对象
                 */
                fun build(): DialogConfig {
                        // Returns the builder's own instance, not a copy. Calling setters after
                        // build() still changes the config already handed out, so use one Builder
                        // per config.
                        return config
                }
        }

   /**
    * Style and type constants reuse the values 0, 1 and 2, so a dialogStyle value must never be
    * compared against TYPE_* constants, or the reverse.
    */
   companion object {
        /** 默认对话框样式 */
        const val STYLE_DEFAULT: Int = 0

        /** ios样式对话框 */
        const val STYLE_IOS: Int = 1

        /** material design样式 */
        const val STYLE_MATERIAL: Int = 2

        /** 加载对话框 */
        const val TYPE_LOADING: Int = 0

        /** 确认对话框 */
        const val TYPE_CONFIRM: Int = 1

        /** 信息对话框 */
        const val TYPE_INFO: Int = 2

        /** 自定义对话框 */
        const val TYPE_CUSTOM: Int = 3

        /** 默认加载超时时间（30秒） */
        const val DEFAULT_LOADING_TIMEOUT: Long = 30000L

        /** 默认点外部不取消 */
        const val DEFAULT_CANCELED_ON_TOUCH_OUTSIDE: Boolean = false

        /** 默认可取消 */
        const val DEFAULT_CANCELABLE: Boolean = true

        /** 默认动画时长（300毫秒） */
        const val DEFAULT_ANIMATION_DURATION: Int = 300

  /**
   * Each call returns a new Builder and therefore a new config.
   */
  @JvmStatic
  fun  builder(): Builder {
                return Builder()
        }

        /**
          * 创建默认配置
          * @return 默认配置对象
         */
        @JvmStatic
        fun createDefault(): DialogConfig {
                // Each call gives a new instance holding every default; DialogManager starts out
                // with one of these.
                return DialogConfig()
        }
}
}
