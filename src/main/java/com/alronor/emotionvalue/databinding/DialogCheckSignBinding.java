/*
 * Inflates dialog_check_sign and binds its LinearLayout root and a single RecyclerView. Both
 * inflate overloads end in bind, which requires the RecyclerView to be present under its id and
 * otherwise throws a NullPointerException carrying the resource name. The object holds only these
 * two references, so a caller reads dialogCheckSignRv directly to set it up.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class DialogCheckSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dialogCheckSignRv;

  private DialogCheckSignBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogCheckSignRv) {
    this.rootView = rootView;
    this.dialogCheckSignRv = dialogCheckSignRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout's root; attaching afterwards needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_check_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckSignBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Only dialog_check_sign_rv is required, so a failure here always reports that id.
    missingId: {
      id = R.id.dialog_check_sign_rv;
      RecyclerView dialogCheckSignRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCheckSignRv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after the RecyclerView has been found.
      return new DialogCheckSignBinding((LinearLayout) rootView, dialogCheckSignRv);
    }
    // The resource name is looked up only when binding fails, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
