/*
 * Holds six child views of a LinearLayout-rooted layout (two ImageViews and four TextViews, one of
 * them tvAmount) as final fields, for code that fills in and handles the dialog's content.
 * Creation always goes through bind, either directly with an existing root or through one of the
 * inflate overloads. bind resolves the views in declaration order and throws on the first absent
 * one, so a constructed binding never holds a null view.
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
 * Layout Binding: dialog_credit_usage_success.xml
 * 授信额度使用成功
 */
public final class DialogCreditUsageSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnKnow;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivShopLogo;
    @NonNull
    public final ImageView ivSuccess;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private. Its arguments are the views bind has just found and checked against null, in the
     * same order as the fields.
     */
    private DialogCreditUsageSuccessBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView btnKnow,
                                            @NonNull ImageView ivClose,
                                            @NonNull ImageView ivShopLogo,
                                            @NonNull ImageView ivSuccess,
                                            @NonNull TextView tvAmount,
                                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnKnow = btnKnow;
        this.ivClose = ivClose;
        this.ivShopLogo = ivShopLogo;
        this.ivSuccess = ivSuccess;
        this.tvAmount = tvAmount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCreditUsageSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root stands alone until the
        // caller places it in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreditUsageSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attach is always false here; adding the view to the parent happens afterwards only when
        // attachToParent is true, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_credit_usage_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreditUsageSuccessBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. If btnKnow, ivClose and ivShopLogo are found but ivSuccess
        // is not, id equals R.id.ivSuccess when control reaches the throw, and tvAmount and
        // tvTitle are never searched.
        int id;
        id = R.id.btnKnow;
        TextView btnKnow = ViewBindings.findChildViewById(rootView, id);
        if (btnKnow != null) {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.ivShopLogo;
                ImageView ivShopLogo = ViewBindings.findChildViewById(rootView, id);
                if (ivShopLogo != null) {
                    id = R.id.ivSuccess;
                    ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
                    if (ivSuccess != null) {
                        id = R.id.tvAmount;
                        TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
                        if (tvAmount != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                // Reached only after all six lookups succeed. The root must be a
                                // LinearLayout for the cast to pass.
                                return new DialogCreditUsageSuccessBinding((LinearLayout) rootView,
                                    btnKnow, ivClose, ivShopLogo, ivSuccess, tvAmount, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // The message joins a fixed prefix with the resource name of the id held in id, giving
        // text such as "Missing required view with ID: <package>:id/ivSuccess".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
