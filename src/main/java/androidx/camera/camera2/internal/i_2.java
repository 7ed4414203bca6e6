/*
 * Wraps one of three static async steps as a CameraX AsyncFunction so that it can be chained after
 * a future. The constructor stores a mode and two captured objects. When apply is called, the mode
 * picks the step, and the captured objects and the incoming value are cast to that step's
 * parameter types.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class i_2 implements AsyncFunction {
    public final int a;
    public final Object b;
    public final Object c;

    public i_2(int mode, Object first, Object second) {
        this.a = mode;
        this.b = first;
        this.c = second;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object input) {
        int mode = this.a;
        Object second = this.c;
        Object first = this.b;
        // Any mode other than 0 or 1 goes to SynchronizedCaptureSessionBaseImpl.d. An object of
        // the wrong type is not caught at construction; it fails here with ClassCastException.
        switch (mode) {
            case 0:
                return Camera2CameraImpl.j((CaptureSession) first, (DeferrableSurface) second, (Void) input);
            case 1:
                return Camera2CapturePipeline.ScreenFlashTask.m((Camera2CapturePipeline.ScreenFlashTask) first, (ListenableFuture) second, input);
            default:
                return SynchronizedCaptureSessionBaseImpl.d((SynchronizedCaptureSessionBaseImpl) first, (List) second, (List) input);
        }
    }
}
