/*
 * Holds typed references to the product card's image and four text views under a LinearLayout
 * root. bind finds the five children in field order and throws on the first id it cannot find,
 * naming it. Besides the inflate methods, ItemChatMessageSentBinding.bind calls bind here on its
 * layoutProduct container, so the same checks apply to a card nested in a chat row.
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

public final class ItemChatProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductStatus;

  @NonNull
  public final TextView tvProductText;

  /**
   * Private: only bind creates instances, after confirming each child exists.
   */
  private ItemChatProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProductImage,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductStatus, @NonNull TextView tvProductText) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductStatus = tvProductStatus;
    this.tvProductText = tvProductText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card is returned detached, for a caller to add wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false here, so inflate returns the card root itself and not the parent;
    // bind depends on receiving that root.
    View root = inflater.inflate(R.layout.item_chat_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On each failed lookup the block is left with id still set to the id that failed, which the
    // code after the block turns into the exception message.
    missingId: {
      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductStatus;
      TextView tvProductStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProductStatus == null) {
        break missingId;
      }

      id = R.id.tvProductText;
      TextView tvProductText = ViewBindings.findChildViewById(rootView, id);
      if (tvProductText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must also be a LinearLayout or the
      // cast throws.
      return new ItemChatProductBinding((LinearLayout) rootView, ivProductImage, tvProductName,
          tvProductPrice, tvProductStatus, tvProductText);
    }
    // getResourceName yields the package:id/name form, e.g.
    // com.alronor.emotionvalue:id/tvProductText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
