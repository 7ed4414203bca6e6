/*
 * Builds a confirmation prompt either from a ConfirmType preset or from a free message string, and
 * creates the wrapped Android Dialog lazily on the first showDialog call. Setup runs in a fixed
 * order: window properties first, then button wiring, then either the preset content with its
 * per-type overrides or the custom content. Every click first dismisses the dialog, then runs the
 * type's own confirm or cancel handling, then passes the view to the optional caller listener. On
 * confirm, the location-permission preset opens this app's system settings page and expects a
 * result.
 */
package com.alronor.emotionvalue.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.dialog.common.BaseDialog;
import com.alronor.emotionvalue.utils.DensityUtils;
import com.alronor.emotionvalue.utils.MyLogUtils;

public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

        private static final String TAG = "ConfirmDialog";
        /**
         * Request code passed to startActivityForResult when the settings page is opened, so the
         * activity's result handler can recognise the return from that screen.
         */
        public static final int REQUEST_PERMISSION_LOCATION = 0x02;

        /**
         * Each preset fixes its message, confirm label and two flags. A messageRes of 0, as in
         * DELETE_COMMON, means no message is set, and the layout's own text stays.
         */
        public enum ConfirmType {
            // 离线确认相关
            OFFLINE_CONFIRM(2,
                    R.string.off_line_inform, R.string.confirm, false, true),

            // 删除确认
            DELETE_COMMON(8,
                    0, R.string.confirm, true, false),

            // 登出确认
            LOGINOUT(10,
                    R.string.exit_login_info, R.string.confirm, true, false),

            // 身份认证确认
            NOT_PERSON_AUTH(13,
                    R.string.person_auth_info, R.string.person_auth_confirm, true, false),

            // 位置权限提示
            SHOW_LOCATION_PERMISSION(18,
                    R.string.open_location_permission, R.string.setting, true, true);

            private final int code;
            private final int messageRes;
            private final int confirmTextRes;
            /**
             * When showCancel is false, the whole cancel button group is hidden. cancelable is
             * passed to Dialog.setCancelable, which decides whether the back key can cancel the
             * dialog.
             */
            private final boolean showCancel;
            private final boolean cancelable;

            ConfirmType(int code, int messageRes, int confirmTextRes,
                        boolean showCancel, boolean cancelable) {
                this.code = code;
                this.messageRes = messageRes;
                this.confirmTextRes = confirmTextRes;
                this.showCancel = showCancel;
                this.cancelable = cancelable;
            }

            public int getCode() { return code; }
            public int getMessageRes() { return messageRes; }
            public int getConfirmTextRes() { return confirmTextRes; }
            public boolean shouldShowCancel() { return showCancel; }
            public boolean isCancelable() { return cancelable; }
        }

        private Dialog mDialog;
        private View.OnClickListener mOnClickListener;
        /**
         * Whether this is null decides the content path: a preset when it is set, and otherwise
         * the custom message in mMessage.
         */
        private ConfirmType mType;
        private String mMessage;
        private String mKeyInfo;

        public ConfirmDialog(Activity activity, ConfirmType type) {
            this(activity, type, null);
        }

        /**
         * No Dialog is built here. A cancel listener registered before the first showDialog is
         * picked up later in setupDialogProperties.
         */
        public ConfirmDialog(Activity activity, ConfirmType type, View.OnClickListener listener) {
            super(activity);
            this.mType = type;
            this.mOnClickListener = listener;
        }

        public ConfirmDialog(Activity activity, String message, View.OnClickListener listener) {
            super(activity);
            this.mMessage = message;
            this.mOnClickListener = listener;
        }

        private void initContentView() {
            if (!isContextValid()) {
                MyLogUtils.e(TAG, "Cannot initialize dialog: context is invalid");
                return;
            }

            // A null activity or an exception during setup is only logged, so mDialog may end up
            // null or partly configured; showDialog still goes on to safeShow.
            try {
                Activity activity = getActivity();
                if (activity == null) {
                    MyLogUtils.e(TAG, "Activity is null");
                    return;
                }

                LayoutInflater inflater = LayoutInflater.from(activity);
                ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.dialog_confirm, null);
                // Inflating with a null parent drops the layout params of the XML root, so
                // wrap-content params are set by hand.
                contentView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                // Create dialog
                mDialog = new Dialog(activity);
                setupDialogProperties(activity, contentView);

                // Setup content based on type
                setupContent(activity, contentView);

            } catch (Exception e) {
                MyLogUtils.e(TAG, "Failed to initialize dialog", e);
            }
        }

        private void setupDialogProperties(Activity activity, ViewGroup contentView) {
            // A transparent window background means only the inflated layout is drawn, not the
            // default dialog frame.
            mDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
            // requestWindowFeature has to run before setContentView, because Android throws if the
            // order is reversed.
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(contentView);

            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            // Only the width is fixed here, from 311 dp through DensityUtils; the height keeps the
            // window's existing value.
            params.width = DensityUtils.dip2px(activity, 311.0F);
            mDialog.getWindow().setAttributes(params);
            mDialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogAnimation);

            // Setup dismiss behavior
            mDialog.setCanceledOnTouchOutside(false);
            // Covers a listener set before the Dialog existed; setOnCancelListener handles one set
            // afterwards.
            if (mOnCancelListener != null) {
                mDialog.setOnCancelListener(mOnCancelListener);
            }
        }

        private void setupContent(Activity activity, ViewGroup contentView) {
            TextView tvTitle = contentView.findViewById(R.id.dialog_confirm_tv_title);
            TextView tvInfo = contentView.findViewById(R.id.dialog_confirm_tv_info);
            TextView tvCancel = contentView.findViewById(R.id.dialog_confirm_tv_cancel);
            TextView tvConfirm = contentView.findViewById(R.id.dialog_confirm_tv_confirm);

            tvCancel.setOnClickListener(this);
            tvConfirm.setOnClickListener(this);

            if (mType != null) {
                setupTypeContent(activity, contentView, tvTitle, tvInfo, tvCancel, tvConfirm);
            } else {
                setupCustomContent(activity, tvInfo, tvCancel, tvConfirm);
            }

        }

        private void setupTypeContent(Activity activity, ViewGroup contentView,
                                      TextView tvTitle, TextView tvInfo,
                                      TextView tvCancel, TextView tvConfirm) {
            // Handle cancel button visibility
            View cancelGroup = contentView.findViewById(R.id.dialog_confirm_group_cancel);
            // A layout without this group is tolerated, and the cancel button then stays as
            // inflated.
            if (cancelGroup != null) {
                cancelGroup.setVisibility(mType.shouldShowCancel() ? View.VISIBLE : View.GONE);
            }

            // Set cancelable state
            mDialog.setCancelable(mType.isCancelable());

            // Set content based on type
            if (mType == ConfirmType.OFFLINE_CONFIRM) {
                // Only OFFLINE_CONFIRM sets a title; every other type keeps the title from the
                // layout.
                tvTitle.setText(R.string.off_line_inform);
            }

            if (mType.getMessageRes() != 0) {
                tvInfo.setText(mType.getMessageRes());
            }

            tvConfirm.setText(mType.getConfirmTextRes());

            // The cancel label is set only when the group is visible; handleSpecialTypes may
            // replace it afterwards.
            if (mType.shouldShowCancel()) {
                tvCancel.setText(R.string.cancel);
            }

            // Handle special types
            handleSpecialTypes(activity, tvInfo, tvCancel, tvConfirm);
        }

        private void setupCustomContent(Activity activity, TextView tvInfo,
                                        TextView tvCancel, TextView tvConfirm) {
            if (mMessage != null) {
                tvInfo.setText(mMessage);
            }
            // Custom-message dialogs always get the default labels and can always be cancelled
            // with back.
            tvCancel.setText(R.string.cancel);
            tvConfirm.setText(R.string.confirm);
            mDialog.setCancelable(true);
        }

        private void handleSpecialTypes(Activity activity, TextView tvInfo,
                                        TextView tvCancel, TextView tvConfirm) {
            // Runs after the defaults, so the labels set here win. Types not listed keep what
            // setupTypeContent set.
            switch (mType) {
                case NOT_PERSON_AUTH:
                    tvCancel.setText(R.string.person_auth_cancel);
                    break;
                case SHOW_LOCATION_PERMISSION:
                    tvCancel.setText(R.string.cancel);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // Dismissing first means the caller's listener runs with the dialog already closing.
            // The listener is called for both buttons, so it must check v.getId() itself.
            dismiss();

            if (v.getId() == R.id.dialog_confirm_tv_confirm) {
                handleConfirmClick();
            } else if (v.getId() == R.id.dialog_confirm_tv_cancel) {
                handleCancelClick();
            }

            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        }

        private void handleConfirmClick() {
            // Custom-message dialogs have no built-in action; only the caller's listener reacts.
            if (mType == null) {
                return;
            }

            Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            // Only SHOW_LOCATION_PERMISSION has its own action here; the other types listed do
            // nothing and leave the work to the listener.
            switch (mType) {
                case SHOW_LOCATION_PERMISSION:
                    openAppSettings(activity);
                    break;
                case OFFLINE_CONFIRM:
                case DELETE_COMMON:
                case LOGINOUT:
                case NOT_PERSON_AUTH:
                    break;
            }
        }

        private void handleCancelClick() {
            if (mType == ConfirmType.SHOW_LOCATION_PERMISSION) {
                dismiss();
            }
        }

        private void openAppSettings(Activity activity) {
            try {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI with this app's package name opens the settings screen on this
                // app's detail page.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivityForResult(intent, REQUEST_PERMISSION_LOCATION);
            } catch (Exception e) {
                // A missing settings activity or any other failure is only logged, so the click
                // still reaches the caller's listener.
                MyLogUtils.e(TAG, "Failed to open app settings", e);
            }
        }

        @Override
        public void destroy() {
            if (mDialog != null) {
                // Errors from dismissing are caught so the rest of destroy still runs, including
                // the base cleanup at the end.
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {
                    MyLogUtils.e(TAG, "Error dismissing dialog during destroy", e);
                }
                mDialog = null;
            }

            mOnClickListener = null;

            super.destroy();
        }

        @Override
        public void showDialog() {
            // The first call inflates the content; later calls reuse the same Dialog until destroy
            // clears it.
            if (mDialog == null) {
                initContentView();
            }
            safeShow();
        }

        @Override
        public void dismiss() {
            safeDismiss();
        }

        @Override
        public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
            // The base class keeps the listener for a Dialog not built yet, and an existing Dialog
            // gets it at once.
            super.setOnCancelListener(listener);
            if (mDialog != null) {
                mDialog.setOnCancelListener(listener);
            }
        }

        @Override
        public void performDismiss() {
            if (mDialog != null && mDialog.isShowing()) {
                try {
                    mDialog.dismiss();
                    MyLogUtils.d(TAG, "ConfirmDialog dismissed");
                } catch (Exception e) {
                    MyLogUtils.e(TAG, "Failed to dismiss dialog", e);
                }
            }
        }

        @Override
        public void performShow() {
            if (mDialog != null && !mDialog.isShowing()) {
                try {
                    mDialog.show();
                    MyLogUtils.d(TAG, "ConfirmDialog shown: " + (mType != null ? mType.name() : "Custom"));
                } catch (Exception e) {
                    MyLogUtils.e(TAG, "Failed to show dialog", e);
                    // After a failed show, the base flag is reset so the base class does not treat
                    // this dialog as showing.
                    mIsShowing = false;
                }
            }
        }

        public void setKeyInfo(String keyInfo) {
            this.mKeyInfo = keyInfo;
        }
    }
