/*
 * Function1 adapter that calls instance methods of NoticeNotificationFragment: code 0 passes a raw
 * List to onPageDataChanged, and any other code passes one OrderNotification to onNoticeClick.
 */
package com.alronor.emotionvalue.fragment;

import com.alronor.emotionvalue.bean.chat.OrderNotification;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoticeFunction implements Function1 {
    public final int type;
    public final NoticeNotificationFragment fragment;

    public NoticeFunction(NoticeNotificationFragment fragment , int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.type) {
            case 0:
                fragment.onPageDataChanged((List) p1);
                // Unit.INSTANCE is the value a Kotlin function with no result must return.
                return Unit.INSTANCE;
            default:
                fragment.onNoticeClick((OrderNotification) p1);
                return Unit.INSTANCE;
        }
    }
}
