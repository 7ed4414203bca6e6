/*
 * Completion callback that PermissionDispatcher calls with or without a string value.
 */
package app.callback;

public interface ResultCallback {
    void onResult();

    void onResultWithValue(String value);
}
