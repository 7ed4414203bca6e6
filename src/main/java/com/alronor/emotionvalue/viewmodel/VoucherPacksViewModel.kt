/*
 * Holds voucher pack data for one shop: the packs on sale, the packs the user has bought, and the
 * payment URL for a purchase. Every request first needs a network method and a user ID, and does
 * nothing if either is null. Buying is a chain: buyVoucher creates an order,
 * onExchangeVoucherResult passes its ID to payForVoucher, and onReceiveVoucherResult posts the
 * returned URL to payUrl. The shop ID sent with every request comes from initialize.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.bean.quota.MyVoucherItem
import com.alronor.emotionvalue.bean.quota.VoucherPackItem
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request

class VoucherPacksViewModel : ViewModel() {

    // ===== 券包列表 =====
    private val _voucherList = MutableLiveData<List<VoucherPackItem>>()
    val voucherList: LiveData<List<VoucherPackItem>> = _voucherList

    // ===== 我的券包列表 =====
    private val _myVoucherList = MutableLiveData<List<MyVoucherItem>>()
    val myVoucherList: LiveData<List<MyVoucherItem>> = _myVoucherList

    // ===== 购买结果 =====
    private val _buyResult = MutableLiveData<String>()
    val buyResult: LiveData<String> get() = _buyResult

    private val _payUrl = MutableLiveData<String>()
    val payUrl: LiveData<String> get() = _payUrl

    /**
     * Stays an empty string until initialize is called, and that empty value is then sent as
     * shopId in each request.
     */
    private var shopId: String = ""

    /** 传入店铺ID */
    fun initialize(shopId: String) {
        this.shopId = shopId
    }

    fun loadVoucherList() {
        val method = RxManager.method ?: return
        val uid = UserDataManager.userId ?: return
        method.findQuotaPacksList(
            mapOf(
                "uid" to uid,
                "shopId" to shopId
            )
        ).request(
            { data, msg -> onVoucherListResult(data, msg) },
            { error ->
                LogUtils.e("loadVoucherList 失败: $error")
                // On failure observers receive an empty list rather than keeping the previous
                // packs.
                _voucherList.value = emptyList()
            }
        )
    }

    fun onVoucherListResult(data: List<VoucherPackItem>, msg: String) {
        _voucherList.value = data
        LogUtils.d("loadVoucherList 成功: ${data.size}条, msg=$msg")
    }

    fun buyVoucher(item: VoucherPackItem) {
        val method = RxManager.method ?: return
        val uid = UserDataManager.userId ?: return
        // A pack with no code is sent with an empty code string. Failures in this step and in the
        // payment step only log and show a toast, and nothing is posted.
        method.buyQuotaPacks(
            mapOf(
                "uid" to uid,
                "code" to (item.code ?: ""),
                "shopId" to shopId
            )
        ).request(
            { orderId, msg -> onExchangeVoucherResult(orderId, msg) },
            { error ->
                LogUtils.e("buyVoucher 失败: $error")
                Toaster.show(error)
            }
        )
    }

    /**
     * A successful order step immediately starts payment for the returned order ID.
     */
    fun onExchangeVoucherResult(orderId: String, msg: String) {
        LogUtils.d("buyVoucher 成功, orderId: $orderId")
        payForVoucher(orderId)
    }

    fun payForVoucher(orderId: String) {
        val method = RxManager.method ?: return
        val uid = UserDataManager.userId ?: return
        method.buyQuotaPacksPay(
            mapOf(
                "uid" to uid,
                "orderId" to orderId,
                "channelId" to "001",
                "payPlatform" to "APP"
            )
        ).request(
            { paymentUrl, msg -> onReceiveVoucherResult(paymentUrl, msg) },
            { error ->
                LogUtils.e("payForVoucher 失败: $error")
                Toaster.show(error)
            }
        )
    }

    fun onReceiveVoucherResult(paymentUrl: String, msg: String) {
        LogUtils.d("payForVoucher 成功, url: $paymentUrl")
        _payUrl.value = paymentUrl
    }

    fun loadMyVoucherList() {
        val method = RxManager.method ?: return
        val uid = UserDataManager.userId ?: return
        method.getPacksOrderList(
            mapOf(
                "uid" to uid,
                "shopId" to shopId
            )
        ).request(
            { data, msg -> onPackListResult(data, msg) },
            { error ->
                LogUtils.e("loadMyVoucherList 失败: $error")
                // As with the pack list, a failed load posts an empty list instead of leaving
                // earlier data in place.
                _myVoucherList.value = emptyList()
            }
        )
    }

    fun onPackListResult(data: List<MyVoucherItem>, msg: String) {
        _myVoucherList.value = data
    }

}
