/*
 * Maps the item_lottery_prize layout, a FrameLayout root whose descendants include two
 * LinearLayouts, two ImageViews and four TextViews. The inflate overloads build the tree and defer
 * to bind, which looks up those eight children by ID and also exposes the root as flPrizeItem. Any
 * missing child stops construction with a NullPointerException naming that ID. A root that is not
 * a FrameLayout fails with ClassCastException.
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

public final class ItemLotteryPrizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flCouponPrize;

  /**
   * Same object as rootView, because bind assigns it from the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout flPrizeItem;

  @NonNull
  public final ImageView ivCouponBg;

  @NonNull
  public final ImageView ivPrizeImage;

  @NonNull
  public final LinearLayout llNormalPrize;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvPrizeName;

  private ItemLotteryPrizeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flCouponPrize, @NonNull FrameLayout flPrizeItem,
      @NonNull ImageView ivCouponBg, @NonNull ImageView ivPrizeImage,
      @NonNull LinearLayout llNormalPrize, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponType,
      @NonNull TextView tvPrizeName) {
    this.rootView = rootView;
    this.flCouponPrize = flCouponPrize;
    this.flPrizeItem = flPrizeItem;
    this.ivCouponBg = ivCouponBg;
    this.ivPrizeImage = ivPrizeImage;
    this.llNormalPrize = llNormalPrize;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponType = tvCouponType;
    this.tvPrizeName = tvPrizeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only informs the root's layout params at this point. Attaching,
    // if requested, happens once on the next lines, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_lottery_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryPrizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id first, so after a break id identifies the failing child. For example,
    // if ivCouponBg and every earlier lookup succeed but ivPrizeImage is absent, id is
    // R.id.ivPrizeImage and the message names it.
    missingId: {
      id = R.id.flCouponPrize;
      LinearLayout flCouponPrize = ViewBindings.findChildViewById(rootView, id);
      if (flCouponPrize == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot trigger the break. It runs only
      // after flCouponPrize is found, so a missing flCouponPrize is reported before any cast of
      // the root.
      FrameLayout flPrizeItem = (FrameLayout) rootView;

      id = R.id.ivCouponBg;
      ImageView ivCouponBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBg == null) {
        break missingId;
      }

      id = R.id.ivPrizeImage;
      ImageView ivPrizeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeImage == null) {
        break missingId;
      }

      id = R.id.llNormalPrize;
      LinearLayout llNormalPrize = ViewBindings.findChildViewById(rootView, id);
      if (llNormalPrize == null) {
        break missingId;
      }

      id = R.id.tvCouponAmount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tvCouponDesc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tvCouponType;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tvPrizeName;
      TextView tvPrizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeName == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and flPrizeItem end up as one
      // instance.
      return new ItemLotteryPrizeBinding((FrameLayout) rootView, flCouponPrize, flPrizeItem,
          ivCouponBg, ivPrizeImage, llNormalPrize, tvCouponAmount, tvCouponDesc, tvCouponType,
          tvPrizeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
