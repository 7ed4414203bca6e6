/*
 * Gathers ID-card verification data and hands it to the credit evaluation screen. Choosing a front
 * or back image path clears that side's uploaded URL and uploads the file. When both URL fields
 * are set, OCR starts, and a successful OCR fills the name, ID number and expiry LiveData. Every
 * contact, relation or agreement setter reruns validate to refresh isSubmitEnabled.
 * validateAndSubmit reruns validate before building a CertificationRequest with the wait time and
 * coordinates gathered earlier. The companion's static handlers take the view model as a parameter
 * and write its private LiveData and fields directly.
 */
package com.alronor.emotionvalue.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alronor.emotionvalue.activity.certificate.CreditEvaluationActivity
import com.alronor.emotionvalue.bean.certificate.CertificationRequest
import com.alronor.emotionvalue.bean.certificate.EmergencyContact
import com.alronor.emotionvalue.bean.certificate.OcrRequest
import com.alronor.emotionvalue.bean.certificate.OcrResponse
import com.alronor.emotionvalue.bean.certificate.WaitTimeInfo
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.utils.LocationUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 实名认证：身份证正反面各自上传，两面都有地址后做 OCR 识别；识别结果、两位紧急联系人和协议勾选
 * 齐全后，带着认证请求进入额度评估页（认证请求由评估页提交）。
 */
class CertificateViewModel : ViewModel() {

    companion object {
        private const val TAG = "CertificateViewModel"

        /** getByTypeConfigInfo 的配置类型：额度评估的等待时长 */
        private const val WAIT_TIME_CONFIG_TYPE = "creditWaitTime"
        /**
         * Used until loadWaitTime gets an answer, and whenever the configured value is missing or
         * not positive.
         */
        private const val DEFAULT_WAIT_TIME = 10

        // 上传回调携带的证件面
        private const val SIDE_FRONT = "front"
        private const val SIDE_BACK = "back"

        /**
         * Matches exactly 11 digits that start with 1 and have 3 to 9 as the second digit. For
         * example, 13812345678 passes and 12812345678 fails.
         */
        private val MOBILE_REGEX = "^1[3-9]\\d{9}$".toRegex()

        /** 上传失败：把错误信息交给调用方 */
        @JvmStatic
        fun forwardMessage(onError: (String) -> Unit, message: String): Any = onError(message)

        /** 上传成功：把图片地址交给调用方 */
        @JvmStatic
        fun deliverResult(onSuccess: (String) -> Unit, url: String, message: String): Any = onSuccess(url)

        @JvmStatic
        fun onUploadLoadingChanged(isLoading: Boolean): Any = MyLogUtils.d(TAG, "upload loading: $isLoading")

        @JvmStatic
        fun onSubmitLoadingChanged(isLoading: Boolean): Any = MyLogUtils.d(TAG, "ocr loading: $isLoading")

        /** OCR 成功（CertificatePairDispatcher 0）：姓名和身份证号都识别出来才算成功 */
        @JvmStatic
        fun onOcrResult(viewModel: CertificateViewModel, data: OcrResponse, message: String): Any {
            // A response missing either field takes the failure path: a toast and the fail event.
            // Earlier recognition results are left as they were.
            if (data.userName.isNullOrEmpty() || data.idCardNo.isNullOrEmpty()) {
                return onOcrFailed(viewModel, "未识别到身份证信息")
            }
            viewModel._userName.value = data.userName
            viewModel._idCardNo.value = data.idCardNo
            // limitDate may stay null; validateAndSubmit then sends an empty string.
            viewModel._limitDate.value = data.limitDate
            viewModel._ocrSuccessEvent.value = true
            return viewModel.updateSubmitEnabled()
        }

        /** OCR 失败（CertificateSingleDispatcher 0）：提示并弹出重新上传的对话框 */
        @JvmStatic
        fun onOcrFailed(viewModel: CertificateViewModel, error: String): Any {
            MyLogUtils.e(TAG, "ocr failed: $error")
            viewModel._toastEvent.value = error
            viewModel._ocrFailEvent.value = true
            return Unit
        }

        /** 等待时长（CertificatePairDispatcher 1）：没有配置或不大于 0 时用默认值 */
        @JvmStatic
        fun onWaitTimeResult(viewModel: CertificateViewModel, data: WaitTimeInfo, message: String): Any {
            // Examples: null or 0 gives 10, and 30 stays 30.
            viewModel.waitTime = data.waitTime?.takeIf { it > 0 } ?: DEFAULT_WAIT_TIME
            return Unit
        }

        @JvmStatic
        fun onWaitTimeFailed(viewModel: CertificateViewModel, error: String): Any =
            MyLogUtils.w(TAG, "load wait time failed: $error")

        /** 定位结果（CertificatePairDispatcher 2） */
        @JvmStatic
        fun onCoordinatesResult(viewModel: CertificateViewModel, latitude: Double, longitude: Double): Any {
            // Stored as strings. They keep "0.0" if no location arrives before submission.
            viewModel.latitude = latitude.toString()
            viewModel.longitude = longitude.toString()
            return Unit
        }

        /** 某一面上传成功（CertificateTextDispatcher 0）：两面都有地址后开始识别 */
        @JvmStatic
        fun onTextResponse(viewModel: CertificateViewModel, side: String, url: String): Any {
            // Any side other than "front" is stored as the back URL.
            if (side == SIDE_FRONT) viewModel.frontUrl = url else viewModel.backUrl = url
            val front = viewModel.frontUrl
            val back = viewModel.backUrl
            // Each image setter nulls its own URL before uploading, so recognition waits until
            // both current uploads have succeeded. Re-picking only the back image re-runs OCR with
            // the existing front URL once the new back upload lands.
            if (front != null && back != null) {
                viewModel.recognize(front, back)
            }
            return Unit
        }

        /** 某一面上传失败（CertificateTextDispatcher 1） */
        @JvmStatic
        fun onTextFailure(viewModel: CertificateViewModel, side: String, error: String): Any {
            // The toast names which side failed, followed by the error text.
            viewModel._toastEvent.value = (if (side == SIDE_FRONT) "身份证正面" else "身份证反面") + "上传失败：" + error
            return Unit
        }
    }

