/*
 * Wraps a FrameLayout item holding a delete icon and an image as typed fields, with flParent being
 * the root itself. inflate builds the view and passes it to bind. bind looks up each child by id
 * in order and stops at the first absent one, turning that id into a resource name for the
 * exception.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ItemUploadImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  private ItemUploadImageBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout flParent, @NonNull final ImageView ivDelete,
      @NonNull final ImageView ivImage) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadImageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadImageBinding bind(@NonNull final View rootView) {
    // Holds the id being searched, so that after a break the code knows which view was missing.
    int id;
    missingId: {
      // flParent needs no lookup because it is the root. This cast runs before any search, so a
      // root that is not a FrameLayout fails before any id is checked.
      final FrameLayout flParent = (FrameLayout) rootView;

      id = R.id.ivDelete;
      final ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      final ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new ItemUploadImageBinding((FrameLayout) rootView, flParent, ivDelete, ivImage);
    }
    // This is reached only through a break. For example, if ivDelete is found but ivImage is not,
    // id still equals R.id.ivImage and that name is reported.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
