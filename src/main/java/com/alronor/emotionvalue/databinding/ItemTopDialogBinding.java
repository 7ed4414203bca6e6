/*
 * Wraps a layout whose only view is a TextView root, so tvName and the root are the same object.
 * Both inflate overloads lead into bind, which rejects a null view and casts it.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronor.emotionvalue.R;

public final class ItemTopDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemTopDialogBinding(@NonNull final TextView rootView, @NonNull final TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating unattached and then calling addView lets the parent supply layout parameters while
    // the caller's flag controls attachment. parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_top_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopDialogBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root itself, so a root that is not a TextView fails here with a
    // ClassCastException.
    final TextView tvName = (TextView) rootView;

    return new ItemTopDialogBinding((TextView) rootView, tvName);
  }
}
