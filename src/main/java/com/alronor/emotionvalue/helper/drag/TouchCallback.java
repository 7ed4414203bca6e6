/*
 * Turns ItemTouchHelper drag and swipe gestures into calls on an OnItemTouchCallbackListener. The
 * allowed directions are worked out from the RecyclerView's current layout manager each time
 * getMovementFlags runs. Long-press drag and swipe stay off until setEnableDrag or setEnableSwipe
 * turns them on. Moves and swipes reach the listener as adapter positions, and this class never
 * changes the adapter data itself.
 */
package com.alronor.emotionvalue.helper.drag;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TouchCallback extends ItemTouchHelper.Callback {

    private OnItemTouchCallbackListener callbackListener;
    /**
     * Both switches start as false, so no gesture works until a setter is called.
     */
    private boolean isEnableDrag;
    private boolean isEnableSwipe;


    public TouchCallback(OnItemTouchCallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager is a subclass of LinearLayoutManager, so this check has to come first.
        // In a grid an item can be dragged in all four directions and can never be swiped.
        if (layoutManager instanceof GridLayoutManager) {// 表格布局和网格布局
            int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else if (layoutManager instanceof LinearLayoutManager){ // 线性布局
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int orientation = linearLayoutManager.getOrientation();
            int dragFlags = 0;
            int swipeFlags = 0;
            // 左右滑动
            if(orientation == LinearLayoutManager.HORIZONTAL) {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                // 上下滑动
            } else if (orientation == LinearLayoutManager.VERTICAL){
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }
        // Any other layout manager, or none at all, gets no flags, so no gesture can start.
        return 0;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isEnableSwipe;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isEnableDrag;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder srcHolder,
                          @NonNull RecyclerView.ViewHolder targetHolder) {
        if (callbackListener != null) {
            callbackListener.onMove(srcHolder.getAdapterPosition(), targetHolder.getAdapterPosition());
        }
        // Returning false tells ItemTouchHelper that no move took place, so onMoved is not called.
        // The boolean returned by the listener is not used.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (callbackListener != null) {
            callbackListener.onSwiped(viewHolder.getAdapterPosition());
        }
    }


    /**
     * ItemTouchHelper reads this value through isLongPressDragEnabled.
     */
    public void setEnableDrag(boolean is){
        isEnableDrag = is;
    }

    public void setEnableSwipe(boolean is){
        isEnableSwipe = is;
    }
}
