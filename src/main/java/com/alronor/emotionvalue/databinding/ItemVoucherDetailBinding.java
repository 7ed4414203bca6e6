/*
 * Binds a LinearLayout row holding two button-like TextViews and two text fields for a period
 * amount and a time scope. Both inflate overloads create the row and pass it to bind. bind
 * resolves the four children in a fixed order and either returns a binding holding all of them or
 * throws, naming the first absent id. The fields are final and set once, so a binding reflects the
 * hierarchy as it was at bind time.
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

public final class ItemVoucherDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView tvPeriodAmount;

  @NonNull
  public final TextView tvTimeScope;

  private ItemVoucherDetailBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView btnAction, @NonNull final TextView btnRetry,
      @NonNull final TextView tvPeriodAmount, @NonNull final TextView tvTimeScope) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnRetry = btnRetry;
    this.tvPeriodAmount = tvPeriodAmount;
    this.tvTimeScope = tvTimeScope;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is left to addView so that the returned view is the row, not the parent, while the
    // flag is still honored. A true flag needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_voucher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherDetailBinding bind(@NonNull final View rootView) {
    // id is overwritten before every lookup, so after any break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnAction;
      final TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      final TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tvPeriodAmount;
      final TextView tvPeriodAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodAmount == null) {
        break missingId;
      }

      id = R.id.tvTimeScope;
      final TextView tvTimeScope = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeScope == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The root cast fails if the layout root
      // is not a LinearLayout.
      return new ItemVoucherDetailBinding((LinearLayout) rootView, btnAction, btnRetry,
          tvPeriodAmount, tvTimeScope);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
