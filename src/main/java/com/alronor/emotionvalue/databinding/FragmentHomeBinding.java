/*
 * Gives typed access to the views of the fragment_home layout, so callers don't look each one up
 * by ID. Either inflate overload builds the view tree from R.layout.fragment_home and passes it to
 * bind. bind finds each required child and hands all of them to the private constructor; bind can
 * also be called on a tree inflated elsewhere. The top view must be a LinearLayout and every
 * listed ID must be present, or bind throws rather than returning a partly filled object. All view
 * fields are final, so a binding keeps the views it was built with.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.widget.RollTextView;
import com.alronor.emotionvalue.widget.autofit_textview.DrawableSizeAutofitTextView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as LinearLayout instead of
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNewParent;

  @NonNull
  public final RollTextView rollTextView;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final LinearLayout signBox;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final DrawableSizeAutofitTextView tvHome;

  @NonNull
  public final DrawableSizeAutofitTextView tvInternationalSelection;

  @NonNull
  public final DrawableSizeAutofitTextView tvLifeServices;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvSearchBtn;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, after every argument has been found and checked
   * for null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNewParent,
      @NonNull RollTextView rollTextView, @NonNull LinearLayout searchBox,
      @NonNull LinearLayout signBox, @NonNull LinearLayout topBar,
      @NonNull DrawableSizeAutofitTextView tvHome,
      @NonNull DrawableSizeAutofitTextView tvInternationalSelection,
      @NonNull DrawableSizeAutofitTextView tvLifeServices, @NonNull TextView tvLogo,
      @NonNull TextView tvSearchBtn, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llNewParent = llNewParent;
    this.rollTextView = rollTextView;
    this.searchBox = searchBox;
    this.signBox = signBox;
    this.topBar = topBar;
    this.tvHome = tvHome;
    this.tvInternationalSelection = tvInternationalSelection;
    this.tvLifeServices = tvLifeServices;
    this.tvLogo = tvLogo;
    this.tvSearchBtn = tvSearchBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root is not measured against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so root is the
    // layout's own top view and not the parent, which bind needs in order to cast it. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a view is missing, it still holds the ID that failed
    // for the error path below the block.
    int id;
    // The labeled block lets any failed lookup leave with break and skip the constructor; only a
    // run where every lookup succeeds reaches the return.
    missingId: {
      id = R.id.llNewParent;
      // findChildViewById returns null when the ID is not found under rootView; its generic result
      // takes the variable's type, so a view of another class under this ID fails with
      // ClassCastException.
      LinearLayout llNewParent = ViewBindings.findChildViewById(rootView, id);
      if (llNewParent == null) {
        break missingId;
      }

      id = R.id.rollTextView;
      RollTextView rollTextView = ViewBindings.findChildViewById(rootView, id);
      if (rollTextView == null) {
        break missingId;
      }

      id = R.id.searchBox;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.signBox;
      LinearLayout signBox = ViewBindings.findChildViewById(rootView, id);
      if (signBox == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvHome;
      DrawableSizeAutofitTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvInternationalSelection;
      DrawableSizeAutofitTextView tvInternationalSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvInternationalSelection == null) {
        break missingId;
      }

      id = R.id.tvLifeServices;
      DrawableSizeAutofitTextView tvLifeServices = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeServices == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tvSearchBtn;
      TextView tvSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHomeBinding((LinearLayout) rootView, llNewParent, rollTextView, searchBox,
          signBox, topBar, tvHome, tvInternationalSelection, tvLifeServices, tvLogo, tvSearchBtn,
          viewPager);
    }
    // Turns the numeric ID into its package-qualified resource name, such as
    // com.alronor.emotionvalue:id/tvLogo, so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
