/*
 * Mirrors mobile upload callbacks in the outer object's upload views, posting each update to the
 * UI thread. onProgress collects bits-per-second samples. onComplete and onError run the same
 * finishing steps: average the samples into Mbps, store it as baseline, record uploadResult,
 * re-enable the start button and launch a MobileDownloadTask. Either outcome therefore chains the
 * upload into the download test, whose listener compares against this baseline.
 */
package app.speedtest.wifi;

import android.util.Log;

import com.draranex.appwifikhotsjstudio.T_Speedtest;

import net.dalvetix.transfer.TransferStats;
import net.dalvetix.transfer.error.TransferError;
import net.dalvetix.transfer.interfaces.TransferListener;

public class UploadProgressListener implements TransferListener {
    public final T_Speedtest.MobileUploadTask owner;

    public UploadProgressListener(T_Speedtest.MobileUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(final float progress, final TransferStats stats) {
        owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Same scaling as the download side: 2,500,000 bits per second gives 2.5.
                final float speedMbps = stats.bitsPerSecond/(1000*1000);
                try {
                     // Readings of 100 or more (100,000,000 bits per second and up) are neither
                     // stored nor shown, but the bar still advances.
                     if(speedMbps<100){
                        owner.outer.uploadSamples.add(stats.bitsPerSecond);
                        owner.outer.uploadValueText.setText(String.format("%.2f", speedMbps));
                    }

                    // The bar advances even for readings filtered out above.
                    owner.outer.uploadBar.setProgress(Math.round(progress));
                }catch (Exception e){
			                 		Log.v("speedtest","Mobile upload er : "+e.toString());

                }
            }
        });
    }

    @Override
    public void onComplete(final TransferStats result) {
        owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
	        float average = 0;
				try{
            	for (int i = 0; i < owner.outer.uploadSamples.size(); i++) {
					average = average + owner.outer.uploadSamples.get(i);
				}
                // Math.max keeps an empty list from dividing by zero, giving 0. Example: samples
                // of 4,000,000 and 6,000,000 average to 5,000,000, shown as 5.00.
                average = average / Math.max(1, owner.outer.uploadSamples.size());
				average = average/ (1000*1000);
                // This overwrites baseline with the upload average, which the download listener
                // then compares against.
                owner.outer.baseline = average;
                owner.outer.uploadValueText.setText(String.format("%.2f", average));
                owner.outer.startButton.setText("Test again");
                owner.outer.uploadResult = String.format("%.2f",average)+" Mbps";
                owner.outer.uploadSamples.clear();
				}catch (Exception ei){
			    Log.v("speedtest","Mobile upload er : "+ei.toString());

				}
                // These steps sit outside the try, so the bar, the button and the next test
                // proceed even if averaging threw.
                owner.outer.uploadBar.setProgress(100);
                owner.outer.startButton.setEnabled(true);
                // Starts the download test only once the upload has finished.
                owner.outer.new MobileDownloadTask().execute();
            }
        });
    }

    @Override
    public void onError(final TransferError error, final String message) {
			                // The outer try guards only the posting to the UI thread, not the work
			                // inside it.
			                try{
        owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            // An error is finished like a completion, averaging whatever samples arrived before
            // it.
            try{
	        float average = 0;
            for (int i = 0; i < owner.outer.uploadSamples.size(); i++) {
				average = average + owner.outer.uploadSamples.get(i);
			}
                average = average / Math.max(1, owner.outer.uploadSamples.size());
				average = average/ (1000*1000);
                owner.outer.baseline = average;
                owner.outer.uploadValueText.setText(String.format("%.2f", average));
                owner.outer.startButton.setText("Test again");
                owner.outer.uploadResult = String.format("%.2f",average)+" Mbps";
                owner.outer.uploadSamples.clear();
				}catch (Exception ei){
			                 		Log.v("speedtest","Mobile upload er : "+ei.toString());

				}
                owner.outer.uploadBar.setProgress(100);
                owner.outer.startButton.setEnabled(true);
                owner.outer.new MobileDownloadTask().execute();
            }
        });
        }catch (Exception e){
			                 		Log.v("speedtest","Mobile upload er : "+e.toString());

        }
    }
}
