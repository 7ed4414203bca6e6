/*
 * Gives typed access to a single code cell: a FrameLayout root holding a digit TextView and a
 * cursor view. bind checks the digit first, then the cursor, and throws naming the first missing
 * id.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ItemCodeCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCodeDigit;

  /**
   * Typed as plain View, so any view class in the layout with this id will bind.
   */
  @NonNull
  public final View viewCursor;

  private ItemCodeCellBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCodeDigit,
      @NonNull View viewCursor) {
    this.rootView = rootView;
    this.tvCodeDigit = tvCodeDigit;
    this.viewCursor = viewCursor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodeCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached cell, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the cell root reaches bind; it is added to parent only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_code_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodeCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing digit view is reported even if the cursor view is also absent, because the digit
    // lookup runs first.
    missingId: {
      id = R.id.tvCodeDigit;
      TextView tvCodeDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeDigit == null) {
        break missingId;
      }

      id = R.id.viewCursor;
      View viewCursor = ViewBindings.findChildViewById(rootView, id);
      if (viewCursor == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ItemCodeCellBinding((FrameLayout) rootView, tvCodeDigit, viewCursor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
