/*
 * Static helpers that attach a LinearLayoutManager and an optional adapter to a RecyclerView in
 * one call.
 */
package com.alronor.emotionvalue.utils.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 工具类
 */
public final class RecyclerViewHelper {

    /**
     * Private so the class is used only through its static methods.
     */
    private RecyclerViewHelper() {
    }

    /**
     * 设置垂直列表 RecyclerView
     *
     * @param context     上下文
     * @param recyclerView RecyclerView 实例
     * @param adapter      适配器
     */
    public static void setupLinearRecyclerView(
            @NonNull Context context,
            @Nullable RecyclerView recyclerView,
            @Nullable RecyclerView.Adapter<?> adapter) {
        // Delegates with vertical orientation and non-reversed order, so the first item sits at
        // the top.
        setupLinearRecyclerView(
                context,
                recyclerView,
                adapter,
                RecyclerView.VERTICAL,
                false
        );
    }

    /**
     * 设置线性列表 RecyclerView
     *
     * @param context       上下文
     * @param recyclerView  RecyclerView 实例
     * @param adapter       适配器
     * @param orientation   列表方向
     * @param reverseLayout 是否反向布局
     */
    public static void setupLinearRecyclerView(
            @NonNull Context context,
            @Nullable RecyclerView recyclerView,
            @Nullable RecyclerView.Adapter<?> adapter,
            int orientation,
            boolean reverseLayout) {
        // A null view is ignored without error, so callers may pass a view that is absent from
        // their layout.
        if (recyclerView == null) {
            return;
        }
        // A new manager is created on each call, replacing any manager the view already had.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(orientation);
        layoutManager.setReverseLayout(reverseLayout);
        recyclerView.setLayoutManager(layoutManager);
        // A null adapter keeps whatever adapter the view already has instead of clearing it.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }
}
