/*
 * Holds references to the views of the dialog_agree_privacy_agreement layout: two LinearLayout
 * containers and six TextViews under a LinearLayout root. The inflate overloads inflate the layout
 * and send the root to bind. bind looks up all eight children in a fixed order and calls the
 * private constructor only when every one is found. If one is missing, bind throws a
 * NullPointerException naming its id, so callers never hold a binding with a null field.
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

public final class DialogAgreePrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id lookup like the other children, unlike rootView, which is the very view passed to
   * bind.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llUserProtocol;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisAgree;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempTwo;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * Private; reached only from bind after all eight lookups succeeded, and it stores the
   * references without further checks.
   */
  private DialogAgreePrivacyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llUserProtocol,
      @NonNull TextView tvAgree, @NonNull TextView tvDisAgree, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvTemp, @NonNull TextView tvTempTwo, @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.llUserProtocol = llUserProtocol;
    this.tvAgree = tvAgree;
    this.tvDisAgree = tvDisAgree;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTemp = tvTemp;
    this.tvTempTwo = tvTempTwo;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreePrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreePrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then attaches through addView only on request, which
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_agree_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreePrivacyAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id tracks the lookup in progress, so a break from any check leaves it naming the view that
    // was not found; later lookups are skipped.
    missingId: {
      // Example: if ll_user_protocol is absent, ll_root is found, the next lookup returns null
      // with id set to R.id.ll_user_protocol, and the six TextView lookups after it never run.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_user_protocol;
      LinearLayout llUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llUserProtocol == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_dis_agree;
      TextView tvDisAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisAgree == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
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

      // The root cast happens only here, after every child was found, so a root that is not a
      // LinearLayout fails with a ClassCastException at this point.
      return new DialogAgreePrivacyAgreementBinding((LinearLayout) rootView, llRoot, llUserProtocol,
          tvAgree, tvDisAgree, tvPrivacyPolicy, tvTemp, tvTempTwo, tvUserProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name of the failing id, in the form
    // package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
