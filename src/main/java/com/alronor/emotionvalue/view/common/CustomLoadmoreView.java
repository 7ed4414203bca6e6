/*
 * Points the adapter library's load-more footer at the load_more_view layout and at the ids of its
 * loading, failed and ended child views, which that layout must contain.
 */
package com.alronor.emotionvalue.view.common;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.alronor.emotionvalue.R;

public class CustomLoadmoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.load_more_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }
}
