/*
 * One class that implements both a popup confirm listener and a swipe-refresh listener for
 * WishlistFragment. onConfirm routes by the type code, sending 0 to onClearFailureConfirmed and
 * any other code to onDeleteConfirmed. onRefresh ignores the code and calls onRefresh for every
 * instance, so an instance built for either confirm case can also serve as the refresh listener.
 */
package com.alronor.emotionvalue.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * OnConfirmListener 和 OnRefreshListener 的组合适配器类
 */
public final class WishlistConfirmRefreshListener implements OnConfirmListener, SwipeRefreshLayout.OnRefreshListener {
    public final int type;
    public final WishlistFragment fragment;

    public WishlistConfirmRefreshListener(WishlistFragment fragment , int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        switch (this.type) {
            case 0:
                WishlistFragment.onClearFailureConfirmed(this.fragment);
                break;
            default:
                WishlistFragment.onDeleteConfirmed(this.fragment);
                break;
        }
    }
    @Override
    public final void onRefresh() {
        WishlistFragment.onRefresh(this.fragment);
    }
}
