/*
 * Runnable that passes a Camera2CameraImpl and a future completer to static helper s for mode 0 or
 * m for any other mode.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class q_2 implements Runnable {
    public final int b;
    public final Camera2CameraImpl c;
    public final CallbackToFutureAdapter.Completer d;

    /**
     * Mode is the last argument. The completer is kept by reference, so the same completer reaches
     * the helper on every run.
     */
    public q_2(Camera2CameraImpl camera2CameraImpl, CallbackToFutureAdapter.Completer completer, int mode) {
        this.b = mode;
        this.c = camera2CameraImpl;
        this.d = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.b;
        CallbackToFutureAdapter.Completer completer = this.d;
        Camera2CameraImpl camera2CameraImpl = this.c;
        switch (mode) {
            case 0:
                Camera2CameraImpl.s(camera2CameraImpl, completer);
                return;
            default:
                Camera2CameraImpl.m(camera2CameraImpl, completer);
                return;
        }
    }
}
