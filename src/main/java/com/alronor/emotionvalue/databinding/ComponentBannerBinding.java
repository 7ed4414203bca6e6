/*
 * Wraps the component_banner layout, whose root view is itself a ViewPager2. There are no children
 * to look up, so bind only checks for null and then casts.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alronor.emotionvalue.R;

public final class ComponentBannerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  /**
   * Holds the same object as the root field, since the layout's root is the pager; getRoot and
   * vpBanner give one instance.
   */
  @NonNull
  public final ViewPager2 vpBanner;

  private ComponentBannerBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBannerBinding bind(@NonNull View rootView) {
    // Explicit null check, since the casts below would let a null through and store it in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ViewPager2 vpBanner = (ViewPager2) rootView;

    return new ComponentBannerBinding((ViewPager2) rootView, vpBanner);
  }
}
