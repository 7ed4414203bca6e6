/*
 * Holds the card-key information item and exposes its status, amount, code and password texts, a
 * retry text view and two copy image views. Binding runs through bind, which checks the seven
 * children one by one and builds the object only once all are present. Callers use these fields to
 * fill the row and attach listeners. The binding keeps nothing beyond the view references fixed at
 * construction.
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
 * 卡密信息
 */
public final class ItemCardInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a TextView in the layout, not a Button, so callers attach any click handling to it
     * the same way as to any other view.
     */
    @NonNull
    public final TextView btnCardRetry;


    /**
     * Both copy controls are plain ImageViews. Callers attach whatever click behaviour they need.
     */
    @NonNull
    public final ImageView btnCopyCode;


    @NonNull
    public final ImageView btnCopyPwd;


    @NonNull
    public final TextView tvAmount;


    @NonNull
    public final TextView tvCardCode;


    @NonNull
    public final TextView tvCardPwd;


    @NonNull
    public final TextView tvCardStatus;

    private ItemCardInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCardRetry,
            @NonNull ImageView btnCopyCode, @NonNull ImageView btnCopyPwd,
            @NonNull TextView tvAmount, @NonNull TextView tvCardCode,
            @NonNull TextView tvCardPwd, @NonNull TextView tvCardStatus) {
        this.rootView = rootView;
        this.btnCardRetry = btnCardRetry;
        this.btnCopyCode = btnCopyCode;
        this.btnCopyPwd = btnCopyPwd;
        this.tvAmount = tvAmount;
        this.tvCardCode = tvCardCode;
        this.tvCardPwd = tvCardPwd;
        this.tvCardStatus = tvCardStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation; attaching happens below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardInfoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // Checks start with btnCardRetry. When several views are absent, the message names the
            // first one in this sequence.
            id = R.id.btnCardRetry;
            TextView btnCardRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnCardRetry == null) {
                break missingId;
            }

            id = R.id.btnCopyCode;
            ImageView btnCopyCode = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyCode == null) {
                break missingId;
            }

            id = R.id.btnCopyPwd;
            ImageView btnCopyPwd = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyPwd == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvCardCode;
            TextView tvCardCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCardCode == null) {
                break missingId;
            }

            id = R.id.tvCardPwd;
            TextView tvCardPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvCardPwd == null) {
                break missingId;
            }

            id = R.id.tvCardStatus;
            TextView tvCardStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCardStatus == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemCardInfoBinding((LinearLayout) rootView, btnCardRetry, btnCopyCode,
                    btnCopyPwd, tvAmount, tvCardCode, tvCardPwd, tvCardStatus);
        }
        // For example, when tvCardPwd is missing, the lookup for tvCardStatus never runs and the
        // message names tvCardPwd by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
