/*
 * Inflates the dialog_signing_fee_explanation layout and keeps typed references to its
 * LinearLayout root, one ImageView and three text views. inflate creates the view tree and bind
 * resolves each child by id in a set order. Only when all four are found does bind call the
 * private constructor. A missing child ends the lookups and raises a NullPointerException that
 * carries the resource name of that child.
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
 * 费用说明弹窗
 *
 * @ClassName: DialogSigningFeeExplanationBinding
 */
public final class DialogSigningFeeExplanationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvKnow;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that every instance comes from bind with all four children already resolved.
     */
    private DialogSigningFeeExplanationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvKnow, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvKnow = tvKnow;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSigningFeeExplanationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach. The root is left detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSigningFeeExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the manual addView below does it, so passing
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.dialog_signing_fee_explanation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSigningFeeExplanationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // Lookups run in this order and stop at the first null. With tvContent and tvTitle
            // both missing, only tvContent is reported.
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvKnow;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All four lookups succeeded; the root must be a LinearLayout for this cast to pass.
            return new DialogSigningFeeExplanationBinding((LinearLayout) rootView, ivClose, tvContent,
                    tvKnow, tvTitle);
        }
        // id still holds the lookup that broke out, and this maps it to a name like
        // com.alronor.emotionvalue:id/tvKnow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
