/*
 * Wraps one inflated activity_account_security layout and holds typed references to its root
 * LinearLayout and to twelve child views found by id. Both inflate overloads end in bind, and the
 * only call to the private constructor is in bind. As a result, every instance has passed all
 * twelve lookups and holds no null view. bind checks the ids in a fixed order and throws on the
 * first view it cannot find. The fields are final, so a binding stays tied to the single view tree
 * it was built from.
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
 * R.layout.activity_account_security 视图绑定类
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
    /**
     * This is the same object that was handed to bind, cast to LinearLayout. getRoot returns it so
     * callers can place the whole tree without searching for it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to R.id.llAliBinding. Like every public view here it is assigned once in the
     * constructor and is final, so it keeps pointing into this one inflation even if the layout is
     * inflated again elsewhere.
     */
    @NonNull
    public final LinearLayout llAliBinding;

    /**
     * Bound to R.id.ll_cancel_account. The field name is the camel-case form of an underscored id,
     * so a text search for the field name in the layout will not find it.
     */
    @NonNull
    public final LinearLayout llCancelAccount;

    @NonNull
    public final LinearLayout llCertificate;

    @NonNull
    public final LinearLayout llEmergencyContactPerson;

    @NonNull
    public final LinearLayout llTripartiteBindingParent;

    @NonNull
    public final LinearLayout llWeChatBinding;

    @NonNull
    public final TextView tvAliBindingStatus;

    @NonNull
    public final TextView tvCertificate;

    @NonNull
    public final TextView tvEmergencyContactPerson;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvWeChatBindingStatus;

    /**
     * Private, and called only from bind after every lookup has succeeded. Its arguments come in
     * the same order as the field declarations, and several of them share a type. Swapping two
     * LinearLayout or two TextView arguments would still compile but would bind the wrong view.
     */
    private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llAliBinding, @NonNull LinearLayout llCancelAccount,
            @NonNull LinearLayout llCertificate, @NonNull LinearLayout llEmergencyContactPerson,
            @NonNull LinearLayout llTripartiteBindingParent,
            @NonNull LinearLayout llWeChatBinding, @NonNull TextView tvAliBindingStatus,
            @NonNull TextView tvCertificate, @NonNull TextView tvEmergencyContactPerson,
            @NonNull TextView tvPhone, @NonNull TextView tvPhoneNumber,
            @NonNull TextView tvWeChatBindingStatus) {
        this.rootView = rootView;
        this.llAliBinding = llAliBinding;
        this.llCancelAccount = llCancelAccount;
        this.llCertificate = llCertificate;
        this.llEmergencyContactPerson = llEmergencyContactPerson;
        this.llTripartiteBindingParent = llTripartiteBindingParent;
        this.llWeChatBinding = llWeChatBinding;
        this.tvAliBindingStatus = tvAliBindingStatus;
        this.tvCertificate = tvCertificate;
        this.tvEmergencyContactPerson = tvEmergencyContactPerson;
        this.tvPhone = tvPhone;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvWeChatBindingStatus = tvWeChatBindingStatus;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers get the concrete
     * root type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching. Without a parent, the inflater has no parent layout
     * params to build for the root.
     */
    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params that fit
        // the parent while leaving the attaching to the next step. A true attachToParent together
        // with a null parent reaches parent.addView and throws, so true must come with a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_account_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching. If a lookup fails, the root has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts a view that was inflated elsewhere. The root must be a LinearLayout, because the
     * constructor call below casts it without checking.
     */
    @NonNull
    public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
        // Look up each required view; break out with its id on the first one missing.
        int id;
        // The labeled block gives every failed lookup one shared exit to the error path, with id
        // still holding the id that was being searched for. Control leaves the block only through
        // a break, because the block's last statement returns.
        missingId: {
            id = R.id.llAliBinding;
            LinearLayout llAliBinding = ViewBindings.findChildViewById(rootView, id);
            if (llAliBinding == null) {
                break missingId;
            }

            // This id is underscored, unlike its neighbours, so the lookup uses a different
            // spelling from the field it fills.
            id = R.id.ll_cancel_account;
            LinearLayout llCancelAccount = ViewBindings.findChildViewById(rootView, id);
            if (llCancelAccount == null) {
                break missingId;
            }

            id = R.id.llCertificate;
            LinearLayout llCertificate = ViewBindings.findChildViewById(rootView, id);
            if (llCertificate == null) {
                break missingId;
            }

            id = R.id.llEmergencyContactPerson;
            LinearLayout llEmergencyContactPerson = ViewBindings.findChildViewById(rootView, id);
            if (llEmergencyContactPerson == null) {
                break missingId;
            }

            id = R.id.llTripartiteBindingParent;
            LinearLayout llTripartiteBindingParent = ViewBindings.findChildViewById(rootView, id);
            if (llTripartiteBindingParent == null) {
                break missingId;
            }

            id = R.id.llWeChatBinding;
            LinearLayout llWeChatBinding = ViewBindings.findChildViewById(rootView, id);
            if (llWeChatBinding == null) {
                break missingId;
            }

            id = R.id.tvAliBindingStatus;
            TextView tvAliBindingStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvAliBindingStatus == null) {
                break missingId;
            }

            id = R.id.tvCertificate;
            TextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
            if (tvCertificate == null) {
                break missingId;
            }

            id = R.id.tvEmergencyContactPerson;
            TextView tvEmergencyContactPerson = ViewBindings.findChildViewById(rootView, id);
            if (tvEmergencyContactPerson == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvWeChatBindingStatus;
            TextView tvWeChatBindingStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvWeChatBindingStatus == null) {
                break missingId;
            }

            // The cast runs only after all twelve lookups succeed. A root of the wrong type
            // therefore fails with ClassCastException, not with the missing-view error.
            return new ActivityAccountSecurityBinding((LinearLayout) rootView, llAliBinding,
                    llCancelAccount, llCertificate, llEmergencyContactPerson,
                    llTripartiteBindingParent, llWeChatBinding, tvAliBindingStatus, tvCertificate,
                    tvEmergencyContactPerson, tvPhone, tvPhoneNumber, tvWeChatBindingStatus);
        }
        // The String reuses the label's name, which Java allows because labels and variables are
        // separate namespaces. getResourceName returns the full name in package:id/entry form. If
        // both llAliBinding and tvPhone were absent, only llAliBinding would be named, because it
        // is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, so code that handles this case
        // has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
