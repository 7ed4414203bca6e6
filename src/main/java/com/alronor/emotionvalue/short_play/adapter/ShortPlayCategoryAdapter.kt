/*
 * Binds drama items into grid cells whose cover size comes from the screen width, then fills in
 * the title and episode count. The usable width is computed once per adapter. convert derives each
 * image's height from it, so all cells share one size.
 */
package com.alronor.emotionvalue.short_play.adapter

import android.content.Context
import android.widget.ImageView

import com.bytedance.sdk.djx.model.DJXDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.utils.DensityUtil
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.utils.DensityUtils

class ShortPlayCategoryAdapter(val context: Context) :
   BaseQuickAdapter<DJXDrama, BaseViewHolder>(R.layout.item_short_play_category) {

   /**
    * 屏幕宽度减去左右间距,明确父容器大小
    */
   private var widthPixels = DensityUtils.getDisplay(context).widthPixels-DensityUtil.dip2px(context,48f)

   /**
    * 圆角值,由6dp换算为px
    */
   private var rounded = DensityUtils.dip2px(6f)

   override fun convert(holder: BaseViewHolder, item: DJXDrama) {
      val ivContent = holder.getView<ImageView>(R.id.ivContent)
      //根据宽/高比,设置imageView大小 - 先设置宽度,再根据比例算出高度
      val params = ivContent.layoutParams
      val w = (widthPixels/3f).toInt()
      params.width = w
      // Both sizes are truncated to whole pixels: from 936, w = 312 and h = 436.56, which becomes
      // 436.
      val h = (w*1.3992451f).toInt()
      params.height = h
      ivContent.layoutParams = params
      ImageLoaderUtil.getInstance().loadRoundedImage(
         ivContent,
         item.coverImage,
         rounded,R.drawable.short_play_item_default_img,R.drawable.short_play_item_default_img
      )
      holder.setText(R.id.tvTitle,item.title)
      // Status 0 shows the total as a complete count; any other status shows it as the latest
      // updated episode.
      if (item.status==0){
         holder.setText(R.id.tvTotal,"${item.total}集全")
      }else{
         holder.setText(R.id.tvTotal,"更新到${item.total}集")
      }
   }
}
