/*
 * Gives typed access to four child views of R.layout.dialog_share_download_file: one LinearLayout
 * and three TextViews. inflate builds the tree without attaching it and calls bind. bind resolves
 * the ids in order and constructs the binding only when none is missing; otherwise it throws a
 * NullPointerException carrying the missing id's resource name. getRoot returns the root
 * LinearLayout.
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

public final class DialogShareDownloadFileBinding implements ViewBinding {
  /**
   * Also a LinearLayout, like llBottomLayout, but this is the root passed to bind and is not found
   * by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final TextView tvDownloadFile;

  @NonNull
  public final TextView tvDumpEmail;

  @NonNull
  public final TextView tvInviteWx;

  /**
   * Invoked only by bind, after all four lookups have succeeded.
   */
  private DialogShareDownloadFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomLayout, @NonNull TextView tvDownloadFile,
      @NonNull TextView tvDumpEmail, @NonNull TextView tvInviteWx) {
    this.rootView = rootView;
    this.llBottomLayout = llBottomLayout;
    this.tvDownloadFile = tvDownloadFile;
    this.tvDumpEmail = tvDumpEmail;
    this.tvInviteWx = tvInviteWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since it receives the root through addView
   * after inflation.
   */
  @NonNull
  public static DialogShareDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, so bind searches the right
    // tree.
    View root = inflater.inflate(R.layout.dialog_share_download_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first of the four ids that is absent. A root that is not a LinearLayout can pass
   * every lookup and still fail the cast with ClassCastException.
   */
  @NonNull
  public static DialogShareDownloadFileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_download_file;
      TextView tvDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFile == null) {
        break missingId;
      }

      id = R.id.tv_dump_email;
      TextView tvDumpEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvDumpEmail == null) {
        break missingId;
      }

      id = R.id.tv_invite_wx;
      TextView tvInviteWx = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteWx == null) {
        break missingId;
      }

      return new DialogShareDownloadFileBinding((LinearLayout) rootView, llBottomLayout,
          tvDownloadFile, tvDumpEmail, tvInviteWx);
    }
    // For example, if tv_dump_email is missing, the message reads "Missing required view with ID:
    // com.alronor.emotionvalue:id/tv_dump_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
