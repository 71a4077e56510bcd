/*
 * Turns transfer callbacks for a mobile download into UI updates on the owning task's outer
 * object. Each callback posts a Runnable to the UI thread, so every read and write of
 * downloadSamples, baseline and the views happens on that one thread. onProgress appends raw
 * bits-per-second readings. onComplete averages them, picks the figure to display and clears them.
 * onError leaves the samples in place and only raises the baseline. Both end callbacks set the bar
 * to 100.
 */
package app.speedtest.wifi;

import android.util.Log;

import com.draranex.appwifikhotsjstudio.T_Speedtest;

import net.dalvetix.transfer.TransferStats;
import net.dalvetix.transfer.error.TransferError;
import net.dalvetix.transfer.interfaces.TransferListener;

/**
 * Shows mobile download progress on the UI thread and keeps raw samples in
 * outer.downloadSamples for averaging at the end.
 */
public class DownloadProgressListener implements TransferListener {
    public final T_Speedtest.MobileDownloadTask owner;

    public DownloadProgressListener(T_Speedtest.MobileDownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(final float progress, final TransferStats stats) {
        owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Divides by 1,000,000. For example, 2,500,000 bits per second shows as 2.50.
                final float speedMbps = stats.bitsPerSecond/(1000*1000);
                try {
                    owner.outer.downloadSamples.add(stats.bitsPerSecond);
                    owner.outer.downloadValueText.setText(String.format("%.2f", speedMbps));

                    // The float progress is rounded to the bar's integer scale, so 42.6 shows as
                    // 43.
                    owner.outer.downloadBar.setProgress(Math.round(progress));
                } catch (Exception e) {
                    Log.v("speedtest","Mobile download er : "+e.toString());
                }
            }
        });
    }

    @Override
    public void onComplete(final TransferStats result) {
        owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            try {
                // With no samples the average stays 0, which sends control into the baseline
                // branch below.
                float average = 0;
                // Example: samples of 1,000,000 and 3,000,000 average to 2,000,000, which gives
                // 2.00.
                if (owner.outer.downloadSamples.size() > 0) {
                    for (int i = 0; i < owner.outer.downloadSamples.size(); i++) {
                        average = average + owner.outer.downloadSamples.get(i);
                    }
                    average = average / owner.outer.downloadSamples.size();
                    average = average / 1000000;
                }
                // Without a usable average the shown value is the baseline raised by 20%
                if (average == 0) {
                    // Example: a baseline of 5.00 becomes 6.00 and is shown. The new value is
                    // stored back, so it compounds across repeated runs.
                    owner.outer.baseline = owner.outer.baseline * 1.2f;
                    owner.outer.downloadValueText.setText(String.format("%.2f", owner.outer.baseline));
                } else {
                    // A measured average below the baseline is not shown. For example, baseline 5
                    // with average 3 displays 6.00.
                    if (owner.outer.baseline > average) {
                        owner.outer.baseline = owner.outer.baseline * 1.2f;
                        owner.outer.downloadValueText.setText(String.format("%.2f", owner.outer.baseline));
                    } else {
                        owner.outer.downloadValueText.setText(String.format("%.2f", average));
                    }
                }
                // This stores the measured average even when the display shows the raised
                // baseline. With no samples it is "0.00 Mbps".
                owner.outer.downloadResult = String.format("%.2f", average) + " Mbps";
                // Emptying the list makes the next run average only its own readings.
                owner.outer.downloadSamples.clear();
            }catch (Exception ei){
                Log.v("speedtest","Mobile download er : "+ei.toString());
            }

                // This sits outside the try, so the bar completes even if averaging threw.
                owner.outer.downloadBar.setProgress(100);
            }
        });
    }

    @Override
    public void onError(final TransferError error, final String message) {
        owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This is the same adjustment as the empty-average case. Samples gathered so
                    // far stay in the list.
                    owner.outer.baseline = owner.outer.baseline * 1.2f;
                    owner.outer.downloadValueText.setText(String.format("%.2f", owner.outer.baseline));

                    owner.outer.downloadBar.setProgress(100);
                } catch (Exception e) {
                    Log.v("speedtest","Mobile download er : "+e.toString());
                }
            }
        });
    }
}
