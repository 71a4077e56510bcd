/*
 * Shows the connected Wi-Fi network's SSID, BSSID and MAC address and plots its RSSI in dBm as a
 * live line chart. onCreate creates a Handler and starts refreshRunnable in both the connected and
 * the disconnected branch, and when connected it also tries to pre-fill the windows with the
 * current RSSI. Every refreshIntervalMs, updateChart checks the connection again, rewrites the
 * three text views, and appends a timestamp and an RSSI sample to two sliding lists. A sample is 0
 * while disconnected. It then rebuilds the chart from those lists. Back stops the loop and opens
 * MainActivity, and a banner ad view sized to the screen width is placed in re_ads.
 */
package com.draranex.appwifikhotsjstudio;

import a.a.k.l;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.b.a.d.a_2;
import b.b.b.a.e.h;
import b.b.b.a.e.j;
import b.b.b.a.f.d_2;
import b.c.b.a.a.f;
import b.c.b.a.a.i;
import app.speedtest.wifi.WifiUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.speedtest.net.boostwifi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint("Registered")
public class ChartOfWifi extends l {
    //set show data on chart
    public int maxPoints = 8;
    /**
     * Delay in ms between ticks; with maxPoints at 8 the visible window covers about 8 seconds.
     */
    public int refreshIntervalMs = 1000;
    /**
     * Assigned in both branches of onCreate before startRefresh, so the runnable can always post
     * through it once onCreate has reached that point.
     */
    public Handler handler;

    public LineChart chart;

    /**
     * Paired with rssiValues: the label at index i belongs to the point drawn at x = i.
     */
    public ArrayList<String> timeLabels ;
    public ArrayList<Float> rssiValues;

    public f adView;
    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.c();
        }
        // Back stops the loop without finishing this screen, so coming back starts it again.
        if (handler != null) {
            // Removing any queued tick before posting keeps one copy of the loop, so coming back
            // to the screen does not double the update rate.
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
        // Stops the loop so no queued tick touches views after the activity is destroyed.
        stopRefresh();
        super.onDestroy();
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_of_wifi);

        timeLabels = new ArrayList<>();
        chart = findViewById(R.id.chart1);
        rssiValues = new ArrayList<>();

