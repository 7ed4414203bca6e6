/*
 * Binds the activity_company_info layout, whose LinearLayout root holds a SmartSwipeRefreshLayout
 * and a CustomWebView, both app classes. inflate builds the tree and passes it to bind. bind
 * resolves swipeRefreshLayout first and webView second, and throws if either is absent.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.view.SmartSwipeRefreshLayout;
import com.alronor.emotionvalue.webview.CustomWebView;

public final class ActivityCompanyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomWebView webView;

  private ActivityCompanyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SmartSwipeRefreshLayout swipeRefreshLayout, @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent still supplies LayoutParams for the root even though attaching is left to addView.
    // Passing true here would make inflate return parent instead of the new root.
    View root = inflater.inflate(R.layout.activity_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null result breaks to the error path with id naming the view that failed. A layout lacking
    // both views therefore reports swipeRefreshLayout.
    missingId: {
      id = R.id.swipeRefreshLayout;
      SmartSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new ActivityCompanyInfoBinding((LinearLayout) rootView, swipeRefreshLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
