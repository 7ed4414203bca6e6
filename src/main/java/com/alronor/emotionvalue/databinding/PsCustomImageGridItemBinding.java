/*
 * Binds the ps_custom_image_grid_item layout: a FrameLayout root holding a check icon, a picture,
 * a duration label and a selection mask view. Unlike the other children, flItem is not looked up,
 * since bind takes it as the root itself, so flItem and getRoot() return the same object. The
 * inflate overloads feed the inflated root to bind. bind checks the four searched children in
 * order and either calls the private constructor or throws with the first missing ID's name.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class PsCustomImageGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvDuration;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying the viewSelectedMask ID.
   */
  @NonNull
  public final View viewSelectedMask;

  private PsCustomImageGridItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItem,
      @NonNull ImageView ivCheck, @NonNull ImageView ivPicture, @NonNull TextView tvDuration,
      @NonNull View viewSelectedMask) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.ivCheck = ivCheck;
    this.ivPicture = ivPicture;
    this.tvDuration = tvDuration;
    this.viewSelectedMask = viewSelectedMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsCustomImageGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsCustomImageGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ps_custom_image_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsCustomImageGridItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a non-FrameLayout root fails with
      // ClassCastException before missing children are checked. That also means the second cast in
      // the return can no longer fail.
      FrameLayout flItem = (FrameLayout) rootView;

      // Children are checked as ivCheck, ivPicture, tvDuration, viewSelectedMask. If ivPicture is
      // absent, id holds R.id.ivPicture and the message ends in id/ivPicture.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.viewSelectedMask;
      View viewSelectedMask = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedMask == null) {
        break missingId;
      }

      return new PsCustomImageGridItemBinding((FrameLayout) rootView, flItem, ivCheck, ivPicture,
          tvDuration, viewSelectedMask);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
