/*
 * Holds one Placeholder instance, created at class load and shared process-wide.
 */
package app.core;

public abstract class SharedInstances {
    public static final Placeholder shared = new Placeholder();
}
