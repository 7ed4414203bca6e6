/*
 * Hosts the main screen: a ViewPager of six fragments switched from a Lottie bottom navigation,
 * plus background work started in initData. initView must build the fragment list and pager first,
 * because handleIntent, run at the end of initData and again from onNewIntent, selects a tab and
 * reaches the message fragment by its index. Clicks, network results and timer ticks come back
 * through small objects built with the activity and an index, and end in the companion's static
 * functions, which work on the activity's binding. The main handler, the countdown timer, the
 * config listener and the CSJ callback are set up here and released together in onDestroy.
 */
package com.alronor.emotionvalue.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.certificate.CertificateActivity
import com.alronor.emotionvalue.activity.mine.SignInActivity
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.bean.message.UnreadCountRequest
import com.alronor.emotionvalue.bean.message.UnreadCountResponse
import com.alronor.emotionvalue.databinding.ActivityMainBinding
import com.alronor.emotionvalue.fragment.ClassifiedFragment
import com.alronor.emotionvalue.fragment.MessageFragment
import com.alronor.emotionvalue.fragment.MineFragment
import com.alronor.emotionvalue.fragment.WishlistFragment
import com.alronor.emotionvalue.fragment.home.HomeFragment
import com.alronor.emotionvalue.short_play.fragment.ShortPlayHomeFragment
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.manager.UpdateManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.popup.CertificationReminderPopup
import com.alronor.emotionvalue.short_play.bean.ShortPlayConfig
import com.alronor.emotionvalue.short_play.utils.CsjUtils
import com.alronor.emotionvalue.utils.CertificationHelper
import com.alronor.emotionvalue.utils.DataUtil
import com.alronor.emotionvalue.utils.LocationUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.view.LottieBottomNavigationView

