/*
 * Gives typed access to the views of the activity_chat layout, among them a RecyclerView, a
 * GridLayout, a ScrollView and a SmartRefreshLayout. inflate builds the tree and passes its root
 * to bind. bind looks up twenty-five children by id in field order and hands them, with the root,
 * to the private constructor. The fields are final, so a binding never changes which views it
 * holds. Any missing id makes bind throw, so no partly filled binding is ever returned.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alronor.emotionvalue.R;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts its argument to LinearLayout after all twenty-five
   * lookups succeed, so a root of another type fails only then, with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final GridLayout glEmojiPanel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseOrderPanel;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOrderImage;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llMorePanel;

  @NonNull
  public final LinearLayout llOrderPanel;

  @NonNull
  public final LinearLayout llPhoto;

  /**
   * findChildViewById returns its result through an unchecked generic cast. If the view with this
   * id is not a SmartRefreshLayout or a subclass, bind fails with ClassCastException at the
   * assignment rather than getting null. The same holds for every other typed lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBackHitArea;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final ScrollView svEmojiPanel;

  @NonNull
  public final TextView tvHoldToTalk;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderSku;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendOrder;

  @NonNull
  public final TextView tvShopName;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull EditText etMessage,
      @NonNull GridLayout glEmojiPanel, @NonNull ImageView ivBack,
      @NonNull ImageView ivCloseOrderPanel, @NonNull ImageView ivEmoji, @NonNull ImageView ivMore,
      @NonNull ImageView ivOrderImage, @NonNull ImageView ivShopLogo, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llMorePanel,
      @NonNull LinearLayout llOrderPanel, @NonNull LinearLayout llPhoto,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlBackHitArea,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvMessages,
      @NonNull ScrollView svEmojiPanel, @NonNull TextView tvHoldToTalk,
      @NonNull TextView tvOrderName, @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderSku,
      @NonNull TextView tvSend, @NonNull TextView tvSendOrder, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.glEmojiPanel = glEmojiPanel;
    this.ivBack = ivBack;
    this.ivCloseOrderPanel = ivCloseOrderPanel;
    this.ivEmoji = ivEmoji;
    this.ivMore = ivMore;
    this.ivOrderImage = ivOrderImage;
    this.ivShopLogo = ivShopLogo;
    this.ivVoice = ivVoice;
    this.llCamera = llCamera;
    this.llMorePanel = llMorePanel;
    this.llOrderPanel = llOrderPanel;
    this.llPhoto = llPhoto;
    this.refreshLayout = refreshLayout;
    this.rlBackHitArea = rlBackHitArea;
    this.rlHeader = rlHeader;
    this.rvMessages = rvMessages;
    this.svEmojiPanel = svEmojiPanel;
    this.tvHoldToTalk = tvHoldToTalk;
    this.tvOrderName = tvOrderName;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderSku = tvOrderSku;
    this.tvSend = tvSend;
    this.tvSendOrder = tvSendOrder;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build layout params from it. Attachment is
    // decided by the flag in the next step, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing child throws while the root stays attached to
    // parent.
    return bind(root);
  }

  /**
   * The reported id is the earliest missing one in field order, which need not be its position in
   * the layout file. For example, with both ivVoice and tvSend absent, eight lookups succeed, id
   * stops at R.id.ivVoice, and tvSend is never checked.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the missing view's id.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and landing on the
    // shared error path below with id still set to the failing value.
    missingId: {
      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.glEmojiPanel;
      GridLayout glEmojiPanel = ViewBindings.findChildViewById(rootView, id);
      if (glEmojiPanel == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCloseOrderPanel;
      ImageView ivCloseOrderPanel = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOrderPanel == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivOrderImage;
      ImageView ivOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderImage == null) {
        break missingId;
      }

      id = R.id.ivShopLogo;
      ImageView ivShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.llMorePanel;
      LinearLayout llMorePanel = ViewBindings.findChildViewById(rootView, id);
      if (llMorePanel == null) {
        break missingId;
      }

      id = R.id.llOrderPanel;
      LinearLayout llOrderPanel = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPanel == null) {
        break missingId;
      }

      id = R.id.llPhoto;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlBackHitArea;
      RelativeLayout rlBackHitArea = ViewBindings.findChildViewById(rootView, id);
      if (rlBackHitArea == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.svEmojiPanel;
      ScrollView svEmojiPanel = ViewBindings.findChildViewById(rootView, id);
      if (svEmojiPanel == null) {
        break missingId;
      }

      id = R.id.tvHoldToTalk;
      TextView tvHoldToTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldToTalk == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderSku;
      TextView tvOrderSku = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSku == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSendOrder;
      TextView tvSendOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOrder == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. The argument order must match
      // the constructor's parameters. Many neighbours share a type (nine TextViews, seven
      // ImageViews), so a swap would compile but bind the wrong view.
      return new ActivityChatBinding((LinearLayout) rootView, etMessage, glEmojiPanel, ivBack,
          ivCloseOrderPanel, ivEmoji, ivMore, ivOrderImage, ivShopLogo, ivVoice, llCamera,
          llMorePanel, llOrderPanel, llPhoto, refreshLayout, rlBackHitArea, rlHeader, rvMessages,
          svEmojiPanel, tvHoldToTalk, tvOrderName, tvOrderPrice, tvOrderSku, tvSend, tvSendOrder,
          tvShopName);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message. It
    // throws Resources.NotFoundException itself if id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, so callers get either
    // every view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
