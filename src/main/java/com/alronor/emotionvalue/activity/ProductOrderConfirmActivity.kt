/*
 * Runs the order confirmation screen for one product. initView reads the launch extras into the
 * header and picks the direct or pay-later layout. initData starts collecting the view model's
 * uiState and events and observing its signing-fee text, then starts the loads. initEvent wires
 * the clicks and checkboxes to objects built with the activity and an index, which end in the
 * companion functions. submit checks a fixed series of conditions before ordering, and the
 * internal methods show the popups, run face verification, start payment, or leave for the order
 * list or the submit status page.
 */
package com.alronor.emotionvalue.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.belretra.facesdk.EsignSDK
import com.belretra.facesdk.data.Config
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.certificate.EmergencyContactActivity
import com.alronor.emotionvalue.activity.order.OrderListActivity
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.address.Address
import com.alronor.emotionvalue.bean.order.OrderPreviewResponse
import com.alronor.emotionvalue.bean.order.SubmitOrderResponse
import com.alronor.emotionvalue.databinding.ActivityProductOrderConfirmBinding
import com.alronor.emotionvalue.dialog.SigningFeeExplanationDialog
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.helper.PaymentHelper
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.popup.CreditInsufficientPopup
import com.alronor.emotionvalue.popup.CreditUsageSuccessPopup
import com.alronor.emotionvalue.popup.PurchaseAgreementPopup
import com.alronor.emotionvalue.utils.PriceUtils
import com.alronor.emotionvalue.viewmodel.ProductOrderConfirmEvent
import com.alronor.emotionvalue.viewmodel.ProductOrderConfirmViewModel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch

/**
 * 确认订单页。open() 是商品详情「立即购买」进入本页的入口，每个参数以同名 extra 传入。
 *
 * 进入后加载订单预览、支付方式、防诈骗特约和签署费用说明；提交前须勾选购买须知（先用后付订单还须勾选
 * 先用后付协议，有签署费用说明时还须勾选它）并有紧急联系人。直购订单（isBuyoutOrSend 1）提交后用所选
 * 支付方式付款，结果页为 SubmitStatusPageActivity；先用后付订单确认协议后先做人脸认证再提交。
 */
class ProductOrderConfirmActivity : BaseActionbarActivity<ActivityProductOrderConfirmBinding>() {

