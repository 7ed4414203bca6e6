/*
 * Binds the about-us layout, whose root is a LinearLayout, to typed references for its logo,
 * version text, check-update text and the agreement, policy, manual and query-link texts. inflate
 * builds the view tree from R.layout.activity_about_us and hands it to bind, which looks up each
 * child by id and throws with the missing view's resource name if any is absent. Once built, the
 * binding only holds these references and never looks them up again.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

@SuppressWarnings("all")
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, the one method ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCheckUpdate;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAuthenticationProtocol;

  @NonNull
  public final TextView tvCompanyInfo;

  @NonNull
  public final TextView tvInfoAuthorizationAgreement;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvQueryLink;

  @NonNull
  public final TextView tvQueryLinkTitle;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserManual;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCheckUpdate,
      @NonNull ImageView ivLogo, @NonNull TextView tvAuthenticationProtocol,
      @NonNull TextView tvCompanyInfo, @NonNull TextView tvInfoAuthorizationAgreement,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvQueryLink,
      @NonNull TextView tvQueryLinkTitle, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvUserManual, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnCheckUpdate = btnCheckUpdate;
    this.ivLogo = ivLogo;
    this.tvAuthenticationProtocol = tvAuthenticationProtocol;
    this.tvCompanyInfo = tvCompanyInfo;
    this.tvInfoAuthorizationAgreement = tvInfoAuthorizationAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvQueryLink = tvQueryLink;
    this.tvQueryLinkTitle = tvQueryLinkTitle;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserManual = tvUserManual;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent to build layout parameters from for the root.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters, but attaching is always false here and done by
    // hand below, so attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each miss breaks out to the shared throw below; id always holds the last id tried, so after
    // a break it names the view not found. When every view is found, the block returns and the
    // throw is never reached.
    missingId: {
      id = R.id.btn_check_update;
      TextView btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_authentication_protocol;
      TextView tvAuthenticationProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticationProtocol == null) {
        break missingId;
      }

      id = R.id.tvCompanyInfo;
      TextView tvCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_authorization_agreement;
      TextView tvInfoAuthorizationAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAuthorizationAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_query_link;
      TextView tvQueryLink = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryLink == null) {
        break missingId;
      }

      id = R.id.tv_query_link_title;
      TextView tvQueryLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryLinkTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_manual;
      TextView tvUserManual = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManual == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout; any other type throws ClassCastException here,
      // after all children were found.
      return new ActivityAboutUsBinding((LinearLayout) rootView, btnCheckUpdate, ivLogo,
          tvAuthenticationProtocol, tvCompanyInfo, tvInfoAuthorizationAgreement, tvPrivacyPolicy,
          tvQueryLink, tvQueryLinkTitle, tvUserAgreement, tvUserManual, tvVersionName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
