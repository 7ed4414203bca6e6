/*
 * Runnable that passes a list captured at construction, together with a Camera2CameraImpl, to
 * static helper u for mode 0 or k for any other mode.
 */
package androidx.camera.camera2.internal;

import java.util.ArrayList;
import java.util.List;

public final class m_2 implements Runnable {
    public final int b;
    public final Camera2CameraImpl c;
    public final List d;

    /**
     * The ArrayList is stored by reference, not copied, so every run hands over the same list
     * object and sees any later changes the caller makes to it.
     */
    public m_2(Camera2CameraImpl camera2CameraImpl, ArrayList arrayList, int mode) {
        this.b = mode;
        this.c = camera2CameraImpl;
        this.d = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.b;
        List list = this.d;
        Camera2CameraImpl camera2CameraImpl = this.c;
        switch (mode) {
            case 0:
                Camera2CameraImpl.u(camera2CameraImpl, list);
                return;
            default:
                Camera2CameraImpl.k(camera2CameraImpl, list);
                return;
        }
    }
}
