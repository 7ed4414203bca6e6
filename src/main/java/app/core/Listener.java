/*
 * Receives either a ReportData or a StatusUpdate through overloaded handle methods.
 */
package app.core;

public interface Listener {
    void handle(ReportData update);
    void handle(StatusUpdate update);
}
