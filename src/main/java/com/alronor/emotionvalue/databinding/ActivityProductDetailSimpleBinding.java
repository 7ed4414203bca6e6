/*
 * Binds the views of the simple product-detail layout to typed fields so callers reach them
 * without repeated id lookups. Both inflate overloads inflate the layout resource, optionally
 * attach it to a parent, then hand the root to bind. bind looks up each required child by id in a
 * fixed order and either builds an instance or throws, naming the first id it could not find.
 * Every field is final and set once in the private constructor, so a returned instance never holds
 * a null view, and all fields point into the tree that getRoot returns.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alronor.emotionvalue.R;

public final class ActivityProductDetailSimpleBinding implements ViewBinding {
  /**
   * Stored as a LinearLayout because bind casts the passed root; a root of another type fails with
   * ClassCastException only after all twenty child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddToCart;

  @NonNull
  public final TextView btnBuyNow;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCollectBottom;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llImageIndicator;

  @NonNull
  public final LinearLayout llSpecSelector;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvImageIndex;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvSelectedSpec;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final ViewPager2 vpProductImages;

  /**
   * Private, so the only way to get an instance is bind, which passes views it has already checked
   * to be non-null.
   */
  private ActivityProductDetailSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddToCart, @NonNull TextView btnBuyNow, @NonNull ImageView ivCollect,
      @NonNull ImageView ivCollectBottom, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llCustomerService, @NonNull LinearLayout llImageIndicator,
      @NonNull LinearLayout llSpecSelector, @NonNull Toolbar toolbar,
      @NonNull TextView tvDescription, @NonNull TextView tvDetail, @NonNull TextView tvFreight,
      @NonNull TextView tvImageIndex, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvSales,
      @NonNull TextView tvSelectedSpec, @NonNull TextView tvStock,
      @NonNull ViewPager2 vpProductImages) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnBuyNow = btnBuyNow;
    this.ivCollect = ivCollect;
    this.ivCollectBottom = ivCollectBottom;
    this.llCollect = llCollect;
    this.llCustomerService = llCustomerService;
    this.llImageIndicator = llImageIndicator;
    this.llSpecSelector = llSpecSelector;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvDetail = tvDetail;
    this.tvFreight = tvFreight;
    this.tvImageIndex = tvImageIndex;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvSales = tvSales;
    this.tvSelectedSpec = tvSelectedSpec;
    this.tvStock = tvStock;
    this.vpProductImages = vpProductImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was inflated or passed to bind, not a copy, so adding it
    // to a window or parent places all the bound children with it.
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself rather than the parent. Passing
    // parent still lets the root's layout attributes be turned into LayoutParams for that parent
    // type, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_product_detail_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailSimpleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The block can be left early only by break, and a full pass returns from inside it, so
    // reaching the lines after it always means a lookup returned null. For example, if only
    // tvPrice is absent, the fourteen views found before it are dropped and id still holds
    // R.id.tvPrice.
    missingId: {
      // id is overwritten just before each lookup, so at a break it names the lookup that failed
      // rather than an earlier one.
      id = R.id.btnAddToCart;
      TextView btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btnBuyNow;
      TextView btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivCollectBottom;
      ImageView ivCollectBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectBottom == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llCustomerService;
      LinearLayout llCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.llImageIndicator;
      LinearLayout llImageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llImageIndicator == null) {
        break missingId;
      }

      id = R.id.llSpecSelector;
      LinearLayout llSpecSelector = ViewBindings.findChildViewById(rootView, id);
      if (llSpecSelector == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvImageIndex;
      TextView tvImageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvImageIndex == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tvSelectedSpec;
      TextView tvSelectedSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSpec == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.vpProductImages;
      ViewPager2 vpProductImages = ViewBindings.findChildViewById(rootView, id);
      if (vpProductImages == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; several neighbours
      // share a type, so a swap would still compile but would bind the wrong view to a field.
      return new ActivityProductDetailSimpleBinding((LinearLayout) rootView, btnAddToCart,
          btnBuyNow, ivCollect, ivCollectBottom, llCollect, llCustomerService, llImageIndicator,
          llSpecSelector, toolbar, tvDescription, tvDetail, tvFreight, tvImageIndex, tvOriginalPrice,
          tvPrice, tvProductName, tvSales, tvSelectedSpec, tvStock, vpProductImages);
    }
    // Turns the numeric id into its resource name so the message shows which view is missing
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with a null field, and the message
    // carries the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
