/*
 * Gives typed access to the views of the activity_demo layout: a ConstraintLayout root with a
 * ScrollView, four EditText fields, the init and vertify buttons, the sw switch and the llOpera
 * container. Both inflate overloads build the tree from R.layout.activity_demo and hand its root
 * to bind. bind looks up every child by id before calling the private constructor, so a returned
 * binding has all nine view fields set. If any lookup comes back null, bind throws instead of
 * returning a partial object.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityDemoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView ScrollView;

  @NonNull
  public final EditText face;

  @NonNull
  public final EditText group;

  @NonNull
  public final Button init;

  @NonNull
  public final EditText key;

  @NonNull
  public final EditText lincese;

  /**
   * Field names follow the layout ids with snake_case turned into camelCase, as ll_opera becomes
   * llOpera.
   */
  @NonNull
  public final LinearLayout llOpera;

  @NonNull
  public final Switch sw;

  @NonNull
  public final Button vertify;

  /**
   * Private, so bind is the only way in, and it passes only views it has already checked for null.
   */
  private ActivityDemoBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView ScrollView,
      @NonNull EditText face, @NonNull EditText group, @NonNull Button init, @NonNull EditText key,
      @NonNull EditText lincese, @NonNull LinearLayout llOpera, @NonNull Switch sw,
      @NonNull Button vertify) {
    this.rootView = rootView;
    this.ScrollView = ScrollView;
    this.face = face;
    this.group = group;
    this.init = init;
    this.key = key;
    this.lincese = lincese;
    this.llOpera = llOpera;
    this.sw = sw;
    this.vertify = vertify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: with true the inflater would return parent rather
    // than the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    // A true flag needs a non-null parent; the one-argument overload passes null with false, so it
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the exception names the first
      // of them.
      id = R.id.ScrollView;
      ScrollView ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView == null) {
        break missingId;
      }

      id = R.id.face;
      EditText face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.group;
      EditText group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.init;
      Button init = ViewBindings.findChildViewById(rootView, id);
      if (init == null) {
        break missingId;
      }

      id = R.id.key;
      EditText key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.lincese;
      EditText lincese = ViewBindings.findChildViewById(rootView, id);
      if (lincese == null) {
        break missingId;
      }

      id = R.id.ll_opera;
      LinearLayout llOpera = ViewBindings.findChildViewById(rootView, id);
      if (llOpera == null) {
        break missingId;
      }

      id = R.id.sw;
      Switch sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.vertify;
      Button vertify = ViewBindings.findChildViewById(rootView, id);
      if (vertify == null) {
        break missingId;
      }

      return new ActivityDemoBinding((ConstraintLayout) rootView, ScrollView, face, group, init,
          key, lincese, llOpera, sw, vertify);
    }
    // Example: if the layout has no face view, the block is left with id equal to R.id.face, and
    // getResourceName turns it into a full package:id/face name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
