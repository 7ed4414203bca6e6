/*
 * An abstract base activity that inflates a subclass-supplied ViewBinding, runs a fixed setup
 * sequence and tracks a coarse lifecycle state. onCreate registers the activity with
 * ActivityManager, calls beforeOnCreate before super.onCreate, assigns binding and the content
 * view, styles the status bar, then calls initView, initData and initEvent in that order, logging
 * any exception instead of rethrowing it. While resumed it listens for the token-expired local
 * broadcast, shows the floating window and connects RongIMManager; onPause undoes the receiver and
 * the window. currentState gates the UI helpers, and every keyboard listener shares one global
 * layout listener that onDestroy removes.
 */
package com.alronor.emotionvalue.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OnKeyboardListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.architecture.ErrorHandler
import com.alronor.emotionvalue.dialog.common.WaitDialog
import com.alronor.emotionvalue.lauguage.MultiLanguageUtil
import com.alronor.emotionvalue.manager.ActivityManager
import com.alronor.emotionvalue.manager.AppFloatWindowManager
import com.alronor.emotionvalue.manager.RongIMManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.popup.GlobalPromptPopup
import com.alronor.emotionvalue.utils.CommonUtils
import com.alronor.emotionvalue.utils.DensityUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.common.ActivityCollector
import com.alronor.emotionvalue.utils.common.ActivityStartManager
import com.alronor.emotionvalue.utils.common.RecyclerViewHelper
import com.alronor.emotionvalue.utils.thread.ThreadHandlerUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method

