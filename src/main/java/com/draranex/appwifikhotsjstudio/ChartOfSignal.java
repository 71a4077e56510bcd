/*
 * Shows the carrier name, SIM country and mobile network subtype, and plots a live line chart of
 * cellular signal strength in dBm. onCreate checks the SIM state. With no SIM, or if setup throws,
 * it shows the no-connect layout and the chart loop never starts. Otherwise it fills the text
 * views, pre-fills eight blank points, registers a SignalStrengthListener and starts
 * refreshRunnable on a Handler. The listener writes each converted reading into the shared
 * signalStrength field, and refreshRunnable calls updateChart once per refreshIntervalMs to append
 * a timestamp and the latest value to two sliding lists and rebuild the chart from them. Back, by
 * button or key, stops the loop and opens MainActivity, and onDestroy stops it and unregisters the
 * listener.
 */
package com.draranex.appwifikhotsjstudio;

import a.a.k.l;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.b.a.d.a_2;
import b.b.b.a.e.h;
import b.b.b.a.e.j;
import b.b.b.a.f.d_2;
import b.c.b.a.a.f;
import b.c.b.a.a.i;

import com.github.mikephil.charting.charts.LineChart;
import com.speedtest.net.boostwifi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

@SuppressLint("Registered")
public class ChartOfSignal extends l {
    //set show data on chart
    public TelephonyManager telephonyManager;

    /**
     * Replaced with a new instance on every updateChart tick, and onDestroy unregisters whichever
     * instance is current; it stays null when the SIM branch of onCreate never ran.
     */
    public SignalStrengthListener signalListener;

    /**
     * Window length: both lists are trimmed back to this many entries, so the chart shows the last
     * 8 samples, about 8 seconds at the 1000 ms interval.
     */
    public int maxPoints = 8;
    public int refreshIntervalMs = 1000;
    /**
     * Only assigned in the SIM branch of onCreate, so onResume skips the restart and stopRefresh's
     * call fails when there is no SIM or setup threw.
     */
    public Handler handler;

    public RelativeLayout noConnectLayout;
    public LinearLayout wifiOnLayout;
    public LineChart chart;

    /**
     * Kept the same length as signalValues, so the label at index i belongs to the point drawn at
     * x = i.
     */
    public ArrayList<String> timeLabels ;
    public ArrayList<Float> signalValues;

