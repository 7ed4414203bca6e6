/*
 * Binds the item_footprint_group layout: a LinearLayout root holding a RecyclerView and two
 * TextViews for day and month. inflate creates the tree from the layout resource and passes the
 * root to bind. bind resolves the three children by ID and either returns a binding with all of
 * them or throws, naming the first one missing.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

@SuppressWarnings("all")
public final class ItemFootprintGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the view reference is held; nothing here sets its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvProducts;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvMonth;

    private ItemFootprintGroupBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvProducts, @NonNull TextView tvDay, @NonNull TextView tvMonth) {
        this.rootView = rootView;
        this.rvProducts = rvProducts;
        this.tvDay = tvDay;
        this.tvMonth = tvMonth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFootprintGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attaching; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFootprintGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches separately, so bind gets the item root.
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_footprint_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFootprintGroupBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // id is set just before each lookup, so after a break it holds the failing ID; for example
        // it is tvMonth when only that view is absent.
        missingId: {
            id = R.id.rvProducts;
            RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tvMonth;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            return new ItemFootprintGroupBinding((LinearLayout) rootView, rvProducts, tvDay,
                    tvMonth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
