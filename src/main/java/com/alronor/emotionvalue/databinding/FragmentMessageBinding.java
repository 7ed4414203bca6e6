/*
 * Turns the fragment_message layout into a binding object holding its refresh layout, tab strip,
 * read-all text and pager. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which resolves the
 * four ids in a fixed order and throws on the first one that is absent.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alronor.emotionvalue.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_message, the message tab: the sub-tab strip, the "read all" action and
 * the pager of the four message lists under a pull-to-refresh.
 */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout srlMessage;

  @NonNull
  public final TabLayout tabMessage;

  @NonNull
  public final TextView tvReadAll;

  @NonNull
  public final ViewPager vpMessage;

  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout srlMessage, @NonNull TabLayout tabMessage,
      @NonNull TextView tvReadAll, @NonNull ViewPager vpMessage) {
    this.rootView = rootView;
    this.srlMessage = srlMessage;
    this.tabMessage = tabMessage;
    this.tvReadAll = tvReadAll;
    this.vpMessage = vpMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call yields the layout's own root rather than the parent;
    // a given parent only provides layout params here.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // The order is srl_message, tab_message, tvReadAll, vp_message; for instance, a layout missing
    // only vp_message passes three checks and then reports vp_message.
    missingId: {
      id = R.id.srl_message;
      SwipeRefreshLayout srlMessage = ViewBindings.findChildViewById(rootView, id);
      if (srlMessage == null) {
        break missingId;
      }

      id = R.id.tab_message;
      TabLayout tabMessage = ViewBindings.findChildViewById(rootView, id);
      if (tabMessage == null) {
        break missingId;
      }

      id = R.id.tvReadAll;
      TextView tvReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAll == null) {
        break missingId;
      }

      id = R.id.vp_message;
      ViewPager vpMessage = ViewBindings.findChildViewById(rootView, id);
      if (vpMessage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new FragmentMessageBinding((LinearLayout) rootView, srlMessage, tabMessage, tvReadAll,
          vpMessage);
    }
    // The message uses the resource name of the last id that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
