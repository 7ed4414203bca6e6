/*
 * Binds the layout_mine_sidebar layout to typed, final view references, so callers use fields
 * instead of searching the tree by id. inflate inflates the layout unattached, optionally adds it
 * to a parent, then passes the root to bind. bind runs 26 id lookups in a fixed order under the
 * root and, if all succeed, passes the results by position to the private constructor. The first
 * lookup that returns null ends the labelled block, and the method throws a NullPointerException
 * naming that id, so a binding is either complete or never created.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * ViewBinding 类（对应布局 `layout_mine_sidebar`）。
 *
 * <p>类作用：封装布局中所有控件的对象引用；在 Activity/Fragment/Adapter 中替代 `findViewById`。</p>
 * <p>使用注意：
 * <ul>
 *   <li>在 `onCreateView/onCreateViewHolder` 中调用 `inflate(...)`。</li>
 *   <li>使用完毕后在 `onDestroyView()` 中置空 Binding。</li>
 * </ul>
 * </p>
 */
public final class LayoutMineSidebarBinding implements ViewBinding {
  /**
   * The inflated root itself; getRoot returns it so callers can set it as content or add it to a
   * parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAccountSecurity;

  @NonNull
  public final LinearLayout llAddressManage;

  @NonNull
  public final LinearLayout llAuthorize;

  @NonNull
  public final LinearLayout llComplaint;

  @NonNull
  public final LinearLayout llConfigDebug;

  @NonNull
  public final LinearLayout llExpressRule;

  @NonNull
  public final LinearLayout llInvoiceManage;

  @NonNull
  public final LinearLayout llJubao;

  @NonNull
  public final LinearLayout llListOfPersonalInformationCollection;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPaySettings;

  @NonNull
  public final LinearLayout llPermissionManage;

  @NonNull
  public final LinearLayout llPersonalInformationSharingList;

  @NonNull
  public final LinearLayout llPianzi;

  @NonNull
  public final LinearLayout llProductIntro;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final LinearLayout llScanCode;

  @NonNull
  public final LinearLayout llSummaryPrivacyPolicy;

  @NonNull
  public final LinearLayout llSusong;

  @NonNull
  public final LinearLayout llSwitchEnv;

  @NonNull
  public final LinearLayout llTestPage;

  /**
   * Typed as TextView, so bind casts whatever view carries this id to TextView; a different widget
   * type under that id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView tvCurrentEnv;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersionHint;

  /**
   * Held as a plain View, so any widget type under this id is accepted and only its absence makes
   * bind fail.
   */
  @NonNull
  public final View vVersionDot;

