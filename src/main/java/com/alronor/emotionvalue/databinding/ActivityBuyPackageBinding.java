/*
 * Binds the buy-package screen: a ConstraintLayout root holding an included title bar, a
 * RecyclerView, a SwipeRefreshLayout and a Toolbar. inflate builds the layout and passes it to
 * bind. bind resolves each view by ID in order, wraps the included bar in its own
 * IncludeTitleBinding, and either returns the holder or throws with the first missing ID.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityBuyPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested holder for the included layout rather than a raw View, so the views inside the
   * include are reached through its fields.
   */
  @NonNull
  public final IncludeTitleBinding includeToolbar;

  @NonNull
  public final RecyclerView rvBuyPackage;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlBuyPackage;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  private ActivityBuyPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding includeToolbar, @NonNull RecyclerView rvBuyPackage,
      @NonNull SwipeRefreshLayout srlBuyPackage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.rvBuyPackage = rvBuyPackage;
    this.srlBuyPackage = srlBuyPackage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below, so bind gets the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_buy_package, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyPackageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      // The include is first found as a plain View, since its concrete type belongs to the
      // included layout.
      View _includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (_includeToolbar == null) {
        break missingId;
      }
      // This is bound before the remaining lookups, so any exception from IncludeTitleBinding.bind
      // surfaces before rv_buy_package, srl_buy_package or toolbar is checked.
      IncludeTitleBinding includeToolbar = IncludeTitleBinding.bind(_includeToolbar);

      id = R.id.rv_buy_package;
      RecyclerView rvBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyPackage == null) {
        break missingId;
      }

      id = R.id.srl_buy_package;
      SwipeRefreshLayout srlBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (srlBuyPackage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or the cast fails.
      return new ActivityBuyPackageBinding((ConstraintLayout) rootView, includeToolbar,
          rvBuyPackage, srlBuyPackage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
