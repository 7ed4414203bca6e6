/*
 * Binds the activity_base layout, a LinearLayout root with a Toolbar, title and action views, and
 * a FrameLayout content area. Callers inflate through either overload or call bind on an existing
 * root. bind looks up eight views in a fixed order and returns a binding only when all are
 * present; otherwise it throws, naming the first id not found. Field names follow the ids in
 * camelCase, so baseTvMoreAndBg is the view with id base_tv_more_and_bg.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baseIvBack;

  @NonNull
  public final ImageView baseIvMore;

  @NonNull
  public final TextView baseTvMore;

  @NonNull
  public final TextView baseTvMoreAndBg;

  @NonNull
  public final TextView baseTvTitle;

  /**
   * Content area typed as FrameLayout. bind casts whatever view carries content_container to that
   * class, so a different widget type there fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout contentContainer;

  /**
   * A separate view from baseIvBack, looked up by the distinct id iv_back rather than
   * base_iv_back, so changing one does not touch the other.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbarDefault;

  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView baseIvBack,
      @NonNull ImageView baseIvMore, @NonNull TextView baseTvMore,
      @NonNull TextView baseTvMoreAndBg, @NonNull TextView baseTvTitle,
      @NonNull FrameLayout contentContainer, @NonNull ImageView ivBack,
      @NonNull Toolbar toolbarDefault) {
    this.rootView = rootView;
    this.baseIvBack = baseIvBack;
    this.baseIvMore = baseIvMore;
    this.baseTvMore = baseTvMore;
    this.baseTvMoreAndBg = baseTvMoreAndBg;
    this.baseTvTitle = baseTvTitle;
    this.contentContainer = contentContainer;
    this.ivBack = ivBack;
    this.toolbarDefault = toolbarDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. When attachToParent is true, the root
   * is added afterwards with addView, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block and skips the return. id still holds the id just
    // tried, so the exception below names that view; for example, base_tv_title if it alone is
    // absent.
    missingId: {
      id = R.id.base_iv_back;
      ImageView baseIvBack = ViewBindings.findChildViewById(rootView, id);
      if (baseIvBack == null) {
        break missingId;
      }

      id = R.id.base_iv_more;
      ImageView baseIvMore = ViewBindings.findChildViewById(rootView, id);
      if (baseIvMore == null) {
        break missingId;
      }

      id = R.id.base_tv_more;
      TextView baseTvMore = ViewBindings.findChildViewById(rootView, id);
      if (baseTvMore == null) {
        break missingId;
      }

      id = R.id.base_tv_more_and_bg;
      TextView baseTvMoreAndBg = ViewBindings.findChildViewById(rootView, id);
      if (baseTvMoreAndBg == null) {
        break missingId;
      }

      id = R.id.base_tv_title;
      TextView baseTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTvTitle == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The Toolbar type here is the androidx.appcompat widget, so a platform
      // android.widget.Toolbar under this id would fail the cast on assignment.
      id = R.id.toolbar_default;
      Toolbar toolbarDefault = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDefault == null) {
        break missingId;
      }

      return new ActivityBaseBinding((LinearLayout) rootView, baseIvBack, baseIvMore, baseTvMore,
          baseTvMoreAndBg, baseTvTitle, contentContainer, ivBack, toolbarDefault);
    }
    // Reached only through a break from the block above; getResourceName turns id into its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
