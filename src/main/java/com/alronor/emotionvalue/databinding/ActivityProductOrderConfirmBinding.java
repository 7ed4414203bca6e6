/*
 * Turns the activity_product_order_confirm layout into one object holding a typed, non-null
 * reference to each named view inside it. The inflate methods build the view tree and hand the
 * root to bind; bind finds every child view by id, in a fixed order, and passes them all to the
 * private constructor, which only stores them. If any view is missing, bind throws before an
 * object exists, so a caller never sees a partly filled binding. The root must be a LinearLayout,
 * because bind casts it to one.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * Callers get an instance only from inflate or bind, never from the constructor. After that, every
 * view field is set once and never changes.
 */
public final class ActivityProductOrderConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which keeps the LinearLayout type instead of the
   * plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and assigned only in the constructor. Each is non-null
   * because bind returns early by throwing when any lookup yields null.
   */
  @NonNull
  public final Button btnConfirmOrder;

  /**
   * The four CheckBox fields are adjacent and of the same type, so a swapped constructor argument
   * among them would compile and bind the wrong box without any error.
   */
  @NonNull
  public final CheckBox cbAntiFraud;

  @NonNull
  public final CheckBox cbBuyNotice;

  @NonNull
  public final CheckBox cbPayLater;

  @NonNull
  public final CheckBox cbSigningFeeExplanation;

  /**
   * Only holds the EditText. Reading or checking its text is left to the caller.
   */
  @NonNull
  public final EditText etRemark;

  /**
   * The two ImageView fields start empty. Nothing here loads or sets an image.
   */
  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivShopLogo;

  /**
   * The LinearLayout fields hold containers inside the root, not the root itself. The root is held
   * in rootView and reached through getRoot.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressContent;

  @NonNull
  public final LinearLayout llAlipayOption;

  @NonNull
  public final LinearLayout llAntiFraud;

  @NonNull
  public final LinearLayout llBottomSubmit;

  @NonNull
  public final LinearLayout llEmergencyContactError;

  @NonNull
  public final LinearLayout llInstallmentInfo;

  @NonNull
  public final LinearLayout llPayLaterAgreement;

  @NonNull
  public final LinearLayout llPaymentTypeSelector;

  @NonNull
  public final LinearLayout llPointsDiscount;

  @NonNull
  public final LinearLayout llPrePurchaseInstructions;

  @NonNull
  public final LinearLayout llSigningFeeExplanation;

  @NonNull
  public final LinearLayout llWechatOption;

  /**
   * Holds the NestedScrollView found by id among the root's descendants. It is not the root, which
   * bind casts to a LinearLayout.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The two RadioButton fields are separate references. Nothing in this class links them, so any
   * one-of-two selection depends on how the layout groups them or on caller code.
   */
  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  /**
   * The RecyclerView is bound without an adapter or layout manager. The caller must attach both
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvInstallments;

  /**
   * The TextView fields are only found and stored here. Every text they show is set by the caller.
   */
  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressHint;

  @NonNull
  public final TextView tvAntiFraudLink;

  @NonNull
  public final TextView tvBottomLabel;

  @NonNull
  public final TextView tvBottomPrice;

  @NonNull
  public final TextView tvBuyNoticeLink;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvInstallmentTitle;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvPayLaterLink;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPointsDiscount;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductSpec;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverPhone;

  @NonNull
  public final TextView tvShopInfo;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSigningFeeExplanation;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalInstallmentAmount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, and bind is its only caller. The parameter order must match bind's final call
   * exactly, because many neighbouring parameters share a type and a mismatch would not be caught
   * at compile time.
   */
  private ActivityProductOrderConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmOrder, @NonNull CheckBox cbAntiFraud,
      @NonNull CheckBox cbBuyNotice, @NonNull CheckBox cbPayLater,
      @NonNull CheckBox cbSigningFeeExplanation, @NonNull EditText etRemark,
      @NonNull ImageView ivProductImage, @NonNull ImageView ivShopLogo,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llAddressContent,
      @NonNull LinearLayout llAlipayOption, @NonNull LinearLayout llAntiFraud,
      @NonNull LinearLayout llBottomSubmit, @NonNull LinearLayout llEmergencyContactError,
      @NonNull LinearLayout llInstallmentInfo, @NonNull LinearLayout llPayLaterAgreement,
      @NonNull LinearLayout llPaymentTypeSelector, @NonNull LinearLayout llPointsDiscount,
      @NonNull LinearLayout llPrePurchaseInstructions, @NonNull LinearLayout llSigningFeeExplanation,
      @NonNull LinearLayout llWechatOption, @NonNull NestedScrollView nestedScrollView,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWechat,
      @NonNull RecyclerView rvInstallments, @NonNull TextView tvAddressDetail,
      @NonNull TextView tvAddressHint, @NonNull TextView tvAntiFraudLink,
      @NonNull TextView tvBottomLabel, @NonNull TextView tvBottomPrice,
      @NonNull TextView tvBuyNoticeLink, @NonNull TextView tvCouponDiscount,
      @NonNull TextView tvFreight, @NonNull TextView tvInstallmentTitle,
      @NonNull TextView tvInvoice, @NonNull TextView tvPayLaterLink,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPointsDiscount,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductSpec,
      @NonNull TextView tvReceiverName, @NonNull TextView tvReceiverPhone,
      @NonNull TextView tvShopInfo, @NonNull TextView tvShopName,
      @NonNull TextView tvSigningFeeExplanation, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalInstallmentAmount, @NonNull TextView tvTotalPrice) {
    // Stored as the LinearLayout that bind already cast, so getRoot needs no cast of its own.
    this.rootView = rootView;
    this.btnConfirmOrder = btnConfirmOrder;
    this.cbAntiFraud = cbAntiFraud;
    this.cbBuyNotice = cbBuyNotice;
    this.cbPayLater = cbPayLater;
    this.cbSigningFeeExplanation = cbSigningFeeExplanation;
    this.etRemark = etRemark;
    this.ivProductImage = ivProductImage;
    this.ivShopLogo = ivShopLogo;
    this.llAddress = llAddress;
    this.llAddressContent = llAddressContent;
    this.llAlipayOption = llAlipayOption;
    this.llAntiFraud = llAntiFraud;
    this.llBottomSubmit = llBottomSubmit;
    this.llEmergencyContactError = llEmergencyContactError;
    this.llInstallmentInfo = llInstallmentInfo;
    this.llPayLaterAgreement = llPayLaterAgreement;
    this.llPaymentTypeSelector = llPaymentTypeSelector;
    this.llPointsDiscount = llPointsDiscount;
    this.llPrePurchaseInstructions = llPrePurchaseInstructions;
    this.llSigningFeeExplanation = llSigningFeeExplanation;
    this.llWechatOption = llWechatOption;
    this.nestedScrollView = nestedScrollView;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rvInstallments = rvInstallments;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressHint = tvAddressHint;
    this.tvAntiFraudLink = tvAntiFraudLink;
    this.tvBottomLabel = tvBottomLabel;
    this.tvBottomPrice = tvBottomPrice;
    this.tvBuyNoticeLink = tvBuyNoticeLink;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvFreight = tvFreight;
    this.tvInstallmentTitle = tvInstallmentTitle;
    this.tvInvoice = tvInvoice;
    this.tvPayLaterLink = tvPayLaterLink;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPointsDiscount = tvPointsDiscount;
    this.tvPriceUnit = tvPriceUnit;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSpec = tvProductSpec;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvShopInfo = tvShopInfo;
    this.tvShopName = tvShopName;
    this.tvSigningFeeExplanation = tvSigningFeeExplanation;
    this.tvTotal = tvTotal;
    this.tvTotalInstallmentAmount = tvTotalInstallmentAmount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that inflate attached or that bind received, not a copy.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new tree is never attached to anything. The root's
   * layout parameters are then not resolved against any parent container.
   */
  @NonNull
  public static ActivityProductOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, or parent.addView
   * throws a NullPointerException after inflation has already run.
   */
  @NonNull
  public static ActivityProductOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for that container type.
    // The literal false keeps the inflater from attaching it, so this method controls attachment
    // itself.
    View root = inflater.inflate(R.layout.activity_product_order_confirm, parent, false);
    // Attaches only when asked, with addView after inflation. The effect matches letting the
    // inflater attach, but the root it returns is the new tree rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach. If a required view is missing, the exception comes
    // after the root is already in the parent, and the caller must remove it if that matters.
    return bind(root);
  }

  /**
   * Accepts any View, but success needs a LinearLayout root containing every id below. Otherwise
   * it throws a NullPointerException for a missing view, or a ClassCastException at the final
   * cast.
   */
  @NonNull
  public static ActivityProductOrderConfirmBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Leaving this labelled block with break means a lookup failed. The only way past its closing
    // brace is through a break, since success returns from inside. The label's name does not clash
    // with the String local below, because Java keeps labels in their own namespace.
    missingId: {
      // The id is stored before each lookup. When a break happens, id still holds the one that
      // failed, and the code after the block turns it into a resource name.
      id = R.id.btn_confirm_order;
      // findChildViewById searches the views below rootView and is generic in its return type. If
      // this id belonged to a widget that is not a Button, the implicit cast on assignment would
      // throw a ClassCastException rather than take the null branch.
      Button btnConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOrder == null) {
        break missingId;
      }

      id = R.id.cb_anti_fraud;
      CheckBox cbAntiFraud = ViewBindings.findChildViewById(rootView, id);
      if (cbAntiFraud == null) {
        break missingId;
      }

      id = R.id.cb_buy_notice;
      CheckBox cbBuyNotice = ViewBindings.findChildViewById(rootView, id);
      if (cbBuyNotice == null) {
        break missingId;
      }

      id = R.id.cb_pay_later;
      CheckBox cbPayLater = ViewBindings.findChildViewById(rootView, id);
      if (cbPayLater == null) {
        break missingId;
      }

      // Ids are referenced exactly as the layout declares them, whether underscored like
      // cb_pay_later or camelCased like this one. Renaming an id in the layout means changing this
      // reference to match.
      id = R.id.cbSigningFeeExplanation;
      CheckBox cbSigningFeeExplanation = ViewBindings.findChildViewById(rootView, id);
      if (cbSigningFeeExplanation == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ivShopLogo;
      ImageView ivShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_address_content;
      LinearLayout llAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (llAddressContent == null) {
        break missingId;
      }

      id = R.id.ll_alipay_option;
      LinearLayout llAlipayOption = ViewBindings.findChildViewById(rootView, id);
      if (llAlipayOption == null) {
        break missingId;
      }

      id = R.id.ll_anti_fraud;
      LinearLayout llAntiFraud = ViewBindings.findChildViewById(rootView, id);
      if (llAntiFraud == null) {
        break missingId;
      }

      id = R.id.ll_bottom_submit;
      LinearLayout llBottomSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSubmit == null) {
        break missingId;
      }

      id = R.id.ll_emergency_contact_error;
      LinearLayout llEmergencyContactError = ViewBindings.findChildViewById(rootView, id);
      if (llEmergencyContactError == null) {
        break missingId;
      }

      id = R.id.ll_installment_info;
      LinearLayout llInstallmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInstallmentInfo == null) {
        break missingId;
      }

      id = R.id.ll_pay_later_agreement;
      LinearLayout llPayLaterAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llPayLaterAgreement == null) {
        break missingId;
      }

      id = R.id.ll_payment_type_selector;
      LinearLayout llPaymentTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentTypeSelector == null) {
        break missingId;
      }

      id = R.id.llPointsDiscount;
      LinearLayout llPointsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llPointsDiscount == null) {
        break missingId;
      }

      id = R.id.llPrePurchaseInstructions;
      LinearLayout llPrePurchaseInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llPrePurchaseInstructions == null) {
        break missingId;
      }

      id = R.id.llSigningFeeExplanation;
      LinearLayout llSigningFeeExplanation = ViewBindings.findChildViewById(rootView, id);
      if (llSigningFeeExplanation == null) {
        break missingId;
      }

      id = R.id.ll_wechat_option;
      LinearLayout llWechatOption = ViewBindings.findChildViewById(rootView, id);
      if (llWechatOption == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so the exception names the first missing view
      // in that order. For example, if both et_remark and tv_freight were absent, the message
      // would name et_remark, because it is checked earlier.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      // A missing RecyclerView stops binding here, just as for any simpler widget. No view is
      // treated as optional in this method.
      id = R.id.rv_installments;
      RecyclerView rvInstallments = ViewBindings.findChildViewById(rootView, id);
      if (rvInstallments == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_address_hint;
      TextView tvAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_anti_fraud_link;
      TextView tvAntiFraudLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiFraudLink == null) {
        break missingId;
      }

      id = R.id.tv_bottom_label;
      TextView tvBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLabel == null) {
        break missingId;
      }

      id = R.id.tv_bottom_price;
      TextView tvBottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_notice_link;
      TextView tvBuyNoticeLink = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNoticeLink == null) {
        break missingId;
      }

      id = R.id.tvCouponDiscount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_installment_title;
      TextView tvInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentTitle == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_pay_later_link;
      TextView tvPayLaterLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPayLaterLink == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPointsDiscount;
      TextView tvPointsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDiscount == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_spec;
      TextView tvProductSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSpec == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_phone;
      TextView tvReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverPhone == null) {
        break missingId;
      }

      id = R.id.tv_shop_info;
      TextView tvShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShopInfo == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvSigningFeeExplanation;
      TextView tvSigningFeeExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvSigningFeeExplanation == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_installment_amount;
      TextView tvTotalInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInstallmentAmount == null) {
        break missingId;
      }

      // This is the last of the fifty child lookups. Reaching the return below means every one of
      // them was found.
      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups have succeeded. A root that is
      // not a LinearLayout therefore fails with a ClassCastException, and only once every child id
      // has been found under it.
      return new ActivityProductOrderConfirmBinding((LinearLayout) rootView, btnConfirmOrder,
          cbAntiFraud, cbBuyNotice, cbPayLater, cbSigningFeeExplanation, etRemark, ivProductImage,
          ivShopLogo, llAddress, llAddressContent, llAlipayOption, llAntiFraud, llBottomSubmit,
          llEmergencyContactError, llInstallmentInfo, llPayLaterAgreement, llPaymentTypeSelector,
          llPointsDiscount, llPrePurchaseInstructions, llSigningFeeExplanation, llWechatOption,
          nestedScrollView, rbAlipay, rbWechat, rvInstallments, tvAddressDetail, tvAddressHint,
          tvAntiFraudLink, tvBottomLabel, tvBottomPrice, tvBuyNoticeLink, tvCouponDiscount,
          tvFreight, tvInstallmentTitle, tvInvoice, tvPayLaterLink, tvPaymentMethod,
          tvPointsDiscount, tvPriceUnit, tvProductName, tvProductPrice, tvProductSpec,
          tvReceiverName, tvReceiverPhone, tvShopInfo, tvShopName, tvSigningFeeExplanation,
          tvTotal, tvTotalInstallmentAmount, tvTotalPrice);
    }
    // Reached only by a break, so id holds the failing lookup's value. getResourceName turns it
    // into the package:id/entry form, for example package:id/et_remark, which names the view more
    // usefully than the raw integer would.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than a checked exception, so callers of inflate or
    // bind are not forced to handle it. Code that wants to recover must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
