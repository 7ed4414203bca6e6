/*
 * Binds the dialog_picture_choose layout, whose root is a ConstraintLayout, to three text views
 * and one plain view. bind resolves them in declaration order and throws naming the first id it
 * cannot find. The inflate overloads only create the tree and hand it over.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class DialogPictureChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChoosePdf;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvTakePicture;

  /**
   * Typed as plain View, so the lookup accepts any element type for view_temp, while the three
   * TextView fields need a TextView in the layout.
   */
  @NonNull
  public final View viewTemp;

  private DialogPictureChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChoosePdf, @NonNull TextView tvGallery, @NonNull TextView tvTakePicture,
      @NonNull View viewTemp) {
    this.rootView = rootView;
    this.tvChoosePdf = tvChoosePdf;
    this.tvGallery = tvGallery;
    this.tvTakePicture = tvTakePicture;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_picture_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_choose_pdf;
      TextView tvChoosePdf = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePdf == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_take_picture;
      TextView tvTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePicture == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // All four children were found by this point; the root is cast to ConstraintLayout without
      // an id lookup.
      return new DialogPictureChooseBinding((ConstraintLayout) rootView, tvChoosePdf, tvGallery,
          tvTakePicture, viewTemp);
    }
    // Example: if tv_gallery is absent, id holds tv_gallery when the block is left, and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
