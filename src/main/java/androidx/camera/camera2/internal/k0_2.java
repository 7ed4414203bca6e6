/*
 * Runnable that binds a FocusMeteringControl and a CallbackToFutureAdapter completer, so that one
 * of two static helpers, g for mode 0 and h for any other mode, receives both on the thread that
 * calls run.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class k0_2 implements Runnable {
    public final int b;
    public final FocusMeteringControl c;
    public final CallbackToFutureAdapter.Completer d;

    /**
     * Mode is the last argument. Only 0 is treated specially; every other value behaves the same.
     */
    public k0_2(FocusMeteringControl focusMeteringControl, CallbackToFutureAdapter.Completer completer, int mode) {
        this.b = mode;
        this.c = focusMeteringControl;
        this.d = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.b;
        CallbackToFutureAdapter.Completer completer = this.d;
        FocusMeteringControl focusMeteringControl = this.c;
        switch (mode) {
            case 0:
                FocusMeteringControl.g(focusMeteringControl, completer);
                return;
            default:
                FocusMeteringControl.h(focusMeteringControl, completer);
                return;
        }
    }
}
