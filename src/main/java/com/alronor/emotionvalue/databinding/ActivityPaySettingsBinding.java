/*
 * Builds or wraps the pay-settings screen and keeps typed handles to three row containers and
 * three text views. bind resolves the six children by id in declaration order, stopping at the
 * first absent one and throwing with its resource name. On success it wraps them, with the root,
 * in a holder whose fields never change after construction.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * Implements ViewBinding, so callers can treat it generically through getRoot.
 */
public final class ActivityPaySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBankCardManager;

  @NonNull
  public final LinearLayout llPayLaterEnjoyNow;

  @NonNull
  public final LinearLayout llSettingsPwd;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvBuyoutSendStatus;

  @NonNull
  public final TextView tvSettingsPwd;

  private ActivityPaySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBankCardManager, @NonNull LinearLayout llPayLaterEnjoyNow,
      @NonNull LinearLayout llSettingsPwd, @NonNull TextView tvBankCard,
      @NonNull TextView tvBuyoutSendStatus, @NonNull TextView tvSettingsPwd) {
    this.rootView = rootView;
    this.llBankCardManager = llBankCardManager;
    this.llPayLaterEnjoyNow = llPayLaterEnjoyNow;
    this.llSettingsPwd = llSettingsPwd;
    this.tvBankCard = tvBankCard;
    this.tvBuyoutSendStatus = tvBuyoutSendStatus;
    this.tvSettingsPwd = tvSettingsPwd;
  }

  /**
   * Narrows the View return of ViewBinding to LinearLayout, which matches the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the only combination in which a null parent is
    // allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params; attachment happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_pay_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so a root lacking both tvBankCard and
      // tvSettingsPwd reports tvBankCard.
      id = R.id.llBankCardManager;
      LinearLayout llBankCardManager = ViewBindings.findChildViewById(rootView, id);
      if (llBankCardManager == null) {
        break missingId;
      }

      id = R.id.llPayLaterEnjoyNow;
      LinearLayout llPayLaterEnjoyNow = ViewBindings.findChildViewById(rootView, id);
      if (llPayLaterEnjoyNow == null) {
        break missingId;
      }

      id = R.id.llSettingsPwd;
      LinearLayout llSettingsPwd = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsPwd == null) {
        break missingId;
      }

      id = R.id.tvBankCard;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tvBuyoutSendStatus;
      TextView tvBuyoutSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyoutSendStatus == null) {
        break missingId;
      }

      id = R.id.tvSettingsPwd;
      TextView tvSettingsPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsPwd == null) {
        break missingId;
      }

      return new ActivityPaySettingsBinding((LinearLayout) rootView, llBankCardManager,
          llPayLaterEnjoyNow, llSettingsPwd, tvBankCard, tvBuyoutSendStatus, tvSettingsPwd);
    }
    // The result is never partial: either all six handles are returned, or this exception is
    // thrown and none are.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
