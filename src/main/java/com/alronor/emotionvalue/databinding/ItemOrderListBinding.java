/*
 * Holds typed references to the fourteen required views of the item_order_list layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind, which is also public for trees inflated
 * elsewhere. bind resolves each id in the listed order. It returns an instance only when every
 * view exists, so every public field is non-null for as long as the instance lives; otherwise it
 * throws with the name of the first absent id.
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

public final class ItemOrderListBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout root must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductPic;

  @NonNull
  public final ImageView ivShopLogo;

  /**
   * Declared as LinearLayout; the lookup in bind casts to this type, so the layout element with
   * this id must be a LinearLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlBottomButtons;

  @NonNull
  public final TextView tvActionButton;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductTag;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSkuInfo;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountSymbol;

  /**
   * The constructor is private and does no checks of its own; it relies on bind having rejected
   * every null.
   */
  private ItemOrderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProductPic,
      @NonNull ImageView ivShopLogo, @NonNull LinearLayout rlBottomButtons,
      @NonNull TextView tvActionButton, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvLogistics, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvProductName, @NonNull TextView tvProductTag,
      @NonNull TextView tvQuantity, @NonNull TextView tvShopName, @NonNull TextView tvSkuInfo,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountSymbol) {
    this.rootView = rootView;
    this.ivProductPic = ivProductPic;
    this.ivShopLogo = ivShopLogo;
    this.rlBottomButtons = rlBottomButtons;
    this.tvActionButton = tvActionButton;
    this.tvCancelOrder = tvCancelOrder;
    this.tvLogistics = tvLogistics;
    this.tvOrderStatus = tvOrderStatus;
    this.tvProductName = tvProductName;
    this.tvProductTag = tvProductTag;
    this.tvQuantity = tvQuantity;
    this.tvShopName = tvShopName;
    this.tvSkuInfo = tvSkuInfo;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountSymbol = tvTotalAmountSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; callers display or attach this view, and the fields all
    // lie beneath it.
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in the inflater call, so the root is never added by inflate
    // itself; the explicit add below keeps control of the attach step here.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced directly.
      parent.addView(root);
    }
    // bind runs after the add, so if bind throws, the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Listing order matters: if, for example, both tvQuantity and tvSkuInfo are missing, the
    // message names tvQuantity, because its lookup runs first.
    missingId: {
      id = R.id.ivProductPic;
      ImageView ivProductPic = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPic == null) {
        break missingId;
      }

      id = R.id.ivShopLogo;
      ImageView ivShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.rlBottomButtons;
      // findChildViewById casts unchecked to the declared type; a mismatch raises
      // ClassCastException on this line, not a null result.
      LinearLayout rlBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomButtons == null) {
        break missingId;
      }

      id = R.id.tvActionButton;
      TextView tvActionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvActionButton == null) {
        break missingId;
      }

      id = R.id.tvCancelOrder;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tvLogistics;
      TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductTag;
      TextView tvProductTag = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTag == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvSkuInfo;
      TextView tvSkuInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountSymbol;
      TextView tvTotalAmountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountSymbol == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed.
      return new ItemOrderListBinding((LinearLayout) rootView, ivProductPic, ivShopLogo,
          rlBottomButtons, tvActionButton, tvCancelOrder, tvLogistics, tvOrderStatus,
          tvProductName, tvProductTag, tvQuantity, tvShopName, tvSkuInfo, tvTotalAmount,
          tvTotalAmountSymbol);
    }
    // The int id is turned into its resource name so the exception text names the view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
