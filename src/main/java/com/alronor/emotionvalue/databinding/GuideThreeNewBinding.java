/*
 * Holds typed references to a ConstraintLayout screen with an image, an indicator row, a subtitle
 * and a Button field named tvImmediateExperience. Inflating goes through the two-argument inflate,
 * which creates the views detached, optionally adds them to the parent and hands the root to bind.
 * bind resolves the four children in order and builds the instance only when all are found. The
 * root stays private and is reached through getRoot.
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

public final class GuideThreeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideImage;

  @NonNull
  public final LinearLayout llIndicator;

  /**
   * Typed as Button although its ID is tv_immediate_experience. The view found in bind must be a
   * Button, or the assignment there fails with a ClassCastException.
   */
  @NonNull
  public final Button tvImmediateExperience;

  @NonNull
  public final TextView tvSubtitle;

  private GuideThreeNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuideImage,
      @NonNull LinearLayout llIndicator, @NonNull Button tvImmediateExperience,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivGuideImage = ivGuideImage;
    this.llIndicator = llIndicator;
    this.tvImmediateExperience = tvImmediateExperience;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideThreeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideThreeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls whether addView runs afterwards. The inflater is always told
    // not to attach, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.guide_three_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideThreeNewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when a required child view is missing.
    int id;
    // On a null lookup the break skips the return, so no partially filled binding is ever built.
    missingId: {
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

      id = R.id.tv_immediate_experience;
      Button tvImmediateExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvImmediateExperience == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new GuideThreeNewBinding((ConstraintLayout) rootView, ivGuideImage, llIndicator,
          tvImmediateExperience, tvSubtitle);
    }
    // Resolves the failing ID to its resource name for the message. An ID with no resource entry
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
