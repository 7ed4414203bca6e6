/*
 * Wraps the activity_short_play_history layout: a LinearLayout root holding a SlidingTabLayout
 * tabCategory and a ViewPager vpContent. inflate builds the tree and passes it to bind, which
 * finds the tab strip and then the pager by id. The binding is constructed only when both exist.
 * Otherwise bind throws a NullPointerException that names the missing id.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.alronor.emotionvalue.R;

public final class ActivityShortPlayHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SlidingTabLayout tabCategory;

    @NonNull
    public final ViewPager vpContent;

    private ActivityShortPlayHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull SlidingTabLayout tabCategory, @NonNull ViewPager vpContent) {
        this.rootView = rootView;
        this.tabCategory = tabCategory;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShortPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShortPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as this layout's root, which bind then casts.
        // addView below does the attaching and requires parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_short_play_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShortPlayHistoryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // tabCategory is checked first, so when both views are missing the message names
            // tabCategory.
            id = R.id.tabCategory;
            SlidingTabLayout tabCategory = ViewBindings.findChildViewById(rootView, id);
            if (tabCategory == null) {
                break missingId;
            }

            id = R.id.vpContent;
            ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            return new ActivityShortPlayHistoryBinding((LinearLayout) rootView, tabCategory,
                    vpContent);
        }
        // getResourceName turns the numeric id that broke out of the block into its resource name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
