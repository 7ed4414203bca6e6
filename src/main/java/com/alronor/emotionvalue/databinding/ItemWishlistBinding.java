/*
 * Binds a wishlist row laid out in a LinearLayout. The row holds a product image and name, a spec
 * text, a selection icon and a buy button, plus a sold-out label with a mask view. It also has a
 * failure header with a title and a clear action, a content container and a bottom view. Both
 * inflate overloads create the row and pass it through bind, which looks up twelve children in a
 * fixed order. The first absent id ends the search and is reported by name in a
 * NullPointerException, so callers never receive a binding with null fields.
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

public final class ItemWishlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFailureHeader;

  @NonNull
  public final TextView tvClearFailure;

  @NonNull
  public final TextView tvFailureTitle;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSoldout;

  @NonNull
  public final TextView tvSpec;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vSoldoutMask;

  @NonNull
  public final View viewBottom;

  private ItemWishlistBinding(@NonNull final LinearLayout rootView, @NonNull final TextView btnBuy,
      @NonNull final ImageView ivProduct, @NonNull final ImageView ivSelect,
      @NonNull final LinearLayout llContent, @NonNull final LinearLayout llFailureHeader,
      @NonNull final TextView tvClearFailure, @NonNull final TextView tvFailureTitle,
      @NonNull final TextView tvProductName, @NonNull final TextView tvSoldout,
      @NonNull final TextView tvSpec, @NonNull final View vSoldoutMask,
      @NonNull final View viewBottom) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.ivProduct = ivProduct;
    this.ivSelect = ivSelect;
    this.llContent = llContent;
    this.llFailureHeader = llFailureHeader;
    this.tvClearFailure = tvClearFailure;
    this.tvFailureTitle = tvFailureTitle;
    this.tvProductName = tvProductName;
    this.tvSoldout = tvSoldout;
    this.tvSpec = tvSpec;
    this.vSoldoutMask = vSoldoutMask;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishlistBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishlistBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The row is inflated detached, using parent only for layout parameters, and attached by
    // addView when requested. A true flag with a null parent fails at that call.
    final View root = inflater.inflate(R.layout.item_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishlistBinding bind(@NonNull final View rootView) {
    // id is reassigned before each of the twelve lookups; after a break it still holds the id
    // whose lookup returned null.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. For
      // example, if both tvSpec and viewBottom are missing, tvSpec is reported.
      id = R.id.btnBuy;
      final TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      final ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      final ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llContent;
      final LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llFailureHeader;
      final LinearLayout llFailureHeader = ViewBindings.findChildViewById(rootView, id);
      if (llFailureHeader == null) {
        break missingId;
      }

      id = R.id.tvClearFailure;
      final TextView tvClearFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvClearFailure == null) {
        break missingId;
      }

      id = R.id.tvFailureTitle;
      final TextView tvFailureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureTitle == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      final TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSoldout;
      final TextView tvSoldout = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldout == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      final TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // vSoldoutMask and viewBottom are fetched as plain View, so the layout may use any View
      // subclass for them.
      id = R.id.vSoldoutMask;
      final View vSoldoutMask = ViewBindings.findChildViewById(rootView, id);
      if (vSoldoutMask == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      final View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // This is reached only after all twelve views are found. The root cast fails if the layout
      // root is not a LinearLayout.
      return new ItemWishlistBinding((LinearLayout) rootView, btnBuy, ivProduct, ivSelect,
          llContent, llFailureHeader, tvClearFailure, tvFailureTitle, tvProductName, tvSoldout,
          tvSpec, vSoldoutMask, viewBottom);
    }
    // Converts the failing id into its resource name so the message identifies the view. For
    // example, a missing tvSoldout yields a name ending in tvSoldout.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