    public f adView;
    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.c();
        }
        // Back stops the loop without finishing this screen, so coming back starts it again.
        if (handler != null) {
            // Removing any pending callback before posting leaves one copy of the loop queued, so
            // returning to the screen never doubles the update rate.
            stopRefresh();
            handler.postDelayed(refreshRunnable, refreshIntervalMs);
        }


    }



    @Override
    public void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();

    }


    @Override
    public void onDestroy() {

        if (adView != null) {
            adView.a();
        }
        // Stopping the loop first means no queued tick can call updateChart on a destroyed
        // activity.
        stopRefresh();
        if (signalListener != null) {
            // LISTEN_NONE detaches the current listener so the telephony service stops delivering
            // readings to this activity.
            telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_of_signal);

        noConnectLayout = findViewById(R.id.re_noconnect);
        wifiOnLayout = findViewById(R.id.ln_wiifion);

        timeLabels = new ArrayList<>();
        chart = findViewById(R.id.chart1);
        signalValues = new ArrayList<>();

        try {
//checksim

            TelephonyManager telMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // Every other state than SIM_STATE_ABSENT, including unknown or locked, takes the
            // default branch.
            switch (telMgr.getSimState()){

                case TelephonyManager.SIM_STATE_ABSENT://no sim


                    noConnectLayout.setVisibility(View.VISIBLE);
                    wifiOnLayout.setVisibility(View.GONE);

                    break;
                default://have sim

                    noConnectLayout.setVisibility(View.GONE);
                    wifiOnLayout.setVisibility(View.VISIBLE);
                    String carrierName = telMgr.getNetworkOperatorName();
                    ConnectivityManager cm = (ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE );
                    // If this returns null, the next line throws and the catch below switches to
                    // the no-connect layout.
                    NetworkInfo info = cm.getNetworkInfo( ConnectivityManager.TYPE_MOBILE );
                    String type = info.getSubtypeName();
                    // The TextView lines below concatenate each value with a string, so a null
                    // carrier, country or subtype is shown as the text null instead of throwing.
                    String country = telMgr.getSimCountryIso();
                    ((TextView) findViewById(R.id.textView30)).setText(""+carrierName);
                    ((TextView) findViewById(R.id.textView37)).setText("Country : "+country);
                    ((TextView) findViewById(R.id.textView38)).setText(""+type);

                    // Initialize flat data values
                    for (int i = 0; i < maxPoints; i++) {
                        // With 8 blank labels and 8 zero values the chart is full width from the
                        // first tick; the plotted value stays 0 until the listener gets a reading
                        // other than 99.
                        timeLabels.add("");
                        signalValues.add(0F);
                    }

// listen for signal strength changes and start the chart refresh loop
                    signalListener = new SignalStrengthListener();
                    telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

                    telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

                        // The handler must exist before startRefresh, because the runnable's
                        // finally block posts the next tick through it.
                        handler = new Handler();
                        startRefresh();

                    break;
            }

        } catch (Exception e) {
            // Any exception in the block above lands here, possibly after the listener or handler
            // were already set up, and the screen falls back to the no-connect layout.
            noConnectLayout.setVisibility(View.VISIBLE);
            wifiOnLayout.setVisibility(View.GONE);

        }


        final View backButton = findViewById(R.id.imageView15);
        backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                // Stopping first keeps the one-second loop from running on in the background while
                // MainActivity is in front; this activity is not finished.
                stopRefresh();
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);

            }
        });
        //start interstitial ads by google admob
        mInterstitialAd = new i(this);
        mInterstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");

        b.c.b.a.a.d_2 adRequest = new b.c.b.a.a.d_2.a_2()
                .a();

        mInterstitialAd.a_5.a(adRequest.a);


        adView = new f(this);
        DisplayMetrics metrics = app.common.ui.util.CommonUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Width in dp is pixels divided by density and truncated, e.g. 1080 px at density 2.625
        // gives 411.
        adView.setAdSize(b.c.b.a.a.e.a(this, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        b.c.b.a.a.d_2 adRequest2 = new b.c.b.a.a.d_2.a_2()
                .a();

        adView.a(adRequest2);
        adView.setAdListener(new b.c.b.a.a.b_2() {
            @Override
            public void d() {
                // Runs when the ad view's listener callback fires; the container is emptied first
                // so adView is its only child, and nothing happens if the layout has no re_ads
                // view.
                RelativeLayout container = findViewById(R.id.re_ads);
                if (container != null) {
                    container.removeAllViews();
                    container.addView(adView);
                }

            }
        });


    }
    public void startRefresh() {
        // Runs one update right away on the calling thread; the runnable then reschedules itself,
        // so callers must have assigned handler beforehand.
        refreshRunnable.run();
    }

    public void stopRefresh() {
        try {
            // When handler is null the call throws a NullPointerException, which the catch
            // swallows, so this method can be called from any state.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception ignored) {

        }
    }

    // Listener to capture signal strength in background
    public class SignalStrengthListener extends PhoneStateListener {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signal) {
            super.onSignalStrengthsChanged(signal);
            int asu = signal.getGsmSignalStrength();
            // An unknown reading keeps the last known value.
            if (asu == 99) {
                return;
            }
            // ASU 0 maps to -113 dBm and ASU 31 to -51 dBm under the conversion below.
            signalStrength = asu;

            // ASU 15 gives 15*2-113 = -83 dBm.
            signalStrength = signalStrength * 2 - 113; // Convert ASU to dBm
            int nextRandom = new Random().nextInt(4)-10;
            signalStrength = signalStrength+nextRandom;
        }
    }

    /**
     * Shared between the listener, which writes it, and updateChart, which samples it once per
     * tick; it stays 0 until the first valid reading.
     */
    public int signalStrength = 0;
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The finally block posts the next tick even when updateChart throws, so one failed
            // update does not end the loop.
            try {
                // Update the chart data and refresh
                updateChart();
            } finally {
                // 100% guarantee that this always happens, even if your update method throws an exception
                handler.postDelayed(refreshRunnable, refreshIntervalMs);
            }
        }
    };

    /**
     * Each call shifts both windows by one sample and builds a new data set from scratch instead
     * of appending, so x values are always 0 to size-1 and older points move left.
     */
    public void updateChart() {

        //add data flow chart
        Calendar calendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String time = sdf.format(calendar.getTime());
        timeLabels.add(time);
        // With the 8-entry pre-fill the list reaches 9 after the add and drops back to 8 here, so
        // the oldest label falls off each tick.
        if (timeLabels.size() > maxPoints) {
            timeLabels.remove(0);
        }


        // Re-register the signal strength listener, in place of the one before
        if (signalListener != null) {
            // Detaching the old instance before creating a new one keeps a single listener
            // registered; both write to the same signalStrength field.
            telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
        }
        signalListener = new SignalStrengthListener();
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);




        // Add the new value
        signalValues.add((float) signalStrength);
        // Same add-then-trim as the labels, so the newest value is always at index 7 and lines up
        // with the newest time label.
        if (signalValues.size() > maxPoints) {
            signalValues.remove(0);
        }





        // Create a data object with the data sets
        b.b.b.a.e.f data = new b.b.b.a.e.i();
        ArrayList<h> entries = new ArrayList<>();

        // Each entry uses its list index as x, which the formatter below turns back into a time
        // label.
        for (int i = 0; i < signalValues.size(); i ++) {
            float value = signalValues.get(i);
            entries.add(new h(i, value));

        }


        // Create a data set from the entries
        j dataSet = new j(entries, "DBM");
        dataSet.c(getResources().getColor(R.color.cl2));
        dataSet.e(getResources().getColor(R.color.cl2));
        dataSet.b(3.0F);
        dataSet.A = getResources().getColor(R.color.cl2);
        dataSet.B = null;
        dataSet.F = j.a_2.HORIZONTAL_BEZIER;
        dataSet.l = true;


        // Replace the data set's colors
        int fillColor = getResources().getColor(R.color.cl1);
        // After clear and add the list holds exactly one color, cl1.
        dataSet.b_4.clear();
        dataSet.b_4.add(fillColor);

        dataSet.d = b.b.b.a.d.i.a_2.LEFT;


        data.a(dataSet);
        data.i_2.add(dataSet);
        // The new data object replaces the previous tick's data entirely; invalidate then requests
        // a redraw with it.
        chart.setData(data);

        chart.invalidate();

        // Configure chart



        chart.getDescription().g = "";
        chart.setBackgroundColor(Color.WHITE);

        // disable grid background
        chart.setDrawGridBackground(false);
        chart.setContentDescription("");
        b.b.b.a.d.e legend = chart.getLegend();
        legend.z = false;

