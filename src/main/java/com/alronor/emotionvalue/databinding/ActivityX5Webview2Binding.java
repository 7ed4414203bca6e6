/*
 * Wraps the activity_x5_webview2 layout with typed references to an exit button and a reload
 * button, the URL field and its load button, a toolbar, a popup view and the web view container.
 * It follows a three-step path: inflate builds the view tree, bind checks and collects the
 * required children, and the private constructor stores them. This class has no back, forward or
 * more button fields, so code that uses those on the webview0 binding has no counterpart here.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityX5Webview2Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed LinearLayout because bind casts the passed view to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnExit;

  @NonNull
  public final ImageButton btnReload;

  @NonNull
  public final View selectPopupView;

  @NonNull
  public final LinearLayout toolbar1;

  @NonNull
  public final EditText urlEdit;

  @NonNull
  public final Button urlLoad;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Only called from bind after every view has been found, which is what allows all fields to be
   * declared non-null.
   */
  private ActivityX5Webview2Binding(@NonNull LinearLayout rootView, @NonNull ImageButton btnExit,
      @NonNull ImageButton btnReload, @NonNull View selectPopupView,
      @NonNull LinearLayout toolbar1, @NonNull EditText urlEdit, @NonNull Button urlLoad,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnReload = btnReload;
    this.selectPopupView = selectPopupView;
    this.toolbar1 = toolbar1;
    this.urlEdit = urlEdit;
    this.urlLoad = urlLoad;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is built without parent layout params
   * and left detached.
   */
  @NonNull
  public static ActivityX5Webview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5Webview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. Passing parent
    // still lets the inflater apply its layout params.
    View root = inflater.inflate(R.layout.activity_x5_webview2, parent, false);
    // parent must be non-null when attachToParent is true, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven children in field order. Example: if a root has every child except urlLoad,
   * the first six lookups succeed, id is left as R.id.urlLoad, and the message names that
   * resource; webViewContainer is not searched.
   */
  @NonNull
  public static ActivityX5Webview2Binding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_exit;
      ImageButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      ImageButton btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.select_popup_view;
      View selectPopupView = ViewBindings.findChildViewById(rootView, id);
      if (selectPopupView == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      LinearLayout toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.urlEdit;
      EditText urlEdit = ViewBindings.findChildViewById(rootView, id);
      if (urlEdit == null) {
        break missingId;
      }

      id = R.id.urlLoad;
      Button urlLoad = ViewBindings.findChildViewById(rootView, id);
      if (urlLoad == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every child is found, so a missing child is
      // reported first.
      return new ActivityX5Webview2Binding((LinearLayout) rootView, btnExit, btnReload,
          selectPopupView, toolbar1, urlEdit, urlLoad, webViewContainer);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the resources.
    // Otherwise it gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
