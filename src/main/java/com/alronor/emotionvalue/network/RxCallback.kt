/*
 * Wraps an RxJava request that returns a BaseResponse, turning the stream's events into UI
 * feedback tied to one Activity. onSubscribe runs onStart, registers the Disposable with a
 * BaseActivity host and may show a WaitDialog with an auto-dismiss timeout. onNext sends the
 * response to one handler chosen by its code, then always calls the common hooks. onError maps the
 * exception to a toast, then runs onFinish and onFailure. Nearly every UI step is skipped once the
 * Activity is null, finishing or destroyed.
 */
package com.alronor.emotionvalue.network

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.SplashActivity
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.base.BaseResponse
import com.alronor.emotionvalue.dialog.common.BaseDialog
import com.alronor.emotionvalue.dialog.common.WaitDialog
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.utils.CommonUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.NetWorkStatusUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

abstract class RxCallback<T>(private var mActivity: Activity?) : Observer<BaseResponse<T>> {

    /**
     * Starts true and is cleared only by handleSuccess, so onFinish receives false only after a
     * response with the success code.
     */
    private var hasError = true
    
    // 进度条相关配置
    private var mShowProgress: Boolean = false // 是否显示进度条，默认为false
    private var mProgressCancelable: Boolean = true // 进度条是否可取消，默认为true
    private var mLoadingShow: BaseDialog? = null
    
    // 加载对话框超时时间（毫秒），默认30秒
    private var mLoadingTimeoutMillis: Long = DEFAULT_LOADING_TIMEOUT
    /**
     * Bound to the main looper, so the timeout runnable always runs on the UI thread.
     */
    private val mTimeoutHandler = Handler(Looper.getMainLooper())
    private var mTimeoutRunnable: Runnable? = null

    private var mDisposable: Disposable? = null

    // 加载提示文字，在创建对话框时应用
    private var mLoadingText: String? = null

    // 异常已由错误处理提示过时，onFailure不再重复提示
    private var mErrorToastShown = false

    /**
     * With no Activity, isActivityValid is false, so dialogs, toasts and the onFinish and
     * onFailure calls guarded by it are all skipped.
     */
    constructor(): this(null)

    companion object {
        private const val TAG = "RxCallback"
        // 默认加载超时时间：30秒
        private const val DEFAULT_LOADING_TIMEOUT = 30000L
    }

    /**
     * Toasts the message as given. Used for the busy code and for ResultException; it does not
     * dismiss the dialog itself.
     */
    private fun onError(errCode: Int, msg: String) {
        safeExecuteOnUiThread {
            Toaster.showShort(msg)
        }
    }

    // 请求开始
    open fun onStart() {

    }

    // 通用错误处理
    private fun onError(otherException: ErrorStatus, e: Throwable?) {
        e?.printStackTrace()
        // Dismisses the dialog directly, before the later onFinish call would do it through
        // dismissProgress.
        mLoadingShow?.apply {
            dismiss()
            MyLogUtils.d(TAG,"onError mLoadingShow.dismiss()")
        }
        val otherErrorMessage = otherException.getErrorMessage()
        if (CommonUtils.isEmpty(otherErrorMessage)
            || otherErrorMessage != "未知错误"
        ) {
            safeExecuteOnUiThread {
                Toaster.showShort(otherException.getErrorMessage())
            }
        }
    }

    // 请求完成
    override fun onComplete() {
        safeExecuteOnUiThread {
            onFinish(hasError)
        }
    }

    // 请求成功
    abstract fun onSuccess(t: T, msg: String)

    // 通用错误处理
    override fun onError(e: Throwable) {
        // The whole mapping runs on the UI thread because it shows toasts and touches the dialog.
        ThreadUtils.runOnUiThread {
            Log.e(TAG, "出现异常:", e)
            // Checked top to bottom. ConnectException and UnknownHostException share one status.
            // ResultException uses the Int and String overload, so its own code and message are
            // shown.
            when (e) {
                is SocketTimeoutException -> onError(ErrorStatus.HTTP_TIMEOUT, e)
                is ConnectException, is UnknownHostException -> onError(ErrorStatus.HTTP_UNCONNECTED, e)
                is HttpException -> onError(ErrorStatus.HTTP_EXCEPTION, e)
                is JSONException -> onError(ErrorStatus.DATA_EXCEPTION, e)
                is ResultException -> onError(e.code, e.message)
                else -> onError(ErrorStatus.OTHER_EXCEPTION, e)
            }

            if (isActivityValid()) {
                onFinish(hasError)
                // True only for the exception types matched by a named branch above; anything from
                // the else branch can still reach handleErrorMessage's toast.
                mErrorToastShown = e is SocketTimeoutException || e is ConnectException || e is UnknownHostException
                        || e is HttpException || e is JSONException || e is ResultException
                try {
                    onFailure(e.message)
                } finally {
                    mErrorToastShown = false
                }
            }
        }
    }

