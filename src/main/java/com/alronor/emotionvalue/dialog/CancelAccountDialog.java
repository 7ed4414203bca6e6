/*
 * Shows a two-choice account cancellation prompt inflated from a layout, wrapping an Android
 * Dialog that the constructor builds. A tap on the cancel-account option hands the view to the
 * caller's listener, and a tap on the keep option only closes the prompt; both end in dismiss.
 * showDialog and dismiss go through BaseDialog's safeShow and safeDismiss. performShow and
 * performDismiss act on the wrapped Dialog, and performShow rebuilds it if destroy has cleared it.
 */
package com.alronor.emotionvalue.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.dialog.common.BaseDialog;
import com.alronor.emotionvalue.utils.MyLogUtils;

public class CancelAccountDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "CancelAccountDialog";

    private Dialog mDialog;
    private View.OnClickListener mOnClickListener;

    public CancelAccountDialog(Context context, View.OnClickListener listener) {
        super(context);
        this.mOnClickListener = listener;
        initContentView();
    }

    private void initContentView() {
        // With an invalid context mDialog stays null, and performShow tries this setup again
        // later.
        if (!isContextValid()) {
            MyLogUtils.w(TAG, "Cannot init content view: context is invalid");
            return;
        }

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancle_account_tips, null);
        contentView.findViewById(R.id.tv_keep_account).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancle_account).setOnClickListener(this);

        // Create and configure dialog
        mDialog = new Dialog(mContext);
        configureStandardDialog(mDialog, contentView, 321, -1,
                R.style.NoAnimationDialog, true);
    }

    @Override
    public void onClick(View v) {
        if (!isContextValid()) {
            MyLogUtils.w(TAG, "Cannot handle click: context is invalid");
            return;
        }

        final int viewId = v.getId();

        // The listener gets the clicked view itself; with no listener set, this option only closes
        // the dialog.
        if (viewId == R.id.tv_cancle_account) {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        } else if (viewId == R.id.tv_keep_account) {
            dismiss();
        }

        dismiss();
    }

    @Override
    public void destroy() {
        super.destroy();

        if (mDialog != null) {
            mDialog = null;
        }

        // With the listener dropped, a click that arrives after destroy only closes the dialog.
        mOnClickListener = null;

        MyLogUtils.d(TAG, "CancelAccountDialog destroyed");
    }

    @Override
    public void showDialog() {
        if (!isContextValid()) {
            MyLogUtils.w(TAG, "Cannot show dialog: context is invalid");
            return;
        }

        safeShow();
    }

    @Override
    public void dismiss() {
        safeDismiss();
    }

    @Override
    public void performDismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void performShow() {
        // After destroy has nulled mDialog, showing again inflates a fresh layout and Dialog
        // instead of doing nothing.
        if (mDialog == null) {
            initContentView();
        }

        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
