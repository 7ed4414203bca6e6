/*
 * A plain RecyclerView adapter that shows a list of image URLs through view binding. Glide loads
 * each image center-cropped, and taps are reported to the listener as the row index. setData swaps
 * in the whole list and redraws every row.
 */
package com.alronor.emotionvalue.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alronor.emotionvalue.databinding.ItemFraudImageBinding

class FraudImageAdapter : RecyclerView.Adapter<FraudImageAdapter.ViewHolder>() {
    /**
     * This holds the caller's list reference itself, since setData assigns it rather than copying
     * it.
     */
    private var imageList: List<String> = emptyList()
    private var onItemClickListener: ((Int) -> Unit)? = null
    
    fun setData(list: List<String>) {
        this.imageList = list
        notifyDataSetChanged()
    }
    
    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.onItemClickListener = listener
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFraudImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = imageList[position]
        
        Glide.with(holder.itemView.context)
            .load(url)
            .centerCrop()
            .into(holder.binding.ivImage)
            
        holder.itemView.setOnClickListener {
            // The listener is read when the tap happens, so it can be set after binding; the index
            // passed is the position captured when the row was bound.
            onItemClickListener?.invoke(position)
        }
    }
    
    override fun getItemCount(): Int = imageList.size
    
    class ViewHolder(val binding: ItemFraudImageBinding) : RecyclerView.ViewHolder(binding.root)
}
