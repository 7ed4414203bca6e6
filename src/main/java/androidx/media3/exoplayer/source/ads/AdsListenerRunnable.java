/*
 * Defers one of two static AdsMediaSource calls that take the source and its ComponentListener,
 * chosen by kind (0 or anything else). Unlike the untyped runnables beside it, both fields keep
 * their real types, so no cast can fail in run and only the selector decides what happens.
 */
package androidx.media3.exoplayer.source.ads;

public final class AdsListenerRunnable implements Runnable {
    public final int kind;
    public final AdsMediaSource source;
    public final AdsMediaSource.ComponentListener listener;

    public AdsListenerRunnable(AdsMediaSource adsMediaSource, AdsMediaSource.ComponentListener componentListener, int i) {
        this.kind = i;
        this.source = adsMediaSource;
        this.listener = componentListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        AdsMediaSource.ComponentListener componentListener = this.listener;
        AdsMediaSource adsMediaSource = this.source;
        switch (i) {
            case 0:
                AdsMediaSource.b(adsMediaSource, componentListener);
                return;
            default:
                AdsMediaSource.c(adsMediaSource, componentListener);
                return;
        }
    }
}
