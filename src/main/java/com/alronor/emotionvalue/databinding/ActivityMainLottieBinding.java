/*
 * Binds the activity_main_lottie layout, which uses the same three ids as activity_main for its
 * page container, its Lottie bottom navigation and their RelativeLayout wrapper. The inflate
 * overloads inflate this layout and hand the root to bind. bind resolves the three children in
 * order and throws on the first missing one. It then constructs the binding, so none of the public
 * fields can be null.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.view.LottieBottomNavigationView;

/**
 * activity_main_lottie 布局的视图绑定类
 * 实现 ViewBinding 接口
 */
public final class ActivityMainLottieBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout activityWithViewPager;

    @NonNull
    public final LottieBottomNavigationView lottieBottomNav;

    @NonNull
    public final ViewPager vpContainer;

    /**
     * Reached only from bind, after every child view has been found.
     */
    private ActivityMainLottieBinding(
            @NonNull LinearLayout rootView,
            @NonNull RelativeLayout activityWithViewPager,
            @NonNull LottieBottomNavigationView lottieBottomNav,
            @NonNull ViewPager vpContainer) {
        this.rootView = rootView;
        this.activityWithViewPager = activityWithViewPager;
        this.lottieBottomNav = lottieBottomNav;
        this.vpContainer = vpContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainLottieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainLottieBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater give the root layout params
        // for that parent without adding it; addView below attaches it only when asked.
        View root = inflater.inflate(R.layout.activity_main_lottie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainLottieBinding bind(@NonNull View rootView) {
        int id = R.id.activity_with_view_pager;
        RelativeLayout activityWithViewPager = ViewBindings.findChildViewById(rootView, id);
        if (activityWithViewPager == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The order of the lookups decides which view is reported when several are missing: the
        // wrapper comes first, then this navigation view, then the ViewPager.
        id = R.id.lottieBottomNav;
        LottieBottomNavigationView lottieBottomNav =
                ViewBindings.findChildViewById(rootView, id);
        if (lottieBottomNav == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.vp_container;
        ViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
        if (vpContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the view handed to bind is not a LinearLayout; that cast is
        // the only check made on the root itself.
        return new ActivityMainLottieBinding(
                (LinearLayout) rootView,
                activityWithViewPager,
                lottieBottomNav,
                vpContainer);
    }
}
