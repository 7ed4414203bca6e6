/*
 * Wraps the activity_list_location_info layout in a typed holder. inflate builds the view tree and
 * passes its root to bind, which finds the RecyclerView and the DrawableSizeAutofitTextView by id
 * and stores them with the LinearLayout root. Callers show getRoot and reach the children through
 * the public fields. If a layout lacks either child, bind throws instead of returning a partial
 * binding.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.widget.autofit_textview.DrawableSizeAutofitTextView;

public final class ActivityListLocationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final DrawableSizeAutofitTextView tvSwitchDays;

  /**
   * Private, so every instance comes from bind, which has already checked that both children
   * exist.
   */
  private ActivityListLocationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull DrawableSizeAutofitTextView tvSwitchDays) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvSwitchDays = tvSwitchDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent then only supplies layout
    // params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_list_location_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListLocationInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvSwitchDays;
      DrawableSizeAutofitTextView tvSwitchDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDays == null) {
        break missingId;
      }

      // Two missing views report only the first one checked: rvContent before tvSwitchDays.
      return new ActivityListLocationInfoBinding((LinearLayout) rootView, rvContent, tvSwitchDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
