/*
 * Binds the activity_my_coupon layout, which places a RecyclerView and a SwipeRefreshLayout under
 * a LinearLayout root. inflate builds the root and forwards it to bind. bind resolves the list
 * first and the refresh layout second, throwing on whichever is missing first, and only then
 * builds the instance.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * activity_my_coupon 布局的视图绑定类
 * 实现 ViewBinding 接口
 */
public final class ActivityMyCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvCoupon;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private ActivityMyCouponBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView rvCoupon,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.rvCoupon = rvCoupon;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching lets the root's layout params match that
        // parent; the optional addView is then the only place the view gets attached.
        View root = inflater.inflate(R.layout.activity_my_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyCouponBinding bind(@NonNull View rootView) {
        // A missing id raises NullPointerException carrying its resource name: a layout without
        // rvCoupon reports a name ending in id/rvCoupon, and swipeRefresh is then never looked up.
        int id = R.id.rvCoupon;
        RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
        if (rvCoupon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root must be a LinearLayout; any other type throws ClassCastException here, after
        // both children have been found.
        return new ActivityMyCouponBinding(
                (LinearLayout) rootView,
                rvCoupon,
                swipeRefresh);
    }
}
