/*
 * Binds the twelve named children of the dialog_lottery_result layout, which sit under a
 * FrameLayout root: eight text views, two images and two linear containers. bind resolves every
 * one in the declared order with findChildViewById and returns a binding only after all twelve are
 * found. The first null stops the search, and the method throws with that id's resource name. The
 * inflate overloads only create the tree and then defer to bind.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class DialogLotteryResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed TextView although named as a button. The generic lookup in bind casts to the declared
   * type at the assignment, so the layout element must be a TextView or a subclass, or a
   * ClassCastException follows.
   */
  @NonNull
  public final TextView btnAddress;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnKnow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llProductBtns;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvPrizeName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in the same alphabetical order bind uses for its lookups. Swapping two
   * TextView arguments still compiles, so that order has to be kept by hand.
   */
  private DialogLotteryResultBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAddress,
      @NonNull TextView btnCancel, @NonNull TextView btnKnow, @NonNull ImageView ivClose,
      @NonNull ImageView ivPrize, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llProductBtns, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvPrizeName, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddress = btnAddress;
    this.btnCancel = btnCancel;
    this.btnKnow = btnKnow;
    this.ivClose = ivClose;
    this.ivPrize = ivPrize;
    this.llCoupon = llCoupon;
    this.llProductBtns = llProductBtns;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponTitle = tvCouponTitle;
    this.tvPrizeName = tvPrizeName;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static DialogLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lottery_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check runs only after the previous one passed, so a layout missing several of these
    // views reports only the earliest in this order. For example, a missing ivPrize hides a
    // missing tvTitle until ivPrize is restored.
    missingId: {
      id = R.id.btnAddress;
      TextView btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnKnow;
      TextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPrize;
      ImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.llProductBtns;
      LinearLayout llProductBtns = ViewBindings.findChildViewById(rootView, id);
      if (llProductBtns == null) {
        break missingId;
      }

      id = R.id.tvCouponAmount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvPrizeName;
      TextView tvPrizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root itself is not looked up
      // but cast to FrameLayout, which throws ClassCastException for any other root type.
      return new DialogLotteryResultBinding((FrameLayout) rootView, btnAddress, btnCancel, btnKnow,
          ivClose, ivPrize, llCoupon, llProductBtns, tvCouponAmount, tvCouponTitle, tvPrizeName,
          tvTip, tvTitle);
    }
    // getResourceName turns the int id into its package-qualified name, so the message says which
    // view is absent rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
