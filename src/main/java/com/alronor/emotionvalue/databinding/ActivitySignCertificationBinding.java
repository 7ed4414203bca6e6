/*
 * Inflates the activity_sign_certification layout and holds typed references to its root
 * ConstraintLayout, two SwitchButton toggles and two TextViews. Callers either use one of the
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind looks up each child id in a fixed order and builds the instance only when all four are
 * found; otherwise it throws with the name of the first missing id. The constructor is private and
 * only bind calls it, so every instance holds non-null views in fields that never change.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.alronor.emotionvalue.R;

public final class ActivitySignCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton sbFace;

  @NonNull
  public final SwitchButton sbMessage;

  @NonNull
  public final TextView tvSignCertificationFace;

  @NonNull
  public final TextView tvSignCertificationMessage;

  private ActivitySignCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton sbFace, @NonNull SwitchButton sbMessage,
      @NonNull TextView tvSignCertificationFace, @NonNull TextView tvSignCertificationMessage) {
    this.rootView = rootView;
    this.sbFace = sbFace;
    this.sbMessage = sbMessage;
    this.tvSignCertificationFace = tvSignCertificationFace;
    this.tvSignCertificationMessage = tvSignCertificationMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and the root is added by hand below. This makes the inflater
    // return the layout's own root rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_sign_certification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignCertificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.sb_face;
      SwitchButton sbFace = ViewBindings.findChildViewById(rootView, id);
      if (sbFace == null) {
        break missingId;
      }

      id = R.id.sb_message;
      SwitchButton sbMessage = ViewBindings.findChildViewById(rootView, id);
      if (sbMessage == null) {
        break missingId;
      }

      id = R.id.tv_sign_certification_face;
      TextView tvSignCertificationFace = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCertificationFace == null) {
        break missingId;
      }

      id = R.id.tv_sign_certification_message;
      TextView tvSignCertificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCertificationMessage == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout. A root of another type throws
      // ClassCastException here, even after all four lookups succeed.
      return new ActivitySignCertificationBinding((ConstraintLayout) rootView, sbFace, sbMessage,
          tvSignCertificationFace, tvSignCertificationMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
