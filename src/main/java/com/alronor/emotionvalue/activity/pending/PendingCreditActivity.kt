/*
 * Shows the repayment plan of one pending credit order for a shop and drives repayment of it.
 * initData loads the bill, pay channels and shop list through PendingCreditViewModel. The bill
 * callback keeps one matched order in orderList, turns its stages into RepaymentRecord rows for
 * the adapter, fills the top card and reloads coupons. Pressing pay refreshes coupons for the
 * current amount, then opens PaymentMethodPopup2, whose callbacks route to the "hlb" verify-code
 * flow, "antPay" stage selection, friend pay, or PaymentManager.startPayment. Fields such as
 * shopId, orderId, selectedCoupon, selectedBankCardNo and bankPaySerialId are shared by all these
 * callbacks, and switching shop resets them before reloading.
 */
package com.alronor.emotionvalue.activity.pending

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.ChatActivity
import com.alronor.emotionvalue.activity.coupon.SelectCouponActivity
import com.alronor.emotionvalue.activity.order.OrderDetailActivity
import com.alronor.emotionvalue.adapter.bill.RepaymentRecordAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.bill.RepaymentRecord
import com.alronor.emotionvalue.bean.coupon.CouponItem
import com.alronor.emotionvalue.bean.coupon.CouponPayStaRequest
import com.alronor.emotionvalue.bean.payment.BankCardItem
import com.alronor.emotionvalue.bean.payment.PayChannelItem
import com.alronor.emotionvalue.bean.pending.AntPayStageItem
import com.alronor.emotionvalue.bean.pending.PendingCreditResponse
import com.alronor.emotionvalue.bean.pending.PendingOrderItem
import com.alronor.emotionvalue.bean.pending.ShopCreditItem
import com.alronor.emotionvalue.bean.pending.StageItem
import com.alronor.emotionvalue.databinding.ActivityPendingCreditBinding
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.manager.PaymentManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.popup.AntPayStagePopup
import com.alronor.emotionvalue.popup.BankCardVerifyPopup
import com.alronor.emotionvalue.popup.PaymentMethodPopup2
import com.alronor.emotionvalue.popup.ShopListPopup
import com.alronor.emotionvalue.viewmodel.PendingCreditViewModel
import com.alronor.emotionvalue.webview.WebViewActivity

class PendingCreditActivity : BaseActionbarActivity<ActivityPendingCreditBinding>() {

    /**
     * Assigned in initView; any load callback that runs before initView would throw on this
     * lateinit.
     */
    private lateinit var recordAdapter: RepaymentRecordAdapter
    private val recordList = ArrayList<RepaymentRecord>()
    /**
     * Holds at most one order, the one matched in loadPendingOrders; getCurrentOrder reads its
     * first element, so an empty list means there is no order to pay.
     */
    private val orderList = ArrayList<PendingOrderItem>()

    /**
     * Empty until initView reads the extra; while empty, loadBankCardList clears the card list
     * instead of calling the view model.
     */
    private var shopId: String = ""
    /**
     * Null when the screen was opened without an order number or after switchToShop;
     * loadPendingOrders then shows the shop's first order, and the antPay flow refuses to start.
     */
    private var orderId: String? = null
    private var fromPush: Boolean = false
    private var shopLogo: String = ""
    private var agentId: String = ""
    private val shopList = ArrayList<ShopCreditItem>()
    /**
     * Filled with the first coupon by autoSelectDefaultCoupon or rebuilt by onActivityResult; its
     * useNum is sent with every payment and friend-pay request.
     */
    private var selectedCoupon: CouponItem? = null
    private val payChannels = ArrayList<PayChannelItem>()
    private val couponList = ArrayList<CouponItem>()
    private val bankCardList = ArrayList<BankCardItem>()
    private var selectedBankCardNo: String? = null
    /**
     * Serial returned when a bank-card verify code is requested; confirmBankCardPayment sends it
     * and every outcome there clears it, so each confirmation needs a fresh code.
     */
    private var bankPaySerialId: String? = null
    /**
     * Set before leaving the app for an external payment page; onResume consumes it once to reload
     * the bill and bank cards.
     */
    private var shouldRefreshOnResume = false
    /**
     * Makes the push-opened empty-bill redirect happen only once, even if the bill is loaded
     * again.
     */
    private var hasHandledPushEmptyBill = false
    private val viewModel: PendingCreditViewModel by lazy {
        ViewModelProvider(this).get(PendingCreditViewModel::class.java)
    }

