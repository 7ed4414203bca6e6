/*
 * Click listener that hands the clicked view and a stored ProductDetailVideoController to one of
 * its static handlers: kind 0 treats the click as a play button press, and any other value as a
 * tap on the video container.
 */
package com.alronor.emotionvalue.utils;

import android.view.View;

// 根据 kind 分派到视频控制器的点击处理方法
public final class VideoControllerClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductDetailVideoController controller;

    public VideoControllerClickListener(ProductDetailVideoController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ProductDetailVideoController controller = this.controller;
        switch (kind) {
            case 0:ProductDetailVideoController.onPlayButtonClick(controller, view);
                return;
            default:ProductDetailVideoController.onVideoContainerClick(controller, view);
        }
    }
}
