/*
 * Holds direct references to the views of the custom_drawer_popup_test layout, so callers can
 * reach its buttons, text fields and labels without repeated lookups. Either inflate overload
 * inflates that layout and hands the root to bind. bind looks up every required child by id and
 * calls the private constructor only after all of them are found, so the root and all seventeen
 * child fields are set on any instance. A missing child makes bind throw a NullPointerException
 * naming that id rather than return a partial binding.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.view.common.EditTextRightClear;

public final class CustomDrawerPopupTestBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout before constructing, so a root of any other
   * type fails there with a ClassCastException and never reaches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public child field is final and marked non-null because bind reaches the constructor
   * only after each lookup has returned a view.
   */
  @NonNull
  public final Button btnEndTime;

  @NonNull
  public final Button btnStartTime;

  @NonNull
  public final Button btnTime1;

  @NonNull
  public final Button btnTime2;

  @NonNull
  public final Button btnTime3;

  @NonNull
  public final ConstraintLayout clWaitMyApproval2;

  /**
   * Looked up with the same generic call as the stock widgets and typed by the assignment target,
   * so a view of a different class under this id fails at that assignment with a
   * ClassCastException.
   */
  @NonNull
  public final EditTextRightClear etSendName;

  @NonNull
  public final EditTextRightClear etSignatory;

  @NonNull
  public final ImageView imgMenuIcon;

  @NonNull
  public final LinearLayout llBottomTwoButton;

  @NonNull
  public final TextView tvName0;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName33;

  @NonNull
  public final TextView tvName33a;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor stores them as given and checks nothing itself.
   */
  private CustomDrawerPopupTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnEndTime,
      @NonNull Button btnStartTime, @NonNull Button btnTime1, @NonNull Button btnTime2,
      @NonNull Button btnTime3, @NonNull ConstraintLayout clWaitMyApproval2,
      @NonNull EditTextRightClear etSendName, @NonNull EditTextRightClear etSignatory,
      @NonNull ImageView imgMenuIcon, @NonNull LinearLayout llBottomTwoButton,
      @NonNull TextView tvName0, @NonNull TextView tvName2, @NonNull TextView tvName3,
      @NonNull TextView tvName33, @NonNull TextView tvName33a, @NonNull TextView tvReset,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.btnEndTime = btnEndTime;
    this.btnStartTime = btnStartTime;
    this.btnTime1 = btnTime1;
    this.btnTime2 = btnTime2;
    this.btnTime3 = btnTime3;
    this.clWaitMyApproval2 = clWaitMyApproval2;
    this.etSendName = etSendName;
    this.etSignatory = etSignatory;
    this.imgMenuIcon = imgMenuIcon;
    this.llBottomTwoButton = llBottomTwoButton;
    this.tvName0 = tvName0;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName33 = tvName33;
    this.tvName33a = tvName33a;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDrawerPopupTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDrawerPopupTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters
    // and attaching is done by addView below; parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_drawer_popup_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks whether or not the root was just attached, so a layout lacking a
    // required child throws here after any addView has already happened.
    return bind(root);
  }

  @NonNull
  public static CustomDrawerPopupTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is assigned before each lookup, so when a break leaves this labeled block it still holds
    // the id that failed. Checks run in field order, and only the first missing view is reported
    // even if later ones are absent too.
    missingId: {
      id = R.id.btn_end_time;
      Button btnEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.btn_start_time;
      Button btnStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.btn_time1;
      Button btnTime1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTime1 == null) {
        break missingId;
      }

      id = R.id.btn_time2;
      Button btnTime2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTime2 == null) {
        break missingId;
      }

      id = R.id.btn_time3;
      Button btnTime3 = ViewBindings.findChildViewById(rootView, id);
      if (btnTime3 == null) {
        break missingId;
      }

      id = R.id.cl_wait_my_approval2;
      ConstraintLayout clWaitMyApproval2 = ViewBindings.findChildViewById(rootView, id);
      if (clWaitMyApproval2 == null) {
        break missingId;
      }

      id = R.id.et_send_name;
      EditTextRightClear etSendName = ViewBindings.findChildViewById(rootView, id);
      if (etSendName == null) {
        break missingId;
      }

      id = R.id.et_signatory;
      EditTextRightClear etSignatory = ViewBindings.findChildViewById(rootView, id);
      if (etSignatory == null) {
        break missingId;
      }

      id = R.id.img_menu_icon;
      ImageView imgMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom_two_button;
      LinearLayout llBottomTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTwoButton == null) {
        break missingId;
      }

      id = R.id.tv_name0;
      TextView tvName0 = ViewBindings.findChildViewById(rootView, id);
      if (tvName0 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_name33;
      TextView tvName33 = ViewBindings.findChildViewById(rootView, id);
      if (tvName33 == null) {
        break missingId;
      }

      id = R.id.tv_name33a;
      TextView tvName33a = ViewBindings.findChildViewById(rootView, id);
      if (tvName33a == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new CustomDrawerPopupTestBinding((LinearLayout) rootView, btnEndTime, btnStartTime,
          btnTime1, btnTime2, btnTime3, clWaitMyApproval2, etSendName, etSignatory, imgMenuIcon,
          llBottomTwoButton, tvName0, tvName2, tvName3, tvName33, tvName33a, tvReset, tvSure);
    }
    // Example: if btn_start_time is absent, btn_end_time is found, the second lookup returns null
    // with id set to R.id.btn_start_time, and the message ends with that id's full resource name
    // in the form package:id/btn_start_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
