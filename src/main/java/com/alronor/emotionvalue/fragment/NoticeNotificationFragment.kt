/*
 * Shows a paged list of order notifications and switches to an empty-text view when the first page
 * comes back empty. Pages come from pagingViewModel.newPageData into onPageDataChanged, which
 * passes them to AdapterUtils.refreshData along with the ViewModel's page size and page number.
 * Clicking a row or its details button may send a mark-read request. When that request succeeds,
 * the item's state becomes 1 and MainActivity is asked to refresh its tab dots. The details button
 * also checks for a pending bill behind a wait dialog, then opens either PendingCreditActivity or
 * the order detail screen. initView must run before refreshData does anything, because refreshData
 * returns early until the ViewModel exists.
 */
package com.alronor.emotionvalue.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alronor.emotionvalue.activity.mine.CreditBillActivity
import com.alronor.emotionvalue.activity.order.OrderDetailActivity
import com.alronor.emotionvalue.activity.pending.PendingCreditActivity
import com.alronor.emotionvalue.adapter.chat.NoticeNotificationAdapter
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.bean.chat.OrderNotification
import com.alronor.emotionvalue.bean.message.MarkMessageReadRequest
import com.alronor.emotionvalue.bean.pending.PendingCreditResponse
import com.alronor.emotionvalue.databinding.FragmentMessageListBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithNullableData
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.view.common.CustomLoadmoreView

/**
 * 通知消息Tab Fragment
 * 展示通知消息，点击后支持标记已读并跳转
 */
class NoticeNotificationFragment : LazyFragment<FragmentMessageListBinding>() {

    private lateinit var pagingViewModel: com.alronor.emotionvalue.viewmodel.NoticeNotificationPagingViewModel
    /**
     * One adapter instance is shared by the list, both click handlers and the mark-read success
     * path.
     */
    private val adapter by lazy { NoticeNotificationAdapter() }
    /**
     * Fallback message, overwritten in initView from the fragment arguments.
     */
    private var emptyText: String = "暂无通知消息"

