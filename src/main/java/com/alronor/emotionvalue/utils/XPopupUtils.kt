/*
 * Builds prompt dialogs as GlobalPromptPopup views and shows them through XPopup.Builder with the
 * chosen animation. showConfirmDialog is the general two-button form, with cancel in the left slot
 * and confirm in the right. Every other dialog reaches it, either directly or through
 * showTipDialog, except showLogoutDialog, which builds its own popup with custom colors and
 * background. In every dialog, a button click dismisses the popup before running any callback.
 */
package com.alronor.emotionvalue.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.popup.GlobalPromptPopup

/**
 * XPopup 工具类
 * 封装常用的 XPopup 弹窗操作
 */
object XPopupUtils {

    /**
     * 显示确认对话框
     * @param context 上下文
     * @param title 标题
     * @param content 内容（可以是 String 或 SpannableString）
     * @param cancelText 取消按钮文字
     * @param confirmText 确定按钮文字
     * @param onConfirm 确认回调
     * @param onCancel 取消回调
     * @param isHideCancel 是否隐藏取消按钮（未传给弹窗）
     * @param popupAnimation 弹窗动画，默认为 ScaleAlphaFromCenter
     */
    fun showConfirmDialog(
        context: Context,
        title: String,
        content: CharSequence,
        cancelText: String? = "取消",
        confirmText: String? = "确定",
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        isHideCancel: Boolean = false,
        popupAnimation: PopupAnimation = PopupAnimation.ScaleAlphaFromCenter
    ) {
        // Each handler receives the popup itself and dismisses it first; a null callback leaves
        // that button as a plain close.
        val popupView = GlobalPromptPopup(
            context = context,
            title = title,
            content = content,
            leftText = cancelText,
            rightText = confirmText,
            onRightClick = { p ->
                p.dismiss()
                onConfirm?.invoke()
            },
            onLeftClick = { p ->
                p.dismiss()
                onCancel?.invoke()
            }
        )

        // dismissOnTouchOutside(false) stops a tap outside the dialog from closing it, so the
        // callbacks cannot be skipped that way.
        XPopup.Builder(context)
            .popupAnimation(popupAnimation)
            .dismissOnTouchOutside(false)
            .asCustom(popupView)
            .show()
    }

    /**
     * 显示提示对话框（只有一个按钮）
     * @param context 上下文
     * @param title 标题
     * @param content 内容
     * @param confirmText 按钮文字
     * @param onConfirm 按钮回调
     * @param popupAnimation 弹窗动画，默认为 ScaleAlphaFromCenter
     */
    fun showTipDialog(
        context: Context,
        title: String,
        content: String,
        confirmText: String = "我知道了",
        onConfirm: (() -> Unit)? = null,
        popupAnimation: PopupAnimation = PopupAnimation.ScaleAlphaFromCenter
    ) {
        // 按钮文字和回调放在取消按钮位，确定按钮位留空
        showConfirmDialog(
            context = context,
            title = title,
            content = content,
            cancelText = confirmText,
            confirmText = null,
            onConfirm = null,
            onCancel = onConfirm,
            isHideCancel = true,
            popupAnimation = popupAnimation
        )
    }

    /**
     * 显示退出登录对话框
     * @param context 上下文
     * @param onConfirm 确认回调
     * @param popupAnimation 弹窗动画，默认为 TranslateAlphaFromBottom
     */
    fun showLogoutDialog(
        context: Context,
        onConfirm: () -> Unit,
        popupAnimation: PopupAnimation = PopupAnimation.TranslateAlphaFromBottom
    ) {
        // “狠心退出”放在取消按钮位，点击后关闭弹窗并执行退出回调；“暂不退出”只关闭弹窗
        val popupView = GlobalPromptPopup(
            context = context,
            title = "退出登录",
            leftText = "狠心退出",
            rightText = "暂不退出",
            leftTextColor = 0xFF9B9B9B.toInt(), // 灰色
            rightBgSrc = R.drawable.bt_f0f0f0_r4, // 灰色背景
            onRightClick = { p -> p.dismiss() },
            onLeftClick = { p ->
                p.dismiss()
                onConfirm()
            }
        )

        // This builder does not call dismissOnTouchOutside(false), so outside taps are handled by
        // XPopup's own setting.
        XPopup.Builder(context)
            .popupAnimation(popupAnimation)
            .asCustom(popupView)
            .show()
    }

