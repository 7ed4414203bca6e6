/*
 * Forwards a click on one of an IosStyleDialog's buttons to a static IosStyleDialog handler. The
 * handler is chosen by the index fixed at construction, and it receives the dialog and the clicked
 * view.
 */
package com.alronor.emotionvalue.dialog.common;

import android.view.View;

/**
 * iOS风格对话框按钮点击事件监听器
 * 实现View.OnClickListener接口，用于处理iOS风格对话框中按钮的点击事件
 */
public final class IosStyleClickListener implements View.OnClickListener {
    // 标识默认按钮的索引，用于区分不同的按钮
    private static final int INDEX_DEFAULT_BUTTON_CLICK = 0;
    // 标识确认按钮的索引，用于区分不同的按钮
    private static final int INDEX_POSITIVE_BUTTON_CLICK = 1;
    // 存储当前按钮的索引
    private final int index;
    // 存储关联的IosStyleDialog实例
    private final IosStyleDialog dialog;

    /**
     * 构造函数
     * @param dialog IosStyleDialog实例
     * @param index 按钮索引
     */
    public IosStyleClickListener(IosStyleDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    /**
     * 当按钮被点击时调用该方法
     * 根据索引调用不同的处理逻辑
     * @param view 被点击的视图
     */
    @Override
    public final void onClick(View view) {
        switch (index) {
            case INDEX_DEFAULT_BUTTON_CLICK:
                // 处理默认按钮点击事件
                IosStyleDialog.onDefaultButtonClick(dialog, view);
                break;
            case INDEX_POSITIVE_BUTTON_CLICK:
                // 处理确认按钮的点击事件
                IosStyleDialog.onPositiveButtonClick(dialog, view);
                break;
            // Every index other than 0 and 1, such as 2 or -1, goes to the negative handler, so a
            // caller building that listener may pass any such value.
            default:
                // 处理取消按钮的点击事件
                IosStyleDialog.onNegativeButtonClick(dialog, view);
                break;
        }
    }
}
