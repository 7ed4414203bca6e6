/*
 * Inflates dialog_cancle_account_tips and binds its LinearLayout root plus three TextViews. bind
 * first takes llLayout as the root itself, then finds the three TextViews by id, and builds the
 * object only if all of them exist; otherwise it throws a NullPointerException naming the first
 * missing id. Because llLayout is the root, it and getRoot() refer to one and the same view.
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

public final class DialogCancleAccountTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvCancleAccount;

  @NonNull
  public final TextView tvKeepAccount;

  @NonNull
  public final TextView tvTips;

  private DialogCancleAccountTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull TextView tvCancleAccount,
      @NonNull TextView tvKeepAccount, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.tvCancleAccount = tvCancleAccount;
    this.tvKeepAccount = tvKeepAccount;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancleAccountTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is returned detached and ignores its own layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancleAccountTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the inflater returns the layout root; when attachToParent is
    // true, parent must not be null for the addView call.
    View root = inflater.inflate(R.layout.dialog_cancle_account_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancleAccountTipsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // llLayout is the root cast directly rather than looked up, so no id is checked for it; a
      // root that is not a LinearLayout throws ClassCastException before any TextView lookup runs.
      LinearLayout llLayout = (LinearLayout) rootView;

      // id is reassigned before each lookup, so after a break it holds the first TextView id that
      // was not found.
      id = R.id.tv_cancle_account;
      TextView tvCancleAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancleAccount == null) {
        break missingId;
      }

      id = R.id.tv_keep_account;
      TextView tvKeepAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepAccount == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView and llLayout are the same object, so both constructor arguments point to one
      // view.
      return new DialogCancleAccountTipsBinding((LinearLayout) rootView, llLayout, tvCancleAccount,
          tvKeepAccount, tvTips);
    }
    // The id is resolved to its resource name only here, to put a readable name into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
