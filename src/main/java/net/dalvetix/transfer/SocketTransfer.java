/*
 * Opens a socket to the URL's host and writes a hand-built HTTP/1.1 request head. It then either
 * sends size bytes up or reads up to size bytes down, counting them in done. The monitor's daemon
 * timer reads done, size and the start time from its own thread, which is why done is volatile and
 * listeners is a copy-on-write list. Every ending sets endNanos and stops the monitor before the
 * listeners are told, so stats() then covers the whole transfer.
 */
package net.dalvetix.transfer;

import app.speedtest.wifi.BaseConnection;

import net.dalvetix.transfer.error.TransferError;
import net.dalvetix.transfer.interfaces.TransferListener;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One HTTP transfer over a plain socket: a GET that downloads size bytes (asked for as the "size"
 * query) or a POST that uploads them. While it runs, the monitor tells the listeners the progress
 * in percent and the rate so far every MONITOR_PERIOD_MS; at the end they get onComplete or
 * onError.
 */
public class SocketTransfer extends BaseConnection {
    public static final int MONITOR_PERIOD_MS = 100;
    public static final int SEND_BUFFER_BYTES = 64 * 1024;

    public final List<TransferListener> listeners = new CopyOnWriteArrayList<>();
    public final StreamPair streams = new StreamPair();
    public final Monitor monitor = new Monitor();
    public Socket socket;
    public long size;
    /**
     * Written by the transfer thread and read by the monitor's timer thread.
     */
    public volatile long done;
    public long startNanos;
    public long endNanos;

    /** Runs the transfer on the calling thread and returns when it has ended. */
    public void transfer(String url, boolean upload, long size) {
        this.size = size;
        try {
            URI uri = new URI(url);
            // A URL with no path gets "/", and a URL without a port uses port 80.
            String path = uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
            socket = new Socket(uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort());
            // Bytes count as sent once the socket takes them, so a small send buffer keeps an
            // upload's rate near the link's.
            socket.setSendBufferSize(SEND_BUFFER_BYTES);
            streams.closed = false;
            streams.input = socket.getInputStream();
            streams.output = socket.getOutputStream();
            InputStream in = streams.input;
            OutputStream out = streams.output;
            out.write(((upload ? "POST " + path : "GET " + path + "?size=" + size) + " HTTP/1.1\r\nHost: "
                    + uri.getHost() + "\r\nConnection: close\r\n"
                    + (upload ? "Content-Length: " + size + "\r\n" : "") + "\r\n").getBytes(StandardCharsets.US_ASCII));
            // Timing starts after the request head has been written, so only body bytes and their
            // time enter the rate.
            startNanos = System.nanoTime();
            monitor.start();
            byte[] buffer = new byte[8192];
            if (upload) {
                while (done < size) {
                    // Writes in chunks of at most 8192 bytes, so 2,097,152 bytes take 256 writes;
                    // the last chunk shrinks to whatever remains.
                    int n = (int) Math.min(buffer.length, size - done);
                    out.write(buffer, 0, n);
                    done += n;
                }
                out.flush();
            }
            // Reads the head byte by byte so that no body byte leaves the stream before the
            // download loop counts it; after an upload, this waits for the server's answer.
            int status = readStatus(in);
            // Stops at size bytes or when read reports the end of the stream; uploads skip the
            // loop entirely.
            for (int n; !upload && done < size && (n = in.read(buffer)) > 0; ) {
                done += n;
            }
            endNanos = System.nanoTime();
            // Stopped before the listeners hear the end, so no further progress ticks are
            // scheduled after this point.
            monitor.stop();
            for (TransferListener listener : listeners) {
                // Only status 200 counts as success; any other status, such as 404, reaches each
                // listener as HTTP_ERROR.
                if (status == 200) {
                    listener.onComplete(stats());
                } else {
                    listener.onError(TransferError.HTTP_ERROR, "HTTP status " + status);
                }
            }
        } catch (Exception e) {
            endNanos = System.nanoTime();
            monitor.stop();
            for (TransferListener listener : listeners) {
                listener.onError(TransferError.SOCKET_ERROR, e.toString());
            }
        }
    }

    /** Reads the response head up to its blank line and gives its status code. */
    public static int readStatus(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        while (head.indexOf("\r\n\r\n") < 0) {
            int c = in.read();
            if (c < 0) {
                throw new EOFException("no HTTP response");
            }
            head.append((char) c);
        }
        // From the status line "HTTP/1.1 200 OK", the second space-separated token gives 200.
        return Integer.parseInt(head.toString().split(" ")[1]);
    }

    /** The rate so far, or over the whole transfer once it has ended. */
    public TransferStats stats() {
        // endNanos stays 0 until the transfer ends, so calls made earlier measure up to the
        // current moment.
        return new TransferStats(done, (endNanos > 0 ? endNanos : System.nanoTime()) - startNanos);
    }

    public void close() {
        try {
            // Closing the socket makes a blocked read or write in transfer throw, which ends the
            // transfer through its catch.
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }

    /** Closes the connection and gives the final stats. */
    public TransferStats disconnect() {
        // If transfer has not yet set endNanos, the rate is measured up to this moment.
        close();
        return stats();
    }

    /** Tells the listeners the progress and the rate so far while the transfer runs. */
    public class Monitor {
        public Timer timer;

        public void start() {
            // Uses a daemon timer, so the monitor never keeps the process alive; the first tick
            // comes after 100 ms and then every 100 ms.
            timer = new Timer(true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    for (TransferListener listener : listeners) {
                        // For example, 1,048,576 of 2,097,152 bytes done gives 50.0.
                        listener.onProgress(100f * done / size, stats());
                    }
                }
            }, MONITOR_PERIOD_MS, MONITOR_PERIOD_MS);
        }

        public void stop() {
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
