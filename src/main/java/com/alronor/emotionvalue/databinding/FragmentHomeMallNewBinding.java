/*
 * Gives typed access to the views of the fragment_home_mall_new layout. The inflate overloads
 * build the tree from R.layout.fragment_home_mall_new and pass it to bind. bind takes the
 * LinearLayout root itself as llParent, then looks up six required children in order. It throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.view.SmartSwipeRefreshLayout;
import com.alronor.emotionvalue.widget.RollTextView;

public final class FragmentHomeMallNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot and llParent return one view.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RollTextView rollTextView;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final SmartSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SlidingTabLayout tabCategory;

  @NonNull
  public final TextView tvSearchBtn;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeMallNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull RollTextView rollTextView,
      @NonNull LinearLayout searchBox, @NonNull SmartSwipeRefreshLayout swipeRefreshLayout,
      @NonNull SlidingTabLayout tabCategory, @NonNull TextView tvSearchBtn,
      @NonNull ViewPager viewPager) {
    // rootView and llParent receive the same reference from bind.
    this.rootView = rootView;
    this.llParent = llParent;
    this.rollTextView = rollTextView;
    this.searchBox = searchBox;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabCategory = tabCategory;
    this.tvSearchBtn = tvSearchBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMallNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's top view that bind casts; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_mall_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMallNewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and goes to the throw below, with id holding
    // the failed lookup.
    missingId: {
      // The root view itself is the llParent layout
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rollTextView;
      RollTextView rollTextView = ViewBindings.findChildViewById(rootView, id);
      if (rollTextView == null) {
        break missingId;
      }

      id = R.id.searchBox;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // SmartSwipeRefreshLayout must be the declared class of this ID in the layout, or the typed
      // assignment throws ClassCastException.
      SmartSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabCategory;
      SlidingTabLayout tabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      id = R.id.tvSearchBtn;
      TextView tvSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeMallNewBinding((LinearLayout) rootView, llParent, rollTextView,
          searchBox, swipeRefreshLayout, tabCategory, tvSearchBtn, viewPager);
    }
    // Reached only through a break; getResourceName gives a package:id/name string such as
    // com.alronor.emotionvalue:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
