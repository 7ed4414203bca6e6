/*
 * Renders each lottery prize as a square cell whose content depends on codeValType, and tracks one
 * highlighted cell for the draw. Callers move the highlight with setActiveIndex or remove it with
 * clearActive. Both methods store the new value in activeIndex and then refresh only the affected
 * rows. When convert rebinds those rows, it picks the active or normal background by comparing the
 * holder's position with activeIndex. Type 2 uses the coupon layout, while types 1, 3, 4 and any
 * unknown type use the image-and-name layout.
 */
package com.alronor.emotionvalue.adapter.lottery

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.lottery.PrizeItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil

/**
 * 抽奖奖品列表适配器
 * 
 * 使用 BaseQuickAdapter 实现
 * 支持高亮当前抽中奖品
 * 
 * 内容：根据 codeValType 显示不同样式
 * - 1: 积分
 * - 2: 优惠券（左侧金额 + 右侧文字）
 * - 3: 实物商品
 * - 4: 谢谢惠顾
 */
class LotteryPrizeAdapter : BaseQuickAdapter<PrizeItem, BaseViewHolder>(
    R.layout.item_lottery_prize
) {

    /** 当前高亮选中位置（抽中奖品），-1 表示无 */
    private var activeIndex: Int = -1

    /**
     * 清除高亮
     */
    fun clearActive() {
        // The old index is kept before the reset so its row can be rebound without the highlight.
        // An index outside 0 until itemCount, such as the initial -1, triggers no refresh.
        val previous = activeIndex
        activeIndex = -1
        if (previous >= 0 && previous < itemCount) {
            notifyItemChanged(previous)
        }
    }

    /**
     * 设置当前高亮项(通过索引)
     */
    fun setActiveIndex(index: Int) {
        // Setting the same index twice refreshes that row twice. An out-of-range index is still
        // stored but notifies nothing, so no row shows as active.
        val oldActiveIndex = activeIndex
        activeIndex = index
        
        // 更新旧的高亮项（取消高亮）
        if (oldActiveIndex >= 0 && oldActiveIndex < itemCount) {
            notifyItemChanged(oldActiveIndex)
        }
        
        // 更新新的高亮项（设置高亮）
        if (index >= 0 && index < itemCount) {
            notifyItemChanged(index)
        }
    }

    /**
     * 渲染奖品项
     * 
     * @param holder ViewHolder
     * @param item 奖品项
     */
    override fun convert(holder: BaseViewHolder, item: PrizeItem) {
        // 获取所有视图引用
        val prizeItem = holder.getView<FrameLayout>(R.id.flPrizeItem)
        
        // 内容布局引用
        val llNormalPrize = holder.getView<LinearLayout>(R.id.llNormalPrize)
        val flCouponPrize = holder.getView<LinearLayout>(R.id.flCouponPrize)
        
        // 普通奖品视图
        val ivPrizeImage = holder.getView<ImageView>(R.id.ivPrizeImage)
        val tvPrizeName = holder.getView<TextView>(R.id.tvPrizeName)
        
        // 优惠券视图
        val tvCouponAmount = holder.getView<TextView>(R.id.tvCouponAmount)
        val tvCouponDesc = holder.getView<TextView>(R.id.tvCouponDesc)
        
        // 让容器高度等于宽度，实现正方形
        prizeItem.post {
            // Width is read inside post because the view has not been measured yet while binding.
            // Copying it into height makes the cell square, and the equality check skips a
            // needless relayout when the cell is already square.
            val w = prizeItem.width
            if (w > 0 && prizeItem.height != w) {
                prizeItem.layoutParams = prizeItem.layoutParams.apply { height = w }
            }
        }

        // 高亮当前抽中奖品 - 使用内置的 adapterPosition
        val isActive = holder.adapterPosition == activeIndex
        prizeItem.setBackgroundResource(
            if (isActive) R.drawable.bg_prize_item_active2 else R.drawable.bg_prize_item_normal2
        )

        // 根据奖品类型显示不同样式
        when (item.codeValType) {
            1 -> {
                // 积分类型
                llNormalPrize.visibility = View.VISIBLE
                flCouponPrize.visibility = View.GONE
                ivPrizeImage.setImageResource(R.drawable.prize)
                // The points value from codeValTypeContent is shown with the points suffix under
                // the stock prize image.
                tvPrizeName.text = "${item.codeValTypeContent}积分"
            }
            2 -> {
                // 优惠券类型
                llNormalPrize.visibility = View.GONE
                flCouponPrize.visibility = View.VISIBLE
                // 截取金额整数部分（如 2.0000 -> 2）
                tvCouponAmount.text = item.couponAmount.toInt().toString()
                // A null title becomes empty text so a recycled cell does not keep the previous
                // coupon's description.
                tvCouponDesc.text = item.couponTitle ?: ""
            }
            3 -> {
                // 实物商品
                llNormalPrize.visibility = View.VISIBLE
                flCouponPrize.visibility = View.GONE
                // A null or empty awardImg falls back to the stock prize image; otherwise the
                // image is loaded from awardImg.
                if(item.awardImg.isNullOrEmpty()){
                    ivPrizeImage.setImageResource(R.drawable.prize)
                }else{
                    // 使用 ImageLoaderUtil 加载奖品图片
                    ImageLoaderUtil.instance.loadImage(ivPrizeImage, item.awardImg)
                }
                tvPrizeName.text = item.awardTitle ?: ""
            }
            4 -> {
                // 谢谢惠顾
                llNormalPrize.visibility = View.VISIBLE
                flCouponPrize.visibility = View.GONE
                ivPrizeImage.setImageResource(R.drawable.thanks)
                tvPrizeName.text = "谢谢惠顾"
            }
            else -> {
                // 默认样式：清空图片与名称
                llNormalPrize.visibility = View.VISIBLE
                flCouponPrize.visibility = View.GONE
                // Unknown types clear both image and name so a recycled cell does not keep a
                // previous prize's content.
                ivPrizeImage.setImageDrawable(null)
                tvPrizeName.text = ""
            }
        }
    }
}
