/*
 * Wraps a listener and one value so an ad-related static call can run later on whatever thread
 * executes the Runnable. Kind 0 passes a MediaPeriodId and any other kind an AdPlaybackState, each
 * cast from arg at run time. Target is cast to the listener type that case needs and passed first.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.exoplayer.source.MediaSource;

public final class AdsComponentRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public AdsComponentRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.arg;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                AdsMediaSource.AdPrepareListener.b((AdsMediaSource.AdPrepareListener) obj2, (MediaSource.MediaPeriodId) obj);
                return;
            default:
                AdsMediaSource.ComponentListener.a((AdsMediaSource.ComponentListener) obj2, (AdPlaybackState) obj);
                return;
        }
    }
}
