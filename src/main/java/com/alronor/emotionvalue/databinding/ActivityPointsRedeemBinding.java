/*
 * Gives typed access to the views of the activity_points_redeem layout, so callers reach them by
 * field rather than by repeated id lookups. Both inflate methods build the view tree from that
 * layout and hand its root to bind. bind finds twenty descendants by id and passes them, with the
 * root, to the private constructor. If any view is missing, bind throws a NullPointerException
 * that names the first missing id instead of returning a partly filled binding.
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

/**
 * Every field is final and set once by the private constructor, which only bind calls, and only
 * after all twenty lookups return non-null, so no field on a returned instance is null.
 */
public final class ActivityPointsRedeemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressInfo;

  @NonNull
  public final LinearLayout llCashRow;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llPriceDetail;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvCashAmount;

  @NonNull
  public final TextView tvFreightType;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPointsDeduct;

  @NonNull
  public final TextView tvProductCash;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPoints;

  @NonNull
  public final TextView tvProductSpec;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * The arguments are stored as given, and their order must match the call in bind: most share the
   * TextView type, so swapping two would still compile but would wire each field to the wrong
   * view.
   */
  private ActivityPointsRedeemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ImageView ivLocationIcon, @NonNull ImageView ivProductImage,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llAddressInfo,
      @NonNull LinearLayout llCashRow, @NonNull LinearLayout llNotes,
      @NonNull LinearLayout llPriceDetail, @NonNull TextView tvAddressDetail,
      @NonNull TextView tvCashAmount, @NonNull TextView tvFreightType, @NonNull TextView tvNotes,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPointsDeduct,
      @NonNull TextView tvProductCash, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPoints, @NonNull TextView tvProductSpec,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivLocationIcon = ivLocationIcon;
    this.ivProductImage = ivProductImage;
    this.llAddress = llAddress;
    this.llAddressInfo = llAddressInfo;
    this.llCashRow = llCashRow;
    this.llNotes = llNotes;
    this.llPriceDetail = llPriceDetail;
    this.tvAddressDetail = tvAddressDetail;
    this.tvCashAmount = tvCashAmount;
    this.tvFreightType = tvFreightType;
    this.tvNotes = tvNotes;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPointsDeduct = tvPointsDeduct;
    this.tvProductCash = tvProductCash;
    this.tvProductName = tvProductName;
    this.tvProductPoints = tvProductPoints;
    this.tvProductSpec = tvProductSpec;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows the View required by ViewBinding to LinearLayout, which is safe
    // because bind cast the root to that type before building the instance.
    return rootView;
  }

  @NonNull
  public static ActivityPointsRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's own layout_ attributes have no parent to
    // build layout params from, so the caller must set them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, and inflation itself
    // never attaches, so the view is added at most once, here or by the caller.
    View root = inflater.inflate(R.layout.activity_points_redeem, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsRedeemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and reaching the throw
    // below. Lookups run in a fixed order, so if both tvNotes and tvUserPhone were missing,
    // tvNotes is the id reported.
    missingId: {
      id = R.id.btnSubmit;
      // The view's type comes from the local variable, so a view with this id but of another class
      // fails with a ClassCastException rather than the missing-view error.
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivLocationIcon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llAddressInfo;
      LinearLayout llAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAddressInfo == null) {
        break missingId;
      }

      id = R.id.llCashRow;
      LinearLayout llCashRow = ViewBindings.findChildViewById(rootView, id);
      if (llCashRow == null) {
        break missingId;
      }

      id = R.id.llNotes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.llPriceDetail;
      LinearLayout llPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDetail == null) {
        break missingId;
      }

      id = R.id.tvAddressDetail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tvCashAmount;
      TextView tvCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAmount == null) {
        break missingId;
      }

      id = R.id.tvFreightType;
      TextView tvFreightType = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightType == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPointsDeduct;
      TextView tvPointsDeduct = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDeduct == null) {
        break missingId;
      }

      id = R.id.tvProductCash;
      TextView tvProductCash = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCash == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPoints;
      TextView tvProductPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPoints == null) {
        break missingId;
      }

      id = R.id.tvProductSpec;
      TextView tvProductSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSpec == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The root itself is cast only after every child is found, so a root that is not a
      // LinearLayout throws a ClassCastException at this point.
      return new ActivityPointsRedeemBinding((LinearLayout) rootView, btnSubmit, ivLocationIcon,
          ivProductImage, llAddress, llAddressInfo, llCashRow, llNotes, llPriceDetail,
          tvAddressDetail, tvCashAmount, tvFreightType, tvNotes, tvPaymentMethod, tvPointsDeduct,
          tvProductCash, tvProductName, tvProductPoints, tvProductSpec, tvUserName, tvUserPhone);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable, and it throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