    /**
     * 显示快递规则对话框
     * @param context 上下文
     * @param popupAnimation 弹窗动画，默认为 ScaleAlphaFromCenter
     */
    fun showExpressRuleDialog(
        context: Context,
        popupAnimation: PopupAnimation = PopupAnimation.ScaleAlphaFromCenter
    ) {
        // Only the title and text are set; with no onConfirm passed, the single button just closes
        // the dialog.
        showTipDialog(
            context = context,
            title = "快递规则",
            content = "为了您更快的收到宝贝，凡通过《情绪价值》平台下单的商品都会通过顺丰快递发货，当天下午20:00前下单的客户当天即可安排发货，20:00之后下单的商品将于第二天进行发货，本平台承诺，您所拍下的\"宝贝\"将会在48小时内发货。",
            popupAnimation = popupAnimation
        )
    }

    /**
     * 显示商品介绍对话框
     * @param context 上下文
     * @param popupAnimation 弹窗动画，默认为 ScaleAlphaFromCenter
     */
    fun showProductIntroDialog(
        context: Context,
        popupAnimation: PopupAnimation = PopupAnimation.ScaleAlphaFromCenter
    ) {
        // Same single-button form as showExpressRuleDialog; only the title and text differ.
        showTipDialog(
            context = context,
            title = "商品介绍",
            content = "本平台保障平台内所有商品全都是正品可进行专业鉴定。《情绪价值》平台部分商品具有特殊性，数码产品拆封后若不是因为产品质量问题不支持七天无理由退款，酒类商品不可拆封，拆封后不支持退货（退货须有官方平台鉴定证书）。奢侈品系列不得有外观及内部损伤以及外观指纹及其他污渍不影响二次销售不支持退货。",
            popupAnimation = popupAnimation
        )
    }

    /**
     * 显示支付宝授权对话框
     * @param context 上下文
     * @param onConfirm 去绑定回调
     * @param onCancel 暂不绑定回调
     * @param popupAnimation 弹窗动画，默认为 ScaleAlphaFromCenter
     */
    fun showAuthorizeDialog(
        context: Context,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        popupAnimation: PopupAnimation = PopupAnimation.ScaleAlphaFromCenter
    ) {
        // Span ends are exclusive. 7..16 covers characters 7 to 15, the nine characters of the
        // first phrase, and 17..26 stops before the full-width comma at 26.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the color.
        // Editing the sentence means recounting these indices.
        val contentSpannable = SpannableString("我们推荐您使用有余额的支付宝账户或已绑定银行卡的账户，这样可以用的更省心~")
        // 将"有余额的支付宝账户"设置为高亮色（索引7-16）
        contentSpannable.setSpan(ForegroundColorSpan(0xFF00C2C2.toInt()), 7, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 将"已绑定银行卡的账户"设置为高亮色（索引17-26）
        contentSpannable.setSpan(ForegroundColorSpan(0xFF00C2C2.toInt()), 17, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Maps "去绑定" on the right to onConfirm and "暂不绑定" on the left to onCancel.
        showConfirmDialog(
            context = context,
            title = "绑定支付宝账号",
            content = contentSpannable,
            cancelText = "暂不绑定",
            confirmText = "去绑定",
            onConfirm = onConfirm,
            onCancel = onCancel,
            popupAnimation = popupAnimation
        )
    }

    /**
     * 显示注销账号对话框
     * @param context 上下文
     * @param onConfirm 确定注销回调
     * @param popupAnimation 弹窗动画，默认为 ScaleAlphaFromCenter
     */
    fun showCancelAccountDialog(
        context: Context,
        onConfirm: () -> Unit,
        popupAnimation: PopupAnimation = PopupAnimation.ScaleAlphaFromCenter
    ) {
        // onCancel is null, so "暂不注销" only closes the dialog, while "狠心注销" closes it and then runs
        // onConfirm.
        showConfirmDialog(
            context = context,
            title = "注销账号",
            content = "注销成功后无法进行恢复，您确认要继续注销吗？",
            cancelText = "暂不注销",
            confirmText = "狠心注销",
            onConfirm = onConfirm,
            onCancel = null,
            popupAnimation = popupAnimation
        )
    }
}
