/*
 * Holds a transfer's two socket streams and a closed flag for code outside the transfer.
 */
package net.dalvetix.transfer;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The socket streams of a transfer. closed is set once they have been closed from outside.
 */
public class StreamPair {
    public InputStream input;
    public OutputStream output;
    public boolean closed;

    public void reset() {
        // Drops the references without closing the streams or touching closed.
        input = null;
        output = null;
    }
}
