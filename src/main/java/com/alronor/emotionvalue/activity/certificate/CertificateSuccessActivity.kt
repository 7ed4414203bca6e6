/*
 * Shows the user's stored certification details: a masked name, the ID card number passed in the
 * intent, and a partly masked phone number. The name comes from the intent extra first and falls
 * back to UserDataManager, while the phone comes only from UserDataManager. All reading and
 * formatting happens in initView, and the single button navigates home.
 */
package com.alronor.emotionvalue.activity.certificate

import android.content.Context
import android.content.Intent
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityCertificateSuccessBinding
import com.alronor.emotionvalue.manager.UserDataManager

/**
 * 认证信息页面
 * 显示用户的认证信息
 */
class CertificateSuccessActivity : BaseActionbarActivity<ActivityCertificateSuccessBinding>() {

    companion object {
        private const val EXTRA_ID_CARD = "idCard"
        private const val EXTRA_USER_NAME = "userName"

        /**
         * 打开认证信息页面
         * @param context 上下文
         * @param idCard 身份证号
         * @param userName 用户姓名（可选）
         */
        fun open(context: Context, idCard: String, userName: String? = null) {
            val intent = Intent(context, CertificateSuccessActivity::class.java).apply {
                putExtra(EXTRA_ID_CARD, idCard)
                putExtra(EXTRA_USER_NAME, userName)
            }
            context.startActivity(intent)
        }
    }

    override fun getViewBinding() = ActivityCertificateSuccessBinding.inflate(layoutInflater)

    override fun initView() {
        initActionbar("认证信息")
        
        // A missing extra leaves the ID card field empty rather than null.
        val idCard = intent.getStringExtra(EXTRA_ID_CARD) ?: ""
        // 优先使用传入的 userName，否则从 UserDataManager 获取
        val userNameRaw = intent.getStringExtra(EXTRA_USER_NAME) 
            ?: UserDataManager.getUserName() 
            ?: ""
        
        // 格式化用户名：保留首尾字符，中间用 * 替代
        val userName = when {
            // A name of three or more characters keeps its first and last characters, for example
            // "Alice" becomes "A***e".
            userNameRaw.length > 2 -> {
                val mask = "*".repeat(userNameRaw.length - 2)
                userNameRaw.replaceRange(1, userNameRaw.length - 1, mask)
            }
            userNameRaw.length == 2 -> {
                // This replaces range 0 to 1, so only the last character survives, for example
                // "AB" becomes "*B".
                userNameRaw.replaceRange(0, userNameRaw.length - 1, "*")
            }
            else -> "*"
        }
        binding.tvUserName.text = userName
        // The ID card number is displayed exactly as received, with no masking.
        binding.tvIdCard.text = idCard
        
        // 从 UserDataManager 获取手机号
        val phone = UserDataManager.getPhone() ?: "默认用户"
        // Digits at indices 3 to 6 are hidden, so "13812345678" becomes "138****5678"; strings of
        // seven characters or fewer, including the four-character fallback, are shown unchanged.
        val formattedPhone = if (phone.length > 7) {
            phone.replaceRange(3, 7, "****")
        } else {
            phone
        }
        binding.tvPhone.text = formattedPhone
    }

    override fun initData() {
        // 数据已在 initView 中处理
    }

    override fun initEvent() {
        // 返回首页按钮点击事件
        binding.btnGoHome.setOnClickListener {
            goHome(0, true)
        }
    }
}
