/*
 * Binds the layout_verification_code layout: a LinearLayout root holding ten TextViews key0 to
 * key9, keyBack and keyDelete, the llCodeCells LinearLayout, and the tvCodeHint and tvResendCode
 * texts. inflate inflates the layout and passes its root to bind. bind looks up all 15 children by
 * id in declaration order and builds the binding only if every one of them is present. The binding
 * holds references only, and sets no text or listeners.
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

public final class LayoutVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * key0 to key9 are separate fields, one per id, with no array, so code that treats them as a row
   * of digits must list them itself.
   */
  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  /**
   * keyBack and keyDelete are TextViews like the digit keys, so only their ids tell them apart.
   */
  @NonNull
  public final TextView keyBack;

  @NonNull
  public final TextView keyDelete;

  /**
   * The view with this id must be a LinearLayout or a subclass of it, or bind throws
   * ClassCastException when it assigns the view.
   */
  @NonNull
  public final LinearLayout llCodeCells;

  @NonNull
  public final TextView tvCodeHint;

  @NonNull
  public final TextView tvResendCode;

  /**
   * Private; the only caller is bind, after each of the 15 lookups has succeeded.
   */
  private LayoutVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView key0, @NonNull TextView key1, @NonNull TextView key2,
      @NonNull TextView key3, @NonNull TextView key4, @NonNull TextView key5,
      @NonNull TextView key6, @NonNull TextView key7, @NonNull TextView key8,
      @NonNull TextView key9, @NonNull TextView keyBack, @NonNull TextView keyDelete,
      @NonNull LinearLayout llCodeCells, @NonNull TextView tvCodeHint,
      @NonNull TextView tvResendCode) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyBack = keyBack;
    this.keyDelete = keyDelete;
    this.llCodeCells = llCodeCells;
    this.tvCodeHint = tvCodeHint;
    this.tvResendCode = tvResendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_verification_code, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerificationCodeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The lookups run in the same order as the fields, and the first null breaks out with id
    // naming that view.
    missingId: {
      id = R.id.key0;
      TextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key1;
      TextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      TextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      TextView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      TextView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      TextView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      TextView key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      TextView key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      TextView key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      TextView key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.keyBack;
      TextView keyBack = ViewBindings.findChildViewById(rootView, id);
      if (keyBack == null) {
        break missingId;
      }

      id = R.id.keyDelete;
      TextView keyDelete = ViewBindings.findChildViewById(rootView, id);
      if (keyDelete == null) {
        break missingId;
      }

      // llCodeCells is the only looked-up child that is not a TextView.
      id = R.id.llCodeCells;
      LinearLayout llCodeCells = ViewBindings.findChildViewById(rootView, id);
      if (llCodeCells == null) {
        break missingId;
      }

      id = R.id.tvCodeHint;
      TextView tvCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeHint == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      // All 15 lookups succeeded; the root is cast to LinearLayout, which throws
      // ClassCastException if it is some other class.
      return new LayoutVerificationCodeBinding((LinearLayout) rootView, key0, key1, key2, key3,
          key4, key5, key6, key7, key8, key9, keyBack, keyDelete, llCodeCells, tvCodeHint,
          tvResendCode);
    }
    // For example, if key0 to key9 all exist but keyBack does not, id is R.id.keyBack here and the
    // message ends with id/keyBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
