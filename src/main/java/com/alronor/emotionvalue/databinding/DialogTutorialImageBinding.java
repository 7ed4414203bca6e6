/*
 * Inflates the dialog_tutorial_image layout and exposes its LinearLayout root, an ImageView and
 * three text views as typed fields. Both inflate overloads end in bind. bind searches for each
 * child by id, throws as soon as one is absent, and otherwise builds the binding through the
 * private constructor. The fields are final and set only there.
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

/**
 * 引导图弹窗
 *
 * @ClassName: DialogTutorialImageBinding
 */
public final class DialogTutorialImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final TextView btnPrev;

    @NonNull
    public final ImageView ivTutorialImage;

    @NonNull
    public final TextView tvTutorialText;

    /**
     * Reached only from bind, after every lookup has returned a view.
     */
    private DialogTutorialImageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext, @NonNull TextView btnPrev, @NonNull ImageView ivTutorialImage, @NonNull TextView tvTutorialText) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.ivTutorialImage = ivTutorialImage;
        this.tvTutorialText = tvTutorialText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTutorialImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with its layout_ attributes not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTutorialImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the parent serves only for layout params. The manual
        // addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_tutorial_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTutorialImageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // Setting id first lets the failure path report which view was missing. Lookups run
            // btnNext, btnPrev, ivTutorialImage, tvTutorialText.
            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnPrev;
            TextView btnPrev = ViewBindings.findChildViewById(rootView, id);
            if (btnPrev == null) {
                break missingId;
            }

            id = R.id.ivTutorialImage;
            ImageView ivTutorialImage = ViewBindings.findChildViewById(rootView, id);
            if (ivTutorialImage == null) {
                break missingId;
            }

            id = R.id.tvTutorialText;
            TextView tvTutorialText = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorialText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new DialogTutorialImageBinding((LinearLayout) rootView, btnNext, btnPrev,
                    ivTutorialImage, tvTutorialText);
        }
        // Converts the id of the first missing view into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
