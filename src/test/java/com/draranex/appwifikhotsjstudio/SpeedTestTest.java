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
        // 8,000,000 bits/s reads as 8e6 / 131072 = 61 in the screen's units.
        HttpServer server = SpeedTestServer.start(0, 8_000_000);
        try {
            app.getSharedPreferences("mypressname", 0).edit()
                    .putString("server", "http://localhost:" + server.getAddress().getPort()).commit();
            T_Speedtest screen = open(T_Speedtest.class);
            screen.startButton.performClick();
            assertFalse(screen.startButton.isEnabled());

            // The screen's clock moves with the real one while the transfers run.
            long deadline = System.currentTimeMillis() + 30_000;
            while (screen.downloadResult == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(16);
                advance(16);
            }
            assertNear(61, screen.uploadResult);
            assertNear(61, screen.downloadResult);
            assertEquals("Test again", screen.startButton.getText().toString());
            assertTrue(screen.startButton.isEnabled());
            assertEquals(100, screen.downloadBar.getProgress());
        } finally {
            server.stop(0);
        }
    }

    static void assertNear(float expected, String result) {
        float value = Float.parseFloat(result.replace(" Mbps", ""));
        assertTrue(result, value > expected / 2 && value < expected * 2);
    }
}
