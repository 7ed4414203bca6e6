/*
 * Wraps the activity_credit_evaluation layout, exposing two ImageViews, two LinearLayouts and
 * three TextViews below a LinearLayout root. The inflate overloads build the tree from that
 * resource and pass it to bind; bind can also take a tree inflated elsewhere. bind checks seven
 * ids in sequence and calls the private constructor only on full success, so every public field is
 * non-null for the life of the object.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityCreditEvaluationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's outermost element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivShieldIcon;

  @NonNull
  public final LinearLayout llAntiFraud;

  @NonNull
  public final LinearLayout llEvaluating;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvEvaluatingTip;

  @NonNull
  public final TextView tvEvaluatingTitle;

  private ActivityCreditEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRotate, @NonNull ImageView ivShieldIcon,
      @NonNull LinearLayout llAntiFraud, @NonNull LinearLayout llEvaluating,
      @NonNull TextView tvCountdown, @NonNull TextView tvEvaluatingTip,
      @NonNull TextView tvEvaluatingTitle) {
    this.rootView = rootView;
    this.ivRotate = ivRotate;
    this.ivShieldIcon = ivShieldIcon;
    this.llAntiFraud = llAntiFraud;
    this.llEvaluating = llEvaluating;
    this.tvCountdown = tvCountdown;
    this.tvEvaluatingTip = tvEvaluatingTip;
    this.tvEvaluatingTitle = tvEvaluatingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no LayoutParams from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so inflate returns the new root itself. When attachToParent is true,
    // the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_credit_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditEvaluationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The block is left in one of two ways: the return after the seventh lookup, or a break at the
    // first null. For example, if llEvaluating is absent, ivRotate, ivShieldIcon and llAntiFraud
    // have already been found. The break leaves id equal to R.id.llEvaluating, and tvCountdown
    // onward are never searched.
    missingId: {
      id = R.id.ivRotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ivShieldIcon;
      ImageView ivShieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShieldIcon == null) {
        break missingId;
      }

      id = R.id.llAntiFraud;
      LinearLayout llAntiFraud = ViewBindings.findChildViewById(rootView, id);
      if (llAntiFraud == null) {
        break missingId;
      }

      id = R.id.llEvaluating;
      LinearLayout llEvaluating = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluating == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvEvaluatingTip;
      TextView tvEvaluatingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluatingTip == null) {
        break missingId;
      }

      id = R.id.tvEvaluatingTitle;
      TextView tvEvaluatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluatingTitle == null) {
        break missingId;
      }

      return new ActivityCreditEvaluationBinding((LinearLayout) rootView, ivRotate, ivShieldIcon,
          llAntiFraud, llEvaluating, tvCountdown, tvEvaluatingTip, tvEvaluatingTitle);
    }
    // The readable name is computed only on this failure path, never during a successful bind.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and on both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