    /**
     * Kept after dismissal because the popup is built with isDestroyOnDismiss(false);
     * getCurrentOrderAmount reads its input while it is showing, and onDestroy releases it.
     */
    private var popup: PaymentMethodPopup2? = null

    // 爱扣宝相关变量
    private val antPayStageList = ArrayList<AntPayStageItem>()
    /**
     * Copied from the matched order on each bill load; handlePayment checks it before loading
     * antPay stages.
     */
    private var isAntPayAvailable = false
    /**
     * Tracks the open verify popup so a resend does not stack a second one and the confirm
     * callbacks can dismiss it.
     */
    private var currentBankVerifyPopup: BankCardVerifyPopup? = null

    // 初始化视图，设置适配器
    override fun initView() {
        initActionbar("还款计划")
        actionbar_root?.let {
            setImmersionBarColor(this, it, R.color.theme_color)
            it.setBackgroundResource(R.color.theme_color)
        }
        actionbar_back_rl?.let { it.setBackgroundColor(resources.getColor(android.R.color.transparent)) }
        actionbar_back_img?.let { it.setImageResource(R.drawable.ic_back_white) }
        actionbar_title?.let { it.setTextColor(resources.getColor(R.color.white)) }
        findViewById<View>(R.id.actionbar_view_line)?.visibility = View.GONE
        // 获取传入参数
        shopId = intent.getStringExtra(EXTRA_SHOP_ID) ?: ""
        // May be absent, because open() only puts the order number when it is non-empty.
        orderId = intent.getStringExtra(EXTRA_ORDER_ID)
        fromPush = intent.getBooleanExtra(EXTRA_FROM_PUSH, false)

        // 设置 RecyclerView
        recordAdapter = RepaymentRecordAdapter()
        binding.rvOrderList.layoutManager = LinearLayoutManager(this)
        binding.rvOrderList.adapter = recordAdapter
    }
    
    // 初始化点击事件监听器，包括切换店铺、去支付和联系客服的按钮事件
    override fun initEvent() {
        binding.tvSwitchShop.setOnClickListener {
            showShopListPopup()
        }
        binding.btnPay.setOnClickListener {
            handlePay()
        }
        binding.btnCustomerService.setOnClickListener {
            // agentId is filled only from a valid bill response, so the button does nothing until
            // one has arrived.
            if (agentId.isEmpty()) return@setOnClickListener
            openCustomerService()
        }
    }

    // 初始化数据，加载待还金额列表、支付渠道列表和店铺列表
    override fun initData() {
        // The three requests run independently and their callbacks may arrive in any order; the
        // bill callback starts its own coupon reload once the order is known.
        loadPendingOrders()
        loadPayChannelList()
        loadShopList()
    }

    /**
     * Fetches the bill for orderId and shopId; a valid bill fills the screen, while an empty one
     * closes it.
     */
    private fun loadPendingOrders() {
        viewModel.loadPendingCredit(
            orderId,
            shopId,
            { response ->
                if (response == null) {
                    // A null response on a push-opened screen redirects once via
                    // navigateToOrderDetailWhenBillCleared; in any other case a null response is
                    // ignored and the screen stays as it was.
                    if (fromPush && !hasHandledPushEmptyBill) {
                        hasHandledPushEmptyBill = true
                        navigateToOrderDetailWhenBillCleared()
                    }
                    return@loadPendingCredit
                }
                // Valid means a non-empty order list and a positive shop amount, as checked by
                // hasValidPendingOrders.
                if (hasValidPendingOrders(response)) {
                    binding.tvShopName.text = response.shopName ?: ""
                    shopLogo = response.shopLogo ?: ""
                    agentId = response.agentId ?: ""
                    ImageLoaderUtil.getInstance().loadCircleImage(binding.ivShopLogo, shopLogo)
                    val orders = response.userOrderResps ?: emptyList()
                    // 只展示与传入订单号匹配的订单；未传订单号时（切换店铺）展示该店铺的第一笔订单
                    val targetOrderId = orderId?.trim().orEmpty()
                    // Example: orderId " A1 " trims to "A1" and must equal an orderNo exactly;
                    // with no match, orderList stays empty and the top card shows 0.00.
                    val matchedOrder = if (targetOrderId.isNotEmpty()) {
                        orders.firstOrNull { (it.orderNo ?: "") == targetOrderId }
                    } else {
                        orders.firstOrNull()
                    }
                    orderList.clear()
                    if (matchedOrder != null) {
                        orderList.add(matchedOrder)
                    }
                    recordList.clear()
                    // isFirst and isLast come from the index: three stages give (true,false),
                    // (false,false), (false,true), and a single stage gets true for both.
                    orderList.firstOrNull()?.stagesResps?.let { stages ->
                        stages.forEachIndexed { index, stage ->
                            recordList.add(convertStageToRecord(stage, index == 0, index == stages.size - 1))
                        }
                    }
                    recordAdapter.setNewData(recordList)
                    updateTopCardDisplay(matchedOrder)
                    // Runs after orderList is filled, because the default payMoney comes from
                    // getCurrentOrderAmount, which reads the new order's suggestedRepayAmount.
                    loadCouponList()
                    isAntPayAvailable = matchedOrder?.isAntPayAvailable ?: false
                } else {
                    // No pending amount is left: open the order detail when an order number is
                    // known, then return RESULT_OK and close.
                    orderId?.let { OrderDetailActivity.open(this, it, true) }
                    setResult(RESULT_OK)
                    finish()
                }
            },
            { error ->
                Toaster.show(error)
            }
        )
    }
    
