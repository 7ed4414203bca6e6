/*
 * Binds the views of one quota-shop list row. inflate turns the item_quota_shop layout into a view
 * tree and passes its root to bind, which looks up each required child by id and hands them all to
 * the private constructor. Callers either inflate a fresh row or call bind on an already-inflated
 * root, then read the public final view fields. The binding holds only these references and keeps
 * no other state. The root must be a LinearLayout and all seven children must be present, or bind
 * throws.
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

// ViewBinding for item_quota_shop.xml
public final class ItemQuotaShopBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoBuy;

  @NonNull
  public final ImageView ivMerchantLogo;

  @NonNull
  public final LinearLayout llPendingCredit;

  @NonNull
  public final TextView tvBillRecord;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvRemainingCredit;

  @NonNull
  public final TextView tvTotalRepayment;

  private ItemQuotaShopBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGoBuy,
      @NonNull ImageView ivMerchantLogo, @NonNull LinearLayout llPendingCredit,
      @NonNull TextView tvBillRecord, @NonNull TextView tvMerchantName,
      @NonNull TextView tvRemainingCredit, @NonNull TextView tvTotalRepayment) {
    this.rootView = rootView;
    this.btnGoBuy = btnGoBuy;
    this.ivMerchantLogo = ivMerchantLogo;
    this.llPendingCredit = llPendingCredit;
    this.tvBillRecord = tvBillRecord;
    this.tvMerchantName = tvMerchantName;
    this.tvRemainingCredit = tvRemainingCredit;
    this.tvTotalRepayment = tvTotalRepayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuotaShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuotaShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view, so the returned root is the row itself and not the parent.
    View root = inflater.inflate(R.layout.item_quota_shop, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, which means parent must be non-null
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotaShopBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a failed lookup reports the missing view's name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view, so only that view's id
      // reaches the error even if several are missing.
      id = R.id.btnGoBuy;
      TextView btnGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBuy == null) {
        break missingId;
      }

      id = R.id.ivMerchantLogo;
      ImageView ivMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantLogo == null) {
        break missingId;
      }

      id = R.id.llPendingCredit;
      LinearLayout llPendingCredit = ViewBindings.findChildViewById(rootView, id);
      if (llPendingCredit == null) {
        break missingId;
      }

      id = R.id.tvBillRecord;
      TextView tvBillRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvBillRecord == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tvRemainingCredit;
      TextView tvRemainingCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingCredit == null) {
        break missingId;
      }

      id = R.id.tvTotalRepayment;
      TextView tvTotalRepayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRepayment == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemQuotaShopBinding((LinearLayout) rootView, btnGoBuy, ivMerchantLogo,
          llPendingCredit, tvBillRecord, tvMerchantName, tvRemainingCredit, tvTotalRepayment);
    }
    // Turns the failing numeric id into its full resource name, of the form package:id/entry, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