    // 证件照片（本地路径）与识别结果
    private val _frontImagePath = MutableLiveData<String?>()
    val frontImagePath: LiveData<String?> = _frontImagePath
    private val _backImagePath = MutableLiveData<String?>()
    val backImagePath: LiveData<String?> = _backImagePath
    private val _userName = MutableLiveData<String?>()
    val userName: LiveData<String?> = _userName
    private val _idCardNo = MutableLiveData<String?>()
    val idCardNo: LiveData<String?> = _idCardNo
    private val _limitDate = MutableLiveData<String?>()
    val limitDate: LiveData<String?> = _limitDate

    // 紧急联系人：关系序号从 1 开始，0 表示未选择
    private val _contact1RelationText = MutableLiveData<String>()
    val contact1RelationText: LiveData<String> = _contact1RelationText
    private val _contact2RelationText = MutableLiveData<String>()
    val contact2RelationText: LiveData<String> = _contact2RelationText
    /**
     * A relation of 0 means nothing is selected yet, and validate rejects it.
     */
    private var contact1Relation = 0
    private var contact2Relation = 0
    private var contact1Name = ""
    private var contact1Phone = ""
    private var contact2Name = ""
    private var contact2Phone = ""
    private var agreed = false

    /**
     * Starts false, so the submit button is off until every check in validate passes.
     */
    private val _isSubmitEnabled = MutableLiveData(false)
    val isSubmitEnabled: LiveData<Boolean> = _isSubmitEnabled

    // 事件
    private val _toastEvent = MutableLiveData<String?>()
    val toastEvent: LiveData<String?> = _toastEvent
    private val _ocrSuccessEvent = MutableLiveData<Boolean>()
    val ocrSuccessEvent: LiveData<Boolean> = _ocrSuccessEvent
    private val _ocrFailEvent = MutableLiveData<Boolean>()
    val ocrFailEvent: LiveData<Boolean> = _ocrFailEvent

    // 上传后的图片地址
    private var frontUrl: String? = null
    private var backUrl: String? = null
    private var waitTime = DEFAULT_WAIT_TIME
    private var latitude = "0.0"
    private var longitude = "0.0"

    private val locationUtils = LocationUtils().apply {
        // The location callback delivers latitude and longitude into onCoordinatesResult.
        setOnLocationListener(CertificatePairDispatcher(this@CertificateViewModel, 2) as (Double, Double) -> Unit)
    }

    fun loadWaitTime() {
        // If RxManager.method is null, no request is made and waitTime keeps its default. Errors
        // from this call show no toast.
        RxManager.method?.getByTypeConfigInfo(WAIT_TIME_CONFIG_TYPE)?.request(
            CertificatePairDispatcher(this, 1) as (WaitTimeInfo, String) -> Unit,
            CertificateSingleDispatcher(this, 1) as (String) -> Unit,
            isShowErrorToast = false
        )
    }

    fun requestLocation(activity: Activity) {
        locationUtils.requestLocation(activity)
    }

    fun setFrontImagePath(path: String) {
        _frontImagePath.value = path
        // Nulling the URL makes validate fail with the upload message until the new upload
        // succeeds. Earlier OCR results stay until a new recognition overwrites them.
        frontUrl = null
        upload(path, SIDE_FRONT)
    }

    fun setBackImagePath(path: String) {
        _backImagePath.value = path
        backUrl = null
        upload(path, SIDE_BACK)
    }

    /** 识别失败后重新上传：清空两面照片、地址和识别结果 */
    fun resetForReupload() {
        // Clears both sides together, so the next OCR needs two fresh uploads. Both event flags
        // are set to false rather than null.
        _frontImagePath.value = null
        _backImagePath.value = null
        frontUrl = null
        backUrl = null
        _userName.value = null
        _idCardNo.value = null
        _limitDate.value = null
        _ocrSuccessEvent.value = false
        _ocrFailEvent.value = false
        updateSubmitEnabled()
    }

