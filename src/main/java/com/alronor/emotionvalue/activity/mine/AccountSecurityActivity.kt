/*
 * Builds the account security screen: it masks and shows the phone number and real name from
 * UserDataManager, reloads emergency-contact, Alipay and WeChat binding status from the server
 * each time the screen resumes, and routes taps to certification, contact editing, Alipay
 * authorization or account deletion. Whether the Alipay row can be clicked is shared state:
 * onResume locks it, and onStatusLoaded or the authorization callbacks unlock it. When
 * AppConfigManager.isHide() is true, initData hides several rows and onResume sends no requests. A
 * confirmed deletion clears local user data, logs out and sends the CLOSING_ACCOUNT broadcast.
 */
package com.alronor.emotionvalue.activity.mine

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.certificate.CertificateActivity
import com.alronor.emotionvalue.activity.certificate.CertificateSuccessActivity
import com.alronor.emotionvalue.activity.certificate.EmergencyContactActivity
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.certificate.EmergencyContact
import com.alronor.emotionvalue.databinding.ActivityAccountSecurityBinding
import com.alronor.emotionvalue.helper.AlipayAuthHelper
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.popup.GlobalPromptPopup
import com.alronor.emotionvalue.utils.YqlIntentUtils

/**
 * 账号安全Activity
 * 提供账号安全相关功能，包括认证、绑定手机、紧急联系人、三方授权等
 */
class AccountSecurityActivity : BaseActionbarActivity<ActivityAccountSecurityBinding>() {

