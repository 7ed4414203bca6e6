/*
 * Binds the invoice-header selection layout, exposing two TextViews, btnCancel and btnConfirm, and
 * the RecyclerView rvHeaders as non-null fields. The inflate overloads create
 * R.layout.activity_invoice_header_select and delegate to bind. bind finds btnCancel, btnConfirm
 * and rvHeaders in that order and throws a NullPointerException naming the first absent id.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityInvoiceHeaderSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Only the view reference is bound; no adapter or layout manager is set here, and the
   * RecyclerView shows no items until the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvHeaders;

  private ActivityInvoiceHeaderSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull RecyclerView rvHeaders) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rvHeaders = rvHeaders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceHeaderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceHeaderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; the addView below attaches it
    // only when asked, and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_invoice_header_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceHeaderSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rvHeaders;
      RecyclerView rvHeaders = ViewBindings.findChildViewById(rootView, id);
      if (rvHeaders == null) {
        break missingId;
      }

      // Both buttons are plain TextViews, and no click handling is set here; that is left to the
      // code holding this binding.
      return new ActivityInvoiceHeaderSelectBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          rvHeaders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
