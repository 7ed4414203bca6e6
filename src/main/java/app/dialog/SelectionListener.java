/*
 * Single-method callback that reports a selection as an int index.
 */
package app.dialog;

public interface SelectionListener {
    void onSelected(int index);
}
