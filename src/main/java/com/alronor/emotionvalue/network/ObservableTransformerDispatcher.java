/*
 * Supplies one of five RxUtil observable compositions as an ObservableTransformer, chosen by the
 * type code, so a stream can be passed to compose() with a single reusable object.
 */
package com.alronor.emotionvalue.network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class ObservableTransformerDispatcher implements ObservableTransformer {
    public final int type;

    public ObservableTransformerDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final ObservableSource apply(Observable observable) {
        switch (this.type) {
            case 0:
                return RxUtil.composeObservableIo(observable);
            case 1:
                return RxUtil.composeObservableUi(observable);
            case 2:
                return RxUtil.composeObservableSilent(observable);
            case 3:
                return RxUtil.composeObservableRetry(observable);
            // Type 4 and every unlisted value, negatives included, select composeObservableMain.
            default:
                return RxUtil.composeObservableMain(observable);
        }
    }
}
