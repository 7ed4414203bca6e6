/*
 * Carries three objects and a selector so a three-argument static call can run later. Kind 0
 * passes a MediaPeriodId and an IOException to a static method of the ad prepare listener. Any
 * other kind hands a value of type s4_2 and a Timeline to ServerSideAdInsertionMediaSource.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.collect.s4_2;

import java.io.IOException;

public final class AdsPrepareRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    /**
     * Arguments arrive as target, arg, kind, extra, an order that differs from the other runnables
     * here, so call sites must match it exactly.
     */
    public AdsPrepareRunnable(Object obj, Object obj2, int i, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
        this.extra = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.extra;
        Object obj2 = this.arg;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                AdsMediaSource.AdPrepareListener.a((AdsMediaSource.AdPrepareListener) obj3, (MediaSource.MediaPeriodId) obj2, (IOException) obj);
                return;
            default:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) obj3, (s4_2) obj2, (Timeline) obj);
                return;
        }
    }
}
