/*
 * Holds typed references to the order card's image and six text views under a LinearLayout root.
 * bind resolves the seven children in field order and throws, naming the first missing id, so a
 * returned instance has every field set. inflate builds the tree and passes it to bind. bind is
 * also called directly on an existing tree, such as the layoutOrder container that
 * ItemChatMessageSentBinding.bind hands over.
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

public final class ItemChatOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderImage;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderSku;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTag;

  /**
   * Private, so instances come only from bind, which has already rejected a null for each
   * argument.
   */
  private ItemChatOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderImage,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderName, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderSku, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTag) {
    this.rootView = rootView;
    this.ivOrderImage = ivOrderImage;
    this.tvOrderId = tvOrderId;
    this.tvOrderName = tvOrderName;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderSku = tvOrderSku;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTag = tvOrderTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached card: there is no parent, so nothing is attached and the root layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the card's own root; attaching happens
    // on the next line only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_chat_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break leaves id holding the id that was being searched for, so the exception below names
    // exactly that view.
    missingId: {
      id = R.id.ivOrderImage;
      ImageView ivOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderImage == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderSku;
      TextView tvOrderSku = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSku == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderTag;
      TextView tvOrderTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTag == null) {
        break missingId;
      }

      // The cast assumes the card's top element is a LinearLayout; any other root type throws
      // ClassCastException here after all the lookups have passed.
      return new ItemChatOrderBinding((LinearLayout) rootView, ivOrderImage, tvOrderId, tvOrderName,
          tvOrderPrice, tvOrderSku, tvOrderStatus, tvOrderTag);
    }
    // Converts the numeric id into its package:id/name form, e.g.
    // com.alronor.emotionvalue:id/tvOrderSku, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
