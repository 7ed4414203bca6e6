/*
 * Wraps the component_edu_card layout, a LinearLayout holding four TextViews: btnGoLook and three
 * for an amount, a label and a subtitle. inflate builds the tree and passes its root to bind. bind
 * finds the four views under that root and fails on the first one absent, so a built binding
 * always has all four set.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ComponentEduCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoLook;

  @NonNull
  public final TextView tvEduAmount;

  @NonNull
  public final TextView tvEduLabel;

  @NonNull
  public final TextView tvEduSubtitle;

  /**
   * Private: bind is the only caller, and it passes views it has already checked.
   */
  private ComponentEduCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGoLook,
      @NonNull TextView tvEduAmount, @NonNull TextView tvEduLabel, @NonNull TextView tvEduSubtitle) {
    this.rootView = rootView;
    this.btnGoLook = btnGoLook;
    this.tvEduAmount = tvEduAmount;
    this.tvEduLabel = tvEduLabel;
    this.tvEduSubtitle = tvEduSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEduCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEduCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the card root rather than parent.
    View root = inflater.inflate(R.layout.component_edu_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four TextViews in field order. Example: if a root's tv_edu_label child is
   * missing, the first two lookups pass, the block is left with id set to R.id.tv_edu_label, and
   * the exception names that resource; tv_edu_subtitle is never searched.
   */
  @NonNull
  public static ComponentEduCardBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_go_look;
      TextView btnGoLook = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLook == null) {
        break missingId;
      }

      id = R.id.tv_edu_amount;
      TextView tvEduAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEduAmount == null) {
        break missingId;
      }

      id = R.id.tv_edu_label;
      TextView tvEduLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEduLabel == null) {
        break missingId;
      }

      id = R.id.tv_edu_subtitle;
      TextView tvEduSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEduSubtitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four lookups succeed.
      return new ComponentEduCardBinding((LinearLayout) rootView, btnGoLook, tvEduAmount,
          tvEduLabel, tvEduSubtitle);
    }
    // Only reached through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
