/*
 * Exposes the views of the popup_payment_method layout as typed final fields. Both inflate
 * overloads build the tree from that layout and pass its root to bind. bind looks up eleven
 * required children by id in a fixed order and throws a NullPointerException naming the first one
 * absent; only when all are found does it call the private constructor. The instance then holds
 * these references unchanged, with the LinearLayout root returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class PopupPaymentMethodBinding implements ViewBinding {
  /**
   * Root that bind received after casting it to LinearLayout; getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final LinearLayout llBankCardSection;

  @NonNull
  public final LinearLayout llExpandMore;

  @NonNull
  public final RecyclerView rvBankCards;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvExpandMore;

  @NonNull
  public final TextView tvNoBankCard;

  /**
   * Private, so an instance exists only after bind has found every view; it stores the references
   * without further checks.
   */
  private PopupPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView ivClose, @NonNull ImageView ivExpandArrow,
      @NonNull LinearLayout llBankCardSection, @NonNull LinearLayout llExpandMore,
      @NonNull RecyclerView rvBankCards, @NonNull RecyclerView rvPaymentMethods,
      @NonNull TextView tvAddCard, @NonNull TextView tvAmount, @NonNull TextView tvExpandMore,
      @NonNull TextView tvNoBankCard) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivExpandArrow = ivExpandArrow;
    this.llBankCardSection = llBankCardSection;
    this.llExpandMore = llExpandMore;
    this.rvBankCards = rvBankCards;
    this.rvPaymentMethods = rvPaymentMethods;
    this.tvAddCard = tvAddCard;
    this.tvAmount = tvAmount;
    this.tvExpandMore = tvExpandMore;
    this.tvNoBankCard = tvNoBankCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are generated for the root and nothing is attached; the
    // caller adds the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than
    // parent, which is what bind must receive; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.popup_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all eleven ids below; a missing id
   * throws NullPointerException, and a different root type throws ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static PopupPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing both btnConfirm and tvNoBankCard reports btnConfirm.
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.llBankCardSection;
      LinearLayout llBankCardSection = ViewBindings.findChildViewById(rootView, id);
      if (llBankCardSection == null) {
        break missingId;
      }

      id = R.id.llExpandMore;
      LinearLayout llExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (llExpandMore == null) {
        break missingId;
      }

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

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvExpandMore;
      TextView tvExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandMore == null) {
        break missingId;
      }

      id = R.id.tvNoBankCard;
      TextView tvNoBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBankCard == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views, so every constructor argument is
      // non-null.
      return new PopupPaymentMethodBinding((LinearLayout) rootView, btnConfirm, ivClose,
          ivExpandArrow, llBankCardSection, llExpandMore, rvBankCards, rvPaymentMethods, tvAddCard,
          tvAmount, tvExpandMore, tvNoBankCard);
    }
    // id holds the value set just before the failed lookup, for example R.id.tvAmount if that view
    // alone is absent; getResourceName expands it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
