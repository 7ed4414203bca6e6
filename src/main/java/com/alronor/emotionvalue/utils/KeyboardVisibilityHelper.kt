/*
 * Infers soft-keyboard visibility from layout passes. Each global layout compares the visible
 * window frame with the root view's height and reports only changes of state. Callers keep the
 * returned listener and pass it to unregister to stop listening.
 */
package com.alronor.emotionvalue.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 软键盘显示/隐藏监听
 */
object KeyboardVisibilityHelper {

    /**
     * 注册布局监听：可见区域下方被遮住的高度超过根布局高度的15%即视为键盘弹起，
     * 状态变化时回调一次。返回的监听器用于 unregister。
     */
    fun register(
        rootView: View,
        onKeyboardVisibilityChanged: (Boolean) -> Unit
    ): ViewTreeObserver.OnGlobalLayoutListener {
        // Starts false, so no callback fires while the keyboard stays hidden; the first report
        // comes when it first appears.
        var lastVisible = false
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val keyboardHeight = rootView.rootView.height - rect.bottom
            // With a 2000 px root the threshold is 300 px, so a frame bottom of 1400 px (600 px
            // covered) counts as visible.
            val visible = keyboardHeight > rootView.rootView.height * 0.15f
            if (visible != lastVisible) {
                lastVisible = visible
                onKeyboardVisibilityChanged(visible)
            }
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        return listener
    }

    fun unregister(rootView: View, listener: ViewTreeObserver.OnGlobalLayoutListener?) {
        if (listener != null) {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}
