/*
 * Binds a layout rooted in a LinearLayout to its two TextViews, so callers can set their text
 * without repeated lookups. Both inflate overloads inflate the layout and pass the root to bind,
 * which fails fast if either view is missing.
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
 * Layout Binding: dialog_convert_pdf_loading.xml
 * PDF转换中加载弹框
 */
public final class DialogConvertPdfLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvLoadText;

    /**
     * Receives views that bind has already found; it is kept private so no unchecked instance can
     * exist.
     */
    private DialogConvertPdfLoadingBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView tvContent,
                                           @NonNull TextView tvLoadText) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvLoadText = tvLoadText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConvertPdfLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not turned into
        // layout params until some container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConvertPdfLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_convert_pdf_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConvertPdfLoadingBinding bind(@NonNull View rootView) {
        // The views are checked in order, tv_content then tv_load_text. If tv_content is present
        // but tv_load_text is not, id still holds tv_load_text when control falls through to the
        // throw, and the message names it.
        int id;
        id = R.id.tv_content;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent != null) {
            id = R.id.tv_load_text;
            TextView tvLoadText = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadText != null) {
                return new DialogConvertPdfLoadingBinding((LinearLayout) rootView,
                    tvContent, tvLoadText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
