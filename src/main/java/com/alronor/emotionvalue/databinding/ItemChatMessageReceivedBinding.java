/*
 * Holds a received chat message row. It covers an avatar, an image, content, time and voice texts,
 * plus two nested bindings for an order layout and a product layout. bind looks up each child in a
 * fixed order. For the two included layouts it finds the container by ID and passes it to that
 * layout's own bind, so the nested binding is built before the later views are checked. The outer
 * object is constructed only after every lookup and both nested binds succeed.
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
 * 聊天消息-对方
 */
public final class ItemChatMessageReceivedBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;


    @NonNull
    public final ImageView ivAvatar;


    @NonNull
    public final ImageView ivImage;


    /**
     * This is a nested binding, not a view. Reach the order layout's views through its fields and
     * its root view through its getRoot.
     */
    @NonNull
    public final ItemChatOrderBinding layoutOrder;


    @NonNull
    public final ItemChatProductBinding layoutProduct;


    @NonNull
    public final TextView tvContent;


    @NonNull
    public final TextView tvTime;


    @NonNull
    public final TextView tvVoice;

    private ItemChatMessageReceivedBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivImage,
            @NonNull ItemChatOrderBinding layoutOrder,
            @NonNull ItemChatProductBinding layoutProduct, @NonNull TextView tvContent,
            @NonNull TextView tvTime, @NonNull TextView tvVoice) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivImage = ivImage;
        this.layoutOrder = layoutOrder;
        this.layoutProduct = layoutProduct;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvVoice = tvVoice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_message_received, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMessageReceivedBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.layoutOrder;
            // The container is found as a plain View because its concrete type is left to
            // ItemChatOrderBinding.bind.
            View layoutOrder = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrder == null) {
                break missingId;
            }
            // The nested bind runs at once. Any exception it throws propagates from here before
            // tvContent and the views after it are looked up.
            ItemChatOrderBinding binding_layoutOrder = ItemChatOrderBinding.bind(layoutOrder);

            id = R.id.layoutProduct;
            View layoutProduct = ViewBindings.findChildViewById(rootView, id);
            if (layoutProduct == null) {
                break missingId;
            }
            // The product layout is bound the same way as the order layout, so a failure inside it
            // also stops the outer bind at this point.
            ItemChatProductBinding binding_layoutProduct = ItemChatProductBinding.bind(layoutProduct);

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvVoice;
            TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvVoice == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemChatMessageReceivedBinding((LinearLayout) rootView, ivAvatar, ivImage,
                    binding_layoutOrder, binding_layoutProduct, tvContent, tvTime, tvVoice);
        }
        // Only lookups in this method set id. A missing view inside a nested layout never reaches
        // this line, and the outer message names only children found directly here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
