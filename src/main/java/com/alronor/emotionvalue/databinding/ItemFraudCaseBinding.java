/*
 * Binds the item_fraud_case layout, whose root is a single ImageView. bind does no ID lookup: it
 * casts the given view, so rootView and ivCaseImage are the same object, and inflate passes its
 * newly inflated root straight through.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronor.emotionvalue.R;

@SuppressWarnings("all")
public final class ItemFraudCaseBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivCaseImage;

    private ItemFraudCaseBinding(@NonNull ImageView rootView, @NonNull ImageView ivCaseImage) {
        this.rootView = rootView;
        this.ivCaseImage = ivCaseImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFraudCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFraudCaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fraud_case, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFraudCaseBinding bind(@NonNull View rootView) {
        // Without this check a null view would pass both casts and produce a binding with null
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException here.
        ImageView ivCaseImage = (ImageView) rootView;

        return new ItemFraudCaseBinding((ImageView) rootView, ivCaseImage);
    }
}
