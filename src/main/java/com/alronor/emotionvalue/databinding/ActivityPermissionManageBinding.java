/*
 * Builds or wraps the permission-manage screen and keeps typed handles to five SwitchButton
 * toggles for camera, location, microphone, notice and storage. inflate creates the tree, and bind
 * resolves the toggles by id in that order. bind returns a holder only when all five exist and
 * otherwise throws with the name of the first missing id.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.alronor.emotionvalue.R;

public final class ActivityPermissionManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton switchCamera;

  @NonNull
  public final SwitchButton switchLocation;

  @NonNull
  public final SwitchButton switchMicrophone;

  @NonNull
  public final SwitchButton switchNotice;

  @NonNull
  public final SwitchButton switchStorage;

  /**
   * All five switches are required and no field is nullable, so a layout variant lacking one
   * cannot be bound.
   */
  private ActivityPermissionManageBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton switchCamera, @NonNull SwitchButton switchLocation,
      @NonNull SwitchButton switchMicrophone, @NonNull SwitchButton switchNotice,
      @NonNull SwitchButton switchStorage) {
    this.rootView = rootView;
    this.switchCamera = switchCamera;
    this.switchLocation = switchLocation;
    this.switchMicrophone = switchMicrophone;
    this.switchNotice = switchNotice;
    this.switchStorage = switchStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.activity_permission_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionManageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each view found must really be a SwitchButton; the unchecked generic lookup otherwise
      // fails with ClassCastException at this assignment.
      id = R.id.switchCamera;
      SwitchButton switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.switchLocation;
      SwitchButton switchLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchLocation == null) {
        break missingId;
      }

      id = R.id.switchMicrophone;
      SwitchButton switchMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (switchMicrophone == null) {
        break missingId;
      }

      id = R.id.switchNotice;
      SwitchButton switchNotice = ViewBindings.findChildViewById(rootView, id);
      if (switchNotice == null) {
        break missingId;
      }

      id = R.id.switchStorage;
      SwitchButton switchStorage = ViewBindings.findChildViewById(rootView, id);
      if (switchStorage == null) {
        break missingId;
      }

      // Only reached after all five lookups returned non-null.
      return new ActivityPermissionManageBinding((LinearLayout) rootView, switchCamera,
          switchLocation, switchMicrophone, switchNotice, switchStorage);
    }
    // getResourceName returns the qualified name, e.g.
    // "com.alronor.emotionvalue:id/switchNotice".
    String missingId = rootView.getResources().getResourceName(id);
    // If switchLocation and switchStorage are both absent, id holds R.id.switchLocation at the
    // break, so only that one is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
