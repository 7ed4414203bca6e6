/*
 * Binds feedback history entries, each with a shop logo, type, date and content, plus the reply
 * block when type is not 0. A row shows an expand/collapse toggle only when its text is measured
 * wider than a fixed share of the screen. The expanded state is kept on item.isOpen, and tapping
 * the toggle flips it and rebinds the whole list. onBindViewHolder then adds 15dp card margins,
 * with a top margin only at position 0.
 */
package com.alronor.emotionvalue.adapter.settings

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.feedback.FeedbackHistoryItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.utils.DensityUtils

class FeedbackHistoryAdapter(
    val context: Context,
    val type: Int
) : BaseQuickAdapter<FeedbackHistoryItem, BaseViewHolder>(R.layout.item_feedback_history) {

    /**
     * This is the width that one line of feedback text is allowed. If dip2px(84f) returns 252 on a
     * 1080-pixel display, text measured wider than 828 pixels counts as cut off.
     */
    private val contentWidth = DensityUtils.getDisplay(context).widthPixels - DensityUtils.dip2px(84f)

    /**
     * Reply text gets 24dp more room than the feedback text, because the two widths subtract 60dp
     * and 84dp respectively.
     */
    private val contentReplyWidth = DensityUtils.getDisplay(context).widthPixels - DensityUtils.dip2px(60f)

    private val dp15 = DensityUtils.dip2px(15f)

    override fun convert(holder: BaseViewHolder, item: FeedbackHistoryItem) {
        val ivShopLogo = holder.getView<ImageView>(R.id.ivShopLogo)
        val tvShopName = holder.getView<TextView>(R.id.tvShopName)
        val tvFeedbackType = holder.getView<TextView>(R.id.tvFeedbackType)
        val tvDate = holder.getView<TextView>(R.id.tvDate)
        val tvFeedbackContent = holder.getView<TextView>(R.id.tvFeedbackContent)
        val tvOpen = holder.getView<TextView>(R.id.tvOpen)
        val tvReplyDate = holder.getView<TextView>(R.id.tvReplyDate)
        val tvReplayContent = holder.getView<TextView>(R.id.tvReplayContent)
        val tvReplayOpen = holder.getView<TextView>(R.id.tvReplayOpen)

        ImageLoaderUtil.getInstance().loadCircleImage(ivShopLogo, item.shopLogo)

        tvShopName.text = item.shopName ?: ""
        tvFeedbackType.text = "反馈类型：${item.typeName ?: ""}"
        tvDate.text = item.createTime ?: ""
        tvFeedbackContent.text = "反馈内容：${item.content ?: ""}"
        // Type 0 shows only the user's own feedback and hides the reply block. The feedback text
        // then uses its own toggle, tvOpen.
        if (type == 0) {
            holder.setGone(R.id.llReplyParent, false)

            // Measures the full string, including the "反馈内容：" prefix, as one unwrapped line
            // against contentWidth.
            val isCut = tvFeedbackContent.paint.measureText(tvFeedbackContent.text.toString()) > contentWidth

            if (isCut) {
                tvOpen.visibility = View.VISIBLE
                // The listener is set again on every bind, so it always captures the item
                // currently shown in this holder.
                tvOpen.setOnClickListener {
                    item.isOpen = !item.isOpen
                    notifyDataSetChanged()
                }
                // When open, maxLines is unlimited and the toggle reads "收起" with an up arrow.
                // When closed, the text is held to one line and the toggle reads "展开" with a down
                // arrow.
                if (item.isOpen) {
                    tvFeedbackContent.maxLines = Int.MAX_VALUE
                    tvOpen.text = "收起"
                    tvOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_up_c999), null)
                } else {
                    tvFeedbackContent.maxLines = 1
                    tvOpen.text = "展开"
                    tvOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_down_c999), null)
                }
            } else {
                tvOpen.visibility = View.GONE
            }
        } else {
            tvOpen.visibility = View.GONE

            tvReplyDate.text = item.updateTime ?: ""
            // A null result shows a fixed thank-you reply instead of an empty line.
            tvReplayContent.text = item.result ?: "感谢反馈，客服已处理，祝您生活愉快！"

            // The toggle appears if either the feedback or the reply overflows its own width
            // limit.
            val isCut = tvFeedbackContent.paint.measureText(tvFeedbackContent.text.toString()) > contentWidth || tvReplayContent.paint.measureText(tvReplayContent.text.toString()) > contentReplyWidth

            if (isCut) {
                tvReplayOpen.visibility = View.VISIBLE

                // The single isOpen flag expands or collapses both texts together.
                tvReplayOpen.setOnClickListener {
                    item.isOpen = !item.isOpen
                    notifyDataSetChanged()
                }

                if (item.isOpen) {
                    tvFeedbackContent.maxLines = Int.MAX_VALUE
                    tvReplayContent.maxLines = Int.MAX_VALUE
                    tvReplayOpen.text = "收起"
                    tvReplayOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_up_c999), null)
                } else {
                    tvFeedbackContent.maxLines = 1
                    tvReplayContent.maxLines = 1
                    tvReplayOpen.text = "展开"
                    tvReplayOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_down_c999), null)
                }
            } else {
                tvReplayOpen.visibility = View.GONE
            }
        }
    }

    /**
     * Runs the library's normal binding first, then adjusts the card margins.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Empty, header, loading and footer rows use other layouts that have no llParent, so they
        // are skipped.
        if (holder.getItemViewType() == BaseQuickAdapter.EMPTY_VIEW ||
            holder.getItemViewType() == BaseQuickAdapter.HEADER_VIEW ||
            holder.getItemViewType() == BaseQuickAdapter.LOADING_VIEW ||
            holder.getItemViewType() == BaseQuickAdapter.FOOTER_VIEW
        ) {
            return
        }

        val llParent = holder.getView<LinearLayout>(R.id.llParent)

        // Position counts any header row. Only position 0 gets a 15dp top margin, and later cards
        // rely on the previous card's 15dp bottom margin for spacing.
        if (position > 0) {
            // Assumes llParent's parent supplies margin-capable layout params. Reassigning them
            // makes the new margins take effect.
            val layoutParams = llParent.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(dp15, 0, dp15, dp15)
            llParent.layoutParams = layoutParams
        } else {
            val layoutParams = llParent.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(dp15, dp15, dp15, dp15)
            llParent.layoutParams = layoutParams
        }
    }
}
