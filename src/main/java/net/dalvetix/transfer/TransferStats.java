/*
 * Converts a byte count and the elapsed nanoseconds into bits per second.
 */
package net.dalvetix.transfer;

/**
 * Rate of a transfer so far: bytes moved times 8 over the seconds taken.
 */
public class TransferStats {
    public final float bitsPerSecond;

    public TransferStats(long bytes, long nanos) {
        // For example, 2,097,152 bytes in 2e9 ns gives 8,388,608; no elapsed time gives 0.
        bitsPerSecond = nanos > 0 ? bytes * 8f * 1e9f / nanos : 0;
    }
}
