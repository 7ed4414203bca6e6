/*
 * Holds typed references to the product spec dialog's views, so callers reach its chip groups,
 * texts, images and sections without repeated id lookups. Either inflate overload builds the tree
 * from R.layout.dialog_product_spec and passes it to bind. bind looks up 25 child views in a fixed
 * order and calls the private constructor only when all of them are found, so an instance never
 * holds a missing view. The first absent id instead aborts with a NullPointerException that names
 * it. The root is kept apart from the children and is returned by getRoot.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.alronor.emotionvalue.R;

public final class DialogProductSpecBinding implements ViewBinding {
  /**
   * The view passed to bind. It is the layout's root rather than a child, so it is never looked up
   * by id, and it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These public fields are final, and bind constructs an instance only after every lookup has
   * succeeded, so none of them is ever null while the binding exists.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ChipGroup chipGroupColor;

  @NonNull
  public final ChipGroup chipGroupDays;

  @NonNull
  public final ChipGroup chipGroupPayment;

  @NonNull
  public final ChipGroup chipGroupShop;

  @NonNull
  public final ChipGroup chipGroupSpec;

  @NonNull
  public final ImageView ivAddressIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivStoreIcon2;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutDaysSection;

  @NonNull
  public final LinearLayout layoutOnlineBtn;

  @NonNull
  public final RelativeLayout layoutOnlineMode;

  @NonNull
  public final LinearLayout layoutPickupMode;

  @NonNull
  public final LinearLayout layoutStoreBtn;

  @NonNull
  public final LinearLayout layoutStoreInfo;

  @NonNull
  public final LinearLayout llShopSection;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvStoreInfo;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Only bind calls this constructor, after every lookup has returned a view; the arguments come
   * in the same order as the fields are declared.
   */
  private DialogProductSpecBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ChipGroup chipGroupColor, @NonNull ChipGroup chipGroupDays,
      @NonNull ChipGroup chipGroupPayment, @NonNull ChipGroup chipGroupShop,
      @NonNull ChipGroup chipGroupSpec, @NonNull ImageView ivAddressIcon,
      @NonNull ImageView ivClose, @NonNull ImageView ivProductImage,
      @NonNull ImageView ivStoreIcon2, @NonNull ImageView ivTopIcon,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutDaysSection,
      @NonNull LinearLayout layoutOnlineBtn, @NonNull RelativeLayout layoutOnlineMode,
      @NonNull LinearLayout layoutPickupMode, @NonNull LinearLayout layoutStoreBtn,
      @NonNull LinearLayout layoutStoreInfo, @NonNull LinearLayout llShopSection,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAddress, @NonNull TextView tvPrice,
      @NonNull TextView tvQuantity, @NonNull TextView tvStoreInfo, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.chipGroupColor = chipGroupColor;
    this.chipGroupDays = chipGroupDays;
    this.chipGroupPayment = chipGroupPayment;
    this.chipGroupShop = chipGroupShop;
    this.chipGroupSpec = chipGroupSpec;
    this.ivAddressIcon = ivAddressIcon;
    this.ivClose = ivClose;
    this.ivProductImage = ivProductImage;
    this.ivStoreIcon2 = ivStoreIcon2;
    this.ivTopIcon = ivTopIcon;
    this.layoutAddress = layoutAddress;
    this.layoutDaysSection = layoutDaysSection;
    this.layoutOnlineBtn = layoutOnlineBtn;
    this.layoutOnlineMode = layoutOnlineMode;
    this.layoutPickupMode = layoutPickupMode;
    this.layoutStoreBtn = layoutStoreBtn;
    this.layoutStoreInfo = layoutStoreInfo;
    this.llShopSection = llShopSection;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvStoreInfo = tvStoreInfo;
    this.tvTopTip = tvTopTip;
  }

  /**
   * Returns the same root instance that bind was given, which after inflate is the newly inflated
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container, and the caller must attach getRoot itself.
   */
  @NonNull
  public static DialogProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to inflate only so the root's layout params can be generated for it; attaching is
   * done separately with addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind must cast and search.
    View root = inflater.inflate(R.layout.dialog_product_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any expected id is absent, so this inflate call can fail the same way.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null, so views after a missing one are
   * never searched and only one missing id is reported per call.
   */
  @NonNull
  public static DialogProductSpecBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Only the return statement inside this labeled block can skip the error path that follows it;
    // every break falls through to the throw.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.chipGroupColor;
      ChipGroup chipGroupColor = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupColor == null) {
        break missingId;
      }

      id = R.id.chipGroupDays;
      ChipGroup chipGroupDays = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupDays == null) {
        break missingId;
      }

      id = R.id.chipGroupPayment;
      ChipGroup chipGroupPayment = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupPayment == null) {
        break missingId;
      }

      id = R.id.chipGroupShop;
      ChipGroup chipGroupShop = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupShop == null) {
        break missingId;
      }

      id = R.id.chipGroupSpec;
      ChipGroup chipGroupSpec = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSpec == null) {
        break missingId;
      }

      id = R.id.ivAddressIcon;
      ImageView ivAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ivStoreIcon2;
      ImageView ivStoreIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreIcon2 == null) {
        break missingId;
      }

      id = R.id.ivTopIcon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutDaysSection;
      LinearLayout layoutDaysSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaysSection == null) {
        break missingId;
      }

      id = R.id.layoutOnlineBtn;
      LinearLayout layoutOnlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlineBtn == null) {
        break missingId;
      }

      id = R.id.layoutOnlineMode;
      // findChildViewById is generic, so if the view at this id is not a RelativeLayout, this
      // assignment fails with ClassCastException rather than with the missing-view error.
      RelativeLayout layoutOnlineMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlineMode == null) {
        break missingId;
      }

      id = R.id.layoutPickupMode;
      LinearLayout layoutPickupMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickupMode == null) {
        break missingId;
      }

      id = R.id.layoutStoreBtn;
      LinearLayout layoutStoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreBtn == null) {
        break missingId;
      }

      id = R.id.layoutStoreInfo;
      LinearLayout layoutStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreInfo == null) {
        break missingId;
      }

      id = R.id.llShopSection;
      LinearLayout llShopSection = ViewBindings.findChildViewById(rootView, id);
      if (llShopSection == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvStoreInfo;
      TextView tvStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInfo == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // Reached only when all 25 lookups have succeeded. The cast assumes the layout's top element
      // is a LinearLayout; any other root type throws ClassCastException here.
      return new DialogProductSpecBinding((LinearLayout) rootView, btnConfirm, chipGroupColor,
          chipGroupDays, chipGroupPayment, chipGroupShop, chipGroupSpec, ivAddressIcon, ivClose,
          ivProductImage, ivStoreIcon2, ivTopIcon, layoutAddress, layoutDaysSection, layoutOnlineBtn,
          layoutOnlineMode, layoutPickupMode, layoutStoreBtn, layoutStoreInfo, llShopSection,
          scrollView, tvAddress, tvPrice, tvQuantity, tvStoreInfo, tvTopTip);
    }
    // id still holds the lookup that failed. getResourceName gives package:type/name, e.g.
    // com.alronor.emotionvalue:id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and through both inflate overloads, so no binding
    // object is ever created for a layout that lacks any of the 25 views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
