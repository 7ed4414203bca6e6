/*
 * Binds the item_short_play_category_header layout, which holds an image view and a plain View
 * named viewEnd under a LinearLayout root. The inflate overloads build the tree and delegate to
 * bind, which looks up both ids in turn and throws an error naming whichever one is missing first.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ItemShortPlayCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final View viewEnd;

  private ItemShortPlayCategoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContent, @NonNull View viewEnd) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.viewEnd = viewEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortPlayCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortPlayCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching happens inside inflate; attachToParent only controls the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.item_short_play_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortPlayCategoryHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      // Because the target type is View, this lookup succeeds for any view with the id and fails
      // only when the id is absent.
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      return new ItemShortPlayCategoryHeaderBinding((LinearLayout) rootView, ivContent, viewEnd);
    }
    // If ivContent was absent, id was never set to R.id.viewEnd, so the error names ivContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
