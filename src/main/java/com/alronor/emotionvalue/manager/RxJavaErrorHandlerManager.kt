/*
 * Installs one global RxJava error handler that sorts each error by type. Depending on the type,
 * an error is logged, dropped, or passed to the current thread's uncaught-exception handler.
 * Errors raised before setup runs are not routed here.
 */
package com.alronor.emotionvalue.manager

import com.alronor.emotionvalue.utils.MyLogUtils
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException

object RxJavaErrorHandlerManager {

    private const val TAG = "RxJavaErrorHandler"

    /**
     * 初始化
     */
    fun setup() {
        // RxJavaPlugins keeps a single error handler, so this replaces any handler set earlier.
        RxJavaPlugins.setErrorHandler {throwable ->
            handleRxError(throwable)
        }
    }

    /**
     * 处理 RxJava 异常
     *
     * @param throwable 异常对象
     */
    private fun handleRxError(throwable: Throwable?) {
        // UndeliverableException is itself an IllegalStateException, so its branch must stay above
        // the IllegalStateException branch. Otherwise wrapped errors would be forwarded to the
        // thread handler instead of being logged.
        when (throwable) {
            is UndeliverableException -> {
                MyLogUtils.d(TAG, "UndeliverableException=${throwable.cause!!}")
            }

            is IOException -> {
                // IOException：不做处理
            }

            is InterruptedException -> {
                // InterruptedException：不做处理
            }

            is NullPointerException, is IllegalArgumentException -> {
                // 交给线程的未捕获异常处理器
                val currentThread = Thread.currentThread() // 获取当前线程
                currentThread.uncaughtExceptionHandler?.uncaughtException(currentThread, throwable) // 触发未捕获异常处理器
            }

            is IllegalStateException -> {
                // 交给线程的未捕获异常处理器
                val currentThread = Thread.currentThread() // 获取当前线程
                currentThread.uncaughtExceptionHandler?.uncaughtException(currentThread, throwable) // 触发未捕获异常处理器
            }

            else -> {
                MyLogUtils.d(TAG, "unknown exception=$throwable")
            }
        }
    }

}
