/*
 * AsyncFunction that, when an earlier future yields a List, forwards it to
 * ProcessingCaptureSession.d (mode 0) or SynchronizedCaptureSessionImpl.g (mode 1) and returns
 * that helper's future. It passes along a captured session, a CameraDevice and configuration
 * objects. Each of the two constructors fixes the mode together with the argument types, so the
 * casts in apply always match.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class v0 implements AsyncFunction {
    public final int a;
    public final CameraDevice b;
    /**
     * Holds a SessionConfig in mode 0 and a SessionConfigurationCompat in mode 1.
     */
    public final Object d;
    /**
     * Holds a SynchronizedCaptureSession.Opener in mode 0 and a List in mode 1.
     */
    public final Object e;
    public final Object c;

    /**
     * Sets mode 0. The CameraDevice goes in the typed field b because both branches need it.
     */
    public v0(ProcessingCaptureSession session, SessionConfig sessionConfig, CameraDevice cameraDevice, SynchronizedCaptureSession.Opener opener) {
        this.a = 0;
        this.c = session;
        this.d = sessionConfig;
        this.b = cameraDevice;
        this.e = opener;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object input) {
        int mode = this.a;
        CameraDevice cameraDevice = this.b;
        Object openerOrList = this.e;
        Object config = this.d;
        Object target = this.c;
        switch (mode) {
            case 0:
                // The incoming list is passed last, after the opener.
                return ProcessingCaptureSession.d((ProcessingCaptureSession) target, (SessionConfig) config, cameraDevice, (SynchronizedCaptureSession.Opener) openerOrList, (List) input);
            default:
                return SynchronizedCaptureSessionImpl.g((SynchronizedCaptureSessionImpl) target, cameraDevice, (SessionConfigurationCompat) config, (List) openerOrList, (List) input);
        }
    }

    /**
     * Sets mode 1. The captured list goes in e and is passed before the incoming list, so g
     * receives two lists.
     */
    public v0(SynchronizedCaptureSessionImpl session, CameraDevice cameraDevice, SessionConfigurationCompat sessionConfiguration, List list) {
        this.a = 1;
        this.c = session;
        this.b = cameraDevice;
        this.d = sessionConfiguration;
        this.e = list;
    }
}
