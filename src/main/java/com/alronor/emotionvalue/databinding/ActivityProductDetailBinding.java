/*
 * Holds typed references to every view the product detail screen needs, all taken from the
 * activity_product_detail layout. A caller either calls inflate, which builds the layout and
 * passes the new tree to bind, or passes an existing tree straight to bind. bind looks up each id
 * under the root in a fixed order and builds the object only when all 46 views are found. The
 * first id that comes back empty stops the lookups, and its resource name is put into a
 * NullPointerException. The root itself must be a LinearLayout, because bind casts it before
 * handing it to the private constructor, and getRoot later returns that same object.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.widget.MySeekBar;

public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, exactly the view given to bind after its cast; getRoot exposes it and
   * it has no public field of its own.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddToCart;

  @NonNull
  public final TextView btnBuyNow;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final FrameLayout flVideoContainerParent;

  @NonNull
  public final FrameLayout flVideoControl;

  @NonNull
  public final ImageView iv3dGifCover;

  @NonNull
  public final ImageView ivPlayButton;

  @NonNull
  public final ImageView ivVideoFirstFrameCover;

  @NonNull
  public final ImageView ivWishlist;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDetailImages;

  @NonNull
  public final LinearLayout llImageIndicator;

  @NonNull
  public final LinearLayout llMediaSwitch;

  @NonNull
  public final LinearLayout llNotHas;

  @NonNull
  public final LinearLayout llProgressLayout;

  @NonNull
  public final LinearLayout llSpecSelector;

  /**
   * Typed as the project's own MySeekBar, so the lookup in bind fails with a ClassCastException if
   * the view under this id is of another class.
   */
  @NonNull
  public final MySeekBar msbSeek;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvThumbnails;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout sectionDetail;

  @NonNull
  public final LinearLayout sectionProduct;

  @NonNull
  public final LinearLayout sectionRecommend;

  /**
   * Plain SurfaceView reference; nothing here sets up its surface, so the holder and its callbacks
   * are left to whoever uses the binding.
   */
  @NonNull
  public final SurfaceView surfaceView3d;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tv3dTab;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCurrentDuration;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGuarantee;

  @NonNull
  public final TextView tvGuarantee1;

  @NonNull
  public final TextView tvImageIndex;

  @NonNull
  public final TextView tvImageTab;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceEnd;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvSelectedSpec;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoTab;

  /**
   * Typed as the media3 PlayerView, so a player can be attached through this field with no cast at
   * the call site.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Typed as ViewPager2 itself, so its adapter and page callbacks can be set on this field
   * directly.
   */
  @NonNull
  public final ViewPager2 vpProductImages;

  /**
   * Private, so bind is the only way to get an instance and every argument has already passed its
   * null check there. Parameters are positional and many share a type, so swapping two TextView
   * arguments in the call from bind would still compile but bind the wrong views.
   */
  private ActivityProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddToCart, @NonNull TextView btnBuyNow,
      @NonNull FrameLayout flVideoContainer, @NonNull FrameLayout flVideoContainerParent,
      @NonNull FrameLayout flVideoControl, @NonNull ImageView iv3dGifCover,
      @NonNull ImageView ivPlayButton, @NonNull ImageView ivVideoFirstFrameCover,
      @NonNull ImageView ivWishlist, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDetailImages, @NonNull LinearLayout llImageIndicator,
      @NonNull LinearLayout llMediaSwitch, @NonNull LinearLayout llNotHas,
      @NonNull LinearLayout llProgressLayout, @NonNull LinearLayout llSpecSelector,
      @NonNull MySeekBar msbSeek, @NonNull RecyclerView rvRecommend,
      @NonNull RecyclerView rvThumbnails, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout sectionDetail, @NonNull LinearLayout sectionProduct,
      @NonNull LinearLayout sectionRecommend, @NonNull SurfaceView surfaceView3d,
      @NonNull TabLayout tabLayout, @NonNull TextView tv3dTab, @NonNull TextView tvAddress,
      @NonNull TextView tvCurrentDuration, @NonNull TextView tvDescription,
      @NonNull TextView tvDuration, @NonNull TextView tvGuarantee, @NonNull TextView tvGuarantee1,
      @NonNull TextView tvImageIndex, @NonNull TextView tvImageTab, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceEnd, @NonNull TextView tvProductName,
      @NonNull TextView tvSales, @NonNull TextView tvSelectedSpec, @NonNull TextView tvService,
      @NonNull TextView tvStock, @NonNull TextView tvVideoDuration, @NonNull TextView tvVideoTab,
      @NonNull PlayerView videoView, @NonNull ViewPager2 vpProductImages) {
    // Each field is final and set once here, so the references cannot change after construction
    // even if the layout is later edited at runtime.
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnBuyNow = btnBuyNow;
    this.flVideoContainer = flVideoContainer;
    this.flVideoContainerParent = flVideoContainerParent;
    this.flVideoControl = flVideoControl;
    this.iv3dGifCover = iv3dGifCover;
    this.ivPlayButton = ivPlayButton;
    this.ivVideoFirstFrameCover = ivVideoFirstFrameCover;
    this.ivWishlist = ivWishlist;
    this.llBottom = llBottom;
    this.llDetailImages = llDetailImages;
    this.llImageIndicator = llImageIndicator;
    this.llMediaSwitch = llMediaSwitch;
    this.llNotHas = llNotHas;
    this.llProgressLayout = llProgressLayout;
    this.llSpecSelector = llSpecSelector;
    this.msbSeek = msbSeek;
    this.rvRecommend = rvRecommend;
    this.rvThumbnails = rvThumbnails;
    this.scrollView = scrollView;
    this.sectionDetail = sectionDetail;
    this.sectionProduct = sectionProduct;
    this.sectionRecommend = sectionRecommend;
    this.surfaceView3d = surfaceView3d;
    this.tabLayout = tabLayout;
    this.tv3dTab = tv3dTab;
    this.tvAddress = tvAddress;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvDescription = tvDescription;
    this.tvDuration = tvDuration;
    this.tvGuarantee = tvGuarantee;
    this.tvGuarantee1 = tvGuarantee1;
    this.tvImageIndex = tvImageIndex;
    this.tvImageTab = tvImageTab;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvPriceEnd = tvPriceEnd;
    this.tvProductName = tvProductName;
    this.tvSales = tvSales;
    this.tvSelectedSpec = tvSelectedSpec;
    this.tvService = tvService;
    this.tvStock = tvStock;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoTab = tvVideoTab;
    this.videoView = videoView;
    this.vpProductImages = vpProductImages;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, which works because bind
   * only ever stores a LinearLayout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is built detached and the layout's root gets no
   * layout params computed from a parent.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the new
    // root, when it attaches. Passing the parent still lets the root's layout params be generated
    // for that parent type.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the layout's own top view. A true attachToParent therefore
      // needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Binding happens after the attach, so when a view is missing the exception is thrown while
    // the tree is already inside parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and which contains all 46 ids, whether it came
   * from inflate or from elsewhere. It returns a fully filled object or throws; no partial binding
   * is ever returned.
   */
  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block at the first missing view so that its id can be reported.
    int id;
    // The labeled block gives one shared exit for all 46 checks. A break jumps to the code after
    // the block with id still holding the failed lookup, while success leaves through the return
    // inside it.
    missingId: {
      // Each step first stores the id and then looks it up, so id always names the view currently
      // being checked. Example: if btnAddToCart is found but btnBuyNow is not, the break at the
      // next check leaves id equal to R.id.btnBuyNow.
      id = R.id.btnAddToCart;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment. A
      // view with the right id but the wrong class throws ClassCastException here instead of the
      // missing-view exception.
      LinearLayout btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields. When several views are missing, only the
      // first one in this sequence is reported, and fixing it exposes the next.
      id = R.id.btnBuyNow;
      TextView btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.flVideoContainer;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.flVideoContainerParent;
      FrameLayout flVideoContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainerParent == null) {
        break missingId;
      }

      id = R.id.flVideoControl;
      FrameLayout flVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (flVideoControl == null) {
        break missingId;
      }

      id = R.id.iv3dGifCover;
      ImageView iv3dGifCover = ViewBindings.findChildViewById(rootView, id);
      if (iv3dGifCover == null) {
        break missingId;
      }

      id = R.id.ivPlayButton;
      ImageView ivPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayButton == null) {
        break missingId;
      }

      id = R.id.ivVideoFirstFrameCover;
      ImageView ivVideoFirstFrameCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFirstFrameCover == null) {
        break missingId;
      }

      id = R.id.ivWishlist;
      ImageView ivWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ivWishlist == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llDetailImages;
      LinearLayout llDetailImages = ViewBindings.findChildViewById(rootView, id);
      if (llDetailImages == null) {
        break missingId;
      }

      id = R.id.llImageIndicator;
      LinearLayout llImageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llImageIndicator == null) {
        break missingId;
      }

      id = R.id.llMediaSwitch;
      LinearLayout llMediaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llMediaSwitch == null) {
        break missingId;
      }

      id = R.id.llNotHas;
      LinearLayout llNotHas = ViewBindings.findChildViewById(rootView, id);
      if (llNotHas == null) {
        break missingId;
      }

      id = R.id.llProgressLayout;
      LinearLayout llProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProgressLayout == null) {
        break missingId;
      }

      id = R.id.llSpecSelector;
      LinearLayout llSpecSelector = ViewBindings.findChildViewById(rootView, id);
      if (llSpecSelector == null) {
        break missingId;
      }

      id = R.id.msbSeek;
      // Same cast rule as the other lookups: the view found under msbSeek must be a MySeekBar or a
      // subclass of it, not a stock seek bar.
      MySeekBar msbSeek = ViewBindings.findChildViewById(rootView, id);
      if (msbSeek == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.rvThumbnails;
      RecyclerView rvThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnails == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionDetail;
      LinearLayout sectionDetail = ViewBindings.findChildViewById(rootView, id);
      if (sectionDetail == null) {
        break missingId;
      }

      id = R.id.sectionProduct;
      LinearLayout sectionProduct = ViewBindings.findChildViewById(rootView, id);
      if (sectionProduct == null) {
        break missingId;
      }

      id = R.id.sectionRecommend;
      LinearLayout sectionRecommend = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecommend == null) {
        break missingId;
      }

      id = R.id.surfaceView3d;
      // The result must be a SurfaceView or one of its subclasses; a plain View with this id fails
      // at the cast.
      SurfaceView surfaceView3d = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView3d == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The TabLayout comes from the Material components library, so the layout must use that
      // class under this id for the cast to pass.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv3dTab;
      TextView tv3dTab = ViewBindings.findChildViewById(rootView, id);
      if (tv3dTab == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCurrentDuration;
      TextView tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvGuarantee;
      TextView tvGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (tvGuarantee == null) {
        break missingId;
      }

      id = R.id.tvGuarantee1;
      TextView tvGuarantee1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuarantee1 == null) {
        break missingId;
      }

      id = R.id.tvImageIndex;
      TextView tvImageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvImageIndex == null) {
        break missingId;
      }

      id = R.id.tvImageTab;
      TextView tvImageTab = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTab == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceEnd;
      TextView tvPriceEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceEnd == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tvSelectedSpec;
      TextView tvSelectedSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSpec == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tvVideoTab;
      TextView tvVideoTab = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTab == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The view under this id must be the media3 PlayerView class; a player view from another
      // library would fail the cast at this line.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vpProductImages;
      // Last check in the chain. Getting past it means all 46 lookups returned non-null, so the
      // constructor call below receives no nulls.
      ViewPager2 vpProductImages = ViewBindings.findChildViewById(rootView, id);
      if (vpProductImages == null) {
        break missingId;
      }

      // The cast of rootView is unchecked before this point. A tree with all ids present but a
      // different root class gets through every lookup and then throws ClassCastException here.
      return new ActivityProductDetailBinding((LinearLayout) rootView, btnAddToCart, btnBuyNow,
          flVideoContainer, flVideoContainerParent, flVideoControl, iv3dGifCover, ivPlayButton,
          ivVideoFirstFrameCover, ivWishlist, llBottom, llDetailImages, llImageIndicator,
          llMediaSwitch, llNotHas, llProgressLayout, llSpecSelector, msbSeek, rvRecommend,
          rvThumbnails, scrollView, sectionDetail, sectionProduct, sectionRecommend, surfaceView3d,
          tabLayout, tv3dTab, tvAddress, tvCurrentDuration, tvDescription, tvDuration, tvGuarantee,
          tvGuarantee1, tvImageIndex, tvImageTab, tvOriginalPrice, tvPrice, tvPriceEnd,
          tvProductName, tvSales, tvSelectedSpec, tvService, tvStock, tvVideoDuration, tvVideoTab,
          videoView, vpProductImages);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, for
    // example com.alronor.emotionvalue:id/btnBuyNow, which names the exact id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the id name stops the caller at the missing view instead of
    // leaving a null field to fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
