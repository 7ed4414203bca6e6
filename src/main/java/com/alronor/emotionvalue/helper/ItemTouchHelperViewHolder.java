package com.alronor.emotionvalue.helper;

/**
 * ItemTouchHelper的ViewHolder回调。
 * <p>
 * 实现此接口的ViewHolder将在拖拽/滑动开始和结束时被通知。
 */
public interface ItemTouchHelperViewHolder {

    /**
     * 当item“激活”时调用（拖拽开始/滑动开始时）。
     */
    void onItemSelected();

    /**
     * 当item完成拖拽/滑动并返回其正常状态时调用。
     */
    void onItemClear();
}
