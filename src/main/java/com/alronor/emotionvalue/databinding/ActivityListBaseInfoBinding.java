/*
 * Binds the base-info list layout, a LinearLayout with three DrawableSizeAutofitTextView children
 * exposed as tvBindPhone, tvCertification and tvMyInfo. Inflation goes through inflate to bind,
 * which resolves each id under the root in declaration order and returns the binding only when all
 * three are found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing one.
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

public final class ActivityListBaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's DrawableSizeAutofitTextView, so the layout must declare that class for
   * these ids; a plain TextView at the same id would make the assignment in bind fail with
   * ClassCastException.
   */
  @NonNull
  public final DrawableSizeAutofitTextView tvBindPhone;

  @NonNull
  public final DrawableSizeAutofitTextView tvCertification;

  @NonNull
  public final DrawableSizeAutofitTextView tvMyInfo;

  private ActivityListBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableSizeAutofitTextView tvBindPhone,
      @NonNull DrawableSizeAutofitTextView tvCertification,
      @NonNull DrawableSizeAutofitTextView tvMyInfo) {
    this.rootView = rootView;
    this.tvBindPhone = tvBindPhone;
    this.tvCertification = tvCertification;
    this.tvMyInfo = tvMyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container LayoutParams are generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBaseInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.tvBindPhone;
      DrawableSizeAutofitTextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tvCertification;
      DrawableSizeAutofitTextView tvCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvCertification == null) {
        break missingId;
      }

      id = R.id.tvMyInfo;
      DrawableSizeAutofitTextView tvMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInfo == null) {
        break missingId;
      }

      // rootView is cast only after every child check, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new ActivityListBaseInfoBinding((LinearLayout) rootView, tvBindPhone, tvCertification,
          tvMyInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
