/*
 * Holds typed references to the six text views of a past-coupon list row under a LinearLayout
 * root: amount, condition, limit, name, status and validity. An instance comes from inflate, which
 * passes the new view tree to bind, or from bind alone on a view that already exists. bind either
 * returns a binding with every field populated or throws. The fields are final and set only by the
 * private constructor, so a binding stays tied to the row it was created for.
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
import com.alronor.emotionvalue.widget.autofit_textview.AutofitTextView;

/**
 * 历史优惠券列表项布局
 */
public final class ItemCouponHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field is declared as the project's AutofitTextView, so the lookup in bind is typed to
     * that class. A different view class under this id fails with ClassCastException when it is
     * assigned in bind.
     */
    @NonNull
    public final AutofitTextView tvAmount;

    @NonNull
    public final TextView tvCondition;

    @NonNull
    public final TextView tvLimit;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvValidity;

    private ItemCouponHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull AutofitTextView tvAmount,
            @NonNull TextView tvCondition,
            @NonNull TextView tvLimit,
            @NonNull TextView tvName,
            @NonNull TextView tvStatus,
            @NonNull TextView tvValidity) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvCondition = tvCondition;
        this.tvLimit = tvLimit;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvValidity = tvValidity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the XML root, so the root's
        // layout attributes take effect only once the view is added to a container with fitting
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to derive layout params; adding the view is done separately
        // below, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_coupon_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponHistoryBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the fixed order amount, condition, limit, name, status, validity, and
        // each one runs only after the previous one succeeded. Trace: if tvLimit is missing, id
        // was last set to R.id.tvLimit, the nested ifs skip name, status and validity, break
        // leaves the block, and the exception message ends with tvLimit's resource name.
        missingId:
        {
            id = R.id.tvAmount;
            AutofitTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount != null) {
                id = R.id.tvCondition;
                TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
                if (tvCondition != null) {
                    id = R.id.tvLimit;
                    TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
                    if (tvLimit != null) {
                        id = R.id.tvName;
                        TextView tvName = ViewBindings.findChildViewById(rootView, id);
                        if (tvName != null) {
                            id = R.id.tvStatus;
                            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
                            if (tvStatus != null) {
                                id = R.id.tvValidity;
                                TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
                                if (tvValidity != null) {
                                    return new ItemCouponHistoryBinding(
                                            (LinearLayout) rootView,
                                            tvAmount,
                                            tvCondition,
                                            tvLimit,
                                            tvName,
                                            tvStatus,
                                            tvValidity);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its full package, type and entry name for the
        // message. It throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
