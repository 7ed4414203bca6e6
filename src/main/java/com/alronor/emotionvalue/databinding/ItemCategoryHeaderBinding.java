/*
 * Holds a category header whose layout is a single TextView. The root and the name field therefore
 * refer to the same view, and no child lookup is needed.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronor.emotionvalue.R;

public final class ItemCategoryHeaderBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvCategoryName;

    private ItemCategoryHeaderBinding(@NonNull TextView rootView,
            @NonNull TextView tvCategoryName) {
        this.rootView = rootView;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned TextView is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; when attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.item_category_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryHeaderBinding bind(@NonNull View rootView) {
        // No ID lookup is done here that could fail, so a null root is caught explicitly and
        // throws with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the category name text.
        TextView textView = (TextView) rootView;
        // Both arguments are the same object, so setting text on tvCategoryName changes the root
        // itself. A root that is not a TextView throws ClassCastException at the cast above.
        return new ItemCategoryHeaderBinding((TextView) rootView, textView);
    }
}
