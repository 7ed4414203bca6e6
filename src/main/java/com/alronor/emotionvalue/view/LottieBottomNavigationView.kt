/*
 * Horizontal bottom navigation bar built in code. Each TabConfig becomes an equally weighted
 * vertical container holding a 24dp Lottie animation and a caption. setupTabs rebuilds every child
 * view and then selects one tab. selectTab keeps a single selected index: it resets the previous
 * tab's animation and greys its text, plays the new tab's animation from the start, gives its text
 * the theme colour, and then invokes the listener. Because setupTabs selects through selectTab, a
 * listener set before setupTabs also receives the initial selection.
 */
package com.alronor.emotionvalue.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.expansions.vibrateLight

/**
 * 底部导航
 */
class LottieBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 点击标签时是否轻微振动
     */
    var isVibrateLight = false

    /**
     * lottieFileName is passed to setAnimation; id is copied into the built TabItem.
     */
    data class TabConfig(
        val id: Int,
        val lottieFileName: String,
        val title: String
    )

    data class TabItem(
        val id: Int,
        val container: LinearLayout,
        val lottieView: LottieAnimationView,
        val textView: TextView,
    )

    /**
     * List order matches the child view order and the index captured by each tab's click listener.
     */
    private val tabItems = mutableListOf<TabItem>()
    /**
     * Set to -1 by setupTabs; it stays -1 if no tab gets selected.
     */
    private var selectedPosition = 0
    private var onTabSelectedListener: ((Int) -> Unit)? = null

    var currentItem:Int
        get() = selectedPosition
        set(value) {
            // Setting goes through selectTab, so out-of-range or unchanged values are ignored and
            // the listener fires only on a change.
            selectTab(value, false)
        }

    init {
        orientation = HORIZONTAL
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        elevation = 8f
    }

    private fun dp(value: Int): Int {
        // For example, 24 at density 3 gives 72px, truncated toward zero.
        return (value * context.resources.displayMetrics.density).toInt()
    }

    /**
     * 创建单个 Tab 项
     */
    private fun createTabItem(config: TabConfig, index: Int): TabItem {
        val container = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            // Zero width with weight 1 gives every tab an equal share of the bar.
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            setPadding(0, dp(4), 0, dp(4))
            setOnClickListener {
                // Clicking the tab that is already selected changes nothing in selectTab, but the
                // vibration still runs when enabled.
                selectTab(index,true)
                if (isVibrateLight){
                    it.vibrateLight()
                }
            }
        }

        val lottieView = LottieAnimationView(context).apply {
            layoutParams = LayoutParams(dp(24), dp(24))
            // If loading the animation throws, the error is logged and the tab still shows its
            // title.
            try {
                setAnimation(config.lottieFileName)
                // With no repeats, the animation plays once and stays on its last frame.
                repeatCount = 0
                speed = 1.0f
            } catch (e: Exception) {
                Log.e("LottieBottomNav", "加载动画失败: ${config.lottieFileName}", e)
            }
        }

        val textView = TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dp(2)
            }
            text = config.title
            textSize = 10f
            setTextColor(ContextCompat.getColor(context, R.color.c_999999) )
        }

        container.addView(lottieView)
        container.addView(textView)

        return TabItem(config.id,container, lottieView, textView)
    }

    /**
     * 设置底部标签
     */
    fun setupTabs(configs: List<TabConfig>, selectIndex: Int = 0) {
        removeAllViews()
        tabItems.clear()
        // Resetting to -1 keeps selectTab's same-index check from skipping the initial selection,
        // e.g. reselecting index 0 after a rebuild.
        selectedPosition = -1

        configs.forEachIndexed { index, config ->
            val tabItem = createTabItem(config, index)
            tabItems.add(tabItem)
            addView(tabItem.container)
        }

        if (tabItems.isNotEmpty()) {
            // An index that is too large falls back to 0. A negative index is rejected by
            // selectTab, so no tab is selected.
            selectTab(if (selectIndex >= tabItems.size) 0 else selectIndex, false)
        }
    }

    /**
     * 选中指定标签
     */
    fun selectTab(index: Int, animated: Boolean = true) {
        if (index < 0 || index >= tabItems.size) return
        val previousPosition = selectedPosition
        // Reselecting the current tab returns before anything changes, so the listener is not
        // called.
        if (index == selectedPosition && selectedPosition >= 0) return
        selectedPosition = index

        // 取消之前的选中状态
        if (previousPosition >= 0 && previousPosition != index) {
            tabItems.getOrNull(previousPosition)?.let { prevItem ->
                prevItem.lottieView.cancelAnimation()
                // Progress 0 shows the first frame again after the animation is cancelled.
                prevItem.lottieView.progress = 0f
                prevItem.textView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.c_999999
                        )
                )
            }
        }

        // 选中新标签
        tabItems.getOrNull(index)?.let { item ->
            // 直接从头播放动画（播放完成后停在最后一帧）
            item.lottieView.progress = 0f
            item.lottieView.playAnimation()
            item.textView.setTextColor(
                    ContextCompat.getColor(context, R.color.theme_color)
            )

        }

        // Runs for every actual change, including the initial selection from setupTabs and changes
        // made through currentItem.
        onTabSelectedListener?.invoke(index)
    }

    /**
     * 设置标签选中监听
     */
    fun setOnTabSelectedListener(listener: (Int) -> Unit) {
        // Only one listener is kept; a later call replaces it.
        onTabSelectedListener = listener
    }
}
