/*
 * Binds the views of the activity_order_detail layout to typed final fields, so callers reach each
 * child without their own lookups. Both inflate overloads turn the layout into a view tree and
 * hand its root to bind. bind finds each of fifty-four required children by ID in a fixed order,
 * then passes them all to the private constructor. If a child is absent, bind stops at it and
 * throws a NullPointerException naming that ID, so it never builds an instance with a missing
 * child. The root must be a LinearLayout, and getRoot returns it.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.widget.FullyExpandedRecyclerView;
import com.alronor.emotionvalue.widget.autofit_textview.DrawableSizeAutofitTextView;

/**
 * Every field is final and assigned once in the constructor, so the views a binding points to
 * cannot change after bind returns; a newly inflated copy of the layout needs a new binding.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object bind received, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below follow the same order as the constructor parameters and the lookups in
   * bind. Adding a view means adding it to the layout and to all three places here, and keeping
   * the order makes the positional constructor call easy to check.
   */
  @NonNull
  public final TextView btnActionButton;

  @NonNull
  public final TextView btnCancelOrder;

  @NonNull
  public final DrawableSizeAutofitTextView btnContactService;

  @NonNull
  public final TextView btnLogistics;

  @NonNull
  public final ImageView ivCopyOrderId;

  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final ImageView ivProductPic;

  @NonNull
  public final ImageView ivWishlist;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutCancelTime;

  @NonNull
  public final LinearLayout layoutCollapseToggle;

  @NonNull
  public final LinearLayout layoutContractLinksDev;

  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final LinearLayout layoutExpandToggle;

  @NonNull
  public final LinearLayout layoutExpandedDetails;

  @NonNull
  public final LinearLayout layoutExpandedInfo;

  @NonNull
  public final LinearLayout layoutPaymentPlan;

  @NonNull
  public final LinearLayout layoutPointsDeduction;

  @NonNull
  public final LinearLayout llBottomParent;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llWishlist;

  @NonNull
  public final FullyExpandedRecyclerView rvPaymentPlan;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAddWishlist;

  @NonNull
  public final TextView tvAddressStr;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvCountdownMinutes;

  @NonNull
  public final TextView tvCountdownSeconds;

  @NonNull
  public final TextView tvCouponDeduction;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvExpandToggle;

  @NonNull
  public final TextView tvFreightType;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPhoneProtect;

  @NonNull
  public final TextView tvPointsDeduction;

  @NonNull
  public final TextView tvPriceSuffix;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductSpec;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvViewNotarize;

  @NonNull
  public final TextView tvViewSignContract;

  @NonNull
  public final TextView tvViewWithholdContract;

  /**
   * viewline1 and viewline2 are typed as plain View, so a view of any class with these IDs
   * satisfies bind.
   */
  @NonNull
  public final View viewline1;

  @NonNull
  public final View viewline2;

  /**
   * Private, so bind is the only way to build a binding. Parameters are positional and many share
   * a type, so swapping two TextView arguments in the call from bind would still compile but wire
   * fields to the wrong views.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnActionButton, @NonNull TextView btnCancelOrder,
      @NonNull DrawableSizeAutofitTextView btnContactService, @NonNull TextView btnLogistics,
      @NonNull ImageView ivCopyOrderId, @NonNull ImageView ivExpandArrow,
      @NonNull ImageView ivProductPic, @NonNull ImageView ivWishlist,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutCancelTime,
      @NonNull LinearLayout layoutCollapseToggle, @NonNull LinearLayout layoutContractLinksDev,
      @NonNull LinearLayout layoutCountdown, @NonNull LinearLayout layoutExpandToggle,
      @NonNull LinearLayout layoutExpandedDetails, @NonNull LinearLayout layoutExpandedInfo,
      @NonNull LinearLayout layoutPaymentPlan, @NonNull LinearLayout layoutPointsDeduction,
      @NonNull LinearLayout llBottomParent, @NonNull LinearLayout llPriceContainer,
      @NonNull LinearLayout llProduct, @NonNull LinearLayout llWishlist,
      @NonNull FullyExpandedRecyclerView rvPaymentPlan, @NonNull ScrollView scrollView,
      @NonNull TextView tvAddWishlist, @NonNull TextView tvAddressStr,
      @NonNull TextView tvCancelTime, @NonNull TextView tvContactInfo,
      @NonNull TextView tvCountdownMinutes, @NonNull TextView tvCountdownSeconds,
      @NonNull TextView tvCouponDeduction, @NonNull TextView tvCreateTime,
      @NonNull TextView tvExpandToggle, @NonNull TextView tvFreightType,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPhoneProtect,
      @NonNull TextView tvPointsDeduction, @NonNull TextView tvPriceSuffix,
      @NonNull TextView tvPriceSymbol, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductSpec,
      @NonNull TextView tvQuantity, @NonNull TextView tvRemark, @NonNull TextView tvShopName,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvViewNotarize, @NonNull TextView tvViewSignContract,
      @NonNull TextView tvViewWithholdContract, @NonNull View viewline1, @NonNull View viewline2) {
    // Only copies references; no view is inspected or changed here, so building a binding has no
    // effect on the view tree.
    this.rootView = rootView;
    this.btnActionButton = btnActionButton;
    this.btnCancelOrder = btnCancelOrder;
    this.btnContactService = btnContactService;
    this.btnLogistics = btnLogistics;
    this.ivCopyOrderId = ivCopyOrderId;
    this.ivExpandArrow = ivExpandArrow;
    this.ivProductPic = ivProductPic;
    this.ivWishlist = ivWishlist;
    this.layoutAddress = layoutAddress;
    this.layoutCancelTime = layoutCancelTime;
    this.layoutCollapseToggle = layoutCollapseToggle;
    this.layoutContractLinksDev = layoutContractLinksDev;
    this.layoutCountdown = layoutCountdown;
    this.layoutExpandToggle = layoutExpandToggle;
    this.layoutExpandedDetails = layoutExpandedDetails;
    this.layoutExpandedInfo = layoutExpandedInfo;
    this.layoutPaymentPlan = layoutPaymentPlan;
    this.layoutPointsDeduction = layoutPointsDeduction;
    this.llBottomParent = llBottomParent;
    this.llPriceContainer = llPriceContainer;
    this.llProduct = llProduct;
    this.llWishlist = llWishlist;
    this.rvPaymentPlan = rvPaymentPlan;
    this.scrollView = scrollView;
    this.tvAddWishlist = tvAddWishlist;
    this.tvAddressStr = tvAddressStr;
    this.tvCancelTime = tvCancelTime;
    this.tvContactInfo = tvContactInfo;
    this.tvCountdownMinutes = tvCountdownMinutes;
    this.tvCountdownSeconds = tvCountdownSeconds;
    this.tvCouponDeduction = tvCouponDeduction;
    this.tvCreateTime = tvCreateTime;
    this.tvExpandToggle = tvExpandToggle;
    this.tvFreightType = tvFreightType;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPhoneProtect = tvPhoneProtect;
    this.tvPointsDeduction = tvPointsDeduction;
    this.tvPriceSuffix = tvPriceSuffix;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSpec = tvProductSpec;
    this.tvQuantity = tvQuantity;
    this.tvRemark = tvRemark;
    this.tvShopName = tvShopName;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalPrice = tvTotalPrice;
    this.tvViewNotarize = tvViewNotarize;
    this.tvViewSignContract = tvViewSignContract;
    this.tvViewWithholdContract = tvViewWithholdContract;
    this.viewline1 = viewline1;
    this.viewline2 = viewline2;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed from View to LinearLayout to match the
   * cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object bind received rather than a copy, so changes made through it affect the
    // tree on screen.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, for callers that place the root themselves; with a
   * null parent, LayoutInflater does not apply the root's layout_ attributes.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root. When false, parent may be null and only supplies layout parameters.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the inflated root, and bind needs the root. Passing parent
    // still lets the root's layout_ attributes produce matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // The one-argument addView appends, so the root becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds every required ID, not only one from inflate, and it neither
   * inflates nor attaches anything. The caller keeps ownership of the tree; the binding only
   * stores references into it.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error code
    // below, with id still holding the ID that was just tried.
    missingId: {
      // id is assigned before each lookup, not after, so that at any break it names the view that
      // failed. For example, if btnActionButton is found but btnCancelOrder is not, the break
      // after the second lookup leaves id equal to the btnCancelOrder ID, and that name goes into
      // the message.
      id = R.id.btnActionButton;
      // findChildViewById returns null when no view with this ID is found. Its result is cast to
      // the declared type of the local, so a view of an unrelated class under this ID throws
      // ClassCastException here instead of breaking.
      TextView btnActionButton = ViewBindings.findChildViewById(rootView, id);
      if (btnActionButton == null) {
        // Breaking here skips all later lookups, so when several views are absent only the first
        // in this order is reported; adding it back may reveal the next one on the following run.
        break missingId;
      }

      // Each later step repeats the same three moves: set id, look up, break on null. A new view
      // must follow this pattern and sit before the return.
      id = R.id.btnCancelOrder;
      TextView btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btnContactService;
      // This lookup and the one for rvPaymentPlan succeed only if the layout declares these exact
      // custom classes, or subclasses of them, under these IDs.
      DrawableSizeAutofitTextView btnContactService = ViewBindings.findChildViewById(rootView, id);
      if (btnContactService == null) {
        break missingId;
      }

      id = R.id.btnLogistics;
      TextView btnLogistics = ViewBindings.findChildViewById(rootView, id);
      if (btnLogistics == null) {
        break missingId;
      }

      id = R.id.ivCopyOrderId;
      ImageView ivCopyOrderId = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOrderId == null) {
        break missingId;
      }

      id = R.id.ivExpandArrow;
      ImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.ivProductPic;
      ImageView ivProductPic = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPic == null) {
        break missingId;
      }

      id = R.id.ivWishlist;
      ImageView ivWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ivWishlist == null) {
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

      id = R.id.layoutCollapseToggle;
      LinearLayout layoutCollapseToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollapseToggle == null) {
        break missingId;
      }

      id = R.id.layoutContractLinksDev;
      LinearLayout layoutContractLinksDev = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractLinksDev == null) {
        break missingId;
      }

      id = R.id.layoutCountdown;
      LinearLayout layoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.layoutExpandToggle;
      LinearLayout layoutExpandToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandToggle == null) {
        break missingId;
      }

      id = R.id.layoutExpandedDetails;
      LinearLayout layoutExpandedDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandedDetails == null) {
        break missingId;
      }

      id = R.id.layoutExpandedInfo;
      LinearLayout layoutExpandedInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandedInfo == null) {
        break missingId;
      }

      id = R.id.layoutPaymentPlan;
      LinearLayout layoutPaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentPlan == null) {
        break missingId;
      }

      id = R.id.layoutPointsDeduction;
      LinearLayout layoutPointsDeduction = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointsDeduction == null) {
        break missingId;
      }

      id = R.id.llBottomParent;
      LinearLayout llBottomParent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomParent == null) {
        break missingId;
      }

      id = R.id.llPriceContainer;
      LinearLayout llPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.llWishlist;
      LinearLayout llWishlist = ViewBindings.findChildViewById(rootView, id);
      if (llWishlist == null) {
        break missingId;
      }

      id = R.id.rvPaymentPlan;
      FullyExpandedRecyclerView rvPaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentPlan == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddWishlist;
      TextView tvAddWishlist = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWishlist == null) {
        break missingId;
      }

      id = R.id.tvAddressStr;
      TextView tvAddressStr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStr == null) {
        break missingId;
      }

      id = R.id.tvCancelTime;
      TextView tvCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTime == null) {
        break missingId;
      }

      id = R.id.tvContactInfo;
      TextView tvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.tvCountdownMinutes;
      TextView tvCountdownMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMinutes == null) {
        break missingId;
      }

      id = R.id.tvCountdownSeconds;
      TextView tvCountdownSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSeconds == null) {
        break missingId;
      }

      id = R.id.tvCouponDeduction;
      TextView tvCouponDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDeduction == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvExpandToggle;
      TextView tvExpandToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandToggle == null) {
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

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPhoneProtect;
      TextView tvPhoneProtect = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneProtect == null) {
        break missingId;
      }

      id = R.id.tvPointsDeduction;
      TextView tvPointsDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDeduction == null) {
        break missingId;
      }

      id = R.id.tvPriceSuffix;
      TextView tvPriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSuffix == null) {
        break missingId;
      }

      id = R.id.tvPriceSymbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductSpec;
      TextView tvProductSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSpec == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvViewNotarize;
      TextView tvViewNotarize = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNotarize == null) {
        break missingId;
      }

      id = R.id.tvViewSignContract;
      TextView tvViewSignContract = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSignContract == null) {
        break missingId;
      }

      id = R.id.tvViewWithholdContract;
      TextView tvViewWithholdContract = ViewBindings.findChildViewById(rootView, id);
      if (tvViewWithholdContract == null) {
        break missingId;
      }

      // The two plain View lookups accept any view class, so only the absence of these IDs, not a
      // change of class, can make them fail.
      id = R.id.viewline1;
      View viewline1 = ViewBindings.findChildViewById(rootView, id);
      if (viewline1 == null) {
        break missingId;
      }

      // Last lookup; once it passes, every view the constructor needs has been found.
      id = R.id.viewline2;
      View viewline2 = ViewBindings.findChildViewById(rootView, id);
      if (viewline2 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The cast of rootView
      // to LinearLayout is the final check and throws ClassCastException for a root of another
      // class, even when all children were found.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, btnActionButton,
          btnCancelOrder, btnContactService, btnLogistics, ivCopyOrderId, ivExpandArrow,
          ivProductPic, ivWishlist, layoutAddress, layoutCancelTime, layoutCollapseToggle,
          layoutContractLinksDev, layoutCountdown, layoutExpandToggle, layoutExpandedDetails,
          layoutExpandedInfo, layoutPaymentPlan, layoutPointsDeduction, llBottomParent,
          llPriceContainer, llProduct, llWishlist, rvPaymentPlan, scrollView, tvAddWishlist,
          tvAddressStr, tvCancelTime, tvContactInfo, tvCountdownMinutes, tvCountdownSeconds,
          tvCouponDeduction, tvCreateTime, tvExpandToggle, tvFreightType, tvOrderId, tvOrderStatus,
          tvPaymentMethod, tvPhoneProtect, tvPointsDeduction, tvPriceSuffix, tvPriceSymbol,
          tvProductName, tvProductPrice, tvProductSpec, tvQuantity, tvRemark, tvShopName,
          tvTotalAmount, tvTotalPrice, tvViewNotarize, tvViewSignContract, tvViewWithholdContract,
          viewline1, viewline2);
    }
    // Runs only after a break. getResourceName turns the integer ID into its package:type/entry
    // name so the message is readable, and it throws Resources.NotFoundException if the ID is not
    // a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return true, so callers never receive
    // a partly bound object. For a missing tvRemark, the message is the fixed prefix followed by
    // the full resource name of tvRemark.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
