/*
 * Renders tab chips, styling each one from its own selected flag and from a day/night flag shared
 * across the adapter. Changing the mode through setLight rebinds every row, so all unselected
 * chips switch style together. convert picks the background, icon, text colour and boldness per
 * tab. onBindViewHolder then adds a leading spacer to the first chip and a trailing spacer to the
 * last.
 */
package com.alronor.emotionvalue.short_play.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.short_play.bean.ShortPlayTabData

class ShortPlayHomeSlidingTabAdapter : BaseQuickAdapter<ShortPlayTabData, BaseViewHolder>(R.layout.item_shortplay_home_sliding_tab) {

   /**
    * 是否为白天模式
    */
   private var isLight : Boolean = false

   fun setLight(isLight: Boolean) {
      this.isLight = isLight
      // A full refresh is used because the flag affects every unselected row, not one position.
      notifyDataSetChanged()
   }
   
   override fun convert(holder: BaseViewHolder, item: ShortPlayTabData) {
      val llParent = holder.getView<LinearLayout>(R.id.llParent)
      val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
      val tvTitle = holder.getView<TextView>(R.id.tvTitle)
      tvTitle.text = item.tabTitle
      // A selected chip looks the same in both modes; isLight is only consulted for unselected
      // chips.
      if (item.isSelected){
         //选中状态
         llParent.setBackgroundResource(R.drawable.bg_e6ffffff_r5)
         ivIcon.setImageResource(item.tabSelectedIcon)
         tvTitle.paint.isFakeBoldText = true
         tvTitle.setTextColor(Color.BLACK)
      }else{
         if (isLight){
            //白天模式
            llParent.setBackgroundResource(R.drawable.bg_146b7374_r5)
            ivIcon.setImageResource(item.tabUnselectedIconLight)
            tvTitle.setTextColor(0xFF6B7374.toInt())
         }else{
            //黑夜模式
            llParent.setBackgroundResource(R.drawable.bg_807e7e7e_r5)
            ivIcon.setImageResource(item.tabUnselectedIcon)
            tvTitle.setTextColor(Color.WHITE)
         }
         // Bold is reset explicitly because a recycled view may still carry it from a previously
         // selected tab.
         tvTitle.paint.isFakeBoldText = false
      }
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
            val viewStart = holder.getView<View>(R.id.viewStart)
            // With a single tab, index 0 is also the last, so both spacers show.
            if (index==0){
               viewStart.visibility = View.VISIBLE
            }else{
               viewStart.visibility = View.GONE
            }
            val viewEnd = holder.getView<View>(R.id.viewEnd)
            //只有最后一个条目显示尾部间隔
            if (index==data.size-1){
               viewEnd.visibility = View.VISIBLE
            }else{
               viewEnd.visibility = View.GONE
            }
         }
      }
   }
}
