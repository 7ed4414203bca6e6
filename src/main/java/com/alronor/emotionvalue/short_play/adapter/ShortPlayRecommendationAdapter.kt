/*
 * Binds recommended dramas in a list whose first row carries a distinct top background. convert
 * fills in the cover, title, episode count and type for every row. onBindViewHolder then restyles
 * the row container and start spacer by data index.
 */
package com.alronor.emotionvalue.short_play.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bytedance.sdk.djx.model.DJXDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.utils.DensityUtils

/**
 * 短剧推荐Adapter,第一个条目有特殊背景UI
 */

class ShortPlayRecommendationAdapter(val context: Context) :
   BaseQuickAdapter<DJXDrama, BaseViewHolder>(R.layout.item_short_play_recommendation) {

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
      // Status 0 shows the total as complete; any other status shows it as the latest updated
      // episode.
      if (item.status==0){
         holder.setText(R.id.tvTotal,"${item.total}集全")
      }else{
         holder.setText(R.id.tvTotal,"更新到${item.total}集")
      }
      holder.setText(R.id.tvType,item.type)
   }

   override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
      super.onBindViewHolder(holder, position)
      when (holder.itemViewType) {
         LOADING_VIEW -> {
         }

         FOOTER_VIEW -> {
         }

         HEADER_VIEW -> {
         }

         EMPTY_VIEW -> {
         }

         else -> {
            //正常条目
            val index = (position-headerLayoutCount)
            //获取主父容器,更换背景UI
            val llParent = holder.getView<LinearLayout>(R.id.llParent)
            val viewStart = holder.getView<View>(R.id.viewStart)
            // Both branches set the background and the spacer, because a recycled first-row view
            // must lose its special background when it is reused further down.
            if (index==0){
               llParent.setBackgroundResource(R.drawable.bg_white_top_r20)
               viewStart.visibility = View.VISIBLE
            }else{
               llParent.setBackgroundColor(Color.WHITE)
               viewStart.visibility = View.GONE
            }
         }
      }
   }
}
