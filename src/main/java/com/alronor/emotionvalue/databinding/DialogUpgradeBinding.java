/*
 * Inflates the dialog_upgrade layout and holds typed references to its LinearLayout root and
 * eleven descendants. These are an ImageView, three nested LinearLayouts, a NumberProgressBar, a
 * MaxScrollView and five text views. inflate builds the tree and passes it to bind. bind looks up
 * each descendant by id in declaration order and throws at the first absent one; otherwise it
 * calls the private constructor with all of them. The public fields are final, so the same view
 * objects are used for the life of the binding.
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
import com.alronor.emotionvalue.view.NumberProgressBar;
import com.alronor.emotionvalue.view.common.MaxScrollView;

public final class DialogUpgradeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dialogUpgradeIvBg;

    @NonNull
    public final LinearLayout dialogUpgradeLlButtons;

    @NonNull
    public final LinearLayout dialogUpgradeLlContainer;

    @NonNull
    public final LinearLayout dialogUpgradeLlDownload;

    @NonNull
    public final NumberProgressBar dialogUpgradePb;

    @NonNull
    public final MaxScrollView dialogUpgradeSv;

    @NonNull
    public final TextView dialogUpgradeTvDownloading;

    @NonNull
    public final TextView dialogUpgradeTvInstall;

    @NonNull
    public final TextView dialogUpgradeTvNotUpgrade;

    @NonNull
    public final TextView dialogUpgradeTvNowUpgrade;

    @NonNull
    public final TextView dialogUpgradeTvVersion;

    /**
     * Private, so instances exist only after bind has resolved all eleven references.
     */
    private DialogUpgradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogUpgradeIvBg, @NonNull LinearLayout dialogUpgradeLlButtons, @NonNull LinearLayout dialogUpgradeLlContainer, @NonNull LinearLayout dialogUpgradeLlDownload, @NonNull NumberProgressBar dialogUpgradePb, @NonNull MaxScrollView dialogUpgradeSv, @NonNull TextView dialogUpgradeTvDownloading, @NonNull TextView dialogUpgradeTvInstall, @NonNull TextView dialogUpgradeTvNotUpgrade, @NonNull TextView dialogUpgradeTvNowUpgrade, @NonNull TextView dialogUpgradeTvVersion) {
        this.rootView = rootView;
        this.dialogUpgradeIvBg = dialogUpgradeIvBg;
        this.dialogUpgradeLlButtons = dialogUpgradeLlButtons;
        this.dialogUpgradeLlContainer = dialogUpgradeLlContainer;
        this.dialogUpgradeLlDownload = dialogUpgradeLlDownload;
        this.dialogUpgradePb = dialogUpgradePb;
        this.dialogUpgradeSv = dialogUpgradeSv;
        this.dialogUpgradeTvDownloading = dialogUpgradeTvDownloading;
        this.dialogUpgradeTvInstall = dialogUpgradeTvInstall;
        this.dialogUpgradeTvNotUpgrade = dialogUpgradeTvNotUpgrade;
        this.dialogUpgradeTvNowUpgrade = dialogUpgradeTvNowUpgrade;
        this.dialogUpgradeTvVersion = dialogUpgradeTvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent. The caller must place getRoot() somewhere to show it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, and the parent only shapes layout
        // params. When attachToParent is true, the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpgradeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // id is updated before each lookup so that, after a break, it names the failing view.
            // The lookups run in field order, from dialog_upgrade_iv_bg to
            // dialog_upgrade_tv_version.
            id = R.id.dialog_upgrade_iv_bg;
            ImageView dialogUpgradeIvBg = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpgradeIvBg == null) {
                break missingId;
            }

            id = R.id.dialog_upgrade_ll_buttons;
            LinearLayout dialogUpgradeLlButtons = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpgradeLlButtons == null) {
                break missingId;
            }

            id = R.id.dialog_upgrade_ll_container;
            LinearLayout dialogUpgradeLlContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpgradeLlContainer == null) {
                break missingId;
            }

            id = R.id.dialog_upgrade_ll_download;
            LinearLayout dialogUpgradeLlDownload = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpgradeLlDownload == null) {
                break missingId;
            }

            id = R.id.dialog_upgrade_pb;
            // The assignment checks the found view's class, so a mismatched type fails here even
            // when the id exists.
            NumberProgressBar dialogUpgradePb = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpgradePb == null) {
                break missingId;
            }

            id = R.id.dialog_upgrade_sv;
            MaxScrollView dialogUpgradeSv = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpgradeSv == null) {
                break missingId;
            }

            id = R.id.dialog_upgrade_tv_downloading;
            TextView dialogUpgradeTvDownloading = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpgradeTvDownloading == null) {
                break missingId;
            }

            id = R.id.dialog_upgrade_tv_install;
            TextView dialogUpgradeTvInstall = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpgradeTvInstall == null) {
                break missingId;
            }

            id = R.id.dialog_upgrade_tv_not_upgrade;
            TextView dialogUpgradeTvNotUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpgradeTvNotUpgrade == null) {
                break missingId;
            }

            id = R.id.dialog_upgrade_tv_now_upgrade;
            TextView dialogUpgradeTvNowUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpgradeTvNowUpgrade == null) {
                break missingId;
            }

            id = R.id.dialog_upgrade_tv_version;
            // Last of eleven lookups. If only this id is missing, the ten views already found are
            // discarded when the exception is thrown.
            TextView dialogUpgradeTvVersion = ViewBindings.findChildViewById(rootView, id);
            if (dialogUpgradeTvVersion == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new DialogUpgradeBinding((LinearLayout) rootView, dialogUpgradeIvBg,
                    dialogUpgradeLlButtons, dialogUpgradeLlContainer, dialogUpgradeLlDownload,
                    dialogUpgradePb, dialogUpgradeSv, dialogUpgradeTvDownloading, dialogUpgradeTvInstall,
                    dialogUpgradeTvNotUpgrade, dialogUpgradeTvNowUpgrade, dialogUpgradeTvVersion);
        }
        // Converts the last id tried into a name like
        // com.alronor.emotionvalue:id/dialog_upgrade_tv_version for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
