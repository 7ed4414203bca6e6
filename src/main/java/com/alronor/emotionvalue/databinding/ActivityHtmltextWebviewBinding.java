/*
 * Binds a layout whose LinearLayout root contains a single required view, a
 * SmartSwipeRefreshLayout. inflate builds the layout and hands the root to bind, which looks up
 * that one view and either returns a binding or throws naming the missing id.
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

public final class ActivityHtmltextWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view the binding exposes; the rest of the layout is reached through getRoot.
   */
  @NonNull
  public final SmartSwipeRefreshLayout swipeRefreshLayout;

  private ActivityHtmltextWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull SmartSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtmltextWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmltextWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater itself; addView below adds the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_htmltext_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtmltextWebviewBinding bind(@NonNull View rootView) {
    // Looks up the required view; its id is reported if it is missing.
    int id;
    missingId: {
      id = R.id.swipeRefreshLayout;
      SmartSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast fails.
      return new ActivityHtmltextWebviewBinding((LinearLayout) rootView, swipeRefreshLayout);
    }
    // With one lookup, id is always R.id.swipeRefreshLayout on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
