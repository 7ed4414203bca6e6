/*
 * Binds the activity_ai_chat_service layout, whose root is a FrameLayout, to four final action bar
 * fields. inflate builds the view tree without attaching it, adds it to the parent only on
 * request, and passes it to bind. bind resolves each id in declaration order and throws on the
 * first one it cannot find.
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

public final class ActivityAiChatServiceBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as FrameLayout rather than plain View.
   */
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

  private ActivityAiChatServiceBinding(@NonNull FrameLayout rootView,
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
  public static ActivityAiChatServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lets its layout params apply; with attach false the call returns
    // the inflated root, so the addView below controls attaching.
    View root = inflater.inflate(R.layout.activity_ai_chat_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatServiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in this order, so if both actionbar_back_img and actionbar_title were missing,
      // only actionbar_back_img would be named in the error.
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

      // Casting the root to FrameLayout fails with ClassCastException if the layout's root has
      // another type.
      return new ActivityAiChatServiceBinding((FrameLayout) rootView, actionbarBackImg,
          actionbarBackRl, actionbarRoot, actionbarTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
