/*
 * Exercises TransferTask against a local SpeedTestServer throttled to a given rate. Each test
 * passes the recording listener, which adds event names to heard in call order, and a callback
 * that keeps the last stats in result. The @After method stops whatever server serve started. The
 * cases cover a run cut short by its time cap, a run that finishes first, and a refused
 * connection.
 */
package net.dalvetix.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import net.dalvetix.transfer.error.TransferError;
import net.dalvetix.transfer.interfaces.TransferListener;

import org.junit.After;
import org.junit.Test;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import server.SpeedTestServer;

public class TransferTaskTest {
    final List<String> heard = new ArrayList<>();
    TransferStats result;
    HttpServer server;

    /**
     * Records only event names, so tests check which events came and in what order, not their
     * figures.
     */
    final TransferListener listener = new TransferListener() {
        @Override
        public void onProgress(float progress, TransferStats stats) {
            heard.add("progress");
        }

        @Override
        public void onComplete(TransferStats stats) {
            heard.add("complete");
        }

        @Override
        public void onError(TransferError error, String message) {
            heard.add(error.name());
        }
    };

    String serve(long bitsPerSecond) throws Exception {
        // Port 0 lets the system pick a free port, which the returned URL carries.
        server = SpeedTestServer.start(0, bitsPerSecond);
        return "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void capStopsARunningTransferAndHandsOnItsStatsSoFar() throws Exception {
        TransferTask task = new TransferTask();
        long start = System.nanoTime();
        // 10 MB at 800,000 bits/s would take 100 s.
        task.run(serve(800_000), false, 10L << 20, 600, listener, stats -> result = stats);
        // The 600 ms cap must end the run well inside 5 s and mark the task cancelled, with no
        // complete event. It must still deliver the rate measured so far, within half to double of
        // 800,000 bits/s.
        assertTrue((System.nanoTime() - start) / 1_000_000 < 5_000);
        assertTrue(task.cancelled);
        assertTrue(heard.contains("progress"));
        assertFalse(heard.contains("complete"));
        assertTrue(result.bitsPerSecond > 400_000 && result.bitsPerSecond < 1_600_000);
    }

    @Test
    public void transferEndingBeforeTheCapHandsOnItsFinalStats() throws Exception {
        TransferTask task = new TransferTask();
        // 100 KB up at 8,000,000 bits/s takes about 0.1 s.
        task.run(serve(8_000_000), true, 100_000, 10_000, listener, stats -> result = stats);
        // With a 10 s cap, the 100,000-byte upload finishes first: the task is not cancelled,
        // complete is heard last, and the socket transfer counted every byte.
        assertFalse(task.cancelled);
        assertEquals("complete", heard.get(heard.size() - 1));
        assertNotNull(result);
        assertEquals(100_000, ((SocketTransfer) task.connection).done);
    }

    @Test
    public void unreachableServerReportsAnError() throws Exception {
        int closedPort;
        // try-with-resources closes the socket, leaving a port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        TransferTask task = new TransferTask();
        task.run("http://localhost:" + closedPort, false, 1000, 10_000, listener, stats -> result = stats);
        // A refused connection must produce only the SOCKET_ERROR event, with no progress before
        // it. The callback still gets stats, with a rate of 0.
        assertEquals(List.of("SOCKET_ERROR"), heard);
        assertEquals(0, result.bitsPerSecond, 0);
    }
}
