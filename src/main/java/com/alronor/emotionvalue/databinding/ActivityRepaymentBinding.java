/*
 * Binds the activity_repayment layout, a LinearLayout root with TextViews, LinearLayouts,
 * RelativeLayouts, an ImageView, a RecyclerView and a NestedScrollView, to eleven public final
 * fields plus the private root. Callers inflate through either inflate overload or pass an
 * existing view to bind, and every path ends in bind. bind checks the eleven ids one by one in a
 * fixed order and calls the private constructor only when all are present. A returned instance
 * therefore never has a null field; otherwise bind throws and names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityRepaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirmRepay;

  @NonNull
  public final LinearLayout btnMerchantService;

  @NonNull
  public final RelativeLayout customTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTopBg;

  @NonNull
  public final RecyclerView rvRepaymentRecords;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvEventDate;

  /**
   * A separate TextView from tvEventDate with its own id, and bind requires both to exist.
   */
  @NonNull
  public final TextView tvEventDate0;

  @NonNull
  public final TextView tvRepayAmount;

  /**
   * Private, so instances come only from bind, and every argument has already been checked
   * non-null when it runs.
   */
  private ActivityRepaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirmRepay, @NonNull LinearLayout btnMerchantService,
      @NonNull RelativeLayout customTitleBar, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTopBg, @NonNull RecyclerView rvRepaymentRecords,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvDueDate,
      @NonNull TextView tvEventDate, @NonNull TextView tvEventDate0,
      @NonNull TextView tvRepayAmount) {
    this.rootView = rootView;
    this.btnConfirmRepay = btnConfirmRepay;
    this.btnMerchantService = btnMerchantService;
    this.customTitleBar = customTitleBar;
    this.ivBack = ivBack;
    this.rlTopBg = rlTopBg;
    this.rvRepaymentRecords = rvRepaymentRecords;
    this.scrollView = scrollView;
    this.tvDueDate = tvDueDate;
    this.tvEventDate = tvEventDate;
    this.tvEventDate0 = tvEventDate0;
    this.tvRepayAmount = tvRepayAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching is left to the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_repayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code with id still
    // holding that view's id. For example, if tvDueDate is absent, the first seven lookups succeed
    // and the message names tvDueDate's resource.
    missingId: {
      id = R.id.btnConfirmRepay;
      TextView btnConfirmRepay = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmRepay == null) {
        break missingId;
      }

      id = R.id.btnMerchantService;
      LinearLayout btnMerchantService = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchantService == null) {
        break missingId;
      }

      id = R.id.customTitleBar;
      RelativeLayout customTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (customTitleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlTopBg;
      RelativeLayout rlTopBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBg == null) {
        break missingId;
      }

      id = R.id.rvRepaymentRecords;
      RecyclerView rvRepaymentRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRepaymentRecords == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvEventDate0;
      TextView tvEventDate0 = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate0 == null) {
        break missingId;
      }

      id = R.id.tvRepayAmount;
      TextView tvRepayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepayAmount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all child lookups have passed, so a root of
      // another type throws ClassCastException here rather than the missing-view exception.
      return new ActivityRepaymentBinding((LinearLayout) rootView, btnConfirmRepay,
          btnMerchantService, customTitleBar, ivBack, rlTopBg, rvRepaymentRecords, scrollView,
          tvDueDate, tvEventDate, tvEventDate0, tvRepayAmount);
    }
    // Reached only through a break, and getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
