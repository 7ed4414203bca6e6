/*
 * Function holding only a mode. It maps a value from an earlier stage through one of five static
 * helpers chosen by the mode, and casts the input to that helper's type: Void, TotalCaptureResult
 * or List.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.arch.core.util.Function;

import java.util.List;

public final class w_2 implements Function {
    public final int a;

    public w_2(int mode) {
        this.a = mode;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object input) {
        // Modes 1 and 3, and any value other than 0 to 3, take a TotalCaptureResult. Mode 2 takes
        // a List, and mode 0 takes a Void, whose only value is null.
        switch (this.a) {
            case 0:
                return Camera2CapturePipeline.AePreCaptureTask.a((Void) input);
            case 1:
                return Camera2CapturePipeline.CameraCapturePipelineImpl.b((TotalCaptureResult) input);
            case 2:
                return Camera2CapturePipeline$Pipeline$1.a((List) input);
            case 3:
                return Camera2CapturePipeline.ScreenFlashTask.b((TotalCaptureResult) input);
            default:
                return Camera2CapturePipeline.TorchTask.d((TotalCaptureResult) input);
        }
    }
}
