/*
 * Shows a grid of uploaded image paths plus an add tile, where an empty string in the data marks
 * the add tile. getDefItemViewType picks the tile type from the data, and convert makes every tile
 * square, then styles and wires it by that type. The caller registers the add, delete and
 * image-click callbacks through the three setters; until one is set, taps on that part do nothing.
 */
package com.alronor.emotionvalue.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.utils.DensityUtils

/**
 * 上传图片适配器
 */
class UploadImageAdapter(
    val context: Context
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_upload_image) {

    companion object {
        private const val TYPE_IMAGE = 0
        private const val TYPE_ADD = 1
    }

    private var onAddClickListener: (() -> Unit)? = null
    private var onDeleteClickListener: ((Int) -> Unit)? = null
    private var onImageClickListener: ((Int) -> Unit)? = null

    // 可用宽度：屏宽 - 80dp，每项占其 1/3
    val widthPixels = context.resources.displayMetrics.widthPixels - DensityUtils.dip2px(80f)

    fun setOnAddClickListener(listener: () -> Unit) {
        onAddClickListener = listener
    }

    fun setOnDeleteClickListener(listener: (Int) -> Unit) {
        onDeleteClickListener = listener
    }

    fun setOnImageClickListener(listener: (Int) -> Unit) {
        onImageClickListener = listener
    }

    override fun getDefItemViewType(position: Int): Int {
        // Any non-empty string, even a path that fails to load, is treated as an image tile.
        return if (data[position].isEmpty()) TYPE_ADD else TYPE_IMAGE // 数据源为空表示添加按钮
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(R.id.ivImage)
        val deleteView = holder.getView<View>(R.id.ivDelete)
        
        // 强制设置 FrameLayout 的宽高为正方形
        val itemFrameLayout = holder.getView<FrameLayout>(R.id.flParent)
        val layoutParams = itemFrameLayout.layoutParams
        // For example, a 1080 px screen with dip2px(80f) returning 240 leaves 840 px, so each tile
        // is 280 px square.
        val itemWidth = (widthPixels / 3f).toInt()
        layoutParams.width = itemWidth
        layoutParams.height = itemWidth
        itemFrameLayout.layoutParams = layoutParams

        // Each branch resets visibility, scale type, background and padding, because a recycled
        // holder may last have shown the other tile type.
        if (holder.itemViewType == TYPE_ADD) {
            deleteView.visibility = View.GONE
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imageView.setBackgroundColor(Color.parseColor("#F5F5F5"))
            // Twenty units scaled by screen density (60 px at density 3) keep the add icon inset
            // inside the square.
            val padding = (imageView.resources.displayMetrics.density * 20).toInt()
            imageView.setPadding(padding, padding, padding, padding)
            imageView.setImageResource(R.drawable.up_img)
            holder.itemView.setOnClickListener {
                onAddClickListener?.invoke()
            }
        } else {
            deleteView.visibility = View.VISIBLE
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setBackgroundColor(Color.TRANSPARENT)
            imageView.setPadding(0, 0, 0, 0)
            holder.itemView.setOnClickListener {
                // The position is read at tap time rather than bind time, so it still matches the
                // data after earlier items are removed.
                onImageClickListener?.invoke(holder.adapterPosition)
            }
            ImageLoaderUtil.getInstance().loadImage(imageView, item)
            deleteView.setOnClickListener {
                onDeleteClickListener?.invoke(holder.adapterPosition)
            }
        }
    }
}
