/*
 * Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx), which no registry serves:
 * its widgets. With no video to play, each widget is a plain empty fragment; opening the drama
 * player on a drama records it in the watch history with the episodes it lets play free.
 */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

final class WidgetFactory implements IDJXWidgetFactory {

    private static final class EmptyWidget implements IDJXWidget {
        private final Fragment fragment = new Fragment();

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public void destroy() {
        }
    }

    @Override
    public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        DramaService.watched(params.id, params.index, params.config == null ? 0 : params.config.freeSet);
        return new EmptyWidget();
    }

    @Override
    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        return new EmptyWidget();
    }

    @Override
    public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
        return new EmptyWidget();
    }
}
