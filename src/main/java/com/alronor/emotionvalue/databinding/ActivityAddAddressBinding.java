/*
 * Binds one inflated activity_add_address layout, a LinearLayout root, and finds ten child views
 * in it by id. The views are a Button, a CheckBox, four EditTexts, a LinearLayout and three
 * TextViews. Both inflate overloads funnel into bind, and bind is the only caller of the private
 * constructor. bind checks the ids in a fixed order and throws naming the first one missing, so a
 * built binding never holds a null view. The ids mix underscored and camel-case spellings, so a
 * field name does not always match its id.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * R.layout.activity_add_address 视图绑定类
 */
public final class ActivityAddAddressBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to LinearLayout, and is returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to R.id.btn_save, which is underscored while the field name is camel case.
     */
    @NonNull
    public final Button btnSave;

    @NonNull
    public final CheckBox cbDefault;

    /**
     * Bound to R.id.etContent, which is spelled exactly like the field, unlike the underscored ids
     * of the other EditTexts.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etDetailAddress;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final LinearLayout llRegion;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvIdentification;

    @NonNull
    public final TextView tvRegion;

    /**
     * Private, and reached only from bind once all ten lookups have succeeded. The four EditText
     * arguments sit next to each other, so swapping two of them compiles silently and binds the
     * wrong fields.
     */
    private ActivityAddAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull CheckBox cbDefault, @NonNull EditText etContent,
            @NonNull EditText etDetailAddress, @NonNull EditText etName, @NonNull EditText etPhone,
            @NonNull LinearLayout llRegion, @NonNull TextView tvClear,
            @NonNull TextView tvIdentification, @NonNull TextView tvRegion) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.cbDefault = cbDefault;
        this.etContent = etContent;
        this.etDetailAddress = etDetailAddress;
        this.etName = etName;
        this.etPhone = etPhone;
        this.llRegion = llRegion;
        this.tvClear = tvClear;
        this.tvIdentification = tvIdentification;
        this.tvRegion = tvRegion;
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
     * Inflates without a parent and without attaching, so the root gets no parent-derived layout
     * params.
     */
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here, and attaching happens by hand below.
        // attachToParent set to true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_add_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull View rootView) {
        // Look up each required view; break out with its id on the first one missing.
        int id;
        // The label lets any failed lookup jump straight to the error path below, with id left at
        // the failing resource id.
        missingId: {
            // Lookups run in this order, so when several views are missing, only the earliest one
            // is reported.
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cb_default;
            CheckBox cbDefault = ViewBindings.findChildViewById(rootView, id);
            if (cbDefault == null) {
                break missingId;
            }

            id = R.id.etContent;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.et_detail_address;
            EditText etDetailAddress = ViewBindings.findChildViewById(rootView, id);
            if (etDetailAddress == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ll_region;
            LinearLayout llRegion = ViewBindings.findChildViewById(rootView, id);
            if (llRegion == null) {
                break missingId;
            }

            id = R.id.tvClear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tvIdentification;
            TextView tvIdentification = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentification == null) {
                break missingId;
            }

            id = R.id.tv_region;
            TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
            if (tvRegion == null) {
                break missingId;
            }

            // The root is cast only after every lookup has passed. A root that is not a
            // LinearLayout therefore throws ClassCastException instead of the missing-view error.
            return new ActivityAddAddressBinding((LinearLayout) rootView, btnSave, cbDefault,
                    etContent, etDetailAddress, etName, etPhone, llRegion, tvClear, tvIdentification,
                    tvRegion);
        }
        // If the tv_region lookup was the one that failed, id holds R.id.tv_region. The message
        // then ends with its full package:id/tv_region name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
