/*
 * Binds the item_short_play_recommendation layout. Its LinearLayout root, also exposed as
 * llParent, holds an image view, title, total and type text views, a DrawableSizeAutofitTextView
 * and a plain View named viewStart. The inflate overloads create the tree and pass it to bind,
 * which resolves six children by id in a fixed order, aliases the root as llParent, and throws an
 * error naming the first id it cannot find.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.widget.autofit_textview.DrawableSizeAutofitTextView;

public final class ItemShortPlayRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final DrawableSizeAutofitTextView tvVol;

  @NonNull
  public final View viewStart;

  private ItemShortPlayRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContent, @NonNull LinearLayout llParent, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvType, @NonNull DrawableSizeAutofitTextView tvVol,
      @NonNull View viewStart) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.llParent = llParent;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
    this.tvVol = tvVol;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortPlayRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortPlayRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root to parent afterward and then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_short_play_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortPlayRecommendationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // The root doubles as llParent without any lookup, so no id is recorded for it and a later
      // failure still reports a child id.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvVol;
      // findChildViewById returns a generic type, so a view with this id of a different class
      // would fail with ClassCastException at this assignment rather than with the missing-view
      // error.
      DrawableSizeAutofitTextView tvVol = ViewBindings.findChildViewById(rootView, id);
      if (tvVol == null) {
        break missingId;
      }

      id = R.id.viewStart;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // All six lookups succeeded by this point; rootView fills both the root slot and llParent.
      return new ItemShortPlayRecommendationBinding((LinearLayout) rootView, ivContent, llParent,
          tvTitle, tvTotal, tvType, tvVol, viewStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvTitle, tvTotal and tvType exist but tvVol does not, id holds R.id.tvVol,
    // viewStart is never searched, and the message names tvVol.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
