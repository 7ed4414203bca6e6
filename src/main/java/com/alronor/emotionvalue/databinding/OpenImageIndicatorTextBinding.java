/*
 * Binds the open_image_indicator_text layout, whose root is itself the TextView, so getRoot and
 * tvShowPos return the same object. bind makes no child lookup; it only checks for null and casts.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronor.emotionvalue.R;

public final class OpenImageIndicatorTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvShowPos;

  private OpenImageIndicatorTextBinding(@NonNull TextView rootView, @NonNull TextView tvShowPos) {
    this.rootView = rootView;
    this.tvShowPos = tvShowPos;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenImageIndicatorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenImageIndicatorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching with a null parent would make addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.open_image_indicator_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenImageIndicatorTextBinding bind(@NonNull View rootView) {
    // This check is the only null guard, since no lookup follows that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself becomes tvShowPos, so the layout's root must be a TextView, or this
    // cast throws ClassCastException.
    TextView tvShowPos = (TextView) rootView;

    // The same object is passed twice, once as the root and once as tvShowPos.
    return new OpenImageIndicatorTextBinding((TextView) rootView, tvShowPos);
  }
}
