package com.alronor.emotionvalue.helper.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks from a draggable list to its host: a drag request, an item click and a delete, each
 * identified by adapter position.
 */
public interface IDragListener {

    /**
     * 拖动操作
     * @param holder ViewHolder
     */
    void startDrag(RecyclerView.ViewHolder holder);

    void onItemClick(int position);

    /**
     * 删除操作
     * @param position 位置
     */
    void onDelete(int position);

}
