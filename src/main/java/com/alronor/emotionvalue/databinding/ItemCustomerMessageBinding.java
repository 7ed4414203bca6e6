/*
 * Binds a customer message conversation row: a shop logo image plus labels for shop name, last
 * message, time and unread count, under a LinearLayout root. inflate builds
 * R.layout.item_customer_message and passes it to bind. bind checks the five children in the order
 * logo, last message, shop name, time, unread count. It builds the binding only when all five are
 * present, and otherwise throws a NullPointerException naming the first one that is absent.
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

public final class ItemCustomerMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivShopLogo;

    @NonNull
    public final TextView tvLastMessage;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUnreadCount;

    private ItemCustomerMessageBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView ivShopLogo,
                                       @NonNull TextView tvLastMessage,
                                       @NonNull TextView tvShopName,
                                       @NonNull TextView tvTime,
                                       @NonNull TextView tvUnreadCount) {
        this.rootView = rootView;
        this.ivShopLogo = ivShopLogo;
        this.tvLastMessage = tvLastMessage;
        this.tvShopName = tvShopName;
        this.tvTime = tvTime;
        this.tvUnreadCount = tvUnreadCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout attributes produce no layout params until the row
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Attaching is never delegated to the inflater. When attachToParent is true the code below
        // adds the view, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_customer_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerMessageBinding bind(@NonNull View rootView) {
        int id;
        // Five lookups nest in sequence, each guarded by the previous success. Trace: if logo,
        // last message and shop name are found but tvTime is not, id equals R.id.tvTime at the
        // break, tvUnreadCount is skipped, and the message names tvTime.
        missingId:
        {
            id = R.id.ivShopLogo;
            ImageView ivShopLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivShopLogo != null) {
                id = R.id.tvLastMessage;
                TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
                if (tvLastMessage != null) {
                    id = R.id.tvShopName;
                    TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
                    if (tvShopName != null) {
                        id = R.id.tvTime;
                        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
                        if (tvTime != null) {
                            id = R.id.tvUnreadCount;
                            TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
                            if (tvUnreadCount != null) {
                                // The cast requires a LinearLayout root; any other root class
                                // throws ClassCastException here after all children were found.
                                return new ItemCustomerMessageBinding((LinearLayout) rootView,
                                        ivShopLogo, tvLastMessage, tvShopName, tvTime, tvUnreadCount);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName gives the readable name for the failing id and throws
        // Resources.NotFoundException if the id is not defined in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
