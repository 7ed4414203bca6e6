/*
 * Maps a credit bill list row to three typed text fields under a LinearLayout root: amount,
 * consumption type and creation time. inflate builds the row from R.layout.item_credit_bill,
 * optionally adds it to the given parent, and passes it to bind. bind fetches the three labels and
 * fails fast if the layout lacks any of them.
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

/**
 * Every view reference is final and assigned once in the private constructor, so an instance
 * always points at the same row's views.
 */
public final class ItemCreditBillBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvConsumeType;

    @NonNull
    public final TextView tvCreateTime;

    private ItemCreditBillBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView tvAmount,
                                  @NonNull TextView tvConsumeType,
                                  @NonNull TextView tvCreateTime) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvConsumeType = tvConsumeType;
        this.tvCreateTime = tvCreateTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreditBillBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the row without a parent, so the XML root's layout attributes are not turned into
        // layout params at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreditBillBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing parent lets the inflater create matching layout params, while the separate
        // addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_credit_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreditBillBinding bind(@NonNull View rootView) {
        int id;
        // Order is tvAmount, then tvConsumeType, then tvCreateTime. Trace: if tvAmount is found
        // but tvConsumeType is not, id equals R.id.tvConsumeType when break runs, tvCreateTime is
        // never searched, and the exception names tvConsumeType.
        missingId:
        {
            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount != null) {
                id = R.id.tvConsumeType;
                TextView tvConsumeType = ViewBindings.findChildViewById(rootView, id);
                if (tvConsumeType != null) {
                    id = R.id.tvCreateTime;
                    TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
                    if (tvCreateTime != null) {
                        // The cast requires the layout's root to be a LinearLayout and throws
                        // ClassCastException otherwise.
                        return new ItemCreditBillBinding((LinearLayout) rootView,
                                tvAmount, tvConsumeType, tvCreateTime);
                    }
                }
            }
            break missingId;
        }
        // The numeric id is turned into its resource name so the thrown message identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
