package com.alronor.emotionvalue.helper.drag;

/**
 * Receives adapter positions from TouchCallback, which may be RecyclerView.NO_POSITION if the item
 * is no longer bound.
 */
public interface OnItemTouchCallbackListener {

    /**
     * 当ItemView移动时调用
     *
     * @param srcPosition 移动前位置
     * @param targetPosition 移动后位置
     */
    boolean onMove(int srcPosition, int targetPosition);

    /**
     * 当ItemView侧滑删除时调用
     *
     * @param position 位置
     */
    void onSwiped(int position);
}
