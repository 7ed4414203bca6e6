package com.alronor.emotionvalue.helper;

/**
 * Adapter接口，用于处理拖拽和删除。
 * <p>
 * 由ItemTouchHelper的回调调用。
 */
public interface ItemTouchHelperAdapter {

    /**
     * 当item被移动时由ItemTouchHelper调用。
     *
     * @param fromPosition 起始位置
     * @param toPosition   目标位置
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * 当item被删除（滑动）时调用。
     *
     * @param position 被删除的item位置
     */
    void onItemDismiss(int position);
}
