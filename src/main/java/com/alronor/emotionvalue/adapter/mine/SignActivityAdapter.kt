/*
 * Binds sign-in activity entries to item_sign_activity rows with a title, a description, button
 * text and an optional points value, and registers btnActivity as a child click.
 */
package com.alronor.emotionvalue.adapter.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.signin.SignActivityItem

/**
 * 签到 - 更多活动 RecyclerView 适配器
 */
class SignActivityAdapter : BaseQuickAdapter<SignActivityItem, BaseViewHolder>(R.layout.item_sign_activity) {

    override fun convert(helper: BaseViewHolder, item: SignActivityItem) {
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvDesc, item.desc)
        helper.setText(R.id.btnActivity, item.buttonText)

        // 积分/金币
        val tvPoints = helper.getView<TextView>(R.id.tvPoints)
        val ivCoin = helper.getView<ImageView>(R.id.ivCoin)
        // A non-empty points string shows the text with the gold_coin image. Otherwise the text is
        // hidden and gold_coins is used.
        if (!item.points.isNullOrEmpty()) {
            tvPoints.visibility = View.VISIBLE
            tvPoints.text = item.points
            ivCoin.setImageResource(R.drawable.gold_coin)
        } else {
            tvPoints.visibility = View.GONE
            ivCoin.setImageResource(R.drawable.gold_coins)
        }

        // 分隔线 (最后一项隐藏)
        helper.getView<View>(R.id.divider).visibility = if (item.isLastItem) View.GONE else View.VISIBLE

        // 按钮点击
        helper.addOnClickListener(R.id.btnActivity)
    }
}
