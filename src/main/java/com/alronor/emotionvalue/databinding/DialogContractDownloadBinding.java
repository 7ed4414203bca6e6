/*
 * Inflates or wraps a layout whose root is a LinearLayout and keeps direct references to four of
 * its child views: two TextViews, an ImageView and a RecyclerView. Both inflate overloads end in
 * bind, which looks up every view by id once, so later code reads final fields instead of
 * searching the tree. If any required view is absent, no instance is built and bind throws
 * instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * Layout Binding: dialog_contract_download.xml
 * 合同文件下载弹窗
 */
public final class DialogContractDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnDownload;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvContractFiles;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument is
     * non-null.
     */
    private DialogContractDownloadBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView btnDownload,
                                          @NonNull ImageView ivClose,
                                          @NonNull RecyclerView rvContractFiles,
                                          @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.ivClose = ivClose;
        this.rvContractFiles = rvContractFiles;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContractDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attach set to false, so the parent only supplies layout params.
     * The view is then added by hand when attachToParent is true; that case needs a non-null
     * parent, or addView throws a NullPointerException.
     */
    @NonNull
    public static DialogContractDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_contract_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContractDownloadBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so the exception names the first missing view. For example,
        // with btnDownload present and ivClose absent, the message ends in a name such as
        // "<package>:id/ivClose".
        int id;
        id = R.id.btnDownload;
        TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
        if (btnDownload != null) {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.rvContractFiles;
                RecyclerView rvContractFiles = ViewBindings.findChildViewById(rootView, id);
                if (rvContractFiles != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // The cast requires the root to be a LinearLayout; any other root type
                        // throws ClassCastException here.
                        return new DialogContractDownloadBinding((LinearLayout) rootView,
                            btnDownload, ivClose, rvContractFiles, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
