/*
 * Binds the item_mall_product layout to typed references: its FrameLayout root plus fourteen child
 * views. Both inflate overloads end in bind, which looks up each child id in a fixed order and
 * calls the private constructor only after every lookup succeeds. The first missing child aborts
 * binding with a NullPointerException that names it, so any instance that exists has every field
 * non-null. All fields are final and set once, so a binding keeps pointing at the same views for
 * its whole life.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ItemMallProductBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout rather than
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llNormalPrice;

  @NonNull
  public final LinearLayout llZuhePrice;

  @NonNull
  public final SurfaceView svProduct3dPreview;

  @NonNull
  public final TextView tv3dBadge;

  @NonNull
  public final TextView tvHjPrice;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvMinPriceZuhe;

  @NonNull
  public final TextView tvPriceEnd;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSalesVolume;

  @NonNull
  public final TextView tvZh1Price;

  @NonNull
  public final TextView tvZh2Price;

  /**
   * Private, so bind is the only way to get an instance; it stores its arguments unchecked and
   * relies on bind having already rejected nulls.
   */
  private ItemMallProductBinding(@NonNull FrameLayout rootView, @NonNull View dividerRight,
      @NonNull ImageView ivProductImage, @NonNull LinearLayout llNormalPrice,
      @NonNull LinearLayout llZuhePrice, @NonNull SurfaceView svProduct3dPreview,
      @NonNull TextView tv3dBadge, @NonNull TextView tvHjPrice, @NonNull TextView tvMinPrice,
      @NonNull TextView tvMinPriceZuhe, @NonNull TextView tvPriceEnd,
      @NonNull TextView tvProductName, @NonNull TextView tvSalesVolume, @NonNull TextView tvZh1Price,
      @NonNull TextView tvZh2Price) {
    this.rootView = rootView;
    this.dividerRight = dividerRight;
    this.ivProductImage = ivProductImage;
    this.llNormalPrice = llNormalPrice;
    this.llZuhePrice = llZuhePrice;
    this.svProduct3dPreview = svProduct3dPreview;
    this.tv3dBadge = tv3dBadge;
    this.tvHjPrice = tvHjPrice;
    this.tvMinPrice = tvMinPrice;
    this.tvMinPriceZuhe = tvMinPriceZuhe;
    this.tvPriceEnd = tvPriceEnd;
    this.tvProductName = tvProductName;
    this.tvSalesVolume = tvSalesVolume;
    this.tvZh1Price = tvZh1Price;
    this.tvZh2Price = tvZh2Price;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, so the caller
    // must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the new root and not the parent is returned; a non-null parent
    // still supplies the layout params the root is built with.
    View root = inflater.inflate(R.layout.item_mall_product, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws, the root has already been added to parent
    // and stays there.
    return bind(root);
  }

  @NonNull
  public static ItemMallProductBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in `id`.
    int id;
    missingId: {
      // Lookups run in this order; if several views are missing, only the first one here is
      // reported. Each result is cast to the declared type at the assignment, so a view of another
      // class under the id throws ClassCastException instead.
      id = R.id.divider_right;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_normal_price;
      LinearLayout llNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llNormalPrice == null) {
        break missingId;
      }

      id = R.id.ll_zuhe_price;
      LinearLayout llZuhePrice = ViewBindings.findChildViewById(rootView, id);
      if (llZuhePrice == null) {
        break missingId;
      }

      id = R.id.sv_product_3d_preview;
      SurfaceView svProduct3dPreview = ViewBindings.findChildViewById(rootView, id);
      if (svProduct3dPreview == null) {
        break missingId;
      }

      id = R.id.tv_3d_badge;
      TextView tv3dBadge = ViewBindings.findChildViewById(rootView, id);
      if (tv3dBadge == null) {
        break missingId;
      }

      id = R.id.tv_hj_price;
      TextView tvHjPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHjPrice == null) {
        break missingId;
      }

      id = R.id.tv_min_price;
      TextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }

      id = R.id.tv_min_price_zuhe;
      TextView tvMinPriceZuhe = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPriceZuhe == null) {
        break missingId;
      }

      id = R.id.tv_price_end;
      TextView tvPriceEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceEnd == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sales_volume;
      TextView tvSalesVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesVolume == null) {
        break missingId;
      }

      id = R.id.tv_zh1_price;
      TextView tvZh1Price = ViewBindings.findChildViewById(rootView, id);
      if (tvZh1Price == null) {
        break missingId;
      }

      id = R.id.tv_zh2_price;
      TextView tvZh2Price = ViewBindings.findChildViewById(rootView, id);
      if (tvZh2Price == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all fourteen children are found, so a root of
      // another class fails here with ClassCastException.
      return new ItemMallProductBinding((FrameLayout) rootView, dividerRight, ivProductImage,
          llNormalPrice, llZuhePrice, svProduct3dPreview, tv3dBadge, tvHjPrice, tvMinPrice,
          tvMinPriceZuhe, tvPriceEnd, tvProductName, tvSalesVolume, tvZh1Price, tvZh2Price);
    }
    // getResourceName turns the int id back into its full resource name. For example, if only
    // tv_zh2_price is absent, every earlier lookup passes, id still holds that entry, and the
    // message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
