/*
 * Binds each courier entry to a row showing its name and tracking number, with a copy button and a
 * route button. One flag shared by the whole adapter, hasTrailUrl, sets route-button visibility
 * for every row, and updateTrailUrlVisibility changes that flag and rebinds all rows.
 */
package com.alronor.emotionvalue.adapter.order

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.logistics.ExpressItem

/**
 * 快递信息适配器
 */
class ExpressInfoAdapter(
    private var hasTrailUrl: Boolean = false,
    private val onCopyClick: ((String) -> Unit)? = null,
    private val onViewRouteClick: (() -> Unit)? = null
) : BaseQuickAdapter<ExpressItem, BaseViewHolder>(R.layout.item_express_info) {

    /**
     * 更新是否显示查看路线按钮
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateTrailUrlVisibility(hasUrl: Boolean) {
        // The full refresh is skipped when the flag is unchanged, so repeated calls with the same
        // value do no work.
        if (hasUrl != hasTrailUrl) {
            hasTrailUrl = hasUrl
            notifyDataSetChanged()
        }
    }

    override fun convert(helper: BaseViewHolder, item: ExpressItem) {
        // 快递名称
        helper.setText(R.id.tvExpressName, item.expressName ?: "")
        // 快递单号
        helper.setText(R.id.tvExpressNo, item.codeNo ?: "")

        // 查看路线按钮
        val tvViewRoute = helper.getView<View>(R.id.tvViewRoute)
        tvViewRoute.visibility = if (hasTrailUrl) View.VISIBLE else View.GONE
        // The route callback takes no argument, so the button in every row triggers the same
        // action.
        tvViewRoute.setOnClickListener {
            onViewRouteClick?.invoke()
        }

        // 复制单号
        val tvCopyExpressNo = helper.getView<View>(R.id.tvCopyExpressNo)
        tvCopyExpressNo.setOnClickListener {
            val codeNo = item.codeNo ?: ""
            // A null or empty tracking number never reaches onCopyClick, and the click does
            // nothing.
            if (codeNo.isNotEmpty()) {
                onCopyClick?.invoke(codeNo)
            }
        }
    }
}
