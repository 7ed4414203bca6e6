/*
 * Wraps the activity_lottery layout, whose FrameLayout root holds buttons, two Guidelines, a prize
 * RecyclerView, a StrokeTextView and several TextViews. inflate builds the tree and delegates to
 * bind. bind checks fourteen ids one after another, in the same order as the constructor
 * parameters, and returns a holder only when every one resolves. Otherwise it throws a
 * NullPointerException with the first missing resource name. The holder only exposes references;
 * filling text and handling clicks happen in whatever code uses it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.widget.StrokeTextView;

public final class ActivityLotteryBinding implements ViewBinding {
  /**
   * getRoot returns this root, which bind casts from the view it receives.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDraw;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final TextView btnRules;

  /**
   * Guidelines are views with ids too, so they are required and looked up like any other child,
   * even though they draw nothing.
   */
  @NonNull
  public final Guideline guideGridBottom;

  @NonNull
  public final Guideline guideGridTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGridBg;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final RecyclerView rvPrizes;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final StrokeTextView tvActivityTitle;

  @NonNull
  public final TextView tvCurrentPoints;

  @NonNull
  public final TextView tvDrawCost;

  @NonNull
  public final TextView tvRemainingDraws;

  /**
   * Private, so an instance can exist only after bind has found every one of the fourteen
   * children.
   */
  private ActivityLotteryBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnDraw,
      @NonNull TextView btnRecord, @NonNull TextView btnRules, @NonNull Guideline guideGridBottom,
      @NonNull Guideline guideGridTop, @NonNull ImageView ivBack, @NonNull ImageView ivGridBg,
      @NonNull LinearLayout llTopInfo, @NonNull RecyclerView rvPrizes,
      @NonNull TextView tvActivityTime, @NonNull StrokeTextView tvActivityTitle,
      @NonNull TextView tvCurrentPoints, @NonNull TextView tvDrawCost,
      @NonNull TextView tvRemainingDraws) {
    this.rootView = rootView;
    this.btnDraw = btnDraw;
    this.btnRecord = btnRecord;
    this.btnRules = btnRules;
    this.guideGridBottom = guideGridBottom;
    this.guideGridTop = guideGridTop;
    this.ivBack = ivBack;
    this.ivGridBg = ivGridBg;
    this.llTopInfo = llTopInfo;
    this.rvPrizes = rvPrizes;
    this.tvActivityTime = tvActivityTime;
    this.tvActivityTitle = tvActivityTitle;
    this.tvCurrentPoints = tvCurrentPoints;
    this.tvDrawCost = tvDrawCost;
    this.tvRemainingDraws = tvRemainingDraws;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless, unattached root, for example one passed straight to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below, not here, so the root is added to parent at most once.
    View root = inflater.inflate(R.layout.activity_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLotteryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null. If btnDraw and tvDrawCost are both absent, the message
      // names btnDraw only.
      id = R.id.btnDraw;
      ImageView btnDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnDraw == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      TextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnRules;
      TextView btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      // Both guidelines are checked before the image and text views, so a layout without them
      // fails early with guideGridBottom.
      id = R.id.guideGridBottom;
      Guideline guideGridBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideGridBottom == null) {
        break missingId;
      }

      id = R.id.guideGridTop;
      Guideline guideGridTop = ViewBindings.findChildViewById(rootView, id);
      if (guideGridTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGridBg;
      ImageView ivGridBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGridBg == null) {
        break missingId;
      }

      id = R.id.llTopInfo;
      LinearLayout llTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTopInfo == null) {
        break missingId;
      }

      id = R.id.rvPrizes;
      RecyclerView rvPrizes = ViewBindings.findChildViewById(rootView, id);
      if (rvPrizes == null) {
        break missingId;
      }

      id = R.id.tvActivityTime;
      TextView tvActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTime == null) {
        break missingId;
      }

      // The lookup result is assigned straight to the StrokeTextView type, so the view found under
      // this id must be of that type.
      id = R.id.tvActivityTitle;
      StrokeTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentPoints;
      TextView tvCurrentPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPoints == null) {
        break missingId;
      }

      id = R.id.tvDrawCost;
      TextView tvDrawCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawCost == null) {
        break missingId;
      }

      id = R.id.tvRemainingDraws;
      TextView tvRemainingDraws = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDraws == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs only after all fourteen lookups succeed. A different
      // root type gives a ClassCastException, not the missing-view message.
      return new ActivityLotteryBinding((FrameLayout) rootView, btnDraw, btnRecord, btnRules,
          guideGridBottom, guideGridTop, ivBack, ivGridBg, llTopInfo, rvPrizes, tvActivityTime,
          tvActivityTitle, tvCurrentPoints, tvDrawCost, tvRemainingDraws);
    }
    // id holds the last value assigned before the break. For example, a missing tvRemainingDraws
    // yields a message ending in id/tvRemainingDraws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
