/*
 * Runnable that pairs a SynchronizedCaptureSessionBaseImpl with a SynchronizedCaptureSession and
 * passes both to static helper c for mode 0 or a for any other mode.
 */
package androidx.camera.camera2.internal;

public final class x0 implements Runnable {
    public final int b;
    public final SynchronizedCaptureSession d;
    public final SynchronizedCaptureSessionBaseImpl c;

    /**
     * The argument order is base implementation, session, mode. Both objects are stored by
     * reference without null checks, so the helper receives exactly these objects on every run.
     */
    public x0(SynchronizedCaptureSessionBaseImpl synchronizedCaptureSessionBaseImpl, SynchronizedCaptureSession synchronizedCaptureSession, int mode) {
        this.b = mode;
        this.c = synchronizedCaptureSessionBaseImpl;
        this.d = synchronizedCaptureSession;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.b;
        SynchronizedCaptureSession synchronizedCaptureSession = this.d;
        SynchronizedCaptureSessionBaseImpl synchronizedCaptureSessionBaseImpl = this.c;
        switch (mode) {
            case 0:
                SynchronizedCaptureSessionBaseImpl.c(synchronizedCaptureSessionBaseImpl, synchronizedCaptureSession);
                return;
            default:
                SynchronizedCaptureSessionBaseImpl.a(synchronizedCaptureSessionBaseImpl, synchronizedCaptureSession);
                return;
        }
    }
}
