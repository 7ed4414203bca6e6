/*
 * Binds service entries to item_service rows and, for items flagged hasAnimation, shakes both the
 * icon and the label sideways without end. Running animators are kept per view, so a later bind
 * can cancel them before starting a new one or before resetting the row.
 */
package com.alronor.emotionvalue.adapter.mine

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.mine.ServiceItem
import java.util.WeakHashMap

class ServiceAdapter(private val onItemClick: (ServiceItem) -> Unit) : BaseQuickAdapter<ServiceItem, BaseViewHolder>(R.layout.item_service) {

    /**
     * Keys are weakly held, so an entry does not by itself keep a discarded view in memory.
     */
    private val shakeAnimators = WeakHashMap<View, ObjectAnimator>()

    private fun stopShakeAnimation(view: View) {
        shakeAnimators.remove(view)?.cancel()
        view.translationX = 0f
    }

    private fun startShakeAnimation(view: View) {
        stopShakeAnimation(view)
        // Each cycle moves the view between -5 and 5 pixels and back to 0 over 1000 ms, repeating
        // until cancelled.
        val animator = ObjectAnimator.ofFloat(view, "translationX", 0f, -5f, 5f, -5f, 5f, 0f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        animator.start()
        shakeAnimators[view] = animator
    }

    override fun convert(holder: BaseViewHolder, item: ServiceItem) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val tvText = holder.getView<TextView>(R.id.tvText)
        ivIcon.setImageResource(item.iconRes)
        tvText.text = item.text
        if (item.hasAnimation) {
            startShakeAnimation(ivIcon)
            startShakeAnimation(tvText)
        } else {
            // clearAnimation only stops view Animations, so the ObjectAnimators are cancelled
            // separately and translationX is reset to 0.
            ivIcon.clearAnimation()
            tvText.clearAnimation()
            stopShakeAnimation(ivIcon)
            stopShakeAnimation(tvText)
        }
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
