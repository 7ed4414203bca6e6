/*
 * Wraps the views of the layout_login_bottom layout in one object, so callers reach them through
 * final fields. Both inflate overloads inflate the layout without attaching it, optionally add it
 * to a parent, and pass the root to bind. bind looks up each required child by id and builds the
 * instance. It stops at the first child it cannot find and throws a NullPointerException naming
 * that id, so every field of a created binding is non-null. The root is held twice, as rootView
 * and as llBottomContainer.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * ViewBinding 类（对应布局 `layout_login_bottom`）。
 *
 * <p>类作用：封装布局中所有控件的对象引用；在 Activity/Fragment/Adapter 中替代 `findViewById`。</p>
 * <p>使用注意：
 * <ul>
 *   <li>在 `onCreateView/onCreateViewHolder` 中调用 `inflate(...)`。</li>
 *   <li>使用完毕后在 `onDestroyView()` 中置空 Binding。</li>
 * </ul>
 * </p>
 */
public final class LayoutLoginBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout llAgreementBottom;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llLoginAlipay;

  @NonNull
  public final LinearLayout llLoginTestOneClick;

  @NonNull
  public final LinearLayout llLoginWechat;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final TextView tvAgreementText;

  /**
   * 构造方法：仅由 bind(...) 调用。
   */
  private LayoutLoginBottomBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout llAgreementBottom, @NonNull LinearLayout llBottomContainer,
      @NonNull LinearLayout llLoginAlipay, @NonNull LinearLayout llLoginTestOneClick,
      @NonNull LinearLayout llLoginWechat, @NonNull LinearLayout llOtherLogin,
      @NonNull TextView tvAgreementText) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.llAgreementBottom = llAgreementBottom;
    this.llBottomContainer = llBottomContainer;
    this.llLoginAlipay = llLoginAlipay;
    this.llLoginTestOneClick = llLoginTestOneClick;
    this.llLoginWechat = llLoginWechat;
    this.llOtherLogin = llOtherLogin;
    this.tvAgreementText = tvAgreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into LayoutParams, so
    // whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_login_bottom, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBottomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each lookup writes id before searching, so a break leaves id on the first missing view in
    // lookup order; if both llLoginAlipay and llOtherLogin were absent, only llLoginAlipay is
    // reported.
    missingId: {
      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.llAgreementBottom;
      LinearLayout llAgreementBottom = ViewBindings.findChildViewById(rootView, id);
      if (llAgreementBottom == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast and reused, so this step cannot report a missing
      // view, and a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llBottomContainer = (LinearLayout) rootView;

      id = R.id.llLoginAlipay;
      LinearLayout llLoginAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llLoginAlipay == null) {
        break missingId;
      }

      id = R.id.llLoginTestOneClick;
      LinearLayout llLoginTestOneClick = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTestOneClick == null) {
        break missingId;
      }

      id = R.id.llLoginWechat;
      LinearLayout llLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (llLoginWechat == null) {
        break missingId;
      }

      id = R.id.llOtherLogin;
      LinearLayout llOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLogin == null) {
        break missingId;
      }

      id = R.id.tvAgreementText;
      TextView tvAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the same root object is passed again for the
      // rootView field.
      return new LayoutLoginBottomBinding((LinearLayout) rootView, cbAgree, llAgreementBottom,
          llBottomContainer, llLoginAlipay, llLoginTestOneClick, llLoginWechat, llOtherLogin,
          tvAgreementText);
    }
    // getResourceName turns the numeric id into its package:id/name form, for example ending in
    // id/cbAgree when the checkbox is absent, so the message shows a name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
