/*
 * Wraps the check-sign line layout, whose root is its only exposed view, so bind stores the given
 * view both as the root and as itemCheckSignLineView, without any child lookup.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronor.emotionvalue.R;

public final class ItemCheckSignLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final View itemCheckSignLineView;

  private ItemCheckSignLineBinding(@NonNull View rootView, @NonNull View itemCheckSignLineView) {
    this.rootView = rootView;
    this.itemCheckSignLineView = itemCheckSignLineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckSignLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckSignLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added to parent afterwards, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_check_sign_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckSignLineBinding bind(@NonNull View rootView) {
    // With no child lookup to fail on, this explicit check is what rejects a null root, with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View itemCheckSignLineView = rootView;

    return new ItemCheckSignLineBinding(rootView, itemCheckSignLineView);
  }
}
