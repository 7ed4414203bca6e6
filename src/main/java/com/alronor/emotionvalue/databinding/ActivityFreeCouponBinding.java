/*
 * Wraps the free-coupon layout, whose root is a LinearLayout holding a RecyclerView and a
 * SmartSwipeRefreshLayout, in typed final fields. Either inflate overload builds the layout and
 * passes its root to bind, which finds the child views by id and stores them. A view inflated
 * elsewhere can also be passed straight to bind. The fields are set once in the private
 * constructor, so an instance exists only after every lookup has succeeded.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.view.SmartSwipeRefreshLayout;

public final class ActivityFreeCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final SmartSwipeRefreshLayout swipeRefreshLayout;

  private ActivityFreeCouponBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCoupons, @NonNull SmartSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvCoupons = rvCoupons;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params shape the root, but attachment is left false here
    // and done by addView below, so the returned root is always the inflated view itself.
    View root = inflater.inflate(R.layout.activity_free_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.rvCoupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; it runs only after both
      // lookups have returned non-null views.
      return new ActivityFreeCouponBinding((LinearLayout) rootView, rvCoupons, swipeRefreshLayout);
    }
    // Reached only through a break, so id still holds the last id tried. For example, if the list
    // is found but the refresh layout is not, id is R.id.swipeRefreshLayout and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
