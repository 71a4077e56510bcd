// Stand-in for the speed-test server the app measures against (this machine only): a GET sends back
// as many bytes as its "size" query asks for, a POST reads and discards its body, both paced to the
// rate given on the command line.
// Run: java stubs/server/SpeedTestServer.java PORT BITS_PER_SECOND
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public class SpeedTestServer {
    /** The pace: one chunk every TICK_MS. */
    public static final int TICK_MS = 50;

    public static HttpServer start(int port, long bitsPerSecond) throws IOException {
        final int chunk = (int) Math.max(1, bitsPerSecond / 8 * TICK_MS / 1000);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] buffer = new byte[chunk];
            try {
                if ("POST".equals(exchange.getRequestMethod())) {
                    InputStream in = exchange.getRequestBody();
                    while (in.readNBytes(buffer, 0, chunk) > 0) {
                        Thread.sleep(TICK_MS);
                    }
                    exchange.sendResponseHeaders(200, -1);
                } else {
                    String query = exchange.getRequestURI().getQuery();
                    long size = Long.parseLong(query.substring(query.indexOf("size=") + 5));
                    exchange.sendResponseHeaders(200, size);
                    OutputStream out = exchange.getResponseBody();
                    for (long left = size; left > 0; left -= chunk) {
                        out.write(buffer, 0, (int) Math.min(chunk, left));
                        out.flush();
                        Thread.sleep(TICK_MS);
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Long.parseLong(args[1]));
        System.out.println("Speed-test server on 127.0.0.1:" + args[0] + " at " + args[1] + " bits/s");
    }
}
