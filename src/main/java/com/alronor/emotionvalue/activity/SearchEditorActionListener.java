/*
 * Shares one editor action listener among three search screens, holding the screen as a
 * BaseActivity and casting it back by mode: 0 for SearchActivity, 1 for OrderSearchActivity, and
 * anything else for ShortPlaySearchActivity. The handler's boolean is returned unchanged and tells
 * TextView whether the action was consumed.
 */
package com.alronor.emotionvalue.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.alronor.emotionvalue.activity.order.OrderSearchActivity;
import com.alronor.emotionvalue.base.BaseActivity;
import com.alronor.emotionvalue.short_play.activity.ShortPlaySearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BaseActivity activity;
    public final int mode;

    public SearchEditorActionListener(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // A mode that does not match the stored activity's class fails with ClassCastException on
        // the first editor action, not at construction.
        switch (this.mode) {
            case 0:
                return SearchActivity.onEditorAction((SearchActivity) this.activity, textView, i, keyEvent);
            case 1:
                return OrderSearchActivity.onEditorAction((OrderSearchActivity) this.activity, textView, i, keyEvent);
            default:
                return ShortPlaySearchActivity.onEditorAction((ShortPlaySearchActivity) this.activity, textView, i, keyEvent);
        }
    }
}
