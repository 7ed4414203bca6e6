/*
 * Runnable holding one untyped object whose meaning depends on the mode. Run casts the object to
 * the type that mode expects and performs one action. That action is either a static helper on a
 * capture-session or camera class, or a direct call such as executePostCapture,
 * updateSessionConfigSynchronous, CameraDevice.close or ScreenFlash.clear.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.DeferrableSurface;

import java.util.LinkedHashSet;

public final class s_2 implements Runnable {
    public final int b;
    public final Object c;

    /**
     * The object and the mode must agree. A mismatch is not caught at construction; it surfaces as
     * ClassCastException when run executes, which may be on another thread.
     */
    public s_2(Object target, int mode) {
        this.b = mode;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                Camera2CameraImpl.StateCallback.ScheduledReopen.a((Camera2CameraImpl.StateCallback.ScheduledReopen) this.c);
                return;
            case 1:
                ((Camera2CapturePipeline.Pipeline) this.c).executePostCapture();
                return;
            case 2:
                CaptureSession.a((CaptureSession) this.c);
                return;
            case 3:
                // The target is a LinkedHashSet, not a session, and it is handed to a static
                // helper on CaptureSessionRepository$1.
                CaptureSessionRepository$1.b((LinkedHashSet) this.c);
                return;
            case 4:
                ProcessingCaptureSession.e((ProcessingCaptureSession) this.c);
                return;
            case 5:
                ProcessingCaptureSession.b((DeferrableSurface) this.c);
                return;
            case 6:
                SynchronizedCaptureSessionBaseImpl.e((SynchronizedCaptureSessionBaseImpl) this.c);
                return;
            case 7:
                SynchronizedCaptureSessionImpl.h((SynchronizedCaptureSessionImpl) this.c);
                return;
            case 8:
                ((Camera2CameraControlImpl) this.c).updateSessionConfigSynchronous();
                return;
            case 9:
                ((CameraDevice) this.c).close();
                return;
            // Every mode above 9, and any negative mode, ends here and treats the object as an
            // ImageCapture.ScreenFlash.
            default:
                ((ImageCapture.ScreenFlash) this.c).clear();
                return;
        }
    }
}
