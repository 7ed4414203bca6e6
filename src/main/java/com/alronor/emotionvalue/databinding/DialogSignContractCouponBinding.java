/*
 * Inflates the dialog_sign_contract_coupon layout and keeps typed references to its LinearLayout
 * root and seven child views: two images, a RelativeLayout and four text views. Both inflate
 * overloads lead into bind, which looks up each child by id in a fixed order and builds the
 * instance through the private constructor. Every public field is therefore set once and is never
 * null. If any id is absent under the root, bind throws instead of returning a partial binding.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * 签署优惠券弹窗
 *
 * @ClassName: DialogSignContractCouponBinding
 */
public final class DialogSignContractCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout rlSelect;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvPrice;

    /**
     * Private, so bind is the only way to build an instance, and each reference is found before it
     * is stored.
     */
    private DialogSignContractCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull ImageView ivClose, @NonNull RelativeLayout rlSelect, @NonNull TextView textView, @NonNull TextView tvAmount, @NonNull TextView tvConfirm, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ivClose = ivClose;
        this.rlSelect = rlSelect;
        this.textView = textView;
        this.tvAmount = tvAmount;
        this.tvConfirm = tvConfirm;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignContractCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root's own layout_ attributes are not applied
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignContractCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params and
        // the attaching is done by hand below. Calling with attachToParent true and a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.dialog_sign_contract_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignContractCouponBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // Each id is stored before its lookup, so on a break id still holds the one that
            // failed. The first missing view in this order is the one reported.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rlSelect;
            RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
            if (rlSelect == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new DialogSignContractCouponBinding((LinearLayout) rootView, imageView, ivClose,
                    rlSelect, textView, tvAmount, tvConfirm, tvPrice);
        }
        // Turns the numeric id into a resource name such as com.alronor.emotionvalue:id/tvPrice,
        // so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
