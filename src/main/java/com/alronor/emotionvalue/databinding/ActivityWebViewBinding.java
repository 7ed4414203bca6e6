/*
 * Wraps the layout R.layout.activity_web_view, a LinearLayout root holding a CustomWebView and a
 * FrameLayout, as typed fields. inflate builds the tree and hands it to bind. bind finds both
 * children, the web view first, and either returns the binding or throws a NullPointerException
 * naming the first missing id.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.webview.CustomWebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomWebView cwvWebView;

  @NonNull
  public final FrameLayout flRootWebView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomWebView cwvWebView, @NonNull FrameLayout flRootWebView) {
    this.rootView = rootView;
    this.cwvWebView = cwvWebView;
    this.flRootWebView = flRootWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that bind receives the root rather than the parent; the manual
    // addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cwv_web_view;
      // The result is assigned to CustomWebView, so a view of another class under this id fails
      // with ClassCastException instead of the missing-view exception below.
      CustomWebView cwvWebView = ViewBindings.findChildViewById(rootView, id);
      if (cwvWebView == null) {
        break missingId;
      }

      id = R.id.fl_root_web_view;
      FrameLayout flRootWebView = ViewBindings.findChildViewById(rootView, id);
      if (flRootWebView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, cwvWebView, flRootWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
