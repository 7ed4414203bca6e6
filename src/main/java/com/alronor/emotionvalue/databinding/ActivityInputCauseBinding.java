/*
 * Binds the input-cause layout: a LinearLayout root with an included title section, a confirm
 * Button, an EditText, a Toolbar and two count TextViews. inflate builds the layout and delegates
 * to bind. bind finds each view by id, and for the include it builds a nested IncludeTitleBinding
 * from the included view. The nested binding is stored in place of a raw view. Construction
 * happens only once every lookup has succeeded; otherwise an exception names the first missing id.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityInputCauseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a View; the included layout's views are reached through it.
   */
  @NonNull
  public final IncludeTitleBinding includeToolbar;

  @NonNull
  public final Button rejectedCauseBtnAffirm;

  @NonNull
  public final EditText rejectedEt;

  /**
   * Found by its own lookup of R.id.toolbar anywhere under the root, separately from the included
   * title section.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentCount;

  @NonNull
  public final TextView tvTempCount;

  private ActivityInputCauseBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeToolbar, @NonNull Button rejectedCauseBtnAffirm,
      @NonNull EditText rejectedEt, @NonNull Toolbar toolbar, @NonNull TextView tvCurrentCount,
      @NonNull TextView tvTempCount) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.rejectedCauseBtnAffirm = rejectedCauseBtnAffirm;
    this.rejectedEt = rejectedEt;
    this.toolbar = toolbar;
    this.tvCurrentCount = tvCurrentCount;
    this.tvTempCount = tvTempCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputCauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputCauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_cause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputCauseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      // Kept as a plain View because its concrete type is handled by IncludeTitleBinding.bind
      // rather than here.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining lookups, and only the binding is
      // kept for the constructor.
      IncludeTitleBinding binding_includeToolbar = IncludeTitleBinding.bind(includeToolbar);

      id = R.id.rejected_cause_btn_affirm;
      // Each lookup result is cast to its local's type, so a view of another class under one of
      // these ids fails with ClassCastException rather than being reported as missing.
      Button rejectedCauseBtnAffirm = ViewBindings.findChildViewById(rootView, id);
      if (rejectedCauseBtnAffirm == null) {
        break missingId;
      }

      id = R.id.rejected_et;
      EditText rejectedEt = ViewBindings.findChildViewById(rootView, id);
      if (rejectedEt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_count;
      TextView tvCurrentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCount == null) {
        break missingId;
      }

      id = R.id.tv_temp_count;
      TextView tvTempCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTempCount == null) {
        break missingId;
      }

      // Passes the nested binding built above, not the included View, and casts the root to
      // LinearLayout.
      return new ActivityInputCauseBinding((LinearLayout) rootView, binding_includeToolbar,
          rejectedCauseBtnAffirm, rejectedEt, toolbar, tvCurrentCount, tvTempCount);
    }
    // For example, if the include, button and EditText are found but the toolbar is not, id holds
    // R.id.toolbar, and neither count TextView is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
