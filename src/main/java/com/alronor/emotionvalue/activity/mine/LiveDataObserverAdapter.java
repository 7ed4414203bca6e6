/*
 * Adapts a one-argument Kotlin function to one of six change handlers on the badge screen, chosen
 * by the id fixed at construction. This lets one class receive each kind of badge screen value.
 * Each branch casts the incoming value to the type its handler expects and returns the handler's
 * result unchanged.
 */
package com.alronor.emotionvalue.activity.mine;

import com.alronor.emotionvalue.bean.badge.BadgesData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserverAdapter implements Function1 {
    // Selects which target method this instance dispatches to
    public final int id;
    public final BadgeActivity activity;

    public LiveDataObserverAdapter(BadgeActivity badgeActivity, int i) {
        this.id = i;
        this.activity = badgeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        BadgeActivity badgeActivity = this.activity;
        // Ids 0 to 4 carry, in order, a List, an Integer index, a String message, a Boolean claim
        // flag and a BadgesData. Any other id expects an Integer claimed count.
        switch (i) {
            case 0:
                return BadgeActivity.onBadgeSeriesListChanged(badgeActivity, (List) obj);
            case 1:
                return BadgeActivity.onCurrentBadgeIndexChanged(badgeActivity, (Integer) obj);
            case 2:
                return BadgeActivity.onToastMessageChanged(badgeActivity, (String) obj);
            case 3:
                return BadgeActivity.onClaimSuccessChanged(badgeActivity, (Boolean) obj);
            case 4:
                return BadgeActivity.onClaimBadgesChanged(badgeActivity, (BadgesData) obj);
            default:
                return BadgeActivity.onClaimedCountChanged(badgeActivity, (Integer) obj);
        }
    }
}
