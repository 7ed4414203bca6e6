/*
 * Gives direct, typed access to the views of the sent chat message row, so callers never have to
 * search for them. Both inflate methods and a direct call to bind end in bind. bind looks up each
 * child by id in field order and throws with the resource name of the first one it cannot find.
 * The order and product areas are wrapped by their own bindings on their container views, so a
 * child missing inside either of them also makes this bind fail.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ItemChatMessageSentBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the view it receives to LinearLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * A nested binding rather than a plain view: its fields reach the order card's children, which
   * ItemChatOrderBinding.bind has already found.
   */
  @NonNull
  public final ItemChatOrderBinding layoutOrder;

  @NonNull
  public final ItemChatProductBinding layoutProduct;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoice;

  private ItemChatMessageSentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ItemChatOrderBinding layoutOrder, @NonNull ItemChatProductBinding layoutProduct,
      @NonNull ProgressBar pbSending, @NonNull TextView tvAvatar, @NonNull TextView tvContent,
      @NonNull TextView tvRetry, @NonNull TextView tvTime, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutOrder = layoutOrder;
    this.layoutProduct = layoutProduct;
    this.pbSending = pbSending;
    this.tvAvatar = tvAvatar;
    this.tvContent = tvContent;
    this.tvRetry = tvRetry;
    this.tvTime = tvTime;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row comes back detached and its root layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, because inflating with
    // attach true would return the parent, while bind needs the row's own root.
    View root = inflater.inflate(R.layout.item_chat_message_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageSentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break the code below the block knows which view was
    // absent; the lookups stop at the first missing one.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutOrder;
      View layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }
      // Binding the container here means a child missing inside the order layout throws from
      // ItemChatOrderBinding.bind before the product lookups run.
      ItemChatOrderBinding binding_layoutOrder = ItemChatOrderBinding.bind(layoutOrder);

      id = R.id.layoutProduct;
      View layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }
      ItemChatProductBinding binding_layoutProduct = ItemChatProductBinding.bind(layoutProduct);

      id = R.id.pbSending;
      ProgressBar pbSending = ViewBindings.findChildViewById(rootView, id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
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

      return new ItemChatMessageSentBinding((LinearLayout) rootView, ivImage, binding_layoutOrder,
          binding_layoutProduct, pbSending, tvAvatar, tvContent, tvRetry, tvTime, tvVoice);
    }
    // Reached only by a break; getResourceName gives the id in package:type/name form, e.g.
    // com.alronor.emotionvalue:id/tvRetry when the retry view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
