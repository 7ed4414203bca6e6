/*
 * Lets the fragment hand a no-argument callback to code that expects a Kotlin Function0: invoke
 * calls one of eight static MineFragment methods with the stored fragment and returns its result.
 */
package com.alronor.emotionvalue.fragment;

import kotlin.jvm.functions.Function0;

/**
 * 按 type 分发 MineFragment 的无参回调
 */
public final class MineSupplier implements Function0 {
    public final int type;
    public final MineFragment fragment;

    public MineSupplier(MineFragment fragment , int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return MineFragment.onPointsMallOpened(this.fragment);
            case 1:
                return MineFragment.onMyCouponOpened(this.fragment);
            case 2:
                return MineFragment.onConfigUpdated(this.fragment);
            case 3:
                return MineFragment.onSignInMenuClick(this.fragment);
            case 4:
                return MineFragment.onPointsMenuClick(this.fragment);
            case 5:
                return MineFragment.onBadgeMenuClick(this.fragment);
            case 6:
                return MineFragment.onCouponMenuClick(this.fragment);
            // Code 7 and any value not listed above run onLogoutConfirmed, so a wrong code
            // triggers that handler instead of failing.
            default:
                return MineFragment.onLogoutConfirmed(this.fragment);
        }
    }
}
