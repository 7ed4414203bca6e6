/*
 * Declares the only binding property id, _all, fixed at zero.
 */
package com.alronor.emotionvalue;

public class BR {
    public static final int _all = 0;
}
