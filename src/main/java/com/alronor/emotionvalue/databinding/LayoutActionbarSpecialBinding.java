/*
 * Wraps the view tree of R.layout.layout_actionbar_special and exposes twelve of its views as
 * typed final fields. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or call bind on a view tree they already hold. bind looks up each child
 * by ID in a fixed order and stops at the first one that is absent, so a binding object exists
 * only once every field has been resolved. The root LinearLayout is held twice: privately as
 * rootView and publicly as actionbarRoot.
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

public final class LayoutActionbarSpecialBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as actionbarRoot because
   * bind passes the cast root for both.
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

  @NonNull
  public final LinearLayout actionbarRoot;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * Private so that instances come only from bind, which checks every view before calling this;
   * the arguments are stored with no further checks.
   */
  private LayoutActionbarSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBackImg, @NonNull RelativeLayout actionbarBackRl,
      @NonNull RelativeLayout actionbarContent, @NonNull ImageView actionbarMenuImg,
      @NonNull ImageView actionbarMenuImgHint, @NonNull RelativeLayout actionbarMenuRl,
      @NonNull TextView actionbarMenuTv, @NonNull TextView actionbarMenuTvLeft,
      @NonNull TextView actionbarMenuTvNumber, @NonNull RelativeLayout actionbarPlaceholder,
      @NonNull LinearLayout actionbarRoot, @NonNull TextView actionbarTitle) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attaching is left
    // to the next step instead of the inflater; when attachToParent is true the parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_actionbar_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarSpecialBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the ID of the first child view that is not found.
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the ID that failed;
    // lookups follow the alphabetical order of the ID names, so with both actionbar_menu_tv and
    // actionbar_title absent the error names actionbar_menu_tv.
    missingId: {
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

      id = R.id.actionbar_content;
      RelativeLayout actionbarContent = ViewBindings.findChildViewById(rootView, id);
      if (actionbarContent == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_img;
      ImageView actionbarMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuImg == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_img_hint;
      ImageView actionbarMenuImgHint = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuImgHint == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_rl;
      RelativeLayout actionbarMenuRl = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuRl == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_tv;
      TextView actionbarMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuTv == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_tv_left;
      TextView actionbarMenuTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuTvLeft == null) {
        break missingId;
      }

      id = R.id.actionbar_menu_tv_number;
      TextView actionbarMenuTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuTvNumber == null) {
        break missingId;
      }

      id = R.id.actionbar_placeholder;
      RelativeLayout actionbarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (actionbarPlaceholder == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, so it has no missing-ID check; a root
      // that is not a LinearLayout fails here with ClassCastException instead.
      LinearLayout actionbarRoot = (LinearLayout) rootView;

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so no field of the new binding
      // holds null.
      return new LayoutActionbarSpecialBinding((LinearLayout) rootView, actionbarBackImg,
          actionbarBackRl, actionbarContent, actionbarMenuImg, actionbarMenuImgHint,
          actionbarMenuRl, actionbarMenuTv, actionbarMenuTvLeft, actionbarMenuTvNumber,
          actionbarPlaceholder, actionbarRoot, actionbarTitle);
    }
    // Turns the numeric ID into its resource name so the message identifies the view in the
    // layout; reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
