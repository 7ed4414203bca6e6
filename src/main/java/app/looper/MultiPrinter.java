/*
 * Printer that fans each Looper log line out to a list of printers. New printers wait in
 * pendingPrinters and are merged only at the start of a message dispatch, so every printer first
 * sees a complete dispatch.
 */
package app.looper;

import android.text.TextUtils;
import android.util.Log;
import android.util.Printer;

import java.util.ArrayList;

public final class MultiPrinter implements Printer {
    /**
     * When true, pendingPrinters holds printers that are waiting to be merged at the next dispatch
     * start line.
     */
    public boolean collecting;
    public ArrayList pendingPrinters;
    public ArrayList printers;

    @Override
    public void println(String message) {
        // A null or empty line returns early, which also keeps charAt(0) safe.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        char firstChar = message.charAt(0);
        ArrayList pending = pendingPrinters;
        ArrayList current = printers;
        // A line starting with '>' marks the start of a message dispatch; pending printers join here
        if (firstChar == '>' && collecting) {
            for (Printer printer : (ArrayList<Printer>) pending) {
                // Printers already present are skipped, so merging never creates duplicates.
                if (!current.contains(printer)) {
                    current.add(printer);
                }
            }
            pending.clear();
            collecting = false;
        }
        // Only a warning: with six or more printers, all of them are still called.
        if (current.size() > 5) {
            Log.e("LooperPrinterUtils", "wrapper contains too many printer,please check if the useless printer have been removed");
        }
        for (Printer printer : (ArrayList<Printer>) current) {
            // Null entries in the list are skipped.
            if (printer != null) {
                printer.println(message);
            }
        }
        message.charAt(0);
    }
}
