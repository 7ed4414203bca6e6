package com.alronor.emotionvalue.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.bean.message.MarkMessageReadRequest
import com.alronor.emotionvalue.bean.message.UnreadCountRequest
import com.alronor.emotionvalue.bean.message.UnreadCountResponse
import com.alronor.emotionvalue.databinding.FragmentMessageBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.network.ext.requestWithNullableData
import com.alronor.emotionvalue.utils.MyLogUtils

/**
 * 消息页：系统公告、订单通知、账单通知、客服消息四个子标签
 */
class MessageFragment : LazyFragment<FragmentMessageBinding>() {

    companion object {
        private const val TAG = "MessageFragment"

        /**
         * Station-message flag of each sub-tab; the customer-service tab (chat) has none.
         */
        private val SUB_TAB_FLAGS = intArrayOf(1, 3, 4)

        fun newInstance(): MessageFragment = MessageFragment()

        /**
         * UNREAD_COUNT answered: each sub-tab shows its own count.
         */
        @JvmStatic
        fun onUnreadCountLoaded(fragment: MessageFragment, data: UnreadCountResponse, msg: String) {
            fragment.binding.srlMessage.isRefreshing = false
            val counts = intArrayOf(data.noticeNum, data.orderNum, data.billNum, data.serviceNum)
            counts.forEachIndexed { index, count ->
                val title = fragment.titles[index]
                fragment.binding.tabMessage.getTabAt(index)?.text = if (count > 0) "$title($count)" else title
            }
        }

        /**
         * Pull to refresh: the counts and the list of the current sub-tab are loaded again.
         */
        @JvmStatic
        fun onSwipeRefresh(fragment: MessageFragment) {
            val current = fragment.pages.getOrNull(fragment.binding.vpMessage.currentItem)
            (current as? LazyFragment<*>)?.reloadData()
            fragment.loadUnreadCount()
        }

        @JvmStatic
        fun ignoreTwoArgs(data: Any?, msg: String) = Unit

        @JvmStatic
        fun ignoreMarkResult(result: Boolean) = Unit

        @JvmStatic
        fun onMarkReadError(error: String) {
            MyLogUtils.w(TAG, "mark read failed: $error")
        }

        @JvmStatic
        fun ignoreFlag(flag: Boolean) = Unit

        @JvmStatic
        fun onUnreadError(error: String) {
            MyLogUtils.w(TAG, "unread count failed: $error")
        }
    }

    private val titles = listOf("系统公告", "订单通知", "账单通知", "客服消息")
    private val pages: List<Fragment> by lazy {
        listOf(
            SystemAnnouncementFragment.newInstance(),
            OrderNotificationFragment.newInstance(),
            NoticeNotificationFragment.newInstance("暂无账单通知"),
            CustomerMessageFragment.newInstance()
        )
    }
    private var pendingSubTab = -1

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(inflater, container, false)
    }

    override fun initView(binding: FragmentMessageBinding, savedInstanceState: Bundle?) {
        binding.vpMessage.offscreenPageLimit = pages.size
        binding.vpMessage.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        binding.tabMessage.setupWithViewPager(binding.vpMessage)
        binding.srlMessage.setOnRefreshListener { onSwipeRefresh(this) }
        binding.tvReadAll.setOnClickListener { markAllRead() }
        if (pendingSubTab >= 0) {
            binding.vpMessage.currentItem = pendingSubTab
            pendingSubTab = -1
        }
    }

    /**
     * Opens a sub-tab (the "messageSubTab" extra of MainActivity), now or once the view exists.
     */
    fun selectSubTab(index: Int) {
        if (index !in titles.indices) return
        if (isViewBindingReady()) binding.vpMessage.currentItem = index else pendingSubTab = index
    }

    private fun isViewBindingReady(): Boolean = view != null

    override fun fetchData() {
        loadUnreadCount()
    }

    private fun loadUnreadCount() {
        val uid = UserDataManager.getUserId()
        if (uid.isNullOrEmpty()) {
            binding.srlMessage.isRefreshing = false
            return
        }
        RxManager.getMethod()?.getUnreadCount(UnreadCountRequest(uid))?.request(
            { data, msg -> onUnreadCountLoaded(this, data, msg) },
            { error ->
                binding.srlMessage.isRefreshing = false
                onUnreadError(error)
            },
            isShowErrorToast = false
        )
    }

    /**
     * Marks the station messages of every flag as read, then reloads the counts and the lists.
     */
    private fun markAllRead() {
        if (!UserDataManager.isLoggedIn()) return
        val method = RxManager.getMethod() ?: return
        SUB_TAB_FLAGS.forEach { flag ->
            method.markMessageAsRead(MarkMessageReadRequest("", flag, 1)).requestWithNullableData(
                { _, _ ->
                    (pages[SUB_TAB_FLAGS.indexOf(flag)] as? LazyFragment<*>)?.reloadData()
                    loadUnreadCount()
                    (activity as? MainActivity)?.refreshTabUnreadDots()
                },
                ::onMarkReadError
            )
        }
    }
}
