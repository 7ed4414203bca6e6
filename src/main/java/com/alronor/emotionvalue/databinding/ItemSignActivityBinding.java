/*
 * Holds the LinearLayout root of the item_sign_activity layout and seven of its children as typed
 * fields. The children are a TextView named btnActivity, a divider View, a coin ImageView, a
 * nested LinearLayout and three more TextViews. Either inflate overload inflates the layout and
 * forwards the root to bind. bind checks every child in a fixed order and then calls the private
 * constructor, so an instance exists only when all seven views were present.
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

public final class ItemSignActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnActivity;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LinearLayout llPointsWrapper;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what lets each
   * public field be marked NonNull.
   */
  private ItemSignActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnActivity,
      @NonNull View divider, @NonNull ImageView ivCoin, @NonNull LinearLayout llPointsWrapper,
      @NonNull TextView tvDesc, @NonNull TextView tvPoints, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnActivity = btnActivity;
    this.divider = divider;
    this.ivCoin = ivCoin;
    this.llPointsWrapper = llPointsWrapper;
    this.tvDesc = tvDesc;
    this.tvPoints = tvPoints;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false delegates to the full overload, which never touches parent
    // in that case.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView rather than by the inflater, because the inflater would
    // otherwise return the parent and bind would search the wrong view. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_sign_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignActivityBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Seven ids are tried, from btnActivity to tvTitle. If only tvPoints is absent, the first five
    // lookups succeed, id still holds R.id.tvPoints at the break, and that resource name ends up
    // in the exception message.
    missingId: {
      id = R.id.btnActivity;
      TextView btnActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnActivity == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.llPointsWrapper;
      LinearLayout llPointsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llPointsWrapper == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here rather
      // than the missing-view error.
      return new ItemSignActivityBinding((LinearLayout) rootView, btnActivity, divider, ivCoin,
          llPointsWrapper, tvDesc, tvPoints, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
