/*
 * Gives typed access to the activity_preview_file layout's Button, inner LinearLayout and WebView.
 * The inflate methods build the tree and pass its root to bind. bind finds each view by id, casts
 * the root to LinearLayout, and throws a NullPointerException naming the first missing id.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityPreviewFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnForward;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final WebView webView;

  private ActivityPreviewFileBinding(@NonNull LinearLayout rootView, @NonNull Button btnForward,
      @NonNull LinearLayout llBottomLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnForward = btnForward;
    this.llBottomLayout = llBottomLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the parent only supplies layout params, so with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_preview_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Lookups run as btn_forward, ll_bottom_layout, then webView, and that order decides which id
    // is reported when several are missing.
    missingId: {
      id = R.id.btn_forward;
      Button btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This is reached only when all three views are found, and a root that is not a LinearLayout
      // throws a ClassCastException here.
      return new ActivityPreviewFileBinding((LinearLayout) rootView, btnForward, llBottomLayout,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
