/*
 * Contract for analysing one camera frame and reporting the outcome through ScanCallback.
 */
package app.scan;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;

public interface BitmapAnalyzer {
    void analyze(@NonNull ImageProxy image, @NonNull ScanCallback callback);
}
