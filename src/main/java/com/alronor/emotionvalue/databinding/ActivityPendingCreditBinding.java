/*
 * Builds or wraps the pending-credit screen and keeps typed handles to its customer-service and
 * pay buttons, shop logo and name, order list, and the repayment-date and total-amount texts.
 * inflate hands the new tree to bind, which checks nine required children in a fixed order. bind
 * returns a holder only when every child is found; the first missing one ends the search, and its
 * name goes into a NullPointerException. The RecyclerView is only referenced here; no adapter or
 * layout manager is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityPendingCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnCustomerService;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final TextView tvLatestRepayDate;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSwitchShop;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountTitle;

  /**
   * Takes the nine found views plus the root; the fields are final, so one holder always refers to
   * one view tree.
   */
  private ActivityPendingCreditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCustomerService, @NonNull TextView btnPay,
      @NonNull ImageView ivShopLogo, @NonNull RecyclerView rvOrderList,
      @NonNull TextView tvLatestRepayDate, @NonNull TextView tvShopName,
      @NonNull TextView tvSwitchShop, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountTitle) {
    this.rootView = rootView;
    this.btnCustomerService = btnCustomerService;
    this.btnPay = btnPay;
    this.ivShopLogo = ivShopLogo;
    this.rvOrderList = rvOrderList;
    this.tvLatestRepayDate = tvLatestRepayDate;
    this.tvShopName = tvShopName;
    this.tvSwitchShop = tvSwitchShop;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountTitle = tvTotalAmountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pending_credit, parent, false);
    // A true attachToParent with a null parent fails at addView, so parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingCreditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // break jumps past the return to the error code below, so that code runs only when some lookup
    // came back null.
    missingId: {
      id = R.id.btnCustomerService;
      LinearLayout btnCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ivShopLogo;
      ImageView ivShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.rvOrderList;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.tvLatestRepayDate;
      TextView tvLatestRepayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestRepayDate == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvSwitchShop;
      TextView tvSwitchShop = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchShop == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountTitle;
      TextView tvTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountTitle == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so it must be a LinearLayout.
      return new ActivityPendingCreditBinding((LinearLayout) rootView, btnCustomerService, btnPay,
          ivShopLogo, rvOrderList, tvLatestRepayDate, tvShopName, tvSwitchShop, tvTotalAmount,
          tvTotalAmountTitle);
    }
    // For a root missing only tvSwitchShop, the first six lookups succeed, id holds
    // R.id.tvSwitchShop at the break, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
