/*
 * Drives the account tab: a header with phone, ID and a credit or certification block,
 * order-status shortcuts with count badges, a menu list, and an end-edge drawer of settings rows.
 * Lifecycle hooks (initView, onResume, onFragmentShow, fetchData, the logout broadcast and config
 * updates) lead into loadUserData and applyVersionConfig. Those start independent network requests
 * whose callbacks write straight into the binding and the menu adapter. The fields isLoggedIn and
 * isAuthenticated carry state between those calls and pick which header block shows, while
 * AppConfigManager's hide flag overrides several of those choices. Navigation handlers check login
 * first, and some also certification, before starting an activity.
 */
package com.alronor.emotionvalue.fragment

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.AddressListActivity
import com.alronor.emotionvalue.activity.ApplyBusinessActivity
import com.alronor.emotionvalue.activity.BrandEntryActivity
import com.alronor.emotionvalue.activity.FraudListActivity
import com.alronor.emotionvalue.activity.certificate.CertificateActivity
import com.alronor.emotionvalue.activity.certificate.CertificateSuccessActivity
import com.alronor.emotionvalue.activity.coupon.FreeCouponActivity
import com.alronor.emotionvalue.activity.fraud.FraudCaseActivity
import com.alronor.emotionvalue.activity.login.AccountLoginActivity
import com.alronor.emotionvalue.activity.mine.AccountSecurityActivity
import com.alronor.emotionvalue.activity.mine.AiChatServiceActivity
import com.alronor.emotionvalue.activity.mine.BadgeActivity
import com.alronor.emotionvalue.activity.mine.CreditBillActivity
import com.alronor.emotionvalue.activity.mine.FootprintActivity
import com.alronor.emotionvalue.activity.mine.InvoiceActivity
import com.alronor.emotionvalue.activity.mine.MyCouponActivity
import com.alronor.emotionvalue.activity.mine.PointsMallActivity
import com.alronor.emotionvalue.activity.mine.QuotaInstructionActivity
import com.alronor.emotionvalue.activity.mine.SignInActivity
import com.alronor.emotionvalue.activity.mine.TaxiServiceActivity
import com.alronor.emotionvalue.activity.mine.VoucherPacksActivity
import com.alronor.emotionvalue.activity.mine.WishListActivity
import com.alronor.emotionvalue.activity.mine.list.SummaryPrivacyPolicyActivity
import com.alronor.emotionvalue.activity.mine.list.UserInfoCollectionListActivity
import com.alronor.emotionvalue.activity.mine.list.UserInfoSharingListActivity
import com.alronor.emotionvalue.activity.order.OrderListActivity
import com.alronor.emotionvalue.activity.report.ReportActivity
import com.alronor.emotionvalue.activity.scan.ScanCodeActivity
import com.alronor.emotionvalue.activity.setting.AboutUsActivity
import com.alronor.emotionvalue.activity.setting.FeedbackHistoryActivity
import com.alronor.emotionvalue.activity.setting.PaySettingsActivity
import com.alronor.emotionvalue.activity.setting.PermissionManageActivity
import com.alronor.emotionvalue.activity.test.TestActivity
import com.alronor.emotionvalue.adapter.mine.MineMenuAdapter
import com.alronor.emotionvalue.architecture.AppConstants
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.bean.mine.MineMenuItem
import com.alronor.emotionvalue.bean.order.OrderStatusSizeRequest
import com.alronor.emotionvalue.bean.user.UserCreditResponse
import com.alronor.emotionvalue.databinding.FragmentMineBinding
import com.alronor.emotionvalue.helper.AlipayAuthHelper
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.manager.EnvManager
import com.alronor.emotionvalue.manager.RongIMManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.network.ext.requestWithNullableData
import com.alronor.emotionvalue.popup.CustomerServicePopup
import com.alronor.emotionvalue.utils.AnimationUtils
import com.alronor.emotionvalue.utils.CertificationHelper
import com.alronor.emotionvalue.utils.ClipboardUtils
import com.alronor.emotionvalue.utils.PriceUtils
import com.alronor.emotionvalue.utils.XPopupUtils
import com.alronor.emotionvalue.utils.YqlIntentUtils
import com.alronor.emotionvalue.utils.common.ActivityStartManager
import com.alronor.emotionvalue.viewmodel.HomeMallViewModel

/**
 * Holds no screen data beyond the fields below and the listener objects, so every refresh re-reads
 * UserDataManager and AppConfigManager instead of keeping its own copy.
 */
class MineFragment : LazyFragment<FragmentMineBinding>() {

    /**
     * Written only in the authenticated branch of updateUIWithData, with the raw balaceCredit
     * string from the credit response.
     */
    private var currentBalanceEdu: String? = null
    /**
     * Null until initMineMenuRecyclerView runs; refreshMineMenuList and the update* methods return
     * early while it is null, so results that arrive before then are dropped.
     */
    private var mineMenuAdapter: MineMenuAdapter? = null
    /**
     * Cached copy of UserDataManager.isLoggedIn(), written in initView and at the start of
     * loadUserData. Handlers that read this field see the value from the last refresh, while
     * others ask UserDataManager directly at click time.
     */
    private var isLoggedIn = false
    /**
     * True only when the last credit response had a status equal to the literal "已认证";
     * loadUserData forces it back to false when logged out. It starts false, so the first updateUI
     * in initView always takes the unauthenticated branch.
     */
    private var isAuthenticated = false
    /**
     * Set by navigateToLogin. onResume uses it once: it closes the drawer only if the user is now
     * logged in and the drawer is still open, and clears the flag either way.
     */
    private var pendingCloseSidebarAfterLogin = false

    companion object {
        /**
         * Creates the fragment with no arguments bundle; all state is loaded after the view
         * exists.
         */
        fun newInstance(): MineFragment {
            val fragment = MineFragment()
            return fragment
        }

        /**
         * Static so the debug dialog's neutral button can call it; both parameters are ignored. It
         * drops the debug override in AppConfigManager, and the toast says server values return on
         * the next refresh.
         */
        @JvmStatic
        fun onConfigDebugReset(dialogInterface: DialogInterface?, i: Int) {
            AppConfigManager.debugReset()
            Toaster.showShort("调试模式已关闭，下次刷新将恢复服务器配置")
        }
    }

    /**
     * Inflates without attaching, because the fragment framework attaches the returned root
     * itself.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    /**
     * Uses the cached isLoggedIn, not UserDataManager. The success page opens only when the stored
     * certification flag is true and a non-empty ID card number is stored; loadCertificationDetail
     * saves those values, so until that request returns a certified user lands on the
     * certification page. Example: certificationStatus true with idCard null opens
     * CertificateActivity.
     */
    private fun handleCertificateClick() {
        if (!isLoggedIn) {
            Toaster.showShort("请先登录")
            navigateToLogin()
            return
        }

        // 检查是否已认证
        val isCertified = UserDataManager.certificationStatus
        val idCard = UserDataManager.idCard
        val userName = UserDataManager.userName
        LogUtils.d("handleCertificateClick - isCertified: $isCertified, idCard: $idCard")

        if (isCertified && !idCard.isNullOrEmpty()) {
            // 已认证，跳转到认证成功页面
            CertificateSuccessActivity.open(requireContext(), idCard, userName)
        } else {
            // 未认证，跳转到认证页面
            navigateToCertificate()
        }
    }

    /**
     * Order matters: isLoggedIn is read before updateUI branches on it, and initEvents must run
     * before updateUI and applyVersionConfig because it creates the menu adapter that
     * refreshMineMenuList needs.
     */
    override fun initView(binding: FragmentMineBinding, savedInstanceState: Bundle?) {
        // Offsets the drawer content by the status bar height so its top rows do not sit under the
        // transparent status bar.
        ImmersionBar.setTitleBar(this, binding.layoutSidebar.root)

        binding.drawerLayout.setScrimColor(0x80000000.toInt()) // 半透明黑色遮罩

        isLoggedIn = UserDataManager.isLoggedIn()

        // 加载GIF头像
        loadAvatarGif()

        // 初始化事件监听
        initEvents()

        // 初始化UI
        updateUI()

        // The listener is a field so the same instance can be removed in onDestroyView. Config is
        // applied now only if it has already loaded; otherwise the listener applies it when the
        // update arrives.
        AppConfigManager.addOnConfigUpdatedListener(configUpdatedListener)
        if (AppConfigManager.isConfigLoaded()) {
            applyVersionConfig()
        }
    }

    /**
     * Returns llTopActions, the same view initImmersionBar passes to titleBar(), so both paths
     * offset the same row.
     */
    override fun getTitleBar(): View? {
        // 使用 binding 中的 titleBar 视图，确保与 XML 文件中的 ID 一致
        return binding.llTopActions
    }

