/*
 * Wraps another RecyclerView adapter and puts an optional header view at position 0, shifting
 * every wrapped item down by one. Change notifications from the wrapped adapter are re-sent with
 * the same offset so the outer list stays in step. With a null headerView, positions pass through
 * unchanged. Item view holders are created and bound by the wrapped adapter.
 */
package com.alronor.emotionvalue.adapter.mall

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 带Header的适配器包装，Header之后是被包装适配器的各项
 * Header位于RecyclerView内部，可以在滚动时跟随滚动
 */
class HeaderRecyclerAdapter(
    private val baseAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val headerView: View?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Item rows always report TYPE_ITEM, whatever the wrapped adapter's own view types are,
         * and onCreateViewHolder passes that value on to the wrapped adapter.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    init {
        // 注册数据变化观察者，位置按Header偏移后转发
        baseAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                // For example, with a header present, a change at wrapped position 2 is reported
                // at outer position 3.
                notifyItemRangeChanged(positionStart + if (hasHeader()) 1 else 0, itemCount)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                notifyItemRangeInserted(positionStart + if (hasHeader()) 1 else 0, itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                val offset = if (hasHeader()) 1 else 0
                notifyItemMoved(fromPosition + offset, toPosition + offset)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyItemRangeRemoved(positionStart + if (hasHeader()) 1 else 0, itemCount)
            }
        })
    }

    private fun hasHeader(): Boolean = headerView != null

    override fun getItemCount(): Int {
        return baseAdapter.itemCount + if (hasHeader()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (hasHeader() && position == 0) TYPE_HEADER else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ITEM) {
            // Removes the header offset, so with a header, outer position 4 binds wrapped item 3.
            // Header rows are not bound here because the header view is supplied already built.
            val adapterPosition = if (hasHeader()) position - 1 else position
            @Suppress("UNCHECKED_CAST")
            (baseAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
                .onBindViewHolder(holder, adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            // This branch is only reached when a header exists, since getItemViewType returns
            // TYPE_HEADER only then, so the non-null assertion holds.
            HeaderViewHolder(headerView!!)
        } else {
            baseAdapter.onCreateViewHolder(parent, viewType)
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
