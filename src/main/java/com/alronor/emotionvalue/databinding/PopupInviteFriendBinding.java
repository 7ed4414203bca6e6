/*
 * Resolves the eight child views of popup_invite_friend into final fields. The inflate overloads
 * build the view tree and pass its root to bind. bind searches for each id beneath that root and
 * either returns a binding with all eight views set or throws, naming the first view it could not
 * find.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * Views of popup_invite_friend: the QR card and image, close and cancel, and the four share rows.
 */
public final class PopupInviteFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final CardView cvQrCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llCopyLink;

  @NonNull
  public final LinearLayout llSaveImage;

  @NonNull
  public final LinearLayout llShareSms;

  @NonNull
  public final LinearLayout llShareWechat;

  /**
   * Private: instances come only from bind, which passes every argument non-null.
   */
  private PopupInviteFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull CardView cvQrCode, @NonNull ImageView ivClose, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llCopyLink, @NonNull LinearLayout llSaveImage,
      @NonNull LinearLayout llShareSms, @NonNull LinearLayout llShareWechat) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cvQrCode = cvQrCode;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.llCopyLink = llCopyLink;
    this.llSaveImage = llSaveImage;
    this.llShareSms = llShareSms;
    this.llShareWechat = llShareWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the popup's root; when attachToParent is true, the
    // root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInviteFriendBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in the constructor's argument order, from btnCancel through
    // llShareWechat. For example, if llSaveImage is absent, the five earlier lookups pass and the
    // exception then names llSaveImage, while later ids are never checked.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cvQrCode;
      CardView cvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cvQrCode == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.llCopyLink;
      LinearLayout llCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.llSaveImage;
      LinearLayout llSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (llSaveImage == null) {
        break missingId;
      }

      id = R.id.llShareSms;
      LinearLayout llShareSms = ViewBindings.findChildViewById(rootView, id);
      if (llShareSms == null) {
        break missingId;
      }

      id = R.id.llShareWechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root element is not a LinearLayout.
      return new PopupInviteFriendBinding((LinearLayout) rootView, btnCancel, cvQrCode, ivClose,
          ivQrCode, llCopyLink, llSaveImage, llShareSms, llShareWechat);
    }
    // id still holds the failed lookup, so getResourceName yields that view's name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
