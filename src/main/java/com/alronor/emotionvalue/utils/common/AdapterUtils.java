/*
 * Static helpers for BaseQuickAdapter lists. refreshData merges one page of results into the
 * adapter's data and switches load-more on or off. The empty/error view helpers act only when
 * state is 1: they install a view if the adapter has none, or else make the existing one visible.
 * addFooterView adds a single end-of-list footer when the adapter has data.
 */
package com.alronor.emotionvalue.utils.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.utils.MyLogUtils;
import com.alronor.emotionvalue.utils.ViewUtils;

import app.text.TextHelpers;

import java.util.List;

/**
 * Adapter工具类
 * 
 * <p>提供Adapter相关的通用方法，包括空视图设置、错误视图设置等</p>
 * <p>支持多种样式的空视图和错误视图配置</p>
 */
public class AdapterUtils {
    
    private static String TAG = "AdapterUtils";
    public static void addFooterView(Context context, BaseQuickAdapter adapter) {
        try {
            // A null context or adapter does nothing.
            if (context != null && adapter != null) {
                // With no data the footer is left as is, so an empty list shows no end marker.
                if (!adapter.getData().isEmpty()) {
                    // Footers are removed first, so repeated calls leave exactly one footer.
                    adapter.removeAllFooterView();
                    View endPageView = LayoutInflater.from(context).inflate(R.layout.layout_list_footer, null);
                    adapter.addFooterView(endPageView);
                }
            }
            
        } catch (Exception e) {
            LogUtils.e(TAG, TextHelpers.appendExceptionMessage(e, new StringBuilder("Error adding footer view: ")));
        }
    }
    
    /**
     * 刷新数据（静态工具类）
     * 
     * @param adapter Adapter实例
     * @param entityInfos 新数据列表
     * @param currentLimit 当前每页限制数量
     * @param currentOffset 当前页码（从1开始）
     */
    public static void refreshData(BaseQuickAdapter adapter, List entityInfos, int currentLimit, int currentOffset) {
        // A null list is treated as an empty page.
        int newDataSize = entityInfos == null ? 0 : entityInfos.size();
        List originalNewList = adapter.getData();
        // currentOffset counts pages from 1, so 1 means a fresh first page.
        if (currentOffset == 1) {
            //第一页：清空原有数据后重新填充
            originalNewList.clear();
            if (newDataSize != 0) {
                originalNewList.addAll(entityInfos);
            }
            adapter.setNewData(adapter.getData());
            // A short first page means nothing more to load: with limit 10 and 7 items, load-more
            // is disabled; with exactly 10, it stays on.
            if (newDataSize < currentLimit) {
                adapter.setEnableLoadMore(false);
                MyLogUtils.d(TAG,"loadMoreComplete  ssss");
            }else {
                adapter.setEnableLoadMore(true);
                MyLogUtils.d(TAG,"loadMoreComplete  ssss2");
            }
        }else {
            try {
                int size = originalNewList.size();
                // Clears the loading state before the data is checked, so every later-page path
                // leaves the footer out of its loading state.
                adapter.loadMoreComplete();
                MyLogUtils.d(TAG,"loadMoreComplete"+size);
                // Existing rows should equal the full pages before this one; for offset 3 and
                // limit 10 that is 20.
                if (size != (currentOffset -1) * currentLimit) {
                    MyLogUtils.d(TAG,"loadMoreComplete2"+size);
                    //已有数据数量与预期不符时，从新数据中补齐缺少的部分
                    int pos = currentOffset *currentLimit - size;
                    if (pos > 0) {
                        if (pos <currentLimit) {
                            if (newDataSize > 0) {
                                for (int i = 0; i < pos && i < newDataSize; i++) {
                                    MyLogUtils.d(TAG,"删除了数据，从获取到的数据当中补上:"+i);
                                    originalNewList.add(entityInfos.get(i));
                                }
                            } else {
                                // An empty page in this branch ends load-more.
                                adapter.loadMoreEnd();
                            }
                        }
                    }
                    // In the mismatch branch, new items beyond pos are never appended; the finally
                    // block still refreshes the view.
                    return;
                }
                // A short or empty page marks the end of the list, for example 4 items with limit
                // 10.
                if ((newDataSize == 0) || (newDataSize < currentLimit)) {
                    adapter.loadMoreEnd();
                }
                if (newDataSize == 0) {
                    return;
                }
                originalNewList.addAll(entityInfos);
            } finally {
                // This runs on every path of a later page, including the early returns, so the
                // list always redraws after loadMoreComplete.
                adapter.notifyDataSetChanged();
            }
        }
    }
    
