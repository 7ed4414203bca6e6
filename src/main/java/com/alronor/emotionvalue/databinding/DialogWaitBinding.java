/*
 * Inflates the dialog_wait layout and keeps its FrameLayout root, one TextView and one ImageView
 * as typed fields. inflate builds the tree and bind looks up the two children by id. If either is
 * absent, bind throws a NullPointerException naming it; otherwise it builds the binding through
 * the private constructor.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class DialogWaitBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView dialogWaitTvInfo;

    @NonNull
    public final ImageView ivLoading;

    private DialogWaitBinding(@NonNull FrameLayout rootView, @NonNull TextView dialogWaitTvInfo, @NonNull ImageView ivLoading) {
        this.rootView = rootView;
        this.dialogWaitTvInfo = dialogWaitTvInfo;
        this.ivLoading = ivLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, and the addView below handles attaching. It needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_wait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWaitBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // id is set first so that a failed lookup can be named. If both views are missing,
            // only dialog_wait_tv_info is reported.
            id = R.id.dialog_wait_tv_info;
            TextView dialogWaitTvInfo = ViewBindings.findChildViewById(rootView, id);
            if (dialogWaitTvInfo == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new DialogWaitBinding((FrameLayout) rootView, dialogWaitTvInfo, ivLoading);
        }
        // Turns the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
