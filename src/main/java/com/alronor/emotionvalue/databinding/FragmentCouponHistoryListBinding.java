/*
 * Wraps the fragment_coupon_history_list layout, a FrameLayout root holding the rvCoupon
 * RecyclerView and a SwipeRefreshLayout. Whether it is reached through inflate or called on an
 * existing tree, bind checks rvCoupon and then swipeRefresh. It returns a binding only when both
 * are present, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class FragmentCouponHistoryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentCouponHistoryListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCoupon, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rvCoupon = rvCoupon;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params; the caller attaches
    // getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coupon_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponHistoryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.rvCoupon;
      // findChildViewById searches the views beneath the root, so rvCoupon may be nested inside
      // swipeRefresh rather than being a direct child of the FrameLayout.
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is of a
      // different type.
      return new FragmentCouponHistoryListBinding((FrameLayout) rootView, rvCoupon, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