  /**
   * 构造方法：仅由 bind(...) 调用。
   */
  private LayoutMineSidebarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llAccountSecurity, @NonNull LinearLayout llAddressManage,
      @NonNull LinearLayout llAuthorize, @NonNull LinearLayout llComplaint,
      @NonNull LinearLayout llConfigDebug, @NonNull LinearLayout llExpressRule,
      @NonNull LinearLayout llInvoiceManage, @NonNull LinearLayout llJubao,
      @NonNull LinearLayout llListOfPersonalInformationCollection, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llPaySettings, @NonNull LinearLayout llPermissionManage,
      @NonNull LinearLayout llPersonalInformationSharingList, @NonNull LinearLayout llPianzi,
      @NonNull LinearLayout llProductIntro, @NonNull LinearLayout llRealName,
      @NonNull LinearLayout llScanCode, @NonNull LinearLayout llSummaryPrivacyPolicy,
      @NonNull LinearLayout llSusong, @NonNull LinearLayout llSwitchEnv,
      @NonNull LinearLayout llTestPage, @NonNull TextView tvCurrentEnv, @NonNull TextView tvLogout,
      @NonNull TextView tvVersionHint, @NonNull View vVersionDot) {
    // Arguments are matched by position and 22 of them share the LinearLayout type, so swapping
    // two in the call from bind still compiles but ties each field to the other's view.
    this.rootView = rootView;
    this.llAboutUs = llAboutUs;
    this.llAccountSecurity = llAccountSecurity;
    this.llAddressManage = llAddressManage;
    this.llAuthorize = llAuthorize;
    this.llComplaint = llComplaint;
    this.llConfigDebug = llConfigDebug;
    this.llExpressRule = llExpressRule;
    this.llInvoiceManage = llInvoiceManage;
    this.llJubao = llJubao;
    this.llListOfPersonalInformationCollection = llListOfPersonalInformationCollection;
    this.llLogout = llLogout;
    this.llPaySettings = llPaySettings;
    this.llPermissionManage = llPermissionManage;
    this.llPersonalInformationSharingList = llPersonalInformationSharingList;
    this.llPianzi = llPianzi;
    this.llProductIntro = llProductIntro;
    this.llRealName = llRealName;
    this.llScanCode = llScanCode;
    this.llSummaryPrivacyPolicy = llSummaryPrivacyPolicy;
    this.llSusong = llSusong;
    this.llSwitchEnv = llSwitchEnv;
    this.llTestPage = llTestPage;
    this.tvCurrentEnv = tvCurrentEnv;
    this.tvLogout = tvLogout;
    this.tvVersionHint = tvVersionHint;
    this.vVersionDot = vVersionDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; nothing in the binding replaces it after construction.
    return rootView;
  }

  @NonNull
  public static LayoutMineSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes are not turned into LayoutParams; the
    // caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the sidebar root rather than the parent, which
    // bind requires; attaching happens below instead.
    View root = inflater.inflate(R.layout.layout_mine_sidebar, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineSidebarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // If llJubao and llTestPage were both absent, id would stop at llJubao and the error would
    // name only that one; once llJubao is present, the next run would then report llTestPage.
    missingId: {
      id = R.id.llAboutUs;
      // findChildViewById searches the children beneath the root, not the root itself, and its
      // generic result is cast to the declared variable type when it is assigned.
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llAccountSecurity;
      LinearLayout llAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSecurity == null) {
        break missingId;
      }

      id = R.id.llAddressManage;
      LinearLayout llAddressManage = ViewBindings.findChildViewById(rootView, id);
      if (llAddressManage == null) {
        break missingId;
      }

      id = R.id.llAuthorize;
      LinearLayout llAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorize == null) {
        break missingId;
      }

      id = R.id.llComplaint;
      LinearLayout llComplaint = ViewBindings.findChildViewById(rootView, id);
      if (llComplaint == null) {
        break missingId;
      }

      id = R.id.llConfigDebug;
      LinearLayout llConfigDebug = ViewBindings.findChildViewById(rootView, id);
      if (llConfigDebug == null) {
        break missingId;
      }

      id = R.id.llExpressRule;
      LinearLayout llExpressRule = ViewBindings.findChildViewById(rootView, id);
      if (llExpressRule == null) {
        break missingId;
      }

      id = R.id.llInvoiceManage;
      LinearLayout llInvoiceManage = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceManage == null) {
        break missingId;
      }

      id = R.id.llJubao;
      LinearLayout llJubao = ViewBindings.findChildViewById(rootView, id);
      if (llJubao == null) {
        break missingId;
      }

      id = R.id.llListOfPersonalInformationCollection;
      LinearLayout llListOfPersonalInformationCollection = ViewBindings.findChildViewById(rootView, id);
      if (llListOfPersonalInformationCollection == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llPaySettings;
      LinearLayout llPaySettings = ViewBindings.findChildViewById(rootView, id);
      if (llPaySettings == null) {
        break missingId;
      }

      id = R.id.llPermissionManage;
      LinearLayout llPermissionManage = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionManage == null) {
        break missingId;
      }

      id = R.id.llPersonalInformationSharingList;
      LinearLayout llPersonalInformationSharingList = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInformationSharingList == null) {
        break missingId;
      }

      id = R.id.llPianzi;
      LinearLayout llPianzi = ViewBindings.findChildViewById(rootView, id);
      if (llPianzi == null) {
        break missingId;
      }

      id = R.id.llProductIntro;
      LinearLayout llProductIntro = ViewBindings.findChildViewById(rootView, id);
      if (llProductIntro == null) {
        break missingId;
      }

      id = R.id.llRealName;
      LinearLayout llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.llScanCode;
      LinearLayout llScanCode = ViewBindings.findChildViewById(rootView, id);
      if (llScanCode == null) {
        break missingId;
      }

      id = R.id.llSummaryPrivacyPolicy;
      LinearLayout llSummaryPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llSusong;
      LinearLayout llSusong = ViewBindings.findChildViewById(rootView, id);
      if (llSusong == null) {
        break missingId;
      }

      id = R.id.llSwitchEnv;
      LinearLayout llSwitchEnv = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchEnv == null) {
        break missingId;
      }

      id = R.id.llTestPage;
      LinearLayout llTestPage = ViewBindings.findChildViewById(rootView, id);
      if (llTestPage == null) {
        break missingId;
      }

      // The last four lookups are not LinearLayouts: tvCurrentEnv, tvLogout and tvVersionHint are
      // cast to TextView, and vVersionDot stays a plain View.
      id = R.id.tvCurrentEnv;
      TextView tvCurrentEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEnv == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvVersionHint;
      TextView tvVersionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionHint == null) {
        break missingId;
      }

      id = R.id.vVersionDot;
      View vVersionDot = ViewBindings.findChildViewById(rootView, id);
      if (vVersionDot == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed; the root cast here throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new LayoutMineSidebarBinding((LinearLayout) rootView, llAboutUs, llAccountSecurity,
          llAddressManage, llAuthorize, llComplaint, llConfigDebug, llExpressRule, llInvoiceManage,
          llJubao, llListOfPersonalInformationCollection, llLogout, llPaySettings,
          llPermissionManage, llPersonalInformationSharingList, llPianzi, llProductIntro, llRealName,
          llScanCode, llSummaryPrivacyPolicy, llSusong, llSwitchEnv, llTestPage, tvCurrentEnv,
          tvLogout, tvVersionHint, vVersionDot);
    }
    // Runs only after a break; getResourceName gives the package:id/name form, so the message
    // shows, for example, id/llSwitchEnv instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
