/*
 * Orders pairs of objects for sorting, with one instance per ordering: the int given at
 * construction picks, on every compare call, which comparison runs. Both arguments are cast to the
 * type that case expects, so a mismatched pair throws ClassCastException instead of returning a
 * result. Instances hold no other state.
 */
package androidx.media3.datasource.cache;

import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import okhttp3.CipherSuite;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;

import io.rong.imlib.model.CombineMsgInfo;
import io.rong.message.CombineV2Message;

import java.util.Comparator;

public final class MixedComparator implements Comparator {
    /**
     * Selects the comparison; 0 to 6 pick explicit cases, and any other value, negative included,
     * falls to the last.
     */
    public final int kind;

    public MixedComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) obj, (CacheSpan) obj2);
            case 1:
                return SlowMotionData.Segment.c((SlowMotionData.Segment) obj, (SlowMotionData.Segment) obj2);
            case 2:
                return CipherSuite.a((String) obj, (String) obj2);
            case 3:
                // Lexicographic by UTF-16 code units, so "Zebra" sorts before "apple" because 'Z'
                // (90) is below 'a' (97).
                return ((String) obj).compareTo((String) obj2);
            case 4:
                // Double.compareTo treats NaN as greater than every value and -0.0 as less than
                // 0.0, unlike the == operator.
                return ((Double) obj).compareTo((Double) obj2);
            case 5:
                return SortUtils.b((LocalMedia) obj, (LocalMedia) obj2);
            case 6:
                return SortUtils.a((LocalMediaFolder) obj, (LocalMediaFolder) obj2);
            default:
                return CombineV2Message.c((CombineMsgInfo) obj, (CombineMsgInfo) obj2);
        }
    }
}