    /**
     * The Disposable is stored first so a later dialog cancel can dispose it, even before the
     * UI-thread block runs.
     */
    override fun onSubscribe(d: Disposable) {
        mDisposable = d
        ThreadUtils.runOnUiThread {
            onStart()
            manageSubscription(d)
            showLoadingDialogIfNeeded()
        }
    }
    
    /**
     * 管理订阅（添加到Activity的生命周期管理中）
     */
    private fun manageSubscription(disposable: Disposable) {
        // Only BaseActivity hosts get the Disposable for lifecycle disposal; other Activities and
        // a null Activity do not.
        if (mActivity is BaseActivity<*>) {
            (mActivity as BaseActivity<*>).addDisposable(disposable)
        }
    }
    
    /**
     * 根据条件显示加载对话框
     */
    private fun showLoadingDialogIfNeeded() {
        // setShowProgress must be called before subscribing, because the flag is read only here.
        if (!shouldShowLoadingDialog()) {
            return
        }

        try {
            createAndShowLoadingDialog()
            setupLoadingTimeout()
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "显示加载对话框失败", e)
        }
    }
    
    /**
     * 是否应该显示加载对话框
     */
    private fun shouldShowLoadingDialog(): Boolean {
        return mShowProgress && isActivityValid()
    }
    
    /**
     * 创建并显示加载对话框
     */
    private fun createAndShowLoadingDialog() {
        // The non-null assertion holds because shouldShowLoadingDialog has just confirmed the
        // Activity is valid.
        val dialog = WaitDialog(mActivity!!)
        configureLoadingDialog(dialog)
        mLoadingShow = dialog
        dialog.showDialog()
    }
    
    /**
     * 配置加载对话框
     */
    private fun configureLoadingDialog(progressDialog: WaitDialog) {
        progressDialog.apply {
            setCancelable(mProgressCancelable)
            mLoadingText?.let { setInfo(it) }
            // Runs only when the dialog is cancelable and the user backs out of it.
            setOnCancelListener { dialog -> handleDialogCancel(dialog) }
        }
    }
    
    /**
     * 处理对话框取消事件
     */
    private fun handleDialogCancel(dialog: DialogInterface) {
        // Disposing stops the request, so its result is dropped; onCanceledByUser then lets a
        // subclass react.
        disposeRequestIfNeeded()
        onCanceledByUser()
    }
    
    /**
     * 处理请求结果（成功或失败）
     */
    override fun onNext(response: BaseResponse<T>) {
        MyLogUtils.d(TAG,"状态码: ${response.code}, 消息: ${response.message}")
        // handleResponse picks exactly one branch, and executeCommonCallbacks runs afterwards for
        // every code.
        handleResponse(response)
        executeCommonCallbacks(response)
    }
    
    /**
     * 处理响应
     */
    private fun handleResponse(response: BaseResponse<T>) {
        val code = response.code
        val message = response.message

        // The first matching condition wins. For example, code 0 goes to handleUserNotExist only
        // if the message contains that text; otherwise it falls through to handleOtherErrors
        // unless another constant matches.
        when {
            // 服务器繁忙
            code == RequestUrl.CODE_SYSTEM_BUSY -> handleSystemBusy(response)

            // 特殊业务状态 - 需要特殊处理
            code == 19999 -> handleSpecialCase(response)

            // 请求成功
            code == RequestUrl.CODE_SUCCESS -> handleSuccess(response)

            // 用户信息不存在 - 以字符串形式返回错误
            code == 0 && (message ?: "").contains("用户信息不存在") -> handleUserNotExist(response)

            // 特殊错误码处理 - 静默处理
            code == 1800030 -> handleSilentError(response)

            // 认证失败 - 登录过期
            code == RequestUrl.CODE_TOKEN_EXPIRED -> handleTokenExpired(response)

            // 其他错误
            else -> handleOtherErrors(response)
        }
    }
    
    /**
     * 处理成功回调
     */
    private fun handleSuccess(response: BaseResponse<T>) {
        hasError = false
        // A success without data still clears hasError, but onSuccess is not called.
        val data = response.data ?: return
        onSuccess(data, response.message ?: "")
    }
    
    /**
     * 处理系统繁忙错误
     */
    private fun handleSystemBusy(response: BaseResponse<T>) {
        onError(response.code, response.message ?: "")
    }
    
    /**
     * 处理特殊业务状态
     */
    private fun handleSpecialCase(response: BaseResponse<T>) {
        // Code 19999 only passes the data to onGetData; onSuccess is not called and hasError stays
        // true.
        response.data?.let { onGetData(it) }
    }
    
    /**
     * 处理登录过期
     */
    private fun handleTokenExpired(response: BaseResponse<T>) {
        // Only clears stored user data; no toast, navigation or onFailure happens for this code.
        UserDataManager.clearUserData()
    }

    /**
     * 处理登录失效，清除本地用户数据
     */
    private fun handleLoginExpired(response: BaseResponse<T>) {
        UserDataManager.clearUserData()
    }

    /**
     * 处理未设置签到密码
     */
    private fun handleNotSetSignPassword(response: BaseResponse<T>) {
        if (!activityIsDestroy()) {
            showSetSignPwdDialog()
        }
    }
    
    /**
     * 处理用户信息不存在
     */
    private fun handleUserNotExist(response: BaseResponse<T>) {
        MyLogUtils.d(TAG,"用户信息不存在，清除本地数据并跳转到登录页")

        // The toast, data clearing and redirect all run only while the Activity is valid.
        safeExecuteOnUiThread {
            Toaster.showShort( "登录已过期，请重新登录！")
            UserDataManager.clearUserData()
            // 延迟1秒跳转到启动页
            Handler(Looper.getMainLooper()).postDelayed({
                val activity = mActivity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    Intent(activity, SplashActivity::class.java).apply {
                        // NEW_TASK together with CLEAR_TASK removes the existing task, so
                        // SplashActivity starts with an empty back stack.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(this)
                        activity.finish()
                    }
                }
            }, 1000)
        }
    }
    
    /**
     * 处理静默错误
     */
    private fun handleSilentError(response: BaseResponse<T>) {
        MyLogUtils.d(TAG,"静默处理错误: ${response.message}")
        // 不显示任何提示，直接返回
    }
    
    /**
     * 处理其他错误
     */
    private fun handleOtherErrors(response: BaseResponse<T>) {
        // Goes through onFailure, so a subclass override sees the server message before any toast.
        onFailure(response.message)
    }
    
    /**
     * 执行通用回调
     */
    private fun executeCommonCallbacks(response: BaseResponse<T>) {
        // The return values of these hooks are not used here; they only hand the values to
        // subclasses. A null message is passed as an empty string.
        onGetCode(response.code)
        onGetFailureMessage(response.message ?: "")
        getTimeStamp(response.timestamp)
    }

    // 通用失败提醒
    open fun onFailure(msg: String?) {
        safeExecute {
            // The dialog is dismissed even in SplashActivity, before the early return that
            // suppresses the toast.
            dismissProgress()
            // 避免在SplashActivity中显示任何提示
            if (mActivity is SplashActivity) {
                return@safeExecute
            }
            MyLogUtils.d(TAG,"网络请求失败处理: $msg")
            handleErrorMessage(msg)
        }
    }
    
    /**
     * 处理错误消息
     */
    private fun handleErrorMessage(msg: String?) {
        // Empty messages are dropped, and so are messages already toasted by onError.
        if (CommonUtils.isEmpty(msg) || mErrorToastShown) {
            return
        }

        // 静默处理特定错误
        if (shouldSilentError(msg)) {
            MyLogUtils.d(TAG,"静默处理错误消息: $msg")
            return
        }

        showErrorToast(msg)
    }
    
    /**
     * 检查是否应该静默处理错误
     */
    private fun shouldSilentError(msg: String?): Boolean {
        val silentMessages = arrayOf(
            "ok",
            "End of input at line 1 column 1 "
        )
        // msg is non-null here because handleErrorMessage returns early on empty input. "ok" must
        // match exactly; the parse message is matched as a substring.
        return msg == silentMessages[0] || msg!!.contains(silentMessages[1])
    }
    
    /**
     * 显示错误提示，无网络时提示检查网络
     */
    private fun showErrorToast(msg: String?) {
        safeExecuteOnUiThread {
            // With no connection, the fixed "check network" string replaces the server message.
            if (!NetWorkStatusUtil.isConnected()) {
                Toaster.showShort(mActivity!!.resources.getString(R.string.please_check_network))
            } else {
                Toaster.showShort(msg)
            }
        }
    }

    // 获取返回的状态吗
    open fun onGetCode(resultCode: Int): Int {
        return resultCode
    }

    //获取业务的data数据
    open fun onGetData(t: T): T {
        return t
    }

    //获取失败原因的接口
    open fun onGetFailureMessage(onFailureMessage: String): String {
        return onFailureMessage
    }

    //获取服务器时间戳
    open fun getTimeStamp(timeStamp: Long): Long {
        return timeStamp
    }

    // 用户主动取消请求的回调
    open fun onCanceledByUser() {
    }

    //通用请求结束处理
    open fun onFinish(hasError: Boolean) {
        // Default end-of-request step. Overrides should call super, or the dialog and its timeout
        // stay active.
        MyLogUtils.d(TAG,"onFinish,isMainThread:${ThreadUtils.isMainThread()}")
        dismissProgress()
    }

    fun dismissProgress() {
        // Cancelling first keeps a pending timeout from firing after the dialog has already been
        // dismissed normally.
        cancelLoadingTimeout()
        mLoadingShow?.apply {
            dismiss()
        }
    }
    
    /**
     * 设置加载对话框超时时间
     * 
     * 加载对话框显示后，如果在指定时间内请求未完成，对话框将自动关闭
     * 
     * @param timeoutMillis 超时时间（毫秒）
     */
    fun setLoadingTimeout(timeoutMillis: Long) {
        // Read when the timeout is posted in setupLoadingTimeout, so it must be set before
        // subscribing. For example, 5000 closes the dialog after 5 s instead of the default 30 s.
        mLoadingTimeoutMillis = timeoutMillis
    }
    
    /**
     * 设置超时管理
     */
    private fun setupLoadingTimeout() {
        // Clears any earlier runnable, so at most one timeout is pending for this callback.
        cancelLoadingTimeout()
        val timeoutRunnable = Runnable {
            // safeExecute makes the timeout a no-op once the Activity is gone. onLoadingTimeout
            // runs only if the dialog was still showing.
            safeExecute {
                val dialog = mLoadingShow as? WaitDialog
                if (dialog != null && dialog.isShowing()) {
                    try {
                        dialog.dismiss()
                        onLoadingTimeout()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        mTimeoutRunnable = timeoutRunnable
        // The delay is posted only after the dialog is shown, so it is measured from when the
        // dialog appears.
        mTimeoutHandler.postDelayed(timeoutRunnable, mLoadingTimeoutMillis)
    }
    
    /**
     * 取消超时任务
     */
    private fun cancelLoadingTimeout() {
        mTimeoutRunnable?.let {
            mTimeoutHandler.removeCallbacks(it)
            mTimeoutRunnable = null
        }
    }
    
    /**
     * 加载对话框超时处理
     * 子类可以重写此方法来自定义超时后的处理逻辑
     */
    open fun onLoadingTimeout() {
        MyLogUtils.w(TAG,"Loading dialog timeout after ${mLoadingTimeoutMillis}ms")
    }


    /**
     * 设置加载对话框是否可取消
     */
    fun setProgressCancelable(cancelable: Boolean) {
        // Also updates a dialog that is already showing, not only one created later.
        mProgressCancelable = cancelable
        (mLoadingShow as? WaitDialog)?.setCancelable(cancelable)
    }

    /**
     * 设置是否显示加载对话框
     * 
     * @param showProgress 是否显示加载对话框
     * @param loadingText 加载提示文字
     */
    fun  setShowProgress(showProgress: Boolean,loadingText: String?) {
        // loadingText is kept for a dialog created later and also applied to one that already
        // exists.
        mShowProgress =  showProgress
        mLoadingText = loadingText
        (mLoadingShow as? WaitDialog)?.setInfo(loadingText)
    }


    /**
     * Unlike the two-argument overload, this leaves the stored loading text and any current dialog
     * text unchanged.
     */
    fun setShowProgress(showProgress: Boolean) {
        mShowProgress = showProgress
    }

    /**
     * 检查Activity是否已销毁
     */
    fun activityIsDestroy(): Boolean {
        return !isActivityValid()
    }
    
    /**
     * 检查Activity是否有效
     */
    fun isActivityValid(): Boolean {
        // Null, finishing and destroyed all count as invalid; every safeExecute guard depends on
        // this check.
        return mActivity != null && !mActivity!!.isDestroyed && !mActivity!!.isFinishing
    }
    
    /**
     * 安全执行操作
     */
    fun safeExecute(action: Runnable): Boolean {
        // Returns false without running the action. Exceptions thrown by the action are logged and
        // also give false.
        if (!isActivityValid()) {
            MyLogUtils.d(TAG, "Activity无效，跳过操作: ${this.javaClass.simpleName}")
            return false
        }

        return try {
            action.run()
            true
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "执行操作时发生异常", e)
            false
        }
    }
    
    /**
     * 安全地在UI线程执行操作
     */
    fun safeExecuteOnUiThread(action: Runnable?): Boolean {
        // Returns true once the action has been handed to ThreadUtils.runOnUiThread.
        if (!isActivityValid()) {
            MyLogUtils.d(TAG, "Activity无效，跳过UI操作: ${this.javaClass.simpleName}")
            return false
        }
        
        return try {
            ThreadUtils.runOnUiThread(action)
            true
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "执行UI操作时发生异常", e)
            false
        }
    }
    
    /**
     * 尝试取消请求并丢弃结果
     */
    private fun disposeRequestIfNeeded() {
        // Skips an already-disposed subscription, and also the case where onSubscribe has not yet
        // stored one.
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
    }

    private fun showSetSignPwdDialog() {
    }
}
