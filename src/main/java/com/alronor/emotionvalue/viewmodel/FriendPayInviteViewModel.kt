/*
 * Holds the state of a friend-pay invite: amount, its cap, edit mode, QR and share links, and
 * dialog visibility. init and the record response both set amount and maxAmount to one value, so
 * that value becomes the cap that later edits are clamped to. finishEdit validates typed input,
 * and initiateInvite checks again before requesting applet config, whose links open the QR dialog.
 * Failures end in a toast, and isLoading is cleared on both outcomes of the invite request.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.alronor.emotionvalue.bean.payment.AppletConfigResponse
import com.alronor.emotionvalue.bean.payment.FriendPayRecordItem
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request

class FriendPayInviteViewModel : ViewModel() {

    companion object {
        private const val TAG = "FriendPayInviteVM"
    }

    /**
     * Set by init and sent by getFriendPayRecord, so init must run first or the default is sent.
     */
    private var payCode: String = ""

    // ---- LiveData properties ----

    private val _amount = MutableLiveData(0.0)
    val amount: LiveData<Double> = _amount

    private val _maxAmount = MutableLiveData(0.0)
    val maxAmount: LiveData<Double> = _maxAmount

    private val _isEditing = MutableLiveData(false)
    val isEditing: LiveData<Boolean> = _isEditing

    private val _qrCodeUrl = MutableLiveData("")
    val qrCodeUrl: LiveData<String> = _qrCodeUrl

    private val _shareUrl = MutableLiveData("")
    val shareUrl: LiveData<String> = _shareUrl

    private val _showQrCode = MutableLiveData(false)
    val showQrCode: LiveData<Boolean> = _showQrCode

    private val _showShare = MutableLiveData(false)
    val showShare: LiveData<Boolean> = _showShare

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _toastMessage = MutableLiveData<String?>()
    val toastMessage: LiveData<String?> = _toastMessage

    // ---- Public methods ----

    fun init(code: String, amountStr: String) {
        payCode = code
        // An empty amountStr leaves both values at their 0.0 default; non-numeric text also
        // becomes 0.0.
        if (amountStr.isNotEmpty()) {
            val amt = amountStr.toDoubleOrNull() ?: 0.0
            _amount.value = amt
            _maxAmount.value = amt
        }
    }

    fun startEdit() {
        _isEditing.value = true
    }

    fun finishEdit(inputText: String) {
        _isEditing.value = false

        // Input " 12.5 " gives 12.5; "abc" gives 0.0, which is rejected with a toast and leaves
        // the amount unchanged.
        val value = inputText.trim().toDoubleOrNull() ?: 0.0
        if (value <= 0) {
            _toastMessage.value = "请输入正确的金额"
            return
        }

        val max = _maxAmount.value ?: 0.0
        // With max 50 and input 80, amount is clamped to 50 and the toast shows 50.00.
        if (value > max) {
            _amount.value = max
            _toastMessage.value = "最大可邀请金额为¥${String.format("%.2f", max)}"
        } else {
            _amount.value = value
        }
    }

    fun showQRCode() {
        _showQrCode.value = true
    }

    fun closeQRCode() {
        _showQrCode.value = false
    }

    fun clearToast() {
        _toastMessage.value = null
    }

    fun showShareModal() {
        _showShare.value = true
    }

    fun closeShareModal() {
        _showShare.value = false
    }

    // ---- Network methods ----

    fun getFriendPayRecord() {
        RxManager.method?.findFriendPayRecord(mapOf("code" to payCode))
            ?.request(
                ::postFriendPayRecordAmount,
                ::postFriendPayRecordError
            )
    }

    fun initiateInvite() {
        val amt = _amount.value ?: 0.0
        val max = _maxAmount.value ?: 0.0

        // Checked again because amount may come from init or the record without any edit, for
        // example a 0.0 record.
        if (amt <= 0) {
            _toastMessage.value = "请输入正确的金额"
            return
        }
        if (amt > max) {
            _toastMessage.value = "最大可邀请金额为¥${String.format("%.2f", max)}"
            return
        }

        // Cleared again in postInviteConfigResult and postInviteError.
        _isLoading.value = true

        RxManager.method?.getAppletConfig(emptyMap())
            ?.request(
                ::postInviteConfigResult,
                ::postInviteError
            )
    }

    // ---- Response handlers ----

    private fun postFriendPayRecordAmount(data: List<FriendPayRecordItem>, msg: String) {
        if (data.isNotEmpty()) {
            // Only the first record counts; a missing or unparseable amount gives 0.0, which
            // initiateInvite then rejects.
            val amt = data[0].amount?.toDoubleOrNull() ?: 0.0
            _amount.value = amt
            _maxAmount.value = amt
        }
    }

    private fun postFriendPayRecordError(error: String) {
        // The raw error goes only to the log; the user sees a fixed message.
        LogUtils.e("FriendPayInviteVM getFriendPayRecord failed: $error")
        _toastMessage.value = "获取帮付记录失败"
    }

    private fun postInviteConfigResult(data: AppletConfigResponse, msg: String) {
        _isLoading.value = false

        // qrCodeUrl is preferred over qrCode, and shareUrl over link, each falling back to an
        // empty string.
        val link = data.qrCodeUrl ?: data.qrCode ?: ""
        _qrCodeUrl.value = link

        val shareLink = data.shareUrl ?: data.link ?: ""
        _shareUrl.value = shareLink

        val qrUrl = _qrCodeUrl.value ?: ""
        val shUrl = _shareUrl.value ?: ""

        // Either link is enough to open the QR dialog; the share dialog is not opened here.
        if (qrUrl.isNotEmpty() || shUrl.isNotEmpty()) {
            _showQrCode.value = true
        } else {
            _toastMessage.value = "创建邀请失败"
        }
    }

    private fun postInviteError(error: String) {
        _isLoading.value = false
        LogUtils.e("FriendPayInviteVM initiateInvite failed: $error")
        _toastMessage.value = "创建邀请失败"
    }
}
