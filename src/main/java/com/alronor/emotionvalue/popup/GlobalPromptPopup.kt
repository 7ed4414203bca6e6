/*
 * Builds a centered prompt dialog from constructor settings that onCreate reads once, filling a
 * title, content and up to two buttons. A null button text hides that button, a null title falls
 * back to a default and empty content is hidden. When exactly one button remains, it can get a
 * fixed width instead of a weight. Button taps only pass the popup to onLeftClick or onRightClick,
 * so a callback that wants it closed calls dismiss on the popup it receives; the close icon
 * dismisses directly.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.graphics.Color
import android.text.method.MovementMethod
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.utils.DensityUtils

/**
 * 全局提示弹窗
 */
class GlobalPromptPopup(
    context: Context,
    var title: CharSequence? = null,
    var content: CharSequence? = null,
    var contentGravity: Int = Gravity.TOP or Gravity.LEFT,
    var leftText: String? = null,
    var rightText: String? = null,
    var leftTextColor: Int? = null,
    var rightTextColor: Int? = null,
    var leftBgSrc: Int? = null,
    var rightBgSrc: Int? = null,
    var onLeftClick: ((BasePopupView) -> Unit)? = null,
    var onRightClick: ((BasePopupView) -> Unit)? = null,
    var isShowClose: Boolean = true,
    /**
     * 如果只有左边按钮或者右边按钮，将其宽度设为固定值（屏幕宽度减去边距后的一半），不再按权重分配
     */
    var isSetButtonWidth: Boolean = true,
    /**
     * 如果内容含有可点击的链接或电话号码等等，请传入对应的 MovementMethod
     */
    var movementMethod: MovementMethod? = null
) : CenterPopupView(context) {

    /**
     * These views are bound in onCreate, and reading them earlier throws.
     */
    private lateinit var ivClose: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvLeftButton: TextView
    private lateinit var tvRightButton: TextView

    override fun getImplLayoutId() = R.layout.popup_global_prompt

    override fun onCreate() {
        super.onCreate()

        ivClose = findViewById(R.id.ivClose)
        tvTitle = findViewById(R.id.tvTitle)
        tvContent = findViewById(R.id.tvContent)
        tvLeftButton = findViewById(R.id.tvLeftButton)
        tvRightButton = findViewById(R.id.tvRightButton)

        tvTitle.text = title ?: "温馨提示"
        tvContent.text = content ?: ""
        tvLeftButton.text = leftText ?: "取消"
        tvRightButton.text = rightText ?: "确定"
        tvContent.gravity = contentGravity

        // A null title shows the default text and keeps 18dp of top padding on the content; only a
        // title passed as an empty string removes the padding, and the title view stays visible
        // either way.
        if (tvTitle.text.toString() == "") {
            tvContent.setPadding(0, 0, 0, 0)
        }else{
            tvContent.setPadding(0, DensityUtils.dip2px(18f), 0, 0)
        }


        // The movement method is applied only when there is content to show, and the transparent
        // highlight keeps tapped links from being tinted.
        if (content.isNullOrEmpty()) {
            tvContent.visibility = View.GONE
        } else if (movementMethod != null) {
            //适用于内容需要设置超链接或电话等事件
            tvContent.highlightColor = Color.TRANSPARENT
            tvContent.movementMethod = movementMethod
        }
        // Visibility depends on the raw texts, so a button hidden here never shows its default
        // label.
        if (leftText == null) {
            tvLeftButton.visibility = View.GONE
        }
        if (rightText == null) {
            tvRightButton.visibility = View.GONE
        }

        if (isSetButtonWidth) {
            val tempButton =
                if (leftText == null && rightText != null) {
                    tvRightButton
                } else if (rightText == null && leftText != null) {
                    tvLeftButton
                } else {
                    null
                }

            tempButton?.let {
                // The width is half of the screen width minus the 75dp margin: with a 1080 px
                // screen and dip2px(75f) giving 225, (1080 - 225) / 2 = 427.5, truncated to 427.
                // Setting the weight to 0 makes the LinearLayout use this width, and the cast
                // requires the button's parent to be a LinearLayout.
                val width: Int = ((DensityUtils.getDisplay(context).widthPixels - DensityUtils.dip2px(75f)) / 2f).toInt()
                val params = it.layoutParams as LinearLayout.LayoutParams
                params.width = width
                params.weight = 0f
                it.layoutParams = params
            }
        }
        if (!isShowClose) {
            ivClose.visibility = View.GONE
        }
        leftTextColor?.let { tvLeftButton.setTextColor(it) }
        rightTextColor?.let { tvRightButton.setTextColor(it) }

        leftBgSrc?.let { tvLeftButton.setBackgroundResource(it) }
        rightBgSrc?.let { tvRightButton.setBackgroundResource(it) }


        tvLeftButton.setOnClickListener { onLeftButtonClicked(it) }
        tvRightButton.setOnClickListener { onRightButtonClicked(it) }
        // 关闭按钮
        ivClose.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * The view argument is unused; with no onLeftClick set, the tap does nothing.
     */
    fun onLeftButtonClicked(view: View?) {
        onLeftClick?.invoke(this)
    }

    fun onRightButtonClicked(view: View?) {
        onRightClick?.invoke(this)
    }

    fun onCloseClicked(view: View?) {
        dismiss()
    }
}
