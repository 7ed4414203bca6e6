/*
 * A second click dispatcher for MineFragment that covers eleven more views. The type code picks
 * one of the fragment's static click handlers, which receives the stored fragment and the clicked
 * view. Its numbering is separate from MineClickListener's, so code 0 here and code 0 there reach
 * different handlers.
 */
package com.alronor.emotionvalue.fragment;

import android.view.View;

public final class MineSecondClickListener implements View.OnClickListener {
    public final int type;
    public final MineFragment fragment;

    public MineSecondClickListener(MineFragment fragment , int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p1) {
        switch (this.type) {
            case 0:
                MineFragment.onTestPageClick(fragment ,p1);
                break;
            case 1:
                MineFragment.onConfigDebugClick(fragment ,p1);
                break;
            case 2:
                MineFragment.onPaySettingsClick(fragment ,p1);
                break;
            case 3:
                MineFragment.onScanCodeClick(fragment ,p1);
                break;
            case 4:
                MineFragment.onAccountSecurityClick(fragment ,p1);
                break;
            case 5:
                MineFragment.onAddressManageClick(fragment ,p1);
                break;
            case 6:
                MineFragment.onAuthorizeClick(fragment ,p1);
                break;
            case 7:
                MineFragment.onExpressRuleClick(fragment ,p1);
                break;
            case 8:
                MineFragment.onProductIntroClick(fragment ,p1);
                break;
            case 9:
                MineFragment.onInvoiceClick(fragment ,p1);
                break;
            // Codes above 9 and negative codes all reach onFeedbackClick.
            default:
                MineFragment.onFeedbackClick(fragment ,p1);
                break;
        }
    }
}
