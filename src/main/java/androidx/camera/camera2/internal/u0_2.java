/*
 * Comparator over android.util.Size values whose ordering comes entirely from
 * MeteringRepeatingSession.b. Arguments that are not Size values throw ClassCastException.
 */
package androidx.camera.camera2.internal;

import android.util.Size;

import java.util.Comparator;

public final class u0_2 implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return MeteringRepeatingSession.b((Size) left, (Size) right);
    }
}
