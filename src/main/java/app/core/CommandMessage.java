/*
 * Holds a command name and its argument map as public mutable fields.
 */
package app.core;

import java.util.Map;

public final class CommandMessage implements ProtoMarker {
    public CommandMessage(String cmd, Map<String, Object> args) {
        command = cmd;
        this.args = args;
    }

    public String command;
    public Map<String, Object> args;
}
