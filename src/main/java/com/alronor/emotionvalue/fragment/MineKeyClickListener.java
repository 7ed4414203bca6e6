/*
 * Click listener that pairs a MineFragment with a String key fixed at construction and, on click,
 * passes the fragment, the key and the view to onUserIdCopyClick when the type is 0, or to
 * onUserIdClick for any other type.
 */
package com.alronor.emotionvalue.fragment;

import android.view.View;

public final class MineKeyClickListener implements View.OnClickListener {
    public final int type;
    public final MineFragment fragment;
    public final String key;

    public MineKeyClickListener(MineFragment fragment , int type , String key) {
        this.type = type;
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void onClick(View p1) {
        switch (this.type) {
            case 0:
                MineFragment.onUserIdCopyClick(fragment ,key ,p1);
                break;
            default:
                MineFragment.onUserIdClick(fragment ,key ,p1);
                break;
        }
    }
}