    private fun loadPayChannelList() {
        viewModel.loadPayChannelList(
            orderId,
            { data ->
                payChannels.clear()
                payChannels.addAll(data)
            },
            {
                // On failure the list is emptied, so showPaymentMethodPopup later refuses with its
                // "no payment method" toast.
                payChannels.clear()
            }
        )
    }

    private fun loadShopList() {
        viewModel.loadShopList(
            { data ->
                shopList.clear()
                shopList.addAll(data)
                // The switch button is shown only for two or more shops, e.g. 3 shops give "切换
                // (3)"; with 0 or 1 shop, or on failure, it is hidden.
                if (shopList.size > 1) {
                    binding.tvSwitchShop.text = "切换 (${shopList.size})"
                } else {
                    binding.tvSwitchShop.visibility = View.GONE
                }
            },
            {
                binding.tvSwitchShop.visibility = View.GONE
            }
        )
    }

    private fun showShopListPopup() {
        if (shopList.isEmpty()) {
            Toaster.show("暂无其他店铺")
            return
        }
        XPopup.Builder(this)
            .asCustom(ShopListPopup(this, shopList) { selectedShop -> switchToShop(selectedShop) })
            .show()
    }

    // 切换店铺
    private fun switchToShop(shop: ShopCreditItem) {
        val newShopId = shop.shopId.orEmpty()
        if (newShopId.isEmpty()) {
            Toaster.show("店铺信息错误")
            return
        }
        // Choosing the shop already shown does nothing and keeps its current state.
        if (newShopId == shopId) return
        
        // 检查是否有待还金额
        val repayment = shop.totalRepayment?.toDoubleOrNull() ?: 0.0
        if (repayment <= 0.0) {
            Toaster.show("该店铺无待还款金额")
            return
        }
        
        // All per-shop state is cleared before reloading, so a coupon, card or serial from the old
        // shop is never sent with the new shop's payment. With orderId null, loadPendingOrders
        // asks for the new shop's bill and shows its first order.
        shopId = newShopId
        orderId = null
        selectedCoupon = null
        couponList.clear()
        selectedBankCardNo = null
        bankPaySerialId = null
        
        loadPendingOrders()
        loadPayChannelList()
        loadBankCardList()
        loadCouponList()
    }

    // 将分期信息转换为还款记录
    private fun convertStageToRecord(stage: StageItem, isFirst: Boolean, isLast: Boolean): RepaymentRecord {
        // Maps the server status to the adapter's type: "2" or "3" give 2, "4" gives 3, "8" gives
        // 4, "9" gives 1, and null or any other value gives 0.
        val statusType = when (stage.status) {
            "2", "3" -> 2
            "4" -> 3
            "8" -> 4
            "9" -> 1
            else -> 0
        }
        val period = stage.currentPeriods?.toString() ?: "1"
        var payTime = stage.payTime ?: ""
        // Keeps only the first 10 characters of longer timestamps; shorter values pass through
        // whole.
        if (payTime.length >= 10) {
            payTime = payTime.substring(0, 10)
        }
        val periodAmount = "¥ " + (stage.currentPeriodsRentContent ?: "0.00")
        // The text field is parsed first, then the numeric field, then 0.0 is used; e.g. a content
        // of "12.5" is shown as "12.50".
        val netTotalAmount = stage.netTotalAmountContent?.toDoubleOrNull() ?: stage.netTotalAmount ?: 0.0
        val netTotalAmountText = String.format("%.2f", netTotalAmount)
        val payAmount = stage.payAmountContent?.toDoubleOrNull() ?: stage.payAmount ?: 0.0
        val payAmountText = String.format("%.2f", payAmount)
        val realPayTime = stage.realPayTime ?: ""
        // payStatus from the server wins; the fallback label covers only types 0 to 2, so types 3
        // and 4 get "" when payStatus is null.
        val statusText = stage.payStatus ?: when (statusType) {
            0 -> "待支付"
            1 -> "逾期待支付"
            2 -> "已支付"
            else -> ""
        }
        return RepaymentRecord(
            period,
            statusText,
            periodAmount,
            netTotalAmountText,
            payAmountText,
            realPayTime,
            "",
            payTime,
            statusType,
            statusText,
            isFirst,
            isLast
        )
    }

