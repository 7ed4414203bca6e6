/*
 * Lists invoice applications with pull-to-refresh and paged load-more, and previews issued
 * invoices. The view model drives the data. loadList, refresh and loadMore request pages, and
 * newPageData delivers each page to handleNewPageData. That method passes the page, pageSize and
 * currentRequestPage to AdapterUtils.refreshData. When loading turns false, the refresh spinner
 * stops. Tapping a record whose status is 2 and whose ticketUrl is not empty opens
 * InvoicePreviewPopup.
 */
package com.alronor.emotionvalue.fragment.mine

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.mine.InvoiceRecordAdapter
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.bean.invoice.InvoiceRecord
import com.alronor.emotionvalue.databinding.FragmentInvoiceRecordBinding
import com.alronor.emotionvalue.popup.InvoicePreviewPopup
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.view.common.CustomLoadmoreView
import com.alronor.emotionvalue.viewmodel.InvoiceRecordViewModel

/**
 * 发票申请记录列表
 *
 * 下拉刷新 + 上拉加载，无数据时显示空提示。
 * 点击状态为 2 且有票面地址的记录时，弹出 InvoicePreviewPopup 预览发票。
 */
class InvoiceRecordFragment : LazyFragment<FragmentInvoiceRecordBinding>() {

    private lateinit var viewModel: InvoiceRecordViewModel
    private lateinit var recordAdapter: InvoiceRecordAdapter

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInvoiceRecordBinding {
        return FragmentInvoiceRecordBinding.inflate(inflater, container, false)
    }

    override fun enableImmersionBar(): Boolean = false

    override fun initView(binding: FragmentInvoiceRecordBinding, savedInstanceState: Bundle?) {
        LogUtils.d("InvoiceRecordFragment initView")
        // Scoped to this fragment, so fetchData, the listeners and both observers share one
        // instance.
        viewModel = ViewModelProvider(this).get(InvoiceRecordViewModel::class.java)
        initAdapter()
    }

    override fun fetchData() {
        LogUtils.d("InvoiceRecordFragment fetchData - 开始加载申请记录")
        // This is the first load. Later pages come from loadMore, and a reload comes from refresh.
        viewModel.loadList()
    }

    private fun initAdapter() {
        recordAdapter = InvoiceRecordAdapter()
        binding.rvRecords.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecords.adapter = recordAdapter
        AdapterUtils.setEmptyViewListLayout(requireActivity(), recordAdapter, 1, R.string.no_data)

        // 上拉加载
        recordAdapter.setLoadMoreView(CustomLoadmoreView())
        // The listener only asks for the next page. The result comes back through newPageData, not
        // here.
        recordAdapter.setOnLoadMoreListener({
            viewModel.loadMore()
        }, binding.rvRecords)

        // 点击条目预览发票
        recordAdapter.setOnItemClickListener { adapter, view, position ->
            val record = recordAdapter.getItem(position) as InvoiceRecord? ?: return@setOnItemClickListener
            // A missing item already ended the handler above, so only a real record reaches this
            // check.
            val status = record.status
            // Only status 2 can be previewed. Taps on other statuses, or on status 2 without a
            // ticketUrl, do nothing.
            if (status == 2) {
                // 有票面地址时弹出 InvoicePreviewPopup
                val ticketUrl = record.ticketUrl
                if (!ticketUrl.isNullOrEmpty()) {
                    // hasShadowBg(false) opens the popup without dimming the list behind it.
                    XPopup.Builder(requireContext())
                        .hasShadowBg(false)
                        .asCustom(InvoicePreviewPopup(requireContext(), record.ticketUrl))
                        .show()
                }
            }
        }

        // 监听分页数据
        viewModel.newPageData.observe(viewLifecycleOwner) { newData -> handleNewPageData(newData) }

        // 下拉刷新
        binding.swipeRefreshLayout.setColorSchemeColors(
            Color.parseColor("#00c2c2"),
            Color.parseColor("#00a8b5"),
            Color.parseColor("#009ea8")
        )
        // A pull-down asks the view model to reload. The spinner stops when the page arrives or
        // when loading turns false.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        // loading 状态管理
        viewModel.loading.observe(viewLifecycleOwner) { isLoading -> handleLoadingChanged(isLoading) }
    }

    /**
     * Receives every page, whether it came from the first load, a refresh or loadMore.
     */
    fun handleNewPageData(newData: List<InvoiceRecord>) {
        LogUtils.d("InvoiceRecordFragment 收到数据，共${newData.size}条，页码：${viewModel.currentRequestPage}")
        // currentRequestPage is read when the data arrives, so it must already name the page just
        // delivered. refreshData uses it together with pageSize.
        AdapterUtils.refreshData(recordAdapter, newData, viewModel.pageSize, viewModel.currentRequestPage)
        // The spinner is cleared here as well as in handleLoadingChanged, so it stops on whichever
        // signal comes first.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun handleLoadingChanged(isLoading: Boolean) {
        // Only the change to false matters. A true value leaves the spinner as it is, so a
        // load-more request never turns on the pull-down indicator.
        if (!isLoading) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