    companion object {
        /**
         * These strings go to the view model through selectPayType, and handleOrderSubmitSuccess
         * compares selectedPayType against PAY_TYPE_WECHAT.
         */
        private const val PAY_TYPE_ALIPAY = "alipays"
        private const val PAY_TYPE_WECHAT = "wechat"

        @JvmStatic
        fun open(
            context: Context,
            duration: Int,
            skuId: String,
            isBuyoutOrSend: Int,
            salesP: String,
            skuNum: Int,
            rentAndbuyMark: Int,
            specValue: String,
            productName: String,
            productImg: String,
            productId: String,
            shopId: String,
            isRedEnvelope: Int,
            proDayId: String,
            checklist: String,
            code: String?
        ) {
            // Each argument becomes an extra with the same name, and code may be null; the readers
            // fall back to defaults such as isBuyoutOrSend 1, skuNum 1 and duration 0 when an
            // extra is missing.
            val intent = Intent(context, ProductOrderConfirmActivity::class.java)
                .putExtra("duration", duration)
                .putExtra("skuId", skuId)
                .putExtra("isBuyoutOrSend", isBuyoutOrSend)
                .putExtra("salesP", salesP)
                .putExtra("skuNum", skuNum)
                .putExtra("rentAndbuyMark", rentAndbuyMark)
                .putExtra("specValue", specValue)
                .putExtra("productName", productName)
                .putExtra("productImg", productImg)
                .putExtra("productId", productId)
                .putExtra("shopId", shopId)
                .putExtra("isRedEnvelope", isRedEnvelope)
                .putExtra("proDayId", proDayId)
                .putExtra("checklist", checklist)
                .putExtra("code", code)
            context.startActivity(intent)
        }

        // ── 点击（ProductOrderClickListener） ──

        @JvmStatic
        fun selectWechatOption(activity: ProductOrderConfirmActivity, view: View) = activity.selectPayType(PAY_TYPE_WECHAT)

        @JvmStatic
        fun openEmergencyContact(activity: ProductOrderConfirmActivity, view: View) = EmergencyContactActivity.open(activity)

        @JvmStatic
        fun openAddressList(activity: ProductOrderConfirmActivity, view: View) {
            // The chosen address comes back through addressLauncher's callback, not through
            // onActivityResult.
            activity.addressLauncher.launch(Intent(activity, AddressListActivity::class.java))
        }

        @JvmStatic
        fun onPayLaterLinkClick(activity: ProductOrderConfirmActivity, view: View) = activity.viewModel.loadPurchaseAgreement()

        @JvmStatic
        fun onSigningFeeLinkClick(activity: ProductOrderConfirmActivity, view: View) {
            // Shows the current signingFeeMessage, which stays empty until the view model's
            // LiveData delivers it.
            activity.showExplanation(activity.signingFeeMessage, OrderConfirmSupplier(activity, 5))
        }

        @JvmStatic
        fun onBuyNoticeLinkClick(activity: ProductOrderConfirmActivity, view: View) {
            // Before any preview has loaded, the dialog opens with empty content.
            activity.showExplanation(activity.lastDisplayedOrderPreview?.buyInfo ?: "", OrderConfirmSupplier(activity, 3))
        }

        @JvmStatic
        fun onSubmitClick(activity: ProductOrderConfirmActivity, view: View) = activity.submit()

        @JvmStatic
        fun onCancelClick(activity: ProductOrderConfirmActivity, view: View) = activity.finish()

        // ── 勾选（OrderConfirmCheckedListener） ──

        @JvmStatic
        fun onBuyNoticeCheckChanged(activity: ProductOrderConfirmActivity, button: CompoundButton, isChecked: Boolean) =
            activity.updateSubmitButton()

        @JvmStatic
        fun onPayLaterCheckChanged(activity: ProductOrderConfirmActivity, button: CompoundButton, isChecked: Boolean) =
            activity.updateSubmitButton()

        @JvmStatic
        fun onSigningFeeCheckChanged(activity: ProductOrderConfirmActivity, button: CompoundButton, isChecked: Boolean) =
            activity.updateSubmitButton()

        // ── 弹窗确认（OrderConfirmDialogListener） ──

        @JvmStatic
        fun openEmergencyContactPage(activity: ProductOrderConfirmActivity) = EmergencyContactActivity.open(activity)

        @JvmStatic
        fun openEmergencyContactFromSubmit(activity: ProductOrderConfirmActivity) = EmergencyContactActivity.open(activity)

        /** 先用后付订单确认协议后：先做人脸认证（本次已认证则直接提交） */
        @JvmStatic
        fun proceedAfterAgreement(activity: ProductOrderConfirmActivity) {
            // The wait dialog opens before face auth starts, and code, taken from the extras, may
            // be null.
            activity.showWaitDialog()
            activity.viewModel.initFaceAuth(activity.code)
        }

        @JvmStatic
        fun openCameraFromDialog(activity: ProductOrderConfirmActivity) = activity.viewModel.openCamera()

        @JvmStatic
        fun navigateToOrderListFromDuplicate(activity: ProductOrderConfirmActivity) = activity.openOrderList()

        // ── 弹窗按钮着色（OrderConfirmPopupRunnable） ──

        @JvmStatic
        fun tintEmergencyConfirm(popup: ConfirmPopupView, activity: ProductOrderConfirmActivity) = activity.tintConfirm(popup)

        @JvmStatic
        fun tintSubmitPopupConfirm(popup: ConfirmPopupView, activity: ProductOrderConfirmActivity) = activity.tintConfirm(popup)

        // ── 文本回调（OrderConfirmStringFunction） ──

        /** 签署费用说明：有内容时显示该项 */
        @JvmStatic
        fun onSigningFeeMessage(activity: ProductOrderConfirmActivity, message: String): Any {
            // A blank message, whether empty or whitespace only, hides the row, and submit asks
            // for this checkbox only while the row is visible.
            activity.signingFeeMessage = message
            activity.binding.llSigningFeeExplanation.visibility = if (message.isBlank()) View.GONE else View.VISIBLE
            activity.updateSubmitButton()
            return Unit
        }

        /** 从地址列表选回地址后：记下地址ID，并按ID从地址列表取出该地址显示 */
        @JvmStatic
        fun reloadPreviewAfterAddress(activity: ProductOrderConfirmActivity, addressId: String): Any {
            // The id goes to the view model before the list is fetched, so it is recorded even
            // when the lookup below finds nothing.
            activity.viewModel.setSelectedAddressId(addressId)
            // Without a user id only the id is stored, and the address shown does not change.
            val uid = UserDataManager.getUserId() ?: return Unit
            RxManager.getMethod()?.getAddressList(uid, "001")?.requestWithLoading(
                ::ignoreAddressLoad,
                { list: List<Address>, msg: String -> applyAddressFromList(activity, addressId, list, msg) }
            )
            return Unit
        }

        // ── 无返回值的回调（OrderConfirmSupplier） ──

        /** 额度不足弹窗「重新下单」：重新加载订单预览 */
        @JvmStatic
        fun submitOrderAfterCredit(activity: ProductOrderConfirmActivity): Any {
            // Reloads the preview; it does not submit an order.
            activity.viewModel.loadOrderPreview()
            return Unit
        }

        /** 额度不足弹窗「联系客服」 */
        @JvmStatic
        fun openPlatformService(activity: ProductOrderConfirmActivity): Any {
            ChatActivity.openPlatformService(activity)
            return Unit
        }

        @JvmStatic
        fun checkPayLaterBox(activity: ProductOrderConfirmActivity): Any {
            // Setting isChecked to true fires the box's OnCheckedChangeListener when the state
            // changes, which calls updateSubmitButton.
            activity.binding.cbPayLater.isChecked = true
            return Unit
        }

        @JvmStatic
        fun checkBuyNoticeBox(activity: ProductOrderConfirmActivity): Any {
            activity.binding.cbBuyNotice.isChecked = true
            return Unit
        }

        @JvmStatic
        fun checkSigningFeeBox(activity: ProductOrderConfirmActivity): Any {
            activity.binding.cbSigningFeeExplanation.isChecked = true
            return Unit
        }

        @JvmStatic
        fun checkSigningFeeAgreement(activity: ProductOrderConfirmActivity): Any = checkSigningFeeBox(activity)

        @JvmStatic
        fun openFraudList(activity: ProductOrderConfirmActivity): Any {
            activity.viewModel.navigateToFraudList()
            return Unit
        }

        /** 先用后付下单成功的额度弹窗「知道了」：去结果页 */
        @JvmStatic
        fun onCreditPopupConfirm(activity: ProductOrderConfirmActivity): Any {
            // The result page always opens with false for the pay-later popup, since no payment is
            // made here.
            activity.openSubmitStatus(false)
            return Unit
        }

        // ── 延时动作（ProductOrderRunnable） ──

        @JvmStatic
        fun navigateToOrderListFromError(activity: ProductOrderConfirmActivity) = activity.openOrderList()

        @JvmStatic
        fun showCreditInsufficientPopup(activity: ProductOrderConfirmActivity) {
            // The two callbacks are the popup's two actions, both built with this activity.
            XPopup.Builder(activity).asCustom(
                CreditInsufficientPopup(
                    activity,
                    OrderConfirmSupplier(activity, 0) as () -> Unit,
                    OrderConfirmSupplier(activity, 1) as () -> Unit
                )
            ).show()
        }

        // ── 共用分发类（ActivityCallbackFunction / ActivityFunction2Dispatcher / ResultDispatchFunction2） ──

        /** 协议底部弹窗、购买须知弹窗、防诈骗弹窗关闭时不做处理 */
        @JvmStatic
        fun ignorePurchaseAgreementSheet(): Any = Unit

        @JvmStatic
        fun ignoreBuyNoticeDialog(): Any = Unit

        @JvmStatic
        fun ignoreFraudDialog(): Any = Unit

        /** 选回地址时的地址列表请求不显示加载框 */
        @JvmStatic
        fun ignoreAddressLoad(loading: Boolean): Any = Unit

        @JvmStatic
        fun matchValue(result: MatchResult): Any = result.value

        @JvmStatic
        fun applyAddressFromList(activity: ProductOrderConfirmActivity, addressId: String, list: List<Address>, msg: String): Any {
            // An id that is not in the list changes nothing, and addressChosen stays false.
            val address = list.firstOrNull { it.id == addressId } ?: return Unit
            // The flag stops later calls to displayOrderPreview from replacing the address the
            // user picked.
            activity.addressChosen = true
            // Empty and null parts are dropped before joining, so province "A", city "B", a null
            // area, an empty block and street "C" give "A B C".
            activity.showAddress(
                address.realname, address.telephone,
                listOf(address.provinceStr, address.cityStr, address.areaStr, address.blockStr, address.street)
                    .filter { !it.isNullOrEmpty() }.joinToString(" ")
            )
            return Unit
        }

        /** 支付结果：未支付时提示原因；都进入结果页 */
        @JvmStatic
        fun onAlipayResult(activity: ProductOrderConfirmActivity, success: Boolean, message: String): Any {
            // Failure shows the reason first, but both outcomes end on the result page with the
            // success flag passed through.
            if (!success) Toaster.showShort(message)
            activity.openSubmitStatus(success)
            return Unit
        }
    }

