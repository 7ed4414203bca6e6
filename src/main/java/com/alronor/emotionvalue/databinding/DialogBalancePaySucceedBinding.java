/*
 * Inflates the dialog_balance_pay_succeed layout and keeps typed references to its LinearLayout
 * root, four TextViews and one plain View. Both inflate overloads end in bind, which looks up each
 * child by resource id and builds an instance only when all five are found; otherwise it throws
 * and names the first id that is absent. An instance can be made only through inflate or bind,
 * because the constructor is private and every field is final.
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

public final class DialogBalancePaySucceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogConfirmTvCancel;

  @NonNull
  public final TextView dialogConfirmTvConfirm;

  @NonNull
  public final TextView dialogConfirmTvInfo;

  @NonNull
  public final TextView dialogConfirmTvTitle;

  @NonNull
  public final View view;

  private DialogBalancePaySucceedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogConfirmTvCancel, @NonNull TextView dialogConfirmTvConfirm,
      @NonNull TextView dialogConfirmTvInfo, @NonNull TextView dialogConfirmTvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.dialogConfirmTvCancel = dialogConfirmTvCancel;
    this.dialogConfirmTvConfirm = dialogConfirmTvConfirm;
    this.dialogConfirmTvInfo = dialogConfirmTvInfo;
    this.dialogConfirmTvTitle = dialogConfirmTvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBalancePaySucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's layout_* attributes, so the caller has
    // to supply layout params when it adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBalancePaySucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root instead
    // of parent, while parent still supplies layout params; when attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_balance_pay_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBalancePaySucceedBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Because id is assigned before each search, a break leaves it holding the first missing id in
    // lookup order; if the cancel and title views are both absent, the cancel id is the one
    // reported.
    missingId: {
      id = R.id.dialog_confirm_tv_cancel;
      TextView dialogConfirmTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_tv_confirm;
      TextView dialogConfirmTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmTvConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_tv_info;
      TextView dialogConfirmTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmTvInfo == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_tv_title;
      TextView dialogConfirmTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmTvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new DialogBalancePaySucceedBinding((LinearLayout) rootView, dialogConfirmTvCancel,
          dialogConfirmTvConfirm, dialogConfirmTvInfo, dialogConfirmTvTitle, view);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
