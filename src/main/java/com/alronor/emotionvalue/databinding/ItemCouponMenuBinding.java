/*
 * Binds a coupon menu entry, an icon next to a title, to typed fields over a LinearLayout root.
 * Both inflate overloads finish in bind. bind finds the icon first and then the title, and either
 * builds the binding with both or throws naming the one it could not find.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * 优惠券菜单项布局
 */
public final class ItemCouponMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    private ItemCouponMenuBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated entry is left detached with no parent; the caller adds getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never done by the inflater here. When attachToParent is true the code below
        // adds the view, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_coupon_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponMenuBinding bind(@NonNull View rootView) {
        int id;
        // If ivIcon is absent the title is never searched for, so the message reports ivIcon even
        // when both views are missing.
        missingId:
        {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    return new ItemCouponMenuBinding(
                            (LinearLayout) rootView,
                            ivIcon,
                            tvTitle);
                }
            }
            break missingId;
        }
        // The message carries the id's resource name, not the raw integer, which makes the absent
        // view identifiable in a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