    /**
     * Fills the top card from the matched order; a null order shows 0.00 and hides the repay-date
     * line.
     */
    private fun updateTopCardDisplay(order: PendingOrderItem?) {
        if (order == null) {
            binding.tvTotalAmount.text = "0.00"
            binding.tvLatestRepayDate.visibility = View.GONE
            return
        }
        
        // 订单待还金额
        binding.tvTotalAmount.text = order.waitPayAmountOfProductContent ?: "0.00"
        
        // 最近应还款日
        val latestRepayDate = order.lastRepayTime.orEmpty().takeIf { it.isNotBlank() }
            ?.let { if (it.length >= 10) it.substring(0, 10) else it }
            ?: calculateLatestRepayDate(order.stagesResps)
        
        if (latestRepayDate.isNotEmpty()) {
            binding.tvLatestRepayDate.text = "最近还款日 $latestRepayDate"
            binding.tvLatestRepayDate.visibility = View.VISIBLE
        } else {
            binding.tvLatestRepayDate.visibility = View.GONE
        }
    }
    
    // 从分期列表中计算最近的还款日期
    private fun calculateLatestRepayDate(stages: List<StageItem>?): String {
        // Empty or null stages give "", which hides the date line in updateTopCardDisplay.
        if (stages.isNullOrEmpty()) return ""
        
        // 获取所有分期的还款时间，提取日期部分并排序
        val datesAtMonth = stages.mapNotNull { it.payTime }
            .filter { it.isNotEmpty() }
            .map { it.substring(0, minOf(10, it.length)) }
            .filter { it.isNotEmpty() }
            .sorted()
        
        // 如果日期列表不为空，取最后一个（最新的日期）
        return datesAtMonth.lastOrNull().orEmpty()
    }

    // 加载优惠券列表
    private fun loadCouponList(
        payMoney: Double = getCurrentOrderAmount(),
        onComplete: (() -> Unit)? = null
    ) {
        // A zero or negative amount clears the coupons without a request and still runs
        // onComplete, so handlePay opens the popup with no discount.
        if (payMoney <= 0.0) {
            couponList.clear()
            selectedCoupon = null
            onComplete?.invoke()
            return
        }

        // Without a user id the function returns before onComplete, so a pay press then opens no
        // popup.
        val userId = UserDataManager.getUserId() ?: return
        viewModel.loadCouponListByPaySta(
            CouponPayStaRequest(
                shopId = shopId,
                payMoney = payMoney,
                uid = userId,
                payType = "staPay"
            ),
            { data ->
                couponList.clear()
                couponList.addAll(data)
                // Replaces any coupon picked earlier in SelectCouponActivity with the first coupon
                // of the new list.
                autoSelectDefaultCoupon()
                onComplete?.invoke()
            },
            {
                couponList.clear()
                selectedCoupon = null
                onComplete?.invoke()
            }
        )
    }
    
    // 自动选择第一张优惠券，如果列表为空则清空选择
    private fun autoSelectDefaultCoupon() {
        // Picks the first coupon in the order the server returned.
        if (couponList.isEmpty()) {
            selectedCoupon = null
            return
        }
        selectedCoupon = couponList.first()
    }
    
