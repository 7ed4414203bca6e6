/*
 * Renders points-shop products with an image, a name, a points price with an optional
 * struck-through original, an optional cash add-on and a sold-out state. Null point and stock
 * values are read as 0, which hides the original price and marks the item sold out.
 */
package com.alronor.emotionvalue.adapter.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.points.IntegralProduct
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.utils.PriceUtils

/**
 * 积分商品列表 RecyclerView 适配器
 */
class PointsProductAdapter : BaseQuickAdapter<IntegralProduct, BaseViewHolder>(R.layout.item_points_product) {

    override fun convert(helper: BaseViewHolder, item: IntegralProduct) {
        // 商品图片
        ImageLoaderUtil.getInstance().loadImage(helper.getView<ImageView>(R.id.ivProductImage), item.mainImg)

        // 商品名称
        helper.setText(R.id.tvProductName, item.productName ?: "")

        val originalPoints = item.integralNum ?: 0
        val discountPoints = item.discountPrice ?: 0

        // 原价积分(显示: 如果有折扣价)
        val tvOriginalPoints = helper.getView<TextView>(R.id.tvOriginalPoints)
        // A positive discountPrice becomes the main price: integralNum 500 with discountPrice 300
        // shows "300积分", with "500积分" struck through beside it.
        if (discountPoints > 0) {
            tvOriginalPoints.visibility = View.VISIBLE
            tvOriginalPoints.text = "${originalPoints}积分"
            tvOriginalPoints.paintFlags = tvOriginalPoints.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
            helper.setText(R.id.tvProductPoints, "${discountPoints}积分")
        } else {
            tvOriginalPoints.visibility = View.GONE
            helper.setText(R.id.tvProductPoints, "${originalPoints}积分")
        }

        // 附加金额（如果有）
        val amount = item.amount
        // Cash is shown only when amount is above 0.0, formatted by PriceUtils.format with a
        // leading "+" and trailing "元".
        if (amount != null && amount > 0.0) {
            helper.setVisible(R.id.tvProductCash, true)
            helper.setText(R.id.tvProductCash, "+${PriceUtils.format(amount)}元")
        } else {
            helper.setVisible(R.id.tvProductCash, false)
        }

        // 库存状态
        val stock = item.productNum ?: 0
        // A stock of 0, a negative value or null shows the sold-out mask and hides the redeem
        // button, so the two views always take opposite visibility.
        val isSoldOut = stock < 1
        helper.setVisible(R.id.flSoldOutMask, isSoldOut)
        helper.setVisible(R.id.btnRedeem, !isSoldOut)

        // 立即兑换按钮点击
        helper.addOnClickListener(R.id.btnRedeem)
    }
}
