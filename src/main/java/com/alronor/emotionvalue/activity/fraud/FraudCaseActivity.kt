/*
 * Shows a paged list of fraud cases from getFraudCaseList with pull-to-refresh and load-more.
 * loadCases records the page it asks for in requestPage, runs the request on the io scheduler and
 * observes on the main thread; the static dispatch methods hand the response or error to
 * FraudCaseResultFunction objects built with this activity. onCaseListLoaded replaces the list for
 * page 1 and appends otherwise, then advances pageNum and settles the refresh layout, while
 * onCaseListFailed closes both indicators as failed. pageNum changes only after a successful page,
 * which is what load-more counts from.
 */
package com.alronor.emotionvalue.activity.fraud

import android.view.View
import app.ui.listener.FraudCaseRefreshListener
import app.ui.listener.FraudCaseResultFunction
import com.alronor.emotionvalue.adapter.FraudCaseAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.fraud.FraudCaseResponse
import com.alronor.emotionvalue.databinding.ActivityFraudCaseBinding
import com.alronor.emotionvalue.network.RequestUrl
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.utils.MyLogUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 欺诈案件页面
 * 分页展示防骗公示的典型案例图片，支持下拉刷新和上拉加载更多
 */
class FraudCaseActivity : BaseActionbarActivity<ActivityFraudCaseBinding>() {

    companion object {
        private const val TAG = "FraudCase"

        /** 案例类型 */
        private const val CASE_TYPE = 1

        /** 每页条数 */
        private const val PAGE_SIZE = 10

        /** 下拉刷新：从第一页重新加载 */
        @JvmStatic
        fun refreshCaseList(activity: FraudCaseActivity, refreshLayout: RefreshLayout) {
            // Refresh always asks for page 1, so onCaseListLoaded replaces the data instead of
            // appending to it.
            activity.loadCases(1)
        }

        /** 上拉加载：加载下一页 */
        @JvmStatic
        fun loadMoreCases(activity: FraudCaseActivity, refreshLayout: RefreshLayout) {
            // pageNum only moves on success, so after page 3 fails the next load-more asks for
            // page 3 again.
            activity.loadCases(activity.pageNum + 1)
        }

        @JvmStatic
        fun handleCaseListResponse(activity: FraudCaseActivity, response: FraudCaseResponse): Any =
            activity.onCaseListLoaded(response)

        @JvmStatic
        fun handleCaseListError(activity: FraudCaseActivity, throwable: Throwable): Any =
            activity.onCaseListFailed(throwable.message ?: "加载失败")

        @JvmStatic
        fun dispatchCaseListResponse(response: Any?, callback: Function1<Any?, Any?>) {
            // Both dispatch methods only forward the value to the callback; no type check happens
            // here.
            callback.invoke(response)
        }

        @JvmStatic
        fun dispatchCaseListError(throwable: Any?, callback: Function1<Any?, Any?>) {
            callback.invoke(throwable)
        }
    }

    private val adapter = FraudCaseAdapter()

    /** 已加载到的页码 */
    private var pageNum = 0

    /** 正在请求的页码 */
    private var requestPage = 1

    override fun getViewBinding() = ActivityFraudCaseBinding.inflate(layoutInflater)

    override fun initView() {
        initActionbar("欺诈案件")
        initRv(binding.recyclerView, adapter, null)
    }

    override fun initData() {
        // The first load is page 1, so the list starts through setNewData.
        loadCases(1)
    }

    override fun initEvent() {
        val listener = FraudCaseRefreshListener(this)
        binding.refreshLayout.setOnRefreshListener(listener)
        binding.refreshLayout.setOnLoadMoreListener(listener)
    }

    private fun loadCases(page: Int) {
        // Set before the request so onCaseListLoaded can tell a first page from a further one.
        requestPage = page
        val onResponse = FraudCaseResultFunction(this, 0)
        val onError = FraudCaseResultFunction(this, 1)
        // If RxManager.getMethod() returns null, the safe-call chain yields null and no request is
        // sent.
        addDisposable(
            RxManager.getMethod()?.getFraudCaseList(CASE_TYPE, PAGE_SIZE, page)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    Consumer { dispatchCaseListResponse(it, onResponse) },
                    Consumer { dispatchCaseListError(it, onError) }
                )
        )
    }

    /**
     * 列表接口不走统一包装：code 为 200 时 rows 是本页数据，total 是总条数
     */
    private fun onCaseListLoaded(response: FraudCaseResponse) {
        if (response.code != RequestUrl.CODE_SUCCESS) {
            // A non-success code is handled like a network error, using msg or a default text as
            // the message.
            onCaseListFailed(response.msg ?: "加载失败")
            return
        }
        // Null rows become an empty list, so a successful empty page still settles the layout.
        val rows = response.rows.orEmpty()
        if (requestPage == 1) adapter.setNewData(rows.toMutableList()) else adapter.addData(rows)
        // pageNum moves to the page just loaded; with requestPage 1 this resets paging after a
        // refresh.
        pageNum = requestPage
        binding.refreshLayout.finishRefresh()
        // Stops load-more once every row the server counts is shown, or a page comes back short.
        val noMore = adapter.data.size >= (response.total ?: 0) || rows.size < PAGE_SIZE
        // With total 25, pages 1 and 2 bring 10 rows each, neither short nor reaching 25, so
        // load-more stays open; page 3 brings 5 rows and the count reaches 25. A null total counts
        // as 0, which any list size meets.
        if (noMore) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
        // The notice is hidden whenever rows exist and shown only when the whole list is empty.
        showNotice(if (adapter.data.isEmpty()) "暂无欺诈案件" else null)
    }

    private fun onCaseListFailed(message: String) {
        MyLogUtils.e(TAG, "欺诈案件获取失败：$message")
        // Both indicators are closed as failed, since an error can come from either a refresh or a
        // load-more.
        binding.refreshLayout.finishRefresh(false)
        binding.refreshLayout.finishLoadMore(false)
        toast(message)
        // When rows are already shown, only the toast reports the error and the list stays as it
        // was.
        if (adapter.data.isEmpty()) showNotice("加载失败：$message")
    }

    private fun showNotice(text: String?) {
        binding.tvNotice.text = text
        // A null text hides the notice so it takes no space.
        binding.tvNotice.visibility = if (text == null) View.GONE else View.VISIBLE
    }
}
