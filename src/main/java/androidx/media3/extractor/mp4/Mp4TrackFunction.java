/*
 * Guava Function with two paths. Kind 0 asks the stored FragmentedMp4Extractor to modify a Track.
 * Any other kind passes the stored target and the raw input to mc.b. The expected target type
 * depends on kind, so a mismatch shows up only when apply runs.
 */
package androidx.media3.extractor.mp4;

import com.google.common.base.Function;
import com.google.common.collect.mc;

public final class Mp4TrackFunction implements Function {
    public final int kind;
    public final Object target;

    public Mp4TrackFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return ((FragmentedMp4Extractor) obj2).modifyTrack((Track) obj);
            default:
                return mc.b((mc) obj2, obj);
        }
    }
}
