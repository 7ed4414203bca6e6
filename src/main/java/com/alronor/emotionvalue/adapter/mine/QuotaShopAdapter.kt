/*
 * Binds merchant rows in item_quota_shop with logo, name, remaining credit and total repayment,
 * substituting "0.00" and "0" when those strings are null. The bill-record, pending-credit and
 * go-buy views are registered as child clicks, so the owning screen tells them apart by view id.
 */
package com.alronor.emotionvalue.adapter.mine

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.quota.QuotaShopItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil

/**
 * 我的额度 - 商家列表 RecyclerView 适配器
 */
class QuotaShopAdapter : BaseQuickAdapter<QuotaShopItem, BaseViewHolder>(R.layout.item_quota_shop) {

    override fun convert(helper: BaseViewHolder, item: QuotaShopItem) {
        // 商家logo
        ImageLoaderUtil.getInstance().loadImage(helper.getView<ImageView>(R.id.ivMerchantLogo), item.logo)

        // 商家名称
        helper.setText(R.id.tvMerchantName, item.name ?: "")

        // 剩余授信额度
        helper.setText(R.id.tvRemainingCredit, item.remainingCredit ?: "0.00")
        // 累计还款
        helper.setText(R.id.tvTotalRepayment, item.totalRepayment ?: "0")

        // 账单记录 / 待偿点击
        helper.addOnClickListener(R.id.tvBillRecord)
        helper.addOnClickListener(R.id.llPendingCredit)

        // 去购买按钮点击
        helper.addOnClickListener(R.id.btnGoBuy)
    }
}
