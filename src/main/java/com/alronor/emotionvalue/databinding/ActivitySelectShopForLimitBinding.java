/*
 * Wraps the activity_select_shop_for_limit layout: a LinearLayout root containing a
 * SwipeRefreshLayout and the RecyclerView rvShopList. inflate builds the views and passes them to
 * bind, which looks up refreshLayout and then rvShopList. The binding is constructed only when
 * both are present. Callers reach the widgets through the public final fields instead of making
 * repeated lookups.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivitySelectShopForLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvShopList;

  private ActivitySelectShopForLimitBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvShopList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvShopList = rvShopList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectShopForLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectShopForLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching lets parent provide layout parameters while addView
    // below does the attaching. As a result, inflate returns the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_select_shop_for_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectShopForLimitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups search below rootView, so rvShopList is found whether or not it sits inside
      // refreshLayout.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvShopList;
      RecyclerView rvShopList = ViewBindings.findChildViewById(rootView, id);
      if (rvShopList == null) {
        break missingId;
      }

      // Reaching this point means both lookups succeeded. The root is cast, so a root that is not
      // a LinearLayout fails with a ClassCastException.
      return new ActivitySelectShopForLimitBinding((LinearLayout) rootView, refreshLayout,
          rvShopList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