    lateinit var viewModel: ProductOrderConfirmViewModel
    var code: String? = null

    // 由 applyUiState 写入
    var zfbHasPayment = true
    var wxHasPayment = true
    var hlbHasPayment = false
    var selectedPayType = PAY_TYPE_ALIPAY
    var fraudNoticeContent = ""
    var lastDisplayedOrderPreview: OrderPreviewResponse? = null

    /**
     * Stays 1 until initView reads the extra; 1 means a direct order, and any other value is
     * handled as pay-later.
     */
    private var isBuyoutOrSend = 1
    private var shopId = ""
    private var signingFeeMessage = ""
    private val paymentHelper by lazy { PaymentHelper(this) }

    /**
     * Registered when the activity is constructed, as registerForActivityResult requires; the
     * result is used only on RESULT_OK with a non-empty address id.
     */
    private val addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val addressId = result.data?.getStringExtra(AddressListActivity.EXTRA_SELECTED_ADDRESS)
        if (result.resultCode == RESULT_OK && !addressId.isNullOrEmpty()) {
            OrderConfirmStringFunction(this, 1).invoke(addressId)
        }
    }

    /**
     * TakePicturePreview returns a small bitmap, or null when the user cancels, and a null bitmap
     * uploads nothing.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) uploadPhoto(bitmap)
    }

    override fun getViewBinding(): ActivityProductOrderConfirmBinding {
        return ActivityProductOrderConfirmBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initActionbar("确认订单")
        viewModel = ViewModelProvider(this)[ProductOrderConfirmViewModel::class.java]
        isBuyoutOrSend = intent.getIntExtra("isBuyoutOrSend", 1)
        shopId = intent.getStringExtra("shopId") ?: ""
        code = intent.getStringExtra("code")

        binding.tvProductName.text = intent.getStringExtra("productName") ?: ""
        binding.tvProductSpec.text = intent.getStringExtra("specValue") ?: ""
        ImageLoaderUtil.getInstance().loadImage(binding.ivProductImage, intent.getStringExtra("productImg"),
            R.drawable.product_default_img, R.drawable.product_default_img)
        // Every layout choice below follows from this one flag.
        val payLater = isBuyoutOrSend != 1
        // 直购订单选择支付方式；先用后付订单显示先用后付协议
        binding.llPaymentTypeSelector.visibility = if (payLater) View.GONE else View.VISIBLE
        binding.llPayLaterAgreement.visibility = if (payLater) View.VISIBLE else View.GONE
        binding.llSigningFeeExplanation.visibility = View.GONE
        binding.llEmergencyContactError.visibility = View.GONE
        binding.tvBottomLabel.text = if (payLater) "先用后付" else "实付款"
    }

    override fun initData() {
        // Both collections run in lifecycleScope, so they continue while the activity is in the
        // background and end when it is destroyed.
        lifecycleScope.launch { viewModel.uiState.collect { applyUiState(it) } }
        lifecycleScope.launch { viewModel.events.collect { handleEvent(it) } }
        viewModel.signingFeeMessage.observe(this, Observer { OrderConfirmStringFunction(this, 0).invoke(it) })
        viewModel.initialize(
            intent.getIntExtra("duration", 0),
            intent.getStringExtra("skuId") ?: "",
            intent.getStringExtra("proDayId") ?: "",
            isBuyoutOrSend,
            intent.getIntExtra("skuNum", 1),
            intent.getStringExtra("checklist") ?: ""
        )
        viewModel.loadFraudNotice()
        // With no shop id the signing-fee row stays hidden, as initView left it.
        if (shopId.isNotEmpty()) viewModel.loadSigningFeeExplanation(shopId)
    }

    override fun initEvent() {
        binding.llWechatOption.setOnClickListener(ProductOrderClickListener(this, 0))
        // Alipay uses a lambda here, while the other options go through ProductOrderClickListener.
        binding.llAlipayOption.setOnClickListener { selectPayType(PAY_TYPE_ALIPAY) }
        binding.llEmergencyContactError.setOnClickListener(ProductOrderClickListener(this, 1))
        binding.llAddress.setOnClickListener(ProductOrderClickListener(this, 2))
        binding.tvPayLaterLink.setOnClickListener(ProductOrderClickListener(this, 3))
        binding.tvSigningFeeExplanation.setOnClickListener(ProductOrderClickListener(this, 4))
        binding.tvBuyNoticeLink.setOnClickListener(ProductOrderClickListener(this, 5))
        binding.btnConfirmOrder.setOnClickListener(ProductOrderClickListener(this, 6))
        binding.tvAntiFraudLink.setOnClickListener { OrderConfirmSupplier(this, 6).invoke() }
        binding.cbBuyNotice.setOnCheckedChangeListener(OrderConfirmCheckedListener(this, 0))
        binding.cbPayLater.setOnCheckedChangeListener(OrderConfirmCheckedListener(this, 1))
        binding.cbSigningFeeExplanation.setOnCheckedChangeListener(OrderConfirmCheckedListener(this, 2))
        // The button starts disabled until lastDisplayedOrderPreview is set.
        updateSubmitButton()
    }

    private var firstResume = true

    override fun onResume() {
        super.onResume()
        // 从紧急联系人页返回时刷新联系人状态（首次进入时 initialize 已加载）
        if (!firstResume) viewModel.refreshEmergencyContactsStatus()
        firstResume = false
    }

    internal fun displayOrderPreview(preview: OrderPreviewResponse) {
        preview.productName?.let { binding.tvProductName.text = it }
        preview.specName?.let { binding.tvProductSpec.text = it }
        binding.tvShopName.text = preview.shopName ?: ""
        if (!preview.shopLogoUrl.isNullOrEmpty()) {
            ImageLoaderUtil.getInstance().loadCircleImage(binding.ivShopLogo, preview.shopLogoUrl)
        }
        val address = preview.address
        // A picked address wins over the preview's, and a preview without an address shows the
        // hint instead of the content.
        if (address != null && !addressChosen) {
            showAddress(address.name, address.phone, address.getFullAddress())
        } else if (address == null) {
            binding.tvAddressHint.visibility = View.VISIBLE
            binding.llAddressContent.visibility = View.GONE
        }
        val price = preview.salePrice ?: 0.0
        val discount = preview.discountAmount ?: 0.0
        // dkAfterAmount is used when present; otherwise the total is price − discount, so 99.0 and
        // 10.0 give 89.0.
        val total = preview.dkAfterAmount ?: (price - discount)
        binding.tvProductPrice.text = "¥" + PriceUtils.format(price)
        binding.tvCouponDiscount.text = "-¥" + PriceUtils.format(discount)
        binding.tvTotalPrice.text = "¥" + PriceUtils.format(total)
        binding.tvTotal.text = "¥" + PriceUtils.format(total)
        binding.tvBottomPrice.text = PriceUtils.format(total)
        // submit reads this visibility to decide whether the buy-notice box is required.
        binding.llPrePurchaseInstructions.visibility = if (preview.buyInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
        updateSubmitButton()
    }

    /** 用户从地址列表选过地址后，预览刷新不再覆盖所选地址 */
    private var addressChosen = false

    private fun showAddress(name: String?, phone: String?, detail: String) {
        binding.tvAddressHint.visibility = View.GONE
        binding.llAddressContent.visibility = View.VISIBLE
        binding.tvReceiverName.text = name ?: ""
        binding.tvReceiverPhone.text = phone ?: ""
        binding.tvAddressDetail.text = detail
    }

    private fun selectPayType(payType: String) {
        // Both radios are set explicitly, so exactly one is checked after any selection.
        binding.rbAlipay.isChecked = payType == PAY_TYPE_ALIPAY
        binding.rbWechat.isChecked = payType == PAY_TYPE_WECHAT
        viewModel.selectPaymentType(payType)
    }

    private fun updateSubmitButton() {
        binding.btnConfirmOrder.isEnabled = lastDisplayedOrderPreview != null
    }

    private fun showExplanation(content: CharSequence, onConfirm: OrderConfirmSupplier) {
        SigningFeeExplanationDialog.Builder(this)
            .setContent(content)
            .setOnConfirm(onConfirm as () -> Unit)
            .show()
    }

    private fun tintConfirm(popup: ConfirmPopupView) {
        // If the popup has no confirm text view yet, no colour is applied.
        popup.confirmTextView?.setTextColor(ContextCompat.getColor(this, R.color.theme_color))
    }

    /** 提交：逐项检查勾选和紧急联系人，直购订单直接提交，先用后付订单先确认协议 */
    private fun submit() {
        // The first condition that fails wins, so a pay-later order with the buy notice unchecked
        // and no contact shows only the buy-notice prompt.
        when {
            binding.llPrePurchaseInstructions.visibility == View.VISIBLE && !binding.cbBuyNotice.isChecked ->
                showExplanation("请阅读并同意《购买须知》\n\n" + (lastDisplayedOrderPreview?.buyInfo ?: ""), OrderConfirmSupplier(this, 3))
            binding.llPayLaterAgreement.visibility == View.VISIBLE && !binding.cbPayLater.isChecked ->
                showExplanation("请阅读并同意《先用后付服务协议》", OrderConfirmSupplier(this, 2))
            binding.llSigningFeeExplanation.visibility == View.VISIBLE && !binding.cbSigningFeeExplanation.isChecked ->
                showExplanation(signingFeeMessage, OrderConfirmSupplier(this, 4))
            // Only an explicit false stops submission with the contact prompt.
            viewModel.hasEmergencyContactsForSubmit() == false -> {
                val popup = XPopup.Builder(this).asConfirm("提示", "请先填写紧急联系人", OrderConfirmDialogListener(this, 1))
                popup.show()
                // The tint is posted to the popup's view so it runs after show().
                popup.post(OrderConfirmPopupRunnable(popup, this, 1))
            }
            // A direct order is submitted at once with the wait dialog showing, and its payment
            // follows in handleOrderSubmitSuccess.
            isBuyoutOrSend == 1 -> {
                showWaitDialog()
                viewModel.doSubmitOrder(null, code)
            }
            else -> viewModel.submitOrder(null, null, lastDisplayedOrderPreview?.requestNo)
        }
    }

    internal fun showAgreementConfirmDialog() {
        val popup = XPopup.Builder(this).asConfirm(
            "确认提交", "提交即表示您已阅读并同意《先用后付服务协议》及《购买须知》", OrderConfirmDialogListener(this, 2)
        )
        popup.show()
        // Confirming this dialog is what continues the pay-later flow toward face auth.
        popup.post(OrderConfirmPopupRunnable(popup, this, 1))
    }

    internal fun showUploadPhotoDialog() {
        XPopup.Builder(this).asConfirm("上传照片", "请拍摄一张本人正脸照片用于下单核验", OrderConfirmDialogListener(this, 3)).show()
    }

    /**
     * TakePicturePreview takes no input, so null is passed.
     */
    internal fun openCamera() = cameraLauncher.launch(null)

    private fun uploadPhoto(bitmap: Bitmap) {
        // The file name carries the current millisecond, so each photo gets its own file in the
        // cache directory; JPEG quality is 90, and use closes the stream.
        val file = File(cacheDir, "face_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        showWaitDialog()
        viewModel.uploadFaceImage(file, code)
    }

    internal fun showPurchaseAgreementBottomSheet(content: String) {
        XPopup.Builder(this).asCustom(PurchaseAgreementPopup(this, content)).show()
    }

    internal fun showEmergencyContactEmptyDialog() {
        // The error row stays visible after the popup closes, so the user can still tap it to open
        // the contact page.
        binding.llEmergencyContactError.visibility = View.VISIBLE
        val popup = XPopup.Builder(this).asConfirm("提示", "您还没有填写紧急联系人，请先填写", OrderConfirmDialogListener(this, 0))
        popup.show()
        popup.post(OrderConfirmPopupRunnable(popup, this, 0))
    }

    /** 人脸认证：先初始化刷脸 SDK（校验 key 与 license），通过后刷脸 */
    internal fun startFaceAuth(faceAuthCode: String) {
        // The SDK is initialised on every call, and faceVerify runs only after a successful init
        // result.
        val config = Config()
        config.key = "YOUR_ESIGN_KEY"
        config.license = "YOUR_ESIGN_LICENSE"
        EsignSDK.getInstance().init(this, config, object : EsignSDK.InitCallback {
            override fun onInitResult(result: com.belretra.facesdk.net.response.InitResponse) {
                if (!result.success) {
                    // An init failure goes through handleEvent as a FaceAuthError, the same path
                    // the view model's events take.
                    handleEvent(ProductOrderConfirmEvent.FaceAuthError("人脸认证初始化失败: ${result.msg}"))
                    return
                }
                EsignSDK.getInstance().faceVerify(faceAuthCode, object : EsignSDK.FaceVerifyCallback {
                    override fun onFaceResult(result: com.belretra.facesdk.net.response.FaceResultResponse) {
                        // A null passed counts as failure, the same as false.
                        if (result.passed != true) {
                            viewModel.onFaceVerifyFailed(result.msg, code)
                            return
                        }
                        val images = result.extendedMap?.get("faceImgUrls")
                        // A passed check with no face image URLs falls back to the photo upload
                        // route instead of reporting success.
                        if (images.isNullOrEmpty()) viewModel.showUploadPhotoDialog()
                        else handleEvent(ProductOrderConfirmEvent.FaceAuthSuccess(images))
                    }
                })
            }
        })
    }

    internal fun handleOrderSubmitSuccess(response: SubmitOrderResponse) {
        // A pay-later order skips payment and shows the credit popup; the amount is dkAfterAmount,
        // or salePrice when that is null.
        if (isBuyoutOrSend != 1) {
            val amount = "¥" + PriceUtils.format(lastDisplayedOrderPreview?.dkAfterAmount ?: lastDisplayedOrderPreview?.salePrice)
            XPopup.Builder(this).asCustom(
                CreditUsageSuccessPopup(this, amount, lastDisplayedOrderPreview?.shopLogoUrl, OrderConfirmSupplier(this, 7) as () -> Unit)
            ).show()
            return
        }
        val wechatOrder = response.wechatOrderMap
        val alipayOrder = response.alipayOrderMap?.orderString
        when {
            // WeChat needs wechatOrderMap; otherwise any non-empty Alipay order string is used,
            // and with neither the result page opens unpaid.
            selectedPayType == PAY_TYPE_WECHAT && wechatOrder != null -> {
                paymentHelper.startWechatPayment(wechatOrder)
                // The WeChat branch opens the result page with false right after starting payment,
                // without waiting for the payment to finish.
                openSubmitStatus(false)
            }
            !alipayOrder.isNullOrEmpty() ->
                paymentHelper.startAlipayPayment(alipayOrder, true) { success, message -> onAlipayResult(this, success, message) }
            else -> openSubmitStatus(false)
        }
    }

    internal fun handleContactError(error: String) {
        Toaster.showShort(error)
        binding.llEmergencyContactError.visibility = View.VISIBLE
    }

    /**
     * Posting to the root view shows the credit popup after the current frame, while the toast is
     * already on screen.
     */
    internal fun handleCreditInsufficientError(error: String) {
        Toaster.showShort(error)
        binding.root.post(ProductOrderRunnable(this, 1))
    }

    internal fun handleOrderAlreadyCreatedError(error: String) {
        Toaster.showShort(error)
        // The 1500 ms delay lets the toast be read before the order list opens.
        binding.root.postDelayed(ProductOrderRunnable(this, 0), 1500)
    }

    internal fun handleOrderDuplicateError(error: String) {
        XPopup.Builder(this).asConfirm("提示", "订单已提交，请勿重复下单，可在订单列表中查看", OrderConfirmDialogListener(this, 4)).show()
    }

    private fun openOrderList() {
        startActivity(Intent(this, OrderListActivity::class.java))
        // finish removes this page, so going back from the order list does not return to a
        // submitted order.
        finish()
    }

    private fun openSubmitStatus(isPaySuccess: Boolean) {
        // code 1 and isBackHomePage true are fixed here; only isPaySuccess changes between
        // callers.
        startActivity(
            Intent(this, SubmitStatusPageActivity::class.java)
                .putExtra("code", 1)
                .putExtra("isPaySuccess", isPaySuccess)
                .putExtra("isBackHomePage", true)
        )
        finish()
    }
}
