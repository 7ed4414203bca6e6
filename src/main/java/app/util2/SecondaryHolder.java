/*
 * Holds one shared HeldValue built by passing null to its constructor.
 */
package app.util2;

public abstract class SecondaryHolder {
    public static final HeldValue defaultInstance = new HeldValue(null);
}
