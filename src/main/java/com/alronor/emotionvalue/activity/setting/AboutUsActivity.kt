/*
 * Shows the About screen: an animated logo, the app version in a custom font, a registration-query
 * link, an update check, and entries for the agreement documents. In hidden mode, initView hides
 * the information-authorization agreement and company info entries. initView assigns tvQueryLink
 * and linkUrl, and initEvent later attaches listeners to them. The click listener opens the link
 * in the in-app web view. Clicks on the agreement entries all go through onMyClick, which picks
 * the page to open by view id.
 */
package com.alronor.emotionvalue.activity.setting

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.common.VersionBean
import com.alronor.emotionvalue.databinding.ActivityAboutUsBinding
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.manager.UpdateManager
import com.alronor.emotionvalue.utils.AppVersionUtils
import com.alronor.emotionvalue.utils.UrlIntentUtils
import com.alronor.emotionvalue.utils.ViewUtils
import com.alronor.emotionvalue.x5webview.activity.BaseX5WebViewActivity

class AboutUsActivity : BaseActionbarActivity<ActivityAboutUsBinding>() {

    /**
     * Assigned in initView. Reading it before then, as initEvent does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvQueryLink: TextView
    /**
     * Kept in a field so the click listener opens the same address that the text view shows.
     */
    private var linkUrl: String = ""

    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun getViewBinding(): ActivityAboutUsBinding =
        ActivityAboutUsBinding.inflate(layoutInflater)

    override fun initView() {
        initActionbar(getString(R.string.about_us))
        
        // 使用Glide加载GIF动图
        Glide.with(this)
            .asGif()
            .load(R.drawable.logo_gif)
            .into(binding.ivLogo)
        
        // 设置版本号
        val versionName = AppVersionUtils.versionName
        // The version name is appended directly after the app name, with no separator.
        binding.tvVersionName.text = "情绪价值$versionName"
        ViewUtils.setCustomFont(this, binding.tvVersionName)
        
        // 隐藏模式下不显示信息授权协议和公司信息
        if (AppConfigManager.isHide()) {
            // GONE also removes these views from the layout. initEvent still attaches their
            // listeners, but hidden views cannot be tapped.
            binding.tvInfoAuthorizationAgreement.visibility = View.GONE
            binding.tvCompanyInfo.visibility = View.GONE
        }
        
        // 设置备案查询链接
        tvQueryLink = binding.tvQueryLink
        linkUrl = "https://beian.miit.gov.cn/"
        
        // 使用Html.fromHtml来显示带下划线的文本
        val htmlText = "<u>$linkUrl</u>"
        // Wraps the URL in a <u> tag so it is drawn underlined.
        tvQueryLink.text = Html.fromHtml(htmlText)
        
        // 设置点击事件
        tvQueryLink.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initData() {
    }

    override fun initEvent() {
        tvQueryLink.setOnClickListener { BaseX5WebViewActivity.open(this, linkUrl) }
        // Only two update results are handled here: an up-to-date app and a failed check each show
        // a toast.
        binding.btnCheckUpdate.setOnClickListener { checkForUpdate() }
        binding.tvCompanyInfo.setOnClickListener {
            startActivity(Intent(this, CompanyInfoActivity::class.java))
        }
        
        // 设置点击监听器
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Each of these views gets the same listener. onMyClick tells them apart by view id.
        val settingViews = arrayOf(
            binding.tvUserManual,
            binding.tvUserAgreement,
            binding.tvPrivacyPolicy,
            binding.tvInfoAuthorizationAgreement,
            binding.tvAuthenticationProtocol
        )
        
        settingViews.forEach { view ->
            view.setOnClickListener { onMyClick(it) }
        }
    }

    /**
     * 检查版本更新
     */
    private fun checkForUpdate() {
        // The update-available and cancelled callbacks are empty here, so those outcomes show no
        // message on this screen.
        UpdateManager.getInstance().checkForUpdate(this, object : UpdateManager.UpdateCallback {
            override fun onUpdateAvailable(versionBean: VersionBean) { }
            
            override fun onUpdateNotAvailable() {
                Toaster.show("当前已是最新版本")
            }
            
            override fun onUpdateError(error: String) {
                Toaster.show("检查更新失败：$error")
            }

            override fun onUpdateCancelled() {
            }

        })
    }

    /**
     * 处理设置项点击事件
     */
    fun onMyClick(view: View) {
        // A view id with no branch below does nothing when clicked.
        when (view.id) {
            R.id.tv_user_agreement -> {
                UrlIntentUtils.startUserAgreement(this)
            }
            R.id.tv_privacy_policy -> {
                UrlIntentUtils.startPrivacyPolicy(this)
            }
            R.id.tv_info_authorization_agreement -> {
                UrlIntentUtils.startInfoAuthorizationAgreement(this)
            }
            R.id.tv_authentication_protocol -> {
                UrlIntentUtils.startInfoAuthorizationAgreement(this)
            }
        }
    }
    
}
