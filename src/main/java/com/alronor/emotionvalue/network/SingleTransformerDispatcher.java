/*
 * Offers two RxUtil Single compositions through the SingleTransformer interface for use with
 * compose().
 */
package com.alronor.emotionvalue.network;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class SingleTransformerDispatcher implements SingleTransformer {
    public final int type;

    public SingleTransformerDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final SingleSource apply(Single single) {
        switch (this.type) {
            case 0:
                return RxUtil.composeSingleIo(single);
            // Every type except 0 maps to composeSingleMain.
            default:
                return RxUtil.composeSingleMain(single);
        }
    }
}
