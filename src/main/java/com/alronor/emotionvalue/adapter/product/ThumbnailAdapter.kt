/*
 * Displays a row of thumbnails loaded from URL strings and marks one row as selected with a stroke
 * background. The selected index lives in selectedPosition, starting at 0. Taps and setSelected
 * both update it and rebind the old and new rows, but only taps report the index through
 * onItemClick. setData replaces the list without resetting the selection.
 */
package com.alronor.emotionvalue.adapter.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.engine.ImageLoaderUtil

class ThumbnailAdapter(
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder>() {

    private val images = mutableListOf<String>()
    private var selectedPosition = 0

    fun setData(data: List<String>) {
        images.clear()
        images.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Moves the highlight without calling onItemClick. Passing the index that is already selected
     * rebinds that row twice.
     */
    fun setSelected(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }

    class ThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.ivThumbnail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_thumbnail, parent, false)
        return ThumbnailViewHolder(view)
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        val url = images[position]
        ImageLoaderUtil.getInstance().loadImage(holder.imageView, url)

        // 选中状态处理
        if (position == selectedPosition) {
          holder.itemView.setBackgroundResource(R.drawable.thumbnail_stroke_bg)
        } else {
          holder.itemView.setBackgroundResource(android.R.color.white)
        }


        // ★ 设置点击
        holder.itemView.setOnClickListener {
            // Reads the holder's current position at tap time, because the position captured when
            // the row was bound can be stale. It is NO_POSITION while the row is being removed or
            // is not laid out.
            val pos = holder.adapterPosition
            val old = selectedPosition
            if (pos != RecyclerView.NO_POSITION) {
                selectedPosition = pos
                // Rebinding the old row clears its stroke, and rebinding the tapped row draws it.
                // Clicking the already-selected row rebinds that row twice.
                notifyItemChanged(old)
                notifyItemChanged(pos)
                onItemClick(pos)
            }
        }
    }

    override fun getItemCount(): Int = images.size
}
