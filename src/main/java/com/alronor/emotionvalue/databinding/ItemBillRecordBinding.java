/*
 * Holds the views of the bill record item layout so callers reach its four text views through
 * typed fields instead of repeated lookups. A binding comes from inflating the layout or from
 * binding a view that already exists. Both paths end in bind, which looks up each child by ID in a
 * fixed order and builds the object only when all four are found. The fields are final, so a
 * binding stays tied to the views it found when it was created.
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
 * 账单记录项
 */
public final class ItemBillRecordBinding implements ViewBinding {

    /**
     * The root is the inflated layout itself. getRoot hands it back so callers can add it to a
     * hierarchy or use it as a list row view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAmount;


    @NonNull
    public final TextView tvConsumeType;


    @NonNull
    public final TextView tvCreateTime;


    @NonNull
    public final TextView tvStatus;

    private ItemBillRecordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAmount, @NonNull TextView tvConsumeType,
            @NonNull TextView tvCreateTime, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvConsumeType = tvConsumeType;
        this.tvCreateTime = tvCreateTime;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBillRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back detached and gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBillRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed here but attach is always false, so the parent only supplies layout
        // params and adding happens separately below. When attachToParent is true, parent must be
        // non-null or addView fails.
        View root = inflater.inflate(R.layout.item_bill_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBillRecordBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvConsumeType;
            TextView tvConsumeType = ViewBindings.findChildViewById(rootView, id);
            if (tvConsumeType == null) {
                break missingId;
            }

            id = R.id.tvCreateTime;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemBillRecordBinding((LinearLayout) rootView, tvAmount, tvConsumeType,
                    tvCreateTime, tvStatus);
        }
        // Reached only when a view is absent. The message carries the full resource name, e.g.
        // com.alronor.emotionvalue:id/tvStatus.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
