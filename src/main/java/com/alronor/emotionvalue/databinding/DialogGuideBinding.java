/*
 * Binds the dialog_guide layout, a LinearLayout root with one image view, two inner LinearLayouts
 * and one text view. The inflate overloads inflate the layout and hand its root to bind. bind
 * looks up the four views in turn and only builds the binding when all are present; otherwise it
 * throws with the id it failed on.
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

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogGuideIvSelect;

  @NonNull
  public final LinearLayout dialogGuideLlInfo;

  @NonNull
  public final LinearLayout dialogGuideLlKnow;

  @NonNull
  public final TextView dialogGuideTvKnow;

  private DialogGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogGuideIvSelect,
      @NonNull LinearLayout dialogGuideLlInfo, @NonNull LinearLayout dialogGuideLlKnow,
      @NonNull TextView dialogGuideTvKnow) {
    this.rootView = rootView;
    this.dialogGuideIvSelect = dialogGuideIvSelect;
    this.dialogGuideLlInfo = dialogGuideLlInfo;
    this.dialogGuideLlKnow = dialogGuideLlKnow;
    this.dialogGuideTvKnow = dialogGuideTvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's root, the view bind
    // expects, rather than the parent.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    // Attaching happens separately, after inflation, and requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    int id;
    // The block label lets any failed lookup skip straight to the error path; id is updated before
    // each search so it always refers to the failing view.
    missingId: {
      id = R.id.dialog_guide_iv_select;
      ImageView dialogGuideIvSelect = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideIvSelect == null) {
        break missingId;
      }

      id = R.id.dialog_guide_ll_info;
      LinearLayout dialogGuideLlInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideLlInfo == null) {
        break missingId;
      }

      id = R.id.dialog_guide_ll_know;
      LinearLayout dialogGuideLlKnow = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideLlKnow == null) {
        break missingId;
      }

      id = R.id.dialog_guide_tv_know;
      TextView dialogGuideTvKnow = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideTvKnow == null) {
        break missingId;
      }

      // The cast to LinearLayout holds only when bind receives the layout's root; any other view
      // type throws ClassCastException here.
      return new DialogGuideBinding((LinearLayout) rootView, dialogGuideIvSelect, dialogGuideLlInfo,
          dialogGuideLlKnow, dialogGuideTvKnow);
    }
    // A missing dialog_guide_tv_know, for example, yields a message ending in
    // id/dialog_guide_tv_know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
