/*
 * Schedules one of three argument-free OrderListFragment refresh actions as a Runnable, chosen by
 * a type code.
 */
package com.alronor.emotionvalue.fragment.mine;

public final class OrderListRunnable implements Runnable {
    /**
     * 0 runs the retry refresh, 1 the resume refresh, and any other value the page refresh.
     */
    public final int type;
    public final OrderListFragment fragment;

    public OrderListRunnable(OrderListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                OrderListFragment.onRetryRefresh(this.fragment);
                return;
            case 1:
                OrderListFragment.onResumeRefresh(this.fragment);
                return;
            default:
                OrderListFragment.onPageRefresh(this.fragment);
                return;
        }
    }
}
