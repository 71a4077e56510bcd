/*
 * Shows live battery readings and offers two buttons that switch off Bluetooth, hotspot and Wi-Fi
 * and dim the window; the charging button also calls e.a and opens T_Battery_fast. onCreate binds
 * the views, wires the buttons, registers batteryReceiver for the sticky ACTION_BATTERY_CHANGED
 * broadcast and then sets up the interstitialAd and adView objects. Each battery broadcast
 * rewrites the text fields and toggles the charging views, so every view must be bound before
 * registration. onDestroy unregisters the receiver, and both the back key and the imageView12 tap
 * go through goToMain.
 */
package com.draranex.appwifikhotsjstudio;

import a.a.k.l;
import a.a.k.w;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.a.c.a.a_2;
import app.common.ui.util.CommonUtils;
import b.c.b.a.a.d_2;
import b.c.b.a.a.f;
import b.c.b.a.a.i;
import app.speedtest.wifi.e;

import com.speedtest.net.boostwifi.R;

public class T_Battery extends l {
    public Button fastChargingButton;
    public f adView;
    public i interstitialAd;

    public TextView levelText;
    public TextView voltageText;
    public TextView temperatureText;
    public TextView technologyText;
    public TextView statusText;
    public ImageView chargingIcon;
    public ImageView plugIcon;

    public RelativeLayout chargingLayout;
    public ProgressBar batteryProgress;
    public Button optimizeButton;

