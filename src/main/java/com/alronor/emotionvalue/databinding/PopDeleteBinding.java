/*
 * Binds the pop_delete layout, whose RelativeLayout root holds a LinearLayout with id
 * pop_delete_ll_top and a TextView with id pop_delete_tv_delete. Callers get an instance from
 * either inflate overload, or from bind on an existing view. bind looks up the two children in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class PopDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout popDeleteLlTop;

  @NonNull
  public final TextView popDeleteTvDelete;

  private PopDeleteBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout popDeleteLlTop,
      @NonNull TextView popDeleteTvDelete) {
    this.rootView = rootView;
    this.popDeleteLlTop = popDeleteLlTop;
    this.popDeleteTvDelete = popDeleteTvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, for the caller to add where it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeleteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run top-down, so if both children are missing the error names pop_delete_ll_top,
      // never pop_delete_tv_delete.
      id = R.id.pop_delete_ll_top;
      LinearLayout popDeleteLlTop = ViewBindings.findChildViewById(rootView, id);
      if (popDeleteLlTop == null) {
        break missingId;
      }

      id = R.id.pop_delete_tv_delete;
      TextView popDeleteTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (popDeleteTvDelete == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new PopDeleteBinding((RelativeLayout) rootView, popDeleteLlTop, popDeleteTvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
