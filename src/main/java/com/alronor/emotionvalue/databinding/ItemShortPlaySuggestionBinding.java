/*
 * Binds the item_short_play_suggestion layout, a LinearLayout root with a search icon image view
 * and a suggestion text view. Both inflate overloads end in bind, which looks up ivSearchIcon and
 * then tvSuggestion and throws an error naming the first absent id, so a binding exists only when
 * both views are present.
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

public final class ItemShortPlaySuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final TextView tvSuggestion;

  /**
   * Private, so instances are built only by bind after every required child has been found.
   */
  private ItemShortPlaySuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchIcon, @NonNull TextView tvSuggestion) {
    this.rootView = rootView;
    this.ivSearchIcon = ivSearchIcon;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortPlaySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortPlaySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_short_play_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortPlaySuggestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivSearchIcon;
      // ivSearchIcon is looked up first; if it is absent, tvSuggestion is never searched and the
      // error names ivSearchIcon even when both are missing.
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      return new ItemShortPlaySuggestionBinding((LinearLayout) rootView, ivSearchIcon,
          tvSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown here, so callers get the missing resource name in its
    // message instead of meeting a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
