package com.alronor.emotionvalue.fragment;

import android.view.View;

/**
 * Click listener shared by thirty MineFragment views. The type code given at construction selects
 * the static handler that receives the fragment and the clicked view, so one class replaces a
 * separate listener per view. Each instance holds a reference to its fragment, which stays
 * reachable as long as a view keeps the listener.
 */
public final class MineClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance; the switch runs on every click, so an instance always routes to the
     * same handler.
     */
    public final int type;
    public final MineFragment fragment;

    public MineClickListener(MineFragment fragment , int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p1) {
        // Cases 0 to 28 are listed, and any other code, whether 29 or out of range, reaches
        // onSummaryPrivacyClick, so a mistyped code runs that handler instead of throwing.
        // Renumbering a case sends every view built with the old number to a different handler.
        switch (this.type) {
            // The view is passed through unchanged so the handler can read it; the listener adds
            // no logic of its own.
            case 0:
                MineFragment.onSidebarOpenClick(fragment ,p1);
                break;
            case 1:
                MineFragment.onWaitReceiveClick(fragment ,p1);
                break;
            case 2:
                MineFragment.onRentingClick(fragment ,p1);
                break;
            case 3:
                MineFragment.onMyCouponClick(fragment ,p1);
                break;
            case 4:
                MineFragment.onPointsClick(fragment ,p1);
                break;
            case 5:
                MineFragment.onBadgeClick(fragment ,p1);
                break;
            case 6:
                MineFragment.onAiChatClick(fragment ,p1);
                break;
            case 7:
                MineFragment.onTaxiServiceClick(fragment ,p1);
                break;
            case 8:
                MineFragment.onBecomeMerchantClick(fragment ,p1);
                break;
            case 9:
                MineFragment.onBrandEntryClick(fragment ,p1);
                break;
            case 10:
                MineFragment.onQuotaInstructionClick(fragment ,p1);
                break;
            case 11:
                MineFragment.onFreeCouponClick(fragment ,p1);
                break;
            case 12:
                MineFragment.onCreditBillClick(fragment ,p1);
                break;
            case 13:
                MineFragment.onCustomerServiceClick(fragment ,p1);
                break;
            case 14:
                MineFragment.onLoginGuardClick(fragment ,p1);
                break;
            case 15:
                MineFragment.onAuthenticationClick(fragment ,p1);
                break;
            case 16:
                MineFragment.onQuotaClick(fragment ,p1);
                break;
            case 17:
                MineFragment.onAllOrdersClick(fragment ,p1);
                break;
            case 18:
                MineFragment.onWaitPayClick(fragment ,p1);
                break;
            case 19:
                MineFragment.onWaitSignClick(fragment ,p1);
                break;
            case 20:
                MineFragment.onOrderShipClick(fragment ,p1);
                break;
            case 21:
                MineFragment.onCertificateClick(fragment ,p1);
                break;
            case 22:
                MineFragment.onFraudListClick(fragment ,p1);
                break;
            case 23:
                MineFragment.onReportClick(fragment ,p1);
                break;
            case 24:
                MineFragment.onFraudCaseClick(fragment ,p1);
                break;
            case 25:
                MineFragment.onAboutUsClick(fragment ,p1);
                break;
            case 26:
                MineFragment.onPermissionManageClick(fragment ,p1);
                break;
            case 27:
                MineFragment.onUserInfoSharingClick(fragment ,p1);
                break;
            case 28:
                MineFragment.onUserInfoCollectionClick(fragment ,p1);
                break;
            default:
                MineFragment.onSummaryPrivacyClick(fragment ,p1);
                break;
        }
    }
}
