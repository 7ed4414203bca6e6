/*
 * Lists customer-service conversations page by page and opens a chat when one is tapped. initView
 * gets the paging ViewModel, wires load-more to loadMore and subscribes to newPageData. fetchData
 * then asks for the first page with loadList. Each emitted page goes to AdapterUtils.refreshData
 * along with the ViewModel's page number and size, and on page 1 the fragment switches between the
 * empty text and the list. Tapping a row opens ChatActivity and posts a read mark; on success the
 * row's unread count is zeroed and MainActivity refreshes its tab dots. refreshData reloads when
 * the user is logged in and clears the list otherwise.
 */
package com.alronor.emotionvalue.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alronor.emotionvalue.activity.ChatActivity
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.adapter.chat.CustomerMessageAdapter
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.bean.chat.CustomerMessage
import com.alronor.emotionvalue.databinding.FragmentMessageListBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithNullableLoading
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.view.common.CustomLoadmoreView
import com.alronor.emotionvalue.viewmodel.CustomerMessagePagingViewModel

/**
 * 客服消息列表页
 */
class CustomerMessageFragment : LazyFragment<FragmentMessageListBinding>() {

    /**
     * by lazy gives one adapter per fragment instance, created on first access.
     */
    private val adapter: CustomerMessageAdapter by lazy { CustomerMessageAdapter() }

    // 分页数据ViewModel
    private lateinit var pagingViewModel: CustomerMessagePagingViewModel

    // ========== 工厂方法 ==========
    companion object {
        fun newInstance(): CustomerMessageFragment {
            return CustomerMessageFragment()
        }
    }

    // ========== 初始化视图 ==========
    override fun initView(binding: FragmentMessageListBinding, savedInstanceState: Bundle?) {
        // 初始化分页数据ViewModel
        pagingViewModel = ViewModelProvider(this).get(CustomerMessagePagingViewModel::class.java)

        // 初始化 RecyclerView
        binding.rvMessages.layoutManager = LinearLayoutManager(context)

        // 设置加载更多视图
        adapter.setLoadMoreView(CustomLoadmoreView())
        // 设置加载更多监听
        adapter.setOnLoadMoreListener({
            // Runs when the list scrolls near its end; the next page arrives through newPageData
            // rather than through a return value.
            pagingViewModel.loadMore()
        }, binding.rvMessages)

        binding.rvMessages.adapter = adapter

        // 设置空列表显示文字
        binding.tvEmpty.text = "暂无客服消息"

        // 点击事件
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as CustomerMessage
            // Navigation starts before the read request, and the request completes asynchronously,
            // so the row's count is updated after the chat has opened.
            navigateToChatDetail(item)
            markAsRead(item)
        }

        // 观察数据
        observeViewModel()
    }

    /**
     * 标记消息为已读
     * @param item 消息项
     */
    private fun markAsRead(item: CustomerMessage) {
        // Returns silently when the user is logged out, agentId is blank or RxManager.method is
        // unset. This guard is what keeps the later method!! from failing.
        if (!UserDataManager.isLoggedIn() || item.agentId.isBlank() || RxManager.method == null) return

        val map = mapOf(
            "agentId" to item.agentId,
            "channelId" to "001",
            "uid" to UserDataManager.getUserId()!!
        )

        // The success callback changes the same CustomerMessage object the adapter holds, which is
        // why a notify call is enough to redraw it. On error the count is only logged and left as
        // it was.
        RxManager.method!!.markChatMessageAsRead(map).requestWithNullableLoading(
            {},
            { _, _ ->
                // 标记成功，清除本地未读数
                item.unreadCount = 0
                adapter.notifyDataSetChanged()
                // 同步更新 MainActivity 的 Tab 未读红点
                (activity as? MainActivity)?.refreshTabUnreadDots()
            },
            { error -> Log.e("NoticeNotificationFragment", "标记已读失败：$error") }
        )
    }

    /**
     * 跳转到聊天详情页
     */
    private fun navigateToChatDetail(item: CustomerMessage) {
        // Null fields become "". targetUserId tries tenantUuid, then targetId, then "": with
        // tenantUuid null and targetId "u1", it is "u1".
        ChatActivity.open(
            requireContext(),
            shopId = item.shopId ?: "",
            shopName = item.shopName ?: "",
            shopLogo = item.shopLogo ?: "",
            agentId = item.agentId ?: "",
            targetUserId = item.tenantUuid ?: item.targetId ?: ""
        )
    }

    // ========== 重写父类方法 ==========
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMessageListBinding {
        return FragmentMessageListBinding.inflate(inflater, parent, false)
    }

    override fun fetchData() {
        pagingViewModel.loadList()
    }

    // ========== 观察数据 ==========
    private fun observeViewModel() {
        // 观察新数据（加载更多模式），追加到列表
        pagingViewModel.newPageData.observe(viewLifecycleOwner) { newData ->
            val dataSize = newData.size
            // The page number and size are read when the page is delivered, so
            // AdapterUtils.refreshData sees the values that go with this page.
            val currentPage = pagingViewModel.currentRequestPage
            val pageSize = pagingViewModel.pageSize
            AdapterUtils.refreshData(adapter, newData, pageSize, currentPage)

            if (newData.isEmpty()) {
                // Visibility changes only on page 1. An empty page 3 leaves the current list
                // showing, while an empty page 1 swaps in tvEmpty.
                if (pagingViewModel.currentRequestPage == 1) {
                    // 如果是第一页加载时返回空列表，显示空列表视图
                    binding.tvEmpty.visibility = View.VISIBLE
                    binding.rvMessages.visibility = View.GONE
                }
            } else {
                // 第一页有数据时显示列表
                if (pagingViewModel.currentRequestPage == 1 && newData.isNotEmpty()) {
                    // A page 1 with data undoes an earlier empty state, for example after a
                    // refresh.
                    binding.tvEmpty.visibility = View.GONE
                    binding.rvMessages.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 对外暴露的刷新数据方法（主Activity/其他组件可调用）
     */
    fun refreshData() {
        // Calls made before initView has assigned the ViewModel do nothing.
        if (::pagingViewModel.isInitialized) {
            if (UserDataManager.isLoggedIn()) {
                pagingViewModel.refresh()
            }else {
                // A logged-out user gets the list cleared locally, with no request sent.
                adapter.setNewData(ArrayList())
            }
        }
    }

    fun setData(list: List<CustomerMessage>) {
    }
}
