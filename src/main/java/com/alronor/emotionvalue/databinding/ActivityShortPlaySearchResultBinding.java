/*
 * Gives typed access to the views of the activity_short_play_search_result layout. inflate creates
 * the view tree and passes it to bind. bind resolves eleven required child views by id in a fixed
 * order and stores them with the FrameLayout root. A failed lookup aborts with an exception that
 * names the first missing id, so no partly built binding is ever returned.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityShortPlaySearchResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, set once from bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout actionbarBackRl;

  @NonNull
  public final RelativeLayout actionbarContent;

  @NonNull
  public final LinearLayout actionbarRoot;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Found and stored like any other view; no listener or refresh state is set by this class.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchHint;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; it copies the eleven views
   * and the root into final fields.
   */
  private ActivityShortPlaySearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout actionbarBackRl, @NonNull RelativeLayout actionbarContent,
      @NonNull LinearLayout actionbarRoot, @NonNull ImageView ivClear, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvLoading,
      @NonNull TextView tvSearch, @NonNull TextView tvSearchHint) {
    this.rootView = rootView;
    this.actionbarBackRl = actionbarBackRl;
    this.actionbarContent = actionbarContent;
    this.actionbarRoot = actionbarRoot;
    this.ivClear = ivClear;
    this.ivTopBg = ivTopBg;
    this.llEmpty = llEmpty;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
    this.tvLoading = tvLoading;
    this.tvSearch = tvSearch;
    this.tvSearchHint = tvSearchHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortPlaySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortPlaySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for LayoutParams; whether to add the root is decided separately by
    // attachToParent.
    View root = inflater.inflate(R.layout.activity_short_play_search_result, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches descendants of rootView through ViewBindings.findChildViewById, so rootView itself is
   * never matched against an id.
   */
  @NonNull
  public static ActivityShortPlaySearchResultBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, reporting only
    // the first absent id in order, for example actionbar_back_rl before llEmpty.
    missingId: {
      id = R.id.actionbar_back_rl;
      RelativeLayout actionbarBackRl = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackRl == null) {
        break missingId;
      }

      id = R.id.actionbar_content;
      RelativeLayout actionbarContent = ViewBindings.findChildViewById(rootView, id);
      if (actionbarContent == null) {
        break missingId;
      }

      id = R.id.actionbar_root;
      LinearLayout actionbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRoot == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchHint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a FrameLayout; otherwise a
      // ClassCastException is raised after all lookups pass.
      return new ActivityShortPlaySearchResultBinding((FrameLayout) rootView, actionbarBackRl,
          actionbarContent, actionbarRoot, ivClear, ivTopBg, llEmpty, rvContent, swipeRefresh,
          tvLoading, tvSearch, tvSearchHint);
    }
    // The full resource name of the missing id makes the failure message identify the view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
