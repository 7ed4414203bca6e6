/*
 * Builds or wraps the permission-list screen and keeps typed handles to its two images. bind
 * checks ivAndroid, then ivIOS, and throws naming the first one absent.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityPermissionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAndroid;

  @NonNull
  public final ImageView ivIOS;

  /**
   * Private, so only bind creates instances, after both lookups succeed.
   */
  private ActivityPermissionListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAndroid, @NonNull ImageView ivIOS) {
    this.rootView = rootView;
    this.ivAndroid = ivAndroid;
    this.ivIOS = ivIOS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_permission_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivAndroid;
      ImageView ivAndroid = ViewBindings.findChildViewById(rootView, id);
      if (ivAndroid == null) {
        break missingId;
      }

      // Reached only when ivAndroid was found; if both images are absent, ivAndroid is the one
      // reported.
      id = R.id.ivIOS;
      ImageView ivIOS = ViewBindings.findChildViewById(rootView, id);
      if (ivIOS == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or a ClassCastException is thrown.
      return new ActivityPermissionListBinding((LinearLayout) rootView, ivAndroid, ivIOS);
    }
    // id is the last one assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
