/*
 * Binds the GLB model-viewer layout: a ConstraintLayout root holding a SurfaceView and a TextView
 * for model information. inflate builds the layout and delegates to bind. bind looks up the
 * surface first and then the text view, and builds the binding only when both are present.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityGlbModelViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as the plain SurfaceView type; the binding only stores the reference and does no surface
   * setup of its own.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvModelInfo;

  private ActivityGlbModelViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView surfaceView, @NonNull TextView tvModelInfo) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
    this.tvModelInfo = tvModelInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlbModelViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlbModelViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // afterwards with addView.
    View root = inflater.inflate(R.layout.activity_glb_model_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlbModelViewerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tvModelInfo;
      TextView tvModelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvModelInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityGlbModelViewerBinding((ConstraintLayout) rootView, surfaceView,
          tvModelInfo);
    }
    // If the surface is missing, the text view is never looked up, so the message names
    // R.id.surfaceView even when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
