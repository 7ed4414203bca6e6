/*
 * Serves two callback interfaces with one captured object. As a CallbackToFutureAdapter resolver,
 * it uses the mode to choose one of seven static helpers, mostly on capture-pipeline tasks. As a
 * ForceCloseCaptureSession.OnConfigured callback, it forwards the configured session to
 * SynchronizedCaptureSessionImpl.f.
 */
package androidx.camera.camera2.internal;

import androidx.camera.camera2.internal.compat.workaround.ForceCloseCaptureSession;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class v_2 implements CallbackToFutureAdapter.Resolver, ForceCloseCaptureSession.OnConfigured {
    public final int b;
    /**
     * Its type depends on use: a pipeline task, impl or listener for modes 0 to 5 (except 4), an
     * AtomicReference for mode 4, a Camera2CameraControlImpl for any other mode, and a
     * SynchronizedCaptureSessionImpl when the instance is used as OnConfigured.
     */
    public final Object c;

    public v_2(Object target, int mode) {
        this.b = mode;
        this.c = target;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int mode = this.b;
        Object target = this.c;
        switch (mode) {
            case 0:
                return Camera2CapturePipeline.AePreCaptureTask.b((Camera2CapturePipeline.AePreCaptureTask) target, completer);
            case 1:
                return Camera2CapturePipeline.CameraCapturePipelineImpl.a((Camera2CapturePipeline.CameraCapturePipelineImpl) target, completer);
            case 2:
                return Camera2CapturePipeline.ResultListener.a((Camera2CapturePipeline.ResultListener) target, completer);
            case 3:
                return Camera2CapturePipeline.ScreenFlashTask.i((Camera2CapturePipeline.ScreenFlashTask) target, completer);
            case 4:
                // Unlike the other cases, the target here is the AtomicReference itself rather
                // than a task instance.
                return Camera2CapturePipeline.ScreenFlashTask.k((AtomicReference) target, completer);
            case 5:
                return Camera2CapturePipeline.TorchTask.b((Camera2CapturePipeline.TorchTask) target, completer);
            default:
                return Camera2CameraControlImpl.g((Camera2CameraControlImpl) target, completer);
        }
    }

    @Override // androidx.camera.camera2.internal.compat.workaround.ForceCloseCaptureSession.OnConfigured
    public final void run(SynchronizedCaptureSession synchronizedCaptureSession) {
        SynchronizedCaptureSessionImpl.f((SynchronizedCaptureSessionImpl) this.c, synchronizedCaptureSession);
    }
}
