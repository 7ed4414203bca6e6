/*
 * Binds the pop_msg_operate layout, whose RelativeLayout root holds a LinearLayout with id
 * pop_msg_ll_top and two TextViews with ids pop_msg_operate_tv_delete and
 * pop_msg_operate_tv_flag_readed. inflate builds the tree and passes it to bind, which resolves
 * the three children in that order. The instance is created only when all three are found;
 * otherwise a NullPointerException names the first missing id.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * Immutable after construction: every field is final and set once from bind's lookups.
 */
public final class PopMsgOperateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout popMsgLlTop;

  @NonNull
  public final TextView popMsgOperateTvDelete;

  @NonNull
  public final TextView popMsgOperateTvFlagReaded;

  private PopMsgOperateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout popMsgLlTop, @NonNull TextView popMsgOperateTvDelete,
      @NonNull TextView popMsgOperateTvFlagReaded) {
    this.rootView = rootView;
    this.popMsgLlTop = popMsgLlTop;
    this.popMsgOperateTvDelete = popMsgOperateTvDelete;
    this.popMsgOperateTvFlagReaded = popMsgOperateTvFlagReaded;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMsgOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMsgOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is returned; adding to parent happens below and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_msg_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMsgOperateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.pop_msg_ll_top;
      LinearLayout popMsgLlTop = ViewBindings.findChildViewById(rootView, id);
      if (popMsgLlTop == null) {
        break missingId;
      }

      id = R.id.pop_msg_operate_tv_delete;
      TextView popMsgOperateTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (popMsgOperateTvDelete == null) {
        break missingId;
      }

      // Last lookup. If it fails after the other two succeed, id already points here, and the
      // message names pop_msg_operate_tv_flag_readed.
      id = R.id.pop_msg_operate_tv_flag_readed;
      TextView popMsgOperateTvFlagReaded = ViewBindings.findChildViewById(rootView, id);
      if (popMsgOperateTvFlagReaded == null) {
        break missingId;
      }

      return new PopMsgOperateBinding((RelativeLayout) rootView, popMsgLlTop, popMsgOperateTvDelete,
          popMsgOperateTvFlagReaded);
    }
    // Reached only after a break; getResourceName turns the stored id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
