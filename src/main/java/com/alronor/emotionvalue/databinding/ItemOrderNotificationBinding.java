/*
 * Holds typed references to the nine required views of the item_order_notification layout, whose
 * root is a LinearLayout. The inflate overloads build the tree and pass it to bind, which resolves
 * each id in order. bind returns an instance only when all nine views exist; otherwise it throws
 * with the name of the first missing id.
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

public final class ItemOrderNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivShopIcon;

  /**
   * Declared as a plain View, so image-specific calls need a cast.
   */
  @NonNull
  public final View ivUnreadDot;

  @NonNull
  public final TextView tvGoodsTag;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSpecValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and only stores references; bind's checks guarantee that none of
   * them is null.
   */
  private ItemOrderNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDetail,
      @NonNull ImageView ivProductImage, @NonNull ImageView ivShopIcon, @NonNull View ivUnreadDot,
      @NonNull TextView tvGoodsTag, @NonNull TextView tvProductName, @NonNull TextView tvSpecValue,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.ivProductImage = ivProductImage;
    this.ivShopIcon = ivShopIcon;
    this.ivUnreadDot = ivUnreadDot;
    this.tvGoodsTag = tvGoodsTag;
    this.tvProductName = tvProductName;
    this.tvSpecValue = tvSpecValue;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params of its type; the explicit add below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The same R.id constants, such as btnDetail and tvTime, also appear in
      // ItemNoticeNotificationBinding; because the search is limited to this root's descendants,
      // each binding finds the views of its own layout.
      id = R.id.btnDetail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ivShopIcon;
      ImageView ivShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.ivUnreadDot;
      View ivUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadDot == null) {
        break missingId;
      }

      id = R.id.tvGoodsTag;
      TextView tvGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTag == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSpecValue;
      TextView tvSpecValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecValue == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemOrderNotificationBinding((LinearLayout) rootView, btnDetail, ivProductImage,
          ivShopIcon, ivUnreadDot, tvGoodsTag, tvProductName, tvSpecValue, tvTime, tvTitle);
    }
    // getResourceName gives the full resource name of the missing id, for example one ending in
    // "id/tvTitle", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