    /**
     * Starts MainActivity first and then calls c() on interstitialAd's a_5 member only when
     * interstitialAd.a() returns true; finish() is never called, so this activity stays on the
     * back stack.
     */
    public void goToMain() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));

        if (interstitialAd.a()) {
            interstitialAd.a_5.c();
        }
    }

    /**
     * Runs once for each battery broadcast. Missing level, voltage and temperature extras default
     * to 0, so an intent without them shows 0 %, 0 mV and 0.0 °C.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

            levelText.setText(a_2.a("").append(String.valueOf(level)).append(" %").toString());
            voltageText.setText(a_2.a("").append(String.valueOf(voltage)).append(" mV").toString());
            // EXTRA_TEMPERATURE is given in tenths of a degree Celsius, so a raw 315 is shown as
            // 31.5 °C.
            temperatureText.setText(a_2.a("").append(String.valueOf(temperature / 10.0)).append(" °C").toString());
            // Concatenating with an empty string turns a missing technology extra into the text
            // null instead of throwing.
            technologyText.setText("" + technology);
            batteryProgress.setProgress(level);
            // All three charging views are hidden first and shown again only for the charging and
            // full states below, so every other status leaves them hidden.
            chargingIcon.setVisibility((View.GONE));
            chargingLayout.setVisibility((View.GONE));
            fastChargingButton.setVisibility((View.GONE));


            String status = "";
            // A missing status extra gives -1, which matches none of the constants, so status
            // keeps the Not Charging value from the else branch.
            int batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            if (batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
                status = "Charging";
                chargingIcon.setVisibility((View.VISIBLE));
                chargingLayout.setVisibility((View.VISIBLE));
                fastChargingButton.setVisibility((View.VISIBLE));
            } else {
                status = "Not Charging";
            }

            // These checks run in sequence after the first if/else and each one overwrites status;
            // for example, discharging replaces the Not Charging set above with Discharging.
            if (batteryStatus == BatteryManager.BATTERY_STATUS_DISCHARGING) {
                status = "Discharging";
            }

            if (batteryStatus == BatteryManager.BATTERY_STATUS_FULL) {
                chargingIcon.setVisibility((View.VISIBLE));
                chargingLayout.setVisibility((View.VISIBLE));
                fastChargingButton.setVisibility((View.VISIBLE));
                status = "Full";
            }

            if (batteryStatus == BatteryManager.BATTERY_STATUS_UNKNOWN) {
                status = "Unknown";
            }

            if (batteryStatus == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                status = "Not Charging";
            }

            statusText.setText(status);


            // Only USB and AC sources change the icon. Wireless, unplugged or a missing extra (-1)
            // leave whatever drawable it already showed, including one set by an earlier
            // broadcast.
            int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            if (chargePlug == BatteryManager.BATTERY_PLUGGED_USB) {
                plugIcon.setImageDrawable(getResources().getDrawable(R.drawable.plug_usb));
            }

            if (chargePlug == BatteryManager.BATTERY_PLUGGED_AC) {
                plugIcon.setImageDrawable(getResources().getDrawable(R.drawable.plug_ad));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t__battery);

        batteryProgress = findViewById(R.id.vprogressbar);
        levelText = findViewById(R.id.textView41);
        voltageText = findViewById(R.id.textView53);
        temperatureText = findViewById(R.id.textView46);
        technologyText = findViewById(R.id.textView54);
        statusText = findViewById(R.id.textView55);
        chargingIcon = findViewById(R.id.imageView31);
        plugIcon = findViewById(R.id.imageView35);
        chargingLayout = findViewById(R.id.re_xanhlacay);

        optimizeButton = this.findViewById(R.id.button2);
        optimizeButton.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                // Each disable step has its own try/catch, so a failure in one step does not stop
                // the steps after it or the toast.
                disableBluetooth();
                disableHotspot();
                disableWifi();
                dimScreen();
                // Hiding the button means it can be pressed only once while this activity instance
                // lasts.
                optimizeButton.setVisibility(View.GONE);
                Toast.makeText(T_Battery.this, getResources().getString(R.string.optisucces), Toast.LENGTH_SHORT).show();
            }
        }));

        fastChargingButton = this.findViewById(R.id.button5);
        fastChargingButton.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                // Runs the same four steps as the optimize button, then calls e.a and opens
                // T_Battery_fast. This button stays visible, although the next broadcast hides it
                // again unless the status is charging or full.
                disableBluetooth();
                disableHotspot();
                disableWifi();
                dimScreen();

                e.a(getApplicationContext());
                Toast.makeText(T_Battery.this, getResources().getString(R.string.fastcharging), Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(), T_Battery_fast.class));
            }
        }));


        // Registration comes after every view, including fastChargingButton, is bound, because the
        // sticky broadcast can arrive at once and onReceive touches all of them. It is paired with
        // unregisterReceiver in onDestroy.
        registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        findViewById(R.id.imageView12).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMain();
            }
        });

        // This is an ad
        this.interstitialAd = new i(this);

        this.interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");

        // Create ad request.
        d_2 adRequest = new d_2.a_2().a();

        // Begin loading your interstitial.
        this.interstitialAd.a_5.a(adRequest.a);


        adView = new f(this);
        DisplayMetrics displayMetrics = CommonUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The width passed in is the screen width in density-independent pixels; for example, 1080
        // px at density 2.625 gives 411.
        adView.setAdSize(b.c.b.a.a.e.a(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));

        this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        d_2 bannerRequest = new d_2.a_2().a();

        // Start loading the ad in the background.
        adView.a(bannerRequest);

        // adView is attached to re_ads only from this d() callback, after any earlier children are
        // removed. It is not attached at all if the layout has no re_ads.
        this.adView.setAdListener(new b.c.b.a.a.b_2() {
            @Override
            public void d() {
                RelativeLayout adContainer = findViewById(R.id.re_ads);
                if (adContainer != null) {
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }
            }
        });

    }

    /**
     * On API 26 and later, calls w.f(this) and writes 0 under std_a in the mypressname preferences
     * with the synchronous commit(). On older versions, calls WifiManager.setWifiApEnabled through
     * reflection with a null configuration and false. Reflection errors are printed and all other
     * exceptions are swallowed, so callers never see an error.
     */
    public void disableHotspot() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                w.f(this);
                SharedPreferences pref = getSharedPreferences("mypressname", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("std_a", 0);
                editor.commit();
            } else {
                WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                try {
                    java.lang.reflect.Method method = wifi.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
                    method.invoke(wifi, null, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception ignored) {
        }
    }

    public void dimScreen() {
        try {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // The value is a 0 to 1 fraction for this window only, so 50/255 is about 0.196. The
            // system brightness setting is not changed.
            layoutParams.screenBrightness = (50f / 255);
            getWindow().setAttributes(layoutParams);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        goToMain();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        // Stops the receiver from updating views after the activity is gone.
        unregisterReceiver(this.batteryReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.c();
        }
    }

    /**
     * Exceptions from the Wi-Fi service are swallowed, so the click handlers go on with their
     * remaining steps.
     */
    public void disableWifi() {
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(false);
        } catch (Exception ignored) {
        }
    }

    public void disableBluetooth() {
        try {
            // getDefaultAdapter returns null on devices without Bluetooth, hence the null check.
            // disable is requested only when the adapter is on.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && adapter.isEnabled()) {
                adapter.disable();
            }
        } catch (Exception ignored) {
        }
    }
}
