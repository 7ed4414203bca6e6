/*
 * Wraps the webview_error_view layout, whose root must be a ConstraintLayout; no child views are
 * bound by id. inflate builds the tree and passes it to bind, which rejects null and casts, so the
 * binding exposes only the root through getRoot.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alronor.emotionvalue.R;

public final class WebviewErrorViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView; // 根布局，使用 ConstraintLayout

    // 私有构造函数，初始化 rootView
    private WebviewErrorViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView; // 返回绑定的布局根视图
    }

    // inflate 无父布局的布局
    @NonNull
    public static WebviewErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // 完整版本的 inflate，支持 parent 和 attachToParent
    @NonNull
    public static WebviewErrorViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // 实际加载布局为 R.layout.webview_error_view
        View root = inflater.inflate(R.layout.webview_error_view, parent, false);
        // parent must be non-null when attachToParent is true. Adding by hand keeps bind receiving
        // the ConstraintLayout rather than the parent.
        if (attachToParent) {
            parent.addView(root); // 如果需要添加到父布局
        }
        return bind(root); // 返回绑定类实例
    }

    // 从已有 view 中绑定
    @NonNull
    public static WebviewErrorViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // 如果 rootView 为 null，抛出异常
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout fails here with a ClassCastException.
        return new WebviewErrorViewBinding((ConstraintLayout) rootView);
    }
}
