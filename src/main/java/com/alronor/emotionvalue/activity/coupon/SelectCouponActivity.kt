/*
 * Lets the user pick one coupon for a payment and returns its useNum and discount amount to the
 * caller. The shop id, amount, pay type and any earlier selection arrive as intent extras and are
 * read in initView, which also wires the list. initData then fetches coupons, which are grouped by
 * code into usable and unusable groups and shown with the usable ones first. Once the list is
 * shown, the earlier selection is applied again. Tapping a usable group toggles its first coupon,
 * and the confirm button sends that coupon back as the activity result.
 */
package com.alronor.emotionvalue.activity.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.coupon.CouponSelectAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.coupon.CouponGroup
import com.alronor.emotionvalue.bean.coupon.CouponItem
import com.alronor.emotionvalue.bean.coupon.CouponListByPayStaResponse
import com.alronor.emotionvalue.bean.coupon.CouponPayStaRequest
import com.alronor.emotionvalue.databinding.ActivitySelectCouponBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.utils.common.AdapterUtils

class SelectCouponActivity :
    BaseActionbarActivity<ActivitySelectCouponBinding>() {

    companion object {
        private const val EXTRA_SHOP_ID = "shopId"
        private const val EXTRA_PAY_MONEY = "payMoney"
        private const val EXTRA_SELECTED_USE_NUM = "selectedUseNum"
        private const val PAY_TYPE = "payType"
        const val RESULT_COUPON = "selectedCoupon"
        const val REQUEST_CODE = 10001

        /**
         * The result comes back through the launcher when one is given. Otherwise an Activity
         * context gets startActivityForResult with REQUEST_CODE. Any other context only gets
         * startActivity, so no result comes back to the caller.
         */
        fun open(
            context: Context,
            shopId: String,
            payMoney: Double,
            selectedUseNum: String? = null,
            payType: String? = null,
            activityResultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, SelectCouponActivity::class.java).apply {
                putExtra(EXTRA_SHOP_ID, shopId)
                putExtra(EXTRA_PAY_MONEY, payMoney)
                putExtra(EXTRA_SELECTED_USE_NUM, selectedUseNum)
                putExtra(PAY_TYPE, payType)
            }
            // 用 ActivityResultLauncher 回调得到结果
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent)
            } else if (context is Activity) {
                context.startActivityForResult(intent, REQUEST_CODE)
            } else {
                context.startActivity(intent)
            }
        }
    }

    private val groupedCouponList = arrayListOf<CouponGroup>()
    private val groupedNoCouponList = arrayListOf<CouponGroup>()
    private lateinit var adapter: CouponSelectAdapter
    /**
     * Kept in step with adapter.selectedUseNum: both are set together on tap and in
     * applyInitialSelection, but confirmSelect reads only this field.
     */
    private var selectedCoupon = null as CouponItem?
    private var shopId = ""
    private var payMoney = 0.0

    // 上一页传来的 selectedUseNum
    private var selectedUseNumFromPrev: String? = null

    // 支付方式
    private var payType: String? = null

    override fun initView() {
        initActionbar("选择优惠券")

        shopId = intent.getStringExtra(EXTRA_SHOP_ID) ?: ""
        payMoney = intent.getDoubleExtra(EXTRA_PAY_MONEY, 0.0)
        selectedUseNumFromPrev = intent.getStringExtra(EXTRA_SELECTED_USE_NUM)
        payType = intent.getStringExtra(PAY_TYPE)

        adapter = CouponSelectAdapter(baseContext)
        binding.rvCouponList.apply {
            layoutManager = LinearLayoutManager(this@SelectCouponActivity)
            adapter = this@SelectCouponActivity.adapter
        }.also {
            AdapterUtils.setEmptyViewListLayout(this@SelectCouponActivity, adapter, 1, R.string.no_coupon)
        }

        adapter.setOnItemClickListener { _, _, position ->
            val group = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            // Groups built from the unusable list have isCanUse false and stop here, so only
            // groups from canList can become selected.
            if (!group.isCanUse) {
                Toaster.show("当前优惠券已使用或已过期！")
                return@setOnItemClickListener
            }
            // A group stands for every coupon that shares one code. Only its first coupon is ever
            // selected or returned.
            val coupon = group.coupons?.firstOrNull() ?: return@setOnItemClickListener
            // Tapping the group that is already selected clears the selection. For example, with
            // selectedUseNum "A1", tapping the group whose first coupon is A1 sets both values to
            // null.
            if (adapter.selectedUseNum == coupon.useNum) {
                selectedCoupon = null
                adapter.selectedUseNum = null
            } else {
                selectedCoupon = coupon
                adapter.selectedUseNum = coupon.useNum
            }
        }
    }

    /**
     * Works only once groupedCouponList is filled, which is why it is called from the load success
     * callback. Only usable groups are searched. A match anywhere in a group selects that group's
     * first coupon, so an earlier pick that was a group's second coupon comes back as a different
     * useNum.
     */
    private fun applyInitialSelection() {
        val selectedUseNum = selectedUseNumFromPrev
        if (!selectedUseNum.isNullOrBlank()) {
            // 选中包含上次优惠券的分组中的第一张
            for (group in groupedCouponList) {
                if (group.coupons?.any { it.useNum == selectedUseNum } == true) {
                    val coupon = group.coupons?.firstOrNull() ?: return
                    selectedCoupon = coupon
                    adapter.selectedUseNum = coupon.useNum
                    break
                }
            }
        }
    }

    override fun initData() {
        loadCouponList()
    }

    override fun initEvent() {
        binding.btnConfirm.setOnClickListener {
            confirmSelect()
        }
    }

    /**
     * A selection is required. The result holds useNum under RESULT_COUPON and discountAmount
     * under "discount_amount".
     */
    private fun confirmSelect() {
        if (selectedCoupon == null) {
            Toaster.show("请选择优惠券")
            return
        }
        val intent = Intent().apply {
            putExtra(RESULT_COUPON, selectedCoupon?.useNum)
            putExtra(
                "discount_amount",
                selectedCoupon?.discountAmount
            )
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * linkedMapOf keeps codes in first-seen order, and items with a null code are dropped. For
     * example, usable codes [X, Y, X] give group X with two coupons and count 2, then group Y with
     * count 1. A code found in both lists yields one usable and one unusable group. Both lists are
     * cleared before refilling, so repeated loads do not pile up groups.
     */
    private fun groupCouponsByCode(canUseList: List<CouponItem>, cantUseList: List<CouponItem>) {
        val canUseMap = linkedMapOf<String, CouponGroup>()
        val cantUseMap = linkedMapOf<String, CouponGroup>()
        canUseList.forEach { item ->
            val code = item.code ?: return@forEach
            if (!canUseMap.containsKey(code)) {
                canUseMap[code] = CouponGroup(code, isCanUse = true)
            }
            canUseMap[code]?.coupons?.add(item)
            canUseMap[code]?.count = (canUseMap[code]?.count ?: 0) + 1
        }
        cantUseList.forEach { item ->
            val code = item.code ?: return@forEach
            if (!cantUseMap.containsKey(code)) {
                cantUseMap[code] = CouponGroup(code, isCanUse = false)
            }
            cantUseMap[code]?.coupons?.add(item)
            cantUseMap[code]?.count = (cantUseMap[code]?.count ?: 0) + 1
        }
        groupedCouponList.clear()
        groupedCouponList.addAll(canUseMap.values)
        groupedNoCouponList.clear()
        groupedNoCouponList.addAll(cantUseMap.values)
    }

    private fun loadCouponList() {
        // With no user id, or with a null RxManager.method, no request is made and the list is
        // never filled.
        val userId = UserDataManager.userId ?: return
        RxManager.method
            ?.getUserCouponListByPaySta(
                CouponPayStaRequest(shopId, payMoney, userId, payType)
            )
            ?.requestWithLoading(
                { _: Boolean -> },
                { data: CouponListByPayStaResponse, _: String ->
                    groupCouponsByCode(
                        data.canList ?: emptyList(),
                        data.noCanList ?: emptyList()
                    )
                    // A new list joins both group lists so the adapter does not share the fields
                    // that groupCouponsByCode clears.
                    val allDisplay = arrayListOf<CouponGroup>().apply {
                        addAll(groupedCouponList)
                        addAll(groupedNoCouponList)
                    }
                    adapter.setNewData(allDisplay)
                    applyInitialSelection()
                    // The confirm button is hidden when no usable group exists, since nothing
                    // could be selected.
                    binding.btnConfirm.visibility =
                        if (groupedCouponList.isEmpty()) View.GONE else View.VISIBLE
                },
                { error: String -> Toaster.show(error) }
            )
    }

    override fun getViewBinding() = ActivitySelectCouponBinding.inflate(layoutInflater)
}
