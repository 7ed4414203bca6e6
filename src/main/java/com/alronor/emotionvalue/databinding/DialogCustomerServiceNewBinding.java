/*
 * Binds a LinearLayout-rooted layout to an ImageView and a RecyclerView, exposing both as final
 * fields. Both inflate overloads inflate the layout and pass the root to bind, which throws if
 * either view is absent. No adapter or layout manager is set on the RecyclerView here.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * Layout Binding: dialog_customer_service_new.xml
 * 联系客服
 */
public final class DialogCustomerServiceNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvCustomerService;

    /**
     * Private, so the two views always come from a successful bind and are never null.
     */
    private DialogCustomerServiceNewBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView ivClose,
                                            @NonNull RecyclerView rvCustomerService) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvCustomerService = rvCustomerService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomerServiceNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root is created without layout params from any container and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomerServiceNewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The parent, when given, only shapes the layout params because attach is false; adding to
        // it happens on the next line when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_customer_service_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomerServiceNewBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the throw can report which view was missing. For
        // example, with ivClose present but rvCustomerService absent, the message names
        // rvCustomerService.
        int id;
        id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.rvCustomerService;
            RecyclerView rvCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomerService != null) {
                // The cast succeeds only for a LinearLayout root.
                return new DialogCustomerServiceNewBinding((LinearLayout) rootView,
                    ivClose, rvCustomerService);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
