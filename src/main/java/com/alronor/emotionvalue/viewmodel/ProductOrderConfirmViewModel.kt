/*
 * Drives an order confirmation screen. It keeps one immutable UI state in a StateFlow and sends
 * one-off screen actions (toasts, dialogs, camera, navigation) through a SharedFlow. initialize
 * stores the order parameters and starts the preview, payment-channel and emergency-contact
 * requests. Each request goes through requestWithLoading, whose method-reference callbacks update
 * the state or emit events. Submission is a chain: submitOrder only asks the screen for a popup or
 * confirmation, then the face-auth path (initFaceAuth, uploadFaceImage, onFaceAuthSuccess,
 * onFaceVerifyFailed) ends in doSubmitOrder. The preview must load first, because orderId,
 * requestNo, the fallback address and the parsed shopIds all come from it.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.alronor.emotionvalue.architecture.AppConstants
import com.alronor.emotionvalue.bean.certificate.EmergencyContact
import com.alronor.emotionvalue.bean.esign.EsignFaceAuthInitRequest
import com.alronor.emotionvalue.bean.esign.EsignFaceAuthInitResponse
import com.alronor.emotionvalue.bean.esign.EsignFaceAuthStatusRequest
import com.alronor.emotionvalue.bean.order.OrderLocationAddress
import com.alronor.emotionvalue.bean.order.OrderPreviewRequest
import com.alronor.emotionvalue.bean.order.OrderPreviewResponse
import com.alronor.emotionvalue.bean.order.SubmitOrderRequest
import com.alronor.emotionvalue.bean.order.SubmitOrderResponse
import com.alronor.emotionvalue.bean.payment.PayChannelItem
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RequestMethod
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.utils.RecordEventUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import org.json.JSONArray

/**
 * 商品下单确认页面的ViewModel
 * 处理订单预览、地址管理、支付方式选择、提交订单等业务逻辑
 */
class ProductOrderConfirmViewModel : ViewModel() {

    // ==================== 私有状态 ====================
    
    private val _uiState = MutableStateFlow(ProductOrderConfirmUiState())
    /**
     * Every change replaces the whole value through copy(), so fields not named in a copy keep
     * their last value. isLoading is one flag shared by all requests that set it.
     */
    val uiState: StateFlow<ProductOrderConfirmUiState> = _uiState.asStateFlow()
    
    /**
     * Internal rather than private, so handleSubmitOrderError and other code in the module can
     * emit. With no replay or buffer, emit waits until active collectors take the event, and an
     * event sent while nobody collects is not kept.
     */
    internal val _events = MutableSharedFlow<ProductOrderConfirmEvent>()
    val events: SharedFlow<ProductOrderConfirmEvent> = _events.asSharedFlow()
    
    // 入参
    private var duration: Int = 0
    /**
     * Set only by initialize; until then skuId and proDayId are empty and skuNum is 1.
     */
    private var skuId: String = ""
    private var proDayId: String = ""
    /**
     * Mode 1 skips the emergency-contact check and makes submitOrder show the payment popup. Mode
     * 2 adds salePrice to the submit request. Any other value takes the mode-2 paths but sends a
     * null salePrice.
     */
    private var isBuyOutOrSend: Int = 1
    private var skuNum: Int = 1
    /**
     * Comma-joined shop ids, filled only by onOrderPreviewLoaded from checklist. It is empty
     * before the preview succeeds, so loadPurchaseAgreement and doSubmitOrder send an empty
     * shopIds list if called earlier.
     */
    private var shopIds: String = ""
    /**
     * JSON array text of objects with a shopId key, e.g. [{"shopId":"7"},{"shopId":"9"}]. Both
     * loadOrderPreview and onOrderPreviewLoaded parse it.
     */
    private var checklist: String = ""
    
    // 位置信息
    private var latitude: Double = 0.0
    /**
     * Both stay 0.0 until updateLocation. doSubmitOrder skips event recording while a coordinate
     * is zero, but still sends them in orderLocationAddress.
     */
    private var longitude: Double = 0.0
    
    // 选中的地址ID
    private var selectedAddressId: String? = null
    
