/*
 * Looks up seven TextViews in a layout rooted in a LinearLayout and holds them as final public
 * fields. The ids are snake_case while the fields are camelCase; for example, R.id.tv_dis_agree
 * becomes tvDisAgree. Callers obtain an instance by inflating through either overload or by
 * passing an existing root to bind. bind resolves the views in a fixed order and throws at the
 * first missing one, so a binding exists only when all seven are present.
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
 * Layout Binding: dialog_disagree_privacy_agreement.xml
 * 用户隐私协议
 */
public final class DialogDisagreePrivacyAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvContinueReading;
    @NonNull
    public final TextView tvDisAgree;
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvTemp;
    @NonNull
    public final TextView tvTempTwo;
    @NonNull
    public final TextView tvUserProtocol;

    /**
     * Only bind calls this constructor, passing the views in field order after each has passed a
     * null check.
     */
    private DialogDisagreePrivacyAgreementBinding(@NonNull LinearLayout rootView,
                                                  @NonNull TextView tvAgree,
                                                  @NonNull TextView tvContinueReading,
                                                  @NonNull TextView tvDisAgree,
                                                  @NonNull TextView tvPrivacyPolicy,
                                                  @NonNull TextView tvTemp,
                                                  @NonNull TextView tvTempTwo,
                                                  @NonNull TextView tvUserProtocol) {
        this.rootView = rootView;
        this.tvAgree = tvAgree;
        this.tvContinueReading = tvContinueReading;
        this.tvDisAgree = tvDisAgree;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvTemp = tvTemp;
        this.tvTempTwo = tvTempTwo;
        this.tvUserProtocol = tvUserProtocol;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDisagreePrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the caller to place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDisagreePrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // The inflater never attaches on its own here. When attachToParent is true the view is
        // added on the next line, which requires a non-null parent or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_disagree_privacy_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDisagreePrivacyAgreementBinding bind(@NonNull View rootView) {
        // The lookup order is tv_agree, tv_continue_reading, tv_dis_agree, tv_privacy_policy,
        // tv_temp, tv_temp_two, tv_user_protocol. Because id is reassigned before each lookup, a
        // missing tv_temp with every earlier view present leaves id equal to R.id.tv_temp, and
        // tv_temp_two and tv_user_protocol are not searched.
        int id;
        id = R.id.tv_agree;
        TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
        if (tvAgree != null) {
            id = R.id.tv_continue_reading;
            TextView tvContinueReading = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueReading != null) {
                id = R.id.tv_dis_agree;
                TextView tvDisAgree = ViewBindings.findChildViewById(rootView, id);
                if (tvDisAgree != null) {
                    id = R.id.tv_privacy_policy;
                    TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
                    if (tvPrivacyPolicy != null) {
                        id = R.id.tv_temp;
                        TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
                        if (tvTemp != null) {
                            id = R.id.tv_temp_two;
                            TextView tvTempTwo = ViewBindings.findChildViewById(rootView, id);
                            if (tvTempTwo != null) {
                                id = R.id.tv_user_protocol;
                                TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
                                if (tvUserProtocol != null) {
                                    // The cast needs the root to be a LinearLayout; any other type
                                    // throws ClassCastException even though all seven views were
                                    // found.
                                    return new DialogDisagreePrivacyAgreementBinding((LinearLayout) rootView,
                                        tvAgree, tvContinueReading, tvDisAgree, tvPrivacyPolicy,
                                        tvTemp, tvTempTwo, tvUserProtocol);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name, for example "<package>:id/tv_temp", so the
        // failure names the view instead of a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
