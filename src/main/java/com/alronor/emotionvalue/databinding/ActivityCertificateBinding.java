/*
 * Gives typed access to the views of the activity_certificate layout. Callers use inflate, which
 * builds the view tree and passes its root to bind, or they call bind on a tree they already have.
 * bind looks up eighteen child views by id and hands them, with the root, to the private
 * constructor. Every field is final and set once there, so a binding always points at the same
 * views. If any id is absent, bind throws instead of returning a binding.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityCertificateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts its argument to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a view that bind found. None can be null, because bind throws
   * before construction if any lookup returns null.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etContact1Name;

  @NonNull
  public final EditText etContact1Phone;

  @NonNull
  public final EditText etContact2Name;

  @NonNull
  public final EditText etContact2Phone;

  @NonNull
  public final ImageView ivIdCardBack;

  @NonNull
  public final ImageView ivIdCardFront;

  @NonNull
  public final LinearLayout llContact1Relation;

  @NonNull
  public final LinearLayout llContact2Relation;

  @NonNull
  public final LinearLayout llUploadBack;

  @NonNull
  public final LinearLayout llUploadFront;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContact1Relation;

  @NonNull
  public final TextView tvContact2Relation;

  @NonNull
  public final TextView tvIdCardNo;

  @NonNull
  public final TextView tvLimitDate;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Several parameters share a type, so swapping two would still compile but would bind the wrong
   * views.
   */
  private ActivityCertificateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull CheckBox cbAgree, @NonNull EditText etContact1Name, @NonNull EditText etContact1Phone,
      @NonNull EditText etContact2Name, @NonNull EditText etContact2Phone,
      @NonNull ImageView ivIdCardBack, @NonNull ImageView ivIdCardFront,
      @NonNull LinearLayout llContact1Relation, @NonNull LinearLayout llContact2Relation,
      @NonNull LinearLayout llUploadBack, @NonNull LinearLayout llUploadFront,
      @NonNull TextView tvAgreement, @NonNull TextView tvContact1Relation,
      @NonNull TextView tvContact2Relation, @NonNull TextView tvIdCardNo,
      @NonNull TextView tvLimitDate, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbAgree = cbAgree;
    this.etContact1Name = etContact1Name;
    this.etContact1Phone = etContact1Phone;
    this.etContact2Name = etContact2Name;
    this.etContact2Phone = etContact2Phone;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardFront = ivIdCardFront;
    this.llContact1Relation = llContact1Relation;
    this.llContact2Relation = llContact2Relation;
    this.llUploadBack = llUploadBack;
    this.llUploadFront = llUploadFront;
    this.tvAgreement = tvAgreement;
    this.tvContact1Relation = tvContact1Relation;
    this.tvContact2Relation = tvContact2Relation;
    this.tvIdCardNo = tvIdCardNo;
    this.tvLimitDate = tvLimitDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build layout params for the root from it;
    // attaching happens separately in the next step.
    View root = inflater.inflate(R.layout.activity_certificate, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while root is already added to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order, btnSubmit through tvUserName. For example, if only tvAgreement is
   * absent, the first twelve lookups succeed, id stays at R.id.tvAgreement, and the exception
   * names that resource.
   */
  @NonNull
  public static ActivityCertificateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the missing view's id.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call and landing
    // on the shared error path below.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.etContact1Name;
      EditText etContact1Name = ViewBindings.findChildViewById(rootView, id);
      if (etContact1Name == null) {
        break missingId;
      }

      id = R.id.etContact1Phone;
      EditText etContact1Phone = ViewBindings.findChildViewById(rootView, id);
      if (etContact1Phone == null) {
        break missingId;
      }

      id = R.id.etContact2Name;
      EditText etContact2Name = ViewBindings.findChildViewById(rootView, id);
      if (etContact2Name == null) {
        break missingId;
      }

      id = R.id.etContact2Phone;
      EditText etContact2Phone = ViewBindings.findChildViewById(rootView, id);
      if (etContact2Phone == null) {
        break missingId;
      }

      id = R.id.ivIdCardBack;
      ImageView ivIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardBack == null) {
        break missingId;
      }

      id = R.id.ivIdCardFront;
      ImageView ivIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardFront == null) {
        break missingId;
      }

      id = R.id.llContact1Relation;
      LinearLayout llContact1Relation = ViewBindings.findChildViewById(rootView, id);
      if (llContact1Relation == null) {
        break missingId;
      }

      id = R.id.llContact2Relation;
      LinearLayout llContact2Relation = ViewBindings.findChildViewById(rootView, id);
      if (llContact2Relation == null) {
        break missingId;
      }

      id = R.id.llUploadBack;
      LinearLayout llUploadBack = ViewBindings.findChildViewById(rootView, id);
      if (llUploadBack == null) {
        break missingId;
      }

      id = R.id.llUploadFront;
      LinearLayout llUploadFront = ViewBindings.findChildViewById(rootView, id);
      if (llUploadFront == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvContact1Relation;
      TextView tvContact1Relation = ViewBindings.findChildViewById(rootView, id);
      if (tvContact1Relation == null) {
        break missingId;
      }

      id = R.id.tvContact2Relation;
      TextView tvContact2Relation = ViewBindings.findChildViewById(rootView, id);
      if (tvContact2Relation == null) {
        break missingId;
      }

      id = R.id.tvIdCardNo;
      TextView tvIdCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardNo == null) {
        break missingId;
      }

      id = R.id.tvLimitDate;
      TextView tvLimitDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root cast happens here, so a
      // wrong root type surfaces only after every child was found.
      return new ActivityCertificateBinding((LinearLayout) rootView, btnSubmit, cbAgree,
          etContact1Name, etContact1Phone, etContact2Name, etContact2Phone, ivIdCardBack,
          ivIdCardFront, llContact1Relation, llContact2Relation, llUploadBack, llUploadFront,
          tvAgreement, tvContact1Relation, tvContact2Relation, tvIdCardNo, tvLimitDate, tvUserName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException itself if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: callers get all eighteen views or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
