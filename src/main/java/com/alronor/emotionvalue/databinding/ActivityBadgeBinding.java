/*
 * Holds typed references to the views of the activity_badge layout so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which then call bind, or pass an already inflated root straight to bind. bind looks
 * up fourteen child views by id in a fixed order and builds an instance only when every one is
 * found; otherwise it throws, naming the first id it could not find. The instance keeps the root
 * and its children in final fields, so it stays tied to that one view tree.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.alronor.emotionvalue.R;

public final class ActivityBadgeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts it to
   * FrameLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBadgeBg;

  @NonNull
  public final ImageView ivHeroBadge;

  @NonNull
  public final LinearLayout llBadgeListWrapper;

  @NonNull
  public final RelativeLayout rlBadgeImage;

  @NonNull
  public final RelativeLayout rlBadgeTop;

  @NonNull
  public final LinearLayout rlTitleBar;

  /**
   * Typed as SlidingTabLayout, so the assignment in bind casts whatever view carries the
   * tabCategory id to that class, and a different widget under that id fails with
   * ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout tabCategory;

  @NonNull
  public final TextView tvBadgeCount;

  @NonNull
  public final TextView tvHeroDesc;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityBadgeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivBack, @NonNull ImageView ivBadgeBg,
      @NonNull ImageView ivHeroBadge, @NonNull LinearLayout llBadgeListWrapper,
      @NonNull RelativeLayout rlBadgeImage, @NonNull RelativeLayout rlBadgeTop,
      @NonNull LinearLayout rlTitleBar, @NonNull SlidingTabLayout tabCategory,
      @NonNull TextView tvBadgeCount, @NonNull TextView tvHeroDesc, @NonNull TextView tvRules,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivBack = ivBack;
    this.ivBadgeBg = ivBadgeBg;
    this.ivHeroBadge = ivHeroBadge;
    this.llBadgeListWrapper = llBadgeListWrapper;
    this.rlBadgeImage = rlBadgeImage;
    this.rlBadgeTop = rlBadgeTop;
    this.rlTitleBar = rlTitleBar;
    this.tabCategory = tabCategory;
    this.tvBadgeCount = tvBadgeCount;
    this.tvHeroDesc = tvHeroDesc;
    this.tvRules = tvRules;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies layout params. The root is
   * then added by hand when attachToParent is true, which needs a non-null parent or addView
   * fails. Either way the returned binding wraps the new root.
   */
  @NonNull
  public static ActivityBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a null result breaks out of this block
    // with id naming that view. For example, if ivArrowLeft and ivBack are both absent, the
    // message names ivArrowLeft, because the search stops at the first miss. findChildViewById
    // searches the views below rootView, not rootView itself.
    missingId: {
      id = R.id.ivArrowLeft;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBadgeBg;
      ImageView ivBadgeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeBg == null) {
        break missingId;
      }

      id = R.id.ivHeroBadge;
      ImageView ivHeroBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivHeroBadge == null) {
        break missingId;
      }

      id = R.id.llBadgeListWrapper;
      LinearLayout llBadgeListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llBadgeListWrapper == null) {
        break missingId;
      }

      id = R.id.rlBadgeImage;
      RelativeLayout rlBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (rlBadgeImage == null) {
        break missingId;
      }

      id = R.id.rlBadgeTop;
      RelativeLayout rlBadgeTop = ViewBindings.findChildViewById(rootView, id);
      if (rlBadgeTop == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      LinearLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tabCategory;
      SlidingTabLayout tabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      id = R.id.tvBadgeCount;
      TextView tvBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeCount == null) {
        break missingId;
      }

      id = R.id.tvHeroDesc;
      TextView tvHeroDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroDesc == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the layout's root to
      // be a FrameLayout.
      return new ActivityBadgeBinding((FrameLayout) rootView, ivArrowLeft, ivArrowRight, ivBack,
          ivBadgeBg, ivHeroBadge, llBadgeListWrapper, rlBadgeImage, rlBadgeTop, rlTitleBar,
          tabCategory, tvBadgeCount, tvHeroDesc, tvRules, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
