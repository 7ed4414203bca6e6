/*
 * Wraps the fragment_category_page layout: a FrameLayout root holding the rvProducts RecyclerView
 * and the tvNoProduct TextView. bind resolves rvProducts and then tvNoProduct, and constructs the
 * binding only after both are found, so every instance carries two non-null views. inflate is the
 * usual entry point and funnels into bind; callers who already hold the inflated tree can call
 * bind directly.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class FragmentCategoryPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvNoProduct;

  private FragmentCategoryPageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvProducts, @NonNull TextView tvNoProduct) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
    this.tvNoProduct = tvNoProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, because with attach set to true the inflater
    // would return the parent instead of the new root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_category_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      // This is checked after rvProducts, so if both views are missing the exception reports
      // rvProducts.
      id = R.id.tvNoProduct;
      TextView tvNoProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvNoProduct == null) {
        break missingId;
      }

      return new FragmentCategoryPageBinding((FrameLayout) rootView, rvProducts, tvNoProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
