/*
 * Callback holding only a mode, with two roles. As a capture-result checker, it tests a
 * TotalCaptureResult with one of three static predicates chosen by mode. As a RingBuffer removal
 * callback, it hands each removed item to ZslControlImpl.b as an ImageProxy.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.RingBuffer;

public final class z_2 implements Camera2CapturePipeline.ResultListener.Checker, RingBuffer.OnRemoveCallback {
    public final int a;

    public z_2(int mode) {
        this.a = mode;
    }

    @Override // androidx.camera.camera2.internal.Camera2CapturePipeline.ResultListener.Checker
    public final boolean check(TotalCaptureResult totalCaptureResult) {
        // Mode 0 uses Pipeline.c, mode 1 uses ScreenFlashTask.j, and any other value uses
        // TorchTask.c. The predicate's boolean is returned unchanged.
        switch (this.a) {
            case 0:
                return Camera2CapturePipeline.Pipeline.c(totalCaptureResult);
            case 1:
                return Camera2CapturePipeline.ScreenFlashTask.j(totalCaptureResult);
            default:
                return Camera2CapturePipeline.TorchTask.c(totalCaptureResult);
        }
    }

    @Override // androidx.camera.core.internal.utils.RingBuffer.OnRemoveCallback
    public final void onRemove(Object removed) {
        ZslControlImpl.b((ImageProxy) removed);
    }
}
