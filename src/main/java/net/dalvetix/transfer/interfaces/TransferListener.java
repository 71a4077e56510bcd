/*
 * Callbacks made by SocketTransfer: onProgress from its timer thread, then onComplete or onError
 * once from the transfer thread.
 */
package net.dalvetix.transfer.interfaces;

import net.dalvetix.transfer.TransferStats;
import net.dalvetix.transfer.error.TransferError;

/**
 * Hears a running transfer: progress in percent with the rate so far, then its end or its error.
 */
public interface TransferListener {
    /**
     * progress is done divided by size, times 100.
     */
    void onProgress(float progress, TransferStats stats);

    void onComplete(TransferStats result);

    void onError(TransferError error, String message);
}
