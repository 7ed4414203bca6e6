/*
 * Gives typed access to the fragment_integral_record layout: a FrameLayout root holding one
 * required RecyclerView. inflate builds the tree and passes it to bind. bind finds the list by ID
 * and builds the object. If the list is absent it throws a NullPointerException naming the ID. The
 * root must be a FrameLayout, since bind casts it.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class FragmentIntegralRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the list view is found; adapter and layout manager setup is left to callers.
   */
  @NonNull
  public final RecyclerView rvRecordList;

  private FragmentIntegralRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvRecordList) {
    this.rootView = rootView;
    this.rvRecordList = rvRecordList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntegralRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntegralRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the FrameLayout itself; attaching by hand then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_integral_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegralRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvRecordList;
      RecyclerView rvRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new FragmentIntegralRecordBinding((FrameLayout) rootView, rvRecordList);
    }
    // Names the missing view's resource ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
