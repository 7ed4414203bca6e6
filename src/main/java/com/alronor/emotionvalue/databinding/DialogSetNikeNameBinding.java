/*
 * Wraps the layout R.layout.dialog_set_nike_name with typed handles to an EditText, an ImageView,
 * a plain View and four TextViews. inflate creates the tree and passes it to bind, which looks up
 * seven ids in order and builds the object only when all of them are present; otherwise it throws
 * a NullPointerException naming the first absent id. getRoot returns the ConstraintLayout that
 * holds the whole tree.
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

public final class DialogSetNikeNameBinding implements ViewBinding {
  /**
   * The root handed to bind. It is not searched for by id and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputNameEt;

  @NonNull
  public final ImageView inputNameIvClear;

  /**
   * Declared as a plain View, so this lookup accepts any view class at this id; the other lookups
   * expect a narrower type and would throw ClassCastException on a mismatch.
   */
  @NonNull
  public final View inputNameLineH;

  @NonNull
  public final TextView inputNameTvCancel;

  @NonNull
  public final TextView inputNameTvConfirm;

  @NonNull
  public final TextView inputNameTvInfo;

  @NonNull
  public final TextView inputNameTvTitle;

  /**
   * Called only from bind, once all seven lookups have returned views.
   */
  private DialogSetNikeNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText inputNameEt, @NonNull ImageView inputNameIvClear,
      @NonNull View inputNameLineH, @NonNull TextView inputNameTvCancel,
      @NonNull TextView inputNameTvConfirm, @NonNull TextView inputNameTvInfo,
      @NonNull TextView inputNameTvTitle) {
    this.rootView = rootView;
    this.inputNameEt = inputNameEt;
    this.inputNameIvClear = inputNameIvClear;
    this.inputNameLineH = inputNameLineH;
    this.inputNameTvCancel = inputNameTvCancel;
    this.inputNameTvConfirm = inputNameTvConfirm;
    this.inputNameTvInfo = inputNameTvInfo;
    this.inputNameTvTitle = inputNameTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNikeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only guides the root's layout params during inflation. Attaching happens separately
   * with addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogSetNikeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root, not parent, as the return value, so bind receives the tree it
    // expects.
    View root = inflater.inflate(R.layout.dialog_set_nike_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seven lookups in field order. The root must be a ConstraintLayout, or the cast at
   * construction throws ClassCastException even when every id is found.
   */
  @NonNull
  public static DialogSetNikeNameBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.input_name_et;
      EditText inputNameEt = ViewBindings.findChildViewById(rootView, id);
      if (inputNameEt == null) {
        break missingId;
      }

      id = R.id.input_name_iv_clear;
      ImageView inputNameIvClear = ViewBindings.findChildViewById(rootView, id);
      if (inputNameIvClear == null) {
        break missingId;
      }

      id = R.id.input_name_line_h;
      View inputNameLineH = ViewBindings.findChildViewById(rootView, id);
      if (inputNameLineH == null) {
        break missingId;
      }

      id = R.id.input_name_tv_cancel;
      TextView inputNameTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (inputNameTvCancel == null) {
        break missingId;
      }

      id = R.id.input_name_tv_confirm;
      TextView inputNameTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inputNameTvConfirm == null) {
        break missingId;
      }

      id = R.id.input_name_tv_info;
      TextView inputNameTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputNameTvInfo == null) {
        break missingId;
      }

      id = R.id.input_name_tv_title;
      TextView inputNameTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputNameTvTitle == null) {
        break missingId;
      }

      // This is the only path that returns normally, so every public field of the result is
      // non-null.
      return new DialogSetNikeNameBinding((ConstraintLayout) rootView, inputNameEt, inputNameIvClear,
          inputNameLineH, inputNameTvCancel, inputNameTvConfirm, inputNameTvInfo, inputNameTvTitle);
    }
    // The message names the first missing id, e.g. "Missing required view with ID:
    // com.alronor.emotionvalue:id/input_name_et".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
