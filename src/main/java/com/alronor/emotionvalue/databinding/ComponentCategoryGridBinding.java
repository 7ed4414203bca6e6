/*
 * Wraps the component_category_grid layout, whose root is a GridLayout. The binding names no
 * children, so callers reach anything inside through getRoot.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronor.emotionvalue.R;

public final class ComponentCategoryGridBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  private ComponentCategoryGridBinding(@NonNull GridLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCategoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCategoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_category_grid, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCategoryGridBinding bind(@NonNull View rootView) {
    // A null root is rejected here; the cast below would otherwise accept it and store null as the
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is not a GridLayout.
    return new ComponentCategoryGridBinding((GridLayout) rootView);
  }
}
