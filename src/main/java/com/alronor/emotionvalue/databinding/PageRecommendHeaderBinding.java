/*
 * Inflates the page_recommend_header layout, or takes a view already inflated from it, and binds
 * ten of its child views to typed public final fields so callers do not look them up again. Both
 * inflate overloads end in bind. bind looks up each child by id and builds the one immutable
 * instance through the private constructor. If any child is missing, it throws a
 * NullPointerException naming the first missing id instead. getRoot returns the same view bind
 * received, which must therefore be a LinearLayout.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * Instances exist only through bind, so every field holds a view found under the same root.
 */
public final class PageRecommendHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoLook;

  @NonNull
  public final LinearLayout llEduCard;

  @NonNull
  public final LinearLayout llEduLayout;

  @NonNull
  public final LinearLayout llEduTag;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final RecyclerView rvCategoryGrid;

  @NonNull
  public final TextView tvEduAmount;

  @NonNull
  public final TextView tvEduLabel;

  @NonNull
  public final TextView tvEduSubtitle;

  @NonNull
  public final TextView tvNotice;

  private PageRecommendHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGoLook,
      @NonNull LinearLayout llEduCard, @NonNull LinearLayout llEduLayout,
      @NonNull LinearLayout llEduTag, @NonNull LinearLayout llNotice,
      @NonNull RecyclerView rvCategoryGrid, @NonNull TextView tvEduAmount,
      @NonNull TextView tvEduLabel, @NonNull TextView tvEduSubtitle, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.btnGoLook = btnGoLook;
    this.llEduCard = llEduCard;
    this.llEduLayout = llEduLayout;
    this.llEduTag = llEduTag;
    this.llNotice = llNotice;
    this.rvCategoryGrid = rvCategoryGrid;
    this.tvEduAmount = tvEduAmount;
    this.tvEduLabel = tvEduLabel;
    this.tvEduSubtitle = tvEduSubtitle;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root View itself comes back rather than the parent; the
    // parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.page_recommend_header, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRecommendHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id on the view that was not found.
      // For example, if llEduTag is missing, btnGoLook, llEduCard and llEduLayout were found, id
      // equals R.id.llEduTag, and tvNotice and the views before it are never searched.
      id = R.id.btnGoLook;
      TextView btnGoLook = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLook == null) {
        break missingId;
      }

      id = R.id.llEduCard;
      LinearLayout llEduCard = ViewBindings.findChildViewById(rootView, id);
      if (llEduCard == null) {
        break missingId;
      }

      id = R.id.llEduLayout;
      LinearLayout llEduLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEduLayout == null) {
        break missingId;
      }

      id = R.id.llEduTag;
      LinearLayout llEduTag = ViewBindings.findChildViewById(rootView, id);
      if (llEduTag == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.rvCategoryGrid;
      RecyclerView rvCategoryGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryGrid == null) {
        break missingId;
      }

      id = R.id.tvEduAmount;
      TextView tvEduAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEduAmount == null) {
        break missingId;
      }

      id = R.id.tvEduLabel;
      TextView tvEduLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEduLabel == null) {
        break missingId;
      }

      id = R.id.tvEduSubtitle;
      TextView tvEduSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEduSubtitle == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PageRecommendHeaderBinding((LinearLayout) rootView, btnGoLook, llEduCard,
          llEduLayout, llEduTag, llNotice, rvCategoryGrid, tvEduAmount, tvEduLabel, tvEduSubtitle,
          tvNotice);
    }
    // getResourceName gives the id's full package:type/entry name, so the message shows a readable
    // name rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
