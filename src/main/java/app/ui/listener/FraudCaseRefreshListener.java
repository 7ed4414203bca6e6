/*
 * Connects a refresh layout's pull-to-refresh and load-more gestures to FraudCaseActivity. Each
 * event calls a static activity method with the held activity and the layout that fired.
 */
package app.ui.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.alronor.emotionvalue.activity.fraud.FraudCaseActivity;

public final class FraudCaseRefreshListener implements OnRefreshListener, OnLoadMoreListener {

    /**
     * This is a strong reference, so the activity stays reachable for as long as the layout keeps
     * this listener.
     */
    public final FraudCaseActivity activity;

    public FraudCaseRefreshListener(FraudCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        FraudCaseActivity.loadMoreCases(activity, refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        FraudCaseActivity.refreshCaseList(activity, refreshLayout);
    }
}
