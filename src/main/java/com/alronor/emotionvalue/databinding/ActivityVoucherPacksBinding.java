/*
 * Wraps the layout R.layout.activity_voucher_packs, whose LinearLayout root holds eleven required
 * children: five text views, two linear layouts, two RecyclerViews and two plain views. inflate
 * produces the tree and passes it to bind. bind finds the children one at a time in field order
 * and builds the binding only after all eleven are non-null. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing view.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityVoucherPacksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the found view to a TextView, so a view of another class under this id fails
   * there with ClassCastException.
   */
  @NonNull
  public final TextView btnTutorial;

  @NonNull
  public final LinearLayout llTabList;

  @NonNull
  public final LinearLayout llTabMine;

  @NonNull
  public final RecyclerView rvMyVoucherList;

  @NonNull
  public final RecyclerView rvVoucherList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTabList;

  @NonNull
  public final TextView tvTabMine;

  /**
   * This field and viewTabMineIndicator are typed as plain View, so any view class under their ids
   * is accepted.
   */
  @NonNull
  public final View viewTabListIndicator;

  @NonNull
  public final View viewTabMineIndicator;

  private ActivityVoucherPacksBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnTutorial, @NonNull LinearLayout llTabList,
      @NonNull LinearLayout llTabMine, @NonNull RecyclerView rvMyVoucherList,
      @NonNull RecyclerView rvVoucherList, @NonNull TextView tvContent, @NonNull TextView tvEmpty,
      @NonNull TextView tvTabList, @NonNull TextView tvTabMine, @NonNull View viewTabListIndicator,
      @NonNull View viewTabMineIndicator) {
    this.rootView = rootView;
    this.btnTutorial = btnTutorial;
    this.llTabList = llTabList;
    this.llTabMine = llTabMine;
    this.rvMyVoucherList = rvMyVoucherList;
    this.rvVoucherList = rvVoucherList;
    this.tvContent = tvContent;
    this.tvEmpty = tvEmpty;
    this.tvTabList = tvTabList;
    this.tvTabMine = tvTabMine;
    this.viewTabListIndicator = viewTabListIndicator;
    this.viewTabMineIndicator = viewTabMineIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherPacksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the new root rather than the parent is returned for bind;
    // attaching happens by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voucher_packs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherPacksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each of the eleven lookups, so a break leaves the failing one's id
    // behind. For example, if llTabMine is absent, btnTutorial and llTabList pass, the block
    // breaks at llTabMine, and the later children are never searched.
    missingId: {
      id = R.id.btnTutorial;
      TextView btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.llTabList;
      LinearLayout llTabList = ViewBindings.findChildViewById(rootView, id);
      if (llTabList == null) {
        break missingId;
      }

      id = R.id.llTabMine;
      LinearLayout llTabMine = ViewBindings.findChildViewById(rootView, id);
      if (llTabMine == null) {
        break missingId;
      }

      id = R.id.rvMyVoucherList;
      RecyclerView rvMyVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyVoucherList == null) {
        break missingId;
      }

      id = R.id.rvVoucherList;
      RecyclerView rvVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucherList == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTabList;
      TextView tvTabList = ViewBindings.findChildViewById(rootView, id);
      if (tvTabList == null) {
        break missingId;
      }

      id = R.id.tvTabMine;
      TextView tvTabMine = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMine == null) {
        break missingId;
      }

      id = R.id.viewTabListIndicator;
      View viewTabListIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewTabListIndicator == null) {
        break missingId;
      }

      id = R.id.viewTabMineIndicator;
      View viewTabMineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewTabMineIndicator == null) {
        break missingId;
      }

      // The root type is first checked here: a layout whose root is not a LinearLayout passes
      // every lookup and then fails with ClassCastException.
      return new ActivityVoucherPacksBinding((LinearLayout) rootView, btnTutorial, llTabList,
          llTabMine, rvMyVoucherList, rvVoucherList, tvContent, tvEmpty, tvTabList, tvTabMine,
          viewTabListIndicator, viewTabMineIndicator);
    }
    // getResourceName turns the stored numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
