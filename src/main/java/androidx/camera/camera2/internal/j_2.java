/*
 * Runnable that holds a mode and three captured objects, and on run casts them for one of three
 * static calls: Camera2CameraImpl.t, ScreenFlashTask.a or Camera2CameraControlImpl.h. Field c
 * holds a completer for modes 0 and 1 but an Executor in the default branch, so the argument named
 * completer must match the chosen mode.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class j_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * The parameter order is first, completer, mode, second, which differs from the field order.
     * Mode 2, or any value other than 0 and 1, selects the control-impl branch.
     */
    public j_2(Object first, Object completer, int mode, Object second) {
        this.b = mode;
        this.d = first;
        this.c = completer;
        this.e = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.b;
        Object second = this.e;
        Object completer = this.c;
        Object first = this.d;
        switch (mode) {
            case 0:
                Camera2CameraImpl.t((Camera2CameraImpl) first, (CallbackToFutureAdapter.Completer) completer, (String) second);
                return;
            case 1:
                Camera2CapturePipeline.ScreenFlashTask.a((Camera2CapturePipeline.ScreenFlashTask) first, (AtomicReference) second, (CallbackToFutureAdapter.Completer) completer);
                return;
            default:
                Camera2CameraControlImpl.h((Camera2CameraControlImpl) first, (Executor) completer, (CameraCaptureCallback) second);
                return;
        }
    }

    /**
     * Fixes mode 1, so run gives ScreenFlashTask.a the AtomicReference before the completer.
     */
    public j_2(Camera2CapturePipeline.ScreenFlashTask screenFlashTask, AtomicReference atomicReference, CallbackToFutureAdapter.Completer completer) {
        this.b = 1;
        this.d = screenFlashTask;
        this.e = atomicReference;
        this.c = completer;
    }
}
