/*
 * One object serves as both the pull-to-refresh listener and the adapter's child-click listener
 * for BankCardManagerActivity, and it hands each event to a method of that activity.
 */
package com.alronor.emotionvalue.activity.setting;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BankCardManagerEventListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    public final BankCardManagerActivity activity;

    public BankCardManagerEventListener(BankCardManagerActivity bankCardManagerActivity) {
        this.activity = bankCardManagerActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The adapter, the clicked child view and the item position are passed through unchanged;
        // the position is the adapter index.
        this.activity.handleItemChildClick(baseQuickAdapter, view, i);
    }

    @Override
    public final void onRefresh() {
        this.activity.onRefreshRequested();
    }
}
