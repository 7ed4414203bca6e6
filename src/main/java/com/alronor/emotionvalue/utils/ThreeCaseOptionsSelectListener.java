/*
 * Options-picker listener that forwards a selection to PickerViewUtils together with the stored
 * callback and option data, choosing the handler by kind. Kinds 0 and 1 hold a String array and
 * differ only in the handler they call; any other kind holds a List.
 */
package com.alronor.emotionvalue.utils;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function2;

// 根据 kind 分派到对应的选项选择处理方法
public final class ThreeCaseOptionsSelectListener implements y1.b_2 {
    public final int kind;
    public final Function2 callback;
    public final Object options;

    public ThreeCaseOptionsSelectListener(Function2 callback, Object options, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View v) {
        int kind = this.kind;
        Object options = this.options;
        // The options object is cast in each branch, so a List given with kind 0 or 1, or an array
        // given with another kind, throws ClassCastException when the user picks.
        switch (kind) {
            case 0:
                String[] strings = (String[]) options;
                PickerViewUtils.handleArrayOptionClick(
                        this.callback, strings,options1, options2,options3, v);
                break;
            case 1:
                String[] strings1 = (String[]) options;
                PickerViewUtils.handleArrayOptionSelect(
                        this.callback, strings1, options1, options2, options3, v);
                break;
            default:
                List strings2 = (List) options;
                PickerViewUtils.handleListOptionClick(
                        this.callback, strings2, options1, options2, options3, v);
        }
    }
}
