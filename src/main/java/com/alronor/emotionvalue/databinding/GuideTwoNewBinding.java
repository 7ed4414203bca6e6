/*
 * Gives a guide screen layout typed access to its next button, image, indicator row and subtitle
 * under a ConstraintLayout root. inflate creates the hierarchy and bind validates it. bind can
 * also wrap a view inflated elsewhere, as long as that view carries all four IDs and a
 * ConstraintLayout root.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class GuideTwoNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGuideTwoNext;

  @NonNull
  public final ImageView ivGuideImage;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final TextView tvSubtitle;

  private GuideTwoNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGuideTwoNext,
      @NonNull ImageView ivGuideImage, @NonNull LinearLayout llIndicator,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnGuideTwoNext = btnGuideTwoNext;
    this.ivGuideImage = ivGuideImage;
    this.llIndicator = llIndicator;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideTwoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the views without any container, exactly as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideTwoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means the value passed to bind is this layout's
    // root, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.guide_two_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideTwoNewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when a required child view is missing.
    int id;
    // Lookup order decides the error: if both llIndicator and tvSubtitle are missing, only
    // llIndicator is reported, because the block exits on the first null.
    missingId: {
      id = R.id.btn_guide_two_next;
      Button btnGuideTwoNext = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideTwoNext == null) {
        break missingId;
      }

      id = R.id.ivGuideImage;
      ImageView ivGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImage == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Each argument has already been null-checked above, which is what makes the @NonNull field
      // annotations hold.
      return new GuideTwoNewBinding((ConstraintLayout) rootView, btnGuideTwoNext, ivGuideImage,
          llIndicator, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
