/*
 * Holds the LinearLayout root of the item_sign_record layout with two ImageViews, two TextViews
 * and a RelativeLayout named vCoinBg as typed fields. The inflate overloads inflate the layout
 * without attaching it through the inflater, optionally add it to a parent, and then call bind.
 * bind looks up the five children in order and either builds the instance or throws naming the
 * first missing id.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ItemSignRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final RelativeLayout vCoinBg;

  private ItemSignRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoin,
      @NonNull ImageView ivCoupon, @NonNull TextView tvDay, @NonNull TextView tvReward,
      @NonNull RelativeLayout vCoinBg) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivCoupon = ivCoupon;
    this.tvDay = tvDay;
    this.tvReward = tvReward;
    this.vCoinBg = vCoinBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the view detached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned root is always the inflated
    // item and not the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sign_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignRecordBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The order here decides which id is reported: with ivCoupon and tvReward both absent, the
    // loop stops at ivCoupon.
    missingId: {
      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.vCoinBg;
      RelativeLayout vCoinBg = ViewBindings.findChildViewById(rootView, id);
      if (vCoinBg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind has a root other than
      // LinearLayout.
      return new ItemSignRecordBinding((LinearLayout) rootView, ivCoin, ivCoupon, tvDay, tvReward,
          vCoinBg);
    }
    // id still holds the constant of the lookup that failed, and getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