    /**
     * Transparent status bar with dark icons; llTopActions is offset by the status bar height so
     * the top action row stays below it.
     */
    override fun initImmersionBar() {
        // 设置沉浸式状态栏：透明状态栏，内容延伸到状态栏下方
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .titleBar(binding.llTopActions)
            .init()
    }

    /**
     * Matches statusBarDarkFont(true) in initImmersionBar, so the base class and this setup agree
     * on icon colour.
     */
    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    /**
     * Wires every header, order and card listener once per view. The handlers read state at click
     * time, so refreshes never need to rebind them. It ends by building the menu list and the
     * drawer rows.
     */
    private fun initEvents() {
        // Uses the application context so registration and unregistration reach the same
        // LocalBroadcastManager. This receiver is unregistered with the view in onDestroyView.
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .registerReceiver(closingAccountReceiver, IntentFilter("closingAccount"))
        // 设置按钮
        binding.ivSettings.setOnClickListener { _ ->
            openSidebar()
        }

        // 顶部优惠券Banner：已认证进入免费领券页，否则前往认证
        binding.llCouponBanner.setOnClickListener {
            // Three outcomes: logged out goes to login, authenticated opens the free coupon page,
            // and anything else enters the certification flow in handleCertificateClick.
            if (!isLoggedIn) {
                navigateToLogin()
                return@setOnClickListener
            }
            if (isAuthenticated) {
                startActivity(Intent(requireContext(), FreeCouponActivity::class.java))
            } else {
                navigateToAuthentication()
            }
        }

        // 客服图标
        binding.ivCustomerService.setOnClickListener {
            if (!isLoggedIn) {
                navigateToLogin()
            } else {
                showCustomerServiceDialog()
            }
        }

        // 用户信息点击
        binding.llUserInfo.setOnClickListener {
            if (!isLoggedIn) {
                navigateToLogin()
            }
            // 已登录时点击暂无操作
        }

        // 前往认证按钮点击 - 跳转到认证页面
        binding.llGoAuth.setOnClickListener {
            // Not gated on login here; handleCertificateClick does its own login check, with a
            // toast, before any certification page opens.
            navigateToAuthentication()
        }

        // 已认证时的额度/保障按钮点击 - 跳转到额度管理页面
        binding.ivQuotaOrCertification.setOnClickListener {
            // The scale animation plays on every tap, before the login check, so logged-out taps
            // animate too.
            AnimationUtils.applyTouchScale(binding.ivQuotaOrCertification)
            if (!isLoggedIn) {
                navigateToLogin()
                return@setOnClickListener
            }
            if (isAuthenticated) {
                navigateToQuotaManagement()
            } else {
                navigateToAuthentication()
            }
        }

        // 订单
        // 全部订单
        binding.llAllOrders.setOnClickListener {
            // The all-orders row passes an empty status. The other rows pass status keys that
            // match the fields loadOrderStatusSize reads for their badges; for example
            // WAITING_PAYMENT pairs with waitingPayment and RENTING with renting.
            navigateToOrderList("")
        }

        // 待支付
        binding.llWaitPay.setOnClickListener {
            AnimationUtils.applyTouchScale(binding.llWaitPay)
            navigateToOrderList("WAITING_PAYMENT")
        }

        // 待签约
        binding.llOrderWaitSign.setOnClickListener {
            AnimationUtils.applyTouchScale(binding.llOrderWaitSign)
            navigateToOrderList("NO_SIGN")
        }

        // 待发货
        binding.llOrderFahuo.setOnClickListener {
            AnimationUtils.applyTouchScale(binding.llOrderFahuo)
            navigateToOrderList("PENDING_DEAL")
        }

        // 待收货
        binding.llOrderWaitShouHuo.setOnClickListener {
            AnimationUtils.applyTouchScale(binding.llOrderWaitShouHuo)
            navigateToOrderList("WAITING_USER_RECEIVE_CONFIRM")
        }

        // 待转订
        binding.llOrderDaijiedan.setOnClickListener {
            AnimationUtils.applyTouchScale(binding.llOrderDaijiedan)
            navigateToOrderList("RENTING")
        }

        // 为优惠券和积分区域添加点击效果
        AnimationUtils.applyRippleEffect(binding.llCoupon)
        AnimationUtils.applyRippleEffect(binding.llPoints)

        // 优惠券
        binding.llCoupon.setOnClickListener {
            // Coupons and points both go through requireAuthThenGo, so in hide mode they open
            // after login alone; otherwise they open only once certification is confirmed by the
            // server.
            requireAuthThenGo {
                val intent = Intent(requireContext(), MyCouponActivity::class.java)
                startActivity(intent)
            }
        }

        // 积分
        binding.llPoints.setOnClickListener {
            requireAuthThenGo {
                val intent = Intent(requireContext(), PointsMallActivity::class.java)
                startActivity(intent)
            }
        }

        // 徽章本入口
        binding.llBadgeBanner.setOnClickListener {
            // Checks UserDataManager directly rather than the cached flag, and needs no
            // certification. The banner itself is made visible only in the authenticated branch of
            // updateUIWithData.
            if (!UserDataManager.isLoggedIn()) {
                navigateToLogin()
                return@setOnClickListener
            }
            startActivity(Intent(requireContext(), BadgeActivity::class.java))
        }

        // 初始化RecyclerView & 适配器
        initMineMenuRecyclerView()

        // The AI chat, taxi, merchant and brand rows require neither login nor certification.
        binding.llAIChatParent.setOnClickListener {
            startActivity(Intent(requireActivity(), AiChatServiceActivity::class.java))
        }

        binding.llTaxiService.setOnClickListener {
            startActivity(Intent(requireActivity(), TaxiServiceActivity::class.java))
        }

        binding.llBecomeMerchant.setOnClickListener {
            AnimationUtils.applyTouchScale(binding.llBecomeMerchant)
            ApplyBusinessActivity.open(requireContext())
        }

        binding.llBrandEntry.setOnClickListener {
            AnimationUtils.applyTouchScale(binding.llBrandEntry)
            BrandEntryActivity.open(requireContext())
        }

        // 额度标签点击跳转额度说明页
        binding.llEduTag.setOnClickListener {
            // The quota explanation page needs login only, checked against UserDataManager at tap
            // time.
            if (!UserDataManager.isLoggedIn()) {
                navigateToLogin()
                return@setOnClickListener
            }
            QuotaInstructionActivity.open(requireContext())
        }
        // Tapping the amount opens the credit bill when authenticated. When not authenticated the
        // same text shows a fixed amount, and the tap leads to the certification flow instead.
        binding.tvAuthQuota.setOnClickListener {
            if (!isLoggedIn) {
                navigateToLogin()
                return@setOnClickListener
            }
            if (isAuthenticated) {
                CreditBillActivity.open(requireActivity())
            } else {
                navigateToAuthentication()
            }
        }

        // 侧边栏事件
        initSidebarEvents()
    }

    /**
     * Creates the adapter before the first refreshMineMenuList. The click listener dispatches on
     * the item id, not the position, so it keeps working whichever list variant hide selected; an
     * id with no branch does nothing.
     */
    private fun initMineMenuRecyclerView() {
        mineMenuAdapter = MineMenuAdapter()
        binding.rvMineMenu.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mineMenuAdapter
        }

        refreshMineMenuList()

