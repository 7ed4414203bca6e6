/*
 * Binds each search-history entry's searchRecord text into the tvTitle view of its list row.
 */
package com.alronor.emotionvalue.short_play.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.short_play.bean.ShortPlaySearchHistory

/**
 * 短剧搜索历史adapter
 */
class ShortPlaySearchHistoryAdapter :
   BaseQuickAdapter<ShortPlaySearchHistory, BaseViewHolder>(R.layout.item_short_play_search_history) {

   override fun convert(holder: BaseViewHolder, item: ShortPlaySearchHistory) {
      holder.setText(R.id.tvTitle, item.searchRecord)
   }
}
