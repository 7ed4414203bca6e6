/*
 * Inflates dialog_choose_file_way and binds its LinearLayout root, a RecyclerView and a cancel
 * TextView. bind treats the root itself as clParentLayout2, then finds the two children by id and
 * constructs the object only if both exist. A missing child throws a NullPointerException naming
 * its id, and getRoot and clParentLayout2 return the same view.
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

public final class DialogChooseFileWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clParentLayout2;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCancle;

  private DialogChooseFileWayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clParentLayout2, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.clParentLayout2 = clParentLayout2;
    this.recyclerview = recyclerview;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseFileWayBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates with no parent and no attaching, so the returned root
    // is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseFileWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation lets inflate return the layout root; addView then attaches it
    // only on request and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.dialog_choose_file_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseFileWayBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // clParentLayout2 is taken from the root by a cast, not by id, so a root that is not a
      // LinearLayout throws ClassCastException before either lookup.
      LinearLayout clParentLayout2 = (LinearLayout) rootView;

      // Lookups run with the recycler first and the cancel view second, each assigning id
      // beforehand; if both are missing, only the recyclerview id is reported.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as clParentLayout2.
      return new DialogChooseFileWayBinding((LinearLayout) rootView, clParentLayout2, recyclerview,
          tvCancle);
    }
    // The numeric id is converted to its resource name so that the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
