/*
 * Binds the fragment_badge layout, a ConstraintLayout root containing one RecyclerView with id
 * rvBadges. inflate produces the tree and hands it to bind. bind finds the RecyclerView beneath
 * the root and returns the binding, or throws a NullPointerException naming the id when it is
 * absent.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class FragmentBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBadges;

  private FragmentBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvBadges) {
    this.rootView = rootView;
    this.rvBadges = rvBadges;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.rvBadges;
      // findChildViewById searches the views beneath the root, so the RecyclerView may sit at any
      // depth inside the ConstraintLayout, but the root itself is not matched.
      RecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvBadges == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; binding a tree with any other root type throws
      // ClassCastException.
      return new FragmentBadgeBinding((ConstraintLayout) rootView, rvBadges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
