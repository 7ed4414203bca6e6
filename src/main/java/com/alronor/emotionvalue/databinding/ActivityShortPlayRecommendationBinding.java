/*
 * Gives typed access to the views of the activity_short_play_recommendation layout, so callers
 * need no findViewById calls of their own. Both inflate methods build the view tree from that
 * layout and pass it to bind. bind looks up sixteen required child views by resource id in a fixed
 * order and hands them, with the FrameLayout root, to the private constructor. All references are
 * final and set once, so one binding always reflects one inflated tree. If any id is not found
 * under the root, bind throws rather than return a partly filled binding.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityShortPlayRecommendationBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, which is the same view bind received; it is private and
   * exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionbarBackImg;

  @NonNull
  public final RelativeLayout actionbarBackRl;

  @NonNull
  public final RelativeLayout actionbarContent;

  @NonNull
  public final ImageView actionbarMenuImg;

  @NonNull
  public final ImageView actionbarMenuImgHint;

  @NonNull
  public final RelativeLayout actionbarMenuRl;

  @NonNull
  public final TextView actionbarMenuTv;

  @NonNull
  public final TextView actionbarMenuTvLeft;

  @NonNull
  public final TextView actionbarMenuTvNumber;

  @NonNull
  public final RelativeLayout actionbarPlaceholder;

  @NonNull
  public final LinearLayout actionbarRoot;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * Typed as plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View actionbarViewLine;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Lookups give no default adapter or layout manager; only the found view is stored.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores references and checks nothing itself.
   */
  private ActivityShortPlayRecommendationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionbarBackImg, @NonNull RelativeLayout actionbarBackRl,
      @NonNull RelativeLayout actionbarContent, @NonNull ImageView actionbarMenuImg,
      @NonNull ImageView actionbarMenuImgHint, @NonNull RelativeLayout actionbarMenuRl,
      @NonNull TextView actionbarMenuTv, @NonNull TextView actionbarMenuTvLeft,
      @NonNull TextView actionbarMenuTvNumber, @NonNull RelativeLayout actionbarPlaceholder,
      @NonNull LinearLayout actionbarRoot, @NonNull TextView actionbarTitle,
      @NonNull View actionbarViewLine, @NonNull ImageView ivTopBg, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.actionbarBackImg = actionbarBackImg;
    this.actionbarBackRl = actionbarBackRl;
    this.actionbarContent = actionbarContent;
    this.actionbarMenuImg = actionbarMenuImg;
    this.actionbarMenuImgHint = actionbarMenuImgHint;
    this.actionbarMenuRl = actionbarMenuRl;
    this.actionbarMenuTv = actionbarMenuTv;
    this.actionbarMenuTvLeft = actionbarMenuTvLeft;
    this.actionbarMenuTvNumber = actionbarMenuTvNumber;
    this.actionbarPlaceholder = actionbarPlaceholder;
    this.actionbarRoot = actionbarRoot;
    this.actionbarTitle = actionbarTitle;
    this.actionbarViewLine = actionbarViewLine;
    this.ivTopBg = ivTopBg;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, matching the cast made in bind;
   * this is the view to pass to setContentView or add to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a parent and
   * the caller must place it somewhere.
   */
  @NonNull
  public static ActivityShortPlayRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortPlayRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's LayoutParams, while
    // the actual adding is left to the attachToParent step.
    View root = inflater.inflate(R.layout.activity_short_play_recommendation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing child view throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only on ones made by inflate.
   * ViewBindings.findChildViewById searches beneath rootView, so a view whose id matches is found
   * only if it is a descendant, never rootView itself.
   */
  @NonNull
  public static ActivityShortPlayRecommendationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. Only the first missing id in lookup order is reported: if both
    // actionbar_menu_tv and ivTopBg were absent, the message would name actionbar_menu_tv.
    missingId: {
      id = R.id.actionbar_back_img;
      ImageView actionbarBackImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackImg == null) {
        break missingId;
      }

      id = R.id.actionbar_back_rl;
      RelativeLayout actionbarBackRl = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackRl == null) {
        break missingId;
      }

      id = R.id.actionbar_content;
      RelativeLayout actionbarContent = ViewBindings.findChildViewById(rootView, id);
      if (actionbarContent == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_img;
      ImageView actionbarMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuImg == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_img_hint;
      ImageView actionbarMenuImgHint = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuImgHint == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_rl;
      RelativeLayout actionbarMenuRl = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuRl == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_tv;
      TextView actionbarMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuTv == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_tv_left;
      TextView actionbarMenuTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuTvLeft == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_tv_number;
      TextView actionbarMenuTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuTvNumber == null) {
        break missingId;
      }

      id = R.id.actionbar_placeholder;
      RelativeLayout actionbarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (actionbarPlaceholder == null) {
        break missingId;
      }

      id = R.id.actionbar_root;
      LinearLayout actionbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRoot == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.actionbar_view_line;
      View actionbarViewLine = ViewBindings.findChildViewById(rootView, id);
      if (actionbarViewLine == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException, even after all sixteen lookups succeed.
      return new ActivityShortPlayRecommendationBinding((FrameLayout) rootView, actionbarBackImg,
          actionbarBackRl, actionbarContent, actionbarMenuImg, actionbarMenuImgHint,
          actionbarMenuRl, actionbarMenuTv, actionbarMenuTvLeft, actionbarMenuTvNumber,
          actionbarPlaceholder, actionbarRoot, actionbarTitle, actionbarViewLine, ivTopBg, rvContent,
          swipeRefresh);
    }
    // Turns the numeric id into its full package:type/entry name, so the message names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout mismatch surfaces immediately at bind time as a NullPointerException, rather than
    // later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
