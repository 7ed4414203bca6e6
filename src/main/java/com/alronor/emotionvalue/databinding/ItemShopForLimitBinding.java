/*
 * Gives typed access to the views of the item_shop_for_limit layout: a LinearLayout root with a
 * shop icon, a shop name, a quota amount and an increase-quota text view. Both inflate overloads
 * lead into bind, which finds each child by id in a fixed order and either builds the binding or
 * throws an error naming the first id it could not find.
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

public final class ItemShopForLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnIncreaseQuota;

  @NonNull
  public final ImageView ivShopIcon;

  @NonNull
  public final TextView tvQuotaAmount;

  @NonNull
  public final TextView tvShopName;

  private ItemShopForLimitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnIncreaseQuota, @NonNull ImageView ivShopIcon,
      @NonNull TextView tvQuotaAmount, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.btnIncreaseQuota = btnIncreaseQuota;
    this.ivShopIcon = ivShopIcon;
    this.tvQuotaAmount = tvQuotaAmount;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopForLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopForLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false leaves the
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.item_shop_for_limit, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopForLimitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so reaching the throw
    // below means a required view was absent.
    missingId: {
      id = R.id.btnIncreaseQuota;
      TextView btnIncreaseQuota = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseQuota == null) {
        break missingId;
      }

      id = R.id.ivShopIcon;
      ImageView ivShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.tvQuotaAmount;
      TextView tvQuotaAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaAmount == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      return new ItemShopForLimitBinding((LinearLayout) rootView, btnIncreaseQuota, ivShopIcon,
          tvQuotaAmount, tvShopName);
    }
    // Example: if btnIncreaseQuota is found but ivShopIcon is not, id still holds R.id.ivShopIcon,
    // so the message names that resource and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
