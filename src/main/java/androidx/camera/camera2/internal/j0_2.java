/*
 * Runnable that defers one of four FocusMeteringControl static helpers. Each helper gets the same
 * control and delay value captured at construction, and the mode picks the helper only when run is
 * called.
 */
package androidx.camera.camera2.internal;

public final class j0_2 implements Runnable {
    public final int b;
    public final FocusMeteringControl c;
    public final long d;

    public j0_2(int mode, long delayMillis, FocusMeteringControl focusMeteringControl) {
        this.b = mode;
        this.c = focusMeteringControl;
        this.d = delayMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.b;
        long delayMillis = this.d;
        FocusMeteringControl focusMeteringControl = this.c;
        // Modes 0, 1 and 2 map to m, e and d. Every other mode value, negative ones included, runs
        // k.
        switch (mode) {
            case 0:
                FocusMeteringControl.m(focusMeteringControl, delayMillis);
                return;
            case 1:
                FocusMeteringControl.e(focusMeteringControl, delayMillis);
                return;
            case 2:
                FocusMeteringControl.d(focusMeteringControl, delayMillis);
                return;
            default:
                FocusMeteringControl.k(focusMeteringControl, delayMillis);
                return;
        }
    }
}
