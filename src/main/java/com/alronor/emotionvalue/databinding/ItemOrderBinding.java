/*
 * Holds typed references to the nine required views of the item_order layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and hand it to bind; callers with an
 * existing tree call bind directly. bind checks each id in order and either returns an instance
 * with all fields non-null or throws naming the first missing id.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * bind casts the View it receives to ConstraintLayout, so any other root type throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout itemOrderRlPresent;

  @NonNull
  public final TextView itemOrderTvPresent;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvTempOrderConfirmAmount;

  @NonNull
  public final TextView tvTempOrderConfirmCode;

  /**
   * Declared as a plain View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View viewTemp;

  /**
   * The constructor is private, so only bind creates instances, after every lookup has succeeded.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout itemOrderRlPresent, @NonNull TextView itemOrderTvPresent,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderCode, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderType, @NonNull TextView tvTempOrderConfirmAmount,
      @NonNull TextView tvTempOrderConfirmCode, @NonNull View viewTemp) {
    this.rootView = rootView;
    this.itemOrderRlPresent = itemOrderRlPresent;
    this.itemOrderTvPresent = itemOrderTvPresent;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderType = tvOrderType;
    this.tvTempOrderConfirmAmount = tvTempOrderConfirmAmount;
    this.tvTempOrderConfirmCode = tvTempOrderConfirmCode;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params of the parent's type;
    // attachToParent is false here, and the add below runs only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Resource ids are in snake_case while field names are camelCase; item_order_rl_present
      // becomes itemOrderRlPresent. Renaming an id in the layout therefore renames the field.
      id = R.id.item_order_rl_present;
      RelativeLayout itemOrderRlPresent = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderRlPresent == null) {
        break missingId;
      }

      id = R.id.item_order_tv_present;
      TextView itemOrderTvPresent = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTvPresent == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_temp_order_confirm_amount;
      TextView tvTempOrderConfirmAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTempOrderConfirmAmount == null) {
        break missingId;
      }

      id = R.id.tv_temp_order_confirm_code;
      TextView tvTempOrderConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTempOrderConfirmCode == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // Reached only after all nine lookups return views.
      return new ItemOrderBinding((ConstraintLayout) rootView, itemOrderRlPresent, itemOrderTvPresent,
          tvOrderAmount, tvOrderCode, tvOrderDate, tvOrderType, tvTempOrderConfirmAmount,
          tvTempOrderConfirmCode, viewTemp);
    }
    // The message carries the full resource name, such as one ending in "id/view_temp", not the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
