/*
 * Binds the dialog_agreement_info layout: six TextViews found inside a LinearLayout root. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each TextView in a
 * fixed order and constructs the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class DialogAgreementInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six fields are final and non-null because the constructor runs only after bind has found
   * each of them.
   */
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTemp233;

  @NonNull
  public final TextView tvTempTwo;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * Private, so the only way to get an instance is through bind and its checks.
   */
  private DialogAgreementInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancle,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSure, @NonNull TextView tvTemp233,
      @NonNull TextView tvTempTwo, @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSure = tvSure;
    this.tvTemp233 = tvTemp233;
    this.tvTempTwo = tvTempTwo;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, so nothing is attached and the root's layout_
    // attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation; addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_agreement_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each check assigns id first, so a break always leaves id on the view that was missing, and
    // no later lookup runs.
    missingId: {
      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Example: if tv_temp233 is absent, tv_cancle, tv_privacy_policy and tv_sure are found, this
      // lookup returns null, and the exception names tv_temp233 even if tv_temp_two or
      // tv_user_protocol are also missing.
      id = R.id.tv_temp233;
      TextView tvTemp233 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp233 == null) {
        break missingId;
      }

      id = R.id.tv_temp_two;
      TextView tvTempTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTwo == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // Casting the root to LinearLayout here means a root of another type fails with a
      // ClassCastException instead of the missing-view error.
      return new DialogAgreementInfoBinding((LinearLayout) rootView, tvCancle, tvPrivacyPolicy,
          tvSure, tvTemp233, tvTempTwo, tvUserProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
