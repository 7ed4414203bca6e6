/*
 * Binds a four-view screen layout (next button, image, indicator row, subtitle) to typed fields on
 * a ConstraintLayout root. Both inflate overloads funnel into bind, which checks the children in a
 * fixed order and either returns a fully populated instance or throws. So every public field is
 * non-null once construction succeeds. Callers hold the returned object and attach getRoot()
 * themselves, or let the two-argument inflate attach it.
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

public final class GuideOneNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGuideOneNext;

  @NonNull
  public final ImageView ivGuideImage;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final TextView tvSubtitle;

  private GuideOneNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGuideOneNext,
      @NonNull ImageView ivGuideImage, @NonNull LinearLayout llIndicator,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnGuideOneNext = btnGuideOneNext;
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
  public static GuideOneNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until a parent supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideOneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_one_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideOneNewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when a required child view is missing.
    int id;
    // Checks run btn_guide_one_next, ivGuideImage, llIndicator, tvSubtitle. The first null jumps
    // past the return, leaving id on that view's ID.
    missingId: {
      id = R.id.btn_guide_one_next;
      Button btnGuideOneNext = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideOneNext == null) {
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

      // The cast throws ClassCastException rather than the missing-view error if the layout's root
      // is not a ConstraintLayout.
      return new GuideOneNewBinding((ConstraintLayout) rootView, btnGuideOneNext, ivGuideImage,
          llIndicator, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
