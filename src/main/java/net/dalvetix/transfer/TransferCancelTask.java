/*
 * TimerTask that ends a transfer when its timer fires, treating the owner's connection as a
 * SocketTransfer. It detaches the listener so no further progress reaches it and stops the
 * monitor. Then it marks and closes both streams, resets them and closes the connection, and
 * cancels the owning task and sets its cancelled flag. Only then does it disconnect for final
 * stats.
 */
package net.dalvetix.transfer;

import net.dalvetix.transfer.interfaces.TransferListener;
import net.dalvetix.transfer.interfaces.TransferResultListener;

import java.io.IOException;
import java.util.TimerTask;

// Stops a running transfer, closes its streams and hands the final stats to the callback
public class TransferCancelTask extends TimerTask {
    public final TransferTask owner;
    public final TransferListener listener;
    public final TransferResultListener callback;

    public TransferCancelTask(TransferTask owner, TransferListener listener, TransferResultListener callback) {
        this.owner = owner;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        ((SocketTransfer) owner.connection).listeners.remove(listener);
        ((SocketTransfer) owner.connection).monitor.stop();

        final StreamPair streams = ((SocketTransfer) owner.connection).streams;
        streams.closed = true;
        if (streams.input != null) {
            // Close failures are ignored so the rest of the shutdown still runs.
            try {
                streams.input.close();
            } catch (IOException e) {
            }
        }

        if (streams.output != null) {
            try {
                streams.output.close();
            } catch (IOException e) {
            }
        }

        ((SocketTransfer) owner.connection).streams.reset();
        ((SocketTransfer) owner.connection).close();

        owner.cancel();
        owner.cancelled = true;

        // Without a callback, disconnect is not called here.
        if (callback != null) {
            TransferStats stats = ((SocketTransfer) owner.connection).disconnect();
            callback.onResult(stats);
        }
    }
}
