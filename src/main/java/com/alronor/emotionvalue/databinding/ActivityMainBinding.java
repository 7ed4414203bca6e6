/*
 * Holds typed references to the views of the activity_main layout, so callers can reach them
 * without repeated id lookups. There are two ways in: either inflate overload inflates the layout
 * and ends in bind, or a caller passes an already inflated root straight to bind. bind resolves
 * ten child views by id in a fixed order and stops at the first one it cannot find. Only after
 * every lookup succeeds does it call the private constructor, so no public field is ever null once
 * an instance exists.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.view.LottieBottomNavigationView;
import com.alronor.emotionvalue.widget.autofit_textview.AutofitTextView;

/**
 * activity_main 布局的视图绑定类
 * 实现 ViewBinding 接口
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout so callers get the root without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout activityWithViewPager;

    @NonNull
    public final ImageView ivSignInBack;

    @NonNull
    public final LinearLayout llBottomNavMask;

    @NonNull
    public final LinearLayout llSignIn;

    @NonNull
    public final LottieBottomNavigationView lottieBottomNav;

    @NonNull
    public final RelativeLayout rlBottomNav;

    /**
     * The field is named after the view id textView, not after its class, which is the app's
     * AutofitTextView.
     */
    @NonNull
    public final AutofitTextView textView;

    @NonNull
    public final TextView tvBadge;

    @NonNull
    public final TextView tvSignInCountdown;

    @NonNull
    public final ViewPager vpContainer;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for null
     * before calling here.
     */
    private ActivityMainBinding(
            @NonNull LinearLayout rootView,
            @NonNull RelativeLayout activityWithViewPager,
            @NonNull ImageView ivSignInBack,
            @NonNull LinearLayout llBottomNavMask,
            @NonNull LinearLayout llSignIn,
            @NonNull LottieBottomNavigationView lottieBottomNav,
            @NonNull RelativeLayout rlBottomNav,
            @NonNull AutofitTextView textView,
            @NonNull TextView tvBadge,
            @NonNull TextView tvSignInCountdown,
            @NonNull ViewPager vpContainer) {
        this.rootView = rootView;
        this.activityWithViewPager = activityWithViewPager;
        this.ivSignInBack = ivSignInBack;
        this.llBottomNavMask = llBottomNavMask;
        this.llSignIn = llSignIn;
        this.lottieBottomNav = lottieBottomNav;
        this.rlBottomNav = rlBottomNav;
        this.textView = textView;
        this.tvBadge = tvBadge;
        this.tvSignInCountdown = tvSignInCountdown;
        this.vpContainer = vpContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller decides where it goes, for example as an activity's content
     * view.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it, while
        // attachToRoot stays false; attaching is done by hand below, so both inflate overloads go
        // through the same bind path.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // When attaching is requested, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each id is looked up below the root and checked before the next one. The first missing
        // view aborts bind with a NullPointerException whose message holds the full resource name,
        // for example "Missing required view with ID:
        // com.alronor.emotionvalue:id/activity_with_view_pager".
        int id = R.id.activity_with_view_pager;
        RelativeLayout activityWithViewPager = ViewBindings.findChildViewById(rootView, id);
        if (activityWithViewPager == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The same id variable is reassigned for each view, so the exception message always names
        // the id that was being checked when the lookup failed.
        id = R.id.ivSignInBack;
        ImageView ivSignInBack = ViewBindings.findChildViewById(rootView, id);
        if (ivSignInBack == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.llBottomNavMask;
        LinearLayout llBottomNavMask = ViewBindings.findChildViewById(rootView, id);
        if (llBottomNavMask == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.llSignIn;
        LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
        if (llSignIn == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lottieBottomNav;
        LottieBottomNavigationView lottieBottomNav = ViewBindings.findChildViewById(rootView, id);
        if (lottieBottomNav == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rlBottomNav;
        RelativeLayout rlBottomNav = ViewBindings.findChildViewById(rootView, id);
        if (rlBottomNav == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The lookup is generic in its return type, so a view with this id but of another class
        // fails with ClassCastException at this assignment, not at the null check.
        id = R.id.textView;
        AutofitTextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvBadge;
        TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
        if (tvBadge == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvSignInCountdown;
        TextView tvSignInCountdown = ViewBindings.findChildViewById(rootView, id);
        if (tvSignInCountdown == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.vp_container;
        ViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
        if (vpContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast rather than looked up. bind assumes the view it was given is the
        // layout's LinearLayout root, and any other type throws ClassCastException here, after all
        // the child checks have passed.
        return new ActivityMainBinding(
                (LinearLayout) rootView,
                activityWithViewPager,
                ivSignInBack,
                llBottomNavMask,
                llSignIn,
                lottieBottomNav,
                rlBottomNav,
                textView,
                tvBadge,
                tvSignInCountdown,
                vpContainer);
    }
}