    // 签署费用说明
    private val _signingFeeMessage = MutableLiveData<String>()
    /**
     * The public property is the same MutableLiveData instance as the private field. Inside this
     * class only onSigningFeeLoaded writes to it.
     */
    val signingFeeMessage: MutableLiveData<String> = _signingFeeMessage
    
    // 记录当前会话中是否已完成面签验证
    private var hasFaceVerifiedInSession = false
    
    // 紧急联系人缓存，避免重复 loading
    private var hasEmergencyContacts: Boolean? = null
    /**
     * hasEmergencyContacts has three values. true means contacts exist or are not required. false
     * means no entry has both name and phone. null means unknown: no user, no request method, or a
     * failed request. hasShownEmergencyContactDialog limits the empty-contact event to once per
     * ViewModel, even if refreshEmergencyContactsStatus runs again.
     */
    private var hasShownEmergencyContactDialog = false
    
    // ==================== 公共方法 ====================
    
    /**
     * 更新地址选择
     */
    fun setSelectedAddressId(addressId: String?) {
        // Kept as text; doSubmitOrder parses it with toIntOrNull, so a non-numeric id falls back
        // to the preview address.
        selectedAddressId = addressId
    }
    
    /**
     * 初始化页面数据
     */
    fun initialize(
        duration: Int,
        skuId: String,
        proDayId: String,
        isBuyOutOrSend: Int,
        skuNum: Int,
        checklist: String
    ) {
        // The parameters are stored before the loads below start, because each load reads them
        // from these fields.
        this.duration = duration
        this.skuId = skuId
        this.proDayId = proDayId
        this.isBuyOutOrSend = isBuyOutOrSend
        this.skuNum = skuNum
        this.checklist = checklist
        
        // 加载订单预览
        loadOrderPreview()
        // These three requests start without waiting for one another. Preview and channels both
        // toggle isLoading, so the flag shows whichever of them reported last.
        loadPaymentChannels()
        // 预加载紧急联系人状态（在进入页面时加载）
        refreshEmergencyContactsStatus()
    }

    /**
     * 预加载联系人信息，避免点击时重复 loading。
     * 直接保存状态，弹窗时再决定是否展示
     */
    fun refreshEmergencyContactsStatus() {
        // isBuyOutOrSend 为 1 时不需要验证联系人信息
        if (isBuyOutOrSend == 1) {
            // Mode 1 counts as having contacts, so hasEmergencyContactsForSubmit returns true
            // without any request.
            hasEmergencyContacts = true
            return
        }
        
        val uid = UserDataManager.getUserId()
        if (uid.isNullOrEmpty()) {
            hasEmergencyContacts = null
            return
        }
        // A missing request method leaves the status unknown rather than false, so callers cannot
        // read it as missing contacts.
        val method = RxManager.getMethod() ?: run {
            hasEmergencyContacts = null
            return
        }
        // setEmergencyContactsLoading ignores loading, so this background check shows no spinner.
        // The result lands in onEmergencyContactsLoaded or onEmergencyContactsError.
        method.getUserEmergencyContactList(uid, "001").requestWithLoading(
            isLoading = ::setEmergencyContactsLoading,
            onSuccess = ::onEmergencyContactsLoaded,
            onError = ::onEmergencyContactsError
        )
    }
    
    /**
     * 加载订单预览数据
     */
    fun loadOrderPreview() {
        // Without a request method this returns quietly, with no toast and no state change.
        val method = RxManager.getMethod() ?: return
        val uid = UserDataManager.getUserId()
        
        if (uid.isNullOrEmpty()) {
            viewModelScope.launch {
                _events.emit(ProductOrderConfirmEvent.ShowToast("请先登录"))
            }
            return
        }
        
        // 解析shopIds
        LogUtils.d("checklist原始值: $checklist")
        // Example: [{"shopId":"7"},{},{"shopId":""}] gives ["7"], since entries without a
        // non-empty shopId are dropped. Malformed JSON or a non-object element makes the whole
        // list empty instead of stopping the request.
        val shopIdList = try {
            val jsonArray = JSONArray(checklist)
            val parsedShopIds = mutableListOf<String>()
            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.getJSONObject(i)
                val shopIdValue = obj.optString("shopId", "")
                LogUtils.d("解析到shopId: $shopIdValue")
                if (shopIdValue.isNotEmpty()) {
                    parsedShopIds.add(shopIdValue)
                }
            }
            parsedShopIds
        } catch (e: Exception) {
            LogUtils.e("checklist解析失败: ${e.message}")
            emptyList()
        }
        LogUtils.d("最终shopIdList: $shopIdList")
        
