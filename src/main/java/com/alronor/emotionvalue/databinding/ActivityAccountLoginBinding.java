/*
 * Binds the account login layout to typed references for the phone field, the get-code and resend
 * texts, the verification code input view, the containers for phone input, code entry and
 * registration, and a nested binding for the included bottom layout. inflate builds the tree from
 * R.layout.activity_account_login and passes it to bind, which finds each child by id in a fixed
 * order and throws with the resource name of the first one missing. The bottom container is found
 * as a plain View and then bound through LayoutLoginBottomBinding.bind, so its own required
 * children are checked too.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.view.sms_code_input.VerificationCodeInputView;

@SuppressWarnings("all")
public final class ActivityAccountLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Holds a binding rather than a view because the bottom container is an included layout whose
   * children are reached through it.
   */
  @NonNull
  public final LayoutLoginBottomBinding llBottomContainer;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llPhoneInput;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final TextView tvCodeHint;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final VerificationCodeInputView vcivCode;

  /**
   * Private so that instances come only from bind, once every view and the nested binding exist.
   */
  private ActivityAccountLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetCode,
      @NonNull EditText etPhone, @NonNull ImageView ivLogo,
      @NonNull LayoutLoginBottomBinding llBottomContainer, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llPhoneInput, @NonNull LinearLayout llRegister,
      @NonNull LinearLayout llVerificationCode, @NonNull TextView tvCodeHint,
      @NonNull TextView tvResendCode, @NonNull TextView tvWelcome,
      @NonNull VerificationCodeInputView vcivCode) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.etPhone = etPhone;
    this.ivLogo = ivLogo;
    this.llBottomContainer = llBottomContainer;
    this.llLayout = llLayout;
    this.llPhoneInput = llPhoneInput;
    this.llRegister = llRegister;
    this.llVerificationCode = llVerificationCode;
    this.tvCodeHint = tvCodeHint;
    this.tvResendCode = tvResendCode;
    this.tvWelcome = tvWelcome;
    this.vcivCode = vcivCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching is done by hand below, so
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each miss breaks out to the shared throw below; id holds the last id tried, so after a break
    // it names the missing view, and a full match returns before the throw.
    missingId: {
      id = R.id.btnGetCode;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llBottomContainer;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }
      // Binding the include here means a missing child inside it fails in the nested bind, with
      // that layout's own message, before the remaining views of this layout are checked.
      LayoutLoginBottomBinding binding_llBottomContainer = LayoutLoginBottomBinding.bind(llBottomContainer);

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.llPhoneInput;
      LinearLayout llPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneInput == null) {
        break missingId;
      }

      id = R.id.llRegister;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.llVerificationCode;
      LinearLayout llVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvCodeHint;
      TextView tvCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeHint == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.vcivCode;
      VerificationCodeInputView vcivCode = ViewBindings.findChildViewById(rootView, id);
      if (vcivCode == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout; any other type throws ClassCastException here,
      // after all lookups succeeded.
      return new ActivityAccountLoginBinding((LinearLayout) rootView, btnGetCode, etPhone, ivLogo,
          binding_llBottomContainer, llLayout, llPhoneInput, llRegister, llVerificationCode,
          tvCodeHint, tvResendCode, tvWelcome, vcivCode);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
