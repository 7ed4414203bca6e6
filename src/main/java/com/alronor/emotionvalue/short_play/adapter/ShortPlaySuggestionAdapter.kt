/*
 * Binds each suggested drama's title into the tvSuggestion view of its list row.
 */
package com.alronor.emotionvalue.short_play.adapter

import com.bytedance.sdk.djx.model.DJXDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R

/**
 * 短剧搜索补全adapter
 */
class ShortPlaySuggestionAdapter :
   BaseQuickAdapter<DJXDrama, BaseViewHolder>(R.layout.item_short_play_suggestion) {

   override fun convert(holder: BaseViewHolder, item: DJXDrama) {
      holder.setText(R.id.tvSuggestion, item.title)
   }
}
