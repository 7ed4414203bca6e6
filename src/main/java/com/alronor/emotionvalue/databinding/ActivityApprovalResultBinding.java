/*
 * Binds the activity_approval_result layout to eleven final fields under a LinearLayout root.
 * Inflating and binding follow one path: inflate creates the tree detached, optionally adds it to
 * a parent, and calls bind. bind resolves ids one at a time in field order. It ends in the private
 * constructor when all eleven are present, or in a NullPointerException carrying the first missing
 * id's resource name. The class only holds references and sets no view state.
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

public final class ActivityApprovalResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoMain;

  @NonNull
  public final TextView btnGoShopping;

  @NonNull
  public final ImageView ivFailResultIcon;

  @NonNull
  public final ImageView ivResultIcon;

  /**
   * Field name is the camelCase form of the id ll_fail_layout, as the lookup in bind shows.
   */
  @NonNull
  public final LinearLayout llFailLayout;

  @NonNull
  public final TextView tvCreditAmount;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvFailTitle;

  /**
   * A LinearLayout container despite its tv prefix; it maps to the id tv_success_layout.
   */
  @NonNull
  public final LinearLayout tvSuccessLayout;

  @NonNull
  public final TextView tvSuccessSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller and every argument has already passed a null check.
   */
  private ActivityApprovalResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGoMain, @NonNull TextView btnGoShopping,
      @NonNull ImageView ivFailResultIcon, @NonNull ImageView ivResultIcon,
      @NonNull LinearLayout llFailLayout, @NonNull TextView tvCreditAmount,
      @NonNull TextView tvFailReason, @NonNull TextView tvFailTitle,
      @NonNull LinearLayout tvSuccessLayout, @NonNull TextView tvSuccessSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoMain = btnGoMain;
    this.btnGoShopping = btnGoShopping;
    this.ivFailResultIcon = ivFailResultIcon;
    this.ivResultIcon = ivResultIcon;
    this.llFailLayout = llFailLayout;
    this.tvCreditAmount = tvCreditAmount;
    this.tvFailReason = tvFailReason;
    this.tvFailTitle = tvFailTitle;
    this.tvSuccessLayout = tvSuccessLayout;
    this.tvSuccessSubtitle = tvSuccessSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprovalResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprovalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, so inflate returns this layout's root, which bind
    // needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_approval_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprovalResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnGoMain;
      TextView btnGoMain = ViewBindings.findChildViewById(rootView, id);
      if (btnGoMain == null) {
        break missingId;
      }

      id = R.id.btnGoShopping;
      TextView btnGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnGoShopping == null) {
        break missingId;
      }

      id = R.id.ivFailResultIcon;
      ImageView ivFailResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFailResultIcon == null) {
        break missingId;
      }

      id = R.id.ivResultIcon;
      ImageView ivResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResultIcon == null) {
        break missingId;
      }

      // This layout mixes snake_case and camelCase ids; each lookup must use the exact R.id name,
      // while the field keeps a camelCase name.
      id = R.id.ll_fail_layout;
      LinearLayout llFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFailLayout == null) {
        break missingId;
      }

      id = R.id.tvCreditAmount;
      TextView tvCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmount == null) {
        break missingId;
      }

      id = R.id.tvFailReason;
      TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tvFailTitle;
      TextView tvFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTitle == null) {
        break missingId;
      }

      // If this view is absent but all earlier ones exist, id is tv_success_layout at the break,
      // and the error names that id.
      id = R.id.tv_success_layout;
      LinearLayout tvSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessLayout == null) {
        break missingId;
      }

      id = R.id.tvSuccessSubtitle;
      TextView tvSuccessSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ActivityApprovalResultBinding((LinearLayout) rootView, btnGoMain, btnGoShopping,
          ivFailResultIcon, ivResultIcon, llFailLayout, tvCreditAmount, tvFailReason, tvFailTitle,
          tvSuccessLayout, tvSuccessSubtitle, tvTitle);
    }
    // Example message: "Missing required view with ID:
    // com.alronor.emotionvalue:id/tvFailReason".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, since the block is left at the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
