/*
 * Pairs a SocketTransfer with a daemon timer that holds a cap task, so the caller hears one final
 * result, either from the cap or after the transfer returns.
 */
package net.dalvetix.transfer;

import app.speedtest.wifi.BaseConnection;

import net.dalvetix.transfer.interfaces.TransferListener;
import net.dalvetix.transfer.interfaces.TransferResultListener;

import java.util.Timer;

/**
 * Runs one transfer on the calling thread with a time cap. A transfer still running at the cap is
 * stopped by TransferCancelTask, which hands its stats so far to the result listener; one that ends
 * before the cap hands its final stats on through TransferResultTask.
 */
public class TransferTask {
    public final BaseConnection connection = new SocketTransfer();
    public final Timer timer = new Timer(true);
    public boolean cancelled;

    public void run(String url, boolean upload, long size, long capMillis, TransferListener listener,
                    TransferResultListener callback) {
        ((SocketTransfer) connection).listeners.add(listener);
        TransferCancelTask cap = new TransferCancelTask(this, listener, callback);
        // Scheduled before the blocking transfer begins, so the cap can fire while the transfer
        // runs.
        timer.schedule(cap, capMillis);
        ((SocketTransfer) connection).transfer(url, upload, size);
        // cancel() on the cap is true only when it has not started, so exactly one path hands on.
        if (cap.cancel()) {
            cancel();
            new TransferResultTask(this, callback).run();
        }
    }

    /** Ends the timer: nothing more is run at the cap. */
    public void cancel() {
        // A cancelled Timer rejects any new schedule with IllegalStateException, so each
        // TransferTask serves a single run.
        timer.cancel();
    }
}
