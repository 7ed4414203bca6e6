/*
 * Shows a paged list of system announcements in a RecyclerView, fed by a paging view model whose
 * newPageData pages are merged into the adapter through AdapterUtils. initView must run before
 * refreshData does anything, because initView creates the view model, wires load-more and starts
 * observing. Each emitted page goes to onDataChanged, which also switches between the empty label
 * and the list. Tapping an item opens a detail popup. When the item's state is 2, the tap also
 * sends a mark-read request, and success patches only that row and asks MainActivity to refresh
 * its tab dots.
 */
package com.alronor.emotionvalue.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.adapter.chat.SystemAnnouncementAdapter
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.bean.chat.SystemAnnouncement
import com.alronor.emotionvalue.bean.message.MarkMessageReadRequest
import com.alronor.emotionvalue.databinding.FragmentMessageListBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.popup.AnnouncementDetailPopup
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.view.common.CustomLoadmoreView
import com.alronor.emotionvalue.viewmodel.SystemAnnouncementPagingViewModel

class SystemAnnouncementFragment : LazyFragment<FragmentMessageListBinding>() {
    companion object {
        fun newInstance(): SystemAnnouncementFragment = SystemAnnouncementFragment()
    }

    private lateinit var pagingViewModel: SystemAnnouncementPagingViewModel

    override fun fetchData() {
        refreshData()
    }

    fun refreshData() {
        // The lazy fetch can arrive before initView has assigned the view model, and reading the
        // lateinit property then would throw.
        if (!::pagingViewModel.isInitialized) return
        // When logged out, no request is made and the list is cleared to empty instead.
        if (UserDataManager.isLoggedIn()) pagingViewModel.refresh() else adapter.setNewData(mutableListOf())
    }

    private val adapter: SystemAnnouncementAdapter by lazy { SystemAnnouncementAdapter() }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageListBinding =
        FragmentMessageListBinding.inflate(inflater, container, false)

    override fun initView(binding: FragmentMessageListBinding, savedInstanceState: Bundle?) {
        pagingViewModel = ViewModelProvider(this).get(SystemAnnouncementPagingViewModel::class.java)
        binding.rvMessages.layoutManager = LinearLayoutManager(context)
        // 使用通用的加载更多视图
        adapter.setLoadMoreView(CustomLoadmoreView())
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when scrolling nears
        // the end of the loaded rows.
        adapter.setOnLoadMoreListener({ onLoadMoreRequested() }, binding.rvMessages)
        binding.rvMessages.adapter = adapter
        binding.tvEmpty.text = "暂无系统公告"

        adapter.setOnItemClickListener { baseAdapter, view, position -> 
            onItemClick(baseAdapter, view, position) 
        }

        observeViewModel()
    }

    private fun onLoadMoreRequested() {
        pagingViewModel.loadMore()
    }

    private fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val ann = adapter.data[position]
        
        // 如果未读（state 为 2），先标记已读
        if (ann.state == 2) {
            // The request is asynchronous, so the popup below opens without waiting for the
            // result.
            markAsRead(ann.id, position)
        }
        
        // 显示公告详情
        showAnnouncementDetail(ann)
    }
    
    /**
     * 标记消息为已读
     */
    private fun markAsRead(messageId: String, position: Int) {
        if (messageId.isEmpty()) return
        
        val requestBody = MarkMessageReadRequest(
            id = messageId,
            flag = 1,
            state = 1
        )
        
        RxManager.getMethod()?.markMessageAsRead(requestBody)
            ?.requestWithLoading(
                { },
                { _, _ ->
                    // 成功后，只更新本地数据的 state，不重新加载
                    adapter.data.indexOfFirst { it.id == messageId }.takeIf { it >= 0 }?.let { onMarkedAsRead(it) }
                },
                { error ->
                    // 失败时只记录日志
                    android.util.Log.e("SystemAnnouncementFragment", "标记已读失败：$error")
                }
            )
    }
    
    /**
     * 标记已读成功后的回调，只更新本地数据
     */
    private fun onMarkedAsRead(position: Int) {
        // 获取当前项并更新 state 为已读
        val message = adapter.data[position]
        // Sets the state to 1, the same value sent in the request, so a later tap on this row no
        // longer meets the state-2 check.
        val updatedMessage = message.copy(state = 1)
        
        // 更新数据集中对应项
        adapter.data[position] = updatedMessage
        
        // 通知适配器该项已更新（只刷新该项，不重新加载整个列表）
        adapter.notifyItemChanged(position)
        
        // 同步红点状态
        (activity as? MainActivity)?.refreshTabUnreadDots()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner delivers pages only while the view exists, which is
        // when binding can be updated.
        pagingViewModel.newPageData.observe(viewLifecycleOwner) { data ->
            onDataChanged(data)
        }
    }

    private fun onDataChanged(data: List<SystemAnnouncement>) {
        // 使用 AdapterUtils 辅助加载更多逻辑
        AdapterUtils.refreshData(adapter, data, pagingViewModel.pageSize, pagingViewModel.currentRequestPage)
        
        // Only an empty first page means there are no announcements at all. For example, an empty
        // result when currentRequestPage is 3 just ends paging and keeps the list visible.
        if (data.isEmpty() && pagingViewModel.currentRequestPage == 1) {
            binding?.tvEmpty?.visibility = View.VISIBLE
            binding?.rvMessages?.visibility = View.GONE
        } else {
            binding?.tvEmpty?.visibility = View.GONE
            binding?.rvMessages?.visibility = View.VISIBLE
        }
    }

    private fun showAnnouncementDetail(ann: SystemAnnouncement) {
        context?.let { context ->
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .asCustom(
                    AnnouncementDetailPopup(
                        context = context,
                        title = ann.title, 
                        content = ann.content.ifEmpty { ann.message }
                    )
                )
                .show()
        }
    }
}
