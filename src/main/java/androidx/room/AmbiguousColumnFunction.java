/*
 * Kotlin three-argument function that binds a column array, a name list and an index. On each call
 * it unboxes two Integers and takes a List, then hands all six values to
 * AmbiguousColumnResolver.b. A null first or second argument throws NullPointerException during
 * unboxing.
 */
package androidx.room;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

public final class AmbiguousColumnFunction implements Function3 {
    public final String[] columns;
    /**
     * Declared as List but filled from the constructor's ArrayList; the same list object is kept,
     * not copied.
     */
    public final List names;
    public final int index;

    public AmbiguousColumnFunction(String[] strArr, ArrayList arrayList, int i) {
        this.columns = strArr;
        this.names = arrayList;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        List list = (List) obj3;
        return AmbiguousColumnResolver.b(this.columns, this.names, this.index, intValue, intValue2, list);
    }
}
