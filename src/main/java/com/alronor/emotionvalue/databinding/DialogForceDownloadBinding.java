/*
 * Inflates the dialog_force_download layout and keeps direct references to its progress bar, three
 * text views and one plain background view, so callers avoid repeated findViewById lookups. Both
 * inflate overloads lead into bind, and bind is the only caller of the private constructor. bind
 * resolves every view first and then either returns a complete binding or throws, so no field is
 * null once an instance exists.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.view.NumberProgressBar;

public final class DialogForceDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberProgressBar dialogForceDownloadPb;

  @NonNull
  public final TextView dialogForceDownloadTvInfo;

  @NonNull
  public final TextView dialogForceDownloadTvInstall;

  @NonNull
  public final TextView dialogUpgradeTvVersion;

  @NonNull
  public final View forceDownloadViewBg;

  private DialogForceDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberProgressBar dialogForceDownloadPb, @NonNull TextView dialogForceDownloadTvInfo,
      @NonNull TextView dialogForceDownloadTvInstall, @NonNull TextView dialogUpgradeTvVersion,
      @NonNull View forceDownloadViewBg) {
    this.rootView = rootView;
    this.dialogForceDownloadPb = dialogForceDownloadPb;
    this.dialogForceDownloadTvInfo = dialogForceDownloadTvInfo;
    this.dialogForceDownloadTvInstall = dialogForceDownloadTvInstall;
    this.dialogUpgradeTvVersion = dialogUpgradeTvVersion;
    this.forceDownloadViewBg = forceDownloadViewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs; a non-null parent still provides layout parameters for that root.
    View root = inflater.inflate(R.layout.dialog_force_download, parent, false);
    // parent is dereferenced without a check here, so a caller passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id names
    // exactly the first view not found, and views later in the sequence are never searched.
    missingId: {
      id = R.id.dialog_force_download_pb;
      NumberProgressBar dialogForceDownloadPb = ViewBindings.findChildViewById(rootView, id);
      if (dialogForceDownloadPb == null) {
        break missingId;
      }

      id = R.id.dialog_force_download_tv_info;
      TextView dialogForceDownloadTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogForceDownloadTvInfo == null) {
        break missingId;
      }

      id = R.id.dialog_force_download_tv_install;
      TextView dialogForceDownloadTvInstall = ViewBindings.findChildViewById(rootView, id);
      if (dialogForceDownloadTvInstall == null) {
        break missingId;
      }

      id = R.id.dialog_upgrade_tv_version;
      TextView dialogUpgradeTvVersion = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpgradeTvVersion == null) {
        break missingId;
      }

      id = R.id.force_download_view_bg;
      View forceDownloadViewBg = ViewBindings.findChildViewById(rootView, id);
      if (forceDownloadViewBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout,
      // for example a child view of this layout instead of its root.
      return new DialogForceDownloadBinding((ConstraintLayout) rootView, dialogForceDownloadPb,
          dialogForceDownloadTvInfo, dialogForceDownloadTvInstall, dialogUpgradeTvVersion,
          forceDownloadViewBg);
    }
    // getResourceName turns the numeric id into a readable package:type/name string, so a missing
    // progress bar gives a message ending in id/dialog_force_download_pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
