/*
 * Wraps one show-or-dismiss request for a BaseDialog as a Runnable so it can be posted to a
 * thread. run calls BaseDialog.runSafeDismiss when action is 0 and BaseDialog.runSafeShow for any
 * other value.
 */
package com.alronor.emotionvalue.dialog.common;

/**
 * 基础对话框Runnable类
 * 该类用于处理对话框的显示和隐藏操作
 */
public final class BaseDialogRunnable implements Runnable {

    // 操作类型常量
    private static final int ACTION_DISMISS = 0; // 隐藏对话框
    // 构造函数传入的操作标识
    private final int action;
    // 基础对话框实例
    private final BaseDialog dialog;

    /**
     * 构造函数
     * @param dialog 基础对话框实例
     * @param action 操作标识（0表示隐藏，其他值表示显示）
     */
    public BaseDialogRunnable(BaseDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    /**
     * 执行对话框操作
     * 根据传入的action参数决定是显示还是隐藏对话框
     */
    @Override
    public final void run() {
        switch (action) {
            case ACTION_DISMISS:
                // 执行安全隐藏操作
                BaseDialog.runSafeDismiss(dialog);
                break;
            // Any non-zero action, such as 1 or -1, shows the dialog.
            default:
                // 执行安全显示操作
                BaseDialog.runSafeShow(dialog);
                break;
        }
    }
}
