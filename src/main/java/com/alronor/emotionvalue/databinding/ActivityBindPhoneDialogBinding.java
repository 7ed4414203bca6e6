/*
 * Binds the activity_bind_phone_dialog layout, a FrameLayout root holding a background view and a
 * container that is wrapped in its own DialogBindPhoneBinding. bind resolves background first,
 * then the container. It turns the container into that nested binding before building this one, so
 * callers reach the dialog's inner views through dialogContainer.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityBindPhoneDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final DialogBindPhoneBinding dialogContainer;

  private ActivityBindPhoneDialogBinding(@NonNull FrameLayout rootView, @NonNull View background,
      @NonNull DialogBindPhoneBinding dialogContainer) {
    this.rootView = rootView;
    this.background = background;
    this.dialogContainer = dialogContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      // Typed as plain View, so any widget may carry the background id without a cast failing.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      View dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }
      // Runs only after dialog_container was found, so the nested bind receives a non-null view.
      // Anything it throws passes straight out of this method, bypassing the message below.
      DialogBindPhoneBinding binding_dialogContainer = DialogBindPhoneBinding.bind(dialogContainer);

      return new ActivityBindPhoneDialogBinding((FrameLayout) rootView, background,
          binding_dialogContainer);
    }
    // Reached only through a break, with id naming whichever of background or dialog_container was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
