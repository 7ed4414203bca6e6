/*
 * Gives typed access to the buyout send settings layout under a LinearLayout root: a FrameLayout,
 * an ImageView, two LinearLayout containers and three TextViews. Both inflate overloads end in
 * bind. bind checks seven IDs in declaration order and either builds the holder or throws a
 * NullPointerException naming the first one that is absent. The fields are final and set once, so
 * a holder stays tied to the view tree it was bound from; a new tree needs another bind call.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityBuyoutSendSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClosedParent;

  @NonNull
  public final ImageView ivClosedBg;

  @NonNull
  public final LinearLayout llOpenCloseParent;

  @NonNull
  public final LinearLayout llOpenOrdersPage;

  @NonNull
  public final TextView tvActionButton;

  @NonNull
  public final TextView tvBackHomePage;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, and only after confirming each argument is non-null.
   */
  private ActivityBuyoutSendSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flClosedParent, @NonNull ImageView ivClosedBg,
      @NonNull LinearLayout llOpenCloseParent, @NonNull LinearLayout llOpenOrdersPage,
      @NonNull TextView tvActionButton, @NonNull TextView tvBackHomePage,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.flClosedParent = flClosedParent;
    this.ivClosedBg = ivClosedBg;
    this.llOpenCloseParent = llOpenCloseParent;
    this.llOpenOrdersPage = llOpenOrdersPage;
    this.tvActionButton = tvActionButton;
    this.tvBackHomePage = tvBackHomePage;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyoutSendSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no LayoutParams come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyoutSendSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is handled by the check below, so the
    // value passed to bind is always this layout's root.
    View root = inflater.inflate(R.layout.activity_buyout_send_settings, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyoutSendSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block gives all failures a single exit. Each failed lookup breaks out with id
    // already set to that view, so the code after the block needs no branch per view. Example: a
    // layout lacking only tvStatus passes six lookups, breaks on the seventh, and the message ends
    // with the tvStatus resource name.
    missingId: {
      id = R.id.flClosedParent;
      FrameLayout flClosedParent = ViewBindings.findChildViewById(rootView, id);
      if (flClosedParent == null) {
        break missingId;
      }

      id = R.id.ivClosedBg;
      ImageView ivClosedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivClosedBg == null) {
        break missingId;
      }

      id = R.id.llOpenCloseParent;
      LinearLayout llOpenCloseParent = ViewBindings.findChildViewById(rootView, id);
      if (llOpenCloseParent == null) {
        break missingId;
      }

      id = R.id.llOpenOrdersPage;
      LinearLayout llOpenOrdersPage = ViewBindings.findChildViewById(rootView, id);
      if (llOpenOrdersPage == null) {
        break missingId;
      }

      id = R.id.tvActionButton;
      TextView tvActionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvActionButton == null) {
        break missingId;
      }

      id = R.id.tvBackHomePage;
      TextView tvBackHomePage = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHomePage == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException even though
      // every child was found.
      return new ActivityBuyoutSendSettingsBinding((LinearLayout) rootView, flClosedParent,
          ivClosedBg, llOpenCloseParent, llOpenOrdersPage, tvActionButton, tvBackHomePage, tvStatus);
    }
    // The failure is thrown as a NullPointerException, so callers that want to handle a missing
    // view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
