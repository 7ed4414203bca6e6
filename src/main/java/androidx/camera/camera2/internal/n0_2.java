/*
 * Resolver over a FocusMeteringControl. When CallbackToFutureAdapter supplies a completer,
 * attachCompleter passes it with the control to helper j for mode 0 or n for any other mode, and
 * returns that helper's result.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class n0_2 implements CallbackToFutureAdapter.Resolver {
    public final int b;
    public final FocusMeteringControl c;

    /**
     * Mode comes after the control. Only 0 is distinguished.
     */
    public n0_2(FocusMeteringControl focusMeteringControl, int mode) {
        this.b = mode;
        this.c = focusMeteringControl;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int mode = this.b;
        FocusMeteringControl focusMeteringControl = this.c;
        switch (mode) {
            case 0:
                return FocusMeteringControl.j(focusMeteringControl, completer);
            default:
                return FocusMeteringControl.n(focusMeteringControl, completer);
        }
    }
}
