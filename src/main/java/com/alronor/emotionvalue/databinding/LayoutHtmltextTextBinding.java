/*
 * Binds R.layout.layout_htmltext_text, whose root is a NestedScrollView that also serves as
 * svContent, together with a TextView, tvContent, inside it. inflate builds the tree and hands it
 * to bind, which casts the root and then looks up tvContent, throwing with the resource name if
 * that view is missing.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class LayoutHtmltextTextBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvContent;

  private LayoutHtmltextTextBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView svContent, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.svContent = svContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHtmltextTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHtmltextTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_htmltext_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHtmltextTextBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the ID of the first child view that is not found.
    int id;
    missingId: {
      // The scroll view is the root itself, obtained by cast before any lookup; a root of another
      // type throws ClassCastException here rather than the missing-ID exception.
      NestedScrollView svContent = (NestedScrollView) rootView;

      id = R.id.tvContent;
      // Only tvContent is searched for, so it is the only ID the error below can name.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView and svContent receive the same object.
      return new LayoutHtmltextTextBinding((NestedScrollView) rootView, svContent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
