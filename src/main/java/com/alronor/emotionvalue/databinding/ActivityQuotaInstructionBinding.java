/*
 * Wraps the activity_quota_instruction layout so callers reach its ImageView and ProgressBar
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind, and
 * a caller can also pass an already inflated view to bind directly. bind resolves both ids and
 * only then calls the private constructor, so a returned instance holds exactly those two views
 * plus the root and nothing else.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityQuotaInstructionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can hand back the root without a cast, which in turn requires
   * bind to cast the inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLong;

  @NonNull
  public final ProgressBar pbLoading;

  private ActivityQuotaInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLong, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.ivLong = ivLong;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuotaInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuotaInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root, and
    // attachment is done by hand below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_quota_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuotaInstructionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view,
    // and ivLong is checked before pbLoading.
    missingId: {
      id = R.id.ivLong;
      ImageView ivLong = ViewBindings.findChildViewById(rootView, id);
      if (ivLong == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both child lookups
      // have passed.
      return new ActivityQuotaInstructionBinding((LinearLayout) rootView, ivLong, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
