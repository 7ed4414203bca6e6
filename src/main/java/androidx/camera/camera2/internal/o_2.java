/*
 * Resolver that holds a mode and two objects whose types depend on the mode. When given a
 * completer, it calls Camera2CameraImpl.o, Pipeline.e or ScreenFlashTask.g and returns that
 * helper's result.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class o_2 implements CallbackToFutureAdapter.Resolver {
    public final int b;
    public final Object c;
    public final Object d;

    public o_2(int mode, Object first, Object second) {
        this.b = mode;
        this.c = first;
        this.d = second;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int mode = this.b;
        Object second = this.d;
        Object first = this.c;
        // The second object is a String for mode 0, a CaptureConfig.Builder for mode 1 (with the
        // completer passed last), and an AtomicReference for any other mode. A wrong type shows up
        // as ClassCastException only here.
        switch (mode) {
            case 0:
                return Camera2CameraImpl.o((Camera2CameraImpl) first, completer, (String) second);
            case 1:
                return Camera2CapturePipeline.Pipeline.e((Camera2CapturePipeline.Pipeline) first, (CaptureConfig.Builder) second, completer);
            default:
                return Camera2CapturePipeline.ScreenFlashTask.g((Camera2CapturePipeline.ScreenFlashTask) first, (AtomicReference) second, completer);
        }
    }
}
