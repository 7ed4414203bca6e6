/*
 * Receives a scan outcome: a non-null result on success, or a possibly null exception on failure.
 */
package app.scan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.king.camera.scan.AnalyzeResult;

public interface ScanCallback {
    void onSuccess(@NonNull AnalyzeResult result);

    void onFailure(@Nullable Exception e);
}
