/*
 * Shows each fraud case as a single image loaded from its url.
 */
package com.alronor.emotionvalue.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.fraud.FraudCaseItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil

class FraudCaseAdapter : BaseQuickAdapter<FraudCaseItem, BaseViewHolder>(R.layout.item_fraud_case) {
    override fun convert(holder: BaseViewHolder, item: FraudCaseItem) {
        val url = item.url
        // When url is null no load is started, and the ImageView keeps whatever it held before.
        if (url != null) {
            ImageLoaderUtil.getInstance().loadImage(holder.getView<ImageView>(R.id.ivCaseImage), url)
        }
    }
}
