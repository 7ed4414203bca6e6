/*
 * Exposes the views of a ConstraintLayout card for a voucher pack: a title, pay and gift amounts,
 * a period, a yen label, a buy button and a note container. inflate creates the card and hands it
 * to bind, which finds the seven children one by one. The first missing child aborts the binding
 * with an exception carrying its resource name, so a partly bound object is never returned.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ItemVoucherPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final LinearLayout llProductNote;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYen;

  private ItemVoucherPackBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView btnBuy, @NonNull final LinearLayout llProductNote,
      @NonNull final TextView tvGiftAmount, @NonNull final TextView tvPayAmount,
      @NonNull final TextView tvPeriod, @NonNull final TextView tvTitle,
      @NonNull final TextView tvYen) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.llProductNote = llProductNote;
    this.tvGiftAmount = tvGiftAmount;
    this.tvPayAmount = tvPayAmount;
    this.tvPeriod = tvPeriod;
    this.tvTitle = tvTitle;
    this.tvYen = tvYen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherPackBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherPackBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater gets the parent only for layout parameters, so the returned view is the card
    // itself. When attachToParent is true, parent must not be null because addView is called on
    // it.
    final View root = inflater.inflate(R.layout.item_voucher_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherPackBinding bind(@NonNull final View rootView) {
    // Tracks the id of the lookup in progress; whatever it holds when the block is left by break
    // is the id reported.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both btnBuy and tvYen are absent, only btnBuy is
      // named in the exception.
      id = R.id.btnBuy;
      final TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.llProductNote;
      final LinearLayout llProductNote = ViewBindings.findChildViewById(rootView, id);
      if (llProductNote == null) {
        break missingId;
      }

      id = R.id.tvGiftAmount;
      final TextView tvGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      final TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      final TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYen;
      final TextView tvYen = ViewBindings.findChildViewById(rootView, id);
      if (tvYen == null) {
        break missingId;
      }

      // This is reached only when all seven lookups have returned non-null views.
      return new ItemVoucherPackBinding((ConstraintLayout) rootView, btnBuy, llProductNote,
          tvGiftAmount, tvPayAmount, tvPeriod, tvTitle, tvYen);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // if the resources do not know the id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
