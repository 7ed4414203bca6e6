/*
 * Binds the fragment_contract_message layout, whose root is a CustomConstraintLayout containing a
 * RecyclerView and a SwipeRefreshLayout. bind first casts the root, then finds rv_contract_message
 * and srl_contract_message in that order, and builds the binding only if both exist.
 * contractMsgClRoot is the root view itself, so it and getRoot refer to one object.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.view.CustomConstraintLayout;

public final class FragmentContractMessageBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final CustomConstraintLayout contractMsgClRoot;

  @NonNull
  public final RecyclerView rvContractMessage;

  @NonNull
  public final SwipeRefreshLayout srlContractMessage;

  private FragmentContractMessageBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull CustomConstraintLayout contractMsgClRoot, @NonNull RecyclerView rvContractMessage,
      @NonNull SwipeRefreshLayout srlContractMessage) {
    this.rootView = rootView;
    this.contractMsgClRoot = contractMsgClRoot;
    this.rvContractMessage = rvContractMessage;
    this.srlContractMessage = srlContractMessage;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than the
    // parent; the optional addView below then attaches that root.
    View root = inflater.inflate(R.layout.fragment_contract_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root of another type fails with
      // ClassCastException and never with the missing-view message; every break path below follows
      // an id assignment.
      CustomConstraintLayout contractMsgClRoot = (CustomConstraintLayout) rootView;

      id = R.id.rv_contract_message;
      RecyclerView rvContractMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvContractMessage == null) {
        break missingId;
      }

      // This is checked second, so the message names srl_contract_message only when
      // rv_contract_message was found.
      id = R.id.srl_contract_message;
      SwipeRefreshLayout srlContractMessage = ViewBindings.findChildViewById(rootView, id);
      if (srlContractMessage == null) {
        break missingId;
      }

      return new FragmentContractMessageBinding((CustomConstraintLayout) rootView,
          contractMsgClRoot, rvContractMessage, srlContractMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
