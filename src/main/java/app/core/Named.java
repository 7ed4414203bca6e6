/*
 * Contract for objects that expose a name through a single getter.
 */
package app.core;

public interface Named {
    String getName();
}
