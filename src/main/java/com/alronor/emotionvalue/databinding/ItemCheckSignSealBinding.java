/*
 * Gives typed access to a seal row: one ImageView found by id, plus the LinearLayout root, exposed
 * both as rootView and as itemCheckSignSealLlRoot. bind looks up the image first and only then
 * casts the root.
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

public final class ItemCheckSignSealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCheckSignSealIv;

  /**
   * Same object as rootView; bind fills it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout itemCheckSignSealLlRoot;

  private ItemCheckSignSealBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCheckSignSealIv, @NonNull LinearLayout itemCheckSignSealLlRoot) {
    this.rootView = rootView;
    this.itemCheckSignSealIv = itemCheckSignSealIv;
    this.itemCheckSignSealLlRoot = itemCheckSignSealLlRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckSignSealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckSignSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the row root; it is added to parent afterwards only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_check_sign_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckSignSealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_check_sign_seal_iv;
      // The only lookup, so a missing image is the only case that reaches the exception below.
      ImageView itemCheckSignSealIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckSignSealIv == null) {
        break missingId;
      }

      // This cast comes after the image check, so a missing image is reported even when the root
      // is not a LinearLayout.
      LinearLayout itemCheckSignSealLlRoot = (LinearLayout) rootView;

      return new ItemCheckSignSealBinding((LinearLayout) rootView, itemCheckSignSealIv,
          itemCheckSignSealLlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
