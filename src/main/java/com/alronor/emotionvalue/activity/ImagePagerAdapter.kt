/*
 * Shows the activity's imageUrls as full-size, center-cropped pages, one ImageView per URL, loaded
 * with Glide. The count and each URL are read live from the activity. Whenever that list changes,
 * the adapter has to be notified. Tapping a loaded image opens the activity's main-image preview
 * at that position.
 */
package com.alronor.emotionvalue.activity

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alronor.emotionvalue.activity.ProductDetailActivity.ImageViewHolder

class ImagePagerAdapter(
    private val activity: ProductDetailActivity
) : RecyclerView.Adapter<ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val url = activity.imageUrls[position]
        
        // An empty URL gives a blank, non-clickable slot. Clearing the listener matters because
        // the holder may be recycled from a page that had one.
        if (url.isEmpty()) {
            holder.imageView.setImageDrawable(null)
            holder.imageView.setOnClickListener(null)
            holder.imageView.isClickable = false
        } else {
            Glide.with(holder.imageView)
                .load(url)
                .override(holder.imageView.width, holder.imageView.height)
                .centerCrop()
                .into(holder.imageView)
            
            holder.imageView.isClickable = true
            holder.imageView.setOnClickListener {
                // The position is read when the tap happens rather than captured at bind time, so
                // it stays correct after items move. NO_POSITION, for example during a removal, is
                // skipped.
                val bindingAdapterPosition = holder.bindingAdapterPosition
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    activity.openProductMainImagesPreview(bindingAdapterPosition)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return activity.imageUrls.size
    }
}