    companion object {
        /**
         * Action of the local broadcast sent by onRequestDone after a successful deletion, so
         * receivers registered for it in the same process can react.
         */
        const val CLOSING_ACCOUNT = "closingAccount" // 注销账号
        /**
         * 打开账号安全页面
         * @param context 上下文
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, AccountSecurityActivity::class.java))
        }
    }

    override fun initView() {
        // 初始化actionbar
        initActionbar("账号安全")

        // 显示用户信息
        displayUserInfo()
    }

    override fun initData() {
        // Hides the phone, certification, emergency contact and third-party binding rows; onResume
        // checks the same flag and then sends none of its status requests.
        if (AppConfigManager.isHide()) {
            binding.tvPhone.isVisible = false
            binding.llCertificate.isVisible = false
            binding.llEmergencyContactPerson.isVisible = false
            binding.llTripartiteBindingParent.isVisible = false
        }
    }

    override fun initEvent() {
        // 证件认证
        binding.llCertificate.setOnClickListener {
            // Certification and emergency contact share one gate in handleCertificateClick; the
            // type only picks the target screen once the user is certified.
            handleCertificateClick(1)
        }

        // 更换绑定手机（暂未实现）
        binding.tvPhone.setOnClickListener {
            Toaster.showShort("更换手机号功能开发中")
        }

        // 紧急联系人
        binding.llEmergencyContactPerson.setOnClickListener {
            handleCertificateClick(2)
        }

        // 支付宝绑定
        binding.llAliBinding.setOnClickListener { view ->
            view.isClickable = false
            // The row is made unclickable while the dialog is open so repeated taps cannot stack
            // dialogs; it becomes clickable again only on cancel or error, and stays locked after
            // a successful bind.
            AlipayAuthHelper.showAuthorizeDialog(
                context = this,
                onSuccess = {
                    // 授权成功回调
                    binding.tvAliBindingStatus.text = "已绑定"
                    view.isClickable = false
                },
                onCancel = {
                    // 取消授权回调
                    view.isClickable = true
                },
                onError = {
                    // 授权失败回调
                    view.isClickable = true
                }
            )
        }

        // 微信绑定（暂未实现）
        binding.llWeChatBinding.setOnClickListener {
            Toaster.show("暂不支持主动绑定，请使用「微信登录」自动关联")
        }

        // 注销账号
        binding.llCancelAccount.setOnClickListener {
            showCancelAccountDialog()
        }
    }

    /**
     * 显示用户信息
     * 展示手机号（脱敏）
     */
    private fun displayUserInfo() {
        val phone = UserDataManager.getPhone()
        val idCard = UserDataManager.getIdCard()

        // 显示手机号（脱敏），如果未绑定则显示"未绑定"
        binding.tvPhoneNumber.text = if (!phone.isNullOrEmpty()) {
            // Masks the middle four digits of each 11-digit run, e.g. 13812345678 becomes
            // 138****5678; a value with no such run is shown unchanged.
            phone.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "\$1****\$2")
        } else {
            "未绑定"
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the name and binding states refresh after the
        // certification or contact screens close.
        val realName = UserDataManager.getUserName()
        val isCertified = UserDataManager.getCertificationStatus()
        if (!realName.isNullOrEmpty()) {
            // Masking by length: 'Zhang' (5) keeps the first and last characters, giving 'Z***g';
            // a two-character name has its first character replaced, so 'AB' becomes '*B'; a
            // single character shows as '*'.
            if (realName.length > 2) {
                // 保留首尾字符，中间用*代替
                var stars = ""
                for (i in 0 until realName.length - 2) {
                    stars += "*"
                }
                val stringBuilder = StringBuilder(realName)
                stringBuilder.replace(1, realName.length - 1, stars)
                binding.tvCertificate.text = stringBuilder.toString()
            } else if (realName.length == 2) {
                val stringBuilder = StringBuilder(realName)
                stringBuilder.replace(0, realName.length - 1, "*")
                binding.tvCertificate.text = stringBuilder.toString()
            } else {
                binding.tvCertificate.text = "*"
            }
        } else {
            // With no stored name, the label shows the certification flag instead.
            binding.tvCertificate.text = if (isCertified) "已认证" else "未认证"
        }
        // Locked by default; only onStatusLoaded unlocks it, when the server reports no Alipay
        // binding, so in hide mode or after a failed request the row stays unclickable.
        binding.llAliBinding.isClickable = false
        if (AppConfigManager.isHide()) return
        if (UserDataManager.isLoggedIn()) {
            // The three requests run independently and their errors are ignored, so a failed
            // request leaves its label as it was.
            RxManager.method?.getUserEmergencyContactList(UserDataManager.getUserId() ?: "", "001")
                ?.requestWithLoading(
                    isLoading = {
                    },
                    onSuccess = { list, msg -> onListLoaded(list, msg) },
                    onError = {
                    },
                )
            RxManager.method?.checkAlipayAuth(UserDataManager.getUserId() ?: "")
                ?.requestWithLoading(
                    isLoading = {
                    },
                    onSuccess = { isBound, msg -> onStatusLoaded(isBound, msg) },
                    onError = {
                    },
                )
            RxManager.method?.getBindWeChatAuthorize(UserDataManager.getUserId() ?: "")
                ?.requestWithLoading(
                    isLoading = {
                    },
                    onSuccess = { isBound, msg -> onStatusChanged(isBound, msg) },
                    onError = {
                    },
                )
        }
    }

    /**
     * Shows 'filled' when at least one contact has both a non-blank name and a non-blank phone; an
     * empty list or only partial entries give 'not filled'.
     */
    fun onListLoaded(list: List<EmergencyContact>, msg: String) {
        var hasCompleteContact = false
        for (contact in list) {
            if (!contact.name.isNullOrBlank() && !contact.phone.isNullOrBlank()) {
                hasCompleteContact = true
                break
            }
        }
        binding.tvEmergencyContactPerson.text = if (hasCompleteContact) "已填写" else "未填写"
    }

    /**
     * Only the unbound case unlocks the Alipay row, so an account that is already bound cannot
     * start a second authorization.
     */
    fun onStatusLoaded(isBound: Boolean, msg: String) {
        if (isBound) {
            binding.tvAliBindingStatus.text = "已绑定"
        } else {
            binding.tvAliBindingStatus.text = "未绑定"
            binding.llAliBinding.isClickable = true
        }
    }

    fun onStatusChanged(isBound: Boolean, msg: String) {
        if (isBound) {
            binding.tvWeChatBindingStatus.text = "已绑定"
        } else {
            binding.tvWeChatBindingStatus.text = "未绑定"
        }
    }

    /**
     * 处理证件认证相关点击事件
     * @param type 操作类型：1-证件认证, 2-紧急联系人
     */
    private fun handleCertificateClick(type: Int) {

        if (!UserDataManager.isLoggedIn()) {
            Toaster.showShort("请先登录")
            return
        }

        val isCertified = UserDataManager.getCertificationStatus()
        val idCard = UserDataManager.getIdCard()
        val realName = UserDataManager.getUserName()

        LogUtils.d("handleCertificateClick - isCertified: $isCertified, idCard: $idCard")

        // Both the certified flag and a non-empty ID card are required; if either is missing, both
        // row types go to CertificateActivity instead. A type other than 1 or 2 on a certified
        // account does nothing.
        if (isCertified && !idCard.isNullOrEmpty()) {

            when (type) {
                1 -> {
                    // 证件认证回显
                    CertificateSuccessActivity.open(this, idCard, realName)
                }

                2 -> {
                    // 编辑紧急联系人
                    EmergencyContactActivity.open(this)
                }
            }
        } else {
            // 未认证，跳转到证件认证
            startActivity(Intent(this, CertificateActivity::class.java))
        }
    }

    /**
     * 显示注销账号确认弹窗
     */
    private fun showCancelAccountDialog() {
        // The left button dismisses the popup and then starts deletion; the right button only
        // dismisses it.
        XPopup.Builder(this)
            .asCustom(
                GlobalPromptPopup(
                    context = this,
                    title = "注销账号",
                    content = "注销成功后无法进行恢复，请谨慎操作",
                    leftText = "狠心注销",
                    onLeftClick = { pop ->
                        pop.dismiss()
                        cancelAccount()
                    },
                    rightText = "暂不注销",
                    rightBgSrc = R.drawable.bt_f0f0f0_r4,
                    rightTextColor = 0xff9b9b9b.toInt(),
                    onRightClick = { pop ->
                        pop.dismiss()
                    },
                )
            )
            .show()
    }

    /**
     * 调用注销账号接口
     */
    private fun cancelAccount() {
        // A missing user ID stops here with a login prompt; a null RxManager.method returns
        // without any feedback.
        val userId = UserDataManager.getUserId()
        if (userId.isNullOrEmpty()) {
            Toaster.showShort("您未登录，请先登录！")
            return
        }
        val manager = RxManager.method ?: return
        manager.cancelAccount(
            uid = userId
        ).requestWithLoading(
            isLoading = {
            },
            onSuccess = { data, msg -> onRequestDone(data, msg) },
            onError = { error ->
                LogUtils.e("注销账号失败：${error}")
            },
        )
    }

    /**
     * Clears local user data first, then logs out through YqlIntentUtils, then sends
     * CLOSING_ACCOUNT through LocalBroadcastManager to receivers in the same process.
     */
    fun onRequestDone(data: Any?, msg: String) {
        LogUtils.d("注销账号成功")
        Toaster.showShort("注销成功！")
        UserDataManager.clearUserData()
        YqlIntentUtils.loginOut(this)
        LocalBroadcastManager.getInstance(applicationContext)
            .sendBroadcast(Intent(CLOSING_ACCOUNT))
    }

    override fun getViewBinding(): ActivityAccountSecurityBinding {
        return ActivityAccountSecurityBinding.inflate(layoutInflater)
    }

}
