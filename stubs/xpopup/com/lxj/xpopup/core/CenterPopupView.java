/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this project calls.
 * A popup whose content sits in the middle of the screen, getPopupWidth() wide when that is set; content
 * that asks for the parent's width gets the popup's max width (getMaxWidth(), else 80% of the screen). */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        int maxWidth = getMaxWidth() > 0 ? getMaxWidth() : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        int width = getPopupWidth() > 0 ? getPopupWidth()
                : popupImplView.getLayoutParams() != null && popupImplView.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT
                ? maxWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
        return new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
