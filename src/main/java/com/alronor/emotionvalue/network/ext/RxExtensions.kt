/*
 * Extension functions that run a BaseResponse Observable on the IO scheduler, deliver results on
 * the Android main thread and pass the outcome to caller lambdas. The request overloads hand the
 * work to ApiCallback. requestWithLoading and requestWithDialog build on the second overload by
 * turning its start and finish hooks into a loading flag or a WaitDialog. The other variants use a
 * bare Observer that first checks for an invalid token. They then compare response.code with
 * RequestUrl.CODE_SUCCESS to choose between onSuccess and onError.
 */
package com.alronor.emotionvalue.network.ext

import android.annotation.SuppressLint
import android.app.Activity
import com.alronor.emotionvalue.base.BaseResponse
import com.alronor.emotionvalue.dialog.common.WaitDialog
import com.alronor.emotionvalue.network.RequestUrl
import com.alronor.emotionvalue.network.base.ApiCallback
import com.alronor.emotionvalue.utils.YqlIntentUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun <T> Observable<BaseResponse<T>>.request(
    onSuccess: (T, String) -> Unit,
    isShowErrorToast: Boolean = true
) {
    // subscribeOn moves the upstream call onto the IO pool, and observeOn makes every callback run
    // on the main thread, where UI work is allowed.
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ApiCallback.create(onSuccess, isShowErrorToast))
}

@SuppressLint("CheckResult")
fun <T> Observable<BaseResponse<T>>.request(
    onSuccess: (T, String) -> Unit,
    onError: ((String) -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null,
    isShowErrorToast: Boolean = true
) {
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : ApiCallback<T>() {
            override fun onStart() {
                onStart?.invoke()
            }

            override fun onSuccess(data: T, msg: String) {
                onSuccess.invoke(data, msg)
            }

            // ApiCallback's own failure handling runs only when isShowErrorToast is true, but
            // onError is called in both cases.
            override fun onFailure(errorMsg: String) {
                if (isShowErrorToast) {
                    super.onFailure(errorMsg)
                }
                onError?.invoke(errorMsg)
            }

            override fun onFinish() {
                onFinish?.invoke()
            }
        })
}

@SuppressLint("CheckResult")
fun <T> Observable<BaseResponse<T>>.requestWithNullableData(
    onSuccess: (data: T, msg: String) -> Unit,
    onError: ((String) -> Unit)? = null
) {
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<BaseResponse<T>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(response: BaseResponse<T>) {
                // The token check runs before the code check. An invalid-token response therefore
                // reports the fixed expired-login message and never reaches onSuccess.
                if (YqlIntentUtils.handlerTokenInvalid(response)) {
                    onError?.invoke("登录已过期，请重新登录")
                    return
                }

                if (response.code == RequestUrl.CODE_SUCCESS) {
                    // The cast is unchecked, so a successful response with null data passes null
                    // through as T instead of being treated as an error.
                    onSuccess(response.data as T, response.message ?: "")
                } else {
                    onError?.invoke(response.message ?: "请求失败")
                }
            }

            override fun onError(e: Throwable) {
                onError?.invoke(e.message ?: "网络错误")
            }

            override fun onComplete() {}
        })
}

/**
 * Observable 扩展函数：请求开始时置 loading，收到结果或错误后取消 loading。
 */
@SuppressLint("CheckResult")
fun <T> Observable<BaseResponse<T>>.requestWithNullableLoading(
    isLoading: (Boolean) -> Unit,
    onSuccess: (data: T, msg: String) -> Unit,
    onError: ((String) -> Unit)? = null
) {
    // Set on the calling thread before subscribing. It is cleared later on the main thread, in
    // onNext or onError.
    isLoading(true)
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<BaseResponse<T>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(response: BaseResponse<T>) {
                // Cleared before the token and code checks, so every onNext path, including the
                // early return, ends the loading state.
                isLoading(false)
                if (YqlIntentUtils.handlerTokenInvalid(response)) {
                    onError?.invoke("登录已过期，请重新登录")
                    return
                }

                if (response.code == RequestUrl.CODE_SUCCESS) {
                    onSuccess(response.data as T, response.message ?: "")
                } else {
                    onError?.invoke(response.message ?: "请求失败")
                }
            }

            override fun onError(e: Throwable) {
                isLoading(false)
                onError?.invoke(e.message ?: "网络错误")
            }

            override fun onComplete() {}
        })
}

