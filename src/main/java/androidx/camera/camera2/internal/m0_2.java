/*
 * Resolver that binds a FocusMeteringControl, a FocusMeteringAction and a delay. When the adapter
 * attaches a completer, it hands all three plus the completer to FocusMeteringControl.c.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.FocusMeteringAction;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class m0_2 implements CallbackToFutureAdapter.Resolver {
    public final FocusMeteringControl b;
    public final long d;
    public final FocusMeteringAction c;

    public m0_2(FocusMeteringControl focusMeteringControl, FocusMeteringAction action, long delayMillis) {
        this.b = focusMeteringControl;
        this.c = action;
        this.d = delayMillis;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The delay is passed first, ahead of the control and the action. This follows c's
        // parameter order, not the field order.
        return FocusMeteringControl.c(this.d, this.b, this.c, completer);
    }
}
