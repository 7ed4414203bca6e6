/*
 * Runnable that carries a Camera2CameraImpl, a camera id, a SessionConfig, a UseCaseConfig, a
 * StreamSpec and a list. On run it passes all six, in that order, to helper h, n or q, chosen by
 * mode 0, mode 1 or any other value.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.UseCaseConfig;

import java.util.List;

public final class n_2 implements Runnable {
    public final int b;
    public final Camera2CameraImpl c;
    public final String d;
    public final List h;
    public final SessionConfig e;
    public final UseCaseConfig f;
    public final StreamSpec g;

    /**
     * The list is the sixth argument but is stored in field h, and mode comes last. Everything is
     * stored by reference, so the helper sees the caller's objects rather than snapshots.
     */
    public n_2(Camera2CameraImpl camera2CameraImpl, String cameraId, SessionConfig sessionConfig, UseCaseConfig useCaseConfig, StreamSpec streamSpec, List list, int mode) {
        this.b = mode;
        this.c = camera2CameraImpl;
        this.d = cameraId;
        this.e = sessionConfig;
        this.f = useCaseConfig;
        this.g = streamSpec;
        this.h = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // No values are checked here; a null id or config reaches the helper as is.
        switch (this.b) {
            case 0:
                Camera2CameraImpl.h(this.c, this.d, this.e, this.f, this.g, this.h);
                return;
            case 1:
                Camera2CameraImpl.n(this.c, this.d, this.e, this.f, this.g, this.h);
                return;
            default:
                Camera2CameraImpl.q(this.c, this.d, this.e, this.f, this.g, this.h);
                return;
        }
    }
}
