/*
 * Binds the view_roll_textview layout: a LinearLayout root holding the tv_time and tv_title
 * TextViews. inflate builds the tree and passes it to bind. bind uses the root as both rootView
 * and layout_2, checks tv_time before tv_title, and throws a NullPointerException naming whichever
 * is missing first.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ViewRollTextviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView; // 根布局

    @NonNull
    public final LinearLayout layout_2;  // 即根布局本身

    @NonNull
    public final TextView tvTime;        // 显示时间的 TextView

    @NonNull
    public final TextView tvTitle;       // 显示标题的 TextView

    // 构造函数，仅可在内部或 static bind 方法中使用
    private ViewRollTextviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout_2,
                                    @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layout_2 = layout_2;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // 返回绑定的根布局
        return rootView;
    }

    // 通过 layout inflater 加载布局（不添加到 parent）
    @NonNull
    public static ViewRollTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // 重载的静态 inflate 方法，支持 parent 和 attachToParent 参数
    @NonNull
    public static ViewRollTextviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // 加载布局 R.layout.view_roll_textview
        View root = inflater.inflate(
                R.layout.view_roll_textview, parent, false);
        // parent must be non-null here. The inflater never attaches, so the tree is added by hand
        // and bind still receives the LinearLayout root.
        if (attachToParent) {
            // 如果 attachToParent 为 true，将布局附加到 parent 中
            parent.addView(root);
        }
        // 绑定并返回该布局对应的 binding 实例
        return bind(root);
    }

    // 将 view 树中已有的布局进行绑定
    @NonNull
    public static ViewRollTextviewBinding bind(@NonNull View rootView) {
        // 根视图本身即为 layout_2
        LinearLayout layout2 = (LinearLayout) rootView;

        // 查找 tv_time 控件
        TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
        // The cast to LinearLayout runs before this, so a root of another type fails with a
        // ClassCastException before any lookup. If both TextViews are missing, only tv_time is
        // reported, since its check comes first.
        if (tvTime == null) {
            // 如果 tv_time 控件未找到，抛出异常
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_time));
        }

        // 查找 tv_title 控件
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        // Reached only after tv_time was found. The message is built from the constant id rather
        // than from a tracked id variable.
        if (tvTitle == null) {
            // 如果 tv_title 控件未找到，抛出异常
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_title));
        }

        // 返回已绑定的 ViewRollTextviewBinding 实例
        return new ViewRollTextviewBinding(layout2, layout2, tvTime, tvTitle);
    }
}
