/*
 * Binds a strip of drama covers whose image size is fixed by the caller, and adds trailing spacing
 * after the last item only. convert sizes and loads each cover. onBindViewHolder then toggles the
 * end spacer on ordinary rows after super has bound them.
 */
package com.alronor.emotionvalue.short_play.adapter

import android.view.View
import android.widget.ImageView

import com.bytedance.sdk.djx.model.DJXDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.utils.DensityUtils

class ShortPlayCategoryHeaderAdapter(val viewWidth : Int,val viewHeight : Int) :
   BaseQuickAdapter<DJXDrama, BaseViewHolder>(R.layout.item_short_play_category_header) {

   /**
    * 圆角值,由4dp换算为px
    */
   private var rounded = DensityUtils.dip2px(4f)

   override fun convert(holder: BaseViewHolder, item: DJXDrama) {
      val ivContent = holder.getView<ImageView>(R.id.ivContent)
      //按传入的宽高设置imageView大小
      val params = ivContent.layoutParams
      // Every row uses the same constructor-supplied pixel size, so the caller decides the cell
      // dimensions.
      params.height = viewHeight
      params.width = viewWidth
      ivContent.layoutParams = params
      ImageLoaderUtil.getInstance().loadRoundedImage(
         ivContent,
         item.coverImage,
         rounded,R.drawable.short_play_item_default_img_small,R.drawable.short_play_item_default_img_small
      )
   }

   override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
      super.onBindViewHolder(holder, position)
      // Loading, footer, header and empty rows are left as super bound them; only data rows get
      // spacer handling.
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
            val viewEnd = holder.getView<View>(R.id.viewEnd)
            //只有最后一个条目显示尾部间隔
            if (mData!=null && index==mData.size-1){
               viewEnd.visibility = View.VISIBLE
            }else{
               viewEnd.visibility = View.GONE
            }
         }
      }
   }
}
