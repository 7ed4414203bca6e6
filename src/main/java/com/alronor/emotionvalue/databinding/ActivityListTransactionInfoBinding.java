/*
 * Wraps the activity_list_transaction_info layout, whose root is a LinearLayout holding three
 * TextViews. Both inflate overloads build the tree and delegate to bind. bind looks up the three
 * counters in a fixed order and either returns a holder whose fields are all non-null or throws
 * naming the first missing id. The holder keeps no state beyond these final references, so it can
 * be rebuilt from the same root by calling bind again.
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

public final class ActivityListTransactionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddressCount;

  @NonNull
  public final TextView tvOrdersCount;

  @NonNull
  public final TextView tvWishlistCount;

  private ActivityListTransactionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddressCount, @NonNull TextView tvOrdersCount,
      @NonNull TextView tvWishlistCount) {
    this.rootView = rootView;
    this.tvAddressCount = tvAddressCount;
    this.tvOrdersCount = tvOrdersCount;
    this.tvWishlistCount = tvWishlistCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListTransactionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListTransactionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because addView is called on parent when attachToParent is true, passing null there ends in
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_list_transaction_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListTransactionInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvAddressCount;
      TextView tvAddressCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCount == null) {
        break missingId;
      }

      id = R.id.tvOrdersCount;
      TextView tvOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersCount == null) {
        break missingId;
      }

      id = R.id.tvWishlistCount;
      TextView tvWishlistCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWishlistCount == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root that is not a LinearLayout
      // therefore surfaces as a ClassCastException rather than the missing-view error.
      return new ActivityListTransactionInfoBinding((LinearLayout) rootView, tvAddressCount,
          tvOrdersCount, tvWishlistCount);
    }
    // id still holds the failing lookup. For example, with tvOrdersCount absent the message reads
    // "Missing required view with ID: " followed by the resource name in package:type/entry form,
    // ending in id/tvOrdersCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
