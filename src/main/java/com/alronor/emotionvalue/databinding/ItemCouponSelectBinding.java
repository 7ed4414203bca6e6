/*
 * Gathers the eleven child views of a coupon selection row under a FrameLayout root. They are a
 * selected and an unselected indicator image, the card and its left section containers, two
 * auto-fitting text views for a count badge and the amount, labels for name, condition, sub-text
 * and validity, and a disabled mask label. The inflate overloads create the view tree and hand it
 * to bind. bind resolves the children one at a time in declaration order and reaches the
 * constructor only when all eleven were found.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.widget.autofit_textview.AutofitTextView;

/**
 * 选券列表项布局
 */
public final class ItemCouponSelectBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, unlike the LinearLayout roots of the other rows here, so getRoot
     * returns FrameLayout and bind casts to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final ImageView ivUnselected;

    /**
     * Both containers are typed as LinearLayout. The layout must use that class for these ids, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout llCouponCard;

    @NonNull
    public final LinearLayout llLeftSection;

    /**
     * Two fields, the badge and the amount, use AutofitTextView. Their lookups in bind are typed
     * the same way, so the layout must declare that class for both ids.
     */
    @NonNull
    public final AutofitTextView tvCountBadge;

    @NonNull
    public final AutofitTextView tvCouponAmount;

    @NonNull
    public final TextView tvCouponCondition;

    @NonNull
    public final TextView tvCouponName;

    @NonNull
    public final TextView tvCouponSubText;

    @NonNull
    public final TextView tvCouponValidity;

    @NonNull
    public final TextView tvDisabledMask;

    /**
     * The constructor is private, so bind is the only path to an instance, and bind passes it only
     * views it has checked are non-null.
     */
    private ItemCouponSelectBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivSelected,
            @NonNull ImageView ivUnselected,
            @NonNull LinearLayout llCouponCard,
            @NonNull LinearLayout llLeftSection,
            @NonNull AutofitTextView tvCountBadge,
            @NonNull AutofitTextView tvCouponAmount,
            @NonNull TextView tvCouponCondition,
            @NonNull TextView tvCouponName,
            @NonNull TextView tvCouponSubText,
            @NonNull TextView tvCouponValidity,
            @NonNull TextView tvDisabledMask) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.ivUnselected = ivUnselected;
        this.llCouponCard = llCouponCard;
        this.llLeftSection = llLeftSection;
        this.tvCountBadge = tvCountBadge;
        this.tvCouponAmount = tvCouponAmount;
        this.tvCouponCondition = tvCouponCondition;
        this.tvCouponName = tvCouponName;
        this.tvCouponSubText = tvCouponSubText;
        this.tvCouponValidity = tvCouponValidity;
        this.tvDisabledMask = tvDisabledMask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's XML layout attributes are not converted into layout params
        // at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation. Adding to it is handled below
        // and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_coupon_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponSelectBinding bind(@NonNull View rootView) {
        int id;
        // Across eleven nested checks, id is the only record of where the search stopped. Example:
        // if the first eight views exist but tvCouponSubText does not, id equals
        // R.id.tvCouponSubText when break runs, and tvCouponValidity and tvDisabledMask are never
        // looked up.
        missingId:
        {
            id = R.id.ivSelected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected != null) {
                id = R.id.ivUnselected;
                ImageView ivUnselected = ViewBindings.findChildViewById(rootView, id);
                if (ivUnselected != null) {
                    id = R.id.llCouponCard;
                    LinearLayout llCouponCard = ViewBindings.findChildViewById(rootView, id);
                    if (llCouponCard != null) {
                        id = R.id.llLeftSection;
                        LinearLayout llLeftSection = ViewBindings.findChildViewById(rootView, id);
                        if (llLeftSection != null) {
                            id = R.id.tvCountBadge;
                            AutofitTextView tvCountBadge = ViewBindings.findChildViewById(rootView, id);
                            if (tvCountBadge != null) {
                                id = R.id.tvCouponAmount;
                                AutofitTextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
                                if (tvCouponAmount != null) {
                                    id = R.id.tvCouponCondition;
                                    TextView tvCouponCondition = ViewBindings.findChildViewById(rootView, id);
                                    if (tvCouponCondition != null) {
                                        id = R.id.tvCouponName;
                                        TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
                                        if (tvCouponName != null) {
                                            id = R.id.tvCouponSubText;
                                            TextView tvCouponSubText = ViewBindings.findChildViewById(rootView, id);
                                            if (tvCouponSubText != null) {
                                                id = R.id.tvCouponValidity;
                                                TextView tvCouponValidity = ViewBindings.findChildViewById(rootView, id);
                                                if (tvCouponValidity != null) {
                                                    id = R.id.tvDisabledMask;
                                                    TextView tvDisabledMask = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvDisabledMask != null) {
                                                        // The root is cast only after all children are
                                                        // found. A root of the wrong type therefore fails
                                                        // here with ClassCastException, not with the
                                                        // missing-view error.
                                                        return new ItemCouponSelectBinding(
                                                                (FrameLayout) rootView,
                                                                ivSelected,
                                                                ivUnselected,
                                                                llCouponCard,
                                                                llLeftSection,
                                                                tvCountBadge,
                                                                tvCouponAmount,
                                                                tvCouponCondition,
                                                                tvCouponName,
                                                                tvCouponSubText,
                                                                tvCouponValidity,
                                                                tvDisabledMask);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The message is built from the resource name of the id that failed; getResourceName
        // throws Resources.NotFoundException for an id unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
