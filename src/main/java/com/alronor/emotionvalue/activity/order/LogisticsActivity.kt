/*
 * Shows the delivery details of one order, using the order id passed in the intent. Data is loaded
 * in two steps. The first request fetches the list of express waybills, and the second fetches the
 * track of the first waybill only. The track response fills the address, the route map URL and the
 * timeline. When a map URL is present, the waybill list is rebuilt in its map style, and the
 * bottom sheet collapses so the inline map shows above it. Two WebViews, one inline and one full
 * screen, load that same URL.
 */
package com.alronor.emotionvalue.activity.order

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.order.ExpressInfoAdapter
import com.alronor.emotionvalue.adapter.order.LogisticsAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.logistics.ExpressItem
import com.alronor.emotionvalue.bean.logistics.ExpressTrackResponse
import com.alronor.emotionvalue.databinding.ActivityLogisticsBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.utils.ClipboardUtils

/**
 * @ClassName LogisticsActivity
 * @Description 物流信息页面
 */
class LogisticsActivity : BaseActionbarActivity<ActivityLogisticsBinding>() {

    /**
     * Feeds rvLogistics with the track entries. expressInfoAdapter is replaced once a non-empty
     * trailUrl arrives, so always read it from the field and never cache it.
     */
    private lateinit var logisticsAdapter: LogisticsAdapter
    private lateinit var expressInfoAdapter: ExpressInfoAdapter
    /**
     * Assigned in setupBottomSheet and read later by updateMapView and onViewPosted, so
     * setupBottomSheet must run before any track response arrives.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * An empty value ends the activity in initView before any adapter or sheet is created.
     */
    private var orderId: String = ""
    /**
     * An empty value means there is no map: updateMapView hides the inline view and openFullMap
     * does nothing.
     */
    private var trailUrl: String = ""  // 物流轨迹图link
    private var street: String = ""   // 收货地址
    /**
     * Kept so the rebuilt adapter in onTrackLoaded can be refilled without a second request.
     */
    private var expressList: List<ExpressItem> = emptyList()  // 快递单信息列表

    override fun getViewBinding(): ActivityLogisticsBinding {
        return ActivityLogisticsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        orderId = intent.getStringExtra("orderId") ?: ""
        if (orderId.isEmpty()) {
            Toaster.show("订单ID不能为空")
            finish()
            return
        }

        // 设置 ActionBar
        initActionbar("物流信息")

        // 初始化物流轨迹列表
        logisticsAdapter = LogisticsAdapter()
        binding.rvLogistics.layoutManager = LinearLayoutManager(this)
        binding.rvLogistics.adapter = logisticsAdapter

        // 初始化顶部快递列表（类型1）
        expressInfoAdapter = ExpressInfoAdapter(
            hasTrailUrl = false,
            onCopyClick = { codeNo ->
                ClipboardUtils.copyText(this, codeNo, "logisticsNo")
                Toaster.show("复制成功")
            },
            onViewRouteClick = { openFullMap() }
        )
        binding.rvExpressList.layoutManager = LinearLayoutManager(this)
        binding.rvExpressList.adapter = expressInfoAdapter

        // 初始化 WebView
        setupWebView(binding.webViewMapInline)
        // Both views get the same settings. The full-screen one loads a page only when openFullMap
        // runs.
        setupWebView(binding.webViewMapFull)

        // 初始化 BottomSheet（默认展开）
        setupBottomSheet()
    }

    override fun initEvent() {
        // 关闭全屏地图
        binding.tvCloseFullMap.setOnClickListener {
            closeFullMap()
        }
    }

    override fun initData() {
        // 加载物流信息
        loadLogisticsInfo()
    }