/**
 * binding is assigned only inside onCreate, so reading it earlier throws
 * UninitializedPropertyAccessException; isViewBindingInitialized and the helpers built on it check
 * for that first.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    companion object {
        @JvmField
        val TAG: String = "情绪价值"

        /**
         * Replaces systemUiVisibility outright instead of OR-ing into it, so flags set earlier,
         * such as a hidden navigation bar, are cleared. dark = true sets the light-status-bar
         * flag, which gives dark icons. Both branches keep LAYOUT_FULLSCREEN, so content draws
         * under the status bar.
         */
        @JvmStatic
        fun setStatusBarFontColor(activity: Activity, dark: Boolean) {
            val decorView = activity.window.decorView
            if (dark) {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }


    /**
     * mActivity and mContext both become this only after super.onCreate returns; until then they
     * are null, and helpers that use them with !! (waitDialog, path, showLoadingDialog) throw if
     * called earlier.
     */
    @JvmField
    protected var mActivity: BaseActivity<*>? = null

    @JvmField
    protected var mContext: Activity? = null

    /**
     * mLoadingDialog belongs to showLoadingDialog, hideLoadingDialog and observeLoading, and is
     * independent of mWaitDialog used by showWaitDialog, so both dialogs can be on screen at once.
     */
    private var mLoadingDialog: WaitDialog? = null
    /**
     * Created lazily by the first addOnKeyboardListener call, shared by every registered keyboard
     * listener, and detached in onDestroy.
     */
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    lateinit var binding: VB

    /**
     * Collects disposables from addDisposable; onDestroy clears it, which disposes them all.
     */
    private val compositeDisposable = CompositeDisposable()
    private val onKeyboardListenerList = ArrayList<OnKeyboardListener>()

    var tokenExpiredPopup: GlobalPromptPopup? = null
    private var mWaitDialog: WaitDialog? = null
    
    private var errorHandler: ErrorHandler? = null
    /**
     * Updated by onStart, onResume, onPause, onStop and onDestroy; it starts as CREATED and is
     * never set back to CREATED. The private setter means only this class changes it.
     */
    var currentState: LifecycleState = LifecycleState.CREATED
        private set

    enum class LifecycleState {
        CREATED,     // onCreate
        STARTED,     // onStart
        RESUMED,     // onResume
        PAUSED,      // onPause
        STOPPED,     // onStop
        DESTROYED    // onDestroy
    }

    /**
     * Like a plain supplier, but get may throw checked exceptions; the safeExecute overload
     * catches them and returns its default value.
     */
    fun interface Supplier<T> {
        @Throws(Exception::class)
        fun get(): T
    }

    /**
     * Injects the ViewBinding in order to perform the binding.
     */
    abstract fun getViewBinding(): VB

    /**
     * When this stays null, setStatusBarFontColor passes binding.root to ImmersionBar as the title
     * bar view.
     */
    open fun getTitleBar(): View? = null


    // ===========================================
    // 订阅初始化
    // ===========================================

    fun addDisposable(d: Disposable?) {
        // A null disposable is ignored rather than added.
        if (d != null) {
            compositeDisposable.add(d)
        }
    }

    /**
     * Runs before super.onCreate, so window or theme setup can go here, but binding, mActivity and
     * mContext are still unset at that point.
     */
    open fun beforeOnCreate(savedInstanceState: Bundle?) = Unit

    @Throws(UnsupportedEncodingException::class)
    abstract fun initView()

    abstract fun initData()

    abstract fun initEvent()

    /**
     * MainActivity gets the static flag-based styling after a 500 ms delay on the main thread;
     * every other activity gets ImmersionBar styling at once with a white status bar color.
     */
    open fun setStatusBarFontColor() {
        if (mActivity != null) {
            if (mActivity is MainActivity) {
                ThreadHandlerUtils.runOnMainThreadDelayed(Runnable {
                    setStatusBarFontColor(mActivity!!, true)
                    LogUtils.d(TAG, "setStatusBarFontColor true")
                }, 500L)
            } else {
                val statusTitle = getTitleBar() ?: binding.root
                setImmersionBarColor(this, statusTitle, R.color.white)
                LogUtils.d(TAG, "setStatusBarFontColor true")
            }
        }
    }

    fun toast(text: CharSequence?) {
        CommonUtils.toast(getContext(), text)
    }

    /**
     * 获取当前Activity
     */
    fun getContext(): Activity? {
        return mActivity
    }

    /**
     * 获取当前context
     */
    fun self(): Activity? {
        return getContext()
    }

    /**
     * 获取Application Context
     */
    fun getAppContext(): Context {
        return applicationContext
    }

    /**
     * 查找控件，传入view时在该view内查找
     */
    fun <T : View> fv(id: Int, vararg view: View): T {
        // Only the first vararg view is searched and any extra views are ignored. The !! throws if
        // the id is not found, and the unchecked cast fails at the call site if T does not match
        // the view's type.
        val found: View = if (view.isNotEmpty()) {
            view[0].findViewById<View>(id)!!
        } else {
            findViewById<View>(id)!!
        }
        @Suppress("UNCHECKED_CAST")
        return found as T
    }

    /**
     * 等待弹窗
     */
    fun showWaitDialog() {
        // Created once with null text and reused by later calls.
        if (mWaitDialog == null)
            mWaitDialog = waitDialog(null)
        mWaitDialog?.show()
    }

    /**
     * 任务执行完毕，关闭弹窗
     */
    fun dismissWaitDialog() {
        if (mWaitDialog != null)
            mWaitDialog?.dismiss()
    }

    /**
     * 等待弹窗
     */
    fun waitDialog(loadingText: String?): WaitDialog {
        return WaitDialog(mActivity!!, loadingText)
    }

    /**
     * 获取路径
     */
    val path: String
        get() {
            // Builds the folder under the app's external files directory on every read; mkdirs
            // simply returns false when it already exists. mContext!! throws if read before
            // onCreate.
            val fileName = "Luban/image/"
            val file = File(mContext!!.getExternalFilesDir(null), fileName)
            file.mkdirs()
            return file.absolutePath
        }

    /**
     * Wraps the base context through MultiLanguageUtil only when its instance exists, so the
     * chosen locale is in place before any resources load.
     */
    public override fun attachBaseContext(newBase: Context) {
        var context = newBase
        if (MultiLanguageUtil.getInstance() != null) {
            context = MultiLanguageUtil.attachBaseContext(context)
        }
        super.attachBaseContext(context)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Must be read before ActivityCollector.addActivity(this) further down, or the count
            // would already include this activity.
            val firstActivity = isFirstActivity()
            if (firstActivity) {
                BaseApplication.recordFirstActivityStart()
            }
            errorHandler = ErrorHandler.getInstance()

            // Registered with ActivityManager before super.onCreate and before beforeOnCreate
            // runs.
            ActivityManager.createActivity(this)
            beforeOnCreate(savedInstanceState)
            super.onCreate(savedInstanceState)

            mActivity = this
            mContext = this

            // A null binding throws IllegalStateException with this message, which the catch below
            // handles.
            binding = checkNotNull(getViewBinding()) { "ViewBinding cannot be null" }
            setContentView(binding.getRoot())
            ActivityCollector.addActivity(this)
            
            // Called after setContentView because it falls back to binding.root when there is no
            // title bar.
            setStatusBarFontColor()
            
            // Subclass hooks run in this fixed order; an exception in any of them skips the later
            // hooks and recordFirstActivityEnd.
            initView()
            initData()
            initEvent()
            
            if (firstActivity) {
                BaseApplication.recordFirstActivityEnd()
            }
            
        } catch (e: Exception) {
            // The failure is logged and passed to ErrorHandler but not rethrown, so the activity
            // stays open with whatever was set up before the exception.
            Log.e("BaseActivity", "onCreate FAILED: " + e.message, e)
            errorHandler?.handleError(TAG, e)
            handleInitializationError(e)
        }
    }

    private fun isFirstActivity(): Boolean {
        // A count of zero means no other activity is registered in ActivityCollector yet.
        return ActivityCollector.getActivityCount() == 0
    }

    private fun handleInitializationError(e: Exception?) {
        LogUtils.e(TAG, "Activity initialization failed", e)
    }

    // 重写getResources()方法
    override fun getResources(): Resources {
        // Forces fontScale back to 1.0 on every call, so the system font-size setting does not
        // enlarge sp text; with a user scale of 1.3 the configuration is rewritten to 1.0 before
        // the resources are returned.
        val mResources = super.getResources()
        if (mResources != null && mResources.configuration.fontScale != 1.0f) {
            val configuration = mResources.configuration
            configuration.fontScale = 1.0f
            mResources.updateConfiguration(configuration, mResources.displayMetrics)
        }
        return mResources
    }

    public override fun onStart() {
        super.onStart()
        currentState = LifecycleState.STARTED
        ActivityManager.activityStart(this)
    }

    public override fun onResume() {
        // Registered only while resumed and paired with the unregister in onPause, so only the
        // foreground activity shows the expired-login popup.
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(tokenExpiredReceiver, IntentFilter("user.action.tokenExpired"))
        
        super.onResume()
        currentState = LifecycleState.RESUMED
        
        // Re-applied on each resume because the system can bring the navigation bar back while the
        // activity is in the background.
        applyHideNavigationBarIfNeeded()
        // The floating window follows the resumed activity and is hidden again in onPause.
        AppFloatWindowManager.show(this)
        connectRongIM()
    }

    public override fun onPause() {
        // Must mirror the registration in onResume; unregistering a receiver that was never
        // registered is a no-op in LocalBroadcastManager.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(tokenExpiredReceiver)
        super.onPause()
        currentState = LifecycleState.PAUSED
        AppFloatWindowManager.hide()
    }

    public override fun onStop() {
        super.onStop()
        currentState = LifecycleState.STOPPED
        ActivityManager.activityStop(this)
    }

    /**
     * 连接融云，Token为空时断开已有连接
     */
    private fun connectRongIM() {
        // Runs on every onResume. With a non-empty token it connects only when not already
        // connected, and both callbacks just log; with a null or empty token it disconnects any
        // existing connection.
        val rongYunToken = UserDataManager.getRongYunToken()
        LogUtils.d("BaseActivity", "rongYunToken isEmpty=" + rongYunToken.isNullOrEmpty())
        if (!rongYunToken.isNullOrEmpty()) {
            if (!RongIMManager.isConnected()) {
                RongIMManager.connect(rongYunToken, object : RongIMManager.ConnectCallback {
                    override fun onError(errorCode: Int, errorMessage: String) {
                        LogUtils.e("BaseActivity", "融云连接失败: $errorCode - $errorMessage")
                    }

                    override fun onSuccess(userId: String) {
                        LogUtils.i("BaseActivity", "融云连接成功: $userId")
                    }
                })
            }
            // Returning here keeps the empty-token branch below from running once a token exists.
            return
        }
        LogUtils.e("BaseActivity", "融云Token为空")
        if (RongIMManager.isConnected()) {
            RongIMManager.disconnect()
        }
    }

    /**
     * Token过期广播监听
     */
    private val tokenExpiredReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Ignores null intents and any action other than the one the filter was registered
            // with.
            if (intent == null || intent.action != "user.action.tokenExpired") {
                return
            }
            val popup = tokenExpiredPopup
            // A new popup is built only when none exists or the current one is not showing, so
            // repeated broadcasts while it is visible do nothing. The old instance is dismissed
            // and destroyed first so only one is kept.
            if (popup == null || !popup.isShow) {
                tokenExpiredPopup?.dismiss()
                tokenExpiredPopup?.destroy()
                // The popup cannot be closed by auto-dismiss, an outside touch or the back button;
                // only the confirm callback closes it.
                tokenExpiredPopup = XPopup.Builder(this@BaseActivity)
                    .autoDismiss(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        GlobalPromptPopup(
                            this@BaseActivity, "温馨提示", "当前用户信息已过期，请重新登录", Gravity.CENTER,
                            "确 定",
                            null,
                            null,
                            null,
                            null,
                            null,
                            { popupView: BasePopupView ->
                                popupView.dismiss()
                                // The confirm button closes the popup and then opens MainActivity.
                                MainActivity.open(this@BaseActivity)
                            },
                            null,
                            false
                        )
                    )
                    .show() as GlobalPromptPopup
            }
        }
    }

    fun getEditText(editText: EditText): String {
        // Leading and trailing whitespace is removed, so input made only of spaces returns an
        // empty string.
        return editText.text.toString().trim()
    }

    public override fun onDestroy() {
        try {

            // super.onDestroy runs first. Because the whole body sits in one try, a failing step
            // skips the rest of the cleanup without crashing.
            super.onDestroy()
            tokenExpiredPopup?.dismiss()  // 先 dismiss
            tokenExpiredPopup?.destroy()  // 再销毁
            currentState = LifecycleState.DESTROYED
            // clear disposes everything added and leaves the composite usable.
            compositeDisposable.clear()
            mLoadingDialog?.dismiss()
            mLoadingDialog = null
            // Emptying the list also makes the shared layout listener return early if it fires
            // before it is removed.
            onKeyboardListenerList.clear()
            mOnGlobalLayoutListener?.let {
                // Detaches the shared keyboard layout listener so the decor view stops calling
                // back into this activity.
                window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            }
            ActivityManager.destroyActivity(this)
            ActivityCollector.removeActivity(this)

            mWaitDialog?.dismiss()
            mWaitDialog?.destroy()

        } catch (e: Exception) {
            errorHandler?.handleError(TAG, e)
        }
    }
    
    /**
     * 验证ViewBinding是否可用
     * 建议在使用ViewBinding前先调用此方法验证
     */
    fun isViewBindingAvailable(): Boolean {
        // Returns false before onCreate assigns binding instead of throwing.
        return isViewBindingInitialized() && binding.root != null
    }
    
    /**
     * 安全地获取ViewBinding
     * @return ViewBinding实例，如果未初始化则抛出异常
     */
    fun getSafeViewBinding(): VB {
        // Turns the lateinit access error into an IllegalStateException with a clearer message.
        if (!isViewBindingInitialized()) {
            throw IllegalStateException("ViewBinding not initialized. Call this method after onCreate()")
        }
        return binding
    }
    
    /**
     * 检查ViewBinding是否已初始化
     */
    fun isViewBindingInitialized(): Boolean {
        return ::binding.isInitialized
    }
    
    /**
     * 安全地执行操作，异常交给ErrorHandler处理
     */
    fun safeExecute(operation: Runnable) {
        // Only Exception is caught, so Errors still propagate; reporting only happens if onCreate
        // got as far as setting errorHandler.
        try {
            operation.run()
        } catch (e: Exception) {
            errorHandler?.handleError(TAG, e)
        }
    }

    /**
     * 设置标题
     */
    fun setToolbarTitle(@StringRes resId: Int) {
        try {
            // Before onCreate has assigned binding this quietly does nothing.
            if (!isViewBindingInitialized()) {
                return
            }
            // Looks for tv_title inside the include_toolbar view and does nothing if either is
            // missing or tv_title is not a TextView.
            binding.root.findViewById<View>(R.id.include_toolbar)?.run {
                findViewById<View>(R.id.tv_title)?.let {
                    if (it is TextView) {
                        it.setText(resId)
                    }
                }
            }
        } catch (e: Exception) {
            MyLogUtils.w(TAG, "Failed to set toolbar title", e)
        }
    }

    /**
     * 设置标题
     */
    fun setToolbarTitle(text: CharSequence?) {
        try {
            if (!isViewBindingInitialized()) {
                return
            }
            // Same lookup as the resource-id overload, but sets the given text directly, and null
            // gives an empty title.
            binding.root.findViewById<View>(R.id.include_toolbar)?.run {
                findViewById<View>(R.id.tv_title)?.let {
                    if (it is TextView) {
                        it.text = text
                    }
                }
            }
        } catch (e: Exception) {
            MyLogUtils.w(TAG, "Failed to set toolbar title", e)
        }
    }

    /**
     * 设置RecyclerView 改变动画
     */
    fun setRvItemAnimator(mRecyclerView: RecyclerView) {
        // A change duration of 0 removes the cross-fade when an item is rebound through
        // notifyItemChanged; with no item animator nothing happens.
        mRecyclerView.itemAnimator?.changeDuration = 0
    }

    /**
     * 设置RecyclerView Linear 布局
     */
    fun setupLinearRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        // Defaults to a vertical list that is not reversed.
        setupLinearRecyclerView(recyclerView, adapter, RecyclerView.VERTICAL, false)
    }

    /**
     * 设置RecyclerView Linear 布局
     */
    fun setupLinearRecyclerView(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        orientation: Int,
        reverseLayout: Boolean
    ) {
        // Quietly skipped when mActivity is still null before onCreate.
        if (mActivity != null)
            RecyclerViewHelper.setupLinearRecyclerView(
                mActivity!!, recyclerView, adapter, orientation, reverseLayout
            )
    }

    /**
     * 设置刷新颜色
     */
    fun setSwipeRefreshColors(swipeRefreshLayout: SwipeRefreshLayout?) {
        // Uses the same three color values as setupRefreshColors; a null layout is ignored.
        swipeRefreshLayout?.setColorSchemeColors(
            Color.parseColor("#00c2c2"),
            Color.parseColor("#00a8b5"),
            Color.parseColor("#009ea8")
        )
    }

    /**
     * 设置刷新颜色
     */
    fun setupRefreshColors(swipeRefreshLayout: SwipeRefreshLayout?) {
        // Identical to setSwipeRefreshColors.
        swipeRefreshLayout?.setColorSchemeColors(
            Color.parseColor("#00c2c2"),
            Color.parseColor("#00a8b5"),
            Color.parseColor("#009ea8")
        )
    }

    /**
     * 返回首页
     */
    fun goHome(tab: Int = 0, finishCurrent: Boolean = true) {
        // NEW_TASK together with CLEAR_TASK clears the whole task, so MainActivity starts as its
        // only activity and receives the tab index as the "tab" extra.
        ActivityStartManager.startActivity(
            this, MainActivity::class.java,
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            false, "tab", tab
        )
        // When finishCurrent is true this activity is also finished.
        if (finishCurrent) {
            finish()
        }
    }

    /**
     * 添加软键盘监听
     */
    fun addOnKeyboardListener(l: OnKeyboardListener?) {
        // Null listeners are ignored.
        if (l == null) {
            return
        }
        // Duplicates are allowed: adding the same listener twice notifies it twice, and
        // removeOnKeyboardListener removes only one occurrence.
        onKeyboardListenerList.add(l)
        if (mOnGlobalLayoutListener == null) {
            val activityRoot = window.decorView.rootView
            // A 120 dp threshold converted to pixels; at a density of 3 that is 360 px, so a 900
            // px height difference counts as keyboard shown, while a 100 px difference from a
            // navigation bar does not.
            val limit = DensityUtils.dip2px(120f)
            mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                if (onKeyboardListenerList.isEmpty()) {
                    return@OnGlobalLayoutListener
                }

                val r = Rect()
                activityRoot.getWindowVisibleDisplayFrame(r)
                // The keyboard pulls the bottom of the visible frame upward, so the root height
                // minus r.bottom roughly equals the covered height.
                val heightDiff = activityRoot.height - r.bottom
                val show = heightDiff > limit
                for (listener in onKeyboardListenerList) {
                    listener.onKeyboardChange(show, heightDiff)
                }
            }
            // Added once only; later listeners join the list this one already iterates.
            activityRoot.viewTreeObserver
                .addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        }
    }

    /**
     * 移除软键盘监听
     */
    fun removeOnKeyboardListener(l: OnKeyboardListener?) {
        if (l != null) {
            // Only the list entry is removed; the layout listener stays attached until onDestroy,
            // returning early whenever the list is empty.
            onKeyboardListenerList.remove(l)
        }
    }

    @Deprecated("Use: addOnKeyboardListener(l: OnKeyboardListener)")
    fun setOnKeyboardListener(l: OnKeyboardListener?) {
        addOnKeyboardListener(l)
    }

    /**
     * 是否沉浸式状态栏
     * 默认为 false
     */
    open fun enableImmersiveStatusBar(): Boolean = false

    /**
     * 是否隐藏底部导航栏
     * 默认为 false
     */
    open fun enableHideNavigationBar(): Boolean = false

    /**
     * Subclasses turn these features on by overriding the enable methods; setImmersionBarColor and
     * applyHideNavigationBarIfNeeded read them through these wrappers.
     */
    fun shouldImmersiveStatusBar(): Boolean = enableImmersiveStatusBar()

    fun shouldHideNavigationBar(): Boolean = enableHideNavigationBar()

    /**
     * The mActivity parameter shadows the field of the same name. Settings build up on one
     * ImmersionBar instance and only take effect at init at the end.
     */
    fun setImmersionBarColor(
        mActivity: BaseActivity<*>, toolbar: View,
        @ColorRes statusColorResId: Int
    ) {
        val immersionBar = ImmersionBar.with(mActivity)

        // Dark status bar icons
        immersionBar.statusBarDarkFont(true, 0.2f).keyboardEnable(true)

        // Immersive mode makes the status bar transparent with content under it; otherwise content
        // fits below a status bar tinted with statusColorResId.
        if (shouldImmersiveStatusBar()) {
            immersionBar.transparentStatusBar().fitsSystemWindows(false)
        } else {
            immersionBar.fitsSystemWindows(true).statusBarColor(statusColorResId)
        }

        // Bottom navigation bar: white with dark icons
        immersionBar.navigationBarColor(android.R.color.white)
            .navigationBarDarkIcon(true)
            .titleBar(toolbar)

        // Hiding the navigation bar here covers only this setup call;
        // applyHideNavigationBarIfNeeded re-applies it on resume and on focus.
        if (shouldHideNavigationBar()) {
            immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        }

        immersionBar.init()
    }

    /**
     * On API 30 and above it uses WindowInsetsController, where a swipe shows the bars for a
     * while; below that it ORs the legacy flags into the existing visibility, so other flags are
     * kept.
     */
    private fun applyHideNavigationBarIfNeeded() {
        if (!shouldHideNavigationBar()) {
            return
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val controller = window.insetsController
                if (controller != null) {
                    controller.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    controller.hide(WindowInsets.Type.navigationBars())
                }
            } else {
                // Legacy (below API 30)
                val decorView = window.decorView
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = (decorView.systemUiVisibility
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "applyHideNavigationBarIfNeeded failed", e)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-applied when focus returns because dialogs or system UI can bring the navigation bar
        // back.
        if (hasFocus) {
            applyHideNavigationBarIfNeeded()
        }
    }

    /**
     * 安全地执行UI操作，如果Activity状态不正确则跳过
     */
    fun safeExecuteUI(uiOperation: Runnable) {
        // Runs only in STARTED or RESUMED; in any other state the operation is logged and dropped,
        // not queued.
        if (canPerformUIOperations()) {
            try {
                uiOperation.run()
            } catch (e: Exception) {
                errorHandler?.handleError(TAG, e)
            }
        } else {
            MyLogUtils.w(TAG, "Cannot perform UI operation in state: $currentState")
        }
    }

    /**
     * 安全地执行延迟任务
     * 在Activity生命周期状态良好且binding已初始化时执行
     */
    fun executeDelayed(operation: Runnable, delayMillis: Long) {
        // Nothing is posted before binding exists. The state is checked when the callback fires,
        // not when it is posted, so a task posted while resumed is dropped if the activity has
        // paused or stopped by then.
        if (isViewBindingInitialized()) {
            binding.root.postDelayed({
                if (canPerformUIOperations()) {
                    safeExecute(operation)
                }
            }, delayMillis)
        }
    }

    /**
     * 检查Activity是否处于正常状态
     */
    fun isActive(): Boolean = currentState == LifecycleState.RESUMED

    /**
     * 检查是否可以执行UI操作
     */
    fun canPerformUIOperations(): Boolean {
        return currentState == LifecycleState.RESUMED || currentState == LifecycleState.STARTED
    }

    /**
     * 安全地执行有返回值的操作
     * @param operation 要执行的操作
     * @param defaultValue 异常时的默认返回值
     * @return 操作结果或默认值
     */
    fun <T> safeExecute(operation: Supplier<T>, defaultValue: T): T {
        // Returns defaultValue on any Exception; for example safeExecute({ "abc".toInt() }, 0)
        // reports the NumberFormatException and returns 0.
        return try {
            operation.get()
        } catch (e: Exception) {
            errorHandler?.handleError(TAG, e)
            defaultValue
        }
    }

    /**
     * 统一的LiveData观察方法
     * 使用反射来观察LiveData
     */
    fun observeLoading(viewModel: Any, loadingMessage: String = "加载中...") {
        try {
            MyLogUtils.d(TAG, "observeLoading: trying to observe isLoading from ${viewModel.javaClass.simpleName}")
            
            // 尝试通过反射获取isLoading LiveData
            val isLoadingMethod: Method = try {
                // Tries a public isLoading() method first, then getIsLoading(); if neither exists,
                // the second NoSuchMethodException reaches the outer catch and is only logged.
                viewModel.javaClass.getMethod("isLoading")
            } catch (e: NoSuchMethodException) {
                viewModel.javaClass.getMethod("getIsLoading")
            }
            
            @Suppress("UNCHECKED_CAST")
            val isLoadingLiveData = isLoadingMethod.invoke(viewModel) as? LiveData<Boolean?>
            if (isLoadingLiveData != null) {
                MyLogUtils.d(TAG, "observeLoading: successfully got isLoading LiveData, setting up observer")
                isLoadingLiveData.observe(this) { isLoading ->
                    MyLogUtils.d(TAG, "observeLoading: isLoading changed to $isLoading")
                    // A null value is treated like false and hides the dialog.
                    if (isLoading != null && isLoading) {
                        showLoadingDialog(loadingMessage)
                    } else {
                        hideLoadingDialog()
                    }
                }
            } else {
                MyLogUtils.e(TAG, "observeLoading: isLoading LiveData is null")
            }
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "Failed to observe isLoading: ${e.message}", e)
        }
    }

    /**
     * 显示错误提示
     */
    fun showError(message: String) {
        if (errorHandler != null) {
            // The message is wrapped in a RuntimeException so ErrorHandler can map it to its
            // user-facing text.
            toast(errorHandler!!.getUserFriendlyErrorMessage(RuntimeException(message)))
        } else {
            toast(message)
        }
    }

    /**
     * 显示Loading对话框
     */
    fun showLoadingDialog(message: String?) {
        // 使用安全的状态检查，避免在Activity状态异常时执行UI操作
        if (canPerformUIOperations()) {
            // Only in STARTED or RESUMED. The first call creates the dialog; later calls reuse it
            // and only replace its text through setInfo.
            if (mLoadingDialog == null) {
                mLoadingDialog = WaitDialog(mActivity!!, message)
            } else {
                mLoadingDialog!!.setInfo(message)
            }
            mLoadingDialog!!.show()
        }
    }

    /**
     * 隐藏Loading对话框
     */
    fun hideLoadingDialog() {
        // Dismisses only when showing and keeps the instance for reuse by the next
        // showLoadingDialog.
        mLoadingDialog?.run {
            if (isShowing()) {
                dismiss()
            }
        }
    }
}
