/*
 * Binds the fragment_classified layout, whose LinearLayout root contains nine views reached by id:
 * two RecyclerViews, three LinearLayouts and four TextViews. bind looks them up in the fixed order
 * of its checks and stops at the first one missing, so the error names the earliest absent view in
 * that order rather than all of them. Only when all nine are found does it call the constructor,
 * which stores the references it is given.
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

public final class FragmentClassifiedBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvSearchBtn;

  @NonNull
  public final TextView tvSearchHint;

  private FragmentClassifiedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomHint, @NonNull RecyclerView rvCategoryList,
      @NonNull RecyclerView rvProductGrid, @NonNull LinearLayout searchBox,
      @NonNull LinearLayout topBar, @NonNull TextView tvEmpty, @NonNull TextView tvNextCategory,
      @NonNull TextView tvSearchBtn, @NonNull TextView tvSearchHint) {
    this.rootView = rootView;
    this.llBottomHint = llBottomHint;
    this.rvCategoryList = rvCategoryList;
    this.rvProductGrid = rvProductGrid;
    this.searchBox = searchBox;
    this.topBar = topBar;
    this.tvEmpty = tvEmpty;
    this.tvNextCategory = tvNextCategory;
    this.tvSearchBtn = tvSearchBtn;
    this.tvSearchHint = tvSearchHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true the inflater would return the parent instead of the new root;
    // passing false always yields the fragment_classified root, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_classified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassifiedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The lookup order, from llBottomHint first to tvSearchHint last, decides which id the error
      // names; for example, if both topBar and tvEmpty are missing, the message reports topBar.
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

      // findChildViewById searches below the root, so searchBox can be nested inside another child
      // such as topBar; the root itself is never the match.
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

      id = R.id.tvSearchBtn;
      TextView tvSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      id = R.id.tvSearchHint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a LinearLayout throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new FragmentClassifiedBinding((LinearLayout) rootView, llBottomHint, rvCategoryList,
          rvProductGrid, searchBox, topBar, tvEmpty, tvNextCategory, tvSearchBtn, tvSearchHint);
    }
    // id still holds the constant assigned just before the failing check, so the message carries
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
