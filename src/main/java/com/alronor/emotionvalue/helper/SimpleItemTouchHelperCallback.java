/*
 * ItemTouchHelper calls this callback, which turns drags and swipes into ItemTouchHelperAdapter
 * calls and tells the touched ViewHolder when interaction starts and ends. Every ViewHolder in the
 * list must implement ItemTouchHelperViewHolder, since both selection hooks cast to it without
 * checking.
 */
package com.alronor.emotionvalue.helper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 简单ItemTouchHelper实现，支持拖拽和滑动删除。
 * <p>
 * - 拖拽：上下移动列表项
 * - 滑动：向左/向右滑动删除列表项
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Receives only positions; this class changes no data and sends no RecyclerView notifications
     * itself.
     */
    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // 启用长按拖拽
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // 启用滑动删除
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 允许上下拖拽和左右滑动
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Returning false refuses a move between rows of different view types, and ItemTouchHelper
        // treats the move as not done.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // 通知adapter发生了移动
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 通知adapter item被删除
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 拖拽或滑动激活时通知ViewHolder
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            ItemTouchHelperViewHolder itemViewHolder =
                    (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemSelected();
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The base call resets the view's drag and swipe appearance before the holder is told to
        // restore its own look.
        super.clearView(recyclerView, viewHolder);

        // 通知ViewHolder交互已结束
        ItemTouchHelperViewHolder itemViewHolder =
                (ItemTouchHelperViewHolder) viewHolder;
        itemViewHolder.onItemClear();
    }
}
