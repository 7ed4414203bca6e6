/*
 * Holds the LinearLayout root of the item_stage layout and eleven children as typed fields: an
 * ImageView, a nested LinearLayout, seven TextViews and two plain Views named vTimelineTop and
 * vTimelineBottom. The inflate overloads inflate the layout, add it to a parent only on request,
 * and pass the root to bind. bind finds all eleven children in a fixed order, so one lookup
 * failing stops construction. The private constructor runs only after every view was found.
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

public final class ItemStageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTimelineDot;

  @NonNull
  public final LinearLayout llStageCard;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvIssueDate;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvShouldAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vTimelineBottom;

  @NonNull
  public final View vTimelineTop;

  /**
   * Receives views already proven non-null by bind; the argument order must match the field order
   * used in bind's return statement.
   */
  private ItemStageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTimelineDot,
      @NonNull LinearLayout llStageCard, @NonNull TextView tvAmount,
      @NonNull TextView tvIssueDate, @NonNull TextView tvPaidAmount, @NonNull TextView tvPayTime,
      @NonNull TextView tvPeriod, @NonNull TextView tvShouldAmount, @NonNull TextView tvStatus,
      @NonNull View vTimelineBottom, @NonNull View vTimelineTop) {
    this.rootView = rootView;
    this.ivTimelineDot = ivTimelineDot;
    this.llStageCard = llStageCard;
    this.tvAmount = tvAmount;
    this.tvIssueDate = tvIssueDate;
    this.tvPaidAmount = tvPaidAmount;
    this.tvPayTime = tvPayTime;
    this.tvPeriod = tvPeriod;
    this.tvShouldAmount = tvShouldAmount;
    this.tvStatus = tvStatus;
    this.vTimelineBottom = vTimelineBottom;
    this.vTimelineTop = vTimelineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller owns placing getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the new item rather than
    // parent, which bind depends on. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStageBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Lookups run from ivTimelineDot to vTimelineTop. If only vTimelineTop is missing, ten lookups
    // succeed, the eleventh breaks out, and the message names vTimelineTop. If a view earlier in
    // the order is also missing, that earlier id is the one reported instead.
    missingId: {
      id = R.id.ivTimelineDot;
      ImageView ivTimelineDot = ViewBindings.findChildViewById(rootView, id);
      if (ivTimelineDot == null) {
        break missingId;
      }

      id = R.id.llStageCard;
      LinearLayout llStageCard = ViewBindings.findChildViewById(rootView, id);
      if (llStageCard == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvIssueDate;
      TextView tvIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDate == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvShouldAmount;
      TextView tvShouldAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldAmount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vTimelineBottom;
      View vTimelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vTimelineBottom == null) {
        break missingId;
      }

      id = R.id.vTimelineTop;
      View vTimelineTop = ViewBindings.findChildViewById(rootView, id);
      if (vTimelineTop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemStageBinding((LinearLayout) rootView, ivTimelineDot, llStageCard, tvAmount,
          tvIssueDate, tvPaidAmount, tvPayTime, tvPeriod, tvShouldAmount, tvStatus, vTimelineBottom,
          vTimelineTop);
    }
    // Only one missing id is ever reported; fixing it and rebinding can surface the next missing
    // one further down the order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
