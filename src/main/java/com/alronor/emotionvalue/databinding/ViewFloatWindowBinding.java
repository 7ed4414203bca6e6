/*
 * Wraps the view_float_window layout, whose root must be a RelativeLayout; no child views are
 * bound by id. inflate builds the tree and passes it to bind, which only checks for null and
 * casts, so the binding gives access to the root alone.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronor.emotionvalue.R;

public final class ViewFloatWindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;  // 根布局为 RelativeLayout

    private ViewFloatWindowBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;  // 将传入的根视图保存为成员变量
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;  // 返回根视图
    }

    // 用于通过 LayoutInflater 创建视图绑定对象，不附加到父布局
    @NonNull
    public static ViewFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // 创建 binding，并（可选）将其添加到 parent 中
    @NonNull
    public static ViewFloatWindowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // 加载布局文件 view_float_window.xml
        View root = inflater.inflate(R.layout.view_float_window, parent, false);
        // parent must be non-null when attachToParent is true. Attaching by hand keeps bind
        // receiving the RelativeLayout rather than the parent.
        if (attachToParent) {
            parent.addView(root);  // 如果需要，附加到指定 parent 中
        }
        return bind(root);  // 绑定布局
    }

    // 将 root 视图绑定为 ViewFloatWindowBinding 实例
    @NonNull
    public static ViewFloatWindowBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // 如果 rootView 为 null，抛出异常
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails this cast with a ClassCastException, not the
        // NullPointerException used for a null root.
        return new ViewFloatWindowBinding((RelativeLayout) rootView);  // 返回绑定后的对象
    }
}
