/*
 * Binds fragment_invoice_header's header list and add button to typed fields, either from a
 * freshly inflated layout or from an existing root view. inflate hands its result to bind, which
 * checks both ids and throws if either is absent.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * Typed references to the header list and the add button of fragment_invoice_header.
 */
public final class FragmentInvoiceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHeaders;

  @NonNull
  public final Button btnAddHeader;

  private FragmentInvoiceHeaderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHeaders, @NonNull Button btnAddHeader) {
    this.rootView = rootView;
    this.rvHeaders = rvHeaders;
    this.btnAddHeader = btnAddHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is attached by hand after inflating so the returned view is the layout root; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_invoice_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceHeaderBinding bind(@NonNull View rootView) {
    int id;
    // rvHeaders is checked before btnAddHeader, and the block exits at the first null, so when
    // both are missing only rvHeaders is reported.
    missingId: {
      id = R.id.rvHeaders;
      RecyclerView rvHeaders = ViewBindings.findChildViewById(rootView, id);
      if (rvHeaders == null) {
        break missingId;
      }

      id = R.id.btnAddHeader;
      Button btnAddHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnAddHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new FragmentInvoiceHeaderBinding((LinearLayout) rootView, rvHeaders, btnAddHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
