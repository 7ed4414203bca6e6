/*
 * Defers a subclass's fetchData until the fragment is both visible and at least STARTED, then
 * calls it at most once per view. Visibility arrives from onHiddenChanged, setUserVisibleHint,
 * onResume and onPause, while a lifecycle observer added in onViewCreated mirrors the lifecycle
 * into currentLifecycleState. Each gain in visibility runs checkAndLoadData, which combines both
 * signals. hasLoadedData blocks a second load until a failure, resetLoadState, reloadData or
 * onDestroyView clears it, and subclasses hook in through the open callbacks.
 */
package com.alronor.emotionvalue.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.alronor.emotionvalue.utils.MyLogUtils

/**
 * 懒加载Fragment基类
 * 支持多种场景下的懒加载机制：
 * 1. ViewPager嵌套场景
 * 2. 常规Fragment切换场景
 * 3. Fragment显隐控制场景
 * 4. 沉浸式状态栏设置
 */
abstract class LazyFragment<VB : ViewBinding> : BaseFragment<VB>(), LifecycleObserver {
    
    companion object {
        private const val TAG = "LazyFragment"
    }
    
    /**
     * 是否已经加载过数据
     */
    private var hasLoadedData = false
    
    /**
     * 是否已经触发过首次加载
     */
    private var isFirstLoad = false
    
    /**
     * Fragment是否可见
     */
    var isFragmentVisible = false
        /**
         * Set to true by onResume and by any gain in visibility, and to false by onPause and by
         * any hide.
         */
        private set
    
    /**
     * View是否已创建
     */
    private var isViewCreated = false
    
    /**
     * 是否是第一次可见
     */
    var isFirstVisible = true
        private set
    
    /**
     * 当前生命周期状态
     */
    private var currentLifecycleState = Lifecycle.State.INITIALIZED
    
    /**
     * 数据是否已加载
     */
    private var _isDataLoaded = false
    /**
     * True only after fetchData has returned without throwing; it is cleared at the start of each
     * load and when the view is destroyed.
     */
    val isDataLoaded: Boolean get() = _isDataLoaded
    
    /**
     * 获取当前生命周期状态
     */
    fun getCurrentLifecycleState(): Lifecycle.State = currentLifecycleState
    
