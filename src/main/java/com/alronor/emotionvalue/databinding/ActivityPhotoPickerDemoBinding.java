/*
 * Holds typed references to eleven views inside the activity_photo_picker_demo layout, whose root
 * is a FrameLayout. inflate creates the tree and hands its root to bind. bind looks up every id in
 * a fixed order and builds the binding only when all eleven are present. The constructor is
 * private and bind checks every field before calling it, so a caller holding an instance can read
 * any field without a null check.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

public final class ActivityPhotoPickerDemoBinding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot; every other field was found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAlbumList;

  @NonNull
  public final LinearLayout llAlbumSelector;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhotoCount;

  /**
   * Typed only as View, so bind accepts any view class under this id, unlike the fields above,
   * which need a specific subclass.
   */
  @NonNull
  public final View viewAlbumListBottom;

  @NonNull
  public final View viewAlbumListTop;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private ActivityPhotoPickerDemoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llAlbumList, @NonNull LinearLayout llAlbumSelector,
      @NonNull RecyclerView rvAlbums, @NonNull RecyclerView rvPhotos,
      @NonNull TextView tvAlbumName, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvPhotoCount, @NonNull View viewAlbumListBottom,
      @NonNull View viewAlbumListTop) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llAlbumList = llAlbumList;
    this.llAlbumSelector = llAlbumSelector;
    this.rvAlbums = rvAlbums;
    this.rvPhotos = rvPhotos;
    this.tvAlbumName = tvAlbumName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPhotoCount = tvPhotoCount;
    this.viewAlbumListBottom = viewAlbumListBottom;
    this.viewAlbumListTop = viewAlbumListTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPickerDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until some caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPickerDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater create layout params suited to it while attaching stays
    // off. The addView below does the attaching, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_photo_picker_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPickerDemoBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivArrow;
      // Assigning the generic result to ImageView casts it, so a view of another class under this
      // id throws ClassCastException rather than breaking out.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llAlbumList;
      LinearLayout llAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (llAlbumList == null) {
        break missingId;
      }

      id = R.id.llAlbumSelector;
      LinearLayout llAlbumSelector = ViewBindings.findChildViewById(rootView, id);
      if (llAlbumSelector == null) {
        break missingId;
      }

      id = R.id.rvAlbums;
      RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tvAlbumName;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvPhotoCount;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.viewAlbumListBottom;
      View viewAlbumListBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewAlbumListBottom == null) {
        break missingId;
      }

      id = R.id.viewAlbumListTop;
      View viewAlbumListTop = ViewBindings.findChildViewById(rootView, id);
      if (viewAlbumListTop == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast needs rootView to be a
      // FrameLayout.
      return new ActivityPhotoPickerDemoBinding((FrameLayout) rootView, ivArrow, llAlbumList,
          llAlbumSelector, rvAlbums, rvPhotos, tvAlbumName, tvCancel, tvConfirm, tvPhotoCount,
          viewAlbumListBottom, viewAlbumListTop);
    }
    // getResourceName gives the "package:id/entry" form, for example
    // "com.alronor.emotionvalue:id/rvPhotos".
    String missingId = rootView.getResources().getResourceName(id);
    // If rvAlbums and rvPhotos were both absent, only rvAlbums appears in the message, since it is
    // looked up first and the block is left at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
