/*
 * Binds the item_free_conpon layout, a RelativeLayout root with a Button, a background ImageView
 * and an expiry TextView. inflate creates the tree and passes the root to bind. bind resolves the
 * three children by ID in the order btnStatus, ivBackground, tvExpire and throws on the first that
 * is absent. rlParent is the root itself, so it and getRoot return the same RelativeLayout.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

@SuppressWarnings("all")
public final class ItemFreeConponBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnStatus;

    @NonNull
    public final ImageView ivBackground;

    /**
     * Always the same object as rootView; bind fills it by casting the root.
     */
    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final TextView tvExpire;

    private ItemFreeConponBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStatus,
            @NonNull ImageView ivBackground, @NonNull RelativeLayout rlParent,
            @NonNull TextView tvExpire) {
        this.rootView = rootView;
        this.btnStatus = btnStatus;
        this.ivBackground = ivBackground;
        this.rlParent = rlParent;
        this.tvExpire = tvExpire;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFreeConponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFreeConponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added with addView when attachToParent is true; that case needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_free_conpon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFreeConponBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.btnStatus;
            Button btnStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnStatus == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            // The root is cast rather than looked up by ID, so a root that is not a RelativeLayout
            // throws ClassCastException here, before tvExpire is checked.
            RelativeLayout rlParent = (RelativeLayout) rootView;

            id = R.id.tvExpire;
            TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvExpire == null) {
                break missingId;
            }

            return new ItemFreeConponBinding((RelativeLayout) rootView, btnStatus, ivBackground,
                    rlParent, tvExpire);
        }
        // Reached only after a break; for example, with ivBackground missing, btnStatus was found
        // and the message names ivBackground.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
