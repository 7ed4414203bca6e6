/*
 * Exposes the views of the popup_payment_method2 layout as typed final fields, so callers reach
 * them without their own id lookups. Both inflate overloads build the view tree from that layout
 * and then hand its root to bind. bind finds each required child by id in a fixed order and throws
 * a NullPointerException naming the first one absent; otherwise it passes every reference to the
 * private constructor. After construction the object only holds these references, and getRoot and
 * llParent both return the LinearLayout that bind received.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class PopupPaymentMethod2Binding implements ViewBinding {
  /**
   * Root of the tree this binding was made from; bind casts it to LinearLayout, and getRoot hands
   * back this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirmPay;

  @NonNull
  public final EditText etPaymentAmount;

  @NonNull
  public final ImageView ivClearAmount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final LinearLayout llAmountDisplay;

  @NonNull
  public final LinearLayout llAmountInput;

  @NonNull
  public final LinearLayout llBankCardSection;

  @NonNull
  public final LinearLayout llCouponInfo;

  @NonNull
  public final LinearLayout llExpandMore;

  @NonNull
  public final LinearLayout llExpandMoreBank;

  /**
   * Refers to the same object as rootView: bind assigns it by casting the root rather than by an
   * id lookup, so it can never differ from getRoot().
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvBankCards;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvExpandMore;

  @NonNull
  public final TextView tvFriendPay;

  @NonNull
  public final TextView tvModifyAmount;

  @NonNull
  public final TextView tvNoBankCard;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvTotalWaitAmount;

  /**
   * Private, so bind is the only way to obtain an instance; it just stores the references with no
   * checks, since bind has already rejected every missing view.
   */
  private PopupPaymentMethod2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirmPay, @NonNull EditText etPaymentAmount,
      @NonNull ImageView ivClearAmount, @NonNull ImageView ivClose, @NonNull ImageView ivExpandArrow,
      @NonNull LinearLayout llAmountDisplay, @NonNull LinearLayout llAmountInput,
      @NonNull LinearLayout llBankCardSection, @NonNull LinearLayout llCouponInfo,
      @NonNull LinearLayout llExpandMore, @NonNull LinearLayout llExpandMoreBank,
      @NonNull LinearLayout llParent, @NonNull RecyclerView rvBankCards,
      @NonNull RecyclerView rvPaymentMethods, @NonNull TextView tvAddCard,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvExpandMore, @NonNull TextView tvFriendPay,
      @NonNull TextView tvModifyAmount, @NonNull TextView tvNoBankCard,
      @NonNull TextView tvPaymentAmount, @NonNull TextView tvTotalWaitAmount) {
    this.rootView = rootView;
    this.btnConfirmPay = btnConfirmPay;
    this.etPaymentAmount = etPaymentAmount;
    this.ivClearAmount = ivClearAmount;
    this.ivClose = ivClose;
    this.ivExpandArrow = ivExpandArrow;
    this.llAmountDisplay = llAmountDisplay;
    this.llAmountInput = llAmountInput;
    this.llBankCardSection = llBankCardSection;
    this.llCouponInfo = llCouponInfo;
    this.llExpandMore = llExpandMore;
    this.llExpandMoreBank = llExpandMoreBank;
    this.llParent = llParent;
    this.rvBankCards = rvBankCards;
    this.rvPaymentMethods = rvPaymentMethods;
    this.tvAddCard = tvAddCard;
    this.tvCouponAmount = tvCouponAmount;
    this.tvExpandMore = tvExpandMore;
    this.tvFriendPay = tvFriendPay;
    this.tvModifyAmount = tvModifyAmount;
    this.tvNoBankCard = tvNoBankCard;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvTotalWaitAmount = tvTotalWaitAmount;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPaymentMethod2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no
    // container to build LayoutParams from, and the caller must add the returned root to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPaymentMethod2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater create LayoutParams for parent's type
    // while still returning the layout's own root rather than parent, which bind needs as its
    // argument.
    View root = inflater.inflate(R.layout.popup_payment_method2, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding views with all twenty-one ids looked up below;
   * otherwise the call throws instead of returning a partial binding.
   */
  @NonNull
  public static PopupPaymentMethod2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so if both btnConfirmPay and
      // etPaymentAmount were absent, only btnConfirmPay would be reported.
      id = R.id.btnConfirmPay;
      TextView btnConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPay == null) {
        break missingId;
      }

      id = R.id.etPaymentAmount;
      EditText etPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentAmount == null) {
        break missingId;
      }

      id = R.id.ivClearAmount;
      ImageView ivClearAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAmount == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivExpandArrow;
      ImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.llAmountDisplay;
      LinearLayout llAmountDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llAmountDisplay == null) {
        break missingId;
      }

      id = R.id.llAmountInput;
      LinearLayout llAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (llAmountInput == null) {
        break missingId;
      }

      id = R.id.llBankCardSection;
      LinearLayout llBankCardSection = ViewBindings.findChildViewById(rootView, id);
      if (llBankCardSection == null) {
        break missingId;
      }

      id = R.id.llCouponInfo;
      LinearLayout llCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCouponInfo == null) {
        break missingId;
      }

      id = R.id.llExpandMore;
      LinearLayout llExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (llExpandMore == null) {
        break missingId;
      }

      id = R.id.llExpandMoreBank;
      LinearLayout llExpandMoreBank = ViewBindings.findChildViewById(rootView, id);
      if (llExpandMoreBank == null) {
        break missingId;
      }

      // The root itself serves as llParent, so no lookup is made for it; a root that is not a
      // LinearLayout fails here with ClassCastException, after the eleven lookups above have
      // passed.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rvBankCards;
      RecyclerView rvBankCards = ViewBindings.findChildViewById(rootView, id);
      if (rvBankCards == null) {
        break missingId;
      }

      id = R.id.rvPaymentMethods;
      RecyclerView rvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.tvAddCard;
      TextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tvCouponAmount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tvExpandMore;
      TextView tvExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandMore == null) {
        break missingId;
      }

      id = R.id.tvFriendPay;
      TextView tvFriendPay = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendPay == null) {
        break missingId;
      }

      id = R.id.tvModifyAmount;
      TextView tvModifyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyAmount == null) {
        break missingId;
      }

      id = R.id.tvNoBankCard;
      TextView tvNoBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBankCard == null) {
        break missingId;
      }

      id = R.id.tvPaymentAmount;
      TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalWaitAmount;
      TextView tvTotalWaitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWaitAmount == null) {
        break missingId;
      }

      // Reached only once all twenty-one lookups succeeded, so every argument is non-null as the
      // constructor's annotations state.
      return new PopupPaymentMethod2Binding((LinearLayout) rootView, btnConfirmPay, etPaymentAmount,
          ivClearAmount, ivClose, ivExpandArrow, llAmountDisplay, llAmountInput, llBankCardSection,
          llCouponInfo, llExpandMore, llExpandMoreBank, llParent, rvBankCards, rvPaymentMethods,
          tvAddCard, tvCouponAmount, tvExpandMore, tvFriendPay, tvModifyAmount, tvNoBankCard,
          tvPaymentAmount, tvTotalWaitAmount);
    }
    // id still holds the value assigned just before the failing lookup; for example, with only
    // tvTotalWaitAmount missing it is R.id.tvTotalWaitAmount, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a binding with null fields; the failure shows
    // at bind time rather than at a later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
