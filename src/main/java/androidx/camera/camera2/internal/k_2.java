/*
 * Runnable that captures a Camera2CameraImpl and runs one of its static helpers f, c or p, chosen
 * by mode 0, mode 1 or any other value.
 */
package androidx.camera.camera2.internal;

public final class k_2 implements Runnable {
    public final int b;
    public final Camera2CameraImpl c;

    public k_2(Camera2CameraImpl camera2CameraImpl, int mode) {
        this.b = mode;
        this.c = camera2CameraImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.b;
        Camera2CameraImpl camera2CameraImpl = this.c;
        // No state changes between runs, so the same object can be run again and makes the same
        // call each time.
        switch (mode) {
            case 0:
                Camera2CameraImpl.f(camera2CameraImpl);
                return;
            case 1:
                Camera2CameraImpl.c(camera2CameraImpl);
                return;
            default:
                Camera2CameraImpl.p(camera2CameraImpl);
                return;
        }
    }
}
