/*
 * Shows descriptive HTML from CompanyInfoViewModel in a WebView inside a pull-to-refresh layout.
 * initView creates the view model and wires up the refresh gesture. initData then subscribes to
 * the toast and data LiveData and starts the first load, and either result stops the refresh
 * spinner. The WebView's pause, resume and destroy calls follow the activity lifecycle.
 */
package com.alronor.emotionvalue.activity.setting

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.settings.CompanyInfo
import com.alronor.emotionvalue.databinding.ActivityCompanyInfoBinding
import com.alronor.emotionvalue.viewmodel.CompanyInfoViewModel

class CompanyInfoActivity : BaseActionbarActivity<ActivityCompanyInfoBinding>() {

    lateinit var viewModel: CompanyInfoViewModel

    override fun initData() {
        // viewModel is lateinit and is assigned in initView, so this must run after initView or
        // the access throws.
        viewModel.toastMessage.observe(this@CompanyInfoActivity) { onToastMessage(it) }
        viewModel.dataMessage.observe(this@CompanyInfoActivity) { onCompanyInfoLoaded(it) }
        //默认加载数据
        viewModel.loadData(true)
    }

    fun onToastMessage(message: String?) {
        // Null messages, including the value left after clearToast, are ignored. A real message is
        // shown once, cleared in the view model, and ends any refresh in progress.
        message?.apply {
            Toaster.showShort(message)
            viewModel.clearToast()
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    fun onCompanyInfoLoaded(info: CompanyInfo) {
        binding.swipeRefreshLayout.isRefreshing = false
        // When describeInfo is null the WebView keeps what it showed before; otherwise the HTML
        // string is rendered directly with no base URL.
        info.describeInfo?.also { describeInfo ->
            binding.webView.loadDataWithBaseURL(
                null,
                describeInfo,
                "text/html",
                "utf-8",
                null,
            )
        }
    }

    override fun initView() {

        viewModel = ViewModelProvider(this@CompanyInfoActivity)[CompanyInfoViewModel::class.java]

        initActionbar(getString(R.string.company_info))

        observeLoading(viewModel)

        binding.swipeRefreshLayout.setColorSchemeColors(
            Color.parseColor("#00c2c2"),
            Color.parseColor("#00a8b5"),
            Color.parseColor("#009ea8")
        )
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh passes false, while the first load in initData passes true.
            viewModel.loadData(false)
        }
    }

    override fun getViewBinding() = ActivityCompanyInfoBinding.inflate(layoutInflater)

    override fun initEvent() {

    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }
}
