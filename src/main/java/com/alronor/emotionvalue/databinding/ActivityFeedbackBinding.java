/*
 * Gives typed access to the activity_feedback layout: a LinearLayout root with etFeedbackContent,
 * etPhone, a row and a TextView each for shop and for type, and btnFeedback, which is typed as a
 * TextView. inflate builds the tree and hands its root to bind. bind resolves all seven ids below
 * that root and constructs the binding only when every one is found.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the element with id btn_feedback may be a TextView or any subclass of
   * it, such as Button.
   */
  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llFeedbackShop;

  @NonNull
  public final LinearLayout llFeedbackType;

  @NonNull
  public final TextView tvFeedbackShop;

  @NonNull
  public final TextView tvFeedbackType;

  /**
   * Private; bind supplies every argument after checking it for null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFeedback,
      @NonNull EditText etFeedbackContent, @NonNull EditText etPhone,
      @NonNull LinearLayout llFeedbackShop, @NonNull LinearLayout llFeedbackType,
      @NonNull TextView tvFeedbackShop, @NonNull TextView tvFeedbackType) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.etFeedbackContent = etFeedbackContent;
    this.etPhone = etPhone;
    this.llFeedbackShop = llFeedbackShop;
    this.llFeedbackType = llFeedbackType;
    this.tvFeedbackShop = tvFeedbackShop;
    this.tvFeedbackType = tvFeedbackType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when requested, because inflating with attachToRoot true would return
    // parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Ids mix naming styles: btn_feedback and et_feedback_content use snake_case, while etPhone
      // and the rest use camelCase. The fields are camelCase either way.
      id = R.id.btn_feedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llFeedbackShop;
      LinearLayout llFeedbackShop = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackShop == null) {
        break missingId;
      }

      id = R.id.llFeedbackType;
      LinearLayout llFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackType == null) {
        break missingId;
      }

      id = R.id.tvFeedbackShop;
      TextView tvFeedbackShop = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackShop == null) {
        break missingId;
      }

      id = R.id.tvFeedbackType;
      TextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      // Runs only when all seven views exist; rootView must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnFeedback, etFeedbackContent,
          etPhone, llFeedbackShop, llFeedbackType, tvFeedbackShop, tvFeedbackType);
    }
    // Example: if tvFeedbackShop is absent, id still holds R.id.tvFeedbackShop here and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
