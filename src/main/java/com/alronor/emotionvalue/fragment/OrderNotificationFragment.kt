/*
 * Shows a paged list of order notifications and opens the order's detail screen when one is
 * tapped. fetchData calls refreshData, which asks the paging view model to refresh only after
 * initView has created it and only when the user is logged in; otherwise the list is cleared. Each
 * page the view model publishes is merged into the adapter and chooses between the list and the
 * empty-text view. Tapping an item in state 2 also sends a mark-as-read request. On success, that
 * item is replaced with a copy in state 1 and the host activity's unread dots are refreshed.
 */
package com.alronor.emotionvalue.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.activity.order.OrderDetailActivity
import com.alronor.emotionvalue.adapter.chat.OrderNotificationAdapter
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.bean.message.MarkMessageReadRequest
import com.alronor.emotionvalue.databinding.FragmentMessageListBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.view.common.CustomLoadmoreView
import com.alronor.emotionvalue.viewmodel.OrderNotificationPagingViewModel
import androidx.lifecycle.ViewModelProvider

class OrderNotificationFragment : LazyFragment<FragmentMessageListBinding>() {

    companion object {
        private const val ARG_EMPTY_TEXT = "arg_empty_text"

        /**
         * The empty text travels in the arguments bundle so initView can read it back, falling
         * back to the same default when the argument is missing.
         */
        fun newInstance(
            emptyText: String = "暂无订单信息"
        ): OrderNotificationFragment {
            val fragment = OrderNotificationFragment()
            val bundle = Bundle()
            bundle.putString(ARG_EMPTY_TEXT, emptyText)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var pagingViewModel: OrderNotificationPagingViewModel
    private val adapter by lazy { OrderNotificationAdapter() }
    private var emptyText = "暂无订单信息"

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageListBinding {
        return FragmentMessageListBinding.inflate(inflater, container, false)
    }

    override fun initView(binding: FragmentMessageListBinding, savedInstanceState: Bundle?) {
        emptyText = arguments?.getString(ARG_EMPTY_TEXT) ?: "暂无订单信息"
        pagingViewModel = ViewModelProvider(this)[OrderNotificationPagingViewModel::class.java]

        binding.rvMessages.layoutManager = LinearLayoutManager(context)
        adapter.setLoadMoreView(CustomLoadmoreView())
        // Scrolling to the end asks the view model for the next page; the page arrives through the
        // newPageData observer, not through this callback.
        adapter.setOnLoadMoreListener({ pagingViewModel.loadMore() }, binding.rvMessages)
        binding.rvMessages.adapter = adapter
        binding.tvEmpty.text = emptyText

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Only items in state 2 send a read request, but navigation always follows without
            // waiting for that request to finish.
            if (item.state == 2) {
                markAsRead(item.id, position)
            }
            navigateToOrderDetail(item.orderId)
        }

        observeViewModel()
    }

    override fun fetchData() {
        refreshData()
    }

    fun refreshData() {
        // refreshData is public and may be called before initView has run; this guard skips the
        // call until the view model exists.
        if (!::pagingViewModel.isInitialized) return

        if (UserDataManager.isLoggedIn()) {
            pagingViewModel.refresh()
        } else {
            // When logged out, no request is made and the adapter is emptied directly; the
            // empty-text view is not switched on here, because only the observer toggles it.
            adapter.setNewData(mutableListOf())
        }
    }

    private fun observeViewModel() {
        pagingViewModel.newPageData.observe(viewLifecycleOwner) { newData ->
            AdapterUtils.refreshData(adapter, newData, pagingViewModel.pageSize, pagingViewModel.currentRequestPage)

            // The empty text appears only when page 1 comes back empty; an empty later page leaves
            // the rows already loaded visible.
            if (newData.isEmpty() && pagingViewModel.currentRequestPage == 1) {
                binding?.tvEmpty?.visibility = View.VISIBLE
                binding?.rvMessages?.visibility = View.GONE
            } else {
                binding?.tvEmpty?.visibility = View.GONE
                binding?.rvMessages?.visibility = View.VISIBLE
            }
        }
    }

    private fun markAsRead(messageId: String, position: Int) {
        if (messageId.isEmpty()) return
        // If RxManager.method is null, the request is skipped without any log or message.
        val apiService = RxManager.method ?: return
        apiService.markMessageAsRead(MarkMessageReadRequest(messageId, 3, 1)).requestWithLoading(
            { _ -> },
            { _, _ ->
                val index = adapter.data.indexOfFirst { it.id == messageId }
                if (index >= 0) {
                    val old = adapter.data[index]
                    val updated = old.copy(state = 1)
                    adapter.data[index] = updated
                    adapter.notifyItemChanged(index)
                }
                (activity as? MainActivity)?.refreshTabUnreadDots()
            },
            { error ->
                Log.e("OrderNotificationFragment", "标记已读失败：$error")
            }
        )
    }

    private fun navigateToOrderDetail(orderId: String) {
        // An empty order id opens nothing; otherwise the id is passed under the "orderId" extra
        // key.
        if (orderId.isEmpty()) return
        val intent = Intent(context, OrderDetailActivity::class.java)
        intent.putExtra("orderId", orderId)
        startActivity(intent)
    }
}
