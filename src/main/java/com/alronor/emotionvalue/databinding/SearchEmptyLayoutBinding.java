/*
 * Binds the search_empty_layout view: a LinearLayout root with an image, a go-home TextView, a
 * hint and a text line. bind looks up the four children in order. If one is missing, bind throws
 * with that resource name; if all are found, it passes them to the private constructor along with
 * the cast root. Both inflate overloads build the view tree first and then delegate to bind, so
 * every path yields a fully populated holder or an exception.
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

public final class SearchEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names do not always spell the resource IDs: imgEmpty comes from img_empty, tvHint
   * from tv_hint and tvText from tv_text, while tvGoHome keeps its ID as written. Search layouts
   * by the ID form.
   */
  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvText;

  private SearchEmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull TextView tvGoHome, @NonNull TextView tvHint, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.tvGoHome = tvGoHome;
    this.tvHint = tvHint;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.search_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEmptyLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If img_empty and tv_text are both missing, the break here reports img_empty and later
      // lookups are skipped.
      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.tvGoHome;
      TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root passes all child checks and then throws
      // ClassCastException.
      return new SearchEmptyLayoutBinding((LinearLayout) rootView, imgEmpty, tvGoHome, tvHint,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