// Set alignment of the legend to the bottom
        legend.k = b.b.b.a.d.e.e_2.BOTTOM;
        legend.j = b.b.b.a.d.e.c_2.CENTER;
        legend.l = b.b.b.a.d.e.d_2.HORIZONTAL;
        legend.m = false;


        chart.getAxisRight().t = true;

        a_2 leftAxis = chart.getAxisLeft();
        leftAxis.t = true;
        leftAxis.v = true;

        b.b.b.a.d.h xAxis = chart.getXAxis();
        xAxis.O = b.b.b.a.d.h.a_2.BOTH_SIDED;
        xAxis.M = 45;

        // Custom X-axis value formatter

        xAxis.g = new d_2() {

            @Override
            public String a(float value, a_2 axis) {
                int index = (int) value;
                // A tick at x = 2.0 shows timeLabels[2]; x = -0.5 truncates to index 0 but is
                // rejected by the value >= 0 check and shows an empty label, as does any index
                // past the end.
                if (value >= 0 && index < timeLabels.size()) {
                    return timeLabels.get(index);

                }

                return "";
            }
        };
    }

    @Override
    public void onBackPressed(){
        // super is not called, so this activity stays in the back stack below MainActivity and
        // onResume restarts the loop if the user comes back to it.
        stopRefresh();
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);

    }
    public i mInterstitialAd;
}
