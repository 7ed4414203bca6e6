package com.alronor.emotionvalue.fragment.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.activity.order.LogisticsActivity
import com.alronor.emotionvalue.activity.order.OrderDetailActivity
import com.alronor.emotionvalue.adapter.order.OrderListAdapter
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.bean.order.CancelOrderRequest
import com.alronor.emotionvalue.bean.order.CancelOrderResponse
import com.alronor.emotionvalue.bean.order.CouponItemInfo
import com.alronor.emotionvalue.bean.order.OrderItem
import com.alronor.emotionvalue.bean.order.PayOrderRequest
import com.alronor.emotionvalue.bean.order.PayOrderResponse
import com.alronor.emotionvalue.bean.order.SignableOrder
import com.alronor.emotionvalue.bean.payment.PaySignInfo
import com.alronor.emotionvalue.databinding.FragmentOrderListBinding
import com.alronor.emotionvalue.databinding.LayoutOrderEmptyBinding
import com.alronor.emotionvalue.dialog.SignContractCouponDialog
import com.alronor.emotionvalue.dialog.common.BaseDialog
import com.alronor.emotionvalue.helper.PaymentHelper
import com.alronor.emotionvalue.helper.SignContractHelper
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.network.ext.requestWithNullableData
import com.alronor.emotionvalue.popup.ConfirmReceiptOfGoodsPopup
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.PriceUtils
import com.alronor.emotionvalue.utils.ViewUtils
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.view.common.CustomLoadmoreView
import com.alronor.emotionvalue.viewmodel.OrderListPagingViewModel
import com.alronor.emotionvalue.viewmodel.SignFeeCouponViewModel
import com.alronor.emotionvalue.widget.CancelOrderReasonPopup
import com.alronor.emotionvalue.x5webview.activity.SystemWebViewActivity
import kotlin.jvm.internal.Ref

/**
 * 订单列表（商城订单页的一个状态标签）
 *
 * 按状态分页加载订单；列表按钮：取消订单、去支付、确认收货、查看物流、签约/支付签约费、签约公证；
 * 点击订单进入详情；从详情、支付或签约页面返回时刷新。
 */
class OrderListFragment : LazyFragment<FragmentOrderListBinding>() {

