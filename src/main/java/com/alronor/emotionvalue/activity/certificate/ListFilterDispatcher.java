/*
 * Binds a fixed integer index to a two-argument Kotlin callback and forwards each call, with that
 * index and the stored target, to one of eight screen or view model handlers chosen by the action
 * code. The caller supplies the first argument, which may be a selection index, a list or a
 * response, and a second String. The handler's result is returned unchanged.
 */
package com.alronor.emotionvalue.activity.certificate;

import com.alronor.emotionvalue.activity.setting.BankCardManagerActivity;
import com.alronor.emotionvalue.fragment.ClassifiedFragment;
import com.alronor.emotionvalue.fragment.OrderNotificationFragment;
import com.alronor.emotionvalue.fragment.SystemAnnouncementFragment;
import com.alronor.emotionvalue.viewmodel.ClassifiedViewModel;
import com.alronor.emotionvalue.viewmodel.PointsDetailViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;

/** Two-argument callback that forwards, with a captured {@code index}, to the handler chosen by {@code action}. */
public final class ListFilterDispatcher implements Function2 {
    public final int action;
    public final int index;
    public final Object target;

    /**
     * The two constructors differ only in whether index or target comes first, and both leave the
     * same state.
     */
    public ListFilterDispatcher(int index, Object target, int action) {
        this.action = action;
        this.index = index;
        this.target = target;
    }

    public ListFilterDispatcher(Object target, int index, int action) {
        this.action = action;
        this.target = target;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int action = this.action;
        int index = this.index;
        Object target = this.target;
        // Handlers disagree on argument order: codes 0, 1 and the default take the index before
        // the target, and the others take the target first. Codes 2, 4 and 5 leave the first
        // argument uncast.
        switch (action) {
            case 0:
                return CertificateActivity.onRelationSelected(index, (CertificateActivity) target, (Integer) first, (String) second);
            case 1:
                return EmergencyContactActivity.onRelationSelected(index, (EmergencyContactActivity) target, (Integer) first, (String) second);
            case 2:
                return BankCardManagerActivity.onDeleteBankCardSuccess((BankCardManagerActivity) target, index, first, (String) second);
            case 3:
                return ClassifiedFragment.onCategoryProductsLoaded((ClassifiedFragment) target, index, (List) first, (String) second);
            case 4:
                return OrderNotificationFragment.onMarkReadRefresh((OrderNotificationFragment) target, index, first, (String) second);
            case 5:
                return SystemAnnouncementFragment.onMarkedAsRead((SystemAnnouncementFragment) target, index, first, (String) second);
            case 6:
                return ClassifiedViewModel.onCategoryProductsLoaded((ClassifiedViewModel) target, index, (List) first, (String) second);
            // Code 7 and any other value outside 0 to 6 go to the points record handler.
            default:
                return PointsDetailViewModel.onRecordListLoaded(index, (PointsDetailViewModel) target, (List) first, (String) second);
        }
    }
}
