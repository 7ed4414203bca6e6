/*
 * Binds the activity_setting layout, giving typed access to its LinearLayout root and a
 * RecyclerView. bind takes llLayout straight from the root and performs a single lookup, for
 * recyclerView. It throws a NullPointerException with the resource name if that view is missing.
 * Both inflate overloads end in that call.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.llLayout = llLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent. When
        // attachToParent is true, addView below attaches the root, and parent must be non-null.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // llLayout is the root cast to LinearLayout, so llLayout and rootView always refer to
            // the same object and need no id check.
            LinearLayout llLayout = (LinearLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivitySettingBinding((LinearLayout) rootView, llLayout, recyclerView);
        }
        // Only the recyclerView lookup can break out of the block, and it assigns id first. That
        // guarantees id is definitely assigned here, as Java requires.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
