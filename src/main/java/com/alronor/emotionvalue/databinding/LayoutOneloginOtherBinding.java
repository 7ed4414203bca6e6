/*
 * Binds the layout_onelogin_other layout to five typed child fields plus its LinearLayout root.
 * inflate creates the layout unattached, optionally adds it to a parent, and passes the root to
 * bind. bind checks the ids in field order and throws as soon as one is missing, naming it in a
 * NullPointerException. Only when all five are found does it cast the root and build the binding.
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

public final class LayoutOneloginOtherBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llAlipayLogin;
    /**
     * Declared as a TextView, unlike the LinearLayout fields around it, so the view under
     * ll_oneclick_login must be a TextView or bind fails with ClassCastException.
     */
    @NonNull
    public final TextView llOneclickLogin;
    @NonNull
    public final LinearLayout llOtherLoginContainer;
    @NonNull
    public final LinearLayout llPhoneLogin;
    @NonNull
    public final LinearLayout llWechatLogin;

    private LayoutOneloginOtherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAlipayLogin,
            @NonNull TextView llOneclickLogin, @NonNull LinearLayout llOtherLoginContainer,
            @NonNull LinearLayout llPhoneLogin, @NonNull LinearLayout llWechatLogin) {
        this.rootView = rootView;
        this.llAlipayLogin = llAlipayLogin;
        this.llOneclickLogin = llOneclickLogin;
        this.llOtherLoginContainer = llOtherLoginContainer;
        this.llPhoneLogin = llPhoneLogin;
        this.llWechatLogin = llWechatLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOneloginOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOneloginOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root, which bind requires; a
        // true attachToParent with a null parent fails at addView.
        View view = inflater.inflate(R.layout.layout_onelogin_other, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutOneloginOtherBinding bind(@NonNull View view) {
        // The id variable is reused by each lookup, so each throw names the view just searched; a
        // layout lacking ll_phone_login passes the first three checks and fails at the fourth.
        int id = R.id.ll_alipay_login;
        LinearLayout llAlipayLogin = ViewBindings.findChildViewById(view, id);
        if (llAlipayLogin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ll_oneclick_login;
        TextView llOneclickLogin = ViewBindings.findChildViewById(view, id);
        if (llOneclickLogin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ll_other_login_container;
        LinearLayout llOtherLoginContainer = ViewBindings.findChildViewById(view, id);
        if (llOtherLoginContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ll_phone_login;
        LinearLayout llPhoneLogin = ViewBindings.findChildViewById(view, id);
        if (llPhoneLogin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ll_wechat_login;
        LinearLayout llWechatLogin = ViewBindings.findChildViewById(view, id);
        if (llWechatLogin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root cast comes last, so a missing child is reported before a wrong root type would
        // be.
        return new LayoutOneloginOtherBinding((LinearLayout) view, llAlipayLogin, llOneclickLogin,
                llOtherLoginContainer, llPhoneLogin, llWechatLogin);
    }
}
