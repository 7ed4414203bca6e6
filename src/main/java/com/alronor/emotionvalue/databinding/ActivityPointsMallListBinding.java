/*
 * Holds typed references to seven views inside the activity_points_mall_list layout, under a
 * LinearLayout root; they include a SwipeRefreshLayout and a RecyclerView. inflate creates the
 * tree and passes its root to bind. bind looks up the ids in field order and only then calls the
 * private constructor. If any view is absent, bind throws instead, so an existing binding always
 * holds all seven views.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityPointsMallListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFilterTabs;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tabFilter0;

  @NonNull
  public final TextView tabFilter1;

  @NonNull
  public final TextView tabFilter2;

  /**
   * A plain View, so bind accepts any view class under tabIndicator.
   */
  @NonNull
  public final View tabIndicator;

  /**
   * Callable only from bind, after all seven lookups have succeeded.
   */
  private ActivityPointsMallListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFilterTabs, @NonNull RecyclerView rvProducts,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tabFilter0,
      @NonNull TextView tabFilter1, @NonNull TextView tabFilter2, @NonNull View tabIndicator) {
    this.rootView = rootView;
    this.layoutFilterTabs = layoutFilterTabs;
    this.rvProducts = rvProducts;
    this.swipeRefresh = swipeRefresh;
    this.tabFilter0 = tabFilter0;
    this.tabFilter1 = tabFilter1;
    this.tabFilter2 = tabFilter2;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsMallListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither given parent
    // layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsMallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. Attaching is left to the addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_points_mall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsMallListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.layoutFilterTabs;
      LinearLayout layoutFilterTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterTabs == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // Assigned to SwipeRefreshLayout, so a different view class under swipeRefresh throws
      // ClassCastException rather than reaching the missing-view message.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabFilter0;
      TextView tabFilter0 = ViewBindings.findChildViewById(rootView, id);
      if (tabFilter0 == null) {
        break missingId;
      }

      id = R.id.tabFilter1;
      TextView tabFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (tabFilter1 == null) {
        break missingId;
      }

      id = R.id.tabFilter2;
      TextView tabFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (tabFilter2 == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; a root of another class throws
      // ClassCastException.
      return new ActivityPointsMallListBinding((LinearLayout) rootView, layoutFilterTabs, rvProducts,
          swipeRefresh, tabFilter0, tabFilter1, tabFilter2, tabIndicator);
    }
    // Converts the id to a name like "com.alronor.emotionvalue:id/tabIndicator" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If swipeRefresh and tabIndicator were both missing, only swipeRefresh is named, because it
    // is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
