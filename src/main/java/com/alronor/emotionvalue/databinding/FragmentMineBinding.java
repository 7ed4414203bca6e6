/*
 * Holds typed references to the views that the fragment_mine layout must contain, so callers use
 * fields instead of looking views up by id. Either inflate method builds the view tree from that
 * layout and passes its root to bind. bind casts the root to DrawerLayout, searches under it for
 * each required id in a fixed order, and wraps the sidebar child in its own
 * LayoutMineSidebarBinding. It then passes everything to the private constructor. If any lookup
 * fails, bind throws rather than returning a partly filled binding, so every field of a returned
 * instance is non-null and the object holds nothing but these views.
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
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * The constructor is private, so instances come only from bind, which both inflate methods end in.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Holds the same object as drawerLayout; it is kept separately so getRoot can return it.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not found by id: bind uses the root view itself here, so this field and getRoot() always refer
   * to the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivQuotaOrCertification;

  @NonNull
  public final ImageView ivSettings;

  /**
   * A nested binding rather than a raw view: bind finds the included layout by id and lets
   * LayoutMineSidebarBinding.bind resolve its children, so those children are reached through this
   * object.
   */
  @NonNull
  public final LayoutMineSidebarBinding layoutSidebar;

  @NonNull
  public final LinearLayout llAIChatParent;

  @NonNull
  public final LinearLayout llAllOrders;

  /**
   * Typed ImageView, not LinearLayout; the field type matches the type bind assigns the lookup to.
   */
  @NonNull
  public final ImageView llAuthStatus;

  @NonNull
  public final LinearLayout llBadgeBanner;

  @NonNull
  public final LinearLayout llBecomeMerchant;

  @NonNull
  public final LinearLayout llBrandEntry;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llCouponBanner;

  /**
   * Typed FrameLayout, unlike most other ll fields.
   */
  @NonNull
  public final FrameLayout llEduCardAuth;

  @NonNull
  public final LinearLayout llEduTag;

  @NonNull
  public final LinearLayout llGoAuth;

  @NonNull
  public final LinearLayout llIncreaseQuotaOrCertification;

  @NonNull
  public final LinearLayout llMerchantSection;

  @NonNull
  public final LinearLayout llOrderDaijiedan;

  @NonNull
  public final LinearLayout llOrderFahuo;

  @NonNull
  public final LinearLayout llOrderWaitShouHuo;

  @NonNull
  public final LinearLayout llOrderWaitSign;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llServerParent;

  @NonNull
  public final LinearLayout llTaxiService;

  /**
   * Like llTopBar below, typed RelativeLayout, so only RelativeLayout or View methods apply
   * without a cast.
   */
  @NonNull
  public final RelativeLayout llTopActions;

  @NonNull
  public final RelativeLayout llTopBar;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llWaitPay;

  @NonNull
  public final RecyclerView rvMineMenu;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAuthQuota;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvBadgeDaijiedan;

  @NonNull
  public final TextView tvBadgeWaitPay;

  @NonNull
  public final TextView tvBalanceShopTitle;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvOrderFahuo;

  @NonNull
  public final TextView tvOrderWaitShouHuo;

  @NonNull
  public final TextView tvOrderWaitSign;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPointsNum;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvWelcomeTips;

  /**
   * Plain View, so any view type carrying this id is accepted by bind.
   */
  @NonNull
  public final View viewBadge;

  /**
   * Stores the arguments as given, with no checks of its own. bind is the only caller and has
   * already rejected every null, so the parameter order here must match the argument order in
   * bind's return statement exactly.
   */
  private FragmentMineBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBadge, @NonNull ImageView ivCustomerService,
      @NonNull ImageView ivQuotaOrCertification, @NonNull ImageView ivSettings,
      @NonNull LayoutMineSidebarBinding layoutSidebar, @NonNull LinearLayout llAIChatParent,
      @NonNull LinearLayout llAllOrders, @NonNull ImageView llAuthStatus,
      @NonNull LinearLayout llBadgeBanner, @NonNull LinearLayout llBecomeMerchant,
      @NonNull LinearLayout llBrandEntry, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llCouponBanner, @NonNull FrameLayout llEduCardAuth,
      @NonNull LinearLayout llEduTag, @NonNull LinearLayout llGoAuth,
      @NonNull LinearLayout llIncreaseQuotaOrCertification,
      @NonNull LinearLayout llMerchantSection, @NonNull LinearLayout llOrderDaijiedan,
      @NonNull LinearLayout llOrderFahuo, @NonNull LinearLayout llOrderWaitShouHuo,
      @NonNull LinearLayout llOrderWaitSign, @NonNull LinearLayout llPoints,
      @NonNull LinearLayout llServerParent, @NonNull LinearLayout llTaxiService,
      @NonNull RelativeLayout llTopActions, @NonNull RelativeLayout llTopBar,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout llWaitPay,
      @NonNull RecyclerView rvMineMenu, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAuthQuota, @NonNull TextView tvBadge,
      @NonNull TextView tvBadgeDaijiedan, @NonNull TextView tvBadgeWaitPay,
      @NonNull TextView tvBalanceShopTitle, @NonNull TextView tvCouponNum,
      @NonNull TextView tvOrderFahuo, @NonNull TextView tvOrderWaitShouHuo,
      @NonNull TextView tvOrderWaitSign, @NonNull TextView tvPhone,
      @NonNull TextView tvPointsNum, @NonNull TextView tvUserId,
      @NonNull TextView tvWelcomeTips, @NonNull View viewBadge) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ivCustomerService = ivCustomerService;
    this.ivQuotaOrCertification = ivQuotaOrCertification;
    this.ivSettings = ivSettings;
    this.layoutSidebar = layoutSidebar;
    this.llAIChatParent = llAIChatParent;
    this.llAllOrders = llAllOrders;
    this.llAuthStatus = llAuthStatus;
    this.llBadgeBanner = llBadgeBanner;
    this.llBecomeMerchant = llBecomeMerchant;
    this.llBrandEntry = llBrandEntry;
    this.llCoupon = llCoupon;
    this.llCouponBanner = llCouponBanner;
    this.llEduCardAuth = llEduCardAuth;
    this.llEduTag = llEduTag;
    this.llGoAuth = llGoAuth;
    this.llIncreaseQuotaOrCertification = llIncreaseQuotaOrCertification;
    this.llMerchantSection = llMerchantSection;
    this.llOrderDaijiedan = llOrderDaijiedan;
    this.llOrderFahuo = llOrderFahuo;
    this.llOrderWaitShouHuo = llOrderWaitShouHuo;
    this.llOrderWaitSign = llOrderWaitSign;
    this.llPoints = llPoints;
    this.llServerParent = llServerParent;
    this.llTaxiService = llTaxiService;
    this.llTopActions = llTopActions;
    this.llTopBar = llTopBar;
    this.llUserInfo = llUserInfo;
    this.llWaitPay = llWaitPay;
    this.rvMineMenu = rvMineMenu;
    this.scrollView = scrollView;
    this.tvAuthQuota = tvAuthQuota;
    this.tvBadge = tvBadge;
    this.tvBadgeDaijiedan = tvBadgeDaijiedan;
    this.tvBadgeWaitPay = tvBadgeWaitPay;
    this.tvBalanceShopTitle = tvBalanceShopTitle;
    this.tvCouponNum = tvCouponNum;
    this.tvOrderFahuo = tvOrderFahuo;
    this.tvOrderWaitShouHuo = tvOrderWaitShouHuo;
    this.tvOrderWaitSign = tvOrderWaitSign;
    this.tvPhone = tvPhone;
    this.tvPointsNum = tvPointsNum;
    this.tvUserId = tvUserId;
    this.tvWelcomeTips = tvWelcomeTips;
    this.viewBadge = viewBadge;
  }

  /**
   * Returns the outermost view of the layout, the one to hand to a parent or show; it is the same
   * object as drawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and no attachment. With no parent the inflater cannot build layout
   * params from the root's layout attributes, and the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params that suit that
    // parent. Attachment is kept false here and done by hand below, so that bind receives the
    // layout root rather than the parent, which inflating with attachment would return.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any required id, so a binding returned from here is
    // always complete.
    return bind(root);
  }

  /**
   * Requires rootView to be a DrawerLayout. Lookups run in the order below, and the first missing
   * view decides the reported id: if both ivAvatar and tvPhone were missing, the message would
   * name only the ivAvatar resource, because the break happens before tvPhone is searched.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept for the error message.
    int id;
    // The only ways out of this block are the return at its end and a break. Falling past the
    // block therefore always means a lookup failed.
    missingId: {
      // The root is the drawer, so it is cast rather than searched for. A root of any other type
      // fails here with ClassCastException, before any id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ivAvatar;
      // findChildViewById searches the root's children and their descendants, so the root's own id
      // is never matched by these lookups.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivCustomerService;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_quota_or_certification;
      ImageView ivQuotaOrCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotaOrCertification == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.layoutSidebar;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View layoutSidebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSidebar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      LayoutMineSidebarBinding binding_layoutSidebar = LayoutMineSidebarBinding.bind(layoutSidebar);

      id = R.id.llAIChatParent;
      LinearLayout llAIChatParent = ViewBindings.findChildViewById(rootView, id);
      if (llAIChatParent == null) {
        break missingId;
      }

      id = R.id.llAllOrders;
      LinearLayout llAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (llAllOrders == null) {
        break missingId;
      }

      id = R.id.llAuthStatus;
      // findChildViewById is generic and returns whatever type the receiving variable declares. A
      // view of another type under this id would therefore fail with ClassCastException at this
      // assignment, not return null.
      ImageView llAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAuthStatus == null) {
        break missingId;
      }

      id = R.id.llBadgeBanner;
      LinearLayout llBadgeBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBadgeBanner == null) {
        break missingId;
      }

      id = R.id.llBecomeMerchant;
      LinearLayout llBecomeMerchant = ViewBindings.findChildViewById(rootView, id);
      if (llBecomeMerchant == null) {
        break missingId;
      }

      id = R.id.llBrandEntry;
      LinearLayout llBrandEntry = ViewBindings.findChildViewById(rootView, id);
      if (llBrandEntry == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.llCouponBanner;
      LinearLayout llCouponBanner = ViewBindings.findChildViewById(rootView, id);
      if (llCouponBanner == null) {
        break missingId;
      }

      id = R.id.llEduCardAuth;
      // Assigned to FrameLayout, so the layout must use that type, or a subclass of it, for this
      // id.
      FrameLayout llEduCardAuth = ViewBindings.findChildViewById(rootView, id);
      if (llEduCardAuth == null) {
        break missingId;
      }

      id = R.id.llEduTag;
      LinearLayout llEduTag = ViewBindings.findChildViewById(rootView, id);
      if (llEduTag == null) {
        break missingId;
      }

      id = R.id.llGoAuth;
      LinearLayout llGoAuth = ViewBindings.findChildViewById(rootView, id);
      if (llGoAuth == null) {
        break missingId;
      }

      id = R.id.llIncreaseQuotaOrCertification;
      LinearLayout llIncreaseQuotaOrCertification = ViewBindings.findChildViewById(rootView, id);
      if (llIncreaseQuotaOrCertification == null) {
        break missingId;
      }

      id = R.id.llMerchantSection;
      LinearLayout llMerchantSection = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantSection == null) {
        break missingId;
      }

      id = R.id.llOrderDaijiedan;
      LinearLayout llOrderDaijiedan = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDaijiedan == null) {
        break missingId;
      }

      id = R.id.llOrderFahuo;
      LinearLayout llOrderFahuo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderFahuo == null) {
        break missingId;
      }

      id = R.id.llOrderWaitShouHuo;
      LinearLayout llOrderWaitShouHuo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderWaitShouHuo == null) {
        break missingId;
      }

      id = R.id.llOrderWaitSign;
      LinearLayout llOrderWaitSign = ViewBindings.findChildViewById(rootView, id);
      if (llOrderWaitSign == null) {
        break missingId;
      }

      id = R.id.llPoints;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.llServerParent;
      LinearLayout llServerParent = ViewBindings.findChildViewById(rootView, id);
      if (llServerParent == null) {
        break missingId;
      }

      id = R.id.llTaxiService;
      LinearLayout llTaxiService = ViewBindings.findChildViewById(rootView, id);
      if (llTaxiService == null) {
        break missingId;
      }

      id = R.id.llTopActions;
      // This id and llTopBar below must both be RelativeLayouts for these assignments to succeed.
      RelativeLayout llTopActions = ViewBindings.findChildViewById(rootView, id);
      if (llTopActions == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      RelativeLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.llWaitPay;
      LinearLayout llWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (llWaitPay == null) {
        break missingId;
      }

      id = R.id.rvMineMenu;
      // Only located here; this class gives it no adapter or layout manager.
      RecyclerView rvMineMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMineMenu == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Found by id as a descendant, unlike drawerLayout, which is the root itself.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAuthQuota;
      TextView tvAuthQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthQuota == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvBadgeDaijiedan;
      TextView tvBadgeDaijiedan = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDaijiedan == null) {
        break missingId;
      }

      id = R.id.tvBadgeWaitPay;
      TextView tvBadgeWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeWaitPay == null) {
        break missingId;
      }

      id = R.id.tvBalance_shop_title;
      TextView tvBalanceShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceShopTitle == null) {
        break missingId;
      }

      id = R.id.tvCouponNum;
      TextView tvCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tvOrderFahuo;
      TextView tvOrderFahuo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFahuo == null) {
        break missingId;
      }

      id = R.id.tvOrderWaitShouHuo;
      TextView tvOrderWaitShouHuo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWaitShouHuo == null) {
        break missingId;
      }

      id = R.id.tvOrderWaitSign;
      TextView tvOrderWaitSign = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWaitSign == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPointsNum;
      TextView tvPointsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsNum == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvWelcomeTips;
      TextView tvWelcomeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTips == null) {
        break missingId;
      }

      id = R.id.viewBadge;
      // Assigned to plain View, so only the presence of the id is checked, not its type.
      View viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one. rootView and drawerLayout
      // are the same object, passed twice.
      return new FragmentMineBinding((DrawerLayout) rootView, drawerLayout, ivAvatar, ivBadge,
          ivCustomerService, ivQuotaOrCertification, ivSettings, binding_layoutSidebar,
          llAIChatParent, llAllOrders, llAuthStatus, llBadgeBanner, llBecomeMerchant, llBrandEntry,
          llCoupon, llCouponBanner, llEduCardAuth, llEduTag, llGoAuth,
          llIncreaseQuotaOrCertification, llMerchantSection, llOrderDaijiedan, llOrderFahuo,
          llOrderWaitShouHuo, llOrderWaitSign, llPoints, llServerParent, llTaxiService, llTopActions,
          llTopBar, llUserInfo, llWaitPay, rvMineMenu, scrollView, tvAuthQuota, tvBadge,
          tvBadgeDaijiedan, tvBadgeWaitPay, tvBalanceShopTitle, tvCouponNum, tvOrderFahuo,
          tvOrderWaitShouHuo, tvOrderWaitSign, tvPhone, tvPointsNum, tvUserId, tvWelcomeTips,
          viewBadge);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // the int into its full package:type/entry name, so the message names the resource, such as
    // one ending in id/ivAvatar, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A layout that disagrees with this
    // class fails when bind runs, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
