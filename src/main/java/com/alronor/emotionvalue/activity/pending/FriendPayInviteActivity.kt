/*
 * Runs the screen for inviting a friend to pay. It reads a code and an optional amount from the
 * launching intent, passes them to FriendPayInviteViewModel, asks it to fetch the record, and
 * mirrors its LiveData onto views. The view model owns all state (edit mode, QR and share modals,
 * toast text, URLs). The activity only forwards clicks and focus changes, toggles visibility and
 * formats numbers. Copying the share link and saving the QR image happen here. Both close the
 * share modal first, then read the current URL from the view model.
 */
package com.alronor.emotionvalue.activity.pending

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityFriendPayInviteBinding
import com.alronor.emotionvalue.viewmodel.FriendPayInviteViewModel
import java.io.File
import java.io.FileOutputStream

class FriendPayInviteActivity : BaseActionbarActivity<ActivityFriendPayInviteBinding>() {

    private val viewModel: FriendPayInviteViewModel by viewModels()

    companion object {
        private const val EXTRA_CODE = "code"
        private const val EXTRA_AMOUNT = "amount"

        // The amount extra is added only when non-empty. initView reads a missing extra as "", so
        // open(ctx, "A1") and open(ctx, "A1", "") reach viewModel.init identically.
        fun open(context: Context, code: String, amount: String = "") {
            val intent = Intent(context, FriendPayInviteActivity::class.java).apply {
                putExtra(EXTRA_CODE, code)
                if (amount.isNotEmpty()) {
                    putExtra(EXTRA_AMOUNT, amount)
                }
            }
            context.startActivity(intent)
        }
    }

    override fun getViewBinding() = ActivityFriendPayInviteBinding.inflate(layoutInflater)

    override fun initView() {
        initActionbar("朋友帮付")

        // initView runs before initData, so the view model holds the code before
        // getFriendPayRecord is called.
        val code = intent.getStringExtra(EXTRA_CODE) ?: ""
        val amount = intent.getStringExtra(EXTRA_AMOUNT) ?: ""
        viewModel.init(code, amount)
    }

    override fun initData() {
        // Fetching before observing is fine because LiveData hands each new observer its latest
        // value.
        viewModel.getFriendPayRecord()
        observeViewModel()
    }

