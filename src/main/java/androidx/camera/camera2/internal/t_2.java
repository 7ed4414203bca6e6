/*
 * Adapts a CameraCharacteristicsCompat to the CameraCharacteristicsProvider interface, so code
 * that expects a provider can query camera characteristics through it.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider;

public final class t_2 implements CameraCharacteristicsProvider {
    public final int a;
    public final CameraCharacteristicsCompat b;

    public t_2(CameraCharacteristicsCompat cameraCharacteristicsCompat, int mode) {
        this.a = mode;
        this.b = cameraCharacteristicsCompat;
    }

    @Override // androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
    public final Object get(CameraCharacteristics.Key key) {
        return this.b.get(key);
    }
}
