/*
 * Wraps the activity_login_old layout, whose LinearLayout root contains a ConstraintLayout, a
 * SlidingTabLayout, a login TextView and a ViewPager. inflate creates the tree and hands it to
 * bind. bind resolves each child by id in declaration order and either returns a holder with all
 * four set or throws for the first one absent. Wiring the tabs to the pager is left to the caller;
 * this class only exposes the references.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.alronor.emotionvalue.R;

public final class ActivityLoginOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTablayout;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, so each argument has already been found under rootView.
   */
  private ActivityLoginOldBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTablayout, @NonNull SlidingTabLayout tablayout,
      @NonNull TextView tvLogin, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clTablayout = clTablayout;
    this.tablayout = tablayout;
    this.tvLogin = tvLogin;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets parent-specific layout params apply without adding the view
    // twice when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOldBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The ids here are snake case, such as cl_tablayout, while the fields are camel case. An
      // error message therefore shows the resource name cl_tablayout, not clTablayout.
      id = R.id.cl_tablayout;
      ConstraintLayout clTablayout = ViewBindings.findChildViewById(rootView, id);
      if (clTablayout == null) {
        break missingId;
      }

      id = R.id.tablayout;
      SlidingTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. It is checked only here, after every
      // child lookup has passed.
      return new ActivityLoginOldBinding((LinearLayout) rootView, clTablayout, tablayout, tvLogin,
          viewPager);
    }
    // getResourceName turns the int id back into a readable package:type/entry string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
