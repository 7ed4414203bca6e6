/*
 * Looks up seven child views in a layout rooted in a LinearLayout (five TextViews and two
 * ImageViews) and exposes them as final public fields. Callers either inflate the layout through
 * one of the two inflate overloads or pass an existing root to bind; both paths end in bind. bind
 * checks each view in a fixed order and stops at the first missing one, so an instance exists only
 * when all seven are present. getRoot returns the same LinearLayout the views were found under.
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
 * Layout Binding: dialog_credit_insufficient.xml
 * 授信额度不足
 */
public final class DialogCreditInsufficientBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnContactService;
    @NonNull
    public final TextView btnReorder;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivHintIcon;
    @NonNull
    public final TextView tvDescLine1;
    @NonNull
    public final TextView tvDescLine2;
    @NonNull
    public final TextView tvTitle;

    private DialogCreditInsufficientBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView btnContactService,
                                            @NonNull TextView btnReorder,
                                            @NonNull ImageView ivClose,
                                            @NonNull ImageView ivHintIcon,
                                            @NonNull TextView tvDescLine1,
                                            @NonNull TextView tvDescLine2,
                                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnContactService = btnContactService;
        this.btnReorder = btnReorder;
        this.ivClose = ivClose;
        this.ivHintIcon = ivHintIcon;
        this.tvDescLine1 = tvDescLine1;
        this.tvDescLine2 = tvDescLine2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCreditInsufficientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreditInsufficientBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The inflater is passed the parent but told not to attach. This lets the root pick up
        // layout params from the parent while the decision to add it stays with attachToParent.
        // Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_credit_insufficient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreditInsufficientBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so it always names the view being searched for. For
        // example, if tvDescLine1 and tvDescLine2 are both missing, the search stops at
        // tvDescLine1 and only that id reaches the message; tvDescLine2 is never tried.
        int id;
        id = R.id.btnContactService;
        TextView btnContactService = ViewBindings.findChildViewById(rootView, id);
        if (btnContactService != null) {
            id = R.id.btnReorder;
            TextView btnReorder = ViewBindings.findChildViewById(rootView, id);
            if (btnReorder != null) {
                id = R.id.ivClose;
                ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    id = R.id.ivHintIcon;
                    ImageView ivHintIcon = ViewBindings.findChildViewById(rootView, id);
                    if (ivHintIcon != null) {
                        id = R.id.tvDescLine1;
                        TextView tvDescLine1 = ViewBindings.findChildViewById(rootView, id);
                        if (tvDescLine1 != null) {
                            id = R.id.tvDescLine2;
                            TextView tvDescLine2 = ViewBindings.findChildViewById(rootView, id);
                            if (tvDescLine2 != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    // This cast is unchecked until run time; a root that is not a
                                    // LinearLayout throws ClassCastException after all seven views
                                    // were found.
                                    return new DialogCreditInsufficientBinding((LinearLayout) rootView,
                                        btnContactService, btnReorder, ivClose, ivHintIcon,
                                        tvDescLine1, tvDescLine2, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a "package:type/entry" string, for example
        // "<package>:id/tvTitle", so the failure can be read without looking up the number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
