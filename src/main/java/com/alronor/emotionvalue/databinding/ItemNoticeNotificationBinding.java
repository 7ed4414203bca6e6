/*
 * Holds typed references to the views of the item_notice_notification layout, so callers can set
 * texts, images and visibility without looking up ids again. Either inflate overload builds the
 * view tree and passes it to bind, or a caller passes an existing tree to bind directly. bind
 * looks up eighteen required children in a fixed order. It either returns an instance with every
 * field set, or throws before any instance exists, so code that holds a binding can use each field
 * without a null check.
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

public final class ItemNoticeNotificationBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot. bind casts the View it receives to
   * LinearLayout, so the layout's top element must be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivShopIcon;

  /**
   * Declared as a plain View rather than ImageView, so only View methods such as setVisibility
   * apply without a cast.
   */
  @NonNull
  public final View ivUnreadDot;

  @NonNull
  public final LinearLayout llIncreaseCreditLimit;

  @NonNull
  public final LinearLayout llNoticeRepayMeta;

  @NonNull
  public final LinearLayout llRepayment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGoodsTag;

  @NonNull
  public final TextView tvNoticeAmount;

  @NonNull
  public final TextView tvNoticeDate;

  @NonNull
  public final TextView tvNoticeStatus;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSpecValue;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null; the constructor just stores the references.
   */
  private ItemNoticeNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDetail,
      @NonNull ImageView ivLogo, @NonNull ImageView ivProductImage, @NonNull ImageView ivShopIcon,
      @NonNull View ivUnreadDot, @NonNull LinearLayout llIncreaseCreditLimit,
      @NonNull LinearLayout llNoticeRepayMeta, @NonNull LinearLayout llRepayment,
      @NonNull TextView tvContent, @NonNull TextView tvDetail, @NonNull TextView tvGoodsTag,
      @NonNull TextView tvNoticeAmount, @NonNull TextView tvNoticeDate,
      @NonNull TextView tvNoticeStatus, @NonNull TextView tvNoticeTitle,
      @NonNull TextView tvProductName, @NonNull TextView tvSpecValue, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.ivLogo = ivLogo;
    this.ivProductImage = ivProductImage;
    this.ivShopIcon = ivShopIcon;
    this.ivUnreadDot = ivUnreadDot;
    this.llIncreaseCreditLimit = llIncreaseCreditLimit;
    this.llNoticeRepayMeta = llNoticeRepayMeta;
    this.llRepayment = llRepayment;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvGoodsTag = tvGoodsTag;
    this.tvNoticeAmount = tvNoticeAmount;
    this.tvNoticeDate = tvNoticeDate;
    this.tvNoticeStatus = tvNoticeStatus;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvProductName = tvProductName;
    this.tvSpecValue = tvSpecValue;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; every public field is a descendant of it.
    return rootView;
  }

  @NonNull
  public static ItemNoticeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout width and height attributes get no matching params. Use the three-argument form when
    // the target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false gives the root layout params of the
    // parent's type without adding it; the add is done below, and only on request.
    View root = inflater.inflate(R.layout.item_notice_notification, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    // The add happens before bind runs, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemNoticeNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // The lookup order below decides which id is reported when several views are absent; only the
    // earliest is named. findChildViewById searches the root's descendants, not the root itself.
    missingId: {
      id = R.id.btnDetail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ivShopIcon;
      ImageView ivShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.ivUnreadDot;
      View ivUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadDot == null) {
        break missingId;
      }

      id = R.id.llIncreaseCreditLimit;
      // findChildViewById returns its generic type unchecked, so if the element with this id is
      // not a LinearLayout, this assignment throws ClassCastException rather than returning null.
      LinearLayout llIncreaseCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (llIncreaseCreditLimit == null) {
        break missingId;
      }

      id = R.id.llNoticeRepayMeta;
      LinearLayout llNoticeRepayMeta = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeRepayMeta == null) {
        break missingId;
      }

      id = R.id.llRepayment;
      LinearLayout llRepayment = ViewBindings.findChildViewById(rootView, id);
      if (llRepayment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvGoodsTag;
      TextView tvGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTag == null) {
        break missingId;
      }

      id = R.id.tvNoticeAmount;
      TextView tvNoticeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeAmount == null) {
        break missingId;
      }

      id = R.id.tvNoticeDate;
      TextView tvNoticeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDate == null) {
        break missingId;
      }

      id = R.id.tvNoticeStatus;
      TextView tvNoticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeStatus == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSpecValue;
      TextView tvSpecValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecValue == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view.
      return new ItemNoticeNotificationBinding((LinearLayout) rootView, btnDetail, ivLogo,
          ivProductImage, ivShopIcon, ivUnreadDot, llIncreaseCreditLimit, llNoticeRepayMeta,
          llRepayment, tvContent, tvDetail, tvGoodsTag, tvNoticeAmount, tvNoticeDate,
          tvNoticeStatus, tvNoticeTitle, tvProductName, tvSpecValue, tvTime);
    }
    // getResourceName turns the int id into its full resource name for the message; for example, a
    // missing tvTime gives a name ending in "id/tvTime".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, makes a layout that lacks a view fail at bind time
    // rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
