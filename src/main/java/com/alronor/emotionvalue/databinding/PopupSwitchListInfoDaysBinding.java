/*
 * Holds the views of the popup_switch_list_info_days layout: a LinearLayout root with a close icon
 * and three TextViews for the 7, 30 and 365 day choices. inflate builds the view tree and hands it
 * to bind, which finds each child by ID and passes them all to the private constructor. If any
 * child is missing, nothing is returned and a NullPointerException carries the resource name
 * instead. The holder does no listening or state handling of its own; callers attach behaviour to
 * the public fields.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class PopupSwitchListInfoDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv30days;

  @NonNull
  public final TextView tv365days;

  @NonNull
  public final TextView tv7days;

  private PopupSwitchListInfoDaysBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tv30days, @NonNull TextView tv365days, @NonNull TextView tv7days) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tv30days = tv30days;
    this.tv365days = tv365days;
    this.tv7days = tv7days;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSwitchListInfoDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view is not attached anywhere, so the caller must add getRoot() to a container
    // or popup itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSwitchListInfoDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the parent's layout params. The manual addView
    // afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_switch_list_info_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSwitchListInfoDaysBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The lookup order ivClose, tv30days, tv365days, tv7days decides which ID is reported. If both
    // tv365days and tv7days are missing, only tv365days appears in the message.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv30days;
      TextView tv30days = ViewBindings.findChildViewById(rootView, id);
      if (tv30days == null) {
        break missingId;
      }

      id = R.id.tv365days;
      TextView tv365days = ViewBindings.findChildViewById(rootView, id);
      if (tv365days == null) {
        break missingId;
      }

      id = R.id.tv7days;
      TextView tv7days = ViewBindings.findChildViewById(rootView, id);
      if (tv7days == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException, not with the missing-view message.
      return new PopupSwitchListInfoDaysBinding((LinearLayout) rootView, ivClose, tv30days,
          tv365days, tv7days);
    }
    // getResourceName turns the int ID into its package:id/name form, which keeps the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