    /**
     * 设置空视图
     * 
     * @param context 上下文
     * @param adapter Adapter实例
     * @param state 状态
     * @param layoutId 布局资源ID
     * @return 空视图
     */
    public static View setEmptyView(Context context, BaseQuickAdapter adapter, int state, int layoutId) {
        if (context == null) return null;
        // The view is sized MATCH_PARENT by WRAP_CONTENT and returned even when the overload below
        // does not install it: when state is not 1, or when the adapter already has an empty view.
        View emptyView = View.inflate(context, layoutId, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setEmptyView(context, adapter, state, emptyView);
        return emptyView;
    }
    
    /**
     * 设置列表空视图布局
     * 
     * @param context 上下文
     * @param adapter Adapter实例
     * @param state 状态
     * @param layoutId 布局资源ID
     */
    public static void setEmptyViewListLayout(Context context, BaseQuickAdapter adapter, int state, int layoutId) {
        if (context == null) return;
        // Only state 1 is acted on. If the adapter already has an empty view, this layoutId is
        // ignored and the old view is only made visible.
        if (state == 1) {
            if (adapter.getEmptyView() == null) {
                adapter.setEmptyView(ViewUtils.getEmptyListView(context, layoutId));
            } else {
                if (adapter.getEmptyView().getVisibility() != View.VISIBLE) {
                    adapter.getEmptyView().setVisibility(View.VISIBLE);
                }
            }
        }
    }
    
    /**
     * 设置列表空视图布局（新样式）
     * 
     * @param context 上下文
     * @param adapter Adapter实例
     * @param state 状态
     * @param imageResId 图片资源ID
     * @param textStringResId 文本资源ID
     */
    public static void setEmptyViewListLayoutNew(Context context, BaseQuickAdapter adapter, int state, int imageResId, int textStringResId) {
        if (context == null) return;
        if (state == 1) {
            if (adapter.getEmptyView() == null) {
                // The empty message string passed here means this view shows the text resource and
                // no message text.
                adapter.setEmptyView(ViewUtils.getEmptyListView2(context, imageResId, textStringResId,""));
            } else {
                if (adapter.getEmptyView().getVisibility() != View.VISIBLE) {
                    adapter.getEmptyView().setVisibility(View.VISIBLE);
                }
            }
        }
    }
    
    /**
     * 设置错误视图布局
     * 
     * @param context 上下文
     * @param adapter Adapter实例
     * @param state 状态
     * @param layoutId 资源ID
     * @param message 错误信息
     */
    public static void setErrorViewListLayout(Context context, BaseQuickAdapter adapter, int state, int layoutId, String message) {
        if (context == null) return;
        if (state == 1) {
            if (adapter.getEmptyView() == null) {
                // Passes 0 as the image argument, together with layoutId and message.
                adapter.setEmptyView(ViewUtils.getEmptyListView2(context,0, layoutId, message));
            } else {
                if (adapter.getEmptyView().getVisibility() != View.VISIBLE) {
                    adapter.getEmptyView().setVisibility(View.VISIBLE);
                }
            }
        }
    }
    
    /**
     * 设置空视图
     * 
     * @param context 上下文
     * @param adapter Adapter实例
     * @param state 状态
     * @param emptyView 空视图
     */
    public static void setEmptyView(Context context, BaseQuickAdapter adapter, int state, View emptyView) {
        if (context == null) return;
        if (state == 1) {
            // An existing empty view is never replaced, so a different emptyView passed later has
            // no effect beyond making the old one visible.
            if (adapter.getEmptyView() == null) {
                adapter.setEmptyView(emptyView);
                LogUtils.d("setEmptyView null");
            } else {
                if (adapter.getEmptyView().getVisibility() != View.VISIBLE) {
                    adapter.getEmptyView().setVisibility(View.VISIBLE);
                    LogUtils.d("setEmptyView View.VISIBLE");
                }
            }
            
        }
    }
    
    /**
     * 设置列表空视图布局（带文本字符串）
     * 
     * @param context 上下文
     * @param adapter Adapter实例
     * @param state 状态
     * @param textString 文本字符串
     */
    public static void setEmptyViewListLayout(Context context, BaseQuickAdapter adapter, int state, String textString) {
        if (context == null) return;
        if (state == 1) {
            if (adapter.getEmptyView() == null) {
                adapter.setEmptyView(ViewUtils.getEmptyListView(context, textString));
            } else {
                if (adapter.getEmptyView().getVisibility() != View.VISIBLE) {
                    adapter.getEmptyView().setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