    override fun initEvent() {
        // 点击修改按钮，进入编辑模式
        binding.tvModify.setOnClickListener { onEditClicked(it) }

        // 编辑框失去焦点，退出编辑模式
        binding.etAmount.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Leaving the field commits the raw text as typed; this screen does no parsing.
                viewModel.finishEdit(binding.etAmount.text.toString())
            }
        }

        // 发起好友帮付邀请
        binding.btnInvite.setOnClickListener { onInviteClicked(it) }

        // 关闭二维码弹窗
        binding.tvQrCodeClose.setOnClickListener { onQrCloseClicked(it) }

        // 点击二维码弹窗背景，关闭弹窗
        binding.llQrCodeModal.setOnClickListener { onQrModalCloseClicked(it) }
        // The empty listener consumes taps inside the dialog, so they don't reach llQrCodeModal
        // and close it.
        binding.llQrCodeContent.setOnClickListener { /* 拦截点击，防止传播到外层 */ }

        // 长按或点击二维码图片，切换到分享弹窗
        binding.ivQrCode.setOnClickListener { onShareClicked(it) }
        // Returning true consumes the long press, so a click is not also delivered.
        binding.ivQrCode.setOnLongClickListener {
            viewModel.showShareModal()
            true
        }

        // 分享弹窗点击背景，关闭弹窗
        binding.llShareModal.setOnClickListener { onShareModalClosed(it) }
        binding.llShareContent.setOnClickListener { /* 拦截点击 */ }

        // 支付宝分享：复制链接
        binding.llShareAlipay.setOnClickListener { onCopyLinkClicked(it) }

        // 微信分享：复制链接
        binding.llShareWechat.setOnClickListener { onCopyLinkRowClicked(it) }

        // 保存图片
        binding.llShareSaveImage.setOnClickListener { onSaveImageClicked(it) }

        // 复制链接
        binding.llShareCopyLink.setOnClickListener { onCopyLinkButtonClicked(it) }

        // 取消分享弹窗
        binding.tvShareCancel.setOnClickListener { onShareCancelClicked(it) }
    }

    /**
     * These handlers ignore their view argument. Several share one action: the Alipay, WeChat and
     * copy-link rows all end in copyLink.
     */
    fun onEditClicked(view: View?) {
        viewModel.startEdit()
    }

    fun onInviteClicked(view: View?) {
        viewModel.initiateInvite()
    }

    fun onQrCloseClicked(view: View?) {
        viewModel.closeQRCode()
    }

    fun onQrModalCloseClicked(view: View?) {
        viewModel.closeQRCode()
    }

    fun onShareClicked(view: View?) {
        viewModel.showShareModal()
    }

    fun onShareModalClosed(view: View?) {
        viewModel.closeShareModal()
    }

    fun onCopyLinkClicked(view: View?) {
        copyLink()
    }

    fun onCopyLinkRowClicked(view: View?) {
        copyLink()
    }

    fun onSaveImageClicked(view: View?) {
        saveImage()
    }

    fun onCopyLinkButtonClicked(view: View?) {
        copyLink()
    }

    fun onShareCancelClicked(view: View?) {
        viewModel.closeShareModal()
    }

    private fun observeViewModel() {
        viewModel.amount.observe(this) { amount -> onAmountChanged(amount) }

        viewModel.maxAmount.observe(this) { maxAmount -> onMaxAmountChanged(maxAmount) }

        viewModel.isEditing.observe(this) { isEditing -> onEditingChanged(isEditing) }

        viewModel.showQrCode.observe(this) { show -> onShowQrCodeChanged(show) }

        viewModel.showShare.observe(this) { show -> onShowShareChanged(show) }

        viewModel.toastMessage.observe(this) { message -> onToastMessage(message) }
    }

    fun onAmountChanged(amount: Double) {
        // Formats with the default locale to two decimals, e.g. 12.5 becomes "12.50".
        binding.tvAmount.text = String.format("%.2f", amount)
    }

    fun onMaxAmountChanged(maxAmount: Double) {
        binding.tvMaxAmountHint.text = "最大可邀请金额为 ¥${String.format("%.2f", maxAmount)}"
    }

    fun onEditingChanged(isEditing: Boolean) {
        if (isEditing) {
            // 隐藏金额显示，显示输入框
            binding.llAmountDisplay.visibility = View.GONE
            binding.llAmountInput.visibility = View.VISIBLE
            // With no amount yet, the field shows "0.00". The cursor goes to the end and focus is
            // requested, so losing focus later triggers finishEdit.
            val currentAmount = viewModel.amount.value ?: 0.0
            binding.etAmount.setText(String.format("%.2f", currentAmount))
            binding.etAmount.setSelection(binding.etAmount.text.length)
            binding.etAmount.requestFocus()
        } else {
            binding.llAmountDisplay.visibility = View.VISIBLE
            binding.llAmountInput.visibility = View.GONE
        }
    }

    fun onShowQrCodeChanged(show: Boolean) {
        binding.llQrCodeModal.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            // The URL is read only when show turns true, so a qrCodeUrl set afterwards is not
            // loaded by this observer.
            val url = viewModel.qrCodeUrl.value ?: ""
            if (url.isNotEmpty()) {
                Glide.with(this).load(url).into(binding.ivQrCode)
            }
        }
    }

    fun onShowShareChanged(show: Boolean) {
        binding.llShareModal.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun onToastMessage(message: String?) {
        // Null or empty messages are ignored. Clearing after showing stops a re-attached observer
        // from replaying the same toast.
        if (!message.isNullOrEmpty()) {
            Toaster.show(message)
            viewModel.clearToast()
        }
    }

    private fun copyLink() {
        // The modal closes before the URL check, so it closes even when nothing is copied.
        viewModel.closeShareModal()
        val url = viewModel.shareUrl.value ?: ""
        if (url.isNotEmpty()) {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip holds the URL as plain text under the label "share_url".
            clipboard.setPrimaryClip(ClipData.newPlainText("share_url", url))
            Toaster.show("已添加到剪贴板")
        } else {
            Toaster.show("暂无分享链接")
        }
    }

    private fun saveImage() {
        viewModel.closeShareModal()
        val url = viewModel.qrCodeUrl.value ?: ""
        if (url.isEmpty()) {
            Toaster.show("暂无二维码图片")
            return
        }

        // Glide.with(this) ties the download to this activity's lifecycle; the decoded bitmap
        // arrives in onResourceReady.
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    if (!picturesDir.exists()) picturesDir.mkdirs()
                    // A millisecond timestamp in the name makes each save a new file rather than
                    // overwriting. The quality value 100 has no effect for PNG, which is lossless.
                    val file = File(picturesDir, "friend_pay_qr_${System.currentTimeMillis()}.png")
                    FileOutputStream(file).use { out ->
                        resource.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                    Toaster.show("图片已保存")
                } catch (e: Exception) {
                    LogUtils.e("saveImage failed: ${e.message}")
                    Toaster.show("保存失败")
                }
            }

            // The bitmap is used only inside onResourceReady, so nothing is held that would need
            // releasing.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
