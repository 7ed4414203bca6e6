/*
 * Builds the agreement consent text as a styled CharSequence. The whole string is first painted in
 * the normal color, then the two agreement titles get the theme color plus click spans that open
 * their pages through UrlIntentUtils, and the account phrase is partly recolored. When a TextView
 * is passed, the text is also installed there with link handling. Otherwise the caller must supply
 * a LinkMovementMethod for the clicks to work, as AgreementDialogUtil does for its popup.
 */
package com.alronor.emotionvalue.utils

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/**
 * 协议文本工具类 - 统一管理协议文本的颜色和跳转逻辑
 *
 * 功能特性：
 * - 统一设置协议文本的颜色（主题色：#00c2c2，非主题色：#666666）
 * - 统一处理协议的跳转逻辑
 * - 支持点击事件处理
 */
object AgreementTextUtil {
    
    /**
     * 协议文本内容
     */
    const val AGREEMENT_TEXT = "同意《用户协议》和《隐私协议》，并已清晰理解上述文件中免除或限制责任等条款，并同意生成情绪价值账号"
    
    /**
     * 设置协议文本样式
     * @param activity 当前Activity
     * @param textView 要设置的文本控件（可选，如果为null则只返回文本）
     * @param text 协议文本内容（可选，默认为标准协议文本）
     * @param themeColor 主题色（可选，默认为#00c2c2青色）
     * @param normalColor 非主题色（可选，默认为#666666深灰色）
     * @return 返回设置好样式的SpannableString
     */
    fun setupAgreementText(
        activity: Activity,
        textView: TextView? = null,
        text: String = AGREEMENT_TEXT,
        themeColor: Int = Color.parseColor("#00c2c2"),  // 主题色：青色
        normalColor: Int = Color.parseColor("#666666")  // 非主题色：深灰色
    ): CharSequence {
        // Spans added later sit over this base color, so the theme-colored ranges win where they
        // overlap.
        val spannableString = SpannableString(text)
        
        // 先给整个文本设置基础样式
        spannableString.setSpan(
            ForegroundColorSpan(normalColor),
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 设置"用户协议"链接
        var startIndex = text.indexOf("用户协议")
        // indexOf gives -1 when a custom text lacks the phrase, and the span is then skipped
        // instead of starting at a negative index. The fixed length of 4 matches the four
        // characters of the searched literal.
        if (startIndex != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(themeColor),
                startIndex,
                startIndex + 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        UrlIntentUtils.startUserAgreement(activity)
                    }
                    
                    // ClickableSpan underlines its text by default; this override keeps the theme
                    // color and drops the underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = themeColor
                        ds.isUnderlineText = false
                    }
                },
                startIndex,
                startIndex + 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        
        // 设置"隐私协议"链接
        startIndex = text.indexOf("隐私协议")
        // Only the first occurrence is linked, since indexOf returns the earliest match.
        if (startIndex != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(themeColor),
                startIndex,
                startIndex + 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        UrlIntentUtils.startPrivacyPolicy(activity)
                    }
                    
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = themeColor
                        ds.isUnderlineText = false
                    }
                },
                startIndex,
                startIndex + 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        
        // 给"情绪价值账号"中的"情绪价值"设置主题色
        startIndex = text.indexOf("情绪价值账号")
        // The search matches six characters but the span covers only the first four. In the
        // default text, "情绪价值" is colored while "账号" keeps the normal color.
        if (startIndex != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(themeColor),
                startIndex,
                startIndex + 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        
        // 如果提供了TextView，则设置文本并启用点击
        textView?.let {
            it.text = spannableString
            // Hides the highlight the system draws behind a link while it is pressed.
            it.highlightColor = Color.TRANSPARENT
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        
        // Returned even when a TextView was given, so callers such as AgreementDialogUtil can
        // append it to other content.
        return spannableString
    }
}
