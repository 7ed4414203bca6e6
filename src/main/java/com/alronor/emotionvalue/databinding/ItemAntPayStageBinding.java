/*
 * Wraps the item_ant_pay_stage layout by inflating it when needed and resolving nine descendant
 * views below a LinearLayout root, two of them typed only as View. The inflate overloads differ
 * only in how they treat the parent, and both return whatever bind produces. bind walks the ids in
 * a fixed sequence and builds the object only after all nine resolve; otherwise it throws, naming
 * the first missing id.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * ItemAntPayStageBinding binding class.
 */
public final class ItemAntPayStageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot; bind supplies it by casting the view it was
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTimelineDot;

  @NonNull
  public final ImageView ivSelectDot;

  @NonNull
  public final ImageView ivTimelineDot;

  @NonNull
  public final LinearLayout llAmountBox;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvStatus;

  /**
   * Declared as plain View, so a view of any class with this id passes the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View vTimelineBottom;

  @NonNull
  public final View vTimelineTop;

  private ItemAntPayStageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTimelineDot, @NonNull ImageView ivSelectDot,
      @NonNull ImageView ivTimelineDot, @NonNull LinearLayout llAmountBox,
      @NonNull TextView tvAmount, @NonNull TextView tvPeriod, @NonNull TextView tvStatus,
      @NonNull View vTimelineBottom, @NonNull View vTimelineTop) {
    this.rootView = rootView;
    this.flTimelineDot = flTimelineDot;
    this.ivSelectDot = ivSelectDot;
    this.ivTimelineDot = ivTimelineDot;
    this.llAmountBox = llAmountBox;
    this.tvAmount = tvAmount;
    this.tvPeriod = tvPeriod;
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
  public static ItemAntPayStageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAntPayStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here; attaching is a separate step below, so
    // attachToParent true with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.item_ant_pay_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAntPayStageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each typed local is assigned from a generic lookup, so a view that has the right id but
    // another class fails with ClassCastException at that assignment instead of reaching the null
    // check.
    missingId: {
      id = R.id.flTimelineDot;
      FrameLayout flTimelineDot = ViewBindings.findChildViewById(rootView, id);
      if (flTimelineDot == null) {
        break missingId;
      }

      id = R.id.ivSelectDot;
      ImageView ivSelectDot = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDot == null) {
        break missingId;
      }

      id = R.id.ivTimelineDot;
      ImageView ivTimelineDot = ViewBindings.findChildViewById(rootView, id);
      if (ivTimelineDot == null) {
        break missingId;
      }

      id = R.id.llAmountBox;
      LinearLayout llAmountBox = ViewBindings.findChildViewById(rootView, id);
      if (llAmountBox == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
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

      // All nine views were found; the root cast to LinearLayout is the only check left.
      return new ItemAntPayStageBinding((LinearLayout) rootView, flTimelineDot, ivSelectDot,
          ivTimelineDot, llAmountBox, tvAmount, tvPeriod, tvStatus, vTimelineBottom, vTimelineTop);
    }
    // Reached only through a break, while id still holds the id whose lookup returned null; a
    // layout lacking only vTimelineTop passes eight checks and reports that last name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
