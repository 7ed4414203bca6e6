/*
 * Holds typed references to the views of the brand entry layout: five EditText inputs, six
 * TextViews (btnSubmit among them) and a CustomWebView, all under a LinearLayout root. Either
 * inflate overload builds the layout and hands its root to bind. bind looks up each required view
 * by ID in a fixed order and then either constructs the holder or throws, naming the first ID it
 * could not find. Callers use getRoot as the screen's content and read the public final fields.
 * The private constructor makes bind the only way to get an instance.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.webview.CustomWebView;

public final class ActivityBrandEntryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout
   * for callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etMainBrand;

  @NonNull
  public final EditText etMainCategory;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView tvCallAction;

  @NonNull
  public final TextView tvContactEmail;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvCopyEmail;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final CustomWebView webView;

  /**
   * Stores the references without checking them, because bind has already rejected every null
   * before calling this.
   */
  private ActivityBrandEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText etCode, @NonNull EditText etCompanyName, @NonNull EditText etMainBrand,
      @NonNull EditText etMainCategory, @NonNull EditText etMobile, @NonNull TextView tvCallAction,
      @NonNull TextView tvContactEmail, @NonNull TextView tvContactPhone,
      @NonNull TextView tvCopyEmail, @NonNull TextView tvGetCode, @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etCompanyName = etCompanyName;
    this.etMainBrand = etMainBrand;
    this.etMainCategory = etMainCategory;
    this.etMobile = etMobile;
    this.tvCallAction = tvCallAction;
    this.tvContactEmail = tvContactEmail;
    this.tvContactPhone = tvContactPhone;
    this.tvCopyEmail = tvCopyEmail;
    this.tvGetCode = tvGetCode;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build LayoutParams
    // from it. Attaching is done separately below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_brand_entry, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandEntryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before each lookup, so when a break leaves the block it still holds the ID
    // that failed. Example: if etCode and tvGetCode are both absent, the break happens at etCode
    // and the message names it; tvGetCode is never looked up.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches beneath rootView, so a view whose ID matches only rootView
      // itself is not found.
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etMainBrand;
      EditText etMainBrand = ViewBindings.findChildViewById(rootView, id);
      if (etMainBrand == null) {
        break missingId;
      }

      id = R.id.etMainCategory;
      EditText etMainCategory = ViewBindings.findChildViewById(rootView, id);
      if (etMainCategory == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.tvCallAction;
      TextView tvCallAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCallAction == null) {
        break missingId;
      }

      id = R.id.tvContactEmail;
      TextView tvContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactEmail == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tvCopyEmail;
      TextView tvCopyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyEmail == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityBrandEntryBinding((LinearLayout) rootView, btnSubmit, etCode,
          etCompanyName, etMainBrand, etMainCategory, etMobile, tvCallAction, tvContactEmail,
          tvContactPhone, tvCopyEmail, tvGetCode, webView);
    }
    // Reached only through a break. getResourceName gives the full package:id/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
