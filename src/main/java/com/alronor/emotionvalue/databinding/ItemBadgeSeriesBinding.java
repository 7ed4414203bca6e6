/*
 * Inflates the item_badge_series layout, or binds to an existing view from it, and exposes a
 * RecyclerView and four TextViews found beneath a LinearLayout root. The inflate overloads only
 * create the tree and defer to bind. bind's lookups run one after another and either fill all five
 * fields through the private constructor or throw, naming the missing id.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * ItemBadgeSeriesBinding binding class.
 */
public final class ItemBadgeSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Located the same way as the text views; bind checks only that it is present and of this type
   * and configures nothing on it.
   */
  @NonNull
  public final RecyclerView rvBadges;

  @NonNull
  public final TextView tvSeriesCount;

  @NonNull
  public final TextView tvSeriesDate;

  @NonNull
  public final TextView tvSeriesDesc;

  @NonNull
  public final TextView tvSeriesName;

  private ItemBadgeSeriesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBadges,
      @NonNull TextView tvSeriesCount, @NonNull TextView tvSeriesDate, @NonNull TextView tvSeriesDesc,
      @NonNull TextView tvSeriesName) {
    this.rootView = rootView;
    this.rvBadges = rvBadges;
    this.tvSeriesCount = tvSeriesCount;
    this.tvSeriesDate = tvSeriesDate;
    this.tvSeriesDesc = tvSeriesDesc;
    this.tvSeriesName = tvSeriesName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the inflated root; attaching it, when asked, happens
    // in the next step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_badge_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeSeriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups search only below rootView and run in field order, so the first absent id among
    // rvBadges, tvSeriesCount, tvSeriesDate, tvSeriesDesc and tvSeriesName is the one reported.
    missingId: {
      id = R.id.rvBadges;
      RecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvBadges == null) {
        break missingId;
      }

      id = R.id.tvSeriesCount;
      TextView tvSeriesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesCount == null) {
        break missingId;
      }

      id = R.id.tvSeriesDate;
      TextView tvSeriesDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesDate == null) {
        break missingId;
      }

      id = R.id.tvSeriesDesc;
      TextView tvSeriesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesDesc == null) {
        break missingId;
      }

      id = R.id.tvSeriesName;
      TextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      // Every argument here is non-null, because any null lookup broke out of the block before
      // this point.
      return new ItemBadgeSeriesBinding((LinearLayout) rootView, rvBadges, tvSeriesCount,
          tvSeriesDate, tvSeriesDesc, tvSeriesName);
    }
    // Turns the int id into a package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
