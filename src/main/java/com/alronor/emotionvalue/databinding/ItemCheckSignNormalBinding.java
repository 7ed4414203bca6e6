/*
 * Gives typed access to a name/value row whose LinearLayout root is also exposed as
 * itemCheckSignNormalLlRoot. bind takes the root by cast, then looks up the name TextView and the
 * value CustomTextView by id. It throws with the resource name of whichever of the two it finds
 * first to be missing.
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
import com.alronor.emotionvalue.view.CustomTextView;

public final class ItemCheckSignNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; it needs no lookup, so it is never the cause of a missing-id
   * exception.
   */
  @NonNull
  public final LinearLayout itemCheckSignNormalLlRoot;

  @NonNull
  public final TextView itemCheckSignNormalTvName;

  @NonNull
  public final CustomTextView itemCheckSignNormalTvValue;

  private ItemCheckSignNormalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCheckSignNormalLlRoot,
      @NonNull TextView itemCheckSignNormalTvName,
      @NonNull CustomTextView itemCheckSignNormalTvValue) {
    this.rootView = rootView;
    this.itemCheckSignNormalLlRoot = itemCheckSignNormalLlRoot;
    this.itemCheckSignNormalTvName = itemCheckSignNormalTvName;
    this.itemCheckSignNormalTvValue = itemCheckSignNormalTvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckSignNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckSignNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check_sign_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckSignNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException before either id is checked.
      LinearLayout itemCheckSignNormalLlRoot = (LinearLayout) rootView;

      id = R.id.item_check_sign_normal_tv_name;
      TextView itemCheckSignNormalTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckSignNormalTvName == null) {
        break missingId;
      }

      id = R.id.item_check_sign_normal_tv_value;
      // findChildViewById is generic, so its result is cast to CustomTextView on assignment; a
      // view with this id but of another class throws ClassCastException instead of the missing-id
      // exception.
      CustomTextView itemCheckSignNormalTvValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckSignNormalTvValue == null) {
        break missingId;
      }

      return new ItemCheckSignNormalBinding((LinearLayout) rootView, itemCheckSignNormalLlRoot,
          itemCheckSignNormalTvName, itemCheckSignNormalTvValue);
    }
    // Only the name or value ids can reach here, e.g.
    // com.alronor.emotionvalue:id/item_check_sign_normal_tv_value when the value view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
