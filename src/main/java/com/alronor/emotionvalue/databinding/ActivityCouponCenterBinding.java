/*
 * Wraps the activity_coupon_center layout's LinearLayout root together with one RecyclerView and
 * four TextViews found inside it. Callers either inflate a fresh tree, optionally adding it to a
 * parent, or pass an existing view to bind. In both cases bind performs all five lookups before
 * any instance exists, so a returned binding never carries a null view.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityCouponCenterBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; every other field is a descendant of this view found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTabAvailable;

  @NonNull
  public final TextView tvTabReceived;

  @NonNull
  public final TextView tvViewRule;

  private ActivityCouponCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCoupon, @NonNull TextView tvEmpty, @NonNull TextView tvTabAvailable,
      @NonNull TextView tvTabReceived, @NonNull TextView tvViewRule) {
    this.rootView = rootView;
    this.rvCoupon = rvCoupon;
    this.tvEmpty = tvEmpty;
    this.tvTabAvailable = tvTabAvailable;
    this.tvTabReceived = tvTabReceived;
    this.tvViewRule = tvViewRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created with no parent and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon_center, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponCenterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The five ids are checked in field order, rvCoupon through tvViewRule. The first null stops
    // the search, and later views stay unchecked.
    missingId: {
      id = R.id.rvCoupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTabAvailable;
      TextView tvTabAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAvailable == null) {
        break missingId;
      }

      id = R.id.tvTabReceived;
      TextView tvTabReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvTabReceived == null) {
        break missingId;
      }

      id = R.id.tvViewRule;
      TextView tvViewRule = ViewBindings.findChildViewById(rootView, id);
      if (tvViewRule == null) {
        break missingId;
      }

      return new ActivityCouponCenterBinding((LinearLayout) rootView, rvCoupon, tvEmpty,
          tvTabAvailable, tvTabReceived, tvViewRule);
    }
    // Reports the failing id by resource name rather than number, e.g.
    // com.alronor.emotionvalue:id/tvViewRule. This points straight at the id that the layout and
    // this class disagree on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