    // 加载银行卡列表
    private fun loadBankCardList() {
        // Uses the shopId current at call time; switchToShop calls this after changing shopId.
        val currentShopId = this.shopId
        if (currentShopId.isEmpty()) {
            bankCardList.clear()
            return
        }
        
        viewModel.loadBankCardList(
            currentShopId,
            { data ->
                bankCardList.clear()
                bankCardList.addAll(data)
                // Every reload clears the chosen card, so handlePayment must receive a card number
                // again for the next "hlb" payment.
                selectedBankCardNo = null
                // Updates the payment popup only if one has been built; otherwise the list is
                // passed in when the popup is created.
                popup?.setBankCards(bankCardList)
            },
            { error ->
                bankCardList.clear()
                selectedBankCardNo = null
                Toaster.show("获取银行卡列表失败：$error")
            }
        )
    }
    
    // 添加银行卡
    fun handleAddBankCard() {
        // Only a success with a non-null URL opens the page; any other result shows the returned
        // message. Cards added there appear through the reload in onResume.
        PaymentManager.getAddBankCardUrl(shopId) { success, url, message ->
            if (success && url != null) {
                openAddBankCardUrl(url)
            } else {
                Toaster.show(message)
            }
        }
    }
    
    // 打开添加银行卡的 URL（使用 WebViewActivity）
    private fun openAddBankCardUrl(url: String) {
        WebViewActivity.open(this, url)
    }
    