    fun setAgreed(isAgreed: Boolean) {
        agreed = isAgreed
        updateSubmitEnabled()
    }

    fun setContact1Name(name: String) {
        contact1Name = name
        updateSubmitEnabled()
    }

    fun setContact1Phone(phone: String) {
        contact1Phone = phone
        updateSubmitEnabled()
    }

    fun setContact2Name(name: String) {
        contact2Name = name
        updateSubmitEnabled()
    }

    fun setContact2Phone(phone: String) {
        contact2Phone = phone
        updateSubmitEnabled()
    }

    fun setContact1Relation(relation: Int, label: String) {
        contact1Relation = relation
        _contact1RelationText.value = label
        updateSubmitEnabled()
    }

    fun setContact2Relation(relation: Int, label: String) {
        contact2Relation = relation
        _contact2RelationText.value = label
        updateSubmitEnabled()
    }

    /**
     * 校验全部信息，通过后打开额度评估页；不通过时提示第一处问题。
     */
    fun validateAndSubmit(activity: Activity) {
        // validate returns only the first failing message, in its fixed check order.
        val error = validate()
        if (error != null) {
            _toastEvent.value = error
            return
        }
        // Login is checked only after every field check passes, so it is not part of
        // isSubmitEnabled.
        val uid = UserDataManager.getUserId()
        if (uid.isNullOrEmpty()) {
            _toastEvent.value = "请先登录"
            return
        }
        // validate has just confirmed that the name, ID number and both URLs are non-null, so the
        // !! assertions hold here.
        val request = CertificationRequest(
            uid = uid,
            userName = _userName.value!!,
            idCard = _idCardNo.value!!,
            idCardFrontUrl = frontUrl!!,
            idCardBackUrl = backUrl!!,
            limitDate = _limitDate.value ?: "",
            userEmergencyContactDto = listOf(
                EmergencyContact(null, contact1Name.trim(), contact1Phone.trim(), contact1Relation),
                EmergencyContact(null, contact2Name.trim(), contact2Phone.trim(), contact2Relation)
            ),
            latitude = latitude,
            longitude = longitude
        )
        // The request is not sent from here. It travels with waitTime to the evaluation screen.
        CreditEvaluationActivity.open(activity, waitTime, request)
    }

    fun destroy() {
        // Releases the location helper. The owner of this view model calls it.
        locationUtils.destroy()
    }

    private fun validate(): String? = when {
        // Example: with both images uploaded but contact 1's name blank and the agreement
        // unchecked, only the first-contact message is returned.
        frontUrl == null || backUrl == null -> "请上传身份证正反面照片"
        _userName.value.isNullOrEmpty() || _idCardNo.value.isNullOrEmpty() -> "身份证信息未识别，请重新上传"
        contact1Name.isBlank() || contact1Relation == 0 -> "第一个联系人信息请填写完整"
        !MOBILE_REGEX.matches(contact1Phone.trim()) -> "请正确输入第一个紧急联系人手机号"
        contact2Name.isBlank() || contact2Relation == 0 -> "第二个联系人信息请填写完整"
        !MOBILE_REGEX.matches(contact2Phone.trim()) -> "请正确输入第二个紧急联系人手机号"
        !agreed -> "请阅读并同意《个人信息查询授权书》"
        else -> null
    }

    private fun updateSubmitEnabled() {
        // The submit button is enabled exactly when validate returns null.
        _isSubmitEnabled.value = validate() == null
    }

    private fun upload(path: String, side: String) {
        // With no RxManager.method, the upload is skipped silently and no failure toast is shown.
        val method = RxManager.method ?: return
        val file = File(path.removePrefix("file://"))
        if (!file.exists()) {
            // A missing file is reported through the same per-side failure toast as a network
            // error.
            onTextFailure(this, side, "图片文件不存在")
            return
        }
        val part = MultipartBody.Part.createFormData(
            "multipartFile", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        val onSuccess = CertificateTextDispatcher(this, side, 0) as (String) -> Unit
        val onError = CertificateTextDispatcher(this, side, 1) as (String) -> Unit
        method.uploadImage(part).requestWithLoading(
            { isLoading -> onUploadLoadingChanged(isLoading) },
            { url, message -> deliverResult(onSuccess, url, message) },
            { error -> forwardMessage(onError, error) },
            false
        )
    }

    private fun recognize(front: String, back: String) {
        val method = RxManager.method ?: return
        // The user id falls back to an empty string when none is stored.
        method.certificationOcr(OcrRequest(front, back, UserDataManager.getUserId() ?: "")).requestWithLoading(
            { isLoading -> onSubmitLoadingChanged(isLoading) },
            CertificatePairDispatcher(this, 0) as (OcrResponse, String) -> Unit,
            CertificateSingleDispatcher(this, 0) as (String) -> Unit,
            false
        )
    }
}
