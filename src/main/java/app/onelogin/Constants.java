/*
 * Defines a shared integer default code whose value is zero.
 */
package app.onelogin;

public final class Constants {
    public static final int DEFAULT_CODE = 0;
}