    companion object {
        private const val TAG = "OrderListFragment"
        private const val ARG_STATUS = "status"
        private const val PAYMENT_METHOD_ALIPAY = "ZFB"

        @JvmStatic
        fun newInstance(status: String): OrderListFragment = OrderListFragment().apply {
            arguments = Bundle().apply { putString(ARG_STATUS, status) }
        }

        // ── 列表数据（OrderListCallback 0-3） ──

        /** 首页加载失败时清空的列表 */
        @JvmStatic
        fun onOrdersLoaded(fragment: OrderListFragment, orders: List<*>?): Any {
            fragment.allOrders.clear()
            @Suppress("UNCHECKED_CAST")
            fragment.adapter.setNewData((orders as List<OrderItem>?).orEmpty().toMutableList())
            return Unit
        }

        @JvmStatic
        fun onLoadingChanged(fragment: OrderListFragment, loading: Boolean?): Any {
            if (loading != true && fragment.view != null) fragment.binding.swipeRefreshLayout.isRefreshing = false
            return Unit
        }

        @JvmStatic
        fun showListError(fragment: OrderListFragment, error: String): Any = Toaster.show(error)

        /** 新一页数据 */
        @JvmStatic
        fun onPageLoaded(fragment: OrderListFragment, page: List<*>?): Any {
            val vm = fragment.pagingViewModel
            @Suppress("UNCHECKED_CAST")
            val orders = (page as List<OrderItem>?).orEmpty()
            if (vm.currentRequestPage == 1) fragment.allOrders.clear()
            fragment.allOrders.addAll(orders)
            if (fragment.keyword.isNotEmpty()) {
                return fragment.searchOrders(fragment.keyword)
            }
            AdapterUtils.refreshData(fragment.adapter, orders, vm.pageSize, vm.currentRequestPage)
            return Unit
        }

        // ── 列表按钮（OrderListCallback 4-8） ──

        /** 签约公证 / 签约 */
        @JvmStatic
        fun onSignOrderClick(fragment: OrderListFragment, order: SignableOrder): Any {
            val activity = fragment.activity ?: return Unit
            return SignContractHelper.startSign(
                activity, order, fragment.paymentHelper,
                fragment::openFaceAuth,
                { order: SignableOrder -> onOrderItemAction(fragment, order) },
                OrderListRunnable(fragment, 0)::run
            )
        }

        @JvmStatic
        fun onOrderCancelClick(fragment: OrderListFragment, item: OrderItem): Any {
            val context = fragment.context ?: return Unit
            XPopup.Builder(context).asCustom(
                CancelOrderReasonPopup(context).setOnSubmitListener { reason ->
                    OrderItemBiCallback(fragment, item, 0).invoke(reason, "")
                }
            ).show()
            return Unit
        }

        /** 操作按钮：按状态支付、签约、看物流或进入详情 */
        @JvmStatic
        fun onOrderPayClick(fragment: OrderListFragment, item: OrderItem): Any = when (item.status) {
            "01" -> if (item.isBuyOutOrSend == 1 && item.minuteAfterTime.isNullOrEmpty()) onOrderDetail(fragment, item)
            else fragment.payOrder(item)
            "13" -> onSignOrderClick(fragment, item)
            "05", "15" -> fragment.openLogistics(item)
            else -> onOrderDetail(fragment, item)
        }

        @JvmStatic
        fun onOrderDeleteClick(fragment: OrderListFragment, item: OrderItem): Any = onOrderDetail(fragment, item)

        /** 物流按钮：待收货时为“确认收货” */
        @JvmStatic
        fun onOrderReceiveClick(fragment: OrderListFragment, item: OrderItem): Any {
            if (item.status != "05") return fragment.openLogistics(item)
            val context = fragment.context ?: return Unit
            XPopup.Builder(context).asCustom(
                ConfirmReceiptOfGoodsPopup(context, item.mainImageUrl, OrderItemSupplier(fragment, item, 0) as () -> Unit)
            ).show()
            return Unit
        }

        /** 已刷脸：加载签约费与可用优惠券 */
        @JvmStatic
        fun onOrderItemAction(fragment: OrderListFragment, order: SignableOrder): Any =
            fragment.signFeeCouponViewModel.loadSignFeeCoupon(order)

        // ── 请求结果（OrderListBiCallback） ──

        @JvmStatic
        fun onSignInfoResult(fragment: OrderListFragment, info: PaySignInfo?, message: String): Any =
            MyLogUtils.d(TAG, "pay sign info: $info")

        /** 支付参数已取到：打开支付 */
        @JvmStatic
        fun handlePayOrderResult(fragment: OrderListFragment, response: PayOrderResponse?, message: String): Any {
            val url = response?.payUrl
            if (url.isNullOrEmpty()) return showPayError("获取支付参数失败")
            fragment.refreshOnResume = true
            fragment.paymentHelper.openPaymentUrl(url, OrderListBiCallback(fragment, 6) as (Boolean, String) -> Unit)
            return Unit
        }

        @JvmStatic
        fun handleCancelOrderResult(fragment: OrderListFragment, response: CancelOrderResponse?, message: String): Any {
            Toaster.show(message.ifEmpty { "订单取消成功" })
            return refreshOrderList(fragment)
        }

        @JvmStatic
        fun handleSignPayResult(fragment: OrderListFragment, response: PayOrderResponse?, message: String): Any =
            handlePayOrderResult(fragment, response, message)

        @JvmStatic
        fun onPayOrderError(fragment: OrderListFragment, value: Any?, message: String): Any = showPayError(message)

        @JvmStatic
        fun handleAliPayResult(fragment: OrderListFragment, response: PayOrderResponse?, message: String): Any =
            handlePayOrderResult(fragment, response, message)

        /** 支付/签约页面结果：已支付即刷新，跳转到外部页面的回来时刷新 */
        @JvmStatic
        fun handleOrderFlowResult(fragment: OrderListFragment, success: Boolean, message: String): Any {
            MyLogUtils.d(TAG, "order flow result: $success $message")
            return if (success) refreshOrderList(fragment) else Unit
        }

        // ── 绑定订单的回调（OrderItemBiCallback / OrderItemCallback / OrderItemSupplier） ──

        /** 选择了取消原因：取消订单 */
        @JvmStatic
        fun onOrderCancelResult(fragment: OrderListFragment, item: OrderItem, reason: String, message: String): Any {
            RxManager.getMethod()?.cancelOrder(CancelOrderRequest(item.orderId ?: return Unit, reason))
                ?.requestWithNullableData(OrderListBiCallback(fragment, 2) as (CancelOrderResponse?, String) -> Unit, ::showCancelError)
            return Unit
        }

        @JvmStatic
        fun onOrderPageResult(fragment: OrderListFragment, item: OrderItem, orders: List<*>, message: String): Any =
            onPageLoaded(fragment, orders)

        @JvmStatic
        fun onOrderDeleteResult(fragment: OrderListFragment, item: OrderItem, value: String, message: String): Any =
            refreshOrderList(fragment)

        @JvmStatic
        fun onOrderPayResult(fragment: OrderListFragment, item: OrderItem, url: String): Any =
            handlePayOrderResult(fragment, PayOrderResponse(payUrl = url), "")

        @JvmStatic
        fun onOrderActionError(fragment: OrderListFragment, item: OrderItem, error: String): Any = Toaster.show(error)

        /** 确认收货 */
        @JvmStatic
        fun onOrderConfirm(fragment: OrderListFragment, item: OrderItem): Any {
            val orderId = item.orderId ?: return Unit
            RxManager.getMethod()?.userConfirmReceipt(mapOf("orderId" to orderId, "uid" to (UserDataManager.getUserId() ?: "")))
                ?.requestWithNullableData({ _: Any?, _: String ->
                    Toaster.show("确认收货成功")
                    refreshOrderList(fragment)
                }, ::showReceiveError)
            return Unit
        }

        @JvmStatic
        fun onOrderDetail(fragment: OrderListFragment, item: OrderItem): Any {
            val context = fragment.context ?: return Unit
            fragment.refreshOnResume = true
            OrderDetailActivity.open(context, item.orderId ?: return Unit)
            return Unit
        }

        // ── 签约费优惠券弹窗（OrderListCallback2） ──

        @JvmStatic
        fun onCouponSelected(dialogHolder: Ref.ObjectRef<BaseDialog>, fragment: OrderListFragment, info: CouponItemInfo): Any {
            val context = fragment.context ?: return Unit
            val price = info.payMoney?.payMoney?.toDoubleOrNull()
            val discount = info.discountAmount?.toDoubleOrNull()
            val shown = dialogHolder.element as? SignContractCouponDialog
            if (shown != null) {
                shown.setContent(price, discount)
                return Unit
            }
            dialogHolder.element = SignContractCouponDialog.Builder(context)
                .setContent(price, discount)
                .setOnConfirmClickListener(OrderListCallback2(dialogHolder, fragment, 1) as (BaseDialog) -> Unit)
                .setOnSelectClickListener(OrderListCallback2(dialogHolder, fragment, 2) as (BaseDialog) -> Unit)
                .show()
            return Unit
        }

        /** 确认支付签约费 */
        @JvmStatic
        fun onDialogAction(dialogHolder: Ref.ObjectRef<BaseDialog>, fragment: OrderListFragment, dialog: BaseDialog): Any {
            dialog.dismiss()
            dialogHolder.element = null
            val info = fragment.signFeeCouponViewModel.signFeeCouponMessage.value ?: return Unit
            val order = info.order ?: return Unit
            fragment.refreshOnResume = true
            return SignContractHelper.paySignFee(order, info.useNum, fragment.paymentHelper, OrderListRunnable(fragment, 0)::run)
        }

        @JvmStatic
        fun onDialogSecondaryAction(dialogHolder: Ref.ObjectRef<BaseDialog>, fragment: OrderListFragment, dialog: BaseDialog): Any {
            val info = fragment.signFeeCouponViewModel.signFeeCouponMessage.value
            return Toaster.show(if (info?.useNum.isNullOrEmpty()) "暂无可用优惠券" else "已为您选择最优优惠券")
        }

        // ── 刷新（OrderListRefreshListener / OrderListRunnable / OrderListSupplier） ──

        @JvmStatic
        fun onLoadMoreOrders(fragment: OrderListFragment) = fragment.pagingViewModel.loadMore()

        @JvmStatic
        fun onRefreshOrders(fragment: OrderListFragment) = reloadOrders(fragment)

        /** 从支付、签约页面返回后刷新 */
        @JvmStatic
        fun onRetryRefresh(fragment: OrderListFragment) {
            fragment.refreshOnResume = true
        }

        @JvmStatic
        fun onResumeRefresh(fragment: OrderListFragment) {
            if (fragment.refreshOnResume) {
                fragment.refreshOnResume = false
                refreshOrderList(fragment)
            }
        }

        @JvmStatic
        fun onPageRefresh(fragment: OrderListFragment) {
            fragment.binding.swipeRefreshLayout.isRefreshing = true
            reloadOrders(fragment)
        }

        @JvmStatic
        fun reloadOrders(fragment: OrderListFragment): Any {
            if (!UserDataManager.isLoggedIn()) {
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                return showEmptyState(fragment)
            }
            fragment.pagingViewModel.refresh()
            return Unit
        }

        @JvmStatic
        fun refreshOrderList(fragment: OrderListFragment): Any {
            if (fragment.view == null) return Unit
            fragment.handler.post(OrderListRunnable(fragment, 2))
            return Unit
        }

        @JvmStatic
        fun showEmptyState(fragment: OrderListFragment): Any {
            fragment.allOrders.clear()
            fragment.adapter.setNewData(mutableListOf())
            return Unit
        }

        // ── 其他回调 ──

        /** 空列表“去逛逛” */
        @JvmStatic
        fun handleOrderClick(fragment: OrderListFragment, view: View) {
            val context = fragment.context ?: return
            context.startActivity(Intent(context, MainActivity::class.java).putExtra("tab", 0)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }

        /** 选择签约费优惠券返回 */
        @JvmStatic
        fun handleActivityResult(fragment: OrderListFragment, result: ActivityResult) {
            val data = result.data ?: return
            if (result.resultCode != Activity.RESULT_OK) return
            fragment.signFeeCouponViewModel.updateSignFeeCoupon(
                data.getStringExtra("selectedCoupon"), data.getStringExtra("discount_amount")
            )
        }

        @JvmStatic
        fun deliverListResult(callback: (List<*>) -> Unit, list: List<*>, message: String): Any = callback(list)

        @JvmStatic
        fun showOrderListError(error: String): Any = Toaster.show(error)

        @JvmStatic
        fun showPayError(error: String): Any = Toaster.show("支付失败：$error")

        @JvmStatic
        fun showCancelError(error: String): Any = Toaster.show("取消订单失败：$error")

        @JvmStatic
        fun showConfirmError(error: String): Any = Toaster.show(error)

        @JvmStatic
        fun showReceiveError(error: String): Any = Toaster.show("确认收货失败：$error")

        @JvmStatic
        fun showRefundError(error: String): Any = Toaster.show(error)

        @JvmStatic
        fun logLoadError(error: String): Any = MyLogUtils.e(TAG, "load orders failed: $error")

        @JvmStatic
        fun logCancelError(error: String): Any = MyLogUtils.e(TAG, "cancel failed: $error")

        @JvmStatic
        fun logConfirmError(error: String): Any = MyLogUtils.e(TAG, "confirm failed: $error")

        @JvmStatic
        fun logDeleteError(error: String): Any = MyLogUtils.e(TAG, "delete failed: $error")

        @JvmStatic
        fun ignoreRefreshState(refreshing: Boolean): Any = Unit

        @JvmStatic
        fun ignoreDeleteFlag(flag: Boolean): Any = Unit

        @JvmStatic
        fun ignoreLoadResult(result: Boolean): Any = Unit

        @JvmStatic
        fun ignoreCancelResult(result: Boolean): Any = Unit

        @JvmStatic
        fun ignoreConfirmResult(result: Boolean): Any = Unit

        @JvmStatic
        fun ignoreDeleteResult(result: Boolean): Any = Unit
    }

    lateinit var pagingViewModel: OrderListPagingViewModel
    lateinit var signFeeCouponViewModel: SignFeeCouponViewModel
    private val adapter = OrderListAdapter(mutableListOf())
    private val paymentHelper by lazy { PaymentHelper(requireActivity()) }
    private val handler = Handler(Looper.getMainLooper())
    private val signFeeDialog = Ref.ObjectRef<BaseDialog>()
    /** 已加载的全部订单，搜索在其中按关键词筛选 */
    private val allOrders = mutableListOf<OrderItem>()
    private var status = ""
    private var keyword = ""
    private var refreshOnResume = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderListBinding =
        FragmentOrderListBinding.inflate(inflater, container, false)

    override fun initView(binding: FragmentOrderListBinding, savedInstanceState: Bundle?) {
        status = arguments?.getString(ARG_STATUS) ?: ""
        pagingViewModel = ViewModelProvider(this)[OrderListPagingViewModel::class.java]
        pagingViewModel.orderStatus = status
        signFeeCouponViewModel = ViewModelProvider(this)[SignFeeCouponViewModel::class.java]

        binding.rvOrderList.layoutManager = LinearLayoutManager(context)
        binding.rvOrderList.adapter = adapter
        val refreshListener = OrderListRefreshListener(this)
        adapter.setLoadMoreView(CustomLoadmoreView())
        adapter.setOnLoadMoreListener(refreshListener, binding.rvOrderList)
        binding.swipeRefreshLayout.setOnRefreshListener(refreshListener)
        setupRefreshColors(binding.swipeRefreshLayout)
        adapter.setEmptyView(createEmptyView(inflater = layoutInflater))

        adapter.onCancelOrderClickListener = OrderListCallback(this, 5) as (OrderItem) -> Unit
        adapter.onActionButtonClickListener = OrderListCallback(this, 6) as (OrderItem) -> Unit
        adapter.onLogisticsClickListener = OrderListCallback(this, 8) as (OrderItem) -> Unit
        adapter.onNotarizeClickListener = OrderListCallback(this, 4) as (OrderItem) -> Unit
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.getOrNull(position)?.let { OrderItemSupplier(this, it, 1).invoke() }
        }

        pagingViewModel.newPageData.observe(viewLifecycleOwner, Observer { OrderListCallback(this, 3).invoke(it) })
        pagingViewModel.dataList.observe(viewLifecycleOwner, Observer { OrderListCallback(this, 0).invoke(it) })
        pagingViewModel.loading.observe(viewLifecycleOwner, Observer { OrderListCallback(this, 1).invoke(it) })
        signFeeCouponViewModel.signFeeCouponMessage.observe(
            viewLifecycleOwner, Observer { OrderListCallback2(signFeeDialog, this, 0).invoke(it) }
        )
    }

