/*
 * Adapts an RxJava Observer of BaseResponse into a small set of callbacks. onSubscribe checks
 * connectivity before onStart. onNext routes each response by token validity and code to
 * onSuccess, onSuccessWithNullData, onFailure or nothing. onError turns exceptions into readable
 * messages, and onFinish runs from onComplete, from onError, or at once when the network check
 * fails.
 */
package com.alronor.emotionvalue.network.base

import com.hjq.toast.Toaster
import com.alronor.emotionvalue.base.BaseResponse
import com.alronor.emotionvalue.network.RequestUrl
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.NetWorkStatusUtil
import com.alronor.emotionvalue.utils.YqlIntentUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

/**
 * API回调基类
 */
abstract class ApiCallback<T> : Observer<BaseResponse<T>> {

    /**
     * 判断是否应该静默处理错误
     */
    private fun shouldSilentError(errorMsg: String): Boolean {
        // Matching is case-sensitive: "ok" must be the whole message, the other keyword may appear
        // anywhere. A matching message is logged but never toasted.
        val silentErrorKeywords = listOf("未知错误", "ok")
        
        // For example, "未知错误" and "服务器未知错误" are both silent, but "OK" or "ok!" still goes on to
        // the toast check in onFailure.
        return silentErrorKeywords.any { keyword ->
            if (keyword == "ok") errorMsg == keyword else errorMsg.contains(keyword)
        }
    }

    companion object {
        /**
         * 使用Kotlin API创建ApiCallback的便捷方法
         */
        inline fun <T> create(
            crossinline onSuccess: (data: T, msg: String) -> Unit,
            isShowErrorToast: Boolean
        ): ApiCallback<T> {
            // With isShowErrorToast false, the base onFailure is skipped, so failures are neither
            // logged nor toasted there.
            return object : ApiCallback<T>() {
                override fun onSuccess(data: T, msg: String) {
                    onSuccess.invoke(data, msg)
                }

                override fun onFailure(errorMsg: String) {
                    if (isShowErrorToast) {
                        super.onFailure(errorMsg)
                    }
                }
            }
        }

        /**
         * 使用Kotlin API创建ApiCallback的便捷方法
         */
        inline fun <T> create(
            crossinline onSuccess: (data: T, msg: String) -> Unit,
            crossinline onError: (errorMsg: String) -> Unit
        ): ApiCallback<T> {
            // onError replaces the base onFailure entirely, so it receives every failure message,
            // including "ok" and "未知错误", and nothing is toasted unless the lambda does it.
            return object : ApiCallback<T>() {
                override fun onSuccess(data: T, msg: String) {
                    onSuccess.invoke(data, msg)
                }

                override fun onFailure(errorMsg: String) {
                    onError.invoke(errorMsg)
                }
            }
        }
    }

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        this.disposable = d
        // 检查网络连接状态
        if (!NetWorkStatusUtil.isConnected()) {
            onFailure("当前网络未连接，请检查网络设置")
            d.dispose()
            onFinish()
            return
        }
        onStart()
    }

    override fun onNext(response: BaseResponse<T>) {
        MyLogUtils.d("ApiCallback", "状态码: ${response.code}, 消息: ${response.message}")

        // 通用登录检查
        if (YqlIntentUtils.handlerTokenInvalid(response)) {
            onFailure("登录已过期，请重新登录")
            return
        }

        when (response.code) {
            RequestUrl.CODE_SUCCESS -> {
                // A success with null data goes to onSuccessWithNullData, which by default only
                // logs, so a caller overriding just onSuccess hears nothing.
                if (response.data != null) {
                    onSuccess(response.data!!, response.message ?: "")
                } else {
                    onSuccessWithNullData(response.message ?: "")
                }
            }
            RequestUrl.CODE_SYSTEM_BUSY -> {
                // 系统繁忙等需要显示消息的情况
                onFailure(response.message ?: "系统繁忙，请稍后重试")
            }
            // No callback runs for this code; the only later callback is onFinish, once onComplete
            // arrives.
            1800030 -> {
                MyLogUtils.d("ApiCallback", "静默处理错误: ${response.message}")
                // 不调用任何回调，静默处理
            }
            else -> {
                onFailure(response.message ?: "请求失败")
            }
        }
    }

    override fun onError(e: Throwable) {
        MyLogUtils.e("ApiCallback", "Network error", e)
        // 创建更有意义的错误消息
        val errorMsg = when (e) {
            is SocketTimeoutException -> "连接超时，请检查网络"
            is ConnectException, is UnknownHostException -> "当前网络未连接，请检查网络设置"
            is HttpException -> "网络异常(${e.code()})"
            is JSONException -> "数据解析异常"
            else -> e.message ?: "未知错误"
        }
        onFailure(errorMsg)
        // An error ends the stream without onComplete, so onFinish must be called here.
        onFinish()
    }

    override fun onComplete() {
        onFinish()
    }

    /**
     * 取消订阅
     */
    fun cancel() {
        disposable?.dispose()
    }

    /**
     * 请求开始
     */
    open fun onStart() {}

    /**
     * 请求成功
     */
    abstract fun onSuccess(data: T, msg: String)

    /**
     * 请求失败
     */
    open fun onFailure(errorMsg: String) {
        MyLogUtils.w("ApiCallback", "Request failed: $errorMsg")
        
        if (shouldSilentError(errorMsg)) {
            MyLogUtils.d("ApiCallback", "静默处理错误: $errorMsg")
            return
        }
        
        // An empty message passes shouldSilentError, so this check keeps it from producing an
        // empty toast.
        if (errorMsg.isNotEmpty() && errorMsg != "ok") {
            Toaster.showShort(errorMsg)
        }
    }

    /**
     * 请求成功但数据为空（默认行为：不调用onSuccess，静默处理）
     */
    open fun onSuccessWithNullData(msg: String) {
        // 默认实现：静默处理，不调用onSuccess
        MyLogUtils.d("ApiCallback", "请求成功但数据为空，静默处理")
    }

    /**
     * 请求完成
     */
    open fun onFinish() {}
}

private fun <T> BaseResponse<T>.isSuccess(): Boolean {
    return code == RequestUrl.CODE_SUCCESS || code == 0
}