        // Four ids go through requireAuthThenGo; footprint, invoice and wishList start directly
        // via ActivityStartManager with true as the third argument and no certification check.
        mineMenuAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as MineMenuItem
            // 根据点击的项跳转
            when (item.id) {
                "signin" -> requireAuthThenGo { onSignInMenuClick() }
                "coupon" -> requireAuthThenGo { onCouponMenuClick() }
                "footprint" -> ActivityStartManager.startActivity(requireContext(), FootprintActivity::class.java, true)
                "invoice" -> ActivityStartManager.startActivity(requireContext(), InvoiceActivity::class.java, true)
                "wishList" -> ActivityStartManager.startActivity(requireContext(), WishListActivity::class.java, true)
                "badge" -> requireAuthThenGo { onBadgeMenuClick() }
                "points" -> requireAuthThenGo { onPointsMenuClick() }
            }
        }
    }

    /** 签到菜单：进入签到页 */
    private fun onSignInMenuClick() {
        startActivity(Intent(requireContext(), SignInActivity::class.java))
    }

    /** 积分菜单：进入积分商城 */
    private fun onPointsMenuClick() {
        startActivity(Intent(requireContext(), PointsMallActivity::class.java))
    }

    /** 徽章菜单：进入徽章本 */
    private fun onBadgeMenuClick() {
        startActivity(Intent(requireContext(), BadgeActivity::class.java))
    }

    /** 优惠券菜单：进入我的优惠券 */
    private fun onCouponMenuClick() {
        startActivity(Intent(requireContext(), MyCouponActivity::class.java))
    }

    // ---------------- 侧边栏 ----------------
    private fun initSidebarEvents() {
        // Looks rows up by id inside the drawer root and binds each to a listener stored as a
        // field, so the same objects stay attached for the view's lifetime.
        val v = binding.layoutSidebar.root
        // 实名认证
        v.findViewById<View>(R.id.llRealName)?.setOnClickListener(onCertifyClick)
        // 支付设置
        v.findViewById<View>(R.id.llPaySettings).setOnClickListener(onPaySettingsClick)
        // 扫码
        v.findViewById<View>(R.id.llScanCode)?.setOnClickListener(onScanCodeClick)
        // 账户与安全
        v.findViewById<View>(R.id.llAccountSecurity)?.setOnClickListener(onAccountSecurityClick)
        // 地址管理
        v.findViewById<View>(R.id.llAddressManage)?.setOnClickListener(onAddressManageClick)
        // 授权和解约管理
        v.findViewById<View>(R.id.llAuthorize)?.setOnClickListener(onAuthorizeClick)
        // 快递规则说明
        v.findViewById<View>(R.id.llExpressRule)?.setOnClickListener(onExpressRuleClick)
        // 产品介绍（弹窗）
        v.findViewById<View>(R.id.llProductIntro)?.setOnClickListener(onProductIntroDialogClick)
        // 发票管理
        v.findViewById<View>(R.id.llInvoiceManage)?.setOnClickListener(onInvoiceClick)
        // 意见反馈
        v.findViewById<View>(R.id.llComplaint)?.setOnClickListener(onFeedbackClick)
        // 骗子黑名单
        v.findViewById<View>(R.id.llPianzi)?.setOnClickListener(onFraudListClick)
        // 举报
        v.findViewById<View>(R.id.llJubao)?.setOnClickListener(onReportClick)
        // 欺诈案件
        v.findViewById<View>(R.id.llSusong)?.setOnClickListener(onFraudCaseClick)
        // 关于我们
        v.findViewById<View>(R.id.llAboutUs)?.setOnClickListener(onAboutUsClick)
        // 权限管理
        v.findViewById<View>(R.id.llPermissionManage)?.setOnClickListener(onPermissionManageClick)
        // 个人信息共享清单
        v.findViewById<View>(R.id.llPersonalInformationSharingList)?.setOnClickListener(onUserInfoSharingClick)
        // 个人信息采集清单
        v.findViewById<View>(R.id.llListOfPersonalInformationCollection)?.setOnClickListener(onUserInfoCollectionClick)
        // 摘要隐私政策
        v.findViewById<View>(R.id.llSummaryPrivacyPolicy)?.setOnClickListener(onSummaryPrivacyClick)

        // 测试功能（调试用）
        v.findViewById<View>(R.id.llTestPage)?.setOnClickListener(onTestPageClick)

        // 配置调试开关（调试用）
        v.findViewById<View>(R.id.llConfigDebug)?.apply {
            // The config debug row starts hidden; its listener is attached anyway and fires only
            // if the row becomes visible.
            visibility = View.GONE
            setOnClickListener(onConfigDebugClick)
        }

        // 环境切换
        val tvCurrentEnv = v.findViewById<TextView>(R.id.tvCurrentEnv)
        v.findViewById<View>(R.id.llSwitchEnv)?.apply {
            // The environment row also starts hidden. Its label still gets the current environment
            // name, and the label view is passed to the click so the dialog can rewrite it after a
            // switch.
            visibility = View.GONE
            tvCurrentEnv?.text = EnvManager.getEnvName()
            setOnClickListener { onSwitchEnvClick(tvCurrentEnv) }
        }

        // 登录/登出按钮
        val llLogout = v.findViewById<LinearLayout>(R.id.llLogout)
        // The first style uses isLoggedIn as read in initView; loadUserData and updateUI restyle
        // the same views later.
        val tvLogout = v.findViewById<TextView>(R.id.tvLogout)

        // One row serves as both login and logout; onSidebarLogoutClick branches on the cached
        // isLoggedIn at click time.
        llLogout?.setOnClickListener {
            onSidebarLogoutClick(llLogout)
        }

        // 根据登录状态更新按钮样式
        updateLogoutButtonStyle(llLogout, tvLogout)
    }

    /**
     * Posted to the activity's UI thread, so it may be called from any thread; with no activity
     * attached the update is dropped. Besides re-applying visibility, it reloads the three menu
     * counters for a logged-in user, because applyVersionConfig rebuilds the menu list and resets
     * their subtitles to zero.
     */
    private val configUpdatedListener: () -> Unit = {
        activity?.runOnUiThread {
            applyVersionConfig()
            if (isLoggedIn) {
                loadFootprintCount()
                loadWishlistCount()
                loadSignInDays()
            }
        }
    }

    /** 配置更新时显隐已入驻块、商家入驻、信用额度等入口 */
    private fun applyVersionConfig() {
        // Three flags drive it: settled shows the service and merchant blocks; lineOfCredit shows
        // the credit block; hide removes payment settings, the privacy rows, the coupon banner,
        // the wait-sign column and the report row. Example: hide=true with settled=false gives the
        // points, badge and coupon menu, no merchant block and no auth blocks.
        val showSettled = AppConfigManager.shouldShowSettled()
        val showCreditLimit = AppConfigManager.shouldShowLineOfCredit()
        val hide = AppConfigManager.isHide()
        binding.llServerParent.visibility = if (showSettled) View.VISIBLE else View.GONE
        binding.llMerchantSection.visibility = if (showSettled) View.VISIBLE else View.GONE
        binding.llEduCardAuth.visibility = if (showCreditLimit) View.VISIBLE else View.GONE
        // Rebuilding the menu puts every subtitle back to its zero placeholder; the real counts
        // return only when the load* calls complete.
        refreshMineMenuList()
        val v = binding.layoutSidebar.root
        // hide：隐藏支付设置、个人信息清单、隐私政策摘要、优惠券Banner、待签约、举报
        v.findViewById<View>(R.id.llPaySettings)?.visibility = if (hide) View.GONE else View.VISIBLE
        v.findViewById<View>(R.id.llPersonalInformationSharingList)?.visibility = if (hide) View.GONE else View.VISIBLE
        v.findViewById<View>(R.id.llListOfPersonalInformationCollection)?.visibility = if (hide) View.GONE else View.VISIBLE
        v.findViewById<View>(R.id.llSummaryPrivacyPolicy)?.visibility = if (hide) View.GONE else View.VISIBLE
        val llCoupon = binding.llCouponBanner  // 使用 llCouponBanner 而不是 llCoupon
        llCoupon.visibility = (if (hide) View.GONE else View.VISIBLE)
        binding.llOrderWaitSign.visibility = if (hide) View.GONE else View.VISIBLE
        // Only hide mode forces the wait-sign badge hidden here; when not hidden, its state is
        // left to updateOrderBadges.
        if (hide) {
            binding.tvOrderWaitSign.visibility = View.GONE
        }
        // hide wins over authentication. When not hidden but logged out, neither block is touched
        // here, so updateUI's choice (both gone) stays. Example: hide=false, logged in,
        // isAuthenticated=true gives llAuthStatus visible and llGoAuth gone.
        if (hide) {
            binding.llAuthStatus.visibility = View.GONE
            binding.llGoAuth.visibility = View.GONE
        } else if (isLoggedIn) {
            //hide优先
            binding.llAuthStatus.visibility = if (isAuthenticated) View.VISIBLE else View.GONE
            binding.llGoAuth.visibility = if (isAuthenticated) View.GONE else View.VISIBLE
        }
        v.findViewById<View>(R.id.llJubao)?.visibility = if (hide) View.GONE else View.VISIBLE

    }

    /**
     * The drawer slides from the end edge; openSidebar, the dialogs and onDestroyView all use
     * Gravity.END.
     */
    private fun closeSidebar() {
        binding.drawerLayout.closeDrawer(Gravity.END)
    }

    /**
     * Registered for the local "closingAccount" action in initEvents and removed in onDestroyView.
     * The action check repeats the filter, so only that action closes the drawer.
     */
    private val closingAccountReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "closingAccount") {
                closeSidebar()
            }
        }
    }

    /**
     * Checks login with UserDataManager, then handleCertificateClick checks the cached flag again
     * before choosing the success or certification page.
     */
    private val onCertifyClick: View.OnClickListener = View.OnClickListener { _ ->
        if (!UserDataManager.isLoggedIn()) {
            navigateToLogin()
        } else {
            handleCertificateClick()
        }
    }
    /**
     * Pay settings, account security, address, invoice, feedback, report and the three
     * privacy-list rows share this pattern: a login check against UserDataManager, then the page
     * opens.
     */
    private val onPaySettingsClick: View.OnClickListener = View.OnClickListener { _ ->
        if (!UserDataManager.isLoggedIn()) {
            navigateToLogin()
        } else {
            startActivity(Intent(requireActivity(), PaySettingsActivity::class.java))
        }
    }
    /**
     * Scanning is open to logged-out users; the drawer is closed before the permission-checked
     * launch.
     */
    private val onScanCodeClick: View.OnClickListener = View.OnClickListener { _ ->
        closeSidebar()
        ScanCodeActivity.openWithPermission(requireActivity())
    }
    private val onAccountSecurityClick: View.OnClickListener = View.OnClickListener { _ ->
        if (!UserDataManager.isLoggedIn()) {
            navigateToLogin()
        } else {
            ActivityStartManager.startActivity(requireContext(), AccountSecurityActivity::class.java, true)
        }
    }
    private val onAddressManageClick: View.OnClickListener = View.OnClickListener { _ ->
        if (!UserDataManager.isLoggedIn()) {
            navigateToLogin()
        } else {
            ActivityStartManager.startActivity(requireContext(), AddressListActivity::class.java, true)
        }
    }
    /**
     * 授权和解约管理：已登录时弹出授权弹窗，未登录跳转登录页
     */
    private val onAuthorizeClick: View.OnClickListener = View.OnClickListener { _ ->
        if (!isLoggedIn) {
            // Unlike its neighbours, this handler reads the cached isLoggedIn field rather than
            // UserDataManager.
            navigateToLogin()
        } else {
            showAuthorizeDialog()
        }
    }
    /**
     * Express rules, product intro, fraud list, fraud case, about us and permission management
     * open with no login check.
     */
    private val onExpressRuleClick: View.OnClickListener = View.OnClickListener { _ ->
        showExpressRuleDialog()
    }
    private val onProductIntroDialogClick: View.OnClickListener = View.OnClickListener { _ ->
        showProductIntroDialog()
    }
    private val onInvoiceClick: View.OnClickListener = View.OnClickListener { _ ->
        if (!UserDataManager.isLoggedIn()) {
            navigateToLogin()
        } else {
            ActivityStartManager.startActivity(requireContext(), InvoiceActivity::class.java, true)
        }
    }
    private val onFeedbackClick: View.OnClickListener = View.OnClickListener { _ ->
        if (!UserDataManager.isLoggedIn()) {
            navigateToLogin()
        } else {
            ActivityStartManager.startActivity(requireContext(), FeedbackHistoryActivity::class.java, true)
        }
    }
    private val onFraudListClick: View.OnClickListener = View.OnClickListener { _ ->
        ActivityStartManager.startActivity(requireContext(), FraudListActivity::class.java, true)
    }
    private val onReportClick: View.OnClickListener = View.OnClickListener { _ ->
        if (!UserDataManager.isLoggedIn()) {
            navigateToLogin()
        } else {
            ActivityStartManager.startActivity(requireContext(), ReportActivity::class.java, true)
        }
    }
    private val onFraudCaseClick: View.OnClickListener = View.OnClickListener { _ ->
        ActivityStartManager.startActivity(requireContext(), FraudCaseActivity::class.java, true)
    }
    private val onAboutUsClick: View.OnClickListener = View.OnClickListener { _ ->
        AboutUsActivity.open(requireContext())
    }

    /**
     * 权限管理页
     */
    private val onPermissionManageClick: View.OnClickListener = View.OnClickListener {
        startActivity(Intent(requireContext(), PermissionManageActivity::class.java))
    }

    private val onUserInfoSharingClick: View.OnClickListener = View.OnClickListener {
        if (!UserDataManager.isLoggedIn()) {
            navigateToLogin()
        } else {
            startActivity(Intent(requireContext(), UserInfoSharingListActivity::class.java))
        }
    }

    private val onUserInfoCollectionClick: View.OnClickListener = View.OnClickListener {
        if (!UserDataManager.isLoggedIn()) {
            navigateToLogin()
        } else {
            startActivity(Intent(requireContext(), UserInfoCollectionListActivity::class.java))
        }
    }

    private val onSummaryPrivacyClick: View.OnClickListener = View.OnClickListener {
        if (!UserDataManager.isLoggedIn()) {
            navigateToLogin()
        } else {
            startActivity(Intent(requireContext(), SummaryPrivacyPolicyActivity::class.java))
        }
    }

    /** 测试页（调试用） */
    private val onTestPageClick: View.OnClickListener = View.OnClickListener {
        // Opens the test page, then closes the drawer behind it.
        TestActivity.open(requireContext())
        closeSidebar()
    }

    /** 配置调试（调试用） */
    private val onConfigDebugClick: View.OnClickListener = View.OnClickListener {
        showConfigDebugDialog()
    }

    /** 切换环境（测试/生产） */
    private fun onSwitchEnvClick(tvCurrentEnv: TextView?) {
        showSwitchEnvDialog(tvCurrentEnv)
    }

    /**
     * Only the settings icon opens the drawer.
     */
    private fun openSidebar() {
        binding.drawerLayout.openDrawer(Gravity.END)
    }

    // ---------------- Mine Menu (Footprint / Wishlist / Badge ...) ----------------
    private fun refreshMineMenuList() {
        // Does nothing until the adapter exists. The list always holds signin; hide picks either
        // footprint and wishList before it (3 items) or points, badge and coupon after it (4
        // items). Subtitles start at zero and the update* methods patch them by id, so in hide
        // mode footprint and wishlist updates find no row and are ignored.
        val adapter = mineMenuAdapter ?: return
        val hide = AppConfigManager.isHide()
        AppConfigManager.isConfigLoaded()
        val list = ArrayList<MineMenuItem>()
        // hide：隐藏我的足迹、心愿单，改为显示积分、徽章本、优惠券
        if (!hide) {
            list.add(MineMenuItem("footprint", "我的足迹", "今日浏览0件", R.drawable.ic_my_footprint))
            list.add(MineMenuItem("wishList", "心愿单", "共0件", R.drawable.my_wishlist_icon))
        }
        list.add(MineMenuItem("signin", "签到领积分", "已连续签到0天", R.drawable.ic_my_sign))
        if (hide) {
            list.add(MineMenuItem("points", "我的积分", "积分商城", R.drawable.jifen_icon))
            list.add(MineMenuItem("badge", "我的徽章", "徽章本", R.drawable.xuanzhang))
            list.add(MineMenuItem("coupon", "优惠券", "我的优惠券", R.drawable.ic_my_youhuiquan))
        }

        // replaceData swaps in the whole new list, so any subtitles written earlier are lost until
        // the loads run again.
        adapter.replaceData(list)
    }

    // ---------------- 准入：认证优先，隐藏配置下免认证 ----------------

    private fun requireAuthThenGo(action: () -> Unit) {
        // Three gates in order: logged out goes to the login page; hide mode runs the action
        // without certification; otherwise an asynchronous certification check runs the action if
        // certified or opens the certificate page. The action can therefore run some time after
        // the click, once the request returns.
        if (!UserDataManager.isLoggedIn()) {
            navigateToLogin()
            return
        }
        if (AppConfigManager.isHide()) {
            action()
            return
        }
        CertificationHelper.checkCertificationStatus(
            onSuccess = { certified ->
                if (certified) action() else navigateToCertificate()
            })
    }

    // ---------------- 对话框 ----------------

    private fun showAuthorizeDialog() {
        // Hands the whole authorization dialog to AlipayAuthHelper with the host activity.
        AlipayAuthHelper.showAuthorizeDialog(requireActivity())
    }

    /**
     * Builds the dialog in code: four switches pre-checked from the current state, a line with the
     * raw server fields, and three buttons. The hide switch reads AppConfigManager.isHide(); the
     * other three read the config object and show as off when it is null.
     */
    private fun showConfigDebugDialog() {
        val ctx = requireContext()
        val layout = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(60, 40, 60, 20)
        }
        val serverConfig = AppConfigManager.config
        val switchHide = Switch(ctx).apply {
            text = "isHide (隐藏开关)"
            isChecked = AppConfigManager.isHide()
            textSize = 16f
            setPadding(0, 20, 0, 20)
        }
        layout.addView(switchHide)
        val switchSettled = Switch(ctx).apply {
            text = "settled (入驻开关 → llMerchantSection)"
            isChecked = serverConfig?.isSettledOn() ?: false
            textSize = 16f
            setPadding(0, 20, 0, 20)
        }
        layout.addView(switchSettled)
        val switchReputation = Switch(ctx).apply {
            text = "reputation (先用后付开关 → 规格弹窗)"
            isChecked = serverConfig?.isReputationOn() ?: false
            textSize = 16f
            setPadding(0, 20, 0, 20)
        }
        layout.addView(switchReputation)
        val switchLineOfCredit = Switch(ctx).apply {
            text = "lineOfCredit (信用额度开关 → llEduCardAuth)"
            isChecked = serverConfig?.isLineOfCreditOn() ?: false
            textSize = 16f
            setPadding(0, 20, 0, 20)
        }
        layout.addView(switchLineOfCredit)
        val serverInfo = TextView(ctx).apply {
            // Shows the raw backend values behind the switches so they can be compared with the
            // override about to be chosen.
            text = "当前后端值: isHide=${serverConfig?.hide}, settled=${serverConfig?.settled}, reputation=${serverConfig?.reputation}, lineOfCredit=${serverConfig?.lineOfCredit}"
            textSize = 12f
            setTextColor(0xFF888888.toInt())
            setPadding(0, 30, 0, 0)
        }
        layout.addView(serverInfo)
        AlertDialog.Builder(ctx)
            .setTitle("配置开关调试")
            .setView(layout)
            .setPositiveButton("应用并锁定") { _, _ ->
                val newHide = switchHide.isChecked
                // Switch states become "on"/"off" strings for the three string flags, while hide
                // stays a boolean; for example a checked settled switch sends "on". Per the toast,
                // the leading true keeps these values from being overwritten by a refresh, and the
                // current ipUrl is passed through unchanged.
                val newSettled = if (switchSettled.isChecked) "on" else "off"
                val newReputation = if (switchReputation.isChecked) "on" else "off"
                val newLineOfCredit = if (switchLineOfCredit.isChecked) "on" else "off"
                val newIpUrl = AppConfigManager.config?.ipUrl
                AppConfigManager.updateConfig(
                    true,
                    newHide,
                    newSettled,
                    newReputation,
                    newLineOfCredit,
                    newIpUrl
                )
                Toaster.showShort("配置已锁定，下拉刷新不会覆盖")
            }
            .setNeutralButton("重置（恢复服务器值）") { dialogInterface, i -> onConfigDebugReset(dialogInterface, i) }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Fetches the service phone list on every tap, and the popup is built only in the success
     * callback. Only the first entry is used; an empty list falls back to a fixed number.
     */
    private fun showCustomerServiceDialog() {
        RxManager.getMethod()?.let { service ->
            service.getServicePhone()?.request(
                onSuccess = { phoneList, _ ->
                    val phone = phoneList.getOrNull(0) ?: "4000000000"
                    XPopup.Builder(requireContext())
                        .asCustom(CustomerServicePopup(requireContext()).setPhone(phone))
                        .show()
                }
            )
        }
    }

    private fun showExpressRuleDialog() {
        XPopupUtils.showExpressRuleDialog(requireContext())
    }

    /**
     * Only on confirm: the drawer closes, then logout is handed to YqlIntentUtils. This screen is
     * refreshed by loginOutReceiver when the logout broadcast arrives while resumed.
     */
    private fun showLogoutDialog() {
        XPopupUtils.showLogoutDialog(requireContext(), onConfirm = {
            binding.drawerLayout.closeDrawer(Gravity.END) // 关闭侧边栏
            YqlIntentUtils.loginOut(requireActivity())
        })
    }

    private fun showProductIntroDialog() {
        XPopupUtils.showProductIntroDialog(requireContext())
    }

    /**
     * Toggles between two environments: the message names the current one and the other as target.
     * On confirm, switchEnv returns the new name for the drawer label, the applet id and app key
     * are copied from EnvManager into their static holders, and networking is re-initialized. Then
     * the activity-scoped HomeMallViewModel, shared with other fragments of this activity, has its
     * cache cleared and its data reloaded.
     */
    private fun showSwitchEnvDialog(tvCurrentEnv: TextView?) {
        val currentEnv = EnvManager.getEnvName()
        val targetEnv = if (EnvManager.isTestEnv()) "生产环境" else "测试环境"
        android.app.AlertDialog.Builder(requireContext())
            .setTitle("切换环境")
            .setMessage("当前环境：${currentEnv}\n\n是否切换到 ${targetEnv}？\n\n注意：切换后会重新初始化网络配置，无需重启App。")
            .setPositiveButton("确定切换") { _, _ ->
                val newEnvName = EnvManager.switchEnv()
                tvCurrentEnv?.text = newEnvName
                // 更新必要的配置
                AppConstants.Api.APPLET_APP_ID = EnvManager.getAppletAppId()
                RongIMManager.RONG_APP_KEY = EnvManager.getRongAppKey()
                // 重新初始化网络配置
                RxManager.reInit()
                // 清空首页所有接口缓存并重新拉取
                val homeMallViewModel = ViewModelProvider(requireActivity()).get(HomeMallViewModel::class.java)
                homeMallViewModel.clearHomeCategoryCache()
                homeMallViewModel.initHomeData()
                Toaster.showLong("已切换到 $newEnvName，首页数据已自动刷新")
                closeSidebar()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Writes the formatted balance without a loading indicator, passing "0.00" as the fallback
     * when balaceCredit is null, then chains the coupon count and points loads.
     */
    private fun tryLoadBalanceQuietly() {
        // 初始拉取余额以展示【剩余可购物】
        RxManager.getMethod()?.queryRealCredit()?.request(onSuccess = { data, _ ->
            binding.tvAuthQuota.text = PriceUtils.format(data.balaceCredit, data.balaceCredit ?: "0.00")
            loadCouponCount() // 加载优惠券数量
            loadUserPoints() // 加载剩余积分
        })
    }

    // ---------------- 页面生命周期 ----------------

    override fun onFragmentShow(isFirst: Boolean) {
        // Only shows after the first one reload here; onResume also runs the same two loads.
        super.onFragmentShow(isFirst)
        if (!isFirst) {
            loadUserData()
            loadBadgeMark()  // 刷新徽章小红点
        }
    }

    /**
     * Reloads user data and the badge dot, resolves the pending drawer close left by a login trip,
     * re-applies config if it has loaded, and registers loginOutReceiver. onPause removes that
     * receiver, so logout broadcasts are handled only while resumed.
     */
    override fun onResume() {
        super.onResume()
        loadUserData()
        loadBadgeMark()  // 刷新徽章小红点
        if (pendingCloseSidebarAfterLogin) {
            if (UserDataManager.isLoggedIn() && binding.drawerLayout.isDrawerOpen(Gravity.END)) {
                closeSidebar()
            }
            pendingCloseSidebarAfterLogin = false
        }
        if (AppConfigManager.isConfigLoaded()) {
            applyVersionConfig()
        }
        // Uses the application context, as onPause does, so the unregister reaches the same
        // LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .registerReceiver(loginOutReceiver, IntentFilter("user.action.loginOut"))
    }


    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .unregisterReceiver(loginOutReceiver)
    }

    /**
     * Loads user data only; the badge dot is left to onResume and onFragmentShow.
     */
    override fun fetchData() {
        loadUserData()
    }

    /**
     * Undoes what initView set up: removes the config listener and the closing-account receiver,
     * then closes the drawer if it is still open.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppConfigManager.removeOnConfigUpdatedListener(configUpdatedListener)
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .unregisterReceiver(closingAccountReceiver)
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            closeSidebar()
        }
    }
    
    /**
     * 加载用户数据
     */
    private fun loadUserData() {
        // Refreshes isLoggedIn first, because both branches depend on it. Logged in: four
        // independent requests start, none waiting for another, each writing its own part of the
        // UI when it returns; the header is drawn by updateUIWithData inside the credit request,
        // not by updateUI. Logged out: authentication is cleared and the screen is redrawn at
        // once. The drawer button is restyled in both cases.
        isLoggedIn = UserDataManager.isLoggedIn()

        if (isLoggedIn) {
            loadUserCreditInfo()  // 包含认证状态检查
            loadFootprintCount()  // 加载足迹数量
            loadWishlistCount()   // 加载心愿单数量
            loadSignInDays()      // 加载签到天数
        } else {
            isAuthenticated = false
            updateWishlistCount(0)  // 未登录时显示0个商品
            updateUI()
        }

        updateSidebarLoginButton()
    }

    /**
     * 加载用户信用信息（只调一次 queryRealCredit）
     */
    private fun loadUserCreditInfo() {
        // One credit request sets isAuthenticated, draws the header, starts the order counts, and
        // then either loads coupons and points or zeroes their labels. loadCertificationStatus
        // runs alongside rather than after it, so the stored ID card may be saved before or after
        // the header appears.
        RxManager.getMethod()?.queryRealCredit()?.requestWithLoading(
            { },
            { userCreditInfo, _ ->
                // 从 userCreditInfo 直接获取认证状态
                isAuthenticated = userCreditInfo.status == "已认证"
                updateUIWithData(userCreditInfo)
                // 加载订单状态数量
                loadOrderStatusSize()
                if (isAuthenticated) {
                    loadCouponCount()
                    loadUserPoints()
                } else {
                    binding.tvCouponNum.text = "0张"
                    binding.tvPointsNum.text = "0"
                }
            }
        )
        // 加载用户认证信息（姓名、身份证号）
        loadCertificationStatus()
    }

    /**
     * 加载足迹数量
     */
    private fun loadFootprintCount() {
        // Skips silently without a user id. Errors only log, so the subtitle keeps its previous
        // value, usually the zero placeholder.
        val userId = UserDataManager.getUserId() ?: return
        val params = mapOf("uid" to userId)

        RxManager.getMethod()?.getUserFootprintCount(params)?.request(
            onSuccess = { count, _ ->
                LogUtils.d("loadFootprintCount - count: $count")
                updateFootprintCount(count)
            },
            onError = { error ->
                LogUtils.e("loadFootprintCount - 获取足迹数量失败: $error")
            }
        )
    }

    /**
     * 加载优惠券数量
     */
    private fun loadCouponCount() {
        // Counts unused coupons by the size of the returned list rather than a count field; for
        // example 3 items gives "3张". Errors reset the label to "0张".
        val userId = UserDataManager.getUserId() ?: return
        val params = mapOf("status" to "UNUSED", "uid" to userId)

        RxManager.getMethod()?.getUserCouponList(params)?.request(
            onSuccess = { couponList, _ ->
                val count = couponList.size
                LogUtils.d("loadCouponCount - count: $count")
                // 更新优惠券数量显示
                binding.tvCouponNum.text = "${count}张"
            },
            onError = { error ->
                LogUtils.e("loadCouponCount - 获取优惠券数量失败: $error")
                // 显示默认值
                binding.tvCouponNum.text = "0张"
            }
        )
    }

    /**
     * 加载心愿单数量
     */
    private fun loadWishlistCount() {
        // A failed request shows zero, unlike the footprint load, which keeps its old value on
        // error.
        val userId = UserDataManager.getUserId() ?: return
        val params = mapOf("uid" to userId)

        RxManager.getMethod()?.getProductCollectionNum(params)?.request(
            onSuccess = { count, _ ->
                LogUtils.d("loadWishlistCount - count: $count")
                updateWishlistCount(count)
            },
            onError = { error ->
                LogUtils.e("loadWishlistCount - 获取心愿单数量失败: $error")
                // 显示0个商品
                updateWishlistCount(0)
            }
        )
    }

    /**
     * 加载订单状态数量
     */
    private fun loadOrderStatusSize() {
        // Null counts become 0 before reaching updateOrderBadges. Called after the credit response
        // and from updateUI's authenticated branch.
        val userId = UserDataManager.getUserId() ?: return
        // 构建请求
        val request = OrderStatusSizeRequest(userId)
        RxManager.getMethod()?.getOrderStatusSize(request)?.requestWithLoading(
            { },
            { data, _ ->
                val zhifuCount = data.waitingPayment ?: 0
                val qianyueCount = data.noSign ?: 0
                val fahuoCount = data.pendingDeal ?: 0
                val shouhuoCount = data.waitingUserReceiveConfirm ?: 0
                val daiwanjieCount = data.renting ?: 0
                val yiwanjieCount = data.finish ?: 0
                updateOrderBadges(zhifuCount, qianyueCount, fahuoCount, shouhuoCount, daiwanjieCount, yiwanjieCount)
            }
        )
    }

    /**
     * 更新订单各状态角标，超过99显示"99+"
     */
    private fun updateOrderBadges(
        zhifuCount: Int,
        qianyueCount: Int,
        fahuoCount: Int,
        shouhuoCount: Int,
        daiwanjieCount: Int,
        yiwanjieCount: Int
    ) {
        // Each badge hides at 0 or below and caps its text at "99+": 7 shows "7", 100 shows "99+".
        // The wait-sign column is shown or hidden as a whole by hide.
        val hide = AppConfigManager.isHide()
        // 待支付
        if (zhifuCount > 0) {
            binding.tvBadgeWaitPay.visibility = View.VISIBLE
            binding.tvBadgeWaitPay.text = if (zhifuCount > 99) "99+" else zhifuCount.toString()
        } else {
            binding.tvBadgeWaitPay.visibility = View.GONE
        }
        // 待签约：hide 时整栏隐藏
        if (hide) {
            // In hide mode the wait-sign count is ignored; applyVersionConfig hides the same two
            // views, so both paths agree.
            binding.llOrderWaitSign.visibility = View.GONE
            binding.tvOrderWaitSign.visibility = View.GONE
        } else {
            binding.llOrderWaitSign.visibility = View.VISIBLE
            if (qianyueCount > 0) {
                binding.tvOrderWaitSign.visibility = View.VISIBLE
                binding.tvOrderWaitSign.text = if (qianyueCount > 99) "99+" else qianyueCount.toString()
            } else {
                binding.tvOrderWaitSign.visibility = View.GONE
            }
        }
        // 待发货
        if (fahuoCount > 0) {
            binding.tvOrderFahuo.visibility = View.VISIBLE
            binding.tvOrderFahuo.text = if (fahuoCount > 99) "99+" else fahuoCount.toString()
        } else {
            binding.tvOrderFahuo.visibility = View.GONE
        }
        // 待收货
        if (shouhuoCount > 0) {
            binding.tvOrderWaitShouHuo.visibility = View.VISIBLE
            binding.tvOrderWaitShouHuo.text = if (shouhuoCount > 99) "99+" else shouhuoCount.toString()
        } else {
            binding.tvOrderWaitShouHuo.visibility = View.GONE
        }
        // 租用中
        if (daiwanjieCount > 0) {
            binding.tvBadgeDaijiedan.visibility = View.VISIBLE
            binding.tvBadgeDaijiedan.text = if (daiwanjieCount > 99) "99+" else daiwanjieCount.toString()
        } else {
            binding.tvBadgeDaijiedan.visibility = View.GONE
        }
    }

    /**
     * 加载签到天数
     */
    private fun loadSignInDays() {
        // Two chained requests: a certification check, then the integral lookup for
        // continuousSignInDays with the uid and a fixed channelId. Uncertified users and both
        // error paths show 0 days. loadUserPoints makes the same lookup but reads userIntegral
        // instead.
        val userId = UserDataManager.getUserId() ?: return
        CertificationHelper.checkCertificationStatus(
            onSuccess = { certified ->
                if (!certified) {
                    LogUtils.d("loadSignInDays - 用户未认证，跳过加载签到天数")
                    updateSignInDays(0)
                    return@checkCertificationStatus
                }
                // 调用接口获取用户积分信息（包含连续签到天数）
                val params = mapOf("uid" to userId, "channelId" to "001")
                RxManager.getMethod()?.findUserIntegral(params)?.request(
                    onSuccess = { data, _ ->
                        val days = data.continuousSignInDays ?: 0
                        LogUtils.d("loadSignInDays - days: $days")
                        updateSignInDays(days)
                    },
                    onError = { error ->
                        LogUtils.e("loadSignInDays - 获取签到天数失败: $error")
                        updateSignInDays(0)
                    }
                )
            },
            onError = { error ->
                LogUtils.e("loadSignInDays - 检查认证状态失败: $error")
                updateSignInDays(0)
            }
        )
    }

    /**
     * 更新足迹数量
     */
    private fun updateFootprintCount(count: Int) {
        // Patches the row in place by id and notifies only that item. If the current list variant
        // has no such row, as in hide mode, the count is dropped; the next refreshMineMenuList
        // resets it to 0.
        val adapter = mineMenuAdapter ?: return
        // 查找"我的足迹"菜单项的索引并更新
        val footprintIndex = adapter.data.indexOfFirst { it.id == "footprint" }
        if (footprintIndex >= 0) {
            adapter.data[footprintIndex].subtitle = "今日浏览${count}件"
            adapter.notifyItemChanged(footprintIndex)
        }
    }

    /**
     * 更新心愿单数量
     */
    private fun updateWishlistCount(count: Int) {
        // Same by-id patch as the footprint row; the logged-out path calls it with 0, and the
        // later menu rebuild writes the same zero.
        val adapter = mineMenuAdapter ?: return
        // 查找"心愿单"菜单项的索引并更新
        val wishlistIndex = adapter.data.indexOfFirst { it.id == "wishList" }
        if (wishlistIndex >= 0) {
            adapter.data[wishlistIndex].subtitle = "共${count}件"
            adapter.notifyItemChanged(wishlistIndex)
        }
    }

    /**
     * 更新签到天数
     */
    private fun updateSignInDays(days: Int) {
        // Same by-id patch; the signin row exists in both list variants, so this update always
        // finds a row once the adapter exists.
        val adapter = mineMenuAdapter ?: return
        // 查找"签到领积分"菜单项的索引并更新
        val signInIndex = adapter.data.indexOfFirst { it.id == "signin" }
        if (signInIndex >= 0) {
            adapter.data[signInIndex].subtitle = "已连续签到${days}天"
            adapter.notifyItemChanged(signInIndex)
        }
    }

    /**
     * 根据 UserCreditInfo 更新 UI
     */
    private fun updateUIWithData(data: UserCreditResponse) {
        // 使用响应中的手机号，如果没有则使用本地保存的手机号
        val phoneNumber = data.phoneNumber ?: UserDataManager.getPhone() ?: "未知号码"
        // The server phone number wins over the stored one; if both are null a fixed placeholder
        // text appears.
        binding.tvPhone.text = phoneNumber

        // 隐藏欢迎文案（已登录状态）
        binding.tvWelcomeTips.visibility = View.GONE

        // 设置用户ID并添加点击复制功能
        val userId = UserDataManager.getUserId()
        if (!userId.isNullOrEmpty()) {
            binding.tvUserId.text = "ID: $userId"
            binding.tvUserId.visibility = View.VISIBLE
            // The copy listener is replaced on every redraw and captures the id current at that
            // moment.
            binding.tvUserId.setOnClickListener {
                onUserIdCopyClick(userId, it)
            }
        } else {
            binding.tvUserId.visibility = View.GONE
        }

        // 信用额度区域是否显示
        val shouldShowAuth = AppConfigManager.shouldShowLineOfCredit()
        val isHideMode = AppConfigManager.isHide()

        // Follows the same visibility rules as updateUI's logged-in branch. When authenticated it
        // also sets the balance text from this response, shows the badge banner and sets the tier
        // icon; otherwise it shows a fixed maximum amount and the quick-certification icon.
        if (isAuthenticated) {
            // 已认证 → 只显示余额和额度区域

            binding.llAuthStatus.visibility = if (isHideMode) View.GONE else View.VISIBLE  // 余额和额度区域：hide开关开启时隐藏，关闭时显示
            binding.llGoAuth.visibility = View.GONE                                   // 前往认证区域：隐藏
            binding.llEduCardAuth.visibility = if (shouldShowAuth) View.VISIBLE else View.GONE  // 信用额度区域：根据配置显示

            // 已认证时显示"剩余可购物"
            binding.tvBalanceShopTitle.text = "剩余可购物(元)"

            // 显示徽章本入口（已认证）
            binding.llBadgeBanner.visibility = View.VISIBLE

            // 余额 / 额度
            currentBalanceEdu = data.balaceCredit
            // A null balaceCredit falls back to "0.00", the same fallback tryLoadBalanceQuietly
            // uses.
            binding.tvAuthQuota.text = PriceUtils.format(data.balaceCredit, data.balaceCredit ?: "0.00")

            binding.ivQuotaOrCertification.setImageResource(R.drawable.tier)
        } else {
            // 没有认证 → 只显示前往认证区域和信用额度区域

            binding.llAuthStatus.visibility = View.GONE                               // 余额和额度区域：隐藏
            binding.llGoAuth.visibility = if (isHideMode) View.GONE else View.VISIBLE  // 前往认证区域：hide开关开启时隐藏，关闭时显示
            binding.llEduCardAuth.visibility = if (shouldShowAuth) View.VISIBLE else View.GONE  // 信用额度区域：根据配置显示

            // 未认证时显示"最高可领取额度"
            binding.tvBalanceShopTitle.text = "最高可领取额度(元)"
            // Unauthenticated users see this fixed amount, not a server value.
            binding.tvAuthQuota.text = "200,000.00"

            // 显示"速领"认证图标
            binding.ivQuotaOrCertification.setImageResource(R.drawable.speed_certification)
        }
    }

    /**
     * 根据登录状态刷新UI
     */
    private fun updateUI() {
        // Draws from cached state without waiting for the server. For a logged-in user it can show
        // only the stored phone and ID, and when authenticated it also starts the balance and
        // order-count loads. Logged out, it resets every counter, hides all numbered order badges,
        // and rebuilds the menu so subtitles return to zero.
        if (isLoggedIn) {
            // 已登录：显示登录手机号
            val phoneNumber = UserDataManager.getPhone() ?: "未知号码"
            binding.tvPhone.text = phoneNumber

            // 隐藏欢迎文案
            binding.tvWelcomeTips.visibility = View.GONE

            // 显示用户ID并添加点击复制功能
            val userId = UserDataManager.getUserId()
            if (!userId.isNullOrEmpty()) {
                binding.tvUserId.text = "ID: $userId"
                binding.tvUserId.visibility = View.VISIBLE
                binding.tvUserId.setOnClickListener {
                    onUserIdClick(userId, it)
                }
            } else {
                binding.tvUserId.visibility = View.GONE
            }

            // 信用额度区域是否显示
            val shouldShowAuth = AppConfigManager.shouldShowLineOfCredit()
            val isHideMode = AppConfigManager.isHide()

            // isAuthenticated here is the value from the last credit response, and false on the
            // first draw from initView.
            if (isAuthenticated) {
                // 已认证用户 → 只显示余额和额度区域

                binding.llAuthStatus.visibility = if (isHideMode) View.GONE else View.VISIBLE  // 余额和额度区域：hide开关开启时隐藏，关闭时显示
                binding.llGoAuth.visibility = View.GONE                                   // 前往认证区域：隐藏
                binding.llEduCardAuth.visibility = if (shouldShowAuth) View.VISIBLE else View.GONE  // 信用额度区域：根据配置显示

                // 已登录且已认证 - 显示"剩余可购物"
                binding.tvBalanceShopTitle.text = "剩余可购物(元)"

                // 静默拉取余额
                tryLoadBalanceQuietly()

                // 显示实际订单数量
                loadOrderStatusSize()

            } else {
                // 未认证用户 → 只显示前往认证区域和信用额度区域

                binding.llAuthStatus.visibility = View.GONE                               // 余额和额度区域：隐藏
                binding.llGoAuth.visibility = if (isHideMode) View.GONE else View.VISIBLE  // 前往认证区域：hide开关开启时隐藏，关闭时显示
                binding.llEduCardAuth.visibility = if (shouldShowAuth) View.VISIBLE else View.GONE  // 信用额度区域：根据配置显示

                binding.tvBalanceShopTitle.text = "最高可领取额度(元)"
            }

        } else {
            // 信用额度区域是否显示
            val shouldShowAuth = AppConfigManager.shouldShowLineOfCredit()

            // 未登录：显示登录/注册
            binding.tvPhone.text = "登录/注册"

            // UI状态管理
            binding.tvUserId.visibility = View.GONE

            // 隐藏整个余额和额度区域
            binding.llAuthStatus.visibility = View.GONE

            // Logged out hides both the balance block and the go-auth block whatever hide says;
            // only the credit block still follows config.
            binding.llGoAuth.visibility = View.GONE
            binding.llEduCardAuth.visibility = if (shouldShowAuth) View.VISIBLE else View.GONE  // 根据配置确定是否显示信用额度区域

            // 显示欢迎文案（未登录状态）
            binding.tvWelcomeTips.visibility = View.VISIBLE

            binding.tvBalanceShopTitle.text = "最高可领取额度(元)"
            binding.tvAuthQuota.text = "200,000.00"
            binding.tvPointsNum.text = "0"
            binding.tvCouponNum.text = "0张"

            // Zero counts hide every numbered badge, while the wait-sign column still follows
            // hide.
            updateOrderBadges(0, 0, 0, 0, 0, 0)
            // 未登录状态 - 重新生成菜单列表
            refreshMineMenuList()
        }
        // Same restyle as updateSidebarLoginButton in loadUserData, reached through the binding
        // instead of an id lookup.
        updateSidebarLogoutButton()
    }

    /**
     * 加载用户认证状态，已认证时再拉取认证详情（姓名、身份证号）
     */
    private fun loadCertificationStatus() {
        // Fetches the detail only when certified; errors only log, so the stored ID data stays as
        // it was.
        CertificationHelper.checkCertificationStatus(
            onSuccess = { certified ->
                LogUtils.d("loadCertificationStatus - isCertified: $certified")
                // 如果用户已认证，获取详细的认证信息
                if (certified) {
                    loadCertificationDetail()
                }
            },
            onError = { error ->
                LogUtils.e("loadCertificationStatus - 获取认证状态失败: $error")
            }
        )
    }

    /**
     * Skips without a user id. It stores idCard and userName as returned, and isReceive only when
     * present; handleCertificateClick decides between its two pages from these stored values.
     */
    private fun loadCertificationDetail() {
        val userId = UserDataManager.getUserId() ?: return
        RxManager.getMethod()?.getCertificationStatus(userId)?.request(
            onSuccess = { data, _ ->
                // 保存认证信息到本地
                UserDataManager.saveIdCard(data.idCard)
                UserDataManager.saveUserName(data.userName)
                data.isReceive?.let { UserDataManager.saveIsReceive(it) }
                LogUtils.d("loadCertificationDetail - idCard: ${data.idCard}, isReceive: ${data.isReceive}")
            },
            onError = { error ->
                LogUtils.e("loadCertificationDetail - 获取认证详情失败: $error")
            }
        )
    }

    /**
     * 根据登录状态更新侧边栏登录/退出按钮
     */
    private fun updateLogoutButtonStyle(llLogout: LinearLayout?, tvLogout: TextView?) {
        // Both views must be found or nothing changes. The logged-in branch sets the text, a grey
        // colour and a background; the logged-out branch sets only the text.
        if (llLogout == null || tvLogout == null) return

        if (isLoggedIn) {
            // 已登录：显示"退出登录"，灰色文字
            tvLogout.text = "退出登录"
            tvLogout.setTextColor(Color.parseColor("#999999"))
            llLogout.setBackgroundResource(R.drawable.bg_sidebar_logout)
        } else {
            // 未登录：显示"去登录"
            tvLogout.text = "去登录"
        }
    }

    /** 通过抽屉布局查找侧边栏并刷新登录按钮 */
    private fun updateSidebarLoginButton() {
        // Finds the sidebar by its id inside the drawer and returns quietly if it is not there.
        val sidebar = binding.drawerLayout.findViewById<View>(R.id.layoutSidebar) ?: return
        updateLogoutButtonStyle(
            sidebar.findViewById(R.id.llLogout),
            sidebar.findViewById(R.id.tvLogout)
        )
    }

    /** 通过侧边栏绑定刷新登录按钮 */
    private fun updateSidebarLogoutButton() {
        updateLogoutButtonStyle(binding.layoutSidebar.llLogout, binding.layoutSidebar.tvLogout)
    }

    /**
     * The scale plays first; the branch then uses the cached isLoggedIn from the last refresh.
     */
    private fun onSidebarLogoutClick(llLogout: LinearLayout) {
        // 动画反馈
        AnimationUtils.applyTouchScale(llLogout)

        if (isLoggedIn) {
            // 已登录，执行退出登录
            showLogoutDialog()
        } else {
            // 未登录，跳转登录页面
            navigateToLogin()
        }
    }

    /**
     * 加载用户积分
     */
    private fun loadUserPoints() {
        // No user id shows "0" at once. Otherwise a certification check gates the integral
        // request, and an uncertified user, a failed check or a failed request all show "0".
        val userId = UserDataManager.getUserId() ?: run {
            binding.tvPointsNum.text = "0"
            return
        }

        // 先检查认证状态，只有认证后才加载积分
        CertificationHelper.checkCertificationStatus(
            onSuccess = { certified ->
                if (!certified) {
                    LogUtils.d("loadUserPoints - 用户未认证，跳过加载积分")
                    binding.tvPointsNum.text = "0"
                    return@checkCertificationStatus
                }
                val params = mapOf("uid" to userId, "channelId" to "001")
                RxManager.getMethod()?.findUserIntegral(params)?.request(
                    onSuccess = { data, _ ->
                        val points = data.userIntegral ?: 0
                        LogUtils.d("loadUserPoints - points: $points")
                        binding.tvPointsNum.text = points.toString()
                    },
                    onError = { error ->
                        LogUtils.e("loadUserPoints - 获取积分失败: $error")
                        binding.tvPointsNum.text = "0"
                    }
                )
            },
            onError = { error ->
                LogUtils.e("loadUserPoints - 检查认证状态失败: $error")
                binding.tvPointsNum.text = "0"
            }
        )
    }

    /**
     * Alias for handleCertificateClick, which applies its own login check before choosing a page.
     */
    private fun navigateToAuthentication() {
        // 跳转到认证页面
        handleCertificateClick()
    }

    /**
     * Reached from the quota icon only when authenticated; opens the voucher packs page.
     */
    private fun navigateToQuotaManagement() {
        // 跳转到额度管理页面
        VoucherPacksActivity.open(requireContext())
    }

    /**
     * Login check with a toast; the status string goes in the "orderStatus" extra and is empty for
     * all orders.
     */
    private fun navigateToOrderList(orderStatus: String) {
        if (!isLoggedIn) {
            Toaster.showShort("请先登录")
            navigateToLogin()
            return
        }
        val intent = Intent(requireContext(), OrderListActivity::class.java)
        intent.putExtra("orderStatus", orderStatus)
        startActivity(intent)
    }

    /**
     * Every login redirect goes through here, arming the drawer close that onResume performs after
     * a successful login.
     */
    private fun navigateToLogin() {
        pendingCloseSidebarAfterLogin = true
        val intent = Intent(requireContext(), AccountLoginActivity::class.java)
        startActivity(intent)
    }

    /**
     * Plain start with no extras; requireAuthThenGo and handleCertificateClick both land here for
     * uncertified users.
     */
    private fun navigateToCertificate() {
        val intent = Intent(requireContext(), CertificateActivity::class.java)
        startActivity(intent)
    }

    /**
     * Registered only between onResume and onPause. On the logout action it reruns the same two
     * loads as onResume, which reset the screen if UserDataManager now reports logged out.
     */
    private val loginOutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "user.action.loginOut") {
                // 刷新用户数据
                loadUserData()
                loadBadgeMark()  // 刷新徽章小红点
            }
        }
    }

    /**
     * 加载GIF头像
     */
    private fun loadAvatarGif() {
        // Loads the animated GIF from a drawable resource; Glide.with(this) ties the load to this
        // fragment's lifecycle.
        Glide.with(this)
            .asGif()
            .load(R.drawable.logo_gif)
            .into(binding.ivAvatar)
    }

    /**
     * 复制文本到剪贴板
     */
    private fun copyToClipboard(text: String) {
        // Puts the text on the system clipboard as plain text with the label "text".
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * 用户ID点击事件：复制用户ID并提示
     */
    private fun onUserIdClick(userId: String, view: View) {
        // Bound by updateUI; updateUIWithData binds onUserIdCopyClick, which copies and toasts in
        // the same way.
        ClipboardUtils.copyText(requireContext(), userId)
        Toaster.showShort("用户ID已复制: $userId")
    }

    /**
     * 用户ID复制点击事件：复制用户ID并提示
     */
    private fun onUserIdCopyClick(userId: String, view: View) {
        ClipboardUtils.copyText(requireContext(), userId)
        Toaster.showShort("用户ID已复制: $userId")
    }

    /**
     * 加载徽章小红点状态
     * 接口：checkHasUnclaimedBadge - 检查是否有未领取的徽章
     */
    private fun loadBadgeMark() {
        // Logged out hides the dot without making a request.
        if (!UserDataManager.isLoggedIn()) {
            binding.viewBadge.visibility = View.GONE
            return
        }

        // getUserId() can be null, so the map's value type is nullable; the cast widens it to
        // Map<String, Any> for the call, and the unchecked warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        val params = mapOf("uid" to UserDataManager.getUserId()) as Map<String, Any>
        // requestWithNullableData lets a null body reach the callback. Comparing with true treats
        // null and false alike, so the dot shows only for an explicit true, and errors hide it.
        RxManager.getMethod()?.checkHasUnclaimedBadge(params)?.requestWithNullableData(
            { response, _ ->
                val hasUnclaimedBadge = response == true
                binding.viewBadge.visibility = if (hasUnclaimedBadge) View.VISIBLE else View.GONE
            },
            { error ->
                LogUtils.e("loadBadgeMark - 获取徽章领取状态失败: $error")
                binding.viewBadge.visibility = View.GONE
            }
        )
    }

}
