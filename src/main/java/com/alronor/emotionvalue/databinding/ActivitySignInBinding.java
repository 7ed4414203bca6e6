/*
 * Inflates the activity_sign_in layout and exposes its root LinearLayout, a RecyclerView and three
 * TextViews as final fields. Both inflate overloads end in bind. bind resolves the four child ids
 * in order and builds the binding only if every one is found; otherwise it throws a
 * NullPointerException that names the first absent id.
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

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvSignRecord;

  @NonNull
  public final TextView tvSignStatus;

  private ActivitySignInBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvActivity,
      @NonNull TextView tvPoints, @NonNull TextView tvSignRecord, @NonNull TextView tvSignStatus) {
    this.rootView = rootView;
    this.rvActivity = rvActivity;
    this.tvPoints = tvPoints;
    this.tvSignRecord = tvSignRecord;
    this.tvSignStatus = tvSignStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The new root stays detached, and the caller
    // has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the inflater returns the layout root that bind
    // needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookups run in the order rvActivity, tvPoints, tvSignRecord, tvSignStatus. If both
      // tvPoints and tvSignStatus were absent, the message would name only tvPoints.
      id = R.id.rvActivity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvSignRecord;
      TextView tvSignRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSignRecord == null) {
        break missingId;
      }

      id = R.id.tvSignStatus;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind only accepts a root of that type or a subclass of it.
      return new ActivitySignInBinding((LinearLayout) rootView, rvActivity, tvPoints, tvSignRecord,
          tvSignStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
