/*
 * Wraps the views of one contract download file entry, a selection image and a file name label, in
 * typed fields so callers don't have to look them up again. Callers either use one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind resolves every required child up front and throws if any is absent, so a constructed
 * instance never holds a null view reference.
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

/**
 * 合同下载文件选择项布局
 */
public final class ItemContractDownloadFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvFileName;

    private ItemContractDownloadFileBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSelect,
            @NonNull TextView tvFileName) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvFileName = tvFileName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContractDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContractDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but attaching is
        // always deferred to the addView step below. When attachToParent is true the parent must
        // be non-null.
        View root = inflater.inflate(R.layout.item_contract_download_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContractDownloadFileBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last identifier looked up, so after leaving this block it names the
        // first required view that was not found. For example, when ivSelect exists but tvFileName
        // does not, the message names tvFileName.
        missingId:
        {
            id = R.id.ivSelect;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect != null) {
                id = R.id.tvFileName;
                TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
                if (tvFileName != null) {
                    // The cast requires the layout's root to be a LinearLayout; any other root
                    // type makes this line throw ClassCastException.
                    return new ItemContractDownloadFileBinding(
                            (LinearLayout) rootView,
                            ivSelect,
                            tvFileName);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
