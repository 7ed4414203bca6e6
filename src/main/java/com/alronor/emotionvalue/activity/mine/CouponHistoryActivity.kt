/*
 * Shows the user's historical coupons on three swipeable tabs, each backed by its own
 * CouponHistoryListFragment. A single request fetches every coupon for the current user.
 * loadAllCoupons then splits the result by status and hands each subset to its tab's fragment. A
 * pull-to-refresh on any tab reloads all three lists at once. The fragments are created in
 * initView, so that must run before a load result arrives.
 */
package com.alronor.emotionvalue.activity.mine

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.coupon.CouponItem
import com.alronor.emotionvalue.databinding.ActivityCouponHistoryBinding
import com.alronor.emotionvalue.fragment.mine.CouponHistoryListFragment
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request

class CouponHistoryActivity : BaseActionbarActivity<ActivityCouponHistoryBinding>() {

    private lateinit var usedFragment: CouponHistoryListFragment
    private lateinit var expiredFragment: CouponHistoryListFragment
    private lateinit var inusedFragment: CouponHistoryListFragment

    /**
     * Titles are read by position, so their order must match the fragment order returned by
     * getItem: 0 used, 1 expired, 2 being redeemed.
     */
    private val tabTitles = arrayOf("已使用", "已过期", "核销中")

    companion object {
        fun open(context: Context) {
            val intent = Intent(context, CouponHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        loadAllCoupons()
    }

    override fun initEvent() {
    }

    override fun initView() {
        initActionbar("历史优惠券")

        usedFragment = CouponHistoryListFragment.newInstance("暂无已使用优惠券")
        expiredFragment = CouponHistoryListFragment.newInstance("暂无已过期优惠券")
        inusedFragment = CouponHistoryListFragment.newInstance("暂无核销中优惠券")

        // Every tab triggers the same full reload, because one request feeds all three lists.
        usedFragment.onRefreshListener = {
            loadAllCoupons()
        }
        expiredFragment.onRefreshListener = {
            loadAllCoupons()
        }
        inusedFragment.onRefreshListener = {
            loadAllCoupons()
        }

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state; the others stay started.
        binding.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {

            override fun getCount(): Int = tabTitles.size

            override fun getItem(position: Int): androidx.fragment.app.Fragment =
                when (position) {
                    0 -> usedFragment
                    1 -> expiredFragment
                    2 -> inusedFragment
                    else -> usedFragment
                }

            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
        }

        // The tab strip reads its page count and titles from the pager adapter, so it is bound
        // after the adapter is set.
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    /**
     * Does nothing when there is no user id. On error it only logs and shows a toast, leaving the
     * lists as they were.
     */
    private fun loadAllCoupons() {
        val uid = UserDataManager.getUserId() ?: return
        val params = mapOf("uid" to uid)

        RxManager.getMethod()
            ?.getUserCouponList(params)
            ?.request(
                onError = { error ->
                    LogUtils.e("loadAllCoupons - 获取优惠券列表失败: $error")
                    Toaster.show(error)
                },
                onSuccess = { data: List<CouponItem>, _ ->
                    LogUtils.d("loadAllCoupons - total: ${data.size}")
                    val used = data.filter { it.status == "USED" }
                    val expired = data.filter { it.status == "OVERDUE" }
                    val inused = data.filter { it.status == "INUSED" }
                    LogUtils.d("loadAllCoupons - used: ${used.size}, expired: ${expired.size}, inused: ${inused.size}")
                    usedFragment.setData(used)
                    expiredFragment.setData(expired)
                    inusedFragment.setData(inused)
                }
            )
    }

    override fun getViewBinding(): ActivityCouponHistoryBinding {
        return ActivityCouponHistoryBinding.inflate(layoutInflater)
    }
}
