/*
 * Gives typed access to the activity_fraud_list layout: a LinearLayout root with btnCopy, the
 * rvImages RecyclerView, tvCompanyList and tvToggle. inflate creates the tree and passes its root
 * to bind. bind checks the four ids in order and constructs the binding only when every one is
 * found.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityFraudListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the btnCopy element in the layout may be a TextView or a subclass such
   * as Button.
   */
  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCompanyList;

  @NonNull
  public final TextView tvToggle;

  /**
   * Private; reached only from bind, with views already checked for null.
   */
  private ActivityFraudListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy,
      @NonNull RecyclerView rvImages, @NonNull TextView tvCompanyList,
      @NonNull TextView tvToggle) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.rvImages = rvImages;
    this.tvCompanyList = tvCompanyList;
    this.tvToggle = tvToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFraudListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFraudListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_fraud_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFraudListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: when several ids are absent, the first in this sequence
      // is the one named.
      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvCompanyList;
      TextView tvCompanyList = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyList == null) {
        break missingId;
      }

      id = R.id.tvToggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView is some other view type.
      return new ActivityFraudListBinding((LinearLayout) rootView, btnCopy, rvImages, tvCompanyList,
          tvToggle);
    }
    // Example: with tvToggle absent, the first three lookups succeed, id stays R.id.tvToggle, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
