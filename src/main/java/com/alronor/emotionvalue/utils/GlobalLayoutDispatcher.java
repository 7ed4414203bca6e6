/*
 * Global layout listener that, on each layout pass of the tree it is registered on, forwards the
 * stored target by kind: 0 to KeyboardAwareScrollHelper.onKeyboardLayoutChanged and any other
 * value to GlobalLayoutUtil.onGlobalLayoutChanged. The target must be the class that matches its
 * kind, or the cast fails.
 */
package com.alronor.emotionvalue.utils;

import android.view.ViewTreeObserver;

import com.alronor.emotionvalue.view.common.GlobalLayoutUtil;

// 根据 kind 分派到对应的布局变化处理方法
public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public GlobalLayoutDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:KeyboardAwareScrollHelper.onKeyboardLayoutChanged(
                    (KeyboardAwareScrollHelper) target);
                return;
            default:GlobalLayoutUtil.onGlobalLayoutChanged((GlobalLayoutUtil) target);
        }
    }
}
