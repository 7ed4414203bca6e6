/*
 * Lists the orders that can be invoiced, with paging, pull-to-refresh and keyword search all
 * handed to InvoiceApplyViewModel, whose LiveData results drive the adapter and the refresh
 * spinner. Applying is a two-step flow: tapping an item's apply button stores that order, then the
 * user's invoice headers are fetched. An empty header list sends the user to
 * AddInvoiceHeaderActivity; otherwise a popup lets them pick one, and the stored order plus the
 * chosen header go to applyInvoice. initView must run before fetchData, because viewModel is
 * lateinit and only assigned there.
 */
package com.alronor.emotionvalue.fragment.mine

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.mine.AddInvoiceHeaderActivity
import com.alronor.emotionvalue.activity.mine.InvoiceActivity
import com.alronor.emotionvalue.adapter.mine.InvoiceOrderAdapter
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.bean.invoice.InvoiceHeader
import com.alronor.emotionvalue.bean.invoice.InvoiceOrder
import com.alronor.emotionvalue.databinding.FragmentInvoiceApplyBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.view.common.CustomLoadmoreView
import com.alronor.emotionvalue.view.popup.InvoiceHeaderSelectPopup
import com.alronor.emotionvalue.viewmodel.InvoiceApplyViewModel

/**
 * 可开票订单页面
 */
class InvoiceApplyFragment : LazyFragment<FragmentInvoiceApplyBinding>() {

    private lateinit var viewModel: InvoiceApplyViewModel
    private lateinit var orderAdapter: InvoiceOrderAdapter
    /**
     * Set when an item's apply button is tapped and read when a header is chosen; it is never
     * cleared, so it keeps the last tapped order.
     */
    private var selectedOrder: InvoiceOrder? = null
    /**
     * Holds the latest header fetch result, which is handed to the popup.
     */
    private var headerList: List<InvoiceHeader> = emptyList()

    override fun enableImmersionBar(): Boolean = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInvoiceApplyBinding {
        return FragmentInvoiceApplyBinding.inflate(inflater, container, false)
    }

    override fun initView(binding: FragmentInvoiceApplyBinding, savedInstanceState: Bundle?) {
        LogUtils.d("InvoiceApplyFragment initView")
        viewModel = ViewModelProvider(this)[InvoiceApplyViewModel::class.java]
        initAdapter()
        initEvent()
    }

    private fun initAdapter() {
        orderAdapter = InvoiceOrderAdapter().apply {
            binding.rvOrders.layoutManager = LinearLayoutManager(requireContext())
            binding.rvOrders.adapter = this
            AdapterUtils.setEmptyViewListLayout(requireActivity(), this, 1, R.string.no_data)
            setLoadMoreView(CustomLoadmoreView())
            setOnLoadMoreListener({ onLoadMore() }, binding.rvOrders)
            setOnItemChildClickListener(::onItemChildClick)
        }

        // Observing with viewLifecycleOwner drops these callbacks when the view is destroyed, so
        // they cannot touch a binding that no longer exists.
        viewModel.newPageData.observe(
            viewLifecycleOwner,
            Observer(::onOrdersReceived)
        )

        viewModel.loading.observe(viewLifecycleOwner, Observer(::onRefreshFinished))
        viewModel.applyResult.observe(viewLifecycleOwner, Observer(::onApplyResult))
    }

    private fun initEvent() {
        binding.swipeRefreshLayout.setColorSchemeColors(
            Color.parseColor("#00c2c2"),
            Color.parseColor("#00a8b5"),
            Color.parseColor("#009ea8")
        )
        binding.swipeRefreshLayout.setOnRefreshListener(::onRefreshRequested)

        binding.btnSearch.setOnClickListener { onSearchClick(it) }
    }

    override fun fetchData() {
        LogUtils.d("InvoiceApplyFragment fetchData - 开始加载订单列表")
        viewModel.loadList()
    }

    fun onLoadMore() {

        viewModel.loadMore()
    }

    fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the apply button is handled; clicks on other child views are ignored.
        when (view.id) {
            R.id.btnApply -> {
                // getItem gives null for a position outside the data, and then nothing happens.
                orderAdapter.getItem(position)?.let {
                    onApplyInvoiceClick(it)
                }
            }
        }
    }

    private fun onOrdersReceived(data: List<InvoiceOrder>) {
        LogUtils.d("InvoiceApplyFragment 收到数据，共${data.size}条，页码：${viewModel.currentRequestPage}")
        AdapterUtils.refreshData(orderAdapter, data, viewModel.pageSize, viewModel.currentRequestPage)
        // The spinner is stopped both here and when loading turns false, so either signal ends a
        // pull-to-refresh.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun onRefreshFinished(isLoading: Boolean) {
        if (!isLoading) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun onApplyResult(success: Boolean) {
        if (success) {
            Toaster.show("申请成功")
            // After a successful application the list is reloaded, and the host is switched to its
            // record tab only if it is an InvoiceActivity.
            viewModel.refresh()
            (activity as? InvoiceActivity)?.switchToRecordTab()
        } else {
            Toaster.show("申请失败")
        }
    }

    fun onRefreshRequested() {
        viewModel.refresh()
    }

    private fun onSearchClick(view: View) {
        val keyword = binding.etSearch.text.toString()
        LogUtils.d("搜索关键词：$keyword")
        viewModel.search(keyword)
    }

    private fun onApplyInvoiceClick(order: InvoiceOrder) {
        LogUtils.d("申请开票：${order.orderId}")
        selectedOrder = order
        loadHeaderList()
    }

    private fun loadHeaderList() {
        // A missing network client or user id ends the flow silently, with no toast shown.
        val method = RxManager.getMethod() ?: return
        val userId = UserDataManager.getUserId() ?: return
        val params = mapOf("uid" to userId)

        method.getUserTicketHeaderList(params).request(
            ::onHeaderListLoaded,
            ::onHeaderLoadError
        )
    }

    private fun onHeaderListLoaded(data: List<InvoiceHeader>, msg: String) {
        // The reply can arrive after the fragment is detached, when requireContext and
        // startActivity would throw, so the callback stops early.
        if (!isAdded) return
        headerList = data
        // With no headers, there is nothing to choose from, so the user is sent to create a
        // header, and must tap apply again afterward.
        if (data.isEmpty()) {
            Toaster.show("请先添加发票抬头")
            startActivity(Intent(requireContext(), AddInvoiceHeaderActivity::class.java))
        } else {
            showHeaderSelectPopup()
        }
    }

    private fun onHeaderLoadError(error: String) {
        LogUtils.e("加载发票抬头失败：$error")
        Toaster.show("加载发票抬头失败")
    }

    private fun showHeaderSelectPopup() {
        val popup = InvoiceHeaderSelectPopup(
            requireContext(),
            headerList,
            ::onHeaderSelected
        )

        // The popup is destroyed on dismiss, so each apply builds a fresh one from the current
        // headerList.
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()
    }

    private fun onHeaderSelected(selectedHeader: InvoiceHeader) {
        selectedOrder?.let { order ->
            viewModel.applyInvoice(order.orderId ?: "", selectedHeader.id ?: "")
        }
    }
}
