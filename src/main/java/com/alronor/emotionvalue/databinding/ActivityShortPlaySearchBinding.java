/*
 * Gives typed access to the views of the activity_short_play_search layout. inflate builds the
 * tree from that layout and then calls bind. bind resolves sixteen required child views by id, one
 * after another, and stores them with the FrameLayout root through the private constructor. Every
 * field is final, so a binding is tied to a single inflated tree. A missing id makes bind throw,
 * naming the first id not found.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.widget.RollTextView;

public final class ActivityShortPlaySearchBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionbarBackImg;

  @NonNull
  public final RelativeLayout actionbarBackRl;

  @NonNull
  public final RelativeLayout actionbarContent;

  @NonNull
  public final LinearLayout actionbarRoot;

  /**
   * Stored as EditText, so text can be read and changed through this reference without a cast.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llHistoryParent;

  /**
   * Typed as the app's own widget class. The view at this id must be that class or a subclass,
   * otherwise assigning the generic lookup result fails with ClassCastException inside bind.
   */
  @NonNull
  public final RollTextView rollTextView;

  /**
   * This and the next two fields are separate RecyclerViews, each with its own id and each
   * required; any one of them missing fails the whole bind.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvRecommendation;

  @NonNull
  public final RecyclerView rvSearchContent;

  @NonNull
  public final TextView tvSearch;

  /**
   * Reached only from bind once all sixteen views are found; it just assigns each argument to its
   * field.
   */
  private ActivityShortPlaySearchBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionbarBackImg, @NonNull RelativeLayout actionbarBackRl,
      @NonNull RelativeLayout actionbarContent, @NonNull LinearLayout actionbarRoot,
      @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull ImageView ivDelete,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivTopBg, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llHistoryParent, @NonNull RollTextView rollTextView,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvRecommendation,
      @NonNull RecyclerView rvSearchContent, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.actionbarBackImg = actionbarBackImg;
    this.actionbarBackRl = actionbarBackRl;
    this.actionbarContent = actionbarContent;
    this.actionbarRoot = actionbarRoot;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivDelete = ivDelete;
    this.ivRefresh = ivRefresh;
    this.ivTopBg = ivTopBg;
    this.llEmpty = llEmpty;
    this.llHistoryParent = llHistoryParent;
    this.rollTextView = rollTextView;
    this.rvHistory = rvHistory;
    this.rvRecommendation = rvRecommendation;
    this.rvSearchContent = rvSearchContent;
    this.tvSearch = tvSearch;
  }

  /**
   * Returns the same FrameLayout instance on every call, typed more narrowly than the View
   * required by ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortPlaySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortPlaySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams; adding to it
    // happens in the explicit step below.
    View root = inflater.inflate(R.layout.activity_short_play_search, parent, false);
    // With attachToParent true and a null parent, addView is invoked on null, so callers must pair
    // true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so a bind failure can leave the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched, through ViewBindings.findChildViewById, so an id
   * carried by rootView itself does not count.
   */
  @NonNull
  public static ActivityShortPlaySearchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // A break from any check lands on the throw below. Lookup order decides which id is reported:
    // if etSearch and tvSearch were both absent, only etSearch would be named.
    missingId: {
      id = R.id.actionbar_back_img;
      ImageView actionbarBackImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackImg == null) {
        break missingId;
      }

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

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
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

      id = R.id.llHistoryParent;
      LinearLayout llHistoryParent = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryParent == null) {
        break missingId;
      }

      id = R.id.rollTextView;
      RollTextView rollTextView = ViewBindings.findChildViewById(rootView, id);
      if (rollTextView == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvRecommendation;
      RecyclerView rvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendation == null) {
        break missingId;
      }

      id = R.id.rvSearchContent;
      RecyclerView rvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchContent == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, so a different root type fails here
      // even after every lookup has succeeded.
      return new ActivityShortPlaySearchBinding((FrameLayout) rootView, actionbarBackImg,
          actionbarBackRl, actionbarContent, actionbarRoot, etSearch, ivClear, ivDelete, ivRefresh,
          ivTopBg, llEmpty, llHistoryParent, rollTextView, rvHistory, rvRecommendation,
          rvSearchContent, tvSearch);
    }
    // Converts the id to its full resource name so the exception text names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
