/*
 * Mutable holder for one string, which stays null until assigned.
 */
package app.core;

public final class TextHolder {
    public String value;
}