    private fun createEmptyView(inflater: LayoutInflater): View {
        val empty = LayoutOrderEmptyBinding.inflate(inflater, binding.rvOrderList, false)
        val texts = ViewUtils.getEmptyTextByOrderStatus(status)
        empty.tvEmptyTitle.text = texts[0]
        empty.tvEmptyDesc.text = texts[1]
        empty.btnGoShopping.setOnClickListener { handleOrderClick(this, it) }
        return empty.root
    }

    override fun fetchData() {
        OrderListSupplier(this, 0).invoke()
    }

    override fun onResume() {
        super.onResume()
        handler.post(OrderListRunnable(this, 1))
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        (signFeeDialog.element as? SignContractCouponDialog)?.destroy()
        signFeeDialog.element = null
        super.onDestroyView()
    }

    /**
     * 订单搜索：在已加载的订单中按商品名、店铺名或订单号筛选；关键词为空时显示全部
     */
    fun searchOrders(keyword: String): Any {
        this.keyword = keyword.trim()
        val shown = if (this.keyword.isEmpty()) allOrders.toMutableList() else allOrders.filter {
            it.productName.orEmpty().contains(this.keyword) || it.shopName.orEmpty().contains(this.keyword) ||
                    it.orderId.orEmpty().contains(this.keyword)
        }.toMutableList()
        adapter.setNewData(shown)
        return Unit
    }

    private fun payOrder(item: OrderItem): Any {
        val orderId = item.orderId ?: return Unit
        val total = item.dkAfterAmount ?: item.totalRent ?: 0.0
        RxManager.getMethod()?.payOrder(
            PayOrderRequest(listOf(orderId), UserDataManager.getUserId() ?: "", item.shopId ?: "",
                PriceUtils.format(total), PAYMENT_METHOD_ALIPAY)
        )?.requestWithLoading(
            ::ignoreRefreshState,
            OrderListBiCallback(this, 1) as (PayOrderResponse, String) -> Unit,
            ::showPayError
        )
        return Unit
    }

    private fun openLogistics(item: OrderItem): Any {
        val context = context ?: return Unit
        startActivity(Intent(context, LogisticsActivity::class.java).putExtra("orderId", item.orderId))
        return Unit
    }

    /** 需要刷脸：打开刷脸页面，返回后刷新 */
    private fun openFaceAuth(faceAuthCode: String) {
        val context = context ?: return
        refreshOnResume = true
        SystemWebViewActivity.open(context, faceAuthCode, "人脸认证")
    }
}
