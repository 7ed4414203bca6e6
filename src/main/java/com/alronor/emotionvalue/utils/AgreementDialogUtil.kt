package com.alronor.emotionvalue.utils

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.CheckBox
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.alronor.emotionvalue.popup.GlobalPromptPopup

/**
 * 协议确认弹窗工具类
 *
 * 功能特性：
 * - 显示协议确认弹窗
 * - 包含完整的协议条款说明
 * - 协议链接支持
 * - 确认后勾选复选框、回调并自动关闭
 */
object AgreementDialogUtil {

    /**
     * 显示协议确认弹窗
     * @param activity 当前Activity
     * @param agreementCheckBox 协议复选框（可选）
     * @param onConfirm 确认回调（可选）
     */
    fun showAgreementDialog(
        activity: Activity,
        agreementCheckBox: CheckBox? = null,
        onConfirm: (() -> Unit)? = null
    ) {
        // 使用统一的协议文本工具类设置文本
        val agreementSpannable = AgreementTextUtil.setupAgreementText(activity)

        // 创建协议弹窗标题
        val titleText = "请阅读并同意以下条款"

        // 弹窗内容
        val contentSpannable = SpannableStringBuilder("为保障您的合法权益，请您先阅读并")
            .append(agreementSpannable)


        // 显示协议确认弹窗
        XPopup.Builder(activity)
            .asCustom(
                GlobalPromptPopup(
                    context = activity,
                    title = titleText,
                    content = contentSpannable,
                    rightText = "同意协议并继续",
                    onRightClick = { popupView: BasePopupView ->
                        // 勾选checkbox（如果提供了checkbox的话）
                        agreementCheckBox?.isChecked = true

                        // 执行外部回调
                        onConfirm?.invoke()

                        popupView.dismiss()
                    },
                    leftText = null, // 不显示取消按钮
                    movementMethod = LinkMovementMethod.getInstance(),
                )
            )
            .show()
    }
}
