/*
 * Runnable that pairs a flag and a completer with a target. One constructor binds a
 * FocusMeteringControl and fixes mode 0; the other binds a TorchControl and fixes mode 1. Run
 * calls the matching static helper.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class r0_2 implements Runnable {
    public final int b;
    public final CallbackToFutureAdapter.Completer c;
    public final boolean d;
    public final Object e;

    /**
     * Here the flag comes before the completer, and mode 0 routes run to FocusMeteringControl.b.
     */
    public r0_2(FocusMeteringControl focusMeteringControl, boolean enabled, CallbackToFutureAdapter.Completer completer) {
        this.b = 0;
        this.e = focusMeteringControl;
        this.d = enabled;
        this.c = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.b;
        boolean enabled = this.d;
        CallbackToFutureAdapter.Completer completer = this.c;
        Object target = this.e;
        // The only two constructors each set the mode together with the target type, so the cast
        // always matches the stored object.
        switch (mode) {
            case 0:
                FocusMeteringControl.b((FocusMeteringControl) target, enabled, completer);
                return;
            default:
                TorchControl.c((TorchControl) target, completer, enabled);
                return;
        }
    }

    /**
     * The completer comes before the flag, which matches the argument order run uses for
     * TorchControl.c.
     */
    public r0_2(TorchControl torchControl, CallbackToFutureAdapter.Completer completer, boolean enabled) {
        this.b = 1;
        this.e = torchControl;
        this.c = completer;
        this.d = enabled;
    }
}
