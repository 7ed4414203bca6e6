/*
 * Holds typed references to eighteen views inside the activity_points_mall layout, under a
 * LinearLayout root kept separately as rootView. inflate creates the tree from that layout and
 * passes its root to bind; bind may also be called on a root inflated elsewhere. bind looks up
 * each id in the alphabetical order of the fields and breaks out at the first one that is missing.
 * The private constructor therefore runs only when all eighteen views exist. The fields are public
 * and final, so after construction they always refer to the same views, and callers read them
 * directly.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityPointsMallBinding implements ViewBinding {
  /**
   * Not exposed as a field; callers reach it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a TextView, so the view under btnInvite must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final RelativeLayout customTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RelativeLayout rlPointsHeader;

  @NonNull
  public final RecyclerView rvActivityProducts;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout tabCategory;

  /**
   * The three tabIndicator fields are plain Views, so bind accepts any view class for them; the
   * three tabItem fields below must be TextViews.
   */
  @NonNull
  public final View tabIndicator0;

  @NonNull
  public final View tabIndicator1;

  @NonNull
  public final View tabIndicator2;

  @NonNull
  public final TextView tabItem0;

  @NonNull
  public final TextView tabItem1;

  @NonNull
  public final TextView tabItem2;

  @NonNull
  public final TextView tvCurrentPoints;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvRules;

  /**
   * Private; bind is the only caller and passes the eighteen views in field order, each already
   * checked for null.
   */
  private ActivityPointsMallBinding(@NonNull LinearLayout rootView, @NonNull TextView btnInvite,
      @NonNull RelativeLayout customTitleBar, @NonNull ImageView ivBack, @NonNull LinearLayout llMore,
      @NonNull RelativeLayout rlPointsHeader, @NonNull RecyclerView rvActivityProducts,
      @NonNull RecyclerView rvProducts, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout tabCategory, @NonNull View tabIndicator0, @NonNull View tabIndicator1,
      @NonNull View tabIndicator2, @NonNull TextView tabItem0, @NonNull TextView tabItem1,
      @NonNull TextView tabItem2, @NonNull TextView tvCurrentPoints, @NonNull TextView tvEventDate,
      @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.customTitleBar = customTitleBar;
    this.ivBack = ivBack;
    this.llMore = llMore;
    this.rlPointsHeader = rlPointsHeader;
    this.rvActivityProducts = rvActivityProducts;
    this.rvProducts = rvProducts;
    this.scrollView = scrollView;
    this.tabCategory = tabCategory;
    this.tabIndicator0 = tabIndicator0;
    this.tabIndicator1 = tabIndicator1;
    this.tabIndicator2 = tabIndicator2;
    this.tabItem0 = tabItem0;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tvCurrentPoints = tvCurrentPoints;
    this.tvEventDate = tvEventDate;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast, so callers get it without a cast of their own.
    return rootView;
  }

  @NonNull
  public static ActivityPointsMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and attachToParent false, so no addView
    // happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding the root only below means the root joins parent at most
    // once. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_points_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before this call, so when bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPointsMallBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnInvite;
      TextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.customTitleBar;
      RelativeLayout customTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (customTitleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rlPointsHeader;
      RelativeLayout rlPointsHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlPointsHeader == null) {
        break missingId;
      }

      id = R.id.rvActivityProducts;
      RecyclerView rvActivityProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityProducts == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Assigned to NestedScrollView, so a view of another class under scrollView causes a
      // ClassCastException here instead of the missing-view message.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabCategory;
      LinearLayout tabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      id = R.id.tabIndicator0;
      View tabIndicator0 = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator0 == null) {
        break missingId;
      }

      id = R.id.tabIndicator1;
      View tabIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator1 == null) {
        break missingId;
      }

      id = R.id.tabIndicator2;
      View tabIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator2 == null) {
        break missingId;
      }

      id = R.id.tabItem0;
      TextView tabItem0 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem0 == null) {
        break missingId;
      }

      id = R.id.tabItem1;
      TextView tabItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem1 == null) {
        break missingId;
      }

      id = R.id.tabItem2;
      TextView tabItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem2 == null) {
        break missingId;
      }

      id = R.id.tvCurrentPoints;
      TextView tvCurrentPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPoints == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      // Reached only after all eighteen checks; the cast needs rootView to be a LinearLayout.
      return new ActivityPointsMallBinding((LinearLayout) rootView, btnInvite, customTitleBar,
          ivBack, llMore, rlPointsHeader, rvActivityProducts, rvProducts, scrollView, tabCategory,
          tabIndicator0, tabIndicator1, tabIndicator2, tabItem0, tabItem1, tabItem2, tvCurrentPoints,
          tvEventDate, tvRules);
    }
    // Gives the full resource name, for example "com.alronor.emotionvalue:id/tvRules".
    String missingId = rootView.getResources().getResourceName(id);
    // With tabItem1 and tvRules both missing, the message names only tabItem1, the one reached
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
