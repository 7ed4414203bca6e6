/*
 * Binds a customer service entry, an icon with a title and a subtitle, to typed fields over a
 * LinearLayout root. The inflate overloads build R.layout.item_customer_service and end in bind.
 * bind finds the icon, then the subtitle, then the title, and throws for the first one that is
 * missing.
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
 * Instances exist only through bind, which checks every child view before calling the private
 * constructor, so no field is null.
 */
public final class ItemCustomerServiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    private ItemCustomerServiceBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView ivIcon,
                                       @NonNull TextView tvSubtitle,
                                       @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the XML root's layout attributes become no layout params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent only informs layout params during inflation; adding to it happens below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerServiceBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is ivIcon, tvSubtitle, tvTitle. Trace: if ivIcon and tvSubtitle exist but
        // tvTitle does not, id equals R.id.tvTitle at the break and the exception names tvTitle.
        missingId:
        {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.tvSubtitle;
                TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
                if (tvSubtitle != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // The cast requires the layout's root to be a LinearLayout; any other root
                        // class throws ClassCastException here.
                        return new ItemCustomerServiceBinding((LinearLayout) rootView,
                                ivIcon, tvSubtitle, tvTitle);
                    }
                }
            }
            break missingId;
        }
        // The message uses the resource name of the last attempted id, which bind's lookup order
        // makes the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
