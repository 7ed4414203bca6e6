/*
 * Binds the activity_modify_email layout: a submit button, an EditText for the e-mail account, an
 * auth-code input of the app's EditTextRightClear type, a TextView tvGetAuthCode and a plain View
 * named viewline. Callers get an instance from inflate, which inflates the layout and delegates to
 * bind, or from bind on a root they already hold. bind checks the five children in the order the
 * fields are declared and throws on the first one that is missing. Only then does it construct the
 * binding.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.view.common.EditTextRightClear;

/**
 * activity_modify_email 布局的视图绑定类
 * 实现 ViewBinding 接口
 */
public final class ActivityModifyEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditTextRightClear etAuthCode;

    @NonNull
    public final EditText etEmailAccount;

    @NonNull
    public final TextView tvGetAuthCode;

    /**
     * Typed only as View, so any widget carrying this id passes bind; callers who need a more
     * specific type must cast it themselves.
     */
    @NonNull
    public final View viewline;

    /**
     * Private, so instances exist only after bind has resolved all five views.
     */
    private ActivityModifyEmailBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnSubmit,
            @NonNull EditTextRightClear etAuthCode,
            @NonNull EditText etEmailAccount,
            @NonNull TextView tvGetAuthCode,
            @NonNull View viewline) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etAuthCode = etAuthCode;
        this.etEmailAccount = etEmailAccount;
        this.tvGetAuthCode = tvGetAuthCode;
        this.viewline = viewline;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with a null parent and no attaching; the root comes back
     * detached.
     */
    @NonNull
    public static ActivityModifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyEmailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the view the inflater returns is the layout root
        // itself and not the parent; that is what lets bind cast it to LinearLayout.
        View root = inflater.inflate(R.layout.activity_modify_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyEmailBinding bind(@NonNull View rootView) {
        // A missing id throws NullPointerException with the id's resource name, so a layout
        // lacking btn_submit reports a name ending in id/btn_submit, and the later views are never
        // checked.
        int id = R.id.btn_submit;
        Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
        if (btnSubmit == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The view with this id must be an EditTextRightClear or a subclass of it, otherwise the
        // generic lookup throws ClassCastException at this assignment.
        id = R.id.et_auth_code;
        EditTextRightClear etAuthCode = ViewBindings.findChildViewById(rootView, id);
        if (etAuthCode == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.et_email_account;
        EditText etEmailAccount = ViewBindings.findChildViewById(rootView, id);
        if (etEmailAccount == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_get_auth_code;
        TextView tvGetAuthCode = ViewBindings.findChildViewById(rootView, id);
        if (tvGetAuthCode == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.viewline;
        View viewline = ViewBindings.findChildViewById(rootView, id);
        if (viewline == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Casts the given root to LinearLayout; any other root type throws ClassCastException at
        // this point.
        return new ActivityModifyEmailBinding(
                (LinearLayout) rootView,
                btnSubmit,
                etAuthCode,
                etEmailAccount,
                tvGetAuthCode,
                viewline);
    }
}