    /**
     * 加载物流信息（先获取快递列表）
     */
    private fun loadLogisticsInfo() {
        // A null service returns here without a request or an empty view, so the page stays in its
        // initial layout.
        val apiService = RxManager.getMethod() ?: return
        // A missing user id is sent as an empty string.
        val userId = UserDataManager.getUserId() ?: ""

        val flow = apiService.getExpressList(orderId, userId)
        flow.requestWithLoading(
            isLoading = ::onLoadingChanged,
            onError = ::onLogisticsInfoError,
            onSuccess = ::onLogisticsInfoLoaded
        )
    }

    /**
     * 加载加载状态
     */
    private fun onLoadingChanged(isShow: Boolean) {
        // 可以显示加载状态
    }

    /**
     * 物流信息加载成功
     */
    private fun onLogisticsInfoLoaded(data: List<ExpressItem>, msg: String) {
        // An empty list shows the empty view and skips the track request entirely.
        if (data.isNotEmpty()) {
            // 保存快递单信息
            expressList = data

            // 显示顶部快递列表
            binding.layoutLogisticsInfo.visibility = View.VISIBLE

            // 设置顶部列表数据
            expressInfoAdapter.setNewData(data.toMutableList())

            // 使用第一个快递单加载物流轨迹
            val expressNo = data.first().codeNo ?: ""
            // Only the first waybill's track is requested. With three waybills, the timeline shows
            // data[0] only, and a null codeNo is sent as "".
            loadLogisticsTrack(expressNo)

        } else {
            showEmptyView()
        }
    }

    /**
     * 加载物流轨迹
     */
    private fun loadLogisticsTrack(expressNo: String) {
        val apiService = RxManager.getMethod() ?: return
        val userId = UserDataManager.getUserId() ?: ""

        val flow = apiService.getExpressTrack(orderId, expressNo, userId)
        flow.requestWithLoading(
            isLoading = ::onTrackLoadingChanged,
            onError = ::onTrackLoadError,
            onSuccess = { response: ExpressTrackResponse, msg ->
                onTrackLoaded(response, msg)
            }
        )
    }

    /**
     * 加载物流轨迹加载状态
     */
    private fun onTrackLoadingChanged(isShow: Boolean) {
        // 可以显示加载状态
    }

    /**
     * 物流轨迹加载成功
     */
    private fun onTrackLoaded(data: ExpressTrackResponse, msg: String) {
        // 获取物流列表、收货地址和物流轨迹图链接
        val logisticsList = data.list ?: emptyList()
        // Null address and URL become "", so the isNotEmpty checks below treat null the same as
        // empty.
        street = data.street ?: ""
        trailUrl = data.trailUrl ?: ""

        // 显示收货地址
        if (street.isNotEmpty()) {
            // The title changes only for a non-empty address; otherwise the layout's own text
            // stays.
            binding.tvAddressTitle.text = "[收货地址]：$street"
        }

        // 显示轨迹地图（中间折叠图样式）
        updateMapView()

        // 如果有轨迹图，更新 adapter 使用中间图样式（类型2）
        if (trailUrl.isNotEmpty()) {
            // 重新设置 adapter，使用 isTrackList = true 的样式
            expressInfoAdapter = ExpressInfoAdapter(
                hasTrailUrl = true,
                onCopyClick = { codeNo ->
                    ClipboardUtils.copyText(this, codeNo, "logisticsNo")
                    Toaster.show("复制成功")
                },
                onViewRouteClick = { openFullMap() }
            )
            // hasTrailUrl is a constructor argument, so switching style needs a new adapter and
            // not a data update. The data comes from expressList saved in onLogisticsInfoLoaded.
            // Without a map URL, the first adapter stays in place.
            binding.rvExpressList.adapter = expressInfoAdapter
            expressInfoAdapter.setNewData(expressList.toMutableList())
        }

        // 显示物流轨迹
        if (logisticsList.isNotEmpty()) {
            // Showing the track area does not clear layoutTrackEmpty, which only showEmptyView and
            // showTrackEmptyView set.
            binding.layoutLogisticsTrack.visibility = View.VISIBLE
            logisticsAdapter.setNewData(logisticsList.toMutableList())
        } else {
            showTrackEmptyView()
        }
    }

