/*
 * Inflates the activity_summary_privacy_policy layout and exposes its root LinearLayout along with
 * four LinearLayout sections and two TextViews. inflate creates the view tree and, only when
 * asked, adds it to a parent before handing the root to bind. bind resolves six ids in declaration
 * order, from llPermissionCollect to tvViewYinSi, and builds the binding only if all six are
 * present. The first missing id ends the search and is reported by name in a NullPointerException.
 * Once built, the fields are final and refer to views looked up under the root that getRoot
 * returns.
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

public final class ActivitySummaryPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPermissionCollect;

  @NonNull
  public final LinearLayout llSDKList;

  @NonNull
  public final LinearLayout llUserInfoCollection;

  @NonNull
  public final LinearLayout llUserInfoSharing;

  @NonNull
  public final TextView tvContactCustomerService;

  @NonNull
  public final TextView tvViewYinSi;

  private ActivitySummaryPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPermissionCollect, @NonNull LinearLayout llSDKList,
      @NonNull LinearLayout llUserInfoCollection, @NonNull LinearLayout llUserInfoSharing,
      @NonNull TextView tvContactCustomerService, @NonNull TextView tvViewYinSi) {
    this.rootView = rootView;
    this.llPermissionCollect = llPermissionCollect;
    this.llSDKList = llSDKList;
    this.llUserInfoCollection = llUserInfoCollection;
    this.llUserInfoSharing = llUserInfoSharing;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvViewYinSi = tvViewYinSi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_summary_privacy_policy, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Six lookups follow in a fixed order. If llSDKList and tvViewYinSi were both missing, only
      // llSDKList, the second lookup's id, would reach the error message.
      id = R.id.llPermissionCollect;
      LinearLayout llPermissionCollect = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionCollect == null) {
        break missingId;
      }

      id = R.id.llSDKList;
      LinearLayout llSDKList = ViewBindings.findChildViewById(rootView, id);
      if (llSDKList == null) {
        break missingId;
      }

      id = R.id.llUserInfoCollection;
      LinearLayout llUserInfoCollection = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfoCollection == null) {
        break missingId;
      }

      id = R.id.llUserInfoSharing;
      LinearLayout llUserInfoSharing = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfoSharing == null) {
        break missingId;
      }

      id = R.id.tvContactCustomerService;
      TextView tvContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerService == null) {
        break missingId;
      }

      id = R.id.tvViewYinSi;
      TextView tvViewYinSi = ViewBindings.findChildViewById(rootView, id);
      if (tvViewYinSi == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. A root of another type makes this cast throw, even
      // when all six children exist.
      return new ActivitySummaryPrivacyPolicyBinding((LinearLayout) rootView, llPermissionCollect,
          llSDKList, llUserInfoCollection, llUserInfoSharing, tvContactCustomerService,
          tvViewYinSi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
