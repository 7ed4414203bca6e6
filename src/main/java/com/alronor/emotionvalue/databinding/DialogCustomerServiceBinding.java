/*
 * Binds a LinearLayout-rooted layout to an ImageView and two TextViews, found by id once and then
 * kept as final fields. The inflate overloads and bind form a single path: inflate creates the
 * view tree, optionally adds it to a parent, and hands it to bind. bind builds the object only
 * when all three views exist.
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
 * Layout Binding: dialog_customer_service.xml
 * 联系客服
 */
public final class DialogCustomerServiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvCopyPhone1;
    @NonNull
    public final TextView tvCopyPhone2;

    /**
     * Private; only bind supplies these views, after checking that each is non-null.
     */
    private DialogCustomerServiceBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView ivClose,
                                         @NonNull TextView tvCopyPhone1,
                                         @NonNull TextView tvCopyPhone2) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvCopyPhone1 = tvCopyPhone1;
        this.tvCopyPhone2 = tvCopyPhone2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with attach false and adding afterwards keeps the parent's layout params while
        // letting attachToParent decide placement. A true flag with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.dialog_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomerServiceBinding bind(@NonNull View rootView) {
        // The lookup order is ivClose, tvCopyPhone1, tvCopyPhone2, and id always holds the one
        // currently searched. If tvCopyPhone1 is missing, the message names tvCopyPhone1 even when
        // tvCopyPhone2 is missing too.
        int id;
        id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.tvCopyPhone1;
            TextView tvCopyPhone1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyPhone1 != null) {
                id = R.id.tvCopyPhone2;
                TextView tvCopyPhone2 = ViewBindings.findChildViewById(rootView, id);
                if (tvCopyPhone2 != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new DialogCustomerServiceBinding((LinearLayout) rootView,
                        ivClose, tvCopyPhone1, tvCopyPhone2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
