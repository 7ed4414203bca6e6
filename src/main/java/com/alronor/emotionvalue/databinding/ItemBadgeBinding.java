/*
 * Inflates the item_badge layout, or binds an existing view from it, and puts one ImageView and
 * one TextView found under a LinearLayout root into final public fields. Both inflate overloads
 * hand their result to bind, which checks ivBadgeImage and then tvBadgeStatus and builds the
 * object only when both exist.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * ItemBadgeBinding binding class.
 */
public final class ItemBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadgeImage;

  @NonNull
  public final TextView tvBadgeStatus;

  private ItemBadgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBadgeImage,
      @NonNull TextView tvBadgeStatus) {
    this.rootView = rootView;
    this.ivBadgeImage = ivBadgeImage;
    this.tvBadgeStatus = tvBadgeStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If both views are absent, the error names ivBadgeImage, since its check runs first.
    missingId: {
      id = R.id.ivBadgeImage;
      ImageView ivBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeImage == null) {
        break missingId;
      }

      id = R.id.tvBadgeStatus;
      TextView tvBadgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeStatus == null) {
        break missingId;
      }

      return new ItemBadgeBinding((LinearLayout) rootView, ivBadgeImage, tvBadgeStatus);
    }
    // The id is mapped to its resource name so the exception text names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
