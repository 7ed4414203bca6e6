/*
 * Wraps the dialog_free_coupon layout: a LinearLayout root holding four image views, two nested
 * LinearLayouts and four text views. Callers call one of the inflate overloads, or call bind on a
 * view they already have, and then read the public final fields. bind checks ten ids in a fixed
 * sequence and reaches the constructor only after all ten are found. Every field is final, so a
 * binding keeps the same views for its whole life.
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

public final class DialogFreeCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopyCode;

  @NonNull
  public final ImageView ivCopyPwd;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * Typed as LinearLayout, so the view carrying this id in the layout must be a LinearLayout or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvTitle;

  private DialogFreeCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCopyCode, @NonNull ImageView ivCopyPwd, @NonNull ImageView ivSuccess,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llPwd, @NonNull TextView tvClaim,
      @NonNull TextView tvCode, @NonNull TextView tvPwd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCopyCode = ivCopyCode;
    this.ivCopyPwd = ivCopyPwd;
    this.ivSuccess = ivSuccess;
    this.llCode = llCode;
    this.llPwd = llPwd;
    this.tvClaim = tvClaim;
    this.tvCode = tvCode;
    this.tvPwd = tvPwd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so the root's
    // layout_width and layout_height take effect only once the view is added to a container that
    // provides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is left to the next step so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.dialog_free_coupon, parent, false);
    // Calling addView on a null parent throws here, so attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeCouponBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in the same order as the fields; a missing view at any step jumps past the
    // return to the error code with id still holding that view's id.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCopyCode;
      ImageView ivCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyCode == null) {
        break missingId;
      }

      id = R.id.ivCopyPwd;
      ImageView ivCopyPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyPwd == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llPwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvPwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above;
      // swapping two views of the same type would compile but bind the wrong widgets.
      return new DialogFreeCouponBinding((LinearLayout) rootView, ivClose, ivCopyCode, ivCopyPwd,
          ivSuccess, llCode, llPwd, tvClaim, tvCode, tvPwd, tvTitle);
    }
    // If, say, tvClaim is absent, id still holds R.id.tvClaim, and the exception message ends in
    // id/tvClaim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
