/*
 * Inflates dialog_confirm and binds its LinearLayout root along with a ConstraintLayout Group,
 * four TextViews and a divider View. bind looks up the six children by id in field order and
 * builds the object only when every one is found; otherwise it throws a NullPointerException
 * naming the first missing id. dialogConfirmGroupCancel is a Group, which controls the visibility
 * of the views it references instead of containing them, so changing it can show or hide several
 * views at once. A caller gets an instance only through inflate or bind, and every field stays
 * fixed after construction.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Group dialogConfirmGroupCancel;

  @NonNull
  public final TextView dialogConfirmTvCancel;

  @NonNull
  public final TextView dialogConfirmTvConfirm;

  @NonNull
  public final TextView dialogConfirmTvInfo;

  @NonNull
  public final TextView dialogConfirmTvTitle;

  @NonNull
  public final View dialogConfirmViewBtnline;

  private DialogConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Group dialogConfirmGroupCancel, @NonNull TextView dialogConfirmTvCancel,
      @NonNull TextView dialogConfirmTvConfirm, @NonNull TextView dialogConfirmTvInfo,
      @NonNull TextView dialogConfirmTvTitle, @NonNull View dialogConfirmViewBtnline) {
    this.rootView = rootView;
    this.dialogConfirmGroupCancel = dialogConfirmGroupCancel;
    this.dialogConfirmTvCancel = dialogConfirmTvCancel;
    this.dialogConfirmTvConfirm = dialogConfirmTvConfirm;
    this.dialogConfirmTvInfo = dialogConfirmTvInfo;
    this.dialogConfirmTvTitle = dialogConfirmTvTitle;
    this.dialogConfirmViewBtnline = dialogConfirmViewBtnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attaching, so the root ignores its layout_*
    // attributes until the caller gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that LayoutInflater returns the layout's own root; parent still shapes
    // the layout params, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Every lookup writes id first, so a break leaves id at the first missing view in the order
    // group, cancel, confirm, info, title, line; if the group and title are both absent, the group
    // id is reported.
    missingId: {
      id = R.id.dialog_confirm_group_cancel;
      // The Group is found by its own id like any other child, so it has to exist in the layout
      // even when nothing references it.
      Group dialogConfirmGroupCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmGroupCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_tv_cancel;
      TextView dialogConfirmTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_tv_confirm;
      TextView dialogConfirmTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmTvConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_tv_info;
      TextView dialogConfirmTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmTvInfo == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_tv_title;
      TextView dialogConfirmTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmTvTitle == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_view_btnline;
      // This field is typed as plain View, so any view class under dialog_confirm_view_btnline
      // satisfies the lookup.
      View dialogConfirmViewBtnline = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmViewBtnline == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all six children have been
      // found, so a wrong root type throws ClassCastException rather than the missing-view
      // exception.
      return new DialogConfirmBinding((LinearLayout) rootView, dialogConfirmGroupCancel,
          dialogConfirmTvCancel, dialogConfirmTvConfirm, dialogConfirmTvInfo, dialogConfirmTvTitle,
          dialogConfirmViewBtnline);
    }
    // getResourceName maps the int id to package:type/entry form, and that text becomes part of
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
