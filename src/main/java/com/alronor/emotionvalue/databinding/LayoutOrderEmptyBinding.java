/*
 * Binds the layout_order_empty layout: a LinearLayout root with three TextView children. inflate
 * inflates the layout unattached, optionally adds the view to a parent, and calls bind. bind looks
 * up the three ids in order and either builds the binding or throws a NullPointerException naming
 * the first one missing.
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

/**
 * ViewBinding 类（对应布局 `layout_order_empty`）。
 *
 * <p>类作用：封装布局中所有控件的对象引用；在 Activity/Fragment/Adapter 中替代 `findViewById`。</p>
 * <p>使用注意：
 * <ul>
 *   <li>在 `onCreateView/onCreateViewHolder` 中调用 `inflate(...)`。</li>
 *   <li>使用完毕后在 `onDestroyView()` 中置空 Binding。</li>
 * </ul>
 * </p>
 */
public final class LayoutOrderEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the widget under btnGoShopping may be a Button or any other TextView
   * subclass.
   */
  @NonNull
  public final TextView btnGoShopping;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * 构造方法：仅由 bind(...) 调用。
   */
  private LayoutOrderEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGoShopping, @NonNull TextView tvEmptyDesc,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnGoShopping = btnGoShopping;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not the parent, reaches bind; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderEmptyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // With tvEmptyDesc absent, id is left at R.id.tvEmptyDesc, the break skips the constructor and
    // the message names that id; tvEmptyTitle is never checked.
    missingId: {
      id = R.id.btnGoShopping;
      TextView btnGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnGoShopping == null) {
        break missingId;
      }

      id = R.id.tvEmptyDesc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new LayoutOrderEmptyBinding((LinearLayout) rootView, btnGoShopping, tvEmptyDesc,
          tvEmptyTitle);
    }
    // Only reached by a break, so the root cast in the return is never attempted on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
