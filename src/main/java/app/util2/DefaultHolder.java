/*
 * Holds one shared HeldValue built with its no-argument constructor.
 */
package app.util2;

public abstract class DefaultHolder {
    public static final HeldValue defaultInstance = new HeldValue();
}
