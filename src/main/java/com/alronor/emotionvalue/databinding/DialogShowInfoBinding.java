/*
 * Binds the three TextViews of R.layout.dialog_show_info under its LinearLayout root. inflate
 * creates the tree and hands it to bind. bind checks the ids in a fixed order and builds the
 * binding only if all are present; otherwise it throws a NullPointerException that names the first
 * missing id. getRoot gives back the root for display.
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

public final class DialogShowInfoBinding implements ViewBinding {
  /**
   * The root that bind received; it is not looked up by id and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogConfirmTvConfirm;

  @NonNull
  public final TextView dialogConfirmTvInfo;

  @NonNull
  public final TextView dialogConfirmTvTitle;

  /**
   * Only bind calls this constructor, after its three lookups have all returned views.
   */
  private DialogShowInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogConfirmTvConfirm, @NonNull TextView dialogConfirmTvInfo,
      @NonNull TextView dialogConfirmTvTitle) {
    this.rootView = rootView;
    this.dialogConfirmTvConfirm = dialogConfirmTvConfirm;
    this.dialogConfirmTvInfo = dialogConfirmTvInfo;
    this.dialogConfirmTvTitle = dialogConfirmTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the caller must attach getRoot itself.
   */
  @NonNull
  public static DialogShowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent affects only the layout params at inflation; attaching uses addView, so attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static DialogShowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order decides which id the error reports when several are absent: confirm is checked
   * first, then info, then title.
   */
  @NonNull
  public static DialogShowInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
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

      return new DialogShowInfoBinding((LinearLayout) rootView, dialogConfirmTvConfirm,
          dialogConfirmTvInfo, dialogConfirmTvTitle);
    }
    // For example, a missing title gives "Missing required view with ID:
    // com.alronor.emotionvalue:id/dialog_confirm_tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
