/*
 * Serves as one item click listener for two different popups: the code picks the target handler,
 * and the two captured objects, typed only as Object, are cast to that handler's parameter types
 * when a click arrives.
 */
package com.alronor.emotionvalue.popup;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class PopupItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    // Selects which item click handler this listener forwards to; the two
    // captured values are passed on as that handler's first arguments.
    public final int action;
    public final Object first;
    public final Object second;

    public PopupItemClickListener(int i, Object first, Object second) {
        this.action = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Code 0 expects first to be a ContractDownloadPopup and second its ContractFileAdapter;
        // any other code expects first to be a List and second the CustomerServicePopup, so the
        // popup sits in a different slot in each branch. A type mismatch throws ClassCastException
        // when the item is clicked, not at construction.
        switch (this.action) {
            case 0:
                ContractDownloadPopup.onFileItemSelected((ContractDownloadPopup) this.first, (ContractDownloadPopup.ContractFileAdapter) this.second, baseQuickAdapter, view, i);
                return;
            default:
                CustomerServicePopup.onItemClicked((List) this.first, (CustomerServicePopup) this.second, baseQuickAdapter, view, i);
                return;
        }
    }
}
