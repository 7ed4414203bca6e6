/*
 * Binds the item_my_voucher layout: a LinearLayout root and nine child views, one of them a nested
 * LinearLayout and the rest TextViews. The inflate overloads produce the root and pass it straight
 * to bind. bind searches for each id in a fixed order and breaks out at the first one it cannot
 * find. It then throws a NullPointerException with that id's resource name, so a constructed
 * binding never holds a null view.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ItemMyVoucherBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; getRoot returns it as LinearLayout without any cast by callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final LinearLayout llProductNote;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpAmount;

  /**
   * Reachable only from bind, which has confirmed all nine children and cast the root before
   * calling.
   */
  private ItemMyVoucherBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction,
      @NonNull LinearLayout llProductNote, @NonNull TextView tvCreateTime, @NonNull TextView tvName,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPeriod, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvUpAmount) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.llProductNote = llProductNote;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
    this.tvPayAmount = tvPayAmount;
    this.tvPeriod = tvPeriod;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUpAmount = tvUpAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params; use the three-argument form to size
    // it against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so this call returns the new item root. The parent, when
    // given, still shapes its layout params.
    View root = inflater.inflate(R.layout.item_my_voucher, parent, false);
    // addView runs before bind, so a root attached here stays in parent even if a child lookup
    // then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVoucherBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in `id`.
    int id;
    missingId: {
      // Order matters only for reporting: with btnAction and tvStatus both absent, btnAction is
      // the id named in the exception.
      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.llProductNote;
      LinearLayout llProductNote = ViewBindings.findChildViewById(rootView, id);
      if (llProductNote == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpAmount;
      TextView tvUpAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpAmount == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all nine lookups, so a mismatched root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemMyVoucherBinding((LinearLayout) rootView, btnAction, llProductNote,
          tvCreateTime, tvName, tvPayAmount, tvPeriod, tvStatus, tvTitle, tvUpAmount);
    }
    // getResourceName maps the failed int id to its full resource name, so the error identifies
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
