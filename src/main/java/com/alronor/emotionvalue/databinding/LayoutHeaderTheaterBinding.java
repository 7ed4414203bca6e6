/*
 * Binds R.layout.layout_header_theater and exposes a CardView, an ImageView, a LinearLayout and a
 * RecyclerView found beneath the root LinearLayout. The inflate overloads create the tree and pass
 * it to bind. bind looks up the four IDs in the order cardView, ivMore, llTopParent,
 * rvContentHeader and throws on the first one missing. llTopParent is looked up by ID like the
 * other three and is not taken from the root, which is held only in rootView.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class LayoutHeaderTheaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llTopParent;

  /**
   * Holds only the RecyclerView; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvContentHeader;

  private LayoutHeaderTheaterBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivMore, @NonNull LinearLayout llTopParent,
      @NonNull RecyclerView rvContentHeader) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivMore = ivMore;
    this.llTopParent = llTopParent;
    this.rvContentHeader = rvContentHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters but attaches separately below; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_header_theater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderTheaterBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the ID of the first child view that is not found.
    int id;
    // Lookup order decides which ID the error names: with ivMore and rvContentHeader both absent,
    // the message names ivMore.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llTopParent;
      LinearLayout llTopParent = ViewBindings.findChildViewById(rootView, id);
      if (llTopParent == null) {
        break missingId;
      }

      id = R.id.rvContentHeader;
      RecyclerView rvContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvContentHeader == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root is cast to LinearLayout and
      // fails with ClassCastException if it is another type.
      return new LayoutHeaderTheaterBinding((LinearLayout) rootView, cardView, ivMore, llTopParent,
          rvContentHeader);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
