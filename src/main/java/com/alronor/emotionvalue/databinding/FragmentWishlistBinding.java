/*
 * Binds the wishlist layout, a RelativeLayout root with fourteen named views, including a
 * RecyclerView, a SwipeRefreshLayout, several text and image views and the layouts around them.
 * inflate builds the tree from R.layout.fragment_wishlist and hands it to bind. bind finds
 * thirteen of the views by id in a fixed order, takes the root itself as rlParent, and constructs
 * the instance once every lookup has succeeded. The first id not found ends binding with a
 * NullPointerException that names it.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class FragmentWishlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llBatchDelete;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Typed as RelativeLayout, so the view under R.id.llHeader must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The same object as rootView; bind gets it by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvWishlist;

  /**
   * Found under R.id.tv_go_to_look, which is the only id in this binding not spelled the same as
   * its field.
   */
  @NonNull
  public final TextView tvGoToLook;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTitle;

  private FragmentWishlistBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDelete,
      @NonNull ImageView ivBack, @NonNull ImageView ivSelectAll,
      @NonNull LinearLayout llBatchDelete, @NonNull LinearLayout llEmpty,
      @NonNull RelativeLayout llHeader, @NonNull LinearLayout llSelectAll,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvWishlist, @NonNull TextView tvGoToLook, @NonNull TextView tvManage,
      @NonNull TextView tvSelectedCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivBack = ivBack;
    this.ivSelectAll = ivSelectAll;
    this.llBatchDelete = llBatchDelete;
    this.llEmpty = llEmpty;
    this.llHeader = llHeader;
    this.llSelectAll = llSelectAll;
    this.refreshLayout = refreshLayout;
    this.rlParent = rlParent;
    this.rvWishlist = rvWishlist;
    this.tvGoToLook = tvGoToLook;
    this.tvManage = tvManage;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind. When attachToParent
    // is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.fragment_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishlistBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the view that failed. For
    // example, if ivBack is found but ivSelectAll is not, the message names ivSelectAll and the
    // remaining ids are never checked.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.llBatchDelete;
      LinearLayout llBatchDelete = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDelete == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llHeader;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A cast placed between lookups; it cannot break out of the block. If the root is not a
      // RelativeLayout, ClassCastException is thrown here after the first eight lookups have
      // already succeeded.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rvWishlist;
      RecyclerView rvWishlist = ViewBindings.findChildViewById(rootView, id);
      if (rvWishlist == null) {
        break missingId;
      }

      id = R.id.tv_go_to_look;
      TextView tvGoToLook = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToLook == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentWishlistBinding((RelativeLayout) rootView, btnDelete, ivBack, ivSelectAll,
          llBatchDelete, llEmpty, llHeader, llSelectAll, refreshLayout, rlParent, rvWishlist,
          tvGoToLook, tvManage, tvSelectedCount, tvTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name, for example the entry
    // tv_go_to_look when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
