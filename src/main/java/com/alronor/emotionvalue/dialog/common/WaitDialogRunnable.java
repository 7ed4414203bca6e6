/*
 * Packages a WaitDialog action as a Runnable for posting to the UI thread. Index 0 calls the
 * dialog's onTimeout, and any other index closes it through DialogUsageExamples.dismissIfShowing.
 */
package com.alronor.emotionvalue.dialog.common;

import com.alronor.emotionvalue.dialog.examples.DialogUsageExamples;

/**
 * 等待对话框的Runnable实现类
 * 用于在主线程中执行等待对话框的相关操作
 */
public final class WaitDialogRunnable implements Runnable {

    // 操作类型：交由WaitDialog自身处理
    private static final int WAIT_DIALOG_CANCLE = 0;
    // 操作类型标识
    private final int index;
    // 等待对话框实例引用
    private final WaitDialog dialog;

    /**
     * 构造函数
     * @param dialog 等待对话框实例
     * @param index 操作类型标识
     */
    public WaitDialogRunnable(WaitDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    /**
     * 执行对话框操作
     * 根据index的不同执行不同的操作
     */
    @Override
    public final void run() {
        switch (index) {
            case WAIT_DIALOG_CANCLE:
                dialog.onTimeout();
                break;
            // Non-zero values, such as the 1 used by runErrorHandlingOnUi, end here. A null or
            // already hidden dialog is left alone.
            default:
                // 如果对话框正在显示则隐藏
                DialogUsageExamples.dismissIfShowing(dialog);
                break;
        }
    }
}
