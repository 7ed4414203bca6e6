/*
 * Binds the top_dialog layout: a FrameLayout root holding a LinearLayout and two TextViews that
 * must all be found by id. inflate builds the tree and passes it to bind. bind checks mView, then
 * tv_content, then tv_title, and throws a NullPointerException naming the first one missing;
 * otherwise it hands all four views to the private constructor.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class TopDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by bind's first lookup, so its id is the one reported when all three child views are
     * absent.
     */
    @NonNull
    public final LinearLayout mView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private TopDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout mView,
                             @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;  // 根视图（FrameLayout）
        this.mView = mView;        // mView 布局（LinearLayout）
        this.tvContent = tvContent;// 内容文本框（TextView）
        this.tvTitle = tvTitle;    // 标题文本框（TextView）
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView; // 返回根视图
    }

    @NonNull
    public static TopDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false); // 通过 LayoutInflater 加载布局
    }

    @NonNull
    public static TopDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so it only shapes the root's layout params.
        // Attaching is left to the next step, so the view returned here is always the FrameLayout,
        // never the parent.
        View root = inflater.inflate(R.layout.top_dialog, parent, false); // 从 XML 加载根视图
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true.
            parent.addView(root); // 如果需要绑定到父布局，添加到 parent 中
        }
        return bind(root); // 返回绑定后的 binding 对象
    }

    @NonNull
    public static TopDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.mView; // 查找 ID 为 mView 的 LinearLayout
            LinearLayout mView = ViewBindings.findChildViewById(rootView, id);
            if (mView == null) {
                break missingId; // 如果找不到则跳出并抛出异常
            }

            id = R.id.tv_content; // 查找 ID 为 tv_content 的 TextView
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId; // 同上
            }

            id = R.id.tv_title; // 查找 ID 为 tv_title 的 TextView
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId; // 同上
            }

            // 如果所有控件都找到，则返回绑定后的类对象
            return new TopDialogBinding((FrameLayout) rootView, mView, tvContent, tvTitle);
        }

        // 如果任意控件缺失，抛出异常提示缺失哪个 ID
        String missingId = rootView.getResources().getResourceName(id);
        // Names the first missing id; for example, when mView exists but tv_content does not, the
        // message ends in id/tv_content.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