    companion object {
        private const val ARG_EMPTY_TEXT = "arg_empty_text"

        /**
         * The text is stored in the arguments under ARG_EMPTY_TEXT, so it survives fragment
         * re-creation, and initView reads it back with the same key.
         */
        fun newInstance(emptyText: String = "暂无通知消息"): NoticeNotificationFragment {
            return NoticeNotificationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_EMPTY_TEXT, emptyText)
                }
            }
        }
    }

    /**
     * Delegates to refreshData, which does nothing if this runs before initView has created the
     * ViewModel.
     */
    override fun fetchData() {
        refreshData()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageListBinding {
        return FragmentMessageListBinding.inflate(inflater, container, false)
    }

    override fun initView(binding: FragmentMessageListBinding, savedInstanceState: Bundle?) {
        emptyText = arguments?.getString(ARG_EMPTY_TEXT) ?: "暂无通知消息"

        // The ViewModel is scoped to this fragment, so its paging position is kept across
        // configuration changes.
        pagingViewModel = ViewModelProvider(this)[com.alronor.emotionvalue.viewmodel.NoticeNotificationPagingViewModel::class.java]

        binding.rvMessages.layoutManager = LinearLayoutManager(context)
        adapter.setLoadMoreView(CustomLoadmoreView())
        // The next page does not come back through this callback but arrives later through
        // newPageData.
        adapter.setOnLoadMoreListener({
            pagingViewModel.loadMore()
        }, binding.rvMessages)
        binding.rvMessages.adapter = adapter

        binding.tvEmpty.text = emptyText

        adapter.setOnItemClickListener { _, _, position ->
            val notification = adapter.data[position] as OrderNotification
            // Rows with state2 of 12 ignore plain clicks entirely and are only handled by the
            // details button, which opens CreditBillActivity.
            if (notification.state2 == 12) return@setOnItemClickListener
            // The mark-read request is asynchronous, and navigation below does not wait for its
            // result.
            if (notification.state == 2) {
                markAsRead(notification)
            }
            navigateToOrderDetail(notification.orderId)
        }

        // 详情按钮点击监听
        adapter.onDetailsClickListener = { item -> onNoticeClick(item) }

        // Must follow the ViewModel assignment, since it reads pagingViewModel.
        observeViewModel()
    }

    /**
     * 详情按钮点击事件
     */
    fun onNoticeClick(item: OrderNotification) {
        if (item.state == 2) {
            markAsRead(item)
        }

        // Mark-read has already been sent above, so an item with state 2 and state2 of 12 is
        // marked read and then opens the credit bill screen.
        if (item.state2 == 12) {
            CreditBillActivity.open(requireActivity())
            return
        }

        if (item.orderId.isNullOrEmpty()) {
            com.hjq.toast.Toaster.show("数据异常，请重试")
            return
        }

        val dialog = com.alronor.emotionvalue.dialog.common.WaitDialog(requireActivity())
        dialog.showDialog()

        // The non-null assertion relies on the isNullOrEmpty check above.
        pagingViewModel.checkHasBill(
            item.orderId!!,
            onSuccess = { response ->
                onBillChecked(dialog, item, response)
            },
            onError = { error ->
                onBillCheckFailed(dialog, error)
            }
        )
    }

    /**
     * 处理挂单校验成功
     */
    private fun onBillChecked(dialog: com.alronor.emotionvalue.dialog.common.WaitDialog, item: OrderNotification, response: PendingCreditResponse?) {
        dialog.dismiss()
        // A null response or null userOrderResps falls back to order detail. Otherwise, a missing
        // shopId is passed as an empty string.
        if ((response == null) || (response.userOrderResps == null)) {
            navigateToOrderDetail(item.orderId)
            return
        }
        PendingCreditActivity.open(requireActivity(), response.shopId ?: "", item.orderId)
    }

    /**
     * 处理挂单校验失败
     */
    private fun onBillCheckFailed(dialog: com.alronor.emotionvalue.dialog.common.WaitDialog, error: String) {
        dialog.dismiss()
        com.hjq.toast.Toaster.show(error)
    }

    /**
     * 标记单条消息为已读
     */
    private fun markAsRead(item: OrderNotification) {
        // With no service available, the request is skipped silently and the item keeps state 2.
        val apiService = RxManager.getMethod() ?: return
        apiService.markMessageAsRead(
                MarkMessageReadRequest(
                    id = item.id,
                    flag = 4,
                    state = 1
                )
            ).requestWithNullableData(
            onSuccess = { _, _ -> onMarkReadSuccess(item) },
            onError = { onMarkReadFailed(it) }
        )
    }

    /**
     * 标记已读成功后的处理
     */
    private fun onMarkReadSuccess(item: OrderNotification) {
        // The item object comes from the adapter's data, so changing it in place and calling
        // notifyDataSetChanged redraws that row.
        item.state = 1
        adapter.notifyDataSetChanged()
        // Only a MainActivity host refreshes its unread dots; any other host skips this step.
        val activity = activity as? com.alronor.emotionvalue.activity.MainActivity
        activity?.refreshTabUnreadDots()
    }

    /**
     * 标记已读失败
     */
    private fun onMarkReadFailed(error: String) {
        Log.e("NoticeNotificationFragment", "标记已读失败：$error")
    }

    /**
     * 跳转到订单详情页
     */
    private fun navigateToOrderDetail(orderId: String?) {
        // Null or empty ids are dropped without feedback, unlike onNoticeClick, which shows a
        // toast.
        if (orderId.isNullOrEmpty()) return

        OrderDetailActivity.open(requireContext(), orderId)
    }

    private fun observeViewModel() {
        pagingViewModel.newPageData.observe(viewLifecycleOwner) { list ->
            onPageDataChanged(list)
        }
    }

    /**
     * 分页数据变化处理
     */
    fun onPageDataChanged(list: List<OrderNotification>) {
        AdapterUtils.refreshData(
            adapter,
            list,
            pagingViewModel.pageSize,
            pagingViewModel.currentRequestPage
        )
        // The empty view appears only when page 1 is empty. For example, page 3 returning zero
        // items keeps the earlier rows visible.
        if (list.isEmpty() && pagingViewModel.currentRequestPage == 1) {
            binding?.tvEmpty?.visibility = View.VISIBLE
            binding?.rvMessages?.visibility = View.GONE
        } else {
            binding?.tvEmpty?.visibility = View.GONE
            binding?.rvMessages?.visibility = View.VISIBLE
        }
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // Guards against calls made before initView; in that case nothing is loaded.
        if (!::pagingViewModel.isInitialized) return

        if (UserDataManager.isLoggedIn()) {
            pagingViewModel.refresh()
        } else {
            // Logged-out users get a cleared list instead of a request, and the empty-view
            // visibility is not changed here.
            adapter.setNewData(mutableListOf())
        }
    }
}
