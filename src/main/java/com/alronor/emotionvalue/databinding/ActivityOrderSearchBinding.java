/*
 * Builds or wraps the order-search screen and keeps typed handles to its search field, its back,
 * clear and delete-history icons, the history rows and the search text. inflate produces the view
 * tree and hands it to bind, which checks seven required children in order. The holder is built
 * only when all seven are found; otherwise bind throws, naming the first gap.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityOrderSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHistoryTags;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private: instances come only from bind, which has already checked every argument against null.
   */
  private ActivityOrderSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull ImageView ivDeleteHistory,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llHistoryTags,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivDeleteHistory = ivDeleteHistory;
    this.llHistory = llHistory;
    this.llHistoryTags = llHistoryTags;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_search, parent, false);
    // A true attachToParent calls addView on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a miss, the code after the block reads the
      // id of the view that was not found.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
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

      id = R.id.llHistoryTags;
      LinearLayout llHistoryTags = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryTags == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Every lookup succeeded here; the cast needs the layout root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new ActivityOrderSearchBinding((LinearLayout) rootView, etSearch, ivBack, ivClear,
          ivDeleteHistory, llHistory, llHistoryTags, tvSearch);
    }
    // Runs only after a break; normal completion has already returned from inside the labelled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.alronor.emotionvalue:id/tvSearch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
