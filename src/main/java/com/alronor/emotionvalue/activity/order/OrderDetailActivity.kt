/*
 * Shows one order, loaded through OrderDetailViewModel by the orderId extra; showOrder fills the
 * views and decides which buttons and payment countdown appear. Clicks and asynchronous results
 * reach the static companion handlers through small adapter objects (click listener,
 * Function0/1/2, Callback, ResponseFunction0) built with the activity and an index. The handlers
 * are grouped by the adapter type that calls them and take the activity as their first argument.
 * Actions that leave for another page (payment, signing, face check, sign fee) set reloadOnResume
 * so the order is queried again on return. The sign-fee dialog lives in a Ref.ObjectRef shared by
 * the callbacks that open, update and close it.
 */
package com.alronor.emotionvalue.activity.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.ChatActivity
import com.alronor.emotionvalue.adapter.PaymentPlanAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.base.BaseResponse
import com.alronor.emotionvalue.bean.message.MarkMessageReadRequest
import com.alronor.emotionvalue.bean.order.CouponItemInfo
import com.alronor.emotionvalue.bean.order.OrderDetailResponse
import com.alronor.emotionvalue.bean.order.SignableOrder
import com.alronor.emotionvalue.databinding.ActivityOrderDetailBinding
import com.alronor.emotionvalue.dialog.SignContractCouponDialog
import com.alronor.emotionvalue.dialog.common.BaseDialog
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.helper.PaymentHelper
import com.alronor.emotionvalue.helper.SignContractHelper
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RequestUrl
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.popup.ConfirmReceiptOfGoodsPopup
import com.alronor.emotionvalue.popup.ContractDownloadPopup
import com.alronor.emotionvalue.popup.CustomerServicePopup
import com.alronor.emotionvalue.utils.ClipboardUtils
import com.alronor.emotionvalue.utils.CountdownUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.PriceUtils
import com.alronor.emotionvalue.utils.ViewUtils
import com.alronor.emotionvalue.viewmodel.OrderDetailViewModel
import com.alronor.emotionvalue.viewmodel.SignFeeCouponViewModel
import com.alronor.emotionvalue.widget.CancelOrderReasonPopup
import com.alronor.emotionvalue.x5webview.activity.SystemWebViewActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

/**
 * 订单详情
 *
 * Extras: "orderId"；"fromPush"（从推送/通知进入，返回时回到首页）；"messageId"（站内信，进入后标记已读）；
 * "pushType"（推送类型，仅记录）。
 * 按订单状态提供：去支付（倒计时，超时自动关闭）、取消订单、确认收货、查看物流、签约/支付签约费、
 * 查看合同、联系商家、加入心愿单。
 */
class OrderDetailActivity : BaseActionbarActivity<ActivityOrderDetailBinding>() {