/**
 * 主页：底部五个标签（首页、分类、心愿单、消息、我的）
 *
 * Extras: "tab" selects the tab, "messageSubTab" the sub-tab of the message tab, "signIn" starts
 * the browse-for-points countdown (seconds), "isColdStart" marks the start from the splash screen.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Static helpers that take the activity as an argument; TAB_HOME and TAB_MESSAGE are pager
     * positions and must match the order of the fragments list in initView.
     */
    companion object {
        private const val TAG = "MainActivity"
        private const val TAB_HOME = 0
        private const val TAB_MESSAGE = 3
        /**
         * Milliseconds between a not-certified answer and the reminder popup.
         */
        private const val CERTIFICATION_POPUP_DELAY = 1000L

        @JvmStatic
        fun open(context: Context) {
            // No extras are set, so handleIntent keeps the current tab and starts no countdown.
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /**
         * Tab listener of the bottom navigation (MainActivityValueFunction 2).
         */
        @JvmStatic
        fun onBottomTabSelected(activity: MainActivity, index: Int): Any {
            // The index is stored before the page changes, so handleIntent and
            // setupLottieBottomNavConfig later default to the tab the user last chose; passing
            // false jumps to the page without the scroll animation.
            activity.currentTabIndex = index
            activity.binding.vpContainer.setCurrentItem(index, false)
            return Unit
        }

        /**
         * Result of UNREAD_COUNT (MainActivityResultFunction 0): the dot on the message tab.
         */
        @JvmStatic
        fun applyUnreadDotsResult(activity: MainActivity, data: UnreadCountResponse, msg: String): Any {
            // DataUtil turns totalNum into the badge on tvBadge, and refreshTabUnreadDots passes 0
            // for a user who is not logged in.
            DataUtil.setMessageCount(data.totalNum, activity.binding.tvBadge)
            return Unit
        }

        @JvmStatic
        fun logRefreshBadgeError(error: String) {
            // The error is only logged, because the request passes isShowErrorToast = false.
            MyLogUtils.w(TAG, "refresh unread dots failed: $error")
        }

        @JvmStatic
        fun ignoreResult(result: Boolean) = Unit

        /**
         * REAL_NAME_AUTH_SWITCH answered (MainActivityValueFunction 1): when the switch is on, the
         * user's certification is checked.
         */
        @JvmStatic
        fun handleCertificationSwitch(activity: MainActivity, isOn: Boolean): Any {
            val uid = UserDataManager.getUserId()
            // isNullOrEmpty treats both a null id and an empty id as no user, so nothing is
            // requested in either case.
            if (!isOn || uid.isNullOrEmpty()) return Unit
            // If getMethod() returns null, the safe calls skip the request without any message.
            RxManager.getMethod()?.hasCertification(uid)?.request(
                MainActivityResultFunction(activity, 1) as (String, String) -> Unit,
                isShowErrorToast = false
            )
            return Unit
        }

        /**
         * hasCertification answered (MainActivityResultFunction 1): an uncertified user is
         * reminded a moment later.
         */
        @JvmStatic
        fun onCertificationStatusResult(activity: MainActivity, status: String, msg: String): Any {
            // Only a status that CertificationHelper does not accept posts the reminder, and it
            // goes through the activity's handler so removeCallbacksAndMessages in onDestroy can
            // drop it before it runs.
            if (!CertificationHelper.isCertified(status)) {
                activity.handler.postDelayed(MainActivityRunnable(activity, 1), CERTIFICATION_POPUP_DELAY)
            }
            return Unit
        }

        @JvmStatic
        fun showCertificationPopupTask(activity: MainActivity) {
            // The delayed post can fire after the user has left, so no popup is attached to a
            // finishing or destroyed activity.
            if (activity.isFinishing || activity.isDestroyed) return
            XPopup.Builder(activity)
                .asCustom(
                    CertificationReminderPopup(
                        activity,
                        MainActivitySupplier(activity, 1) as () -> Unit
                    )
                )
                .show()
        }

        @JvmStatic
        fun openCertificateActivityAction(activity: MainActivity): Any {
            activity.startActivity(Intent(activity, CertificateActivity::class.java))
            return Unit
        }

        /**
         * Stores the last location for the requests that send it (only when already permitted).
         */
        @JvmStatic
        fun requestLocationUpdateTask(activity: MainActivity) {
            // Location is read only when fine-location permission has already been granted; this
            // task never asks for it.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            val locationUtils = LocationUtils()
            // Coordinates are saved as strings in the default SPUtils file, and the LocationUtils
            // instance is destroyed from inside its own listener once the first result is stored.
            locationUtils.setOnLocationListener { lat, lng ->
                SPUtils.getInstance().put("latitude", lat.toString())
                SPUtils.getInstance().put("longitude", lng.toString())
                locationUtils.destroy()
            }
            locationUtils.requestLocation(activity)
        }

        /**
         * Browse-for-points countdown tick (MainActivityValueFunction 0).
         */
        @JvmStatic
        fun updateSignInCountdown(activity: MainActivity, seconds: Int): Any {
            // Each tick shows the bar again, because the back click hides it; seconds arrive
            // rounded up, so 9,400 ms left gives (9400 + 999) / 1000 = 10.
            activity.binding.llSignIn.visibility = View.VISIBLE
            activity.binding.tvSignInCountdown.text = "浏览${seconds}秒可领积分"
            return Unit
        }

        /**
         * Countdown finished (MainActivitySupplier 0): the user may go back and claim the points.
         */
        @JvmStatic
        fun showSignInBackButtonAction(activity: MainActivity): Any {
            // The back button stays hidden from the start of the countdown until this finish step
            // shows it.
            activity.binding.tvSignInCountdown.text = "浏览完成，返回领取积分"
            activity.binding.ivSignInBack.visibility = View.VISIBLE
            return Unit
        }

        /**
         * Remote config changed (MainActivitySupplier 2): the hidden features follow it.
         */
        @JvmStatic
        fun onAppConfigChangedAction(activity: MainActivity): Any {
            // When the config listener fires, only the unread badge is reloaded here.
            activity.refreshTabUnreadDots()
            return Unit
        }

        /**
         * FREE_WATCH_UNLOCK_COUNT answered: DJXHolder reads these counts when it opens a drama.
         */
        @JvmStatic
        fun saveShortPlayConfig(config: ShortPlayConfig, msg: String) {
            // Both counts go into the separate SPUtils file "csj_sp_name", not into the default
            // file that the location task uses.
            val sp = SPUtils.getInstance("csj_sp_name")
            sp.put("csj_free_episode_count", config.freeEpisodeCount)
            sp.put("csj_unlocked_by_ad_count", config.unlockedByAdCount)
        }

        @JvmStatic
        fun onLoginCsjResult(msg: String, isSuccess: Boolean) {
            MyLogUtils.d(TAG, "csj start for login: $isSuccess $msg")
            // CsjUtils.loginCsj runs only after a successful start; a failure is logged and
            // nothing else happens.
            if (isSuccess) CsjUtils.loginCsj()
        }

        @JvmStatic
        fun onLogoutCsjResult(msg: String, isSuccess: Boolean) {
            MyLogUtils.d(TAG, "csj start for logout: $isSuccess $msg")
            // The logout path mirrors the login path: it is logged every time and runs logoutCsj
            // only on success.
            if (isSuccess) CsjUtils.logoutCsj()
        }
    }

    var currentTabIndex = TAB_HOME
    /**
     * Delayed UI work goes through this one main-looper handler, so onDestroy can clear all of it
     * with a single call.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var signInTimer: CountDownTimer? = null
    /**
     * Kept in a field so the same object that initData registers is the one onDestroy unregisters.
     */
    private val configListener = MainActivitySupplier(this, 2) as () -> Unit
    /**
     * The branch is chosen by the login state at the moment CsjUtils answers, not at the moment
     * start was called.
     */
    private val csjCallback: (Boolean, String) -> Unit = { isSuccess, msg ->
        if (UserDataManager.isLoggedIn()) onLoginCsjResult(msg, isSuccess) else onLogoutCsjResult(msg, isSuccess)
    }
    /**
     * Assigned in initView; handleIntent indexes into it, so initView has to run before initData.
     */
    private lateinit var fragments: List<Fragment>

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initView() {
        fragments = listOf(
            HomeFragment(),
            ClassifiedFragment.newInstance(),
            WishlistFragment.newInstance(),
            MessageFragment.newInstance(),
            MineFragment.newInstance(),
            ShortPlayHomeFragment()
        )
        // A limit of six keeps every page alive, and BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT still
        // resumes only the page that is shown.
        binding.vpContainer.offscreenPageLimit = fragments.size
        binding.vpContainer.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size
            // getItem returns the instances already built in the list instead of creating new
            // ones.
            override fun getItem(position: Int): Fragment = fragments[position]
        }
        binding.lottieBottomNav.setOnTabSelectedListener(MainActivityValueFunction(this, 2) as (Int) -> Unit)
        setupLottieBottomNavConfig()
    }

    /**
     * The tabs of the bottom navigation, from the menu resource (ids and titles) and one Lottie
     * animation each.
     */
    fun setupLottieBottomNavConfig() {
        // The PopupMenu serves only as a Menu to inflate the resource into and is never shown.
        val menu = PopupMenu(this, binding.lottieBottomNav).menu
        menuInflater.inflate(R.menu.menu_navigation_selector, menu)
        val names = listOf("home", "classified", "wishlist", "message", "mine", "short_play")
        // names is indexed by menu position, so it needs an entry for every menu item, in the same
        // order; item 3, for example, loads "lottie/tab_message.json".
        val configs = (0 until menu.size()).map { i ->
            val item = menu.getItem(i)
            LottieBottomNavigationView.TabConfig(item.itemId, "lottie/tab_${names[i]}.json", item.title.toString())
        }
        binding.lottieBottomNav.setupTabs(configs, currentTabIndex)
    }

    override fun initData() {
        AppConfigManager.addOnConfigUpdatedListener(configListener)
        CsjUtils.start(csjCallback)
        // The free-episode counts are fetched whether or not the user is logged in.
        RxManager.getMethod()?.shortPlayFreeWatchUnlockCount()?.request(::saveShortPlayConfig, isShowErrorToast = false)
        if (UserDataManager.isLoggedIn()) {
            // The switch arrives as a string, and only "y", "true" or "1" count as on; "Y" or
            // "on", for example, are read as off.
            RxManager.getMethod()?.realNameAuthSwitch()?.request(
                { result, _ -> MainActivityValueFunction(this, 1).invoke(result == "y" || result == "true" || result == "1") },
                isShowErrorToast = false
            )
        }
        handler.post(MainActivityRunnable(this, 0))
        // The update check runs only when the splash screen marked this start as a cold start.
        if (intent.getBooleanExtra("isColdStart", false)) {
            UpdateManager.getInstance().checkForUpdate(this, null)
        }
        // The intent is handled last, after all registrations and requests have started.
        handleIntent(intent)
    }

    override fun initEvent() {
        // The sign-in page opens in claim mode with its record page not auto-opened, and the
        // countdown bar is hidden as the user leaves.
        binding.ivSignInBack.setOnClickListener {
            startActivity(Intent(this, SignInActivity::class.java).apply {
                putExtra("isClaimPoints", true)
                putExtra(SignInActivity.EXTRA_AUTO_OPEN_RECORD, false)
            })
            binding.llSignIn.visibility = View.GONE
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent stores the new intent so later reads of intent see its extras and not the ones
        // from the first launch.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // Without a "tab" extra the current tab is kept, so a plain re-launch does not reset the
        // user's position.
        val tab = intent.getIntExtra("tab", currentTabIndex)
        binding.lottieBottomNav.currentItem = tab
        // The sub-tab is applied only when the message tab is requested and the extra is present;
        // the cast depends on position 3 holding a MessageFragment.
        if (tab == TAB_MESSAGE && intent.hasExtra("messageSubTab")) {
            (fragments[TAB_MESSAGE] as MessageFragment).selectSubTab(intent.getIntExtra("messageSubTab", 0))
        }
        val signIn = intent.getIntExtra("signIn", 0)
        // Zero, a negative value or a missing extra starts no countdown.
        if (signIn > 0) startSignInCountdown(signIn)
    }

    private fun startSignInCountdown(seconds: Int) {
        // The previous timer is cancelled so two countdowns never write to the same views, and the
        // back button stays hidden until onFinish.
        signInTimer?.cancel()
        binding.ivSignInBack.visibility = View.GONE
        val tick = MainActivityValueFunction(this, 0)
        val finish = MainActivitySupplier(this, 0)
        // The countdown lasts seconds × 1000 ms and ticks every second, so signIn = 15 runs for
        // 15,000 ms.
        signInTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                tick.invoke(((millisUntilFinished + 999) / 1000).toInt())
            }

            override fun onFinish() {
                finish.invoke()
            }
        }.start()
    }

    override fun onResume() {
        super.onResume()
        // The badge is reloaded on every resume, so it catches up with messages read on other
        // screens.
        refreshTabUnreadDots()
    }

    /**
     * Reloads the unread count behind the message tab's dot; a logged-out user has none.
     */
    fun refreshTabUnreadDots() {
        val uid = UserDataManager.getUserId()
        if (uid.isNullOrEmpty()) {
            DataUtil.setMessageCount(0, binding.tvBadge)
            return
        }
        RxManager.getMethod()?.getUnreadCount(UnreadCountRequest(uid))?.request(
            MainActivityResultFunction(this, 0) as (UnreadCountResponse, String) -> Unit,
            ::logRefreshBadgeError,
            isShowErrorToast = false
        )
    }

    override fun onDestroy() {
        // The timer, pending handler posts, the config listener and the CSJ callback are all
        // released before super.onDestroy, so none of them reaches a destroyed activity.
        signInTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
        AppConfigManager.removeOnConfigUpdatedListener(configListener)
        CsjUtils.removeCallback(csjCallback)
        super.onDestroy()
    }
}
