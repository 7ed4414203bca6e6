/*
 * Binds one inflated activity_address_list layout, a FrameLayout root, and finds three child views
 * in it by id: a Button, a LinearLayout and a RecyclerView. Both inflate overloads pass the new
 * tree to bind, which is the only caller of the private constructor. bind checks the three ids in
 * order and throws naming the first one missing, so a built binding never holds a null view.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * R.layout.activity_address_list 视图绑定类
 */
public final class ActivityAddressListBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to FrameLayout. Unlike the other bindings here, the root
     * type is FrameLayout, and getRoot narrows to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnAddAddress;

    @NonNull
    public final LinearLayout llEmpty;

    /**
     * The RecyclerView is from androidx. The view at R.id.rv_address_list must be that class or a
     * subclass, or the typed lookup below throws ClassCastException.
     */
    @NonNull
    public final RecyclerView rvAddressList;

    private ActivityAddressListBinding(@NonNull FrameLayout rootView,
            @NonNull Button btnAddAddress, @NonNull LinearLayout llEmpty,
            @NonNull RecyclerView rvAddressList) {
        this.rootView = rootView;
        this.btnAddAddress = btnAddAddress;
        this.llEmpty = llEmpty;
        this.rvAddressList = rvAddressList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by hand below. With
        // attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.activity_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressListBinding bind(@NonNull View rootView) {
        // Look up each required view; break out with its id on the first one missing.
        int id;
        // Any of the three failed checks breaks out here with id set to the missing resource.
        missingId: {
            id = R.id.btn_add_address;
            Button btnAddAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnAddAddress == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.rv_address_list;
            RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
            if (rvAddressList == null) {
                break missingId;
            }

            // The cast to FrameLayout runs only after all three lookups succeed, so a root of
            // another type fails with ClassCastException.
            return new ActivityAddressListBinding((FrameLayout) rootView, btnAddAddress, llEmpty,
                    rvAddressList);
        }
        // If both btn_add_address and rv_address_list are absent, only btn_add_address is named,
        // because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
