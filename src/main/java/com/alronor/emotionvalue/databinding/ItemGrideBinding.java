/*
 * Binds the item_gride layout, a RelativeLayout root holding a TextView and a RelativeLayout
 * child. inflate creates the tree and passes the root to bind. bind finds both children by ID and
 * throws, naming the first absent one, so every instance has both fields set.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

@SuppressWarnings("all")
public final class ItemGrideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnKeys;

    /**
     * Typed as a RelativeLayout, so in bind a view of another class under this ID fails the
     * assignment with ClassCastException.
     */
    @NonNull
    public final RelativeLayout imgDelete;

    private ItemGrideBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnKeys,
            @NonNull RelativeLayout imgDelete) {
        this.rootView = rootView;
        this.btnKeys = btnKeys;
        this.imgDelete = imgDelete;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGrideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGrideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gride, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGrideBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            // The layout ID is btn_keys while the field is btnKeys; on failure the message uses
            // the resource name btn_keys.
            id = R.id.btn_keys;
            TextView btnKeys = ViewBindings.findChildViewById(rootView, id);
            if (btnKeys == null) {
                break missingId;
            }

            id = R.id.imgDelete;
            RelativeLayout imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after both lookups pass.
            return new ItemGrideBinding((RelativeLayout) rootView, btnKeys, imgDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
