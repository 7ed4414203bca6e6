/*
 * Installs a layout manager on a RecyclerView: a vertical grid with the given column count, or a
 * horizontal or vertical linear list, none of them reversed. Each call replaces any manager
 * already set, and TouchCallback reads the installed manager to decide which drag and swipe
 * directions are allowed.
 */
package com.alronor.emotionvalue.helper.drag;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtil {

    /**
     * spanCount is the number of columns, because this grid scrolls vertically.
     */
    public static void grid(Context context, int spanCount, RecyclerView recyclerView) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }
    public static void horizontal(Context context, RecyclerView recyclerView) {
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        // 对 RecyclerView 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
    }

    public static void vertical(Context context, RecyclerView recyclerView) {
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        // 对 RecyclerView 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
    }
}
