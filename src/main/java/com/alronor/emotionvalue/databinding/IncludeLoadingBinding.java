/*
 * Binds a loading layout: a ProgressBar and an info TextView inside a ConstraintLayout root.
 * inflate produces the views and bind checks both IDs before returning. If either is absent, bind
 * throws with that ID's name. Callers then reach both views through the fields.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class IncludeLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final TextView loadingTvInfo;

  private IncludeLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingProgressbar, @NonNull TextView loadingTvInfo) {
    this.rootView = rootView;
    this.loadingProgressbar = loadingProgressbar;
    this.loadingTvInfo = loadingTvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the caller must pass a non-null parent, since addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.include_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoadingBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when a required child view is missing.
    int id;
    // The progress bar is checked before the info text, so it is the one named when both are
    // absent.
    missingId: {
      id = R.id.loading_progressbar;
      ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.loading_tv_info;
      TextView loadingTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (loadingTvInfo == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the only type check on the root. The children were
      // typed by their assignments above.
      return new IncludeLoadingBinding((ConstraintLayout) rootView, loadingProgressbar,
          loadingTvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
