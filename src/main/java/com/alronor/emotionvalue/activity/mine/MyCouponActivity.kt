/*
 * Shows the current user's unused coupons, merged into one row per coupon code, with
 * pull-to-refresh and a right action bar entry to the history page. loadCouponList is the single
 * loader for the first load and every refresh: it needs a user id, requests coupons with status
 * UNUSED, then groups them in the order the codes first appear. The use button on a row acts on
 * that group's first coupon and opens quota management only if its status is still UNUSED.
 */
package com.alronor.emotionvalue.activity.mine

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.mine.MyCouponAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.coupon.CouponGroup
import com.alronor.emotionvalue.bean.coupon.CouponItem
import com.alronor.emotionvalue.databinding.ActivityMyCouponBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.base.RefreshColorConfig

class MyCouponActivity : BaseActionbarActivity<ActivityMyCouponBinding>() {

    private lateinit var adapter: MyCouponAdapter

    override fun getViewBinding(): ActivityMyCouponBinding {
        return ActivityMyCouponBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initActionbar("我的优惠券")
        setMenuRightText("历史优惠券")

        adapter = MyCouponAdapter(baseContext)
        binding.rvCoupon.layoutManager = LinearLayoutManager(this)
        binding.rvCoupon.adapter = adapter

        // 设置空列表占位视图
        AdapterUtils.setEmptyViewListLayout(this, adapter, 1, R.string.no_coupon_1)

        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btnUse) {
                // Each row is a CouponGroup built in loadCouponList; only its first coupon is
                // checked, since coupons in a group share a code.
                val coupons = (adapter.getData()[position] as CouponGroup).coupons
                // An empty coupons list gives null, which useCoupon turns into the used-or-expired
                // toast.
                useCoupon(coupons.firstOrNull())
            }
        }

        // 设置刷新控件颜色
        RefreshColorConfig.setDefaultColors(binding.swipeRefresh)
    }

    override fun initData() {
        loadCouponList()
    }

    override fun initEvent() {
        binding.swipeRefresh.setOnRefreshListener { this.loadCouponList() }
    }

    override fun onActionbarRightClick() {
        CouponHistoryActivity.open(this)
    }

    private fun loadCouponList() {
        // Without a user id no request is made, so the spinner is stopped here.
        val userId = UserDataManager.getUserId() ?: run {
            binding.swipeRefresh.isRefreshing = false
            return
        }

        val params = mapOf("status" to "UNUSED", "uid" to userId)

        RxManager.method?.getUserCouponList(params)?.request(
            { data, _ ->
                binding.swipeRefresh.isRefreshing = false
                LogUtils.d("loadCouponList - count: ${data.size}")

                // 按优惠券 code 分组，跳过没有 code 的优惠券
                val grouped = LinkedHashMap<String, CouponGroup>()
                for (item in data) {
                    // Coupons with a null code are dropped and never show up in any row.
                    val code = item.code ?: continue
                    if (!grouped.containsKey(code)) {
                        grouped[code] = CouponGroup(code, mutableListOf(), 0, true)
                    }
                    grouped[code]?.coupons?.add(item)
                    // count is kept equal to the size of coupons, one added per coupon.
                    grouped[code]?.count = (grouped[code]?.count ?: 0) + 1
                }
                val list = ArrayList<CouponGroup>()
                list.addAll(grouped.values)
                adapter.setNewData(list.toMutableList())
            },
            { errorMsg ->
                binding.swipeRefresh.isRefreshing = false
                LogUtils.e("loadCouponList - 获取优惠券列表失败: $errorMsg")
                Toaster.show(errorMsg)
            }
        )
    }

    /**
     * 使用优惠券：跳转到额度管理页
     */
    private fun useCoupon(couponItem: CouponItem?) {
        // Putting the literal first keeps a null status from throwing; it just fails the check.
        if (couponItem != null && "UNUSED" == couponItem.status) {
            val intent = Intent(this, QuotaManagementActivity::class.java)
            startActivity(intent)
        } else {
            Toaster.show("当前优惠券已使用或已过期！")
        }
    }

    /**
     * open starts the screen from any Context with no extras.
     */
    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, MyCouponActivity::class.java))
        }
    }
}
