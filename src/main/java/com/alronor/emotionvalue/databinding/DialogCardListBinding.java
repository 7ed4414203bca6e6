/*
 * Inflates dialog_card_list and binds its LinearLayout root and one child LinearLayout,
 * llCardContainer. inflate delegates to bind, which finds the child by id and throws a
 * NullPointerException naming that id if it is absent. getRoot returns the root that bind was
 * given.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class DialogCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCardContainer;

  private DialogCardListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCardContainer) {
    this.rootView = rootView;
    this.llCardContainer = llCardContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Since only one child is checked, a break here always means llCardContainer was missing, and
    // id still holds its id.
    missingId: {
      id = R.id.llCardContainer;
      LinearLayout llCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCardContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after the lookup has succeeded.
      return new DialogCardListBinding((LinearLayout) rootView, llCardContainer);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
