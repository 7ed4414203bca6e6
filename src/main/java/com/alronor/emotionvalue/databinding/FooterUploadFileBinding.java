/*
 * Wraps the footer_upload_file layout, exposing its image and text views plus llAddContractFile,
 * which is the root LinearLayout itself and so the same object getRoot returns. The tree reaches
 * bind either from inflate or from a caller that already holds it. bind checks the image first,
 * then the text, so when both are absent the error names iv_add_contract_file.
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

public final class FooterUploadFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddContractFile;

  @NonNull
  public final LinearLayout llAddContractFile;

  @NonNull
  public final TextView tvAddContractFile;

  private FooterUploadFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddContractFile, @NonNull LinearLayout llAddContractFile,
      @NonNull TextView tvAddContractFile) {
    this.rootView = rootView;
    this.ivAddContractFile = ivAddContractFile;
    this.llAddContractFile = llAddContractFile;
    this.tvAddContractFile = tvAddContractFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate matching layout params; attachment
    // happens below when attachToParent is true, and bind then runs on that root.
    View root = inflater.inflate(R.layout.footer_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterUploadFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_add_contract_file;
      ImageView ivAddContractFile = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContractFile == null) {
        break missingId;
      }

      // This field is assigned by cast rather than lookup, so it never triggers the missing-view
      // error; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout llAddContractFile = (LinearLayout) rootView;

      id = R.id.tv_add_contract_file;
      TextView tvAddContractFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContractFile == null) {
        break missingId;
      }

      return new FooterUploadFileBinding((LinearLayout) rootView, ivAddContractFile,
          llAddContractFile, tvAddContractFile);
    }
    // getResourceName turns the last id tried, for example R.id.tv_add_contract_file, into its
    // full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