    // 处理优惠券选择回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // Only SelectCouponActivity.REQUEST_CODE with RESULT_OK and data is handled. The coupon is rebuilt from
        // its number and discount alone; missing values become "" and "0.00".
        if (requestCode == SelectCouponActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            val couponNum = data.getStringExtra("selectedCoupon")
            val discountAmount = data.getStringExtra("discount_amount")

            val selected = CouponItem(
                useNum = couponNum ?: "",
                discountAmount = discountAmount ?: "0.00"
            )
            
            selectedCoupon = selected
            
            // 通知 Popup 更新优惠券显示
            popup?.updateCouponAmount(selected.discountAmount)
        }
    }

    private fun handlePay() {
        // Pay needs the matched order; with none, nothing is loaded.
        if (getCurrentOrder() == null) {
            Toaster.show("暂无待还款订单")
            return
        }
        val payMoney = getCurrentOrderAmount()
        // Coupons are refreshed for the current amount first, so the popup built in the callback
        // shows the fresh auto-selected discount.
        loadCouponList(payMoney) { showPaymentMethodPopup() }
    }

    // 显示支付方式选择popup
    private fun showPaymentMethodPopup() {
        // An empty channel list blocks the popup, whether the channel request failed or returned
        // no channels.
        if (payChannels.isEmpty()) {
            Toaster.show("暂无可支付方式，请联系客服")
            return
        }
        
        val currentOrderAmount = getCurrentOrderAmount()
        val order = getCurrentOrder()
        // The popup gets two amounts: the formatted amount to pay, e.g. suggestedRepayAmount "100"
        // becomes "100.00", and the order's wait-pay text as given, defaulting to "0.00".
        val orderPayAmount = order?.waitPayAmountOfProductContent ?: "0.00"
        val couponDiscountAmount = selectedCoupon?.discountAmount ?: "0.00"
        
        // A new popup replaces the field each time; isDestroyOnDismiss(false) keeps its input
        // readable after dismissal until onDestroy.
        popup = XPopup.Builder(this)
            .autoFocusEditText(false)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                PaymentMethodPopup2(
                    this,
                    shopId,
                    String.format("%.2f", currentOrderAmount),
                    orderPayAmount,
                    couponDiscountAmount,
                    payChannels,
                    bankCardList,
                    { payType, cardNo, payMoney -> handlePayment(payType, cardNo, payMoney) },
                    { handleAddBankCard() },
                    { goToFriendPay() },
                    { handleCouponClick() },
                    { newAmount -> handleAmountChanged(newAmount) }
                )
            )
            .show() as PaymentMethodPopup2
    }
    
    private fun getCurrentOrder(): PendingOrderItem? = orderList.firstOrNull()
    
    // 获取当前订单金额（popup显示时从popup获取，否则从订单获取）
    private fun getCurrentOrderAmount(): Double {
        // 优先从popup获取金额（用户可能修改了金额）
        if (popup != null && popup!!.isShow) {
            // While the popup shows, the typed amount wins; empty or non-numeric input counts as
            // 0.0.
            return popup?.getInputAmount()?.toString()?.toDoubleOrNull() ?: 0.0
        }
        // 否则从订单获取建议还款金额
        val suggestedAmount = getCurrentOrder()?.suggestedRepayAmount ?: "0.00"
        // Otherwise the order's suggestedRepayAmount is used; a missing order or non-numeric text
        // gives 0.0.
        return suggestedAmount.toDoubleOrNull() ?: 0.0
    }
    
    // 处理金额变化回调
    private fun handleAmountChanged(newAmount: String) {
        // Non-numeric input becomes 0.0, which makes loadCouponList clear the coupons without a
        // request.
        val amount = newAmount.toDoubleOrNull() ?: 0.0
        // 重新加载优惠券列表（根据新的还款金额）
        loadCouponList(payMoney = amount)
    }

    private fun goToFriendPay() {
        // Checks the amount rather than the order, so a typed amount of 0 is also rejected.
        if (getCurrentOrderAmount() <= 0.0) {
            Toaster.show("暂无待还款订单")
            return
        }
        friendPayHandler()
    }

    // 创建帮付记录并打开邀请页面
    private fun friendPayHandler() {
        // The order list has at most one number and is empty when there is no matched order;
        // couponNum is "" when no coupon is selected.
        val orderIds = getCurrentOrder()?.orderNo?.let { listOf(it) } ?: emptyList()
        val params = mapOf(
            "totalAmount" to String.format("%.2f", getCurrentOrderAmount()),
            "orderIds" to orderIds,
            "paymentMethod" to "ZFB",
            "shopId" to shopId,
            "couponNum" to (selectedCoupon?.useNum ?: "")
        )
        viewModel.friendPayRecord(
            params,
            { recordId ->
                if (!recordId.isNullOrEmpty()) {
                    FriendPayInviteActivity.open(this, recordId)
                } else {
                    Toaster.show("创建帮付记录失败")
                }
            },
            { error ->
                Toaster.show("创建帮付记录失败：$error")
            }
        )
    }

    // 打开优惠券选择页面
    private fun handleCouponClick() {
        if (getCurrentOrder() == null) {
            Toaster.show("暂无待还款订单")
            return
        }
        val currentOrderAmount = getCurrentOrderAmount()
        // A zero or negative amount is passed as 0.001 instead of the actual value.
        SelectCouponActivity.open(
            this,
            shopId,
            if (currentOrderAmount <= 0.0) 0.001 else currentOrderAmount,
            selectedCoupon?.useNum,
            "staPay"
        )
    }
    
    // 处理其他支付方式的回调类
    private class PaymentResultCallback(private val activity: PendingCreditActivity) : PaymentManager.PaymentCallback {
        override fun onPaymentSuccess(payType: String, result: String) {
            // For "syt" the result is treated as a URI and opened with ACTION_VIEW; no success is
            // shown, and the bill is reloaded when the user returns through onResume.
            if (payType == "syt") {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(result))
                activity.startActivity(intent)
                activity.shouldRefreshOnResume = true
                return
            }
            Toaster.show("支付成功")
            activity.handlePaymentSuccess()
        }

        override fun onPaymentFailed(payType: String, error: String) {
            activity.resetSelectedCouponAfterPaymentAttempt()
            Toaster.show("支付失败：$error")
        }

        override fun onPaymentCancelled(payType: String) {
            activity.resetSelectedCouponAfterPaymentAttempt()
            Toaster.show("支付已取消")
        }
    }

    // 处理支付
    private fun handlePayment(payType: String, cardNo: String?, payMoney: String? = null) {
        val currentOrder = getCurrentOrder()
        val orderIds = currentOrder?.orderNo?.let { listOf(it) } ?: emptyList()
        // The popup's amount string wins; null or non-numeric text falls back to
        // getCurrentOrderAmount.
        val amount = payMoney?.toDoubleOrNull() ?: getCurrentOrderAmount()
        
        // 处理银行卡支付
        if (payType == "hlb") {
            if (cardNo.isNullOrEmpty()) {
                Toaster.show("请选择银行卡")
                return
            }
            
            // 保存选择的银行卡号
            selectedBankCardNo = cardNo
            
            // 获取验证码
            getBankCardVerifyCode(orderIds, amount)
            return
        }
        
        // 处理爱扣宝支付
        if (payType == "antPay") {
            if (isAntPayAvailable) {
                showAntPayStagePopup()
            } else {
                Toaster.show("当前账单不可以使用蚂蚁链支付")
            }
            return
        }
        
        // 处理其他支付方式
        shouldRefreshOnResume = true
        PaymentManager.startPayment(
            this,
            payType,
            orderIds,
            amount,
            shopId,
            selectedCoupon?.useNum.orEmpty(),
            PaymentResultCallback(this)
        )
    }
    
    // 获取银行卡支付验证码
    private fun getBankCardVerifyCode(orderIds: List<String>, payMoney: Double) {
        // Without an order number no code is requested; this happens when no order was matched.
        if (orderIds.isEmpty()) {
            Toaster.show("订单信息错误")
            return
        }
        
        val cardNo = selectedBankCardNo.orEmpty()
        val couponNum = selectedCoupon?.useNum.orEmpty()
        
        PaymentManager.getBankCardVerifyCode(
            orderIds,
            payMoney,
            shopId,
            cardNo,
            couponNum
        ) { success, serialId, message ->
            if (success && serialId != null) {
                bankPaySerialId = serialId
                showBankCardVerifyPopup(orderIds)
                Toaster.show(message)
            } else {
                bankPaySerialId = null
                Toaster.show(message)
            }
        }
    }
    
    private fun showBankCardVerifyPopup(orderIds: List<String>) {
        // A resend from the open popup calls getBankCardVerifyCode again, and this guard keeps
        // that success from opening a second popup.
        if (currentBankVerifyPopup?.isShow == true) return

        currentBankVerifyPopup = BankCardVerifyPopup(
            this,
            { getBankCardVerifyCode(orderIds, getCurrentOrderAmount()) },
            { verifyCode -> confirmBankCardPayment(orderIds, verifyCode) }
        )
        XPopup.Builder(this).asCustom(currentBankVerifyPopup).show()
    }
    
    // 确认银行卡支付
    private fun confirmBankCardPayment(orderIds: List<String>, verifyCode: String) {
        // A null serial is sent as ""; every outcome below clears the serial and closes the verify
        // popup, so a retry starts with a new code request.
        val orderSerialNo = bankPaySerialId
        PaymentManager.confirmBankCardPayment(
            orderSerialNo.orEmpty(),
            verifyCode,
            orderIds,
            object : PaymentManager.PaymentCallback {
                override fun onPaymentSuccess(payType: String, result: String) {
                    Toaster.show("支付成功")
                    bankPaySerialId = null
                    currentBankVerifyPopup?.dismiss()
                    currentBankVerifyPopup = null
                    handlePaymentSuccess()
                }
                
                override fun onPaymentFailed(payType: String, error: String) {
                    resetSelectedCouponAfterPaymentAttempt()
                    Toaster.show("支付失败：$error")
                    bankPaySerialId = null
                    currentBankVerifyPopup?.dismiss()
                    currentBankVerifyPopup = null
                }
                
                override fun onPaymentCancelled(payType: String) {
                    resetSelectedCouponAfterPaymentAttempt()
                    Toaster.show("支付已取消")
                    bankPaySerialId = null
                    currentBankVerifyPopup?.dismiss()
                    currentBankVerifyPopup = null
                }
            }
        )
    }

    private fun hasValidPendingOrders(response: PendingCreditResponse?): Boolean {
        // Example: a non-empty order list with a shop amount of "15" gives true, while "0.00",
        // null or non-numeric text counts as 0.0 and gives false.
        return !response?.userOrderResps.isNullOrEmpty() &&
            !((response?.waitPayAmountOfShopContent?.toDoubleOrNull() ?: 0.0) <= 0.0)
    }

    private fun resetSelectedCouponAfterPaymentAttempt() {
    }

    // 支付成功后的处理
    private fun handlePaymentSuccess() {
        resetSelectedCouponAfterPaymentAttempt()
        // Checks the bill first: if an amount is still due, loadPendingOrders requests it again
        // and cards and coupons are reloaded; otherwise the order detail opens and the screen
        // finishes with RESULT_OK.
        viewModel.loadPendingCredit(
            orderId,
            shopId,
            {
                if (hasValidPendingOrders(it)) {
                    loadPendingOrders()
                    loadBankCardList()
                    loadCouponList()
                } else {
                    orderId?.let { id -> OrderDetailActivity.open(this, id, true) }
                    setResult(RESULT_OK)
                    finish()
                }
            },
            {
                // A failed check still reloads everything, so the screen shows the server's latest
                // state.
                loadPendingOrders()
                loadBankCardList()
                loadCouponList()
            }
        )
    }

    private fun navigateToOrderDetailWhenBillCleared() {
        // Without an order number the screen just closes with RESULT_OK; with one, it opens the
        // order detail and closes without setting a result.
        val targetOrderId = orderId?.trim().orEmpty()
        if (targetOrderId.isEmpty()) {
            setResult(RESULT_OK)
            finish()
            return
        }
        OrderDetailActivity.open(this, targetOrderId, true)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first start, so a card added in WebViewActivity
        // shows once the user returns.
        loadBankCardList()
        if (shouldRefreshOnResume) {
            shouldRefreshOnResume = false
            resetSelectedCouponAfterPaymentAttempt()
            loadPendingOrders()
            loadBankCardList()
        }
    }
    
    // 打开客服聊天窗口
    private fun openCustomerService() {
        val currentOrder = getCurrentOrder()
        // Chat needs a matched order; the shop name falls back to "商家客服" when the title is still
        // empty.
        if (currentOrder == null) {
            Toaster.show("暂无订单信息")
            return
        }
        val shopName = binding.tvShopName.text.toString()
        ChatActivity.open(
            this,
            shopId,
            shopName.takeIf { it.isNotEmpty() } ?: "商家客服",
            shopLogo,
            agentId,
            shopId
        )
    }
    
    // 显示爱扣宝分期列表 popup
    private fun showAntPayStagePopup() {
        // Needs the order number; after switchToShop orderId is null, so this flow always stops
        // here.
        val currentOrderId = orderId
        if (currentOrderId.isNullOrEmpty()) {
            Toaster.show("订单信息错误")
            return
        }
        
        viewModel.loadAntPayStages(
            currentOrderId,
            { stages ->
                antPayStageList.clear()
                antPayStageList.addAll(stages)
                // An empty stage list shows a toast and no popup.
                if (antPayStageList.isEmpty()) {
                    Toaster.show("暂无爱扣宝支付期数")
                    return@loadAntPayStages
                }
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(AntPayStagePopup(this, antPayStageList) { selectedStage ->
                        handleAntPayStageSelected(selectedStage)
                    })
                    .show()
            },
            { error ->
                Toaster.show("加载爱扣宝支付期数失败：$error")
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The payment popup was built with isDestroyOnDismiss(false), so it is dismissed and
        // destroyed here explicitly.
        popup?.dismiss()
        popup?.destroy()
    }
    
    // 处理爱扣宝分期选择后的创建支付流程
    private fun handleAntPayStageSelected(stage: AntPayStageItem) {
        // A null or non-positive period count is rejected before any request.
        val alipayCurrentPeriods = stage.alipayCurrentPeriods ?: 0
        if (alipayCurrentPeriods <= 0) {
            Toaster.show("期数信息错误")
            return
        }
        
        val currentOrderId = orderId
        if (currentOrderId.isNullOrEmpty()) {
            Toaster.show("订单信息错误")
            return
        }
        
        viewModel.createAntPay(
            currentOrderId,
            alipayCurrentPeriods,
            { payUrl ->
                if (!payUrl.isNullOrEmpty()) {
                    // The refresh flag is set only when a URL exists, just before leaving for the
                    // external page.
                    shouldRefreshOnResume = true
                    openAntPayUrl(payUrl)
                } else {
                    Toaster.show("获取支付链接失败")
                }
            },
            { error ->
                Toaster.show("创建爱扣宝支付失败：$error")
            }
        )
    }
    
    // 打开爱扣宝支付链接（外链跳转）
    private fun openAntPayUrl(url: String) {
        // Starting the view intent can throw, e.g. when no app handles the URL, and the failure
        // becomes a toast.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            Toaster.show("打开支付页面失败")
        }
    }

    override fun getViewBinding(): ActivityPendingCreditBinding {
        return ActivityPendingCreditBinding.inflate(layoutInflater)
    }
    
    companion object {
        private const val EXTRA_SHOP_ID = "shopId"
        private const val EXTRA_ORDER_ID = "orderId"
        private const val EXTRA_FROM_PUSH = "fromPush"
        
        /**
         * Builds the intent from the given shop, the optional order number and the push flag, then
         * starts this activity.
         */
        fun open(context: Context, shopId: String, orderId: String? = null, fromPush: Boolean = false) {
            val intent = Intent(context, PendingCreditActivity::class.java)
            intent.putExtra(EXTRA_SHOP_ID, shopId)
            // A null or empty order number is left out, so initView reads it back as null.
            if (!orderId.isNullOrEmpty()) {
                intent.putExtra(EXTRA_ORDER_ID, orderId)
            }
            intent.putExtra(EXTRA_FROM_PUSH, fromPush)
            // a push is opened from the receiver's context, which has no task of its own
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
