/*
 * Binds watch-history entries with a cover, title, type and a progress line that joins the episode
 * reached with the total count. Status 0 gives the finished-series wording, and any other status
 * gives the still-updating wording.
 */
package com.alronor.emotionvalue.short_play.adapter

import android.content.Context
import android.widget.ImageView

import com.bytedance.sdk.djx.model.DJXDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.utils.DensityUtils

/**
 * 短剧历史记录adapter
 */

class ShortPlayHistoryAdapter(val context: Context) :
   BaseQuickAdapter<DJXDrama, BaseViewHolder>(R.layout.item_short_play_history) {

   /**
    * 圆角值,由6dp换算为px
    */
   private var rounded = DensityUtils.dip2px(6f)

   override fun convert(holder: BaseViewHolder, item: DJXDrama) {
      val ivContent = holder.getView<ImageView>(R.id.ivContent)
      ImageLoaderUtil.getInstance().loadRoundedImage(
         ivContent,
         item.coverImage,
         rounded,R.drawable.short_play_item_default_img,R.drawable.short_play_item_default_img
      )
      holder.setText(R.id.tvTitle,item.title)
      if (item.status==0){
         holder.setText(R.id.tvTotal,"看到第${item.index}集·${item.total}集全")
      }else{
         holder.setText(R.id.tvTotal,"看到第${item.index}集·更新到${item.total}集")
      }
      holder.setText(R.id.tvType,item.type)
      // Registers tvView as a child click target, so taps on it are reported through the adapter's
      // item-child click listener.
      holder.addOnClickListener(R.id.tvView)
   }
}
