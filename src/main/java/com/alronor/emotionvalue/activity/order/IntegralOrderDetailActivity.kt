/*
 * Shows the details of one points order fetched by its id, and lets the user copy the order
 * number, cancel the order or pay for it. open() puts the id and type into the intent and initView
 * reads them back; loadOrderDetail depends on orderId, so initView has to run before initData.
 * initEvent observes four LiveData values from the view model. The orderDetail observer redraws
 * the page, and the other three handle one-shot results: each clears its value after use and
 * reloads the details. isSetResultOk is set after a successful cancel, and finish() turns it into
 * RESULT_OK for the caller.
 */
package com.alronor.emotionvalue.activity.order

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.points.IntegralOrderDetail
import com.alronor.emotionvalue.databinding.ActivityIntegralOrderDetailBinding
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.helper.PaymentHelper
import com.alronor.emotionvalue.utils.CommonUtils
import com.alronor.emotionvalue.viewmodel.IntegralOrderDetailViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 积分订单详情页
 */
class IntegralOrderDetailActivity : BaseActionbarActivity<ActivityIntegralOrderDetailBinding>() {

    /**
     * These extra keys are shared by open() and initView, so renaming one side breaks the other.
     */
    companion object {
        private const val EXTRA_ORDER_ID = "orderId"
        private const val EXTRA_ORDER_TYPE = "orderType"

        /**
         * If a launcher is given, the caller gets this page's result through its registered
         * callback; a plain startActivity delivers no result. orderType defaults to 3, the only
         * type for which updateUI shows prices.
         */
        fun open(
            context: Context,
            orderId: String,
            orderType: Int = 3,
            activityResultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, IntegralOrderDetailActivity::class.java).apply {
                putExtra(EXTRA_ORDER_ID, orderId)
                putExtra(EXTRA_ORDER_TYPE, orderType)
            }
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    private val viewModel: IntegralOrderDetailViewModel by viewModels()
    /**
     * Empty until initView reads the extra; every load, cancel and pay request sends this value.
     */
    private var orderId: String = ""
    /**
     * A value of 3 selects the points-plus-cash price display in updateUI, and any other value
     * hides those price texts.
     */
    private var orderType: Int = 3
    private lateinit var paymentHelper: PaymentHelper
    /**
     * Set only when a cancel succeeds and never reset; payment success does not set it.
     */
    private var isSetResultOk = false

    override fun getViewBinding(): ActivityIntegralOrderDetailBinding {
        return ActivityIntegralOrderDetailBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    override fun initView() {
        // A missing extra becomes "", so the empty check below treats a missing id and an empty id
        // the same way.
        orderId = intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
        orderType = intent.getIntExtra(EXTRA_ORDER_TYPE, 3)

        // This returns before the title is set and before paymentHelper is created.
        if (orderId.isEmpty()) {
            Toaster.showShort("订单ID不能为空")
            finish()
            return
        }

        initActionbar("订单详情")
        // Created here because the payUrl observer calls it and it is lateinit.
        paymentHelper = PaymentHelper(this)
    }

    override fun initData() {
        viewModel.loadOrderDetail(orderId)
    }

    override fun initEvent() {
        observeViewModel()
        setupClickListeners()
    }

    private fun observeViewModel() {
        // Each emission redraws the whole page, including the reloads triggered after cancel or
        // payment.
        viewModel.orderDetail.observe(this) { orderDetail ->
            updateUI(orderDetail!!)
        }

        viewModel.errorMessage.observe(this) { error ->
            error?.let {
                Toaster.showShort(it)
                // Clearing the error stops LiveData from redelivering the same message when the
                // observer is attached again.
                viewModel.clearError()
            }
        }

        // The emitted text is shown as the toast. The reload then brings the new status, which
        // hides the footer unless the status is still "01".
        viewModel.cancelSuccess.observe(this) { success ->
            success?.let {
                isSetResultOk = true
                Toaster.showShort(it)
                viewModel.clearCancelSuccess()
                viewModel.loadOrderDetail(orderId)
            }
        }

        viewModel.payUrl.observe(this) { payUrl ->
            payUrl?.let {
                // After a success the reload waits 200 ms; after a failure it runs at once. The
                // page refreshes in both cases.
                paymentHelper.startAlipayPayment(it) { success, _ ->
                    if (success) {
                        // 支付成功，延迟一下再刷新订单详情
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.loadOrderDetail(orderId)
                        }, 200)
                    } else {
                        // 支付失败，刷新订单详情
                        viewModel.loadOrderDetail(orderId)
                    }
                }
                // Clearing the URL stops a redelivered value from starting a second payment.
                viewModel.clearPayUrl()
            }
        }
    }

