/*
 * TimerTask that, when fired, disconnects the owner's connection (cast to SocketTransfer) and
 * hands the resulting stats to the callback. With a null callback it does nothing.
 */
package net.dalvetix.transfer;

import net.dalvetix.transfer.interfaces.TransferResultListener;

import java.util.TimerTask;

public class TransferResultTask extends TimerTask {
    public final TransferTask owner;
    public final TransferResultListener callback;

    public TransferResultTask(TransferTask owner, TransferResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            TransferStats stats = ((SocketTransfer) owner.connection).disconnect();
            callback.onResult(stats);
        }
    }
}
