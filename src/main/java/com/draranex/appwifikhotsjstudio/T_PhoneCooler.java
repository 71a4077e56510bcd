/*
 * Reads the sticky battery broadcast once in onCreate to get a temperature and shows it. On
 * bt_cool, it stops other apps' background processes through e.a and then opens T_Cooler_Finish
 * with the same value as "temp_cpu". Back, whether from the key or from iv_back, opens
 * MainActivity instead of finishing this screen.
 */
package com.draranex.appwifikhotsjstudio;

import a.a.k.l;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.speedtest.wifi.e;

import com.speedtest.net.boostwifi.R;

/**
 * Phone cooler: shows the device temperature (the battery's) and cools by stopping other apps'
 * background processes, then shows T_Cooler_Finish with that temperature.
 */
public class T_PhoneCooler extends l {
    /** Whole degrees Celsius, 0 when no battery state has been sent. */
    public long temperature;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t__phone_cooler);

        // ACTION_BATTERY_CHANGED is sticky: a null receiver just reads the current state.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            // EXTRA_TEMPERATURE is given in tenths of a degree, so 315 becomes 31; integer
            // division drops the fraction, and a missing extra gives 0.
            temperature = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
        }
        ((TextView) findViewById(R.id.tv_temperature)).setText(temperature + " °C");

        findViewById(R.id.bt_cool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e.a(getApplicationContext());
                // Passes on the temperature read in onCreate, not a new reading taken after
                // cooling.
                startActivity(new Intent(getApplicationContext(), T_Cooler_Finish.class).putExtra("temp_cpu", temperature));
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
        // Because super is not called, this screen stays unfinished beneath MainActivity.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }
}
