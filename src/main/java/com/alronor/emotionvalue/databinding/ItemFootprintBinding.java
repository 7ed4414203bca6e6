/*
 * Binds the item_footprint layout, a LinearLayout root with a product ImageView and a price
 * TextView. inflate creates the tree and passes its root to bind. bind finds both children by ID
 * and throws, naming the first absent one, so any instance has both fields set.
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

@SuppressWarnings("all")
public final class ItemFootprintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final TextView tvPrice;

    /**
     * Private: bind is the only caller, and it calls this only after both lookups have succeeded.
     */
    private ItemFootprintBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProduct,
            @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.ivProduct = ivProduct;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFootprintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFootprintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the item root; attaching is done by addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_footprint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFootprintBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // ivProduct is checked before tvPrice, so if both are missing the message names ivProduct.
        missingId: {
            id = R.id.ivProduct;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException, even
            // after both children were found.
            return new ItemFootprintBinding((LinearLayout) rootView, ivProduct, tvPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
