/*
 * Wraps the activity_short_play_details layout, whose root is a FrameLayout containing a nested
 * FrameLayout flParent and a view viewTitleBar. inflate creates the tree and delegates to bind,
 * which resolves flParent and then viewTitleBar. The binding is built only when both are found.
 * Unlike the other fields, viewTitleBar is typed as a plain View, so callers get no
 * widget-specific methods from it.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityShortPlayDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flParent;

    @NonNull
    public final View viewTitleBar;

    private ActivityShortPlayDetailsBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flParent, @NonNull View viewTitleBar) {
        this.rootView = rootView;
        this.flParent = flParent;
        this.viewTitleBar = viewTitleBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShortPlayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShortPlayDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so the returned view is this layout's FrameLayout root.
        // Attaching, when requested, happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_short_play_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShortPlayDetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            id = R.id.flParent;
            FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
            if (flParent == null) {
                break missingId;
            }

            // id is reassigned before each lookup, so a missing viewTitleBar is reported under its
            // own id even though flParent was found.
            id = R.id.viewTitleBar;
            View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleBar == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout, and getRoot returns that same
            // FrameLayout.
            return new ActivityShortPlayDetailsBinding((FrameLayout) rootView, flParent,
                    viewTitleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
