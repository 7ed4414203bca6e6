/*
 * Contract for listing log file paths for a tag and process, bounded by a long value.
 */
package app.log;

import java.util.List;

public interface LogFileProvider {
    List<String> getLogFiles(String tag, String processName, long size);
}
