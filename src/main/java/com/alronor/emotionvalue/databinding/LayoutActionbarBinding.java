/*
 * Binds an action bar layout rooted at a LinearLayout. The bar has a back area with an icon, a
 * content area with a title, and a menu area with an icon, a hint icon and menu texts, including a
 * left text and a number text. It also holds a placeholder and a divider line. inflate creates the
 * bar and hands it to bind, which resolves each child in turn and stops at the first missing id,
 * naming it in a NullPointerException. actionbarRoot is not looked up; it is the root view itself,
 * so it and getRoot() return the same object.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class LayoutActionbarBinding implements ViewBinding {
  /**
   * This is the same object as actionbarRoot; both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBackImg;

  @NonNull
  public final RelativeLayout actionbarBackRl;

  @NonNull
  public final RelativeLayout actionbarContent;

  @NonNull
  public final ImageView actionbarMenuImg;

  @NonNull
  public final ImageView actionbarMenuImgHint;

  @NonNull
  public final RelativeLayout actionbarMenuRl;

  @NonNull
  public final TextView actionbarMenuTv;

  @NonNull
  public final TextView actionbarMenuTvLeft;

  @NonNull
  public final TextView actionbarMenuTvNumber;

  @NonNull
  public final RelativeLayout actionbarPlaceholder;

  /**
   * Assigned in bind from the root itself rather than through a child lookup.
   */
  @NonNull
  public final LinearLayout actionbarRoot;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final View actionbarViewLine;

  private LayoutActionbarBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView actionbarBackImg, @NonNull final RelativeLayout actionbarBackRl,
      @NonNull final RelativeLayout actionbarContent, @NonNull final ImageView actionbarMenuImg,
      @NonNull final ImageView actionbarMenuImgHint, @NonNull final RelativeLayout actionbarMenuRl,
      @NonNull final TextView actionbarMenuTv, @NonNull final TextView actionbarMenuTvLeft,
      @NonNull final TextView actionbarMenuTvNumber,
      @NonNull final RelativeLayout actionbarPlaceholder,
      @NonNull final LinearLayout actionbarRoot, @NonNull final TextView actionbarTitle,
      @NonNull final View actionbarViewLine) {
    this.rootView = rootView;
    this.actionbarBackImg = actionbarBackImg;
    this.actionbarBackRl = actionbarBackRl;
    this.actionbarContent = actionbarContent;
    this.actionbarMenuImg = actionbarMenuImg;
    this.actionbarMenuImgHint = actionbarMenuImgHint;
    this.actionbarMenuRl = actionbarMenuRl;
    this.actionbarMenuTv = actionbarMenuTv;
    this.actionbarMenuTvLeft = actionbarMenuTvLeft;
    this.actionbarMenuTvNumber = actionbarMenuTvNumber;
    this.actionbarPlaceholder = actionbarPlaceholder;
    this.actionbarRoot = actionbarRoot;
    this.actionbarTitle = actionbarTitle;
    this.actionbarViewLine = actionbarViewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the bar itself. addView then
    // attaches it if asked, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.layout_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarBinding bind(@NonNull final View rootView) {
    // Holds the id being searched; whatever it holds when the labeled block is left by break is
    // the id reported.
    int id;
    missingId: {
      id = R.id.actionbar_back_img;
      // findChildViewById takes its return type from the assignment. A view with this id but of a
      // different class therefore surfaces as a ClassCastException, not as the missing-id
      // exception.
      final ImageView actionbarBackImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackImg == null) {
        break missingId;
      }

      id = R.id.actionbar_back_rl;
      final RelativeLayout actionbarBackRl = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackRl == null) {
        break missingId;
      }

      id = R.id.actionbar_content;
      final RelativeLayout actionbarContent = ViewBindings.findChildViewById(rootView, id);
      if (actionbarContent == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_img;
      final ImageView actionbarMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuImg == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_img_hint;
      final ImageView actionbarMenuImgHint = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuImgHint == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_rl;
      final RelativeLayout actionbarMenuRl = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuRl == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_tv;
      final TextView actionbarMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuTv == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_tv_left;
      final TextView actionbarMenuTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuTvLeft == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_tv_number;
      final TextView actionbarMenuTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuTvNumber == null) {
        break missingId;
      }

      id = R.id.actionbar_placeholder;
      final RelativeLayout actionbarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (actionbarPlaceholder == null) {
        break missingId;
      }

      // No id is set here, so id still refers to actionbar_placeholder. This cast cannot trigger
      // the missing-id path; a root that is not a LinearLayout fails with a ClassCastException
      // instead.
      final LinearLayout actionbarRoot = (LinearLayout) rootView;

      id = R.id.actionbar_title;
      final TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      // Fetched as a plain View, so the layout may use any View subclass for the line.
      id = R.id.actionbar_view_line;
      final View actionbarViewLine = ViewBindings.findChildViewById(rootView, id);
      if (actionbarViewLine == null) {
        break missingId;
      }

      // This is reached only when all twelve looked-up children exist. The root is passed twice,
      // once as rootView and once as actionbarRoot.
      return new LayoutActionbarBinding((LinearLayout) rootView, actionbarBackImg,
          actionbarBackRl, actionbarContent, actionbarMenuImg, actionbarMenuImgHint,
          actionbarMenuRl, actionbarMenuTv, actionbarMenuTvLeft, actionbarMenuTvNumber,
          actionbarPlaceholder, actionbarRoot, actionbarTitle, actionbarViewLine);
    }
    // For example, if actionbar_title is absent, id equals R.id.actionbar_title here and its
    // resource name goes into the message. The views found earlier are discarded.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