    private fun setupClickListeners() {
        binding.ivCopyOrderId.setOnClickListener {
            // Copies the text currently shown, meaning orderId or id from the last load rather
            // than the intent extra; before the first load it is empty and nothing is copied.
            val orderIdText = binding.tvOrderId.text.toString()
            if (orderIdText.isNotEmpty()) {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("orderId", orderIdText)
                clipboard.setPrimaryClip(clip)
                Toaster.showShort("订单号已复制")
            }
        }

        binding.btnCancel.setOnClickListener {
            // Only the confirm action calls cancelOrder; the other button only closes the dialog.
            XPopup.Builder(this)
                .asConfirm(
                    "提示",
                    "确定要取消该订单吗？",
                    "取消",
                    "确定",
                    {
                        viewModel.cancelOrder(orderId)
                    },
                    null,
                    false
                )
                .show()
        }

        binding.btnPay.setOnClickListener {
            // The response comes back through the payUrl observer, not here.
            viewModel.payOrder(orderId)
        }
    }

    private fun updateUI(data: IntegralOrderDetail) {
        // 商品图片
        val imageUrl = data.productMainImg ?: data.mainImg
        if (!imageUrl.isNullOrEmpty()) {
            ImageLoaderUtil.getInstance().loadImage(binding.ivProductImage, imageUrl)
        }

        // 商品名称
        binding.tvProductName.text = data.productName ?: data.integralTitle ?: ""

        // 规格
        if (!data.productSpec.isNullOrEmpty()) {
            binding.tvProductSpec.visibility = View.VISIBLE
            binding.tvProductSpec.text = data.productSpec
        }

        // 积分和价格
        if (orderType == 3) {
            // For example, integralNum 500 with amount "9.9" shows "500积分" and "+¥9.9"; a null
            // integralNum shows "0积分".
            binding.tvPointsText.text = "${data.integralNum ?: 0}积分"
            binding.tvPointsText.visibility = View.VISIBLE

            if (!data.amount.isNullOrEmpty()) {
                binding.tvCashText.visibility = View.VISIBLE
                binding.tvCashText.text = "+¥${data.amount}"
            }

            // 积分抵扣
            binding.tvPointsDeduct.text = (data.integralNum ?: 0).toString()

            if (!data.amount.isNullOrEmpty()) {
                binding.layoutCash.visibility = View.VISIBLE
                binding.tvCashAmount.text = "¥${data.amount}"
            }
        } else {
            binding.tvPointsText.visibility = View.GONE
            binding.tvCashText.visibility = View.GONE
        }

        // 用户备注
        binding.tvRemark.text = if (!data.ordersRemark.isNullOrEmpty()) {
            data.ordersRemark
        } else {
            "无备注"
        }

        // 邮费说明
        binding.tvFreightType.text = when (data.freightType) {
            1 -> "平台承担"
            else -> "买家承担"
        }

        // 收货地址
        data.ordersAddress?.let { address ->
            binding.layoutAddress.visibility = View.VISIBLE
            binding.tvAddress.text = address.detailsAddress ?: ""
            // Shows the name and the phone number masked by CommonUtils.hidePhoneNo; a null
            // realname leaves a leading space.
            binding.tvPhone.text = "${data.realname ?: ""} ${CommonUtils.hidePhoneNo(data.telephone)}"
            if (!data.telephone.isNullOrEmpty()) {
                binding.tvPhoneProtect.visibility = View.VISIBLE
            }
        }

        // 创建时间
        binding.tvCreateTime.text = formatDate(data.createTime)

        // 取消时间
        if (!data.cancelTime.isNullOrEmpty()) {
            binding.layoutCancelTime.visibility = View.VISIBLE
            binding.tvCancelTime.text = formatDate(data.cancelTime)
        }

        // 订单号
        binding.tvOrderId.text = data.orderId ?: data.id ?: ""

        // 底部按钮（仅待支付状态显示）
        // status: 01待支付、02待发货、03待确认收货、04已完成、05已关闭
        if (data.status == "01") {
            binding.layoutFooter.visibility = View.VISIBLE
        } else {
            binding.layoutFooter.visibility = View.GONE
        }

        // 订单状态
        // status: 01待支付、02待发货、03待确认收货、04已完成、05已关闭
        when (data.status) {
            "01" -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = "待支付"
            }
            "02" -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = "待发货"
            }
            "03" -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = "待确认收货"
            }
            "04" -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = "已完成"
            }
            "05" -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = "已关闭"
            }
            else -> binding.tvStatus.visibility = View.GONE
        }
    }

    /**
     * Replaces the 'T' separator with a space. parse(String) reads from the start, so any text
     * after the seconds is ignored. A null or empty input returns "", and unparseable text is
     * returned unchanged.
     */
    private fun formatDate(dateStr: String?): String {
        if (dateStr.isNullOrEmpty()) return ""
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = inputFormat.parse(dateStr)
            date?.let { outputFormat.format(it) } ?: dateStr
        } catch (e: Exception) {
            dateStr
        }
    }

    override fun finish() {
        // The result is set just before finishing, so the caller's callback sees RESULT_OK after
        // any successful cancel.
        if (isSetResultOk) {
            setResult(Activity.RESULT_OK)
        }
        super.finish()
    }
}
