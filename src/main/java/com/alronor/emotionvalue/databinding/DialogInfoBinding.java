/*
 * Binds the dialog_info layout, whose LinearLayout root holds six text views. inflate inflates the
 * layout and passes its root to bind, which resolves the six views by id and passes them to the
 * private constructor. Once built, the binding holds each view in a final field; a layout missing
 * any of them makes bind throw rather than return.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogConfirmTvInfo;

  /**
   * Named as the layout's id tv_cancle, since fields are matched to ids by name in bind.
   */
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTemp233;

  @NonNull
  public final TextView tvUserProtocol;

  private DialogInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogConfirmTvInfo, @NonNull TextView tvCancle,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSure, @NonNull TextView tvTemp233,
      @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.dialogConfirmTvInfo = dialogConfirmTvInfo;
    this.tvCancle = tvCancle;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSure = tvSure;
    this.tvTemp233 = tvTemp233;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the result is the layout's root view, which is what bind
    // requires.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    // addView runs only when requested, and a null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break from any step leaves it pointing at the
    // first view that was not found.
    missingId: {
      id = R.id.dialog_confirm_tv_info;
      TextView dialogConfirmTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmTvInfo == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // tv_temp233 is required like every other view; the layout must contain it or bind throws.
      id = R.id.tv_temp233;
      TextView tvTemp233 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp233 == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the text views are passed in the
      // constructor's parameter order.
      return new DialogInfoBinding((LinearLayout) rootView, dialogConfirmTvInfo, tvCancle,
          tvPrivacyPolicy, tvSure, tvTemp233, tvUserProtocol);
    }
    // A missing tv_user_protocol, for example, produces a message ending in id/tv_user_protocol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
