/*
 * Binds the item_my_coupon layout: a FrameLayout root, seven looked-up child views and flParent,
 * which is the root itself. inflate creates the root and always delegates to bind. bind checks
 * each child id in order, so the first absent one ends the process with a NullPointerException
 * naming it. tvAmount and tvCountBadge are typed as AutofitTextView, so the layout must hold that
 * class under those ids.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.widget.autofit_textview.AutofitTextView;

public final class ItemMyCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView, so the layout's view under this id must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView btnUse;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final AutofitTextView tvAmount;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final AutofitTextView tvCountBadge;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValidity;

  /**
   * Takes flParent separately from rootView, although bind passes the same object for both.
   */
  private ItemMyCouponBinding(@NonNull FrameLayout rootView, @NonNull TextView btnUse,
      @NonNull FrameLayout flParent, @NonNull AutofitTextView tvAmount,
      @NonNull TextView tvCondition, @NonNull AutofitTextView tvCountBadge,
      @NonNull TextView tvLimit, @NonNull TextView tvName, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.flParent = flParent;
    this.tvAmount = tvAmount;
    this.tvCondition = tvCondition;
    this.tvCountBadge = tvCountBadge;
    this.tvLimit = tvLimit;
    this.tvName = tvName;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached, and attachment, if requested, is done below on a parent
    // that must then be non-null.
    View root = inflater.inflate(R.layout.item_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCouponBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.btnUse;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      // flParent is not searched among the children. It is the root itself cast to FrameLayout, so
      // flParent and getRoot() refer to the same view, and a non-FrameLayout root fails here with
      // ClassCastException.
      FrameLayout flParent = (FrameLayout) rootView;

      id = R.id.tvAmount;
      // The assignment casts the found view to AutofitTextView, so a plain TextView under this id
      // throws ClassCastException rather than breaking out.
      AutofitTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvCountBadge;
      AutofitTextView tvCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCountBadge == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // The same root object fills both the rootView and the flParent arguments.
      return new ItemMyCouponBinding((FrameLayout) rootView, btnUse, flParent, tvAmount,
          tvCondition, tvCountBadge, tvLimit, tvName, tvValidity);
    }
    // id still holds whichever lookup failed; for example, a layout lacking tvLimit passes btnUse,
    // tvAmount, tvCondition and tvCountBadge, then the message names tvLimit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
