/*
 * Binds a repayment record row rooted at a ConstraintLayout, exposing three LinearLayout
 * containers, seven text fields and three plain View fields. inflate expands item_repayment_record
 * and forwards the root to bind, which resolves all thirteen children by id in a fixed sequence
 * before calling the private constructor. A caller can also use bind on any root already inflated
 * from this layout. Any absent child aborts with a NullPointerException naming it, and the binding
 * itself only holds the view references.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

// ViewBinding for item_repayment_record.xml
public final class ItemRepaymentRecordBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot hands callers the concrete layout class without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRecordCard;

  @NonNull
  public final LinearLayout llRightContainer;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOverdueTag;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvPaymentTime;

  @NonNull
  public final TextView tvPeriodLabel;

  @NonNull
  public final TextView tvRecordAmount;

  /**
   * vBottomLine, vDot and vTopLine are declared as plain View, so only View members are available
   * on them without a cast.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vDot;

  @NonNull
  public final View vTopLine;

  private ItemRepaymentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRecordCard,
      @NonNull LinearLayout llRightContainer, @NonNull TextView tvActualAmount,
      @NonNull TextView tvDate, @NonNull TextView tvOverdueTag, @NonNull TextView tvPayableAmount,
      @NonNull TextView tvPaymentTime, @NonNull TextView tvPeriodLabel,
      @NonNull TextView tvRecordAmount, @NonNull View vBottomLine, @NonNull View vDot,
      @NonNull View vTopLine) {
    this.rootView = rootView;
    this.llLeft = llLeft;
    this.llRecordCard = llRecordCard;
    this.llRightContainer = llRightContainer;
    this.tvActualAmount = tvActualAmount;
    this.tvDate = tvDate;
    this.tvOverdueTag = tvOverdueTag;
    this.tvPayableAmount = tvPayableAmount;
    this.tvPaymentTime = tvPaymentTime;
    this.tvPeriodLabel = tvPeriodLabel;
    this.tvRecordAmount = tvRecordAmount;
    this.vBottomLine = vBottomLine;
    this.vDot = vDot;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root from a parent's
    // attributes, and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is left to the explicit addView so
    // bind always receives the inflated row root rather than the parent.
    View root = inflater.inflate(R.layout.item_repayment_record, parent, false);
    // Requesting attachment with a null parent fails at addView, so callers asking to attach must
    // supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepaymentRecordBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a failed lookup reports the missing view's name.
    int id;
    missingId: {
      // Each lookup searches the root's descendants. The assignment to the declared type throws
      // ClassCastException if a view with this id exists but has another class.
      id = R.id.llLeft;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llRecordCard;
      LinearLayout llRecordCard = ViewBindings.findChildViewById(rootView, id);
      if (llRecordCard == null) {
        break missingId;
      }

      id = R.id.llRightContainer;
      LinearLayout llRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRightContainer == null) {
        break missingId;
      }

      id = R.id.tvActualAmount;
      TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOverdueTag;
      TextView tvOverdueTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueTag == null) {
        break missingId;
      }

      id = R.id.tvPayableAmount;
      TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentTime;
      TextView tvPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTime == null) {
        break missingId;
      }

      id = R.id.tvPeriodLabel;
      TextView tvPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodLabel == null) {
        break missingId;
      }

      id = R.id.tvRecordAmount;
      TextView tvRecordAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordAmount == null) {
        break missingId;
      }

      // The three View fields accept any view class carrying the matching id, so no type mismatch
      // can occur for them.
      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.vDot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned non-null views.
      return new ItemRepaymentRecordBinding((ConstraintLayout) rootView, llLeft, llRecordCard,
          llRightContainer, tvActualAmount, tvDate, tvOverdueTag, tvPayableAmount, tvPaymentTime,
          tvPeriodLabel, tvRecordAmount, vBottomLine, vDot, vTopLine);
    }
    // For example, if tvOverdueTag is absent, the five lookups before it succeed, id holds
    // R.id.tvOverdueTag, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
