/*
 * Builds or wraps the activity_classified view tree and keeps its LinearLayout root and seven
 * child views in final fields, so callers do not have to look up ids again. Both inflate overloads
 * end in bind. bind looks up each required id in a fixed order and calls the private constructor
 * only after every lookup succeeds. No other state is held, and no field changes after
 * construction.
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

public final class ActivityClassifiedBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so the layout's outermost element has to be a LinearLayout or bind
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottomHint;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final RecyclerView rvProductGrid;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNextCategory;

  private ActivityClassifiedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomHint, @NonNull RecyclerView rvCategoryList,
      @NonNull RecyclerView rvProductGrid, @NonNull LinearLayout searchBox,
      @NonNull LinearLayout topBar, @NonNull TextView tvEmpty, @NonNull TextView tvNextCategory) {
    this.rootView = rootView;
    this.llBottomHint = llBottomHint;
    this.rvCategoryList = rvCategoryList;
    this.rvProductGrid = rvProductGrid;
    this.searchBox = searchBox;
    this.topBar = topBar;
    this.tvEmpty = tvEmpty;
    this.tvNextCategory = tvNextCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes produce no LayoutParams, and the new tree
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. parent only supplies the root's
    // LayoutParams here, and attaching happens through addView below. Passing true would make
    // inflate return parent rather than the new root, and bind would then be given the wrong view.
    View root = inflater.inflate(R.layout.activity_classified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifiedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, while full success leaves through
    // the return. Views are checked from llBottomHint to tvNextCategory, so when several are
    // absent only the first is reported.
    missingId: {
      id = R.id.llBottomHint;
      LinearLayout llBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (llBottomHint == null) {
        break missingId;
      }

      id = R.id.rvCategoryList;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.rvProductGrid;
      RecyclerView rvProductGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvProductGrid == null) {
        break missingId;
      }

      id = R.id.searchBox;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvNextCategory;
      TextView tvNextCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCategory == null) {
        break missingId;
      }

      return new ActivityClassifiedBinding((LinearLayout) rootView, llBottomHint, rvCategoryList,
          rvProductGrid, searchBox, topBar, tvEmpty, tvNextCategory);
    }
    // getResourceName yields package:type/entry, e.g. com.alronor.emotionvalue:id/tvEmpty when
    // tvEmpty is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
