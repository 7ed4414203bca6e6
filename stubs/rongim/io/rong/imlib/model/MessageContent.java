/* Stand-in for Rong Cloud IM (io.rong.imlib), which no registry serves: only the members this project calls. */
package io.rong.imlib.model;

/** The body of a message; each kind names itself with its object name. */
public abstract class MessageContent {

    /** The object name that tells the message kinds apart (e.g. "RC:TxtMsg"). */
    public abstract String getObjectName();
}
