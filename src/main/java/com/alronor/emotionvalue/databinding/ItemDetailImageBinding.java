/*
 * Binds a single image view inside a FrameLayout root for a detail image entry. It is the
 * one-child case of the same pattern: inflate builds R.layout.item_detail_image and hands it to
 * bind. bind looks up ivDetailImage and either returns the binding or throws.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ItemDetailImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDetailImage;

    private ItemDetailImageBinding(@NonNull FrameLayout rootView,
                                   @NonNull ImageView ivDetailImage) {
        this.rootView = rootView;
        this.ivDetailImage = ivDetailImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout attributes are not turned into layout params until
        // the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailImageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is passed only for layout params; the addView below attaches the view and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_detail_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailImageBinding bind(@NonNull View rootView) {
        int id;
        // With one child, the nested checks reduce to an early break. A null lookup jumps past the
        // return to the error path, so on that path id is always R.id.ivDetailImage.
        missingId:
        {
            id = R.id.ivDetailImage;
            ImageView ivDetailImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDetailImage == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; a different root class throws
            // ClassCastException even though the image was found.
            return new ItemDetailImageBinding((FrameLayout) rootView, ivDetailImage);
        }
        // getResourceName converts the id to its readable name for the message and throws
        // Resources.NotFoundException for an id unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
