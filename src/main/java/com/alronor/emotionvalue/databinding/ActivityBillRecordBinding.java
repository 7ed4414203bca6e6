/*
 * Binds the activity_bill_record layout, a LinearLayout root holding a single RecyclerView. bind
 * finds that RecyclerView by id and throws at once if it is absent, so a returned binding always
 * has both views set.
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

public final class ActivityBillRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBillList;

  private ActivityBillRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBillList) {
    this.rootView = rootView;
    this.rvBillList = rvBillList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, letting parent only supply layout params, then adds the root
   * by hand when attachToParent is true; parent must then be non-null.
   */
  @NonNull
  public static ActivityBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillRecordBinding bind(@NonNull View rootView) {
    // The search covers the views below rootView, and the result is cast to RecyclerView on
    // assignment.
    int id = R.id.rvBillList;
    RecyclerView rvBillList = ViewBindings.findChildViewById(rootView, id);
    if (rvBillList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new ActivityBillRecordBinding((LinearLayout) rootView, rvBillList);
  }
}