    companion object {
        private const val TAG = "OrderDetailActivity"
        /**
         * Passed as the payment method by payOrder.
         */
        private const val PAYMENT_METHOD_ALIPAY = "ZFB"
        /**
         * Sent with markMessageAsRead.
         */
        private const val MESSAGE_FLAG_ORDER = 3

        @JvmStatic
        @JvmOverloads
        fun open(context: Context, orderId: String, fromPush: Boolean = false) {
            val intent = Intent(context, OrderDetailActivity::class.java).apply {
                putExtra("orderId", orderId)
                putExtra("fromPush", fromPush)
                // Starting an activity from a non-Activity context such as the application needs a
                // new task, hence the flag only in that case.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        // ── 点击（OrderDetailClickListener） ──

        @JvmStatic
        fun onCopyOrderIdClick(activity: OrderDetailActivity, view: View) {
            // Copies the orderId taken from the intent, not the id from the response that
            // tvOrderId shows.
            ClipboardUtils.copyText(activity, activity.orderId, "orderId")
            Toaster.show("复制成功")
        }

        @JvmStatic
        fun onExpandInfoClick(activity: OrderDetailActivity, view: View) = activity.viewModel.setInfoExpanded(true)

        @JvmStatic
        fun onCollapseInfoClick(activity: OrderDetailActivity, view: View) = activity.viewModel.setInfoExpanded(false)

        @JvmStatic
        fun onCancelOrderClick(activity: OrderDetailActivity, view: View) {
            // The popup reports the chosen reason as a String to the Function1 adapter, which
            // leads to the cancel request.
            XPopup.Builder(activity).asCustom(
                CancelOrderReasonPopup(activity)
                    .setOnSubmitListener(OrderDetailFunction1(activity, 5) as (String) -> Unit)
            ).show()
        }

        @JvmStatic
        fun onActionButtonClick(activity: OrderDetailActivity, view: View) {
            // Does nothing until the first detail response has arrived, because order is only set
            // in showOrder.
            val order = activity.order ?: return
            // "01" starts payment, "05" asks for receipt confirmation, and "13" starts signing
            // through SignContractHelper with callbacks for face check, sign-fee loading and page
            // opening. Any other status does nothing on click.
            when (order.status) {
                "01" -> activity.payOrder(order)
                "05" -> XPopup.Builder(activity).asCustom(
                    ConfirmReceiptOfGoodsPopup(activity, order.mainImageUrl, OrderDetailFunction0(activity, 0) as () -> Unit)
                ).show()
                "13" -> SignContractHelper.startSign(
                    activity, order, activity.paymentHelper,
                    OrderDetailFunction1(activity, 10) as (String) -> Unit,
                    OrderDetailFunction1(activity, 8) as (SignableOrder) -> Unit,
                    OrderDetailFunction0(activity, 1) as () -> Unit
                )
            }
        }

        @JvmStatic
        fun onLogisticsClick(activity: OrderDetailActivity, view: View) {
            activity.startActivity(Intent(activity, LogisticsActivity::class.java).putExtra("orderId", activity.orderId))
        }

        @JvmStatic
        fun onContactServiceClick(activity: OrderDetailActivity, view: View) {
            // Nothing happens when getMethod returns null. Request errors are not toasted, and the
            // phone list is passed on to the Function1 adapter.
            RxManager.getMethod()?.getServicePhone()?.request(
                { phones: List<String>, _: String -> OrderDetailFunction1(activity, 9).invoke(phones) },
                isShowErrorToast = false
            )
        }

        @JvmStatic
        fun onWishlistClick(activity: OrderDetailActivity, view: View) {
            val order = activity.order ?: return
            // A null collected flag counts as not collected, so only an explicit true stops the
            // request.
            if (order.collected == true) {
                Toaster.show("已在心愿单中")
                return
            }
            // Without a productId the click returns without a request; a missing skuTitle is sent
            // as an empty string.
            activity.viewModel.addToWishlist(order.productId ?: return, order.skuTitle ?: "", "")
        }

        @JvmStatic
        fun onViewNotarizeClick(activity: OrderDetailActivity, view: View) = activity.findContract("公证书", 3)

        @JvmStatic
        fun onViewSignContractClick(activity: OrderDetailActivity, view: View) = activity.findContract("签约合同", 1)

        @JvmStatic
        fun onViewWithholdContractClick(activity: OrderDetailActivity, view: View) = activity.findContract("代扣协议", 2)

        // ── 无参动作（OrderDetailFunction0） ──

        /** 确认收货 */
        @JvmStatic
        fun onConfirmReceipt(activity: OrderDetailActivity): Any {
            // Handlers return Any so every adapter can call them the same way; Unit stands for no
            // result.
            val method = RxManager.getMethod() ?: return Unit
            // A missing user id is sent as an empty uid. Both outcomes are observed on the main
            // thread, so the result handlers can touch views and show toasts.
            val disposable = method.userConfirmReceipt(
                mapOf("orderId" to activity.orderId, "uid" to (UserDataManager.getUserId() ?: ""))
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { OrderDetailFunction1(activity, 6).invoke(it) },
                    { OrderDetailFunction1(activity, 7).invoke(it) }
                )
            // The subscription is handed to the activity's addDisposable.
            activity.addDisposable(disposable)
            return Unit
        }

        /** 签约、支付页面已打开：回来时刷新 */
        @JvmStatic
        fun onSignOrPayPageOpened(activity: OrderDetailActivity): Any {
            // onResume clears this flag and reloads once when the user comes back.
            activity.reloadOnResume = true
            return Unit
        }

        /** 支付倒计时结束：服务端已关闭订单，刷新 */
        @JvmStatic
        fun onPayCountdownFinished(activity: OrderDetailActivity): Any = activity.reloadOrder()

        /**
         * Returns Unit without paying if the order has not loaded yet.
         */
        @JvmStatic
        fun onPayOrder(activity: OrderDetailActivity): Any = activity.order?.let { activity.payOrder(it) } ?: Unit

        @JvmStatic
        fun onFinishPage(activity: OrderDetailActivity): Any = activity.finish()

        // ── 单参回调（OrderDetailFunction1） ──

        @JvmStatic
        fun onOrderDetailLoaded(activity: OrderDetailActivity, response: OrderDetailResponse?): Any =
            response?.let { activity.showOrder(it) } ?: Unit

        /** 错误信息 */
        @JvmStatic
        fun onErrorMessage(activity: OrderDetailActivity, message: String?): Any {
            // LiveData hands its current value to observers again, for example after a
            // configuration change. Clearing it after the toast, and skipping null or empty
            // values, keeps one error from being shown twice.
            if (message.isNullOrEmpty()) return Unit
            Toaster.show(message)
            activity.viewModel.clearError()
            return Unit
        }

        /** 取消成功 */
        @JvmStatic
        fun onCancelSuccess(activity: OrderDetailActivity, message: String?): Any {
            // Same clear-after-use rule as for errors; the reload then shows the order's new
            // status.
            if (message.isNullOrEmpty()) return Unit
            Toaster.show(message)
            activity.viewModel.clearCancelSuccess()
            return activity.reloadOrder()
        }

        /** 支付链接 */
        @JvmStatic
        fun onPaymentUrl(activity: OrderDetailActivity, url: String?): Any {
            if (url.isNullOrEmpty()) return Unit
            // The value is cleared before the payment page opens so a re-delivered value cannot
            // open it again.
            activity.viewModel.clearPaymentUrl()
            // The flag is set as well as the result callback, so the order is queried again on
            // return even if no result is reported.
            activity.reloadOnResume = true
            activity.paymentHelper.openPaymentUrl(url, OrderDetailFunction2(activity, 0) as (Boolean, String) -> Unit)
            return Unit
        }

        /** 加入心愿单成功 */
        @JvmStatic
        fun onWishlistSuccess(activity: OrderDetailActivity, message: String?): Any {
            if (message.isNullOrEmpty()) return Unit
            Toaster.show(message)
            activity.viewModel.clearWishlistSuccess()
            return Unit
        }

        /** 选择了取消原因 */
        @JvmStatic
        fun onCancelReasonSelected(activity: OrderDetailActivity, reason: String): Any =
            activity.viewModel.cancelOrder(activity.orderId, reason)

        /** 确认收货结果 */
        @JvmStatic
        fun onBaseResponse(activity: OrderDetailActivity, response: BaseResponse<*>): Any {
            // Any code other than CODE_SUCCESS counts as failure. The server message is shown,
            // with a fixed text when it is null.
            if (response.code != RequestUrl.CODE_SUCCESS) {
                Toaster.show(response.message ?: "确认收货失败")
                return Unit
            }
            Toaster.show("确认收货成功")
            return activity.reloadOrder()
        }

        @JvmStatic
        fun onRequestError(activity: OrderDetailActivity, error: Throwable): Any {
            MyLogUtils.e(TAG, "request failed", error)
            return Toaster.show("网络错误，请稍后重试")
        }

        /** 已刷脸，加载签约费与可用优惠券 */
        @JvmStatic
        fun onSignableOrderLoaded(activity: OrderDetailActivity, order: SignableOrder): Any =
            activity.signFeeCouponViewModel.loadSignFeeCoupon(order)

        /** 客服电话已取到：电话客服或与商家在线沟通 */
        @JvmStatic
        fun onListLoaded(activity: OrderDetailActivity, phones: List<*>): Any {
            // Ignores the phone list if the order has not loaded yet, since the online-service
            // action needs it.
            val order = activity.order ?: return Unit
            XPopup.Builder(activity).asCustom(
                CustomerServicePopup(activity)
                    .setPhone(phones.firstOrNull()?.toString() ?: "4000000000")
                    .setOnOnlineServiceClickListener(OrderDetailResponseFunction0(activity, order, 1) as () -> Unit)
            ).show()
            return Unit
        }

        /** 需要刷脸：打开刷脸页面，完成后回来刷新 */
        @JvmStatic
        fun onFaceAuthRequired(activity: OrderDetailActivity, faceAuthCode: String): Any {
            // The flag makes the page reload after the face check in the web page, so a changed
            // sign state becomes visible.
            activity.reloadOnResume = true
            // The face auth code is opened as the web page address.
            SystemWebViewActivity.open(activity, faceAuthCode, "人脸认证")
            return Unit
        }

        // ── 双参结果（OrderDetailFunction2） ──

        /** 支付结果：已跳转支付时回来再查订单状态 */
        @JvmStatic
        fun onStatusResult(activity: OrderDetailActivity, success: Boolean, message: String): Any {
            MyLogUtils.d(TAG, "pay result: $success $message")
            // A failed payment is only logged here; if reloadOnResume was set when the payment
            // page opened, the order is still reloaded on return.
            return if (success) activity.reloadOrder() else Unit
        }

        @JvmStatic
        fun onFirstTextResult(activity: OrderDetailActivity, value: String, message: String): Any = Toaster.show(value)

        @JvmStatic
        fun onSecondTextResult(activity: OrderDetailActivity, value: String, message: String): Any = Toaster.show(value)

        @JvmStatic
        fun onThirdTextResult(activity: OrderDetailActivity, value: String, message: String): Any = Toaster.show(value)

        /**
         * Reloads whatever value arrives; only the fact that the action finished matters.
         */
        @JvmStatic
        fun onObjectResult(activity: OrderDetailActivity, value: Any?, message: String): Any = activity.reloadOrder()

        // ── 绑定订单的动作（OrderDetailResponseFunction0） ──

        /** 签约 */
        @JvmStatic
        fun onSignOrder(activity: OrderDetailActivity, response: OrderDetailResponse): Any =
            SignContractHelper.startSign(
                activity, response, activity.paymentHelper,
                OrderDetailFunction1(activity, 10) as (String) -> Unit,
                OrderDetailFunction1(activity, 8) as (SignableOrder) -> Unit,
                OrderDetailFunction0(activity, 1) as () -> Unit
            )

        /** 与商家在线沟通（带订单卡片） */
        @JvmStatic
        fun onOnlineServiceClick(activity: OrderDetailActivity, response: OrderDetailResponse): Any =
            ChatActivity.openWithOrder(
                activity,
                response.shopId ?: "",
                response.shopName ?: "",
                response.shopLogo ?: "",
                response.agentId ?: "",
                response.orderId ?: activity.orderId,
                response.productName ?: "",
                response.mainImageUrl ?: "",
                response.skuTitle ?: "",
                response.salePrice ?: 0.0,
                response.status ?: "",
                response.isBuyOutOrSend ?: "",
                response.createTime ?: ""
            )

        // ── 签约费优惠券弹窗（OrderDetailCallback） ──

        /** 签约费与优惠券已加载：弹出（或刷新）签约费支付弹窗 */
        @JvmStatic
        fun onSignFeeCouponLoaded(dialogHolder: Ref.ObjectRef<*>, activity: OrderDetailActivity, info: CouponItemInfo): Any {
            val price = info.payMoney?.payMoney?.toDoubleOrNull()
            val discount = info.discountAmount?.toDoubleOrNull()
            // The holder lets repeated emissions of coupon info update the open dialog in place
            // instead of stacking a second one.
            val shown = dialogHolder.element as? SignContractCouponDialog
            if (shown != null) {
                shown.setContent(price, discount)
                return Unit
            }
            // The parameter is ObjectRef<*>, which cannot be written, so it is cast to
            // ObjectRef<Any?> to store the new dialog.
            @Suppress("UNCHECKED_CAST")
            (dialogHolder as Ref.ObjectRef<Any?>).element = SignContractCouponDialog.Builder(activity)
                .setContent(price, discount)
                .setOnConfirmClickListener(OrderDetailCallback(dialogHolder, activity, 1) as (BaseDialog) -> Unit)
                .setOnSelectClickListener(OrderDetailCallback(dialogHolder, activity, 2) as (BaseDialog) -> Unit)
                .show()
            return Unit
        }

        /** 确认支付签约费 */
        @JvmStatic
        fun onSignFeeConfirm(dialogHolder: Ref.ObjectRef<*>, activity: OrderDetailActivity, dialog: BaseDialog): Any {
            // Clearing the holder makes the next coupon emission open a new dialog rather than
            // update this dismissed one.
            dialog.dismiss()
            @Suppress("UNCHECKED_CAST")
            (dialogHolder as Ref.ObjectRef<Any?>).element = null
            // Reads the latest coupon info from the ViewModel; with no info or no order inside, it
            // returns after dismissing without paying.
            val info = activity.signFeeCouponViewModel.signFeeCouponMessage.value ?: return Unit
            val order = info.order ?: return Unit
            activity.reloadOnResume = true
            // useNum from the loaded info is passed as the coupon choice; the Function0 callback
            // reports that the payment page opened.
            return SignContractHelper.paySignFee(order, info.useNum, activity.paymentHelper, OrderDetailFunction0(activity, 1) as () -> Unit)
        }

        /** 签约费优惠券：当前只有一张可用券时已自动选用，点选提示 */
        @JvmStatic
        fun onSignFeeCouponSelect(dialogHolder: Ref.ObjectRef<*>, activity: OrderDetailActivity, dialog: BaseDialog): Any {
            val info = activity.signFeeCouponViewModel.signFeeCouponMessage.value
            // A null or empty useNum means no coupon was chosen, so the toast says none is
            // available.
            return Toaster.show(if (info?.useNum.isNullOrEmpty()) "暂无可用优惠券" else "已为您选择最优优惠券")
        }

        // ── 其他回调 ──

        @JvmStatic
        fun onResumeLoadError(error: String): Any = MyLogUtils.e(TAG, "reload failed: $error")

        @JvmStatic
        fun onPayTypeNoOp(payType: String): Any = Unit

        /** 站内信已标记已读 */
        @JvmStatic
        fun onMarkReadSuccess(result: Any?, message: String): Any = MyLogUtils.d(TAG, "message marked read: $message")

        /** 合同链接已取到 */
        @JvmStatic
        fun onContractUrlsResolved(activity: OrderDetailActivity, title: String, urls: List<*>, message: String): Any {
            // Null entries are dropped. An empty result shows "暂无" followed by the title, such as
            // 暂无签约合同, instead of the download popup.
            val list = urls.mapNotNull { it?.toString() }
            if (list.isEmpty()) {
                return Toaster.show("暂无$title")
            }
            XPopup.Builder(activity).asCustom(
                ContractDownloadPopup(activity, title, list) { url, name -> SystemWebViewActivity.open(activity, url, name) }
            ).show()
            return Unit
        }
    }

    /**
     * Created on first access from the three producer objects, and observed from initData on.
     */
    val viewModel: OrderDetailViewModel by ViewModelLazy(
        OrderDetailViewModel::class,
        OrderDetailViewModelStoreProducer(this),
        OrderDetailViewModelFactoryProducer(this),
        OrderDetailCreationExtrasProducer(null, this)
    )
    val signFeeCouponViewModel: SignFeeCouponViewModel by lazy {
        // ViewModelProvider(this) scopes the instance to this activity, so it survives
        // configuration changes.
        ViewModelProvider(this)[SignFeeCouponViewModel::class.java]
    }
    private val paymentHelper by lazy { PaymentHelper(this) }
    private val paymentPlanAdapter = PaymentPlanAdapter()
    /**
     * Shared with the OrderDetailCallback instances; element is null whenever no sign-fee dialog
     * is open.
     */
    private val signFeeDialog = Ref.ObjectRef<SignContractCouponDialog>()
    private var orderId = ""
    private var fromPush = false
    /**
     * Null until the first response; every handler that needs the order returns early while it is
     * null.
     */
    private var order: OrderDetailResponse? = null
    private var countdownTimer: OrderDetailCountdownTimer? = null
    /**
     * Set before leaving for payment, signing or face-check pages, and cleared by onResume.
     */
    private var reloadOnResume = false

    override fun getViewBinding(): ActivityOrderDetailBinding = ActivityOrderDetailBinding.inflate(layoutInflater)

    override fun initView() {
        initActionbar("订单详情")
        // A missing extra becomes "", which initData rejects by finishing the page.
        orderId = intent.getStringExtra("orderId") ?: ""
        fromPush = intent.getBooleanExtra("fromPush", false)
        binding.rvPaymentPlan.layoutManager = LinearLayoutManager(this)
        binding.rvPaymentPlan.adapter = paymentPlanAdapter
    }

    override fun initData() {
        // Finishes before any observer is registered or request sent.
        if (orderId.isEmpty()) {
            Toaster.show("订单ID不能为空")
            finish()
            return
        }
        // The observers are bound to this activity's lifecycle, so results arriving after
        // destruction are not delivered.
        viewModel.orderDetail.observe(this, OrderDetailObserverAdapter(OrderDetailFunction1(this, 0) as (OrderDetailResponse?) -> Unit))
        viewModel.errorMessage.observe(this, OrderDetailObserverAdapter(OrderDetailFunction1(this, 1) as (String?) -> Unit))
        viewModel.cancelSuccess.observe(this, OrderDetailObserverAdapter(OrderDetailFunction1(this, 2) as (String?) -> Unit))
        viewModel.paymentUrl.observe(this, OrderDetailObserverAdapter(OrderDetailFunction1(this, 3) as (String?) -> Unit))
        viewModel.wishlistSuccess.observe(this, OrderDetailObserverAdapter(OrderDetailFunction1(this, 4) as (String?) -> Unit))
        viewModel.isInfoExpanded.observe(this, OrderDetailObserverAdapter(::showInfoExpanded))
        // Each loading change shows or dismisses the shared wait dialog.
        viewModel.isLoading.observe(this, OrderDetailObserverAdapter { loading: Boolean -> if (loading) showWaitDialog() else dismissWaitDialog() })
        signFeeCouponViewModel.signFeeCouponMessage.observe(
            this, OrderDetailObserverAdapter(OrderDetailCallback(signFeeDialog, this, 0) as (CouponItemInfo) -> Unit)
        )
        reloadOrder()
        // Marks the message as read only when the page was opened with a messageId.
        markMessageRead(intent.getStringExtra("messageId"))
    }

    override fun initEvent() {
        binding.ivCopyOrderId.setOnClickListener(OrderDetailClickListener(this, 0))
        binding.layoutExpandToggle.setOnClickListener(OrderDetailClickListener(this, 1))
        binding.layoutCollapseToggle.setOnClickListener(OrderDetailClickListener(this, 2))
        binding.btnCancelOrder.setOnClickListener(OrderDetailClickListener(this, 3))
        binding.btnActionButton.setOnClickListener(OrderDetailClickListener(this, 4))
        binding.btnLogistics.setOnClickListener(OrderDetailClickListener(this, 5))
        binding.btnContactService.setOnClickListener(OrderDetailClickListener(this, 6))
        binding.llWishlist.setOnClickListener(OrderDetailClickListener(this, 7))
        binding.tvViewNotarize.setOnClickListener(OrderDetailClickListener(this, 8))
        binding.tvViewSignContract.setOnClickListener(OrderDetailClickListener(this, 9))
        binding.tvViewWithholdContract.setOnClickListener(OrderDetailClickListener(this, 10))
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so one return triggers exactly one reload.
        if (reloadOnResume) {
            reloadOnResume = false
            reloadOrder()
        }
    }

    fun reloadOrder() {
        viewModel.loadOrderDetail(orderId)
    }

    /**
     * 支付倒计时结束：订单由服务端超时关闭，重新查询显示关闭状态
     */
    fun autoCloseExpiredOrder() {
        // Drops the finished timer, so the next startCountdown has no stale timer left to cancel.
        countdownTimer = null
        OrderDetailFunction0(this, 2).invoke()
    }

    private fun payOrder(order: OrderDetailResponse) {
        // Uses dkAfterAmount when present. Otherwise salePrice times amount, with defaults 0.0 and
        // 1: salePrice 99.5 and amount 2 give 199.0, formatted by PriceUtils.
        val total = order.dkAfterAmount ?: ((order.salePrice ?: 0.0) * (order.amount ?: 1))
        // Sends the orderId from the intent and an empty shopId when the response has none.
        viewModel.payOrder(orderId, order.shopId ?: "", PriceUtils.format(total), PAYMENT_METHOD_ALIPAY)
    }

    private fun findContract(title: String, type: Int) {
        // The type number picks which contract to fetch; the returned URLs and the title go to
        // onContractUrlsResolved. Nothing is sent when getMethod returns null.
        RxManager.getMethod()?.findContract(mapOf("orderId" to orderId, "type" to type))?.request(
            { urls: List<String>, msg: String -> onContractUrlsResolved(this, title, urls, msg) }
        )
    }

    private fun markMessageRead(messageId: String?) {
        if (messageId.isNullOrEmpty()) return
        // Errors are not toasted, because marking as read only runs alongside the page.
        RxManager.getMethod()?.markMessageAsRead(MarkMessageReadRequest(messageId, MESSAGE_FLAG_ORDER, 1))
            ?.request(::onMarkReadSuccess, isShowErrorToast = false)
    }

    /**
     * The expand and collapse toggles take opposite visibility, so exactly one of them shows at a
     * time.
     */
    private fun showInfoExpanded(expanded: Boolean) {
        binding.layoutExpandedInfo.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.layoutExpandedDetails.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.layoutExpandToggle.visibility = if (expanded) View.GONE else View.VISIBLE
        binding.layoutCollapseToggle.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    private fun showOrder(response: OrderDetailResponse) {
        order = response
        val status = response.status
        // The notarize check replaces the status text with 待签公证 and also changes the button choice
        // in showButtons.
        val notarize = SignContractHelper.shouldShowNotarizeButton(response)
        binding.tvOrderStatus.text = if (notarize) "待签公证" else ViewUtils.getOrderStatusText(status)

        binding.tvShopName.text = response.shopName ?: ""
        ImageLoaderUtil.getInstance().loadImage(binding.ivProductPic, response.mainImageUrl,
            R.drawable.product_default_img, R.drawable.product_default_img)
        binding.tvProductName.text = response.productName ?: ""
        binding.tvProductSpec.text = response.skuTitle ?: ""
        // A missing amount shows as x1, matching the default used in the totals.
        binding.tvQuantity.text = "x${response.amount ?: 1}"
        binding.tvProductPrice.text = "¥" + PriceUtils.format(response.salePrice)
        // The same formula as payOrder, so the total shown matches the amount sent for payment.
        val total = response.dkAfterAmount ?: ((response.salePrice ?: 0.0) * (response.amount ?: 1))
        binding.tvPriceSymbol.text = "¥"
        binding.tvTotalPrice.text = PriceUtils.format(total)
        binding.tvTotalAmount.text = "¥" + PriceUtils.format(total)
        // A days value of 30 gives the suffix "/30天"; without days there is no suffix.
        binding.tvPriceSuffix.text = if (response.days != null) "/${response.days}天" else ""
        // The points row shows only for a deduction above zero; null counts as 0.
        binding.layoutPointsDeduction.visibility = if ((response.pointsDeduction ?: 0.0) > 0) View.VISIBLE else View.GONE
        binding.tvPointsDeduction.text = "-¥" + PriceUtils.format(response.pointsDeduction)
        binding.tvCouponDeduction.text = "-¥" + PriceUtils.format(response.couponDeduction)

        binding.layoutAddress.visibility = if (response.addressStr.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvContactInfo.text = "${response.realname ?: ""}  ${response.telephone ?: ""}"
        binding.tvAddressStr.text = response.addressStr ?: ""

        binding.tvOrderId.text = response.orderId ?: orderId
        binding.tvCreateTime.text = response.createTime ?: ""
        // Only "1" shows 直接购买; any other value, null included, shows 先用后付.
        binding.tvPaymentMethod.text = if (response.isBuyOutOrSend == "1") "直接购买" else "先用后付"
        binding.tvFreightType.text = response.productFreightType ?: "包邮"
        // A null or empty remark shows as 无.
        binding.tvRemark.text = response.remark.takeUnless { it.isNullOrEmpty() } ?: "无"
        binding.layoutCancelTime.visibility = if (response.cancelTime.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvCancelTime.text = response.cancelTime ?: ""

        val stages = response.orderByStagesList.orEmpty()
        binding.layoutPaymentPlan.visibility = if (stages.isEmpty()) View.GONE else View.VISIBLE
        paymentPlanAdapter.setNewData(stages.toMutableList())

        val collected = response.collected == true
        binding.tvAddWishlist.text = if (collected) "已加入心愿单" else "加入心愿单"
        binding.ivWishlist.isSelected = collected
        // The contract links show only when AppConfigManager.isHide() is false and signStatusType
        // is 3.
        binding.layoutContractLinksDev.visibility =
            if (!AppConfigManager.isHide() && response.signStatusType == 3) View.VISIBLE else View.GONE

        // Buttons come first, then the countdown, which replaces any timer left from an earlier
        // response.
        showButtons(response, notarize)
        startCountdown(response)
    }

    private fun showButtons(response: OrderDetailResponse, notarize: Boolean) {
        val status = response.status
        val sign = SignContractHelper.shouldShowSignButton(response)
        // The first matching branch wins. Status "05" with notarize true still shows 确认收货. Status
        // "13" with the sign button and no signUrl shows 支付签约费; with a signUrl it shows 签署代扣 for
        // signStatusType 1.
        val actionText = when {
            status == "01" -> "去支付"
            status == "05" -> "确认收货"
            notarize -> "签约公证"
            status == "13" && sign && response.signUrl.isNullOrEmpty() -> "支付签约费"
            status == "13" && sign -> when (response.signStatusType) {
                0 -> "签合同"
                1 -> "签署代扣"
                else -> "去签约"
            }
            else -> null
        }
        binding.btnActionButton.visibility = if (actionText == null) View.GONE else View.VISIBLE
        binding.btnActionButton.text = actionText ?: ""
        // Cancel shows for "01", or for "13" only when antType is 5, there is no signUrl and no
        // notarize step.
        val cancelable = status == "01" ||
                (status == "13" && response.antType == 5 && response.signUrl.isNullOrEmpty() && !notarize)
        binding.btnCancelOrder.visibility = if (cancelable) View.VISIBLE else View.GONE
        // Logistics shows only for statuses "05", "06", "09" and "16".
        binding.btnLogistics.visibility =
            if (status in listOf("05", "06", "09", "16")) View.VISIBLE else View.GONE
    }

    private fun startCountdown(response: OrderDetailResponse) {
        // Cancels the previous timer first, so a reload never leaves two countdowns running.
        countdownTimer?.cancel()
        countdownTimer = null
        // Only status "01" counts down. A remaining time of zero or less hides the countdown, and
        // no timer starts.
        val remaining = if (response.status == "01") CountdownUtils.getRemainingMillis(response.minuteAfterTime) else 0L
        binding.layoutCountdown.visibility = if (remaining > 0) View.VISIBLE else View.GONE
        if (remaining > 0) {
            countdownTimer = OrderDetailCountdownTimer(remaining, this, response).also { it.start() }
        }
    }

    override fun onBackPressed() {
        // 从推送进入且没有上一页时回到首页
        if (fromPush && isTaskRoot) {
            goHome()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Stops the timer so it cannot fire after the page is gone, and destroys any sign-fee
        // dialog still held.
        countdownTimer?.cancel()
        signFeeDialog.element?.destroy()
        super.onDestroy()
    }
}
