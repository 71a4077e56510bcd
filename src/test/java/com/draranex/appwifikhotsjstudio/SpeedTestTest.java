/*
 * Runs T_Speedtest against a local SpeedTestServer with a fixed rate, pointing the screen at it
 * through the server preference before opening. The transfers take real time, so each test
 * alternates real sleeps with advance until the screen reports a result or a 30 s deadline passes.
 * It then checks the shown rates and the start button's state.
 */
package com.draranex.appwifikhotsjstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import server.SpeedTestServer;

public class SpeedTestTest extends ScreenTest {
    @Test
    public void startMeasuresUploadThenDownloadAgainstTheServer() throws Exception {
        // 8,000,000 bits/s reads as 8 Mbps.
        HttpServer server = SpeedTestServer.start(0, 8_000_000);
        try {
            // commit writes synchronously, so the URL with the server's assigned port is in place
            // before the screen opens.
            app.getSharedPreferences("mypressname", 0).edit()
                    .putString("server", "http://localhost:" + server.getAddress().getPort()).commit();
            T_Speedtest screen = open(T_Speedtest.class);
            screen.startButton.performClick();
            // The button stays disabled while the measurement runs.
            assertFalse(screen.startButton.isEnabled());

            // The screen's clock moves with the real one while the transfers run.
            long deadline = System.currentTimeMillis() + 30_000;
            // Loops until downloadResult is set; the deadline ends the loop after 30 s even if it
            // never is.
            while (screen.downloadResult == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(16);
                advance(16);
            }
            // assertNear accepts values strictly between half and double, so 8 passes anything in
            // (4, 16).
            assertNear(8, screen.uploadResult);
            assertNear(8, screen.downloadResult);
            assertEquals("Test again", screen.startButton.getText().toString());
            assertTrue(screen.startButton.isEnabled());
            assertEquals(100, screen.downloadBar.getProgress());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anUnreachableServerReadsZero() throws Exception {
        // Binding and then closing a socket yields a port with nothing listening, so connecting to
        // it should fail.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        app.getSharedPreferences("mypressname", 0).edit()
                .putString("server", "http://localhost:" + closed.getLocalPort()).commit();
        T_Speedtest screen = open(T_Speedtest.class);
        screen.startButton.performClick();
        long deadline = System.currentTimeMillis() + 30_000;
        // Waits for the bar to reach 100, then checks the texts a failed run leaves.
        while (screen.downloadBar.getProgress() < 100 && System.currentTimeMillis() < deadline) {
            Thread.sleep(16);
            advance(16);
        }
        assertEquals("0.00 Mbps", screen.uploadResult);
        assertEquals("0.00", screen.downloadValueText.getText().toString());
    }

    static void assertNear(float expected, String result) {
        // Strips the unit, so "8.12 Mbps" parses to 8.12; a null result or one with other text
        // throws.
        float value = Float.parseFloat(result.replace(" Mbps", ""));
        assertTrue(result, value > expected / 2 && value < expected * 2);
    }
}
