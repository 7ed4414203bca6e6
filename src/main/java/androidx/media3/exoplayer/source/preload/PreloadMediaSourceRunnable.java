/*
 * Defers one of two static calls on a PreloadMediaSource so it can be posted to a Handler or
 * executor; kind 0 selects the first and any other value the second. The source is typed, so run
 * has no cast that could fail.
 */
package androidx.media3.exoplayer.source.preload;

public final class PreloadMediaSourceRunnable implements Runnable {
    public final int kind;
    public final PreloadMediaSource source;

    public PreloadMediaSourceRunnable(PreloadMediaSource preloadMediaSource, int i) {
        this.kind = i;
        this.source = preloadMediaSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        PreloadMediaSource preloadMediaSource = this.source;
        switch (i) {
            case 0:
                PreloadMediaSource.d(preloadMediaSource);
                return;
            default:
                PreloadMediaSource.b(preloadMediaSource);
                return;
        }
    }
}
