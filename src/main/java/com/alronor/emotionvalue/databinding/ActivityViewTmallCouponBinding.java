/*
 * Wraps a layout whose RelativeLayout root holds two linear layouts, three text views, a plain
 * view and a ViewPager, exposing each as a final field. inflate builds the tree and passes it to
 * bind. bind finds each child in turn and builds the binding only when all are present; otherwise
 * it throws a NullPointerException naming the first one it could not find.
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
import androidx.viewpager.widget.ViewPager;

import com.alronor.emotionvalue.R;

public final class ActivityViewTmallCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomContent;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Same object as rootView. bind fills it by casting the root rather than searching, so it is
   * never reported missing.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ViewPager vpContent;

  private ActivityViewTmallCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomContent, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvContent, @NonNull TextView tvNext,
      @NonNull TextView tvPrevious, @NonNull View viewStatusBar, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.llBottomContent = llBottomContent;
    this.llContent = llContent;
    this.rlParent = rlParent;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.viewStatusBar = viewStatusBar;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewTmallCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewTmallCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so that the root is returned for bind while a non-null parent can
    // still supply layout params. The manual addView needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_view_tmall_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewTmallCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves the absent view's id behind. For example,
    // if both llContent and tvNext are missing, the llContent check breaks first and only
    // llContent is reported.
    missingId: {
      id = R.id.llBottomContent;
      LinearLayout llBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContent == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, and the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      // Typed as a plain View, so any view class under this id is accepted.
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityViewTmallCouponBinding((RelativeLayout) rootView, llBottomContent,
          llContent, rlParent, tvContent, tvNext, tvPrevious, viewStatusBar, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
