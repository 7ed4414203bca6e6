/*
 * Holds typed references to four views inside the activity_personal_info_setting layout, under a
 * LinearLayout root. inflate builds the view tree from that layout and passes its root to bind. A
 * caller that already has the root can call bind directly. bind finds each required id and only
 * then runs the private constructor, so every instance carries non-null views.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityPersonalInfoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEmailAddress;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ActivityPersonalInfoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEmailAddress, @NonNull ConstraintLayout clName,
      @NonNull TextView tvEmailAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clEmailAddress = clEmailAddress;
    this.clName = clName;
    this.tvEmailAddress = tvEmailAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that fit it.
    // Attaching is done by hand below, so when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_personal_info_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_email_address;
      ConstraintLayout clEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (clEmailAddress == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.tv_email_address;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, as the layout's own root is; a root of
      // another type throws ClassCastException here.
      return new ActivityPersonalInfoSettingBinding((LinearLayout) rootView, clEmailAddress,
          clName, tvEmailAddress, tvName);
    }
    // Turns the int id into its full name, for example "com.alronor.emotionvalue:id/cl_name".
    String missingId = rootView.getResources().getResourceName(id);
    // If both cl_name and tv_name were absent, the message names cl_name, because the checks run
    // in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
