/*
 * Binds one inflated activity_add_invoice_header layout, a LinearLayout root, and finds
 * twenty-three child views in it by id. The views are seven TextViews named with a btn prefix, two
 * CheckBoxes, seven EditTexts, six LinearLayouts and one more TextView. Every id is spelled
 * exactly like its field. Both inflate overloads hand the new tree to bind, which is the only
 * caller of the private constructor. bind checks all twenty-three ids in declaration order and
 * throws naming the first one it cannot find, so a finished binding holds no null view and every
 * field is final.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * R.layout.activity_add_invoice_header 视图绑定类
 */
public final class ActivityAddInvoiceHeaderBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The btn-prefixed fields are typed TextView, not Button. Code that works with them can rely
     * only on TextView methods, and the layout may use any TextView subclass at these ids.
     */
    @NonNull
    public final TextView btnCompany;

    @NonNull
    public final TextView btnNormalInvoice;

    @NonNull
    public final TextView btnPersonal;

    @NonNull
    public final TextView btnProductDetail;

    @NonNull
    public final TextView btnProductType;

    @NonNull
    public final TextView btnSpecialInvoice;

    @NonNull
    public final TextView btnSubmit;

    /**
     * One of the two CheckBoxes. Together with cbDefault it is the only checkable view this
     * binding exposes.
     */
    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final CheckBox cbDefault;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etBank;

    @NonNull
    public final EditText etBankAccount;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etTaxNumber;

    @NonNull
    public final EditText etTitle;

    /**
     * The six layout-prefixed fields are plain LinearLayouts. The binding exposes the containers
     * themselves, separate from the EditTexts for the matching names.
     */
    @NonNull
    public final LinearLayout layoutAddress;

    @NonNull
    public final LinearLayout layoutAgreement;

    @NonNull
    public final LinearLayout layoutBank;

    @NonNull
    public final LinearLayout layoutBankAccount;

    @NonNull
    public final LinearLayout layoutPhone;

    @NonNull
    public final LinearLayout layoutTaxNumber;

    @NonNull
    public final TextView tvAgreement;

    /**
     * Private, and called only from the return in bind. It takes twenty-four arguments, and the
     * call must list them in exactly this order. Seven EditTexts, six LinearLayouts and eight
     * TextViews sit next to each other here, so swapping two arguments of the same type compiles
     * but silently binds the wrong view. When adding or removing a view, change the field, this
     * parameter list, the assignment below and the call in bind together.
     */
    private ActivityAddInvoiceHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCompany, @NonNull TextView btnNormalInvoice,
            @NonNull TextView btnPersonal, @NonNull TextView btnProductDetail,
            @NonNull TextView btnProductType, @NonNull TextView btnSpecialInvoice,
            @NonNull TextView btnSubmit, @NonNull CheckBox cbAgreement, @NonNull CheckBox cbDefault,
            @NonNull EditText etAddress, @NonNull EditText etBank,
            @NonNull EditText etBankAccount, @NonNull EditText etEmail, @NonNull EditText etPhone,
            @NonNull EditText etTaxNumber, @NonNull EditText etTitle,
            @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutAgreement,
            @NonNull LinearLayout layoutBank, @NonNull LinearLayout layoutBankAccount,
            @NonNull LinearLayout layoutPhone, @NonNull LinearLayout layoutTaxNumber,
            @NonNull TextView tvAgreement) {
        this.rootView = rootView;
        this.btnCompany = btnCompany;
        this.btnNormalInvoice = btnNormalInvoice;
        this.btnPersonal = btnPersonal;
        this.btnProductDetail = btnProductDetail;
        this.btnProductType = btnProductType;
        this.btnSpecialInvoice = btnSpecialInvoice;
        this.btnSubmit = btnSubmit;
        this.cbAgreement = cbAgreement;
        this.cbDefault = cbDefault;
        this.etAddress = etAddress;
        this.etBank = etBank;
        this.etBankAccount = etBankAccount;
        this.etEmail = etEmail;
        this.etPhone = etPhone;
        this.etTaxNumber = etTaxNumber;
        this.etTitle = etTitle;
        this.layoutAddress = layoutAddress;
        this.layoutAgreement = layoutAgreement;
        this.layoutBank = layoutBank;
        this.layoutBankAccount = layoutBankAccount;
        this.layoutPhone = layoutPhone;
        this.layoutTaxNumber = layoutTaxNumber;
        this.tvAgreement = tvAgreement;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static ActivityAddInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by hand below. This keeps the
        // parent's layout params while keeping bind's input the root view itself. If
        // attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.activity_add_invoice_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. A failed lookup therefore leaves the root already attached to
        // parent.
        return bind(root);
    }

    /**
     * The root must be a LinearLayout for the final cast. Every listed id must also resolve to a
     * view below the root, or bind throws.
     */
    @NonNull
    public static ActivityAddInvoiceHeaderBinding bind(@NonNull View rootView) {
        // Look up each required view; break out with its id on the first one missing.
        int id;
        // The labeled block is the shared exit for all twenty-three checks. A break leaves id set
        // to the resource id that was not found, and the code after the block reads it.
        missingId: {
            // findChildViewById is generic, so the assignment adds a cast to the declared field
            // type. A view that exists but has an unexpected type throws ClassCastException here
            // rather than taking the missing-view path.
            id = R.id.btnCompany;
            TextView btnCompany = ViewBindings.findChildViewById(rootView, id);
            if (btnCompany == null) {
                break missingId;
            }

            id = R.id.btnNormalInvoice;
            TextView btnNormalInvoice = ViewBindings.findChildViewById(rootView, id);
            if (btnNormalInvoice == null) {
                break missingId;
            }

            id = R.id.btnPersonal;
            TextView btnPersonal = ViewBindings.findChildViewById(rootView, id);
            if (btnPersonal == null) {
                break missingId;
            }

            id = R.id.btnProductDetail;
            TextView btnProductDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnProductDetail == null) {
                break missingId;
            }

            id = R.id.btnProductType;
            TextView btnProductType = ViewBindings.findChildViewById(rootView, id);
            if (btnProductType == null) {
                break missingId;
            }

            id = R.id.btnSpecialInvoice;
            TextView btnSpecialInvoice = ViewBindings.findChildViewById(rootView, id);
            if (btnSpecialInvoice == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // cbAgreement and cbDefault are checked back to back, so if both are absent, only
            // cbAgreement is reported.
            id = R.id.cbAgreement;
            CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreement == null) {
                break missingId;
            }

            id = R.id.cbDefault;
            CheckBox cbDefault = ViewBindings.findChildViewById(rootView, id);
            if (cbDefault == null) {
                break missingId;
            }

            id = R.id.etAddress;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.etBank;
            EditText etBank = ViewBindings.findChildViewById(rootView, id);
            if (etBank == null) {
                break missingId;
            }

            id = R.id.etBankAccount;
            EditText etBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (etBankAccount == null) {
                break missingId;
            }

            id = R.id.etEmail;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etTaxNumber;
            EditText etTaxNumber = ViewBindings.findChildViewById(rootView, id);
            if (etTaxNumber == null) {
                break missingId;
            }

            id = R.id.etTitle;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            // The six layout lookups start here. If only layoutTaxNumber were absent, the
            // seventeen lookups before it would have succeeded and its name alone would appear in
            // the message.
            id = R.id.layoutAddress;
            LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddress == null) {
                break missingId;
            }

            id = R.id.layoutAgreement;
            LinearLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
            if (layoutAgreement == null) {
                break missingId;
            }

            id = R.id.layoutBank;
            LinearLayout layoutBank = ViewBindings.findChildViewById(rootView, id);
            if (layoutBank == null) {
                break missingId;
            }

            id = R.id.layoutBankAccount;
            LinearLayout layoutBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (layoutBankAccount == null) {
                break missingId;
            }

            id = R.id.layoutPhone;
            LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhone == null) {
                break missingId;
            }

            id = R.id.layoutTaxNumber;
            LinearLayout layoutTaxNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutTaxNumber == null) {
                break missingId;
            }

            // Last lookup. If it fails, all twenty-two earlier views were found, and the error
            // names only tvAgreement.
            id = R.id.tvAgreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            // Runs only after all lookups succeed, so the LinearLayout cast of the root is the
            // last check that can fail.
            return new ActivityAddInvoiceHeaderBinding((LinearLayout) rootView, btnCompany,
                    btnNormalInvoice, btnPersonal, btnProductDetail, btnProductType,
                    btnSpecialInvoice, btnSubmit, cbAgreement, cbDefault, etAddress, etBank,
                    etBankAccount, etEmail, etPhone, etTaxNumber, etTitle, layoutAddress,
                    layoutAgreement, layoutBank, layoutBankAccount, layoutPhone, layoutTaxNumber,
                    tvAgreement);
        }
        // getResourceName turns the numeric id into a package:id/entry string. For example, a
        // failure on etTaxNumber produces a message ending in id/etTaxNumber.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as NullPointerException, not as a resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