    /**
     * 处理Fragment显隐控制场景
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val isVisibleToUser = !hidden
        handleVisibilityChange(isVisibleToUser)
    }
    
    /**
     * 处理可见性变化
     */
    private fun handleVisibilityChange(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            isFragmentVisible = true
            checkAndLoadData()
        } else {
            isFragmentVisible = false
            onFragmentHidden()
        }
    }
    
    /**
     * 检查并加载数据
     */
    private fun checkAndLoadData() {
        // 判断是否应该加载数据
        val shouldLoad = shouldLoadData()
        
        // isFirstLoad is set here and never cleared, so after the first load every later check
        // calls onFragmentShow, with isFirst true only when this check actually loaded.
        if (shouldLoad) {
            isFirstLoad = true
            loadData()
        }
        
        // 首次加载触发后，每次显示都回调onFragmentShow，参数表示本次是否加载了数据
        if (isFirstLoad) {
            onFragmentShow(isFirst = shouldLoad)
        }
    }
    
    /**
     * 判断是否应该加载数据
     */
    private fun shouldLoadData(): Boolean {
        // Requires both the state mirrored by the observer and the fragment's own lifecycle to be
        // at least STARTED. A check made before the fragment has started therefore loads nothing
        // and waits for onResume or a visibility change.
        return !hasLoadedData &&
               isFragmentReallyVisibleInternal() &&
               currentLifecycleState.isAtLeast(Lifecycle.State.STARTED)
    }
    
    /**
     * 实际加载数据的操作
     */
    private fun loadData() {
        if (hasLoadedData) {
            return
        }

        MyLogUtils.d(TAG, "${this::class.java.simpleName} - 开始加载数据")

        // The flag is raised before fetchData runs, so a visibility or resume callback fired
        // during the fetch cannot start a second load.
        hasLoadedData = true
        _isDataLoaded = false

        onDataLoadingStart()

        try {
            fetchData()
            // Only exceptions thrown synchronously by fetchData are caught; if it starts
            // asynchronous work, the data counts as loaded as soon as fetchData returns.
            _isDataLoaded = true

            onDataLoadingSuccess()

            MyLogUtils.d(TAG, "${this::class.java.simpleName} - 数据加载完成")
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "${this::class.java.simpleName} - 数据加载失败", e)
            onDataLoadingError(e)
            // Clearing the flag after a failure lets the next visibility gain or resume try the
            // load again.
            hasLoadedData = false
        }
    }
    
    // ========== 以下是供子类重写的生命周期方法 ==========
    
    /**
     * 子类实现数据加载逻辑
     * 在loadData()中会被调用
     */
    abstract fun fetchData()
    
    /**
     * 数据加载开始时的回调
     */
    open fun onDataLoadingStart() {
        // 子类可重写此方法
    }
    
    /**
     * 数据加载成功的回调
     */
    open fun onDataLoadingSuccess() {
        // 子类可重写此方法
    }
    
    /**
     * 数据加载失败的回调
     */
    open fun onDataLoadingError(error: Exception) {
        // 子类可重写此方法
    }
    
    /**
     * Fragment显示时的回调
     * @param isFirst 本次显示是否触发了数据加载
     */
    open fun onFragmentShow(isFirst: Boolean) {
        // 子类可重写此方法
    }
    
    /**
     * Fragment隐藏时的回调
     */
    open fun onFragmentHidden() {
        // 子类可重写此方法
    }
    
    /**
     * Fragment销毁时的回调
     */
    open fun onFragmentDestroy() {
        // 子类可重写此方法
    }
    
    /**
     * 判断Fragment是否真正可见（包括生命周期检查）
     */
    private fun isFragmentReallyVisibleInternal(): Boolean {
        // isViewCreated stops loads that setUserVisibleHint would trigger before the view exists,
        // as when a pager sets hints on fragments whose views are not yet created.
        return isViewCreated && isFragmentVisible && isVisibleToUser() &&
               lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }
    
    /**
     * 对外提供的公开方法，获取Fragment是否真正可见
     */
    fun isFragmentReallyVisible(): Boolean {
        return isFragmentReallyVisibleInternal()
    }
    
    /**
     * Fragment是否对用户可见
     */
    private fun isVisibleToUser(): Boolean {
        // The hidden state is consulted only once the fragment has started; before that, only
        // isVisible and userVisibleHint count.
        return if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            isVisible && !isHidden && userVisibleHint
        } else {
            isVisible && userVisibleHint
        }
    }
    
    /**
     * 重新加载数据
     * 可用于下拉刷新等场景
     */
    fun reloadData() {
        // If the fragment is not currently visible and started, the reset only marks the data
        // stale, and the load happens on the next visibility gain or resume.
        resetLoadState()
        checkAndLoadData()
    }
    
    /**
     * 设置沉浸式状态栏
     * 可选方法，子类可根据需要重写
     */
    open fun enableImmersionBar(): Boolean {
        return false
    }
    
    /**
     * 获取标题栏View，用于设置padding
     */
    open fun getTitleBar(): View? {
        return null
    }
    
    /**
     * 是否需要暗色状态栏字体
     */
    open fun isStatusBarDarkFont(): Boolean {
        return true
    }
    
    /**
     * 初始化沉浸式状态栏
     * 在onViewCreated()后调用
     */
    open fun initImmersionBar() {
        if (!enableImmersionBar()) {
            return
        }

        val titleBar = getTitleBar()
        val statusBarDarkFont = isStatusBarDarkFont()

        // 检查Activity的UI可见性配置
        val shouldHideNav = try {
            // A host that is not a BaseActivity, or a lookup that throws, leaves the navigation
            // bar shown.
            val activity = activity
            (activity as? BaseActivity<*>)?.shouldHideNavigationBar() ?: false
        } catch (_: Exception) {
            // 如果无法获取Activity，默认不隐藏
            false
        }

        val immersionBarConfig = if (titleBar != null) {
            ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarDarkFont(statusBarDarkFont)
        } else {
            ImmersionBar.with(this)
                .statusBarDarkFont(statusBarDarkFont)
        }

        // 根据配置决定是否隐藏底部导航条
        if (shouldHideNav) {
            immersionBarConfig.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        }

        immersionBarConfig.init()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseFragment>.onViewCreated(view, savedInstanceState)
        // Raised before the check below so that visibility checks from this point on can pass.
        isViewCreated = true
        
        // 添加生命周期监听
        lifecycle.addObserver(this)
        
        // 初始化沉浸式状态栏
        initImmersionBar()
        
        // 重要：如果是ViewPager场景，这里会因为isFragmentVisible还未设置而不加载数据
        // 需要依赖setUserVisibleHint()在用户滑动时触发加载
        // 如果是Fragment切换场景，onHiddenChanged()&onResume()会触发加载
        checkAndLoadData()
    }
    
    override fun onResume() {
        super<BaseFragment>.onResume()
        // Marks the fragment visible before checking, because onResume is the path that loads when
        // plain fragments are switched; the lifecycle checks pass here because the fragment has
        // already started.
        isFragmentVisible = true
        
        // Fragment切换场景，从后台回到前台时检查
        checkAndLoadData()
    }
    
    override fun onPause() {
        super<BaseFragment>.onPause()
        // onPause calls onFragmentPause rather than onFragmentHidden, so the two callbacks fire on
        // different events.
        isFragmentVisible = false
        onFragmentPause()
    }
    
    /**
     * Fragment暂停时的回调
     */
    open fun onFragmentPause() {
        // 子类可重写此方法
    }
    
    override fun onDestroyView() {
        super<BaseFragment>.onDestroyView()
        isViewCreated = false
        _isDataLoaded = false
        // Clearing the load flags makes a recreated view load its data again; isFirstLoad stays
        // set, so that load reports onFragmentShow with isFirst true.
        hasLoadedData = false
        
        // 移除生命周期监听
        lifecycle.removeObserver(this)
        
        onFragmentDestroy()
    }
    
    // ========== 生命周期监听 ==========
    
    /**
     * 监听生命周期事件：ON_CREATE
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onLifecycleCreate() {
        // Each handler stores the state the lifecycle is in after its event; for example, ON_PAUSE
        // moves from RESUMED back to STARTED and ON_STOP returns to CREATED. The observer is added
        // only in onViewCreated, so on registration it receives the catch-up events up to the
        // current state.
        currentLifecycleState = Lifecycle.State.CREATED
        MyLogUtils.d(TAG, "${this::class.java.simpleName} - Lifecycle: ON_CREATE")
    }
    
    /**
     * 监听生命周期事件：ON_START
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        currentLifecycleState = Lifecycle.State.STARTED
        MyLogUtils.d(TAG, "${this::class.java.simpleName} - Lifecycle: ON_START")
    }

    /**
     * 监听生命周期事件：ON_PAUSE
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        currentLifecycleState = Lifecycle.State.STARTED
        MyLogUtils.d(TAG, "${this::class.java.simpleName} - Lifecycle: ON_PAUSE")
    }
    
    /**
     * 监听生命周期事件：ON_RESUME
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        currentLifecycleState = Lifecycle.State.RESUMED
        MyLogUtils.d(TAG, "${this::class.java.simpleName} - Lifecycle: ON_RESUME")
    }
    
    /**
     * 监听生命周期事件：ON_STOP
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleStop() {
        currentLifecycleState = Lifecycle.State.CREATED
        MyLogUtils.d(TAG, "${this::class.java.simpleName} - Lifecycle: ON_STOP")
    }
    
    /**
     * 监听生命周期事件：ON_DESTROY
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy() {
        currentLifecycleState = Lifecycle.State.DESTROYED
        MyLogUtils.d(TAG, "${this::class.java.simpleName} - Lifecycle: ON_DESTROY")
    }
    
    // ========== 兼容新老语法的方法 ==========
    
    /**
     * 对于用户手动设置的可见性变化
     * 这个方法已被废弃，但为了兼容性保留
     */
    @Suppress("Deprecation")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // super runs first, so userVisibleHint already holds the new value when isVisibleToUser
        // reads it during the check.
        super.setUserVisibleHint(isVisibleToUser)
        handleVisibilityChange(isVisibleToUser)
    }
    
    /**
     * 批量重置懒加载状态的辅助方法
     * 供子类方便地重置加载状态
     */
    open fun resetLoadState() {
        hasLoadedData = false
        _isDataLoaded = false
        MyLogUtils.d(TAG, "${this::class.java.simpleName} - 重置加载状态")
    }
}
