/*
 * Binds R.layout.layout_list_device_info_header and exposes one child, tvSwitchDays, typed as the
 * app's DrawableSizeAutofitTextView. inflate creates the tree and passes it to bind, which finds
 * that single view by ID and throws if it is absent, so getRoot and tvSwitchDays are both set on
 * any returned binding.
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

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.widget.autofit_textview.DrawableSizeAutofitTextView;

public final class LayoutListDeviceInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableSizeAutofitTextView tvSwitchDays;

  private LayoutListDeviceInfoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableSizeAutofitTextView tvSwitchDays) {
    this.rootView = rootView;
    this.tvSwitchDays = tvSwitchDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListDeviceInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListDeviceInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters but attaches separately below; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_device_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListDeviceInfoHeaderBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the ID of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.tvSwitchDays;
      // The result is assigned to the custom type, so a view with this ID but of another class
      // fails with ClassCastException rather than the missing-ID exception.
      DrawableSizeAutofitTextView tvSwitchDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDays == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutListDeviceInfoHeaderBinding((LinearLayout) rootView, tvSwitchDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
