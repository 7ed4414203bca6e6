package app.core;

import java.io.IOException;

/**
 * Runs the parent connection's packet reader. An IOException is rethrown only while the reader is
 * not done, and any exception reaching the outer catch goes to the parent's handleError with code
 * 9.
 */
public final class ReaderThread extends Thread {
    /**
     * The parent XmsfConnection.
     */
    public final XmsfConnection parent;

    public ReaderThread(XmsfConnection xmsfConnection, String readerName) {
        super(readerName);
        this.parent = xmsfConnection;
    }

    @Override
    public void run() {
        try {
            PacketReader reader = parent.packetReader;
            try {
                reader.parse();
            } catch (IOException e) {
                // read errors are ignored once the reader is done
                if (!reader.done) {
                    throw e;
                }
            }
        } catch (Exception e) {
            parent.handleError(9, e);
        }
    }
}
