/*
 * Inflates the activity_user_info_collection_list layout and binds its root LinearLayout to eight
 * views: five DrawableSizeAutofitTextViews and three plain TextViews. By name, three Count fields
 * match the device, image/video and location Info fields, while the base and transaction info
 * fields have no count. Both inflate overloads lead into bind, which resolves the eight ids in the
 * same order as the fields. bind throws, naming the first missing id, unless all eight are found.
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

public final class ActivityUserInfoCollectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Five of the eight fields use DrawableSizeAutofitTextView, so the layout must declare that
   * class for these ids. A plain TextView under one of them makes its lookup in bind throw
   * ClassCastException.
   */
  @NonNull
  public final DrawableSizeAutofitTextView tvBaseInfo;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final DrawableSizeAutofitTextView tvDeviceInfo;

  @NonNull
  public final TextView tvImgVideoCount;

  @NonNull
  public final DrawableSizeAutofitTextView tvImgVideoInfo;

  @NonNull
  public final TextView tvLocationCount;

  @NonNull
  public final DrawableSizeAutofitTextView tvLocationInfo;

  @NonNull
  public final DrawableSizeAutofitTextView tvTransactionInfo;

  private ActivityUserInfoCollectionListBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableSizeAutofitTextView tvBaseInfo, @NonNull TextView tvDeviceCount,
      @NonNull DrawableSizeAutofitTextView tvDeviceInfo, @NonNull TextView tvImgVideoCount,
      @NonNull DrawableSizeAutofitTextView tvImgVideoInfo, @NonNull TextView tvLocationCount,
      @NonNull DrawableSizeAutofitTextView tvLocationInfo,
      @NonNull DrawableSizeAutofitTextView tvTransactionInfo) {
    this.rootView = rootView;
    this.tvBaseInfo = tvBaseInfo;
    this.tvDeviceCount = tvDeviceCount;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvImgVideoCount = tvImgVideoCount;
    this.tvImgVideoInfo = tvImgVideoInfo;
    this.tvLocationCount = tvLocationCount;
    this.tvLocationInfo = tvLocationInfo;
    this.tvTransactionInfo = tvTransactionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the inflater build layout params for the
    // root from parent without adding the root to it. The root is added below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info_collection_list, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoCollectionListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Order matters only for the error message. If tvDeviceCount and tvLocationInfo were both
      // absent, the lookup would stop at the second step and the message would name tvDeviceCount.
      id = R.id.tvBaseInfo;
      DrawableSizeAutofitTextView tvBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfo == null) {
        break missingId;
      }

      id = R.id.tvDeviceCount;
      TextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tvDeviceInfo;
      DrawableSizeAutofitTextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tvImgVideoCount;
      TextView tvImgVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImgVideoCount == null) {
        break missingId;
      }

      id = R.id.tvImgVideoInfo;
      DrawableSizeAutofitTextView tvImgVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgVideoInfo == null) {
        break missingId;
      }

      id = R.id.tvLocationCount;
      TextView tvLocationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCount == null) {
        break missingId;
      }

      id = R.id.tvLocationInfo;
      DrawableSizeAutofitTextView tvLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      id = R.id.tvTransactionInfo;
      DrawableSizeAutofitTextView tvTransactionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. By this point all eight children
      // have been checked as non-null.
      return new ActivityUserInfoCollectionListBinding((LinearLayout) rootView, tvBaseInfo,
          tvDeviceCount, tvDeviceInfo, tvImgVideoCount, tvImgVideoInfo, tvLocationCount,
          tvLocationInfo, tvTransactionInfo);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
