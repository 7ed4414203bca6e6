/*
 * Inflates the item_bank_card_manager layout, or binds to an existing view from it, and exposes
 * five descendant views plus the root under two names. llParent is not looked up like the other
 * fields: it is the FrameLayout root itself, so rootView and llParent refer to the same object.
 * bind resolves the other five ids in order and builds the object only when all are present;
 * otherwise it throws with the name of the first missing id.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.widget.autofit_textview.AutofitTextView;

/**
 * ItemBankCardManagerBinding binding class.
 */
public final class ItemBankCardManagerBinding implements ViewBinding {
  /**
   * Same object as llParent; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBankBg;

  @NonNull
  public final ImageView ivBankIcon;

  @NonNull
  public final FrameLayout llParent;

  /**
   * Typed as AutofitTextView, so the view with this id must be of that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutofitTextView tvBankCardNo;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvDelete;

  private ItemBankCardManagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBankBg,
      @NonNull ImageView ivBankIcon, @NonNull FrameLayout llParent,
      @NonNull AutofitTextView tvBankCardNo, @NonNull TextView tvBankName,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.ivBankBg = ivBankBg;
    this.ivBankIcon = ivBankIcon;
    this.llParent = llParent;
    this.tvBankCardNo = tvBankCardNo;
    this.tvBankName = tvBankName;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCardManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attachToParent true adds the root just below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank_card_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivBankBg;
      ImageView ivBankBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBankBg == null) {
        break missingId;
      }

      id = R.id.ivBankIcon;
      ImageView ivBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBankIcon == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up, because findChildViewById searches only
      // descendants and would not match the root itself; a root that is not a FrameLayout throws
      // ClassCastException here, before the remaining lookups.
      FrameLayout llParent = (FrameLayout) rootView;

      id = R.id.tvBankCardNo;
      AutofitTextView tvBankCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardNo == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ItemBankCardManagerBinding((FrameLayout) rootView, ivBankBg, ivBankIcon, llParent,
          tvBankCardNo, tvBankName, tvDelete);
    }
    // If only tvDelete is missing, four lookups succeed and id still holds R.id.tvDelete, so that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
