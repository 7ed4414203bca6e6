/*
 * Binds the dialog_badge_claim layout: an image and three TextViews inside a FrameLayout root. The
 * inflate overloads inflate the layout and hand the root to bind. bind finds each child by id in a
 * fixed order and creates the binding only when all four exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class DialogBadgeClaimBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, and bind casts to that type, so a root of any other type fails
   * with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClaimBadgeImage;

  @NonNull
  public final TextView tvClaimBadgeName;

  @NonNull
  public final TextView tvClaimBadgeText;

  @NonNull
  public final TextView tvClaimBtn;

  /**
   * Private; bind calls it only after all four lookups returned views, which is why the fields can
   * be non-null.
   */
  private DialogBadgeClaimBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClaimBadgeImage, @NonNull TextView tvClaimBadgeName,
      @NonNull TextView tvClaimBadgeText, @NonNull TextView tvClaimBtn) {
    this.rootView = rootView;
    this.ivClaimBadgeImage = ivClaimBadgeImage;
    this.tvClaimBadgeName = tvClaimBadgeName;
    this.tvClaimBadgeText = tvClaimBadgeText;
    this.tvClaimBtn = tvClaimBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBadgeClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBadgeClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView attaches afterwards when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_badge_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBadgeClaimBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup so that a break leaves it on the failing view; the first
    // missing child ends the block and the rest are not looked up.
    missingId: {
      // These ids use camelCase names, so a failure here reports a resource name of the form
      // package:id/ivClaimBadgeImage.
      id = R.id.ivClaimBadgeImage;
      ImageView ivClaimBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivClaimBadgeImage == null) {
        break missingId;
      }

      id = R.id.tvClaimBadgeName;
      TextView tvClaimBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimBadgeName == null) {
        break missingId;
      }

      id = R.id.tvClaimBadgeText;
      TextView tvClaimBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimBadgeText == null) {
        break missingId;
      }

      id = R.id.tvClaimBtn;
      TextView tvClaimBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimBtn == null) {
        break missingId;
      }

      // Runs only once all four children were found.
      return new DialogBadgeClaimBinding((FrameLayout) rootView, ivClaimBadgeImage, tvClaimBadgeName,
          tvClaimBadgeText, tvClaimBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
