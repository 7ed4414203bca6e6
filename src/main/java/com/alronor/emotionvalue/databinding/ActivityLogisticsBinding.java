/*
 * Wraps the activity_logistics layout, whose CoordinatorLayout root holds a bottom sheet, scroll
 * and list views, empty-state containers and two WebViews. inflate creates the tree and passes it
 * to bind. bind resolves seventeen child references by id in a fixed order and reuses the root
 * itself as the coordinatorLayout field. The result is an immutable holder whose fields are all
 * non-null, or a NullPointerException naming the first id not found. Any behaviour such as sheet
 * dragging, map loading or showing and hiding empty views belongs to callers that use these
 * fields.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityLogisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot and, in this class, the same object as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * Not looked up by id: bind assigns the cast root here, so this field and getRoot always refer
   * to one view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as plain View, so no widget-specific cast is needed and any view class with this id
   * satisfies the lookup.
   */
  @NonNull
  public final View dragHandle;

  @NonNull
  public final ImageView ivAddressDot;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final FrameLayout layoutFullMap;

  @NonNull
  public final LinearLayout layoutLogisticsInfo;

  @NonNull
  public final LinearLayout layoutLogisticsTrack;

  @NonNull
  public final LinearLayout layoutTrackEmpty;

  @NonNull
  public final RecyclerView rvExpressList;

  @NonNull
  public final RecyclerView rvLogistics;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCloseFullMap;

  @NonNull
  public final View viewAddressLine;

  @NonNull
  public final WebView webViewMapFull;

  @NonNull
  public final WebView webViewMapInline;

  /**
   * Private, and reached only from bind after all seventeen lookups have returned non-null views.
   */
  private ActivityLogisticsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull View dragHandle, @NonNull ImageView ivAddressDot, @NonNull LinearLayout layoutEmpty,
      @NonNull FrameLayout layoutFullMap, @NonNull LinearLayout layoutLogisticsInfo,
      @NonNull LinearLayout layoutLogisticsTrack, @NonNull LinearLayout layoutTrackEmpty,
      @NonNull RecyclerView rvExpressList, @NonNull RecyclerView rvLogistics,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvCloseFullMap, @NonNull View viewAddressLine,
      @NonNull WebView webViewMapFull, @NonNull WebView webViewMapInline) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.coordinatorLayout = coordinatorLayout;
    this.dragHandle = dragHandle;
    this.ivAddressDot = ivAddressDot;
    this.layoutEmpty = layoutEmpty;
    this.layoutFullMap = layoutFullMap;
    this.layoutLogisticsInfo = layoutLogisticsInfo;
    this.layoutLogisticsTrack = layoutLogisticsTrack;
    this.layoutTrackEmpty = layoutTrackEmpty;
    this.rvExpressList = rvExpressList;
    this.rvLogistics = rvLogistics;
    this.scrollView = scrollView;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCloseFullMap = tvCloseFullMap;
    this.viewAddressLine = viewAddressLine;
    this.webViewMapFull = webViewMapFull;
    this.webViewMapInline = webViewMapInline;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root without parent layout params. The caller must add it to a container or set
    // it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never allowed to attach. When attachToParent is true, the addView call below
    // does it exactly once.
    View root = inflater.inflate(R.layout.activity_logistics, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order. If both bottomSheet and rvLogistics are absent, only
      // bottomSheet is reported, because the block exits at the first null.
      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // This cast happens before the remaining lookups. A root that is not a CoordinatorLayout
      // throws a ClassCastException here, even if later ids are also missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // id is reassigned before every lookup, so after a break it names exactly the view that
      // failed.
      id = R.id.dragHandle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.ivAddressDot;
      ImageView ivAddressDot = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressDot == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutFullMap;
      FrameLayout layoutFullMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullMap == null) {
        break missingId;
      }

      id = R.id.layoutLogisticsInfo;
      LinearLayout layoutLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.layoutLogisticsTrack;
      LinearLayout layoutLogisticsTrack = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogisticsTrack == null) {
        break missingId;
      }

      id = R.id.layoutTrackEmpty;
      LinearLayout layoutTrackEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackEmpty == null) {
        break missingId;
      }

      id = R.id.rvExpressList;
      RecyclerView rvExpressList = ViewBindings.findChildViewById(rootView, id);
      if (rvExpressList == null) {
        break missingId;
      }

      id = R.id.rvLogistics;
      RecyclerView rvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rvLogistics == null) {
        break missingId;
      }

      // The NestedScrollView is stored like any other child; bind does not check which views it
      // contains.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvCloseFullMap;
      TextView tvCloseFullMap = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseFullMap == null) {
        break missingId;
      }

      id = R.id.viewAddressLine;
      View viewAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressLine == null) {
        break missingId;
      }

      // Both WebViews must be present. A layout that keeps only the inline map still fails here
      // with webViewMapFull in the message.
      id = R.id.webViewMapFull;
      WebView webViewMapFull = ViewBindings.findChildViewById(rootView, id);
      if (webViewMapFull == null) {
        break missingId;
      }

      id = R.id.webViewMapInline;
      WebView webViewMapInline = ViewBindings.findChildViewById(rootView, id);
      if (webViewMapInline == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinatorLayout, which is why
      // getRoot and that field coincide.
      return new ActivityLogisticsBinding((CoordinatorLayout) rootView, bottomSheet,
          coordinatorLayout, dragHandle, ivAddressDot, layoutEmpty, layoutFullMap,
          layoutLogisticsInfo, layoutLogisticsTrack, layoutTrackEmpty, rvExpressList, rvLogistics,
          scrollView, tvAddressTitle, tvCloseFullMap, viewAddressLine, webViewMapFull,
          webViewMapInline);
    }
    // Reached only through a break. getResourceName converts the stored int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
