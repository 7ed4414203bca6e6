/*
 * Binds the activity_search layout, a LinearLayout root holding an EditText, two FlowLayouts from
 * the app's widget package, three ImageViews, five LinearLayouts, a RecyclerView and a TextView,
 * to thirteen typed fields. Every inflate path ends in bind, which checks the thirteen ids in a
 * fixed order. It builds the instance through the private constructor only when all are found, and
 * otherwise throws naming the first absent id. Unlike its sibling fields, ivBack is looked up
 * under the id iv_back, so the layout must declare that spelling.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.widget.FlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * FlowLayout is the app's own widget class, so the layout element for this id must be that class
   * or a subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout flowHistory;

  @NonNull
  public final FlowLayout flowWantSearch;

  /**
   * Filled from R.id.iv_back rather than R.id.ivBack, so the field name and the resource id differ
   * in spelling; renaming either side must keep the lookup in bind in step.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDeleteHistory;

  /**
   * Separate from llHistorySection, with its own id, and bind requires both to exist.
   */
  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHistorySection;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final LinearLayout llSuggestions;

  @NonNull
  public final LinearLayout llWantSearchSection;

  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so the only way to get an instance is bind, which has already checked all thirteen
   * views are non-null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FlowLayout flowHistory, @NonNull FlowLayout flowWantSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull ImageView ivDeleteHistory,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llHistorySection,
      @NonNull LinearLayout llSearchBar, @NonNull LinearLayout llSuggestions,
      @NonNull LinearLayout llWantSearchSection, @NonNull RecyclerView rvSuggestions,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flowHistory = flowHistory;
    this.flowWantSearch = flowWantSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivDeleteHistory = ivDeleteHistory;
    this.llHistory = llHistory;
    this.llHistorySection = llHistorySection;
    this.llSearchBar = llSearchBar;
    this.llSuggestions = llSuggestions;
    this.llWantSearchSection = llWantSearchSection;
    this.rvSuggestions = rvSuggestions;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false during inflation, and the root is added to parent afterwards only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_back is missing, etSearch, flowHistory and flowWantSearch are found first. The break
    // then leaves id at R.id.iv_back, so the message names iv_back rather than ivBack.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flowHistory;
      FlowLayout flowHistory = ViewBindings.findChildViewById(rootView, id);
      if (flowHistory == null) {
        break missingId;
      }

      id = R.id.flowWantSearch;
      FlowLayout flowWantSearch = ViewBindings.findChildViewById(rootView, id);
      if (flowWantSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivDeleteHistory;
      ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.llHistorySection;
      LinearLayout llHistorySection = ViewBindings.findChildViewById(rootView, id);
      if (llHistorySection == null) {
        break missingId;
      }

      id = R.id.llSearchBar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.llSuggestions;
      LinearLayout llSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestions == null) {
        break missingId;
      }

      id = R.id.llWantSearchSection;
      LinearLayout llWantSearchSection = ViewBindings.findChildViewById(rootView, id);
      if (llWantSearchSection == null) {
        break missingId;
      }

      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups pass, so a root of
      // another type throws ClassCastException here.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, flowHistory,
          flowWantSearch, ivBack, ivClear, ivDeleteHistory, llHistory, llHistorySection,
          llSearchBar, llSuggestions, llWantSearchSection, rvSuggestions, tvSearch);
    }
    // Reached only via a break, and getResourceName converts id to its package:type/name form so
    // the message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
