/*
 * Wraps the inflated order-detail layout (R.layout.activity_integral_order_detail) and exposes
 * each of its required child views as a typed final field, so callers read views without repeated
 * lookups. Either inflate overload leads into bind, which looks up each child id in a fixed order
 * and only then calls the private constructor. A missing view aborts with a NullPointerException
 * naming the id. The binding holds no state beyond the view references, and getRoot returns the
 * same LinearLayout that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityIntegralOrderDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, typed as LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once the object exists, because bind throws before calling
   * the constructor if any lookup returned null, so callers may use them without null checks.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivCopyOrderId;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutCancelTime;

  @NonNull
  public final LinearLayout layoutCash;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final TextView tvCashAmount;

  @NonNull
  public final TextView tvCashText;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFreightType;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneProtect;

  @NonNull
  public final TextView tvPointsDeduct;

  @NonNull
  public final TextView tvPointsText;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSpec;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees that all
   * 23 child view arguments were actually found.
   */
  private ActivityIntegralOrderDetailBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView btnCancel,
                                             @NonNull TextView btnPay,
                                             @NonNull ImageView ivCopyOrderId,
                                             @NonNull ImageView ivProductImage,
                                             @NonNull LinearLayout layoutAddress,
                                             @NonNull LinearLayout layoutCancelTime,
                                             @NonNull LinearLayout layoutCash,
                                             @NonNull LinearLayout layoutFooter,
                                             @NonNull TextView tvAddress,
                                             @NonNull TextView tvCancelTime,
                                             @NonNull TextView tvCashAmount,
                                             @NonNull TextView tvCashText,
                                             @NonNull TextView tvCreateTime,
                                             @NonNull TextView tvFreightType,
                                             @NonNull TextView tvOrderId,
                                             @NonNull TextView tvPhone,
                                             @NonNull TextView tvPhoneProtect,
                                             @NonNull TextView tvPointsDeduct,
                                             @NonNull TextView tvPointsText,
                                             @NonNull TextView tvProductName,
                                             @NonNull TextView tvProductSpec,
                                             @NonNull TextView tvRemark,
                                             @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.ivCopyOrderId = ivCopyOrderId;
    this.ivProductImage = ivProductImage;
    this.layoutAddress = layoutAddress;
    this.layoutCancelTime = layoutCancelTime;
    this.layoutCash = layoutCash;
    this.layoutFooter = layoutFooter;
    this.tvAddress = tvAddress;
    this.tvCancelTime = tvCancelTime;
    this.tvCashAmount = tvCashAmount;
    this.tvCashText = tvCashText;
    this.tvCreateTime = tvCreateTime;
    this.tvFreightType = tvFreightType;
    this.tvOrderId = tvOrderId;
    this.tvPhone = tvPhone;
    this.tvPhoneProtect = tvPhoneProtect;
    this.tvPointsDeduct = tvPointsDeduct;
    this.tvPointsText = tvPointsText;
    this.tvProductName = tvProductName;
    this.tvProductSpec = tvProductSpec;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the same root instance on every call, the view the binding was created from.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams from a container and is not added
   * anywhere.
   */
  @NonNull
  public static ActivityIntegralOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build LayoutParams that match it, but with attachToRoot
    // false so the call returns the layout's own root rather than parent; attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_integral_order_detail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required child is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere; findChildViewById searches below rootView, so
   * rootView must be the layout's LinearLayout root.
   */
  @NonNull
  public static ActivityIntegralOrderDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null: if both tvPhone and tvStatus
      // were absent, the block would exit with id still set to R.id.tvPhone, and only that name
      // would appear in the message.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        // break leaves the labeled block, skipping the remaining lookups and the constructor call.
        break missingId;
      }

      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ivCopyOrderId;
      ImageView ivCopyOrderId = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOrderId == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutCancelTime;
      LinearLayout layoutCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelTime == null) {
        break missingId;
      }

      id = R.id.layoutCash;
      LinearLayout layoutCash = ViewBindings.findChildViewById(rootView, id);
      if (layoutCash == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCancelTime;
      TextView tvCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTime == null) {
        break missingId;
      }

      id = R.id.tvCashAmount;
      TextView tvCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAmount == null) {
        break missingId;
      }

      id = R.id.tvCashText;
      TextView tvCashText = ViewBindings.findChildViewById(rootView, id);
      if (tvCashText == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvFreightType;
      TextView tvFreightType = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightType == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneProtect;
      TextView tvPhoneProtect = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneProtect == null) {
        break missingId;
      }

      id = R.id.tvPointsDeduct;
      TextView tvPointsDeduct = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDeduct == null) {
        break missingId;
      }

      id = R.id.tvPointsText;
      TextView tvPointsText = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsText == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductSpec;
      TextView tvProductSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSpec == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityIntegralOrderDetailBinding((LinearLayout) rootView, btnCancel, btnPay,
          ivCopyOrderId, ivProductImage, layoutAddress, layoutCancelTime, layoutCash, layoutFooter,
          tvAddress, tvCancelTime, tvCashAmount, tvCashText, tvCreateTime, tvFreightType, tvOrderId,
          tvPhone, tvPhoneProtect, tvPointsDeduct, tvPointsText, tvProductName, tvProductSpec,
          tvRemark, tvStatus);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException, the type thrown
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
