/*
 * Gives typed access to the activity_feedback_history layout: a LinearLayout root with a
 * SlidingTabLayout from com.flyco.tablayout, tvAddFeedback and a ViewPager. inflate creates the
 * tree and passes its root to bind, which returns a binding only when all three ids are found
 * beneath it.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.alronor.emotionvalue.R;

public final class ActivityFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The tab strip and vpContent are held as separate fields; nothing in this class connects them,
   * so callers must link the tabs to the pager.
   */
  @NonNull
  public final SlidingTabLayout tabCategory;

  @NonNull
  public final TextView tvAddFeedback;

  @NonNull
  public final ViewPager vpContent;

  private ActivityFeedbackHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabCategory, @NonNull TextView tvAddFeedback,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.tabCategory = tabCategory;
    this.tvAddFeedback = tvAddFeedback;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than parent; attaching
    // happens on the next lines when asked.
    View root = inflater.inflate(R.layout.activity_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checked in field order; the first absent id stops the search and is the one named in the
      // exception.
      id = R.id.tabCategory;
      SlidingTabLayout tabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      id = R.id.tvAddFeedback;
      TextView tvAddFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFeedback == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityFeedbackHistoryBinding((LinearLayout) rootView, tabCategory, tvAddFeedback,
          vpContent);
    }
    // Example: with vpContent absent, id holds R.id.vpContent here and getResourceName turns it
    // into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
