/*
 * Gives typed access to the activity_emergency_contact layout: a LinearLayout root with btnSubmit
 * and, for each of two contacts, a name field, a phone field, a relation row and its TextView.
 * inflate builds the tree from R.layout.activity_emergency_contact and passes the root to bind.
 * bind finds all nine views below that root before constructing, so no field of a returned binding
 * is null. The first id it cannot find ends the search with an exception. The contact 1 and
 * contact 2 fields come in matching sets that differ only by the digit.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityEmergencyContactBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so the layout's outermost element has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContact1Name;

  @NonNull
  public final EditText etContact1Phone;

  @NonNull
  public final EditText etContact2Name;

  @NonNull
  public final EditText etContact2Phone;

  /**
   * Each contact's relation is represented by both a LinearLayout row and a TextView, and bind
   * requires both ids to be present.
   */
  @NonNull
  public final LinearLayout llContact1Relation;

  @NonNull
  public final LinearLayout llContact2Relation;

  @NonNull
  public final TextView tvContact1Relation;

  @NonNull
  public final TextView tvContact2Relation;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ActivityEmergencyContactBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etContact1Name, @NonNull EditText etContact1Phone,
      @NonNull EditText etContact2Name, @NonNull EditText etContact2Phone,
      @NonNull LinearLayout llContact1Relation, @NonNull LinearLayout llContact2Relation,
      @NonNull TextView tvContact1Relation, @NonNull TextView tvContact2Relation) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContact1Name = etContact1Name;
    this.etContact1Phone = etContact1Phone;
    this.etContact2Name = etContact2Name;
    this.etContact2Phone = etContact2Phone;
    this.llContact1Relation = llContact1Relation;
    this.llContact2Relation = llContact2Relation;
    this.tvContact1Relation = tvContact1Relation;
    this.tvContact2Relation = tvContact2Relation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false: with true the inflater returns parent instead of the layout root, and bind would
    // then search parent.
    View root = inflater.inflate(R.layout.activity_emergency_contact, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Searched in this order from btn_submit to tv_contact2_relation; when several are absent,
      // the first in this sequence is the one reported.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_contact1_name;
      EditText etContact1Name = ViewBindings.findChildViewById(rootView, id);
      if (etContact1Name == null) {
        break missingId;
      }

      id = R.id.et_contact1_phone;
      EditText etContact1Phone = ViewBindings.findChildViewById(rootView, id);
      if (etContact1Phone == null) {
        break missingId;
      }

      id = R.id.et_contact2_name;
      EditText etContact2Name = ViewBindings.findChildViewById(rootView, id);
      if (etContact2Name == null) {
        break missingId;
      }

      id = R.id.et_contact2_phone;
      EditText etContact2Phone = ViewBindings.findChildViewById(rootView, id);
      if (etContact2Phone == null) {
        break missingId;
      }

      id = R.id.ll_contact1_relation;
      LinearLayout llContact1Relation = ViewBindings.findChildViewById(rootView, id);
      if (llContact1Relation == null) {
        break missingId;
      }

      id = R.id.ll_contact2_relation;
      LinearLayout llContact2Relation = ViewBindings.findChildViewById(rootView, id);
      if (llContact2Relation == null) {
        break missingId;
      }

      id = R.id.tv_contact1_relation;
      TextView tvContact1Relation = ViewBindings.findChildViewById(rootView, id);
      if (tvContact1Relation == null) {
        break missingId;
      }

      id = R.id.tv_contact2_relation;
      TextView tvContact2Relation = ViewBindings.findChildViewById(rootView, id);
      if (tvContact2Relation == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a rootView that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ActivityEmergencyContactBinding((LinearLayout) rootView, btnSubmit,
          etContact1Name, etContact1Phone, etContact2Name, etContact2Phone, llContact1Relation,
          llContact2Relation, tvContact1Relation, tvContact2Relation);
    }
    // Example: if only tv_contact2_relation is absent, the eight earlier lookups succeed, id is
    // left at R.id.tv_contact2_relation, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
