/*
 * Binds the activity_notify_setting layout and exposes its two SwitchButton widgets from the
 * kyleduo switchbutton library, named push and sms after their ids. bind looks each switch up
 * under the root, fails on the first one that is missing and then constructs the binding. The
 * inflate overloads only inflate the layout and call bind.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.alronor.emotionvalue.R;

/**
 * activity_notify_setting 布局的视图绑定类
 * 实现 ViewBinding 接口
 */
public final class ActivityNotifySettingBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout, so callers can use it without casting.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchButton notifySettingSbPush;

    @NonNull
    public final SwitchButton notifySettingSbSms;

    private ActivityNotifySettingBinding(
            @NonNull LinearLayout rootView,
            @NonNull SwitchButton notifySettingSbPush,
            @NonNull SwitchButton notifySettingSbSms) {
        this.rootView = rootView;
        this.notifySettingSbPush = notifySettingSbPush;
        this.notifySettingSbSms = notifySettingSbSms;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotifySettingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the layout root itself; the manual
        // addView attaches it only when the caller asks.
        View root = inflater.inflate(R.layout.activity_notify_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotifySettingBinding bind(@NonNull View rootView) {
        // Both switches share one class and the binding matches by id alone, so a layout that
        // swapped the two ids would still bind without error.
        int id = R.id.notify_setting_sb_push;
        SwitchButton notifySettingSbPush = ViewBindings.findChildViewById(rootView, id);
        if (notifySettingSbPush == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.notify_setting_sb_sms;
        SwitchButton notifySettingSbSms = ViewBindings.findChildViewById(rootView, id);
        if (notifySettingSbSms == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Casting the root to LinearLayout throws ClassCastException if bind was given a root of
        // another type.
        return new ActivityNotifySettingBinding(
                (LinearLayout) rootView,
                notifySettingSbPush,
                notifySettingSbSms);
    }
}
