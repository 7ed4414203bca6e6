/*
 * Serves a Camera2CameraImpl in two roles. As a CallbackToFutureAdapter resolver, it forwards the
 * completer to one of four static helpers chosen by mode. As a MeteringRepeatingSession
 * surface-reset callback, it forwards the reset to a fixed helper.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class l_2 implements CallbackToFutureAdapter.Resolver, MeteringRepeatingSession.SurfaceResetCallback {
    public final int b;
    public final Camera2CameraImpl c;

    public l_2(Camera2CameraImpl camera2CameraImpl, int mode) {
        this.b = mode;
        this.c = camera2CameraImpl;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int mode = this.b;
        Camera2CameraImpl camera2CameraImpl = this.c;
        // Modes 0, 1 and 2 select a, b and r, and any other value selects v. The helper's return
        // value goes back to the adapter unchanged.
        switch (mode) {
            case 0:
                return Camera2CameraImpl.a(camera2CameraImpl, completer);
            case 1:
                return Camera2CameraImpl.b(camera2CameraImpl, completer);
            case 2:
                return Camera2CameraImpl.r(camera2CameraImpl, completer);
            default:
                return Camera2CameraImpl.v(camera2CameraImpl, completer);
        }
    }

    @Override // androidx.camera.camera2.internal.MeteringRepeatingSession.SurfaceResetCallback
    public final void onSurfaceReset() {
        Camera2CameraImpl.l(this.c);
    }
}
