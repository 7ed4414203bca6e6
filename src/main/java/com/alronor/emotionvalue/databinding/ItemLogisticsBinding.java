/*
 * Gives typed access to the item_logistics layout: a RelativeLayout root holding a dot image, a
 * content LinearLayout, status and time TextViews, and a line view. Callers use an inflate
 * overload, or call bind on an existing view. bind checks all five children in order and either
 * returns a complete binding or throws a NullPointerException, so no field of a returned binding
 * is null.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ItemLogisticsBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; no public field refers to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogisticsDot;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvLogisticsStatus;

  @NonNull
  public final TextView tvLogisticsTime;

  @NonNull
  public final View viewLogisticsLine;

  private ItemLogisticsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogisticsDot,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvLogisticsStatus,
      @NonNull TextView tvLogisticsTime, @NonNull View viewLogisticsLine) {
    this.rootView = rootView;
    this.ivLogisticsDot = ivLogisticsDot;
    this.layoutContent = layoutContent;
    this.tvLogisticsStatus = tvLogisticsStatus;
    this.tvLogisticsTime = tvLogisticsTime;
    this.viewLogisticsLine = viewLogisticsLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to take layout params from, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw. The
    // lookups run in the order ivLogisticsDot, layoutContent, tvLogisticsStatus, tvLogisticsTime,
    // viewLogisticsLine, and the first absent view is the one reported.
    missingId: {
      id = R.id.ivLogisticsDot;
      ImageView ivLogisticsDot = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsDot == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvLogisticsStatus;
      TextView tvLogisticsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsStatus == null) {
        break missingId;
      }

      id = R.id.tvLogisticsTime;
      TextView tvLogisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsTime == null) {
        break missingId;
      }

      id = R.id.viewLogisticsLine;
      View viewLogisticsLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLogisticsLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout. A different root type fails
      // here with ClassCastException, after all lookups have succeeded.
      return new ItemLogisticsBinding((RelativeLayout) rootView, ivLogisticsDot, layoutContent,
          tvLogisticsStatus, tvLogisticsTime, viewLogisticsLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