    /**
     * 物流轨迹加载失败
     */
    private fun onTrackLoadError(error: String) {
        // A track failure swaps only the track area, so the waybill list above it stays visible.
        Log.e("LogisticsActivity", "加载物流轨迹失败：$error")
        showTrackEmptyView()
    }

    /**
     * 物流信息加载失败
     */
    private fun onLogisticsInfoError(error: String) {
        // A failure of the first request hides everything, the same as an empty waybill list.
        Log.e("LogisticsActivity", "加载物流信息失败：$error")
        showEmptyView()
    }

    /**
     * 设置 BottomSheet
     */
    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        // 设置默认展开状态
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With fit-to-contents off, the expanded state uses expandedOffset, which onViewPosted
        // sets below the action bar.
        bottomSheetBehavior.isFitToContents = false
        bottomSheetBehavior.isHideable = false

        // 设置全屏展开偏移量（留出 TitleBar 高度）
        val view = findViewById<View>(R.id.actionbar_root)
        // Posting defers the read until after layout, so the height is measured. If the view is
        // missing, the offset keeps its default.
        view?.post { onViewPosted(view, this) }
    }

    companion object {
        @JvmStatic
        fun onViewPosted(view: View, activity: LogisticsActivity) {
            val height = view.height
            // A zero height, for example a view not yet laid out, leaves the previous offset in
            // place.
            if (height > 0) {
                activity.bottomSheetBehavior.expandedOffset = height
            }
        }
    }

    /**
     * 初始化 WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // A plain WebViewClient keeps page navigation inside the WebView instead of opening an
        // external browser.
        webView.webViewClient = WebViewClient()
    }

    /**
     * 更新地图视图（中间折叠图）
     */
    private fun updateMapView() {
        // With a URL, the sheet collapses to the peek dimension so the inline map shows above it.
        // Without one, the map is hidden and the sheet stays expanded.
        if (trailUrl.isNotEmpty()) {
            binding.webViewMapInline.visibility = View.VISIBLE
            binding.webViewMapInline.loadUrl(trailUrl)
            // BottomSheet 折叠状态，显示地图
            bottomSheetBehavior.peekHeight = resources.getDimensionPixelSize(com.alronor.emotionvalue.R.dimen.bottom_sheet_peek_height)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            binding.webViewMapInline.visibility = View.GONE
            // 没有地图，保持展开
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * 显示全屏地图
     */
    private fun openFullMap() {
        // A tap on the route link before the track loads, or when there is no map, does nothing.
        if (trailUrl.isEmpty()) {
            return
        }
        binding.layoutFullMap.visibility = View.VISIBLE
        // The page is reloaded on every open.
        binding.webViewMapFull.loadUrl(trailUrl)
    }

    /**
     * 关闭全屏地图
     */
    private fun closeFullMap() {
        // The view is only hidden, so the loaded page stays in the WebView until the next open
        // reloads it.
        binding.layoutFullMap.visibility = View.GONE
    }

    /**
     * 显示空视图
     */
    private fun showEmptyView() {
        // The bottom sheet is hidden too, leaving only layoutEmpty on screen.
        binding.apply {
            layoutLogisticsInfo.visibility = View.GONE
            layoutLogisticsTrack.visibility = View.GONE
            layoutTrackEmpty.visibility = View.GONE
            bottomSheet.visibility = View.GONE
            layoutEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * 轨迹为空时的显示逻辑
     */
    private fun showTrackEmptyView() {
        // The waybill list and the map are left as they were.
        binding.apply {
            layoutLogisticsTrack.visibility = View.GONE
            layoutTrackEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * The WebViews are destroyed before super.onDestroy, while the binding still references them.
     */
    override fun onDestroy() {
        // 清理 WebView
        binding.webViewMapInline.destroy()
        binding.webViewMapFull.destroy()
        super.onDestroy()
    }
}
