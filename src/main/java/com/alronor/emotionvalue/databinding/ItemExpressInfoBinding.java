/*
 * Wraps the item_express_info layout: a LinearLayout root holding four TextViews, exposed as final
 * fields. inflate builds the view tree and hands its root to bind, and bind can also be called on
 * a view inflated elsewhere. bind looks up each child by ID and throws if one is absent, so any
 * instance has every field set.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

@SuppressWarnings("all")
public final class ItemExpressInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCopyExpressNo;

    @NonNull
    public final TextView tvExpressName;

    @NonNull
    public final TextView tvExpressNo;

    @NonNull
    public final TextView tvViewRoute;

    /**
     * Private, so every instance comes from bind and holds views that were all found.
     */
    private ItemExpressInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopyExpressNo,
            @NonNull TextView tvExpressName, @NonNull TextView tvExpressNo,
            @NonNull TextView tvViewRoute) {
        this.rootView = rootView;
        this.tvCopyExpressNo = tvCopyExpressNo;
        this.tvExpressName = tvExpressName;
        this.tvExpressNo = tvExpressNo;
        this.tvViewRoute = tvViewRoute;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExpressInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpressInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view itself afterwards, so root is the
        // item rather than the parent. parent is still passed so its layout parameters apply to
        // the root. attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_express_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExpressInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // id is reassigned before each lookup, so after a break it names the view that failed; if
        // tvExpressNo is absent, the exception reports that ID, not tvCopyExpressNo.
        missingId: {
            id = R.id.tvCopyExpressNo;
            TextView tvCopyExpressNo = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyExpressNo == null) {
                break missingId;
            }

            id = R.id.tvExpressName;
            TextView tvExpressName = ViewBindings.findChildViewById(rootView, id);
            if (tvExpressName == null) {
                break missingId;
            }

            id = R.id.tvExpressNo;
            TextView tvExpressNo = ViewBindings.findChildViewById(rootView, id);
            if (tvExpressNo == null) {
                break missingId;
            }

            id = R.id.tvViewRoute;
            TextView tvViewRoute = ViewBindings.findChildViewById(rootView, id);
            if (tvViewRoute == null) {
                break missingId;
            }

            return new ItemExpressInfoBinding((LinearLayout) rootView, tvCopyExpressNo,
                    tvExpressName, tvExpressNo, tvViewRoute);
        }
        // getResourceName turns the numeric ID into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
