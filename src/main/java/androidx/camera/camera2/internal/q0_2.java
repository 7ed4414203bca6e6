/*
 * Resolver that pairs a boolean flag with either a FocusMeteringControl (mode 0) or a TorchControl
 * (any other mode). Once a completer is attached, it passes the flag and the completer to that
 * target's static helper.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class q0_2 implements CallbackToFutureAdapter.Resolver {
    public final boolean c;
    public final int b;
    public final Object d;

    public q0_2(int mode, Object target, boolean enabled) {
        this.b = mode;
        this.d = target;
        this.c = enabled;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int mode = this.b;
        boolean enabled = this.c;
        Object target = this.d;
        switch (mode) {
            case 0:
                // The focus helper f takes the flag before the completer, while the torch helper a
                // takes the completer first.
                return FocusMeteringControl.f((FocusMeteringControl) target, enabled, completer);
            default:
                return TorchControl.a((TorchControl) target, completer, enabled);
        }
    }
}
