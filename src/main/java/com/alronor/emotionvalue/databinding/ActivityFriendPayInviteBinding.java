/*
 * Gives typed access to the eighteen child views of the friend-pay invite layout: the amount input
 * and display rows, the invite button, the QR-code modal and the share modal with its four share
 * rows and cancel text. Callers obtain an instance through inflate, which inflates the layout and
 * then calls bind, or by calling bind on an already inflated root. bind resolves each view by id
 * in a fixed order and passes them to the private constructor. An instance is built only when
 * every id resolves to a view of the declared type. Otherwise no object is returned and an
 * exception names the first id that failed.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityFriendPayInviteBinding implements ViewBinding {
  /**
   * Declared as FrameLayout because bind casts the given root to that type, so the layout's root
   * element must be a FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llAmountDisplay;

  @NonNull
  public final LinearLayout llAmountInput;

  @NonNull
  public final LinearLayout llQrCodeContent;

  /**
   * Declared as FrameLayout, unlike the LinearLayout share rows, so the view carrying this id must
   * be a FrameLayout for bind to accept it.
   */
  @NonNull
  public final FrameLayout llQrCodeModal;

  @NonNull
  public final LinearLayout llShareAlipay;

  @NonNull
  public final LinearLayout llShareContent;

  @NonNull
  public final LinearLayout llShareCopyLink;

  @NonNull
  public final FrameLayout llShareModal;

  @NonNull
  public final LinearLayout llShareSaveImage;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMaxAmountHint;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvQrCodeClose;

  @NonNull
  public final TextView tvShareCancel;

  /**
   * Several parameters share a type: eight are LinearLayout and six are TextView. The order here
   * must match both the field assignments and the argument order in bind. Swapping two of the same
   * type would still compile but would silently bind the wrong views.
   */
  private ActivityFriendPayInviteBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnInvite, @NonNull EditText etAmount, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llAmountDisplay, @NonNull LinearLayout llAmountInput,
      @NonNull LinearLayout llQrCodeContent, @NonNull FrameLayout llQrCodeModal,
      @NonNull LinearLayout llShareAlipay, @NonNull LinearLayout llShareContent,
      @NonNull LinearLayout llShareCopyLink, @NonNull FrameLayout llShareModal,
      @NonNull LinearLayout llShareSaveImage, @NonNull LinearLayout llShareWechat,
      @NonNull TextView tvAmount, @NonNull TextView tvMaxAmountHint, @NonNull TextView tvModify,
      @NonNull TextView tvQrCodeClose, @NonNull TextView tvShareCancel) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.etAmount = etAmount;
    this.ivQrCode = ivQrCode;
    this.llAmountDisplay = llAmountDisplay;
    this.llAmountInput = llAmountInput;
    this.llQrCodeContent = llQrCodeContent;
    this.llQrCodeModal = llQrCodeModal;
    this.llShareAlipay = llShareAlipay;
    this.llShareContent = llShareContent;
    this.llShareCopyLink = llShareCopyLink;
    this.llShareModal = llShareModal;
    this.llShareSaveImage = llShareSaveImage;
    this.llShareWechat = llShareWechat;
    this.tvAmount = tvAmount;
    this.tvMaxAmountHint = tvMaxAmountHint;
    this.tvModify = tvModify;
    this.tvQrCodeClose = tvQrCodeClose;
    this.tvShareCancel = tvShareCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendPayInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendPayInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false in the inflater call and done by addView afterwards. The parent
    // still supplies layout params for the root, and the returned view is always the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_friend_pay_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendPayInviteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btnInvite;
      // findChildViewById is generic, so its result is cast to the local's declared type. An id
      // bound to a view of another class therefore fails here with ClassCastException instead of
      // being reported as missing.
      TextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.llAmountDisplay;
      LinearLayout llAmountDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llAmountDisplay == null) {
        break missingId;
      }

      id = R.id.llAmountInput;
      LinearLayout llAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (llAmountInput == null) {
        break missingId;
      }

      id = R.id.llQrCodeContent;
      LinearLayout llQrCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (llQrCodeContent == null) {
        break missingId;
      }

      id = R.id.llQrCodeModal;
      FrameLayout llQrCodeModal = ViewBindings.findChildViewById(rootView, id);
      if (llQrCodeModal == null) {
        break missingId;
      }

      id = R.id.llShareAlipay;
      LinearLayout llShareAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llShareAlipay == null) {
        break missingId;
      }

      id = R.id.llShareContent;
      LinearLayout llShareContent = ViewBindings.findChildViewById(rootView, id);
      if (llShareContent == null) {
        break missingId;
      }

      id = R.id.llShareCopyLink;
      LinearLayout llShareCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (llShareCopyLink == null) {
        break missingId;
      }

      id = R.id.llShareModal;
      FrameLayout llShareModal = ViewBindings.findChildViewById(rootView, id);
      if (llShareModal == null) {
        break missingId;
      }

      id = R.id.llShareSaveImage;
      LinearLayout llShareSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (llShareSaveImage == null) {
        break missingId;
      }

      id = R.id.llShareWechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvMaxAmountHint;
      TextView tvMaxAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAmountHint == null) {
        break missingId;
      }

      id = R.id.tvModify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tvQrCodeClose;
      TextView tvQrCodeClose = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeClose == null) {
        break missingId;
      }

      id = R.id.tvShareCancel;
      TextView tvShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCancel == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the arguments follow the
      // constructor's parameter order exactly.
      return new ActivityFriendPayInviteBinding((FrameLayout) rootView, btnInvite, etAmount,
          ivQrCode, llAmountDisplay, llAmountInput, llQrCodeContent, llQrCodeModal, llShareAlipay,
          llShareContent, llShareCopyLink, llShareModal, llShareSaveImage, llShareWechat, tvAmount,
          tvMaxAmountHint, tvModify, tvQrCodeClose, tvShareCancel);
    }
    // Only a break reaches this line, so id names the first lookup that returned null. For
    // example, if every view up to llShareModal resolves but llShareSaveImage does not, the
    // message carries the resource name of R.id.llShareSaveImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
