/*
 * Binds the guide layout: a ConstraintLayout root holding a ViewPager and three TextViews. inflate
 * builds the layout and passes its root to bind. bind finds the views by their snake_case resource
 * ids and stores them in camelCase fields. The binding is created only when all four views are
 * found, and the first missing id ends the search with an exception.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alronor.emotionvalue.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGuideRecordOne;

  @NonNull
  public final TextView tvGuideRecordThree;

  @NonNull
  public final TextView tvGuideRecordTwo;

  @NonNull
  public final ViewPager vpGuide;

  /**
   * The three TextView parameters come in the order One, Three, Two. bind passes its locals in
   * that same order, so any change here must be mirrored at the call, or two labels would be
   * silently swapped.
   */
  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGuideRecordOne, @NonNull TextView tvGuideRecordThree,
      @NonNull TextView tvGuideRecordTwo, @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.tvGuideRecordOne = tvGuideRecordOne;
    this.tvGuideRecordThree = tvGuideRecordThree;
    this.tvGuideRecordTwo = tvGuideRecordTwo;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation; attaching is done separately with
    // addView when requested.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Resource ids are snake_case, while the fields use camelCase, for example
      // tv_guide_record_one and tvGuideRecordOne. Renaming an id in the layout changes the R
      // constant used here.
      id = R.id.tv_guide_record_one;
      TextView tvGuideRecordOne = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideRecordOne == null) {
        break missingId;
      }

      id = R.id.tv_guide_record_three;
      TextView tvGuideRecordThree = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideRecordThree == null) {
        break missingId;
      }

      id = R.id.tv_guide_record_two;
      TextView tvGuideRecordTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideRecordTwo == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      // The lookup result is cast to ViewPager, so the view with id vp_guide must be a ViewPager
      // or a subclass.
      ViewPager vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; this line is reached only after all four views were
      // found.
      return new ActivityGuideBinding((ConstraintLayout) rootView, tvGuideRecordOne,
          tvGuideRecordThree, tvGuideRecordTwo, vpGuide);
    }
    // For example, if the first two labels are found but tv_guide_record_two is not, id holds
    // R.id.tv_guide_record_two at the break, and the ViewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
