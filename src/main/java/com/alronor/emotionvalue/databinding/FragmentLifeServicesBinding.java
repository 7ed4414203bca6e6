/*
 * View binding for the life-services fragment layout. Both inflate overloads end in bind, which
 * casts the inflated root to LinearLayout and wraps it; the binding holds nothing but that root.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronor.emotionvalue.R;

/**
 * Exposes only the root of R.layout.fragment_life_services and binds no child views.
 */
public final class FragmentLifeServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentLifeServicesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attach, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the root view itself comes back. It is then
    // added by hand when asked, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_life_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifeServicesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
    return new FragmentLifeServicesBinding((LinearLayout) rootView);
  }
}