/**
 * Observable 扩展函数：将 loading 状态和请求封装在一起，简化调用。
 */
fun <T> Observable<BaseResponse<T>>.requestWithLoading(
    isLoading: (Boolean) -> Unit,
    onSuccess: (data: T, msg: String) -> Unit,
    onError: ((String) -> Unit)? = null,
    isShowErrorToast: Boolean = true
) {
    // Maps ApiCallback's start and finish hooks to isLoading(true) and isLoading(false), so the
    // flag follows the request's lifetime as ApiCallback reports it.
    this.request(
        onSuccess,
        onError,
        { showLoading(isLoading) },
        { hideLoading(isLoading) },
        isShowErrorToast
    )
}

fun showLoading(isLoading: (Boolean) -> Unit) {
    isLoading(true)
}

fun hideLoading(isLoading: (Boolean) -> Unit) {
    isLoading(false)
}

/**
 * 发起请求并自动管理加载动画（使用 loadingText 作为提示）
 */
fun <T> Observable<BaseResponse<T>>.requestWithDialog(
    activity: Activity?,
    loadingText: String = "加载中...",
    onSuccess: (data: T, msg: String) -> Unit,
    onError: ((String) -> Unit)? = null
) {
    // Captured by both lambdas, so the finish hook can dismiss the dialog that the start hook
    // created. It stays null when the activity was unusable.
    var dialog: WaitDialog? = null
    this.request(
        onSuccess,
        onError,
        { showLoadingDialog(activity, loadingText)?.let { dialog = it } },
        {
            dismissLoadingDialog(dialog)
            // Cleared so that a later finish call does not dismiss the same dialog again.
            dialog = null
        }
    )
}

/**
 * 显示加载动画；activity 不可用时返回 null
 */
private fun showLoadingDialog(
    activity: Activity?,
    loadingText: String
): WaitDialog? {
    // A finishing or destroyed activity cannot host a dialog, so none is created and the caller
    // gets null.
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        val newDialog = WaitDialog(activity).apply {
            setInfo(loadingText)
            // Not cancelable, so the back key cannot close it and only the finish hook removes it.
            setCancelable(false)
        }
        newDialog.showDialog()
        return newDialog
    }
    return null
}

/**
 * 关闭加载动画
 */
private fun dismissLoadingDialog(dialog: WaitDialog?) {
    dialog?.dismiss()
}

/**
 * Observable 扩展函数：统一处理 HTTP code，允许 onError 携带 code（用于业务错误码，如100001 token失效）。
 */
@SuppressLint("CheckResult")
fun <T> Observable<BaseResponse<T>>.requestWithCode(
    onSuccess: (data: T, msg: String) -> Unit,
    onError: ((code: Int, msg: String) -> Unit)? = null
) {
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<BaseResponse<T>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(response: BaseResponse<T>) {
                if (YqlIntentUtils.handlerTokenInvalid(response)) {
                    onError?.invoke(RequestUrl.CODE_TOKEN_EXPIRED, "登录已过期，请重新登录")
                    return
                }
                val code = response.code
                if (code == RequestUrl.CODE_SUCCESS) {
                    val data = response.data
                    // Unlike requestWithNullableData, a success code with null data goes to
                    // onError. For example, the call receives code CODE_SUCCESS with the
                    // empty-data message.
                    if (data != null) {
                        onSuccess(data, response.message ?: "")
                    } else {
                        onError?.invoke(code!!, response.message ?: "数据为空")
                    }
                } else {
                    onError?.invoke(code!!, response.message ?: "请求失败")
                }
            }

            override fun onError(e: Throwable) {
                // Transport or parsing failures have no response code, so -1 sets them apart from
                // business codes.
                onError?.invoke(-1, e.message ?: "网络错误")
            }

            override fun onComplete() {}
        })
}