//checkrssi

            if (WifiUtils.isWifiConnected(getApplicationContext())){
                handler = new Handler();
                startRefresh();
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfos = wifiManager.getConnectionInfo();
                // If any call in this block throws, the catch ignores it and the screen keeps
                // whatever the first tick already added.
                try {
                    String SSID = wifiInfos.getSSID();
                    String BSSID = wifiInfos.getBSSID();
                    String MACAddress = wifiInfos.getMacAddress();
                    ((TextView) findViewById(R.id.textView30)).setText(""+SSID);
                    ((TextView) findViewById(R.id.textView37)).setText("BSSID : "+BSSID);
                    ((TextView) findViewById(R.id.textView38)).setText("MAC : "+MACAddress);

                    // Initialize flat data values
                    int RSSI = wifiInfos.getRssi();
                    // Pre-filling with the current RSSI instead of 0 makes the line start flat at
                    // the present signal level.
                    for (int i = 0; i < maxPoints; i++) {
                        timeLabels.add("");
                        rssiValues.add((float) RSSI);
                    }
                }catch (Exception e){

                }


        }else{
            //not connect wifi

            ((TextView) findViewById(R.id.textView30)).setText("Disconnect wifi");
            ((TextView) findViewById(R.id.textView37)).setText("");
            ((TextView) findViewById(R.id.textView38)).setText("");
            // Without a connection the lists start empty and grow by one entry per tick until the
            // trim in updateChart holds them at maxPoints.
            handler = new Handler();
            startRefresh();

        }


        final View backButton = findViewById(R.id.imageView15);
        backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Stopping first keeps the one-second loop from running behind MainActivity; this
                // activity is not finished.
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
                // Runs when the ad view's listener callback fires; clearing the container first
                // leaves adView as its only child.
                RelativeLayout container = findViewById(R.id.re_ads);
                if (container != null) {
                    container.removeAllViews();
                    container.addView(adView);
                }

            }
        });


    }
    public void startRefresh() {
        // Runs one update right away, then the runnable reschedules itself through handler.
        refreshRunnable.run();
    }

    public void stopRefresh() {
        try {
            // Any exception from removeCallbacks is swallowed, so this can be called in any state.
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception ignored) {

        }
    }

    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The finally block posts the next tick even if updateChart throws, keeping the loop
            // alive.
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
     * Each call rebuilds the data set from both lists instead of appending, so x values stay 0 to
     * size-1 and older samples shift left.
     */
    public void updateChart() {

        //add data flow chart
        Calendar calendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String time = sdf.format(calendar.getTime());
        timeLabels.add(time);

        // Only one entry is removed per tick, so once the list is over maxPoints each add is
        // balanced by dropping the oldest label.
        if (timeLabels.size() > maxPoints) {
            timeLabels.remove(0);
        }

        //also set text when time running

        int rssi;

        // Checking on every tick means a connect or disconnect shows in the text views and the
        // chart within one interval.
        if (WifiUtils.isWifiConnected(getApplicationContext())){

            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfos = wifiManager.getConnectionInfo();
            String SSID = wifiInfos.getSSID();
            String BSSID = wifiInfos.getBSSID();
            String MACAddress = wifiInfos.getMacAddress();
            ((TextView) findViewById(R.id.textView30)).setText(""+SSID);
            ((TextView) findViewById(R.id.textView37)).setText("BSSID : "+BSSID);
            ((TextView) findViewById(R.id.textView38)).setText("MAC : "+MACAddress);
            // This value is plotted only if getRssi throws; otherwise the reading replaces it.
            rssi = -120;
            try {
                rssi= wifiInfos.getRssi();
            } catch (Exception ignored) {
            }


        }else{
            //not connect wifi

            ((TextView) findViewById(R.id.textView30)).setText("Disconnect wifi");
            ((TextView) findViewById(R.id.textView37)).setText("");
            ((TextView) findViewById(R.id.textView38)).setText("");
            // A disconnected tick plots 0, so the line jumps up from negative dBm readings to the
            // top of the range.
            rssi = 0;
        }




        // Add the new value
        rssiValues.add((float) rssi);
        // Same add-then-trim as the labels, keeping values and labels aligned by index.
        if (rssiValues.size() > maxPoints) {
            rssiValues.remove(0);
        }





        // Create a data object with the data sets
        b.b.b.a.e.f data = new b.b.b.a.e.i();
        ArrayList<h> entries = new ArrayList<>();

        // List index becomes the x value, which the formatter below maps back to a time label.
        for (int i = 0; i < rssiValues.size(); i ++) {
            float value = rssiValues.get(i);
            entries.add(new h(i, value));

        }


        // Create a data set from the entries
        j dataSet = new j(entries, "DBM");
        dataSet.c(getResources().getColor(R.color.cl2));
        dataSet.e(getResources().getColor(R.color.cl2));
        dataSet.b(3.0F);
        dataSet.A = getResources().getColor(R.color.cl2);
        dataSet.B = null;
        dataSet.F = j.a_2.LINEAR;
        dataSet.l = true;


        // Replace the data set's colors
        int fillColor = getResources().getColor(R.color.cl1);
        // After clear and add the color list holds exactly one entry, cl1.
        dataSet.b_4.clear();
        dataSet.b_4.add(fillColor);

        dataSet.d = b.b.b.a.d.i.a_2.LEFT;


        data.a(dataSet);
        data.i_2.add(dataSet);
        // Replaces the previous tick's data; invalidate then redraws the chart with it.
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
                // Example: x = 3.0 gives timeLabels[3]; a negative x or an index at or past the
                // list size gives an empty label.
                if (value >= 0 && index < timeLabels.size()) {
                    return timeLabels.get(index);

                }

                return "";
            }
        };
    }


    @Override
    public void onBackPressed(){
        // super is not called, so this screen is not finished and onResume restarts the loop if
        // the user returns.
        stopRefresh();
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);

    }
    public i mInterstitialAd;
}
