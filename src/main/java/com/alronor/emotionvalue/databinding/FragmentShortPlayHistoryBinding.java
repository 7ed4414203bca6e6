/*
 * Wraps the short-play history layout, whose root is a LinearLayout, and holds typed references to
 * seven child views found by id. The inflate overloads build the view tree from
 * R.layout.fragment_short_play_history and pass it to bind. bind looks up each child in a fixed
 * order, casts the root and constructs the instance. Callers place the tree with getRoot and reach
 * its parts through the public fields. The first lookup that fails ends binding with a
 * NullPointerException that names the missing id, so a partly filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class FragmentShortPlayHistoryBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the view it is given to LinearLayout, so
   * a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvText;

  private FragmentShortPlayHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyImg, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvButton, @NonNull TextView tvHint, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivEmptyImg = ivEmptyImg;
    this.llEmpty = llEmpty;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
    this.tvButton = tvButton;
    this.tvHint = tvHint;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent. Attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_short_play_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortPlayHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // For example, if ivEmptyImg is found but llEmpty is not, the message names llEmpty and the
    // five later ids are never checked.
    missingId: {
      id = R.id.ivEmptyImg;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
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

      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new FragmentShortPlayHistoryBinding((LinearLayout) rootView, ivEmptyImg, llEmpty,
          rvContent, swipeRefresh, tvButton, tvHint, tvText);
    }
    // getResourceName gives the full package:type/entry name of the id that was being looked up
    // when the block broke.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
