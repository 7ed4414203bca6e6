/*
 * Shows a bottom sheet for sharing an invite. On creation it binds popup_invite_friend, builds a
 * QR code for a link made from EnvManager's base URL plus a fixed hash route carrying inviteCode,
 * and plays a scale-and-fade entrance on the QR card. The generated bitmap is kept in qrCodeBitmap
 * so that saving to the gallery reuses it instead of encoding again. The copy, app share and SMS
 * share actions each rebuild the same link string, and the close icon and cancel button only
 * dismiss.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.animation.OvershootInterpolator
import com.hjq.toast.Toaster
import com.king.zxing.util.CodeUtils
import com.lxj.xpopup.core.BottomPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.databinding.PopupInviteFriendBinding
import com.alronor.emotionvalue.manager.EnvManager
import com.alronor.emotionvalue.utils.ClipboardUtils
import com.alronor.emotionvalue.utils.ImageSaveUtil

class InviteFriendPopup(
    context: Context,
    private val inviteCode: String
) : BottomPopupView(context) {

    private lateinit var binding: PopupInviteFriendBinding
    /**
     * Null until generateQrCode produces a bitmap, and set back to null in onDestroy;
     * saveQrCodeImage reports that the code was not generated while it is null.
     */
    private var qrCodeBitmap: Bitmap? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_invite_friend
    }

    override fun onCreate() {
        super.onCreate()
        // Binding must be set before generateQrCode and playQrCodeAnimation, because both reach
        // their views through it.
        binding = PopupInviteFriendBinding.bind(popupImplView)

        generateQrCode()
        playQrCodeAnimation()

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.llSaveImage.setOnClickListener {
            saveQrCodeImage()
        }

        binding.llCopyLink.setOnClickListener {
            copyInviteLink()
        }

        binding.llShareWechat.setOnClickListener {
            shareToWechat()
        }

        binding.llShareSms.setOnClickListener {
            shareViaSms()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun copyInviteLink() {
        val inviteLink = EnvManager.getBaseUrl() + "#/pagesMy/pointsMall/pointsMall?userCode=" + inviteCode
        ClipboardUtils.copyText(context, inviteLink)
        Toaster.show("链接已复制")
    }

    private fun generateQrCode() {
        try {
            val inviteLink = EnvManager.getBaseUrl() + "#/pagesMy/pointsMall/pointsMall?userCode=" + inviteCode
            val logo = BitmapFactory.decodeResource(context.resources, R.drawable.ic_qrcode_logo)
            // A null result is treated as a failure just below, and a thrown exception is caught
            // with its message shown in a toast, so the sheet still opens without a code.
            qrCodeBitmap = CodeUtils.createQRCode(inviteLink, 300, logo)
            qrCodeBitmap?.let { bitmap ->
                binding.ivQrCode.setImageBitmap(bitmap)
            } ?: run {
                Toaster.show("生成二维码失败")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toaster.show("生成二维码失败：${e.message}")
        }
    }

    private fun saveQrCodeImage() {
        qrCodeBitmap?.let { bitmap ->
            val displayName = "invite_qrcode_${System.currentTimeMillis()}.png"
            val success = ImageSaveUtil.saveToGallery(context, bitmap, displayName)
            if (success) {
                Toaster.show("图片已保存到相册")
            } else {
                Toaster.show("保存失败")
            }
        } ?: run {
            Toaster.show("二维码未生成")
        }
    }

    private fun playQrCodeAnimation() {
        // Posted so the start values are applied once the card is laid out. The card then grows
        // from 0.7 scale and full transparency to normal size and opacity over 600 ms, and the
        // overshoot tension of 1.5 carries it briefly past 1 before it settles.
        binding.cvQrCode.post {
            binding.cvQrCode.scaleX = 0.7f
            binding.cvQrCode.scaleY = 0.7f
            binding.cvQrCode.alpha = 0f

            binding.cvQrCode.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(600)
                .setInterpolator(OvershootInterpolator(1.5f))
                .start()
        }
    }

    private fun shareToWechat() {
        val inviteLink = EnvManager.getBaseUrl() + "#/pagesMy/pointsMall/pointsMall?userCode=" + inviteCode
        val shareText = "好友喊你0元购啦！快来看看吧~ $inviteLink"
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, shareText)
            // Limiting the intent to one package makes startActivity throw when that app is
            // absent, which sends control to the catch that copies the link instead.
            intent.setPackage("com.tencent.mm")
            context.startActivity(intent)
        } catch (e: Exception) {
            ClipboardUtils.copyText(context, inviteLink)
            Toaster.show("未安装微信，链接已复制到剪贴板")
        }
    }

    private fun shareViaSms() {
        val inviteLink = EnvManager.getBaseUrl() + "#/pagesMy/pointsMall/pointsMall?userCode=" + inviteCode
        val shareText = "好友喊你0元购啦！快来看看吧~ $inviteLink"
        try {
            // The smsto: URI has no number, so the user picks the recipient, and sms_body carries
            // the prefilled text.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
            intent.putExtra("sms_body", shareText)
            context.startActivity(intent)
        } catch (e: Exception) {
            Toaster.show("无法打开短信应用")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        qrCodeBitmap = null
    }
}
