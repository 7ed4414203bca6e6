/*
 * Binds the dialog_input_filename layout: a ConstraintLayout root holding an edit field, a clear
 * icon, a plain divider view and four text views. inflate inflates the layout and calls bind, and
 * bind is the only path to the private constructor. bind looks up the seven views in a fixed
 * sequence and throws on the first missing one, so the public fields are non-null whenever a
 * binding exists.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class DialogInputFilenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An EditText, so callers read and change the typed text through this field.
   */
  @NonNull
  public final EditText inputFilenameEt;

  @NonNull
  public final ImageView inputFilenameIvClear;

  /**
   * Typed as plain View, so whatever widget carries this id in the layout is accepted without a
   * cast failure.
   */
  @NonNull
  public final View inputFilenameLineH;

  @NonNull
  public final TextView inputFilenameTvCancel;

  @NonNull
  public final TextView inputFilenameTvConfirm;

  @NonNull
  public final TextView inputFilenameTvInfo;

  @NonNull
  public final TextView inputFilenameTvTitle;

  private DialogInputFilenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText inputFilenameEt, @NonNull ImageView inputFilenameIvClear,
      @NonNull View inputFilenameLineH, @NonNull TextView inputFilenameTvCancel,
      @NonNull TextView inputFilenameTvConfirm, @NonNull TextView inputFilenameTvInfo,
      @NonNull TextView inputFilenameTvTitle) {
    this.rootView = rootView;
    this.inputFilenameEt = inputFilenameEt;
    this.inputFilenameIvClear = inputFilenameIvClear;
    this.inputFilenameLineH = inputFilenameLineH;
    this.inputFilenameTvCancel = inputFilenameTvCancel;
    this.inputFilenameTvConfirm = inputFilenameTvConfirm;
    this.inputFilenameTvInfo = inputFilenameTvInfo;
    this.inputFilenameTvTitle = inputFilenameTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputFilenameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are created for the root, so its size attributes apply only
    // after it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputFilenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the ConstraintLayout root
    // instead of the parent.
    View root = inflater.inflate(R.layout.dialog_input_filename, parent, false);
    // parent is not checked here, so passing true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputFilenameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order; the first null result breaks out with id still set, and the
    // remaining views are not searched.
    missingId: {
      id = R.id.input_filename_et;
      EditText inputFilenameEt = ViewBindings.findChildViewById(rootView, id);
      if (inputFilenameEt == null) {
        break missingId;
      }

      id = R.id.input_filename_iv_clear;
      ImageView inputFilenameIvClear = ViewBindings.findChildViewById(rootView, id);
      if (inputFilenameIvClear == null) {
        break missingId;
      }

      id = R.id.input_filename_line_h;
      View inputFilenameLineH = ViewBindings.findChildViewById(rootView, id);
      if (inputFilenameLineH == null) {
        break missingId;
      }

      id = R.id.input_filename_tv_cancel;
      TextView inputFilenameTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (inputFilenameTvCancel == null) {
        break missingId;
      }

      id = R.id.input_filename_tv_confirm;
      TextView inputFilenameTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inputFilenameTvConfirm == null) {
        break missingId;
      }

      id = R.id.input_filename_tv_info;
      TextView inputFilenameTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputFilenameTvInfo == null) {
        break missingId;
      }

      id = R.id.input_filename_tv_title;
      TextView inputFilenameTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputFilenameTvTitle == null) {
        break missingId;
      }

      // The cast succeeds only when bind was given the layout's ConstraintLayout root; a different
      // view type throws ClassCastException.
      return new DialogInputFilenameBinding((ConstraintLayout) rootView, inputFilenameEt,
          inputFilenameIvClear, inputFilenameLineH, inputFilenameTvCancel, inputFilenameTvConfirm,
          inputFilenameTvInfo, inputFilenameTvTitle);
    }
    // getResourceName turns the int id into package:type/name form, so a missing
    // input_filename_tv_title gives a message ending in id/input_filename_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
