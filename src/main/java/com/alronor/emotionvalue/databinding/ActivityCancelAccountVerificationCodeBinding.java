/*
 * Binds the account-cancellation verification layout: a Button, two EditTexts, two TextViews and
 * two plain Views under a LinearLayout root. inflate builds the layout and hands its root to bind.
 * bind resolves the seven IDs in order and either constructs the holder or throws, naming the
 * first missing one. The two View fields have no widget type, so without a cast callers get only
 * View methods on them, such as click listeners or visibility.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityCancelAccountVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelAccount;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etEmailAccount;

  @NonNull
  public final TextView tvGetAuthCode;

  @NonNull
  public final TextView tvText;

  /**
   * Typed as View, so bind accepts any widget class that carries this ID.
   */
  @NonNull
  public final View viewForgotAuthCode;

  @NonNull
  public final View viewForgotNumber;

  private ActivityCancelAccountVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelAccount, @NonNull EditText etAuthCode,
      @NonNull EditText etEmailAccount, @NonNull TextView tvGetAuthCode,
      @NonNull TextView tvText, @NonNull View viewForgotAuthCode, @NonNull View viewForgotNumber) {
    this.rootView = rootView;
    this.btnCancelAccount = btnCancelAccount;
    this.etAuthCode = etAuthCode;
    this.etEmailAccount = etEmailAccount;
    this.tvGetAuthCode = tvGetAuthCode;
    this.tvText = tvText;
    this.viewForgotAuthCode = viewForgotAuthCode;
    this.viewForgotNumber = viewForgotNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned View is the layout's root. Only the explicit
    // addView below places it in parent.
    View root = inflater.inflate(R.layout.activity_cancel_account_verification_code, parent, false);
    // A true value with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountVerificationCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The lookup order decides which ID is reported when several are missing. With both
    // et_auth_code and tv_text absent, the break happens at et_auth_code, id holds
    // R.id.et_auth_code, and tv_text is never searched.
    missingId: {
      id = R.id.btn_cancel_account;
      Button btnCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAccount == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_email_account;
      EditText etEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAccount == null) {
        break missingId;
      }

      id = R.id.tv_get_auth_code;
      TextView tvGetAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_forgot_auth_code;
      // Declared as View, so the lookup result needs no cast to a particular widget class.
      View viewForgotAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotAuthCode == null) {
        break missingId;
      }

      id = R.id.view_forgot_number;
      View viewForgotNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityCancelAccountVerificationCodeBinding((LinearLayout) rootView,
          btnCancelAccount, etAuthCode, etEmailAccount, tvGetAuthCode, tvText, viewForgotAuthCode,
          viewForgotNumber);
    }
    // id still holds the ID whose lookup broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
