/*
 * Wraps the activity_x5_webview0 layout. It gives typed, non-null references to five image
 * buttons, the URL field and its load button, a toolbar, a popup view and the web view container.
 * Callers either call one of the inflate methods, which pass the new root on to bind, or hand an
 * already inflated root straight to bind. bind looks up every child once and fails on the first
 * one that is absent. As a result, each public field is set once, by the private constructor, and
 * is never null afterwards.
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

public final class ActivityX5Webview0Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the passed view to LinearLayout, so
   * a layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnExit;

  @NonNull
  public final ImageButton btnForward;

  @NonNull
  public final ImageButton btnMore;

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
   * Private, so bind is the only way to build an instance. It stores each view as given and makes
   * no checks of its own.
   */
  private ActivityX5Webview0Binding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnExit, @NonNull ImageButton btnForward, @NonNull ImageButton btnMore,
      @NonNull ImageButton btnReload, @NonNull View selectPopupView,
      @NonNull LinearLayout toolbar1, @NonNull EditText urlEdit, @NonNull Button urlLoad,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExit = btnExit;
    this.btnForward = btnForward;
    this.btnMore = btnMore;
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
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * left detached.
   */
  @NonNull
  public static ActivityX5Webview0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5Webview0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params. With
    // attaching turned on, LayoutInflater would return the parent instead of the layout root, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_x5_webview0, parent, false);
    // parent is nullable in the signature but must be non-null when attachToParent is true, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ten required children in field order. Example: if btn_back and btn_exit are found
   * but btn_forward is not, the block is left with id set to R.id.btn_forward and the exception
   * names that resource; the later ids are never searched.
   */
  @NonNull
  public static ActivityX5Webview0Binding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      ImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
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

      // All lookups succeeded. The root is cast only at this point, so a missing child is reported
      // before a wrong root type would be.
      return new ActivityX5Webview0Binding((LinearLayout) rootView, btnBack, btnExit, btnForward,
          btnMore, btnReload, selectPopupView, toolbar1, urlEdit, urlLoad, webViewContainer);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that integer into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