        // duration and num go as strings here, while doSubmitOrder sends duration as an Int.
        val request = OrderPreviewRequest(
            skuId = skuId,
            duration = duration.toString(),
            proDayId = proDayId,
            shopIds = shopIdList,
            uid = uid,
            isBuyOutOrSend = isBuyOutOrSend,
            num = skuNum.toString()
        )
        
        LogUtils.d("OrderPreview请求参数: skuId=$skuId, duration=$duration, proDayId=$proDayId, shopIds=$shopIdList, uid=$uid, isBuyOutOrSend=$isBuyOutOrSend, num=$skuNum, checklist=$checklist")
        
        // Success goes to onOrderPreviewLoaded, which also derives the shopIds field that later
        // calls read.
        method.orderPreview(request).requestWithLoading(
            isLoading = ::setOrderPreviewLoading,
            onSuccess = ::onOrderPreviewLoaded,
            onError = ::onOrderPreviewError
        )
    }
    
    /**
     * 加载防诈骗特约
     */
    fun loadFraudNotice() {
        val method = RxManager.getMethod() ?: return
        // On failure onFraudNoticeError stores fixed placeholder text, so navigateToFraudList has
        // content to send after either outcome.
        method.findFraudNotice().requestWithLoading(
            isLoading = ::setFraudNoticeLoading,
            onSuccess = ::onFraudNoticeLoaded,
            onError = ::onFraudNoticeError
        )
    }

    /**
     * 获取支付方式列表。
     * 默认支付方式：支付宝优先，未开通时回退微信。
     */
    private fun loadPaymentChannels() {
        val method = RxManager.getMethod() ?: return
        method.getPayChannelList(null).requestWithLoading(
            isLoading = ::setPaymentChannelsLoading,
            onSuccess = ::onPaymentChannelsLoaded,
            onError = ::onPaymentChannelsError
        )
    }

    private fun onPaymentChannelsLoaded(channels: List<PayChannelItem>, code: String) {
        // A channel counts only when its type matches and isShow is 1. Example: [{zfb, isShow 0},
        // {wx, isShow 1}] selects "wechat". If neither zfb nor wx is shown, "alipays" is still the
        // default.
        val hasAlipay = channels.any { it.type == "zfb" && it.isShow == 1 }
        val hasWechat = channels.any { it.type == "wx" && it.isShow == 1 }
        // syt availability is stored in state but does not affect the default pay type.
        val hasSyt = channels.any { it.type == "syt" && it.isShow == 1 }
        val selectedPayType = if (hasAlipay) {
            "alipays"
        } else if (hasWechat) {
            "wechat"
        } else {
            "alipays"
        }

        _uiState.value = _uiState.value.copy(
            paymentChannels = channels,
            zfbHasPayment = hasAlipay,
            wxHasPayment = hasWechat,
            sytHasPayment = hasSyt,
            selectedPayType = selectedPayType
        )
    }

    private fun onPaymentChannelsError(tipMsg: String) {
        // On failure both zfb and wx are marked available, so the payment popup still offers them.
        // paymentChannels and selectedPayType keep their previous values.
        _uiState.value = _uiState.value.copy(
            zfbHasPayment = true,
            wxHasPayment = true,
            errorMessage = tipMsg
        )
    }
    
    /**
     * 加载签署费用说明
     */
    fun loadSigningFeeExplanation(shopId: String) {
        // The single shopId is sent as a one-entry map. The result replaces signingFeeMessage, and
        // onSigningFeeError drops failures.
        val map = mapOf("shopId" to shopId)
        // The safe call on findPaymentConfig skips the request when it returns null.
        RxManager.getMethod()?.let {
            it.findPaymentConfig(map)
                ?.requestWithLoading(
                    isLoading = ::setSigningFeeLoading,
                    onSuccess = ::onSigningFeeLoaded,
                    onError = ::onSigningFeeError
                )
        }
    }
    
    /**
     * 加载购买协议
     */
    fun loadPurchaseAgreement() {
        val rxMethod = RxManager.getMethod() ?: return
        
        // Unlike loadOrderPreview, a missing user id does not stop the call; it is sent as an
        // empty string.
        val uid = UserDataManager.getUserId() ?: ""
        val appId = AppConstants.Api.APPLET_APP_ID
        val channelId = "001"
        // loading is a request parameter sent to the server; the screen spinner is driven
        // separately by setPurchaseAgreementLoading.
        val loading = true
        
        // 构建shopIds列表
        val shopIdList = mutableListOf<String>()
        // Splitting "" yields [""], which the isNotEmpty filter turns into an empty list. "7,,9"
        // gives ["7","9"].
        shopIds.split(",").forEach { id ->
            if (id.isNotEmpty()) shopIdList.add(id)
        }
        
        // 使用订单预览的orderId
        val orderId = _uiState.value.orderPreview?.orderId
        
        val params = mapOf(
            "proDayId" to proDayId,
            "skuId" to skuId,
            "duration" to duration.toString(),
            "uid" to uid,
            "isBuyOutOrSend" to isBuyOutOrSend,
            "num" to skuNum.toString(),
            "loading" to loading,
            "appId" to appId,
            "channelId" to channelId,
            "shopIds" to shopIdList,
            "orderId" to orderId
        ) as Map<String, Any>
        
        // Success stores the HTML in state and also emits it. Errors are only emitted, leaving
        // purchaseAgreementHtml unchanged.
        rxMethod.findRentContract(params).requestWithLoading(
            isLoading = ::setPurchaseAgreementLoading,
            onSuccess = ::onPurchaseAgreementLoaded,
            onError = ::onPurchaseAgreementError
        )
    }
    
    /**
     * 上传用户照片（用于面部识别），上传成功后提交订单
     */
    fun uploadFaceImage(file: File, code: String?) {
        val rxMethod = RxManager.getMethod() ?: return
        
        val mediaType = "image/*".toMediaTypeOrNull()
        val requestBody = okhttp3.RequestBody.create(mediaType, file)
        val part = MultipartBody.Part.createFormData("multipartFile", file.name, requestBody)
        
        // The returned image URL goes straight into doSubmitOrder with the same code, so every
        // successful upload starts a submission.
        rxMethod.uploadImage(part).requestWithLoading(
            isLoading = ::setUploadFaceImageLoading,
            onSuccess = { imageUrl, _ ->
                onUploadFaceImageSuccess(imageUrl, code)
            },
            onError = ::onUploadFaceImageError
        )
    }
    
    /**
     * 更新用户备注
     */
    fun updateRemark(remark: String) {
        _uiState.value = _uiState.value.copy(remark = remark)
    }
    
    /**
     * 选择支付方式
     */
    fun selectPaymentType(payType: String) {
        // The value is not checked against the loaded channels; any string is accepted and later
        // sent as payType.
        _uiState.value = _uiState.value.copy(selectedPayType = payType)
    }
    
    /**
     * 更新位置信息
     */
    fun updateLocation(lat: Double, lng: Double) {
        this.latitude = lat
        this.longitude = lng
    }
    
    /**
     * 提交订单：isBuyOutOrSend 为 1 时弹出支付方式选择，否则弹出协议二次确认对话框
     */
    fun submitOrder(
        addressId: String?,
        faceImgUrls: String?,
        requestNo: String?
    ) {
        // Nothing is sent to the server here. Both branches only emit an event, and the actual
        // submission happens later in doSubmitOrder once the screen responds.
        if (isBuyOutOrSend == 1) {
            viewModelScope.launch {
                val currentState = _uiState.value
                _events.emit(ProductOrderConfirmEvent.ShowPaymentMethodPopup(
                    zfbHasPayment = currentState.zfbHasPayment,
                    wxHasPayment = currentState.wxHasPayment
                ))
            }
        } else {
            viewModelScope.launch {
                _events.emit(ProductOrderConfirmEvent.ShowAgreementConfirmDialog)
            }
        }
    }
    
    /**
     * 实际执行提交订单
     */
    fun doSubmitOrder(faceImgUrls: String?, code: String?) {
        // Checks run in order: request method, login, then address. A login or address failure
        // emits one toast and stops before any request.
        val rxMethod = RxManager.getMethod() ?: return
        
        // 检查登录状态
        val uid = UserDataManager.getUserId()
        if (uid.isNullOrEmpty()) {
            viewModelScope.launch {
                _events.emit(ProductOrderConfirmEvent.ShowToast("请先登录"))
            }
            return
        }
        
        // 获取地址ID
        val addressId = selectedAddressId?.toIntOrNull()
            ?: _uiState.value.orderPreview?.address?.id?.toIntOrNull()
            ?: 0
        
        if (addressId == 0) {
            viewModelScope.launch {
                _events.emit(ProductOrderConfirmEvent.ShowToast("地址信息错误"))
            }
            return
        }
        
        // 解析shopIds
        val shopIdList = mutableListOf<String>()
        shopIds.split(",").forEach { id ->
            if (id.isNotEmpty()) shopIdList.add(id)
        }
        
        // 使用人脸认证图片URL（优先使用参数传入的，其次使用uiState保存的）
        val finalFaceImgUrls = faceImgUrls 
            ?: _uiState.value.faceImgUrls
        
        // Started on the IO dispatcher without waiting, so the order request below does not depend
        // on it finishing.
        viewModelScope.launch(Dispatchers.IO) { saveDeviceInfo() }
        
        // 记录设备信息
        if (longitude != 0.0 && latitude != 0.0) {
            // Recorded only when both coordinates are non-zero; with the 0.0 defaults this call is
            // skipped.
            RecordEventUtils.getInstance().recordEvent(
                1,
                longitude.toString(),
                latitude.toString()
            )
        }
        
        // 构建请求
        val request = SubmitOrderRequest(
            proDayId = proDayId,
            faceImgUrls = finalFaceImgUrls,
            orderId = _uiState.value.orderPreview?.orderId,
            addressId = addressId,
            skuId = skuId,
            duration = duration,
            isBuyOutOrSend = isBuyOutOrSend.toString(),
            uid = uid,
            remark = _uiState.value.remark,
            num = skuNum.toString(),
            salePrice = if (isBuyOutOrSend == 2) _uiState.value.orderPreview?.salePrice else null,
            payType = _uiState.value.selectedPayType,
            orderLocationAddress = OrderLocationAddress(
                latitude = latitude,
                longitude = longitude
            ),
            platformType = "app",
            shopIds = shopIdList,
            requestNo = _uiState.value.orderPreview?.requestNo,
            appVersion = AppUtils.getAppVersionName(),
            code = code ?: ""
        )
        
        // Failures go through handleSubmitOrderError, which picks the event type from the message
        // text.
        rxMethod.submitOrder(request).requestWithLoading(
            isLoading = ::setSubmitOrderLoading,
            onSuccess = ::onSubmitOrderSuccess,
            onError = ::onSubmitOrderError
        )
    }
    
    /**
     * 面部认证初始化：本次会话已验证则直接提交订单，否则先查询认证状态
     */
    fun initFaceAuth(code: String?) {
        // The session flag is set by a positive status check or by onFaceAuthSuccess, and nothing
        // here clears it. Later submissions in the same ViewModel therefore skip face auth.
        if (hasFaceVerifiedInSession) {
            doSubmitOrder(null, code)
            return
        }
        val rxMethod = RxManager.getMethod() ?: return
        val uid = UserDataManager.getUserId()
        if (uid.isNullOrEmpty()) {
            viewModelScope.launch { _events.emit(ProductOrderConfirmEvent.ShowToast("请先登录")) }
            return
        }
        val orderRequestNo = _uiState.value.orderPreview?.requestNo
        // doInitFaceAuth needs the preview's requestNo, so without a loaded preview this stops
        // with a toast.
        if (orderRequestNo.isNullOrEmpty()) {
            viewModelScope.launch { _events.emit(ProductOrderConfirmEvent.ShowToast("订单信息错误，请重试")) }
            return
        }
        val orderId = _uiState.value.orderPreview?.orderId
        // With an orderId, the server status is checked first. A true status submits directly;
        // false or any request error falls through to doInitFaceAuth. Without an orderId the
        // status check is skipped.
        if (!orderId.isNullOrEmpty()) {
            val statusReq = EsignFaceAuthStatusRequest(
                uid = uid,
                orderId = orderId
            )
            rxMethod.esignFaceAuthStatus(statusReq).requestWithLoading(
                isLoading = { loading ->
                    _uiState.value = _uiState.value.copy(isLoading = loading)
                },
                onSuccess = { faceAuthStatus, _ ->
                    if (faceAuthStatus) {
                        hasFaceVerifiedInSession = true
                        doSubmitOrder(null, code)
                    } else {
                        doInitFaceAuth(rxMethod, uid, orderRequestNo)
                    }
                },
                onError = { _ ->
                    doInitFaceAuth(rxMethod, uid, orderRequestNo)
                }
            )
            // This return keeps the direct doInitFaceAuth call below from running alongside the
            // status check.
            return
        }
        doInitFaceAuth(rxMethod, uid, orderRequestNo)
    }

    /** 调用 esignFaceAuthInit，根据返回的 faceAuthCode 是否为空发送不同事件 */
    private fun doInitFaceAuth(
        rxMethod: RequestMethod,
        uid: String,
        orderRequestNo: String
    ) {
        // authType is fixed at 1. The response goes to onFaceAuthInitSuccess, which requires a
        // non-empty faceAuthCode.
        val request = EsignFaceAuthInitRequest(
            uid = uid,
            authType = 1,
            requestNo = orderRequestNo
        )
        rxMethod.esignFaceAuthInit(request).requestWithLoading(
            isLoading = ::setFaceAuthInitLoading,
            onSuccess = ::onFaceAuthInitSuccess,
            onError = ::onFaceAuthInitError
        )
    }
    
    /**
     * 打开相机
     */
    fun openCamera() {
        viewModelScope.launch {
            _events.emit(ProductOrderConfirmEvent.OpenCamera)
        }
    }
    
    /**
     * 显示上传照片弹窗
     */
    fun showUploadPhotoDialog() {
        viewModelScope.launch {
            _events.emit(ProductOrderConfirmEvent.ShowUploadPhotoDialog)
        }
    }
    
    /**
     * 导航到防诈骗清单
     */
    fun navigateToFraudList() {
        viewModelScope.launch {
            _events.emit(ProductOrderConfirmEvent.NavigateToFraudList(
                content = _uiState.value.fraudNoticeContent
            ))
        }
    }

    /**
     * 检查是否拥有紧急联系人信息
     */
    fun hasEmergencyContactsForSubmit(): Boolean? {
        // Returns the cached three-valued status; null means no successful check yet, and the
        // caller must decide how to treat it.
        return hasEmergencyContacts
    }
    
    /**
     * 面部认证状态校验结果：通过则直接提交订单，否则发送失败事件
     */
    private fun onFaceVerifyStatusLoaded(status: Boolean, msg: String?, code: String?) {
        // Reached from onFaceVerifyFailed. A positive server status overrides the local failure
        // and submits; otherwise the original failure message is passed on.
        if (status) {
            hasFaceVerifiedInSession = true
            doSubmitOrder(null, code)
        } else {
            viewModelScope.launch {
                emitFaceVerifyRejected(msg)
            }
        }
    }
    
    /**
     * 处理面部认证状态校验错误
     */
    private fun onFaceVerifyError(msg: String?) {
        // Here the status query itself failed, so the original face-verification message is
        // forwarded instead of the request error.
        viewModelScope.launch {
            emitFaceVerifyCheckError(msg)
        }
    }
    
    // ==================== 私有方法（作为Lambda回调引用） ====================
    
    private fun setOrderPreviewLoading(loading: Boolean) {
        _uiState.value = _uiState.value.copy(isLoading = loading)
    }
    
    /**
     * Re-parses checklist with the same rules as loadOrderPreview but stores the ids comma-joined.
     * Example: ["7","9"] becomes "7,9"; a parse failure stores "".
     */
    private fun onOrderPreviewLoaded(data: OrderPreviewResponse, code: String) {
        // 从 checklist 原始参数中提取 shopIds
        val shopIds = try {
            val jsonArray = JSONArray(checklist)
            val shopIdList = mutableListOf<String>()
            for (i in 0 until jsonArray.length()) {
                val shopIdValue = jsonArray.getJSONObject(i).optString("shopId", "")
                if (shopIdValue.isNotEmpty()) {
                    shopIdList.add(shopIdValue)
                }
            }
            shopIdList.joinToString(",")
        } catch (e: Exception) {
            ""
        }
        this.shopIds = shopIds
        
        // isLoading is forced off here, in addition to setOrderPreviewLoading.
        _uiState.value = _uiState.value.copy(
            orderPreview = data,
            isLoading = false
        )
    }
    
    private fun onOrderPreviewError(errorMessage: String) {
        // The message is kept in state and also emitted once to the screen.
        _uiState.value = _uiState.value.copy(
            errorMessage = errorMessage
        )
        viewModelScope.launch {
            emitOrderPreviewError(errorMessage)
        }
    }
    
    private fun setFraudNoticeLoading(loading: Boolean) {
        _uiState.value = _uiState.value.copy(isLoading = loading)
    }
    
    private fun onFraudNoticeLoaded(content: String, code: String) {
        _uiState.value = _uiState.value.copy(
            fraudNoticeContent = content
        )
    }
    
    /**
     * The request error text is dropped; only the placeholder is stored.
     */
    private fun onFraudNoticeError(errorMessage: String) {
        _uiState.value = _uiState.value.copy(
            fraudNoticeContent = "暂无防诈骗名单数据"
        )
    }
    
    private fun setPurchaseAgreementLoading(loading: Boolean) {
        _uiState.value = _uiState.value.copy(isLoading = loading)
    }
    
    private fun onPurchaseAgreementLoaded(contractHtml: String, code: String) {
        _uiState.value = _uiState.value.copy(
            purchaseAgreementHtml = contractHtml
        )
        viewModelScope.launch {
            emitPurchaseAgreement(contractHtml)
        }
    }
    
    private fun onPurchaseAgreementError(errorMessage: String) {
        viewModelScope.launch {
            emitPurchaseAgreementError(errorMessage)
        }
    }
    
    private fun setSigningFeeLoading(loading: Boolean) {
        _uiState.value = _uiState.value.copy(isLoading = loading)
    }
    
    private fun onSigningFeeLoaded(signingAmountExplain: String, code: String) {
        // Each call replaces the previous explanation, even when it came from a different shop.
        _signingFeeMessage.value = signingAmountExplain
    }
    
    private fun onSigningFeeError(errorMessage: String) {
        // 错误已被静默处理，不显示错误消息
    }
    
    private fun onUploadFaceImageError(errorMessage: String) {
        viewModelScope.launch {
            emitUploadFaceImageError(errorMessage)
        }
    }
    
    private fun setFaceAuthInitLoading(loading: Boolean) {
        _uiState.value = _uiState.value.copy(isLoading = loading)
    }
    
    private fun onFaceAuthInitSuccess(data: EsignFaceAuthInitResponse, code: String) {
        // A null or empty faceAuthCode counts as bad parameters, and no face flow starts.
        val faceAuthCode = data.faceAuthCode
        if (faceAuthCode.isNullOrEmpty()) {
            viewModelScope.launch { emitFaceAuthParamsError() }
            return
        }
        viewModelScope.launch {
            emitStartFaceAuth(data)
        }
    }
    
    private fun onFaceAuthInitError(errorMessage: String) {
        viewModelScope.launch {
            emitFaceAuthInitError(errorMessage)
        }
    }

    private fun onEmergencyContactsLoaded(data: List<EmergencyContact>, code: String) {
        // Only an entry with both name and phone non-blank counts. An empty list, or entries like
        // name "A" with phone " ", give false.
        val hasValidContact = data.any { !it.name.isNullOrBlank() && !it.phone.isNullOrBlank() }
        hasEmergencyContacts = hasValidContact
        
        // The empty-contact event fires once per ViewModel; later refreshes update the flag
        // silently.
        if (!hasValidContact && !hasShownEmergencyContactDialog) {
            hasShownEmergencyContactDialog = true
            viewModelScope.launch {
                emitEmergencyContactEmptyOnLoad()
            }
        }
    }

    private fun onEmergencyContactsError(errorMessage: String) {
        // Set to unknown rather than false, so a failed lookup neither counts as missing contacts
        // nor fires the dialog event.
        hasEmergencyContacts = null
    }
    
    private fun setSubmitOrderLoading(loading: Boolean) {
        _uiState.value = _uiState.value.copy(isLoading = loading)
    }
    
    /**
     * The response is handed to the screen unchanged.
     */
    private fun onSubmitOrderSuccess(baseResponse: SubmitOrderResponse, code: String) {
        viewModelScope.launch {
            emitSubmitOrderSuccess(baseResponse)
        }
    }
    
    private fun onSubmitOrderError(errorMessage: String) {
        viewModelScope.launch {
            handleSubmitOrderError(errorMessage)
        }
    }

    /**
     * 根据错误信息内容分发不同的提交订单失败事件
     */
    internal suspend fun handleSubmitOrderError(error: String) {
        // The first match wins, so branch order settles overlaps. A message with both 订单已生成 and
        // 额度不足 yields SubmitOrderAlreadyCreated. The input test matches any message containing
        // that text, while the Duplicate case needs both idex_order_id and Duplicate.
        when {
            error.contains("号码与名字不一致") || error.contains("联系人为空") ->
                _events.emit(ProductOrderConfirmEvent.SubmitOrderContactError(error))
            error.contains("订单已生成") ->
                _events.emit(ProductOrderConfirmEvent.SubmitOrderAlreadyCreated(error))
            error.contains("额度不足") ->
                _events.emit(ProductOrderConfirmEvent.SubmitOrderCreditInsufficient(error))
            error.contains("input") || (error.contains("idex_order_id") && error.contains("Duplicate")) ->
                _events.emit(ProductOrderConfirmEvent.SubmitOrderDuplicate(error))
            else ->
                _events.emit(ProductOrderConfirmEvent.SubmitOrderError(error))
        }
    }
    
    private fun onUploadFaceImageSuccess(imageUrl: String, code: String?) {
        // 上传成功后直接提交订单
        doSubmitOrder(imageUrl, code)
    }
    
    private fun setUploadFaceImageLoading(loading: Boolean) {
        _uiState.value = _uiState.value.copy(isLoading = loading)
    }
    
    private fun setPaymentChannelsLoading(loading: Boolean) {
        _uiState.value = _uiState.value.copy(isLoading = loading)
    }
    
    private fun setEmergencyContactsLoading(loading: Boolean) {
        // 后台预加载，不更新 UI
    }
    
    /**
     * Marks the session verified and saves the URL. Later submissions through initFaceAuth, which
     * pass a null URL, reuse it.
     */
    fun onFaceAuthSuccess(faceImgUrls: String?, code: String?) {
        hasFaceVerifiedInSession = true
        _uiState.value = _uiState.value.copy(faceImgUrls = faceImgUrls)
        doSubmitOrder(faceImgUrls, code)
    }
    
    /**
     * Without a request method this returns with no event at all.
     */
    fun onFaceVerifyFailed(msg: String?, code: String?) {
        val rxMethod = RxManager.getMethod() ?: return
        val uid = UserDataManager.getUserId()
        val orderId = _uiState.value.orderPreview?.orderId

        // 人脸识别失败时，重新调用面部认证状态接口查询是否已完成人脸识别
        if (!uid.isNullOrEmpty() && !orderId.isNullOrEmpty()) {
            val statusReq = EsignFaceAuthStatusRequest(
                uid = uid,
                orderId = orderId
            )
            rxMethod.esignFaceAuthStatus(statusReq).requestWithLoading(
                isLoading = { loading ->
                    _uiState.value = _uiState.value.copy(isLoading = loading)
                },
                onSuccess = { faceAuthStatus, _ ->
                    onFaceVerifyStatusLoaded(faceAuthStatus, msg, code)
                },
                onError = { _ ->
                    onFaceVerifyError(msg)
                }
            )
        } else {
            viewModelScope.launch {
                _events.emit(ProductOrderConfirmEvent.FaceAuthError("人脸验证失败: " + (msg ?: "请重试")))
            }
        }
    }

}
