/*
 * Forwards ValueAnimator updates to one of three static end-icon handlers, chosen by an int kind
 * that is stored with the delegate at construction.
 */
package com.google.android.material.textfield;

import android.animation.ValueAnimator;

// Routes animator updates to the end icon delegate handler selected by b.
public final class c
implements ValueAnimator.AnimatorUpdateListener {
    public final EndIconDelegate c;
    /**
     * 0 calls ClearTextEndIconDelegate.c, 1 calls its d, and any other value takes the default
     * dropdown handler. The delegate must be the matching subclass, or the cast throws on the
     * first frame.
     */
    public final int b;

    public c(EndIconDelegate endIconDelegate, int kind) {
        this.b = kind;
        this.c = endIconDelegate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.b;
        EndIconDelegate endIconDelegate = this.c;
        switch (kind) {
            default: {
                DropdownMenuEndIconDelegate.c((DropdownMenuEndIconDelegate)endIconDelegate, valueAnimator);
                return;
            }
            case 1: {
                ClearTextEndIconDelegate.d((ClearTextEndIconDelegate)endIconDelegate, valueAnimator);
                return;
            }
            case 0: 
        }
        ClearTextEndIconDelegate.c((ClearTextEndIconDelegate)endIconDelegate, valueAnimator);
    }
}
