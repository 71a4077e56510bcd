/*
 * Chains AsyncTasks so that each stage starts the next from its end, which means only one stage
 * runs at a time. WifiDownloadTask resets the bars and readouts on the main thread and turns the
 * gauge once over one second. MobileUploadTask and MobileDownloadTask each block a background
 * thread in TransferTask.run for up to CAP_MS. The listener classes receive the task objects and
 * reach the screen through each task's outer field.
 */
package com.draranex.appwifikhotsjstudio;

import a.a.k.l;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.speedtest.wifi.DownloadProgressListener;
import app.speedtest.wifi.NoOpResultListener;
import app.speedtest.wifi.SpeedTestAnimationListener;
import app.speedtest.wifi.UploadProgressListener;

import com.speedtest.net.boostwifi.R;

import net.dalvetix.transfer.TransferStats;
import net.dalvetix.transfer.TransferTask;
import net.dalvetix.transfer.interfaces.TransferResultListener;

import java.util.ArrayList;

/**
 * Speed test. Start plays the gauge animation (WifiDownloadTask), whose end starts
 * PostAnimationTask, which starts the upload (MobileUploadTask); the upload's end starts the
 * download (MobileDownloadTask). Both transfers run against the server set under "server" in
 * "mypressname", or the default in strings.xml.
 */
public class T_Speedtest extends l {
    /**
     * 2L << 20 is 2,097,152 bytes and DOWNLOAD_BYTES is 4,194,304 bytes; each transfer is cut off
     * after CAP_MS, 15 seconds, whatever its size.
     */
    public static final long UPLOAD_BYTES = 2L << 20;
    public static final long DOWNLOAD_BYTES = 4L << 20;
    public static final long CAP_MS = 15000;

    /** Download readings in bits per second. */
    public ArrayList<Float> downloadSamples = new ArrayList<>();
    /** Upload readings in bits per second. */
    public ArrayList<Float> uploadSamples = new ArrayList<>();
    public TextView downloadValueText;
    public TextView uploadValueText;
    public ProgressBar downloadBar;
    public ProgressBar uploadBar;
    public float baseline;
    public String downloadResult;
    public String uploadResult;
    public Button startButton;
    public View gauge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t__speedtest);

        downloadValueText = findViewById(R.id.tv_download);
        uploadValueText = findViewById(R.id.tv_upload);
        downloadBar = findViewById(R.id.pb_download);
        uploadBar = findViewById(R.id.pb_upload);
        gauge = findViewById(R.id.gauge);
        startButton = findViewById(R.id.bt_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button before the chain starts means repeated clicks start only
                // one test.
                startButton.setEnabled(false);
                new WifiDownloadTask().execute();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    public String serverUrl() {
        // The "server" preference takes precedence, and without it the URL comes from
        // R.string.speedtest_server. Both transfers call this separately, so a change made between
        // them applies to the download.
        return getSharedPreferences("mypressname", Context.MODE_PRIVATE).getString("server", getString(R.string.speedtest_server));
    }

    /** Clears the last readings and plays the gauge animation. */
    public class WifiDownloadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Handed to the listener classes so that they can reach the activity from the task.
         */
        public final T_Speedtest outer = T_Speedtest.this;

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground, so the readouts show
            // 0.00 before the gauge turns.
            uploadBar.setProgress(0);
            downloadBar.setProgress(0);
            uploadValueText.setText("0.00");
            downloadValueText.setText("0.00");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Does no work, so onPostExecute follows on the main thread almost at once.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // One full turn about the gauge's own centre over 1000 ms; SpeedTestAnimationListener
            // receives this task for when the turn ends.
            RotateAnimation spin = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(1000);
            spin.setAnimationListener(new SpeedTestAnimationListener(this));
            gauge.startAnimation(spin);
        }
    }

    public class PostAnimationTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs from onPostExecute on the main thread, which is where AsyncTask requires
            // execute to be called.
            new MobileUploadTask().execute();
        }
    }

    public class MobileUploadTask extends AsyncTask<Void, Void, Void> {
        public final T_Speedtest outer = T_Speedtest.this;

        @Override
        protected Void doInBackground(Void... params) {
            // run blocks this background thread until the upload ends or reaches its cap.
            final UploadProgressListener listener = new UploadProgressListener(this);
            final TransferTask task = new TransferTask();
            // At the cap the listener hears nothing more, so the stats so far end the upload and
            // the download still follows.
            task.run(serverUrl(), true, UPLOAD_BYTES, CAP_MS, listener, new TransferResultListener() {
                @Override
                public void onResult(TransferStats result) {
                    // The stats are forwarded only when the task was cancelled at its cap; an
                    // upload that ends by itself has already reached the listener through
                    // SocketTransfer's onComplete or onError.
                    if (task.cancelled) {
                        listener.onComplete(result);
                    }
                }
            });
            return null;
        }
    }

    public class MobileDownloadTask extends AsyncTask<Void, Void, Void> {
        public final T_Speedtest outer = T_Speedtest.this;

        @Override
        protected Void doInBackground(Void... params) {
            // Unlike the upload, the download's result callback is a separate NoOpResultListener
            // rather than a forward to its progress listener.
            new TransferTask().run(serverUrl(), false, DOWNLOAD_BYTES, CAP_MS,
                    new DownloadProgressListener(this), new NoOpResultListener(this));
            return null;
        }
    }
}
