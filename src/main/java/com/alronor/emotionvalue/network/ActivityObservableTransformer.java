/*
 * Adapts one of three RxUtil lifecycle-binding helpers to the ObservableTransformer interface. The
 * type code given at construction picks the helper, so a stream passed through compose() is tied
 * to the lifecycle of the held target.
 */
package com.alronor.emotionvalue.network;

import android.app.Activity;

import cn.nekocode.rxlifecycle.LifecyclePublisher;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class ActivityObservableTransformer implements ObservableTransformer {
    public final int type;
    public final Object target;

    public ActivityObservableTransformer(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final ObservableSource apply(Observable observable) {
        switch (this.type) {
            case 0:
                return RxUtil.bindActivityLifecycle((Activity) this.target, observable);
            case 1:
                return RxUtil.bindActivityDestroy((Activity) this.target, observable);
            // Any type other than 0 or 1 lands here, and the target must then be a
            // LifecyclePublisher. For 0 and 1 it must be an Activity, or the cast throws
            // ClassCastException.
            default:
                return RxUtil.bindLifecyclePublisher((LifecyclePublisher) this.target, observable);
        }
    }
}
