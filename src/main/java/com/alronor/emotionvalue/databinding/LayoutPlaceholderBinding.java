/*
 * Wraps the layout_placeholder layout, which binds no child views, so the binding holds only its
 * LinearLayout root. inflate creates it unattached, optionally adds it to a parent, and passes it
 * to bind.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronor.emotionvalue.R;

/**
 * ViewBinding 类（对应布局 `layout_placeholder`）。
 *
 * <p>类作用：封装布局中所有控件的对象引用；在 Activity/Fragment/Adapter 中替代 `findViewById`。</p>
 * <p>使用注意：
 * <ul>
 *   <li>在 `onCreateView/onCreateViewHolder` 中调用 `inflate(...)`。</li>
 *   <li>使用完毕后在 `onDestroyView()` 中置空 Binding。</li>
 * </ul>
 * </p>
 */
public final class LayoutPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 构造方法：仅由 bind(...) 调用。
   */
  private LayoutPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so that bind receives the layout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at run time, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no ids to look up, the cast is the only check; a root that is not a LinearLayout throws
    // ClassCastException.
    return new LayoutPlaceholderBinding((LinearLayout) rootView);
  }
}
