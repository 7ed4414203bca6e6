/*
 * Inflates the dialog_sign_way_sms_code_or_face_verification layout and holds typed references to
 * its LinearLayout root and eight children. These are a Button, an ImageView, a Toolbar, four text
 * views and a VerificationCodeInputView. The inflate overloads build the view tree and hand it to
 * bind. bind finds every child by id and throws at the first one that is absent; otherwise it
 * passes all of them to the private constructor. The public fields are final, so the references
 * stay fixed for the life of the binding.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.view.sms_code_input.VerificationCodeInputView;

public final class DialogSignWaySmsCodeOrFaceVerificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final Toolbar toolbarDefault;

    @NonNull
    public final TextView tvFaceText;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvRightFaceVerification;

    @NonNull
    public final TextView tvSendSms;

    @NonNull
    public final VerificationCodeInputView verificationCodeview;

    /**
     * Only bind calls this, after all eight lookups have succeeded, so no argument reaches it as
     * null.
     */
    private DialogSignWaySmsCodeOrFaceVerificationBinding(@NonNull LinearLayout rootView,
                                                          @NonNull Button btnSure, @NonNull ImageView imgBack, @NonNull Toolbar toolbarDefault,
                                                          @NonNull TextView tvFaceText, @NonNull TextView tvPhoneNumber,
                                                          @NonNull TextView tvRightFaceVerification, @NonNull TextView tvSendSms,
                                                          @NonNull VerificationCodeInputView verificationCodeview) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.imgBack = imgBack;
        this.toolbarDefault = toolbarDefault;
        this.tvFaceText = tvFaceText;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvRightFaceVerification = tvRightFaceVerification;
        this.tvSendSms = tvSendSms;
        this.verificationCodeview = verificationCodeview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignWaySmsCodeOrFaceVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate. The caller must add getRoot() to a window or container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignWaySmsCodeOrFaceVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attaching happens afterwards and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_sign_way_sms_code_or_face_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignWaySmsCodeOrFaceVerificationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // id is set before each lookup so the failure path below can name the view. If both
            // btn_sure and tv_send_sms are missing, the message names btn_sure because it is
            // looked up first.
            id = R.id.btn_sure;
            Button btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.toolbar_default;
            Toolbar toolbarDefault = ViewBindings.findChildViewById(rootView, id);
            if (toolbarDefault == null) {
                break missingId;
            }

            id = R.id.tv_face_text;
            TextView tvFaceText = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceText == null) {
                break missingId;
            }

            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_right_face_verification;
            TextView tvRightFaceVerification = ViewBindings.findChildViewById(rootView, id);
            if (tvRightFaceVerification == null) {
                break missingId;
            }

            id = R.id.tv_send_sms;
            TextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
            if (tvSendSms == null) {
                break missingId;
            }

            id = R.id.verification_codeview;
            VerificationCodeInputView verificationCodeview = ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeview == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root element is not a
            // LinearLayout.
            return new DialogSignWaySmsCodeOrFaceVerificationBinding((LinearLayout) rootView, btnSure,
                    imgBack, toolbarDefault, tvFaceText, tvPhoneNumber, tvRightFaceVerification, tvSendSms,
                    verificationCodeview);
        }
        // Reached only by a break. getResourceName converts the last id tried into its readable
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
