/*
 * Registers a receiver for new scan results, asks for a scan and shows the current results at
 * once, then shows them again on every broadcast. showNetworks rebuilds the whole list from
 * getScanResults each time. The receiver is registered in onCreate and unregistered in onDestroy,
 * and the two calls must stay paired.
 */
package com.draranex.appwifikhotsjstudio;

import a.a.k.l;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.speedtest.net.boostwifi.R;

/**
 * Wi-Fi scanner: asks for a scan and lists the networks found, one line each with its SSID and
 * signal level in dBm, again whenever new scan results arrive.
 */
public class T_WifiScaner extends l {
    public WifiManager wifiManager;
    public TextView networksText;

    /**
     * Runs on the main thread, so showNetworks may set the text directly.
     */
    public BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showNetworks();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t__wifi_scaner);

        networksText = findViewById(R.id.tv_networks);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        wifiManager.startScan();
        // Shows the results the system already holds before the new scan reports.
        showNetworks();

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void showNetworks() {
        StringBuilder list = new StringBuilder();
        for (ScanResult network : wifiManager.getScanResults()) {
            // For example, a network with SSID Home at -55 dBm gives the line "Home   -55 dBm".
            list.append(network.SSID).append("   ").append(network.level).append(" dBm\n");
        }
        // trim drops the final newline; an empty list shows m_no_networks instead.
        networksText.setText(list.length() > 0 ? list.toString().trim() : getString(R.string.m_no_networks));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate; unregistering a receiver that is not registered
        // would throw.
        unregisterReceiver(scanReceiver);
        super.onDestroy();
    }
}
