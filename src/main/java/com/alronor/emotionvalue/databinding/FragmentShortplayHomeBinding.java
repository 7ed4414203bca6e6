/*
 * Binds the short-play home layout, a FrameLayout root with eleven children found by id, among
 * them custom tab and autofit text widgets, a ViewPager and an included layout. inflate creates
 * the tree from R.layout.fragment_shortplay_home and hands it to bind. bind looks the children up
 * in a fixed order, turns the included view into an EmptyLayoutBinding, and constructs the
 * instance only once every lookup has succeeded. The first id not found stops binding with a
 * NullPointerException that names it.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.widget.TabLayoutRecyclerView;
import com.alronor.emotionvalue.widget.autofit_textview.DrawableSizeAutofitTextView;

public final class FragmentShortplayHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flHistory;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Holds a nested binding rather than a View. It is built from the view found under
   * R.id.layout_empty, so its parts are reached through that binding's own fields.
   */
  @NonNull
  public final EmptyLayoutBinding layoutEmpty;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final TabLayoutRecyclerView rvTab;

  @NonNull
  public final DrawableSizeAutofitTextView tvHistory;

  @NonNull
  public final DrawableSizeAutofitTextView tvHistoryLight;

  @NonNull
  public final DrawableSizeAutofitTextView tvSearch;

  @NonNull
  public final DrawableSizeAutofitTextView tvSearchLight;

  @NonNull
  public final ViewPager vpContent;

  private FragmentShortplayHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flHistory, @NonNull FrameLayout flSearch, @NonNull ImageView ivTopBg,
      @NonNull EmptyLayoutBinding layoutEmpty, @NonNull LinearLayout llTitleBar,
      @NonNull TabLayoutRecyclerView rvTab,
      @NonNull DrawableSizeAutofitTextView tvHistory,
      @NonNull DrawableSizeAutofitTextView tvHistoryLight,
      @NonNull DrawableSizeAutofitTextView tvSearch,
      @NonNull DrawableSizeAutofitTextView tvSearchLight, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.flHistory = flHistory;
    this.flSearch = flSearch;
    this.ivTopBg = ivTopBg;
    this.layoutEmpty = layoutEmpty;
    this.llTitleBar = llTitleBar;
    this.rvTab = rvTab;
    this.tvHistory = tvHistory;
    this.tvHistoryLight = tvHistoryLight;
    this.tvSearch = tvSearch;
    this.tvSearchLight = tvSearchLight;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortplayHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortplayHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root and not the parent. The
    // manual addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shortplay_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortplayHomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is overwritten just before each lookup, so when a null check breaks out, id holds the id
    // that failed. For example, if tvSearchLight is absent, the message names tvSearchLight and
    // vpContent is never looked up.
    missingId: {
      id = R.id.flHistory;
      FrameLayout flHistory = ViewBindings.findChildViewById(rootView, id);
      if (flHistory == null) {
        break missingId;
      }

      id = R.id.flSearch;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // The field is named layoutEmpty but is found under R.id.layout_empty. The plain View is
      // null-checked first, so EmptyLayoutBinding.bind is only ever handed a found view.
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Called before the remaining lookups. The nested binding is therefore built even when a
      // later id such as llTitleBar or vpContent turns out to be missing and this method then
      // throws.
      EmptyLayoutBinding binding_layoutEmpty = EmptyLayoutBinding.bind(layoutEmpty);

      id = R.id.llTitleBar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.rvTab;
      // The custom widget types here and below are assigned from the generic lookup. A view with
      // the right id but another class fails with ClassCastException rather than the missing-view
      // exception.
      TabLayoutRecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      DrawableSizeAutofitTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvHistoryLight;
      DrawableSizeAutofitTextView tvHistoryLight = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryLight == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      DrawableSizeAutofitTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchLight;
      DrawableSizeAutofitTextView tvSearchLight = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLight == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentShortplayHomeBinding((FrameLayout) rootView, flHistory, flSearch, ivTopBg,
          binding_layoutEmpty, llTitleBar, rvTab, tvHistory, tvHistoryLight, tvSearch,
          tvSearchLight, vpContent);
    }
    // Reached only through a break, so the message always reflects the last id assigned inside the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
