/*
 * Zero-argument Kotlin function bound to one InvalidationTracker. Kind 0, kind 1 and any other
 * value each call a different static method on it, and that result becomes the function's value.
 * The tracker is fixed at construction, so an instance reaches the same tracker on every call.
 */
package androidx.room;

import kotlin.jvm.functions.Function0;

public final class InvalidationSupplier implements Function0 {
    public final int kind;
    public final InvalidationTracker target;

    public InvalidationSupplier(InvalidationTracker invalidationTracker, int i) {
        this.kind = i;
        this.target = invalidationTracker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        InvalidationTracker invalidationTracker = this.target;
        switch (i) {
            case 0:
                return InvalidationTracker.c(invalidationTracker);
            case 1:
                return InvalidationTracker.a(invalidationTracker);
            default:
                return InvalidationTracker.b(invalidationTracker);
        }
    }
}
