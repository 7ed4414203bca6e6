/*
 * Inflates the activity_taxi_service layout, whose root is a FrameLayout, and binds four views
 * found by their actionbar ids: an ImageView, a RelativeLayout, a LinearLayout and a title
 * TextView. inflate always ends in bind, which looks up the four ids in order and returns a
 * binding only when every view is found. A missing view stops the lookup at once and is reported
 * by resource name. A layout change that drops or renames one of these ids therefore fails at bind
 * time rather than later.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityTaxiServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionbarBackImg;

  @NonNull
  public final RelativeLayout actionbarBackRl;

  @NonNull
  public final LinearLayout actionbarRoot;

  @NonNull
  public final TextView actionbarTitle;

  private ActivityTaxiServiceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionbarBackImg, @NonNull RelativeLayout actionbarBackRl,
      @NonNull LinearLayout actionbarRoot, @NonNull TextView actionbarTitle) {
    this.rootView = rootView;
    this.actionbarBackImg = actionbarBackImg;
    this.actionbarBackRl = actionbarBackRl;
    this.actionbarRoot = actionbarRoot;
    this.actionbarTitle = actionbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxiServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxiServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the layout root itself, which bind
    // then casts to FrameLayout.
    View root = inflater.inflate(R.layout.activity_taxi_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxiServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // A view found under one of these ids must also have the declared type. findChildViewById's
      // result is cast to the local variable's type, so a mismatch throws ClassCastException.
      id = R.id.actionbar_back_img;
      ImageView actionbarBackImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackImg == null) {
        break missingId;
      }

      id = R.id.actionbar_back_rl;
      RelativeLayout actionbarBackRl = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackRl == null) {
        break missingId;
      }

      id = R.id.actionbar_root;
      LinearLayout actionbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRoot == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      return new ActivityTaxiServiceBinding((FrameLayout) rootView, actionbarBackImg,
          actionbarBackRl, actionbarRoot, actionbarTitle);
    }
    // id still holds the id of the lookup that failed. For example, it is R.id.actionbar_root if
    // the first two views were found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
