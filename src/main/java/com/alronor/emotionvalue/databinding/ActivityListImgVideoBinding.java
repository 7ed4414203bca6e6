/*
 * Binds the image/video list layout, exposing three TextViews and a DrawableSizeAutofitTextView
 * named tvSwitchDays. Either inflate overload inflates R.layout.activity_list_img_video and calls
 * bind. bind checks tvCertificateCount, tvChatCount, tvReportCount and tvSwitchDays in that order
 * and constructs the binding only if all four are present.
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
import com.alronor.emotionvalue.widget.autofit_textview.DrawableSizeAutofitTextView;

public final class ActivityListImgVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCertificateCount;

  @NonNull
  public final TextView tvChatCount;

  @NonNull
  public final TextView tvReportCount;

  /**
   * Unlike the other three fields, this one is the app's DrawableSizeAutofitTextView, so the
   * layout must declare that type at this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableSizeAutofitTextView tvSwitchDays;

  private ActivityListImgVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCertificateCount, @NonNull TextView tvChatCount,
      @NonNull TextView tvReportCount, @NonNull DrawableSizeAutofitTextView tvSwitchDays) {
    this.rootView = rootView;
    this.tvCertificateCount = tvCertificateCount;
    this.tvChatCount = tvChatCount;
    this.tvReportCount = tvReportCount;
    this.tvSwitchDays = tvSwitchDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListImgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListImgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_img_video, parent, false);
    // Attaching requires a non-null parent; inflation used attachToRoot false, so root is the
    // layout root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListImgVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Checked first, so if every view were missing the message would name tvCertificateCount;
      // the block exits on the first null and leaves id at that view.
      id = R.id.tvCertificateCount;
      TextView tvCertificateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateCount == null) {
        break missingId;
      }

      id = R.id.tvChatCount;
      TextView tvChatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCount == null) {
        break missingId;
      }

      id = R.id.tvReportCount;
      TextView tvReportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReportCount == null) {
        break missingId;
      }

      id = R.id.tvSwitchDays;
      DrawableSizeAutofitTextView tvSwitchDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDays == null) {
        break missingId;
      }

      return new ActivityListImgVideoBinding((LinearLayout) rootView, tvCertificateCount,
          tvChatCount, tvReportCount, tvSwitchDays);
    }
    // Only reached via break, so id always names a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
