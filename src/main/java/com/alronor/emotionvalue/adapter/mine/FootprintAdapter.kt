/*
 * Binds a browsing-history product row: it logs the item's key fields and loads its image, using a
 * default drawable as both placeholder and error image. It then builds the price text, whose form
 * depends on AppConfigManager.isHide() and buyoutSend. Spans enlarge and bold only the numeric
 * part of the price, and a touch-scale effect is applied to the row view on every bind.
 */
package com.alronor.emotionvalue.adapter.mine

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.footprint.FootprintItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.utils.AnimationUtils
import com.alronor.emotionvalue.utils.PriceUtils

/**
 * 浏览足迹适配器
 */
class FootprintAdapter : BaseQuickAdapter<FootprintItem, BaseViewHolder>(R.layout.item_footprint) {

    /**
     * Runs on every bind, so scrolling writes one log line per row shown.
     */
    override fun convert(helper: BaseViewHolder, item: FootprintItem) {
        // 打印商品信息
        LogUtils.d(
            "FootprintAdapter",
            "商品信息 - productId: ${item.productId}, " +
            "minPrice: ${item.minPrice}, " +
            "images: ${item.images}"
        )
        
        // 图片 - 使用默认图片作为占位图和错误图
        ImageLoaderUtil.getInstance().loadImage(
            helper.getView<ImageView>(R.id.ivProduct),
            item.images,
            R.drawable.product_default_img,
            R.drawable.product_default_img
        )

        // 显示文本（价格格式化） 根据用户状态和最低消费阶段决定显示内容
        val price: String
        // When isHide() is true or buyoutSend is 2, only the costPrice is shown; otherwise
        // minPrice is shown with a per-period suffix. Both branches assign price, so it is set
        // before indexOf uses it.
        val priceText =      if (AppConfigManager.isHide() || item.buyoutSend == 2){
            // 隐藏状态：显示售价
            price = PriceUtils.format(item.costPrice)
            "¥$price"
        } else {
            // 正常状态：显示最低消费阶段
            price = PriceUtils.format(item.minPrice)
            "¥$price 起/期"
        }

        // 使用 SpannableString 让价格部分更大更粗
        val spannableString = SpannableString(priceText)
        // 找到价格数字的位置（在¥符号之后）
        val priceStartIndex = priceText.indexOf(price)
        // indexOf finds the first match; for "¥99 起/期" the price "99" starts at 1 and ends at 3.
        // An empty price would give index 0 and spans of zero length.
        if (priceStartIndex >= 0) {
            val priceEndIndex = priceStartIndex + price.length
            // 设置价格数字的字号为 16sp
            spannableString.setSpan(
                AbsoluteSizeSpan(16, true),
                priceStartIndex,
                priceEndIndex,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 设置价格数字的粗体
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                priceStartIndex,
                priceEndIndex,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        helper.setText(R.id.tvPrice, spannableString)

        // 为父布局添加点击动画效果
        val itemView = helper.itemView
        // Applied on every bind, so each reused row view receives the effect again.
        AnimationUtils.applyTouchScale(itemView)
    }
}
