/*
 * Gives typed access to the views of the fragment_home_mall layout, which has a LinearLayout as
 * its top view. The inflate overloads build the tree from R.layout.fragment_home_mall and pass it
 * to bind. bind looks up twenty required children by ID in a fixed order and only builds the
 * object once all of them are found. When a lookup fails it stops at once and throws a
 * NullPointerException that names the missing ID. The view fields are final, so each instance
 * stays tied to the tree it was bound to.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.alronor.emotionvalue.R;

public final class FragmentHomeMallBinding implements ViewBinding {
  /**
   * Returned by getRoot and also the view the inflate overloads attach to a parent when asked.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fraudPreventDialog;

  @NonNull
  public final FrameLayout fraudPreventDialog1;

  @NonNull
  public final LinearLayout homeComponentContainer;

  @NonNull
  public final ImageView ivCloseTie;

  @NonNull
  public final ImageView ivMessageClose;

  @NonNull
  public final ImageView ivMessageImage;

  @NonNull
  public final ImageView ivRenzhengImage;

  @NonNull
  public final ImageView ivTieImage;

  @NonNull
  public final FrameLayout messagePop;

  @NonNull
  public final RecyclerView rvCategoryProducts;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final LinearLayout signBox;

  @NonNull
  public final SlidingTabLayout tabCategory;

  @NonNull
  public final LinearLayout topFixedArea;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvMessageButton;

  @NonNull
  public final TextView tvNoProduct;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that bind is the only way in; the argument order must match the call in bind, since
   * every argument after rootView is typed as a View subclass and several share a type, such as
   * the three FrameLayouts.
   */
  private FragmentHomeMallBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fraudPreventDialog, @NonNull FrameLayout fraudPreventDialog1,
      @NonNull LinearLayout homeComponentContainer, @NonNull ImageView ivCloseTie,
      @NonNull ImageView ivMessageClose, @NonNull ImageView ivMessageImage,
      @NonNull ImageView ivRenzhengImage, @NonNull ImageView ivTieImage,
      @NonNull FrameLayout messagePop, @NonNull RecyclerView rvCategoryProducts,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout searchBox,
      @NonNull LinearLayout signBox, @NonNull SlidingTabLayout tabCategory,
      @NonNull LinearLayout topFixedArea, @NonNull TextView tvBottomTip, @NonNull TextView tvLogo,
      @NonNull TextView tvMessageButton, @NonNull TextView tvNoProduct,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fraudPreventDialog = fraudPreventDialog;
    this.fraudPreventDialog1 = fraudPreventDialog1;
    this.homeComponentContainer = homeComponentContainer;
    this.ivCloseTie = ivCloseTie;
    this.ivMessageClose = ivMessageClose;
    this.ivMessageImage = ivMessageImage;
    this.ivRenzhengImage = ivRenzhengImage;
    this.ivTieImage = ivTieImage;
    this.messagePop = messagePop;
    this.rvCategoryProducts = rvCategoryProducts;
    this.scrollView = scrollView;
    this.searchBox = searchBox;
    this.signBox = signBox;
    this.tabCategory = tabCategory;
    this.topFixedArea = topFixedArea;
    this.tvBottomTip = tvBottomTip;
    this.tvLogo = tvLogo;
    this.tvMessageButton = tvMessageButton;
    this.tvNoProduct = tvNoProduct;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so root is the layout's top
    // view and not the parent. Adding it by hand afterwards keeps the parent's layout params
    // applied. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_home_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMallBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break it still holds the one that failed.
    int id;
    // Any lookup that returns null breaks out of this block to the throw below, skipping the
    // constructor.
    missingId: {
      // IDs mix snake_case, such as fraud_prevent_dialog, and camelCase, such as searchBox; each
      // field name is the camelCase form of its ID, so renaming an ID in the layout means changing
      // the constant used here.
      id = R.id.fraud_prevent_dialog;
      FrameLayout fraudPreventDialog = ViewBindings.findChildViewById(rootView, id);
      if (fraudPreventDialog == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. If both fraud_prevent_dialog1 and
      // iv_close_tie were absent, id would still hold R.id.fraud_prevent_dialog1 when the loop
      // ends, and only that name would be reported.
      id = R.id.fraud_prevent_dialog1;
      FrameLayout fraudPreventDialog1 = ViewBindings.findChildViewById(rootView, id);
      if (fraudPreventDialog1 == null) {
        break missingId;
      }

      id = R.id.home_component_container;
      LinearLayout homeComponentContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeComponentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close_tie;
      ImageView ivCloseTie = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTie == null) {
        break missingId;
      }

      id = R.id.iv_message_close;
      ImageView ivMessageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageClose == null) {
        break missingId;
      }

      id = R.id.iv_message_image;
      ImageView ivMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageImage == null) {
        break missingId;
      }

      id = R.id.iv_renzheng_image;
      ImageView ivRenzhengImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRenzhengImage == null) {
        break missingId;
      }

      id = R.id.iv_tie_image;
      ImageView ivTieImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTieImage == null) {
        break missingId;
      }

      id = R.id.message_pop;
      FrameLayout messagePop = ViewBindings.findChildViewById(rootView, id);
      if (messagePop == null) {
        break missingId;
      }

      // The RecyclerView and NestedScrollView are found the same way as plain views; bind attaches
      // no adapter or layout manager, which callers must set up themselves.
      id = R.id.rv_category_products;
      RecyclerView rvCategoryProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryProducts == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchBox;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.signBox;
      LinearLayout signBox = ViewBindings.findChildViewById(rootView, id);
      if (signBox == null) {
        break missingId;
      }

      // SlidingTabLayout comes from the com.flyco.tablayout library; the layout has to declare
      // that exact class under this ID, or the typed assignment fails with ClassCastException.
      id = R.id.tabCategory;
      SlidingTabLayout tabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      id = R.id.top_fixed_area;
      LinearLayout topFixedArea = ViewBindings.findChildViewById(rootView, id);
      if (topFixedArea == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_message_button;
      TextView tvMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageButton == null) {
        break missingId;
      }

      id = R.id.tv_no_product;
      TextView tvNoProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvNoProduct == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView assumes a LinearLayout root; a layout with any other top view fails
      // here with ClassCastException instead of the missing-view exception.
      return new FragmentHomeMallBinding((LinearLayout) rootView, fraudPreventDialog,
          fraudPreventDialog1, homeComponentContainer, ivCloseTie, ivMessageClose, ivMessageImage,
          ivRenzhengImage, ivTieImage, messagePop, rvCategoryProducts, scrollView, searchBox,
          signBox, tabCategory, topFixedArea, tvBottomTip, tvLogo, tvMessageButton, tvNoProduct,
          viewPager);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, for example "Missing
    // required view with ID: com.alronor.emotionvalue:id/tv_no_product".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
