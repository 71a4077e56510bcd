/*
 * The single callback TransferTask uses to hand on a transfer's final rate.
 */
package net.dalvetix.transfer.interfaces;

import net.dalvetix.transfer.TransferStats;

/**
 * Gets the final stats of a transfer, whether it ended by itself or at its time cap.
 */
public interface TransferResultListener {
    void onResult(TransferStats result);
}
