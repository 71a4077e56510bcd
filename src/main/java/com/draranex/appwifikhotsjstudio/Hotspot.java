/*
 * Hosts the hotspot setup screen. On Android 8.0 and later it hides the ln_low controls and shows
 * a warning, a version label and a switch whose state icon follows a saved flag. On older versions
 * only ln_low is shown. Either way it fills the SSID and password fields from the WifiManager's
 * hidden access point configuration, which it reads by reflection. It shares one HotspotManager
 * between the start and toggle buttons and hides whichever button does not match the current
 * hotspot state. That state is also saved under "std_a" in the "mypressname" preferences. It then
 * sets up the interstitial and banner objects, and the lifecycle methods forward to adView.
 */
package com.draranex.appwifikhotsjstudio;

import a.a.k.l;
import a.a.k.w;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import b.c.b.a.a.b_2;
import b.c.b.a.a.d_2;
import b.c.b.a.a.e;
import b.c.b.a.a.f;
import b.c.b.a.a.i;

import app.common.ui.util.CommonUtils;
import app.speedtest.wifi.HotspotManager;
import app.speedtest.wifi.PasswordToggleListener;
import app.speedtest.wifi.StartHotspotListener;
import app.speedtest.wifi.ToggleHotspotListener;
import app.speedtest.wifi.WifiSwitchListener;

import com.speedtest.net.boostwifi.R;

import java.lang.reflect.Method;

public class Hotspot extends l {
    public LinearLayout ln_low;
    public EditText et_ssid;
    public EditText et_pass;
    public CheckBox checkBox;
    public Button bt_hotspot;
    public i mInterstitialAd;
    public f adView;
    public boolean hasPermissions = false;

    public Hotspot() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity without calling super, so this activity is not finished here.
        // The a_5.c() call runs only when mInterstitialAd.a() returns true.
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        if (mInterstitialAd.a()) {
            mInterstitialAd.a_5.c();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotspot);

        // From API 23 the WRITE_SETTINGS grant is checked, and if it is missing the system
        // settings screen for this package opens. onCreate does not wait for the user and carries
        // on building the screen.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(getApplicationContext())) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        // back button
        View iv17 = findViewById(R.id.imageView17);
        iv17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Hotspot.this, MainActivity.class);
                startActivity(i);
            }
        });

        ln_low = findViewById(R.id.ln_low);
        // API 26 and up replaces the ln_low controls with the warning and switch layouts; the else
        // branch does the reverse.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            ln_low.setVisibility(View.GONE);
            RelativeLayout warningLayout = findViewById(R.id.re_waining);
            warningLayout.setVisibility(View.VISIBLE);

            TextView versionText = findViewById(R.id.textView15);
            String version="";
            // Only API 26 to 29 have labels, so any newer SDK matches no case and the version text
            // is left blank.
            switch (android.os.Build.VERSION.SDK_INT){
                case android.os.Build.VERSION_CODES.O:
                    version="Android 8.0 Oreo";
                    break;
                case android.os.Build.VERSION_CODES.O_MR1:
                    version="Android 8.1 Oreo";
                    break;
                case android.os.Build.VERSION_CODES.P:
                    version="Android 9.0 Pie";
                    break;
                case android.os.Build.VERSION_CODES.Q:
                    version="Android Q";
                    break;
            }
            versionText.setText(version);

            RelativeLayout api26Layout = findViewById(R.id.re_lag26);
            api26Layout.setVisibility(View.VISIBLE);

            final ImageView stateIcon = findViewById(R.id.imageView18);
            Switch hotspotSwitch = findViewById(R.id.switch1);
            hotspotSwitch.setOnCheckedChangeListener(new WifiSwitchListener(this,stateIcon));

            // The flag is read here, before the isWifiApEnabled check further down rewrites it, so
            // the switch and icon show the state saved on the previous visit. The first visit gets
            // the default 0: grey icon and switch unchecked.
            SharedPreferences prefs = getSharedPreferences("mypressname", Context.MODE_PRIVATE);
            int state = prefs.getInt("std_a", 0);
            if (state == 0) {

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    w.f(this);
                }
                stateIcon.setColorFilter(Color.parseColor("#ababab"));
            }
            else{
                w.a(this);
                stateIcon.setColorFilter(Color.parseColor("#00ff00"));
                hotspotSwitch.setChecked(true);
            }

        } else{
            ln_low.setVisibility(View.VISIBLE);

            RelativeLayout warningLayout = findViewById(R.id.re_waining);
            warningLayout.setVisibility(View.GONE);

            RelativeLayout api26Layout = findViewById(R.id.re_lag26);
            api26Layout.setVisibility(View.GONE);
        }

        et_ssid = findViewById(R.id.editText);
        et_pass = findViewById(R.id.editText2);

        checkBox = findViewById(R.id.checkBox);
        // listen for changes to the checkbox toggle
        checkBox.setOnCheckedChangeListener(new PasswordToggleListener(this));

        // handle the hotspot button
        bt_hotspot = findViewById(R.id.button);
        // create the hotspot manager
        final HotspotManager hsManager = new HotspotManager(getApplicationContext());

        // getWifiApConfiguration is not public API, so it is looked up by name. If the lookup or
        // call throws, the exception is swallowed and info keeps the fresh WifiConfiguration built
        // above, whose SSID and key fields are what the text fields receive.
        WifiManager wMan = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration info = new WifiConfiguration();
        try {
            Method method = wMan.getClass().getMethod("getWifiApConfiguration");
            info = (WifiConfiguration) method.invoke(wMan);
        }
        catch (final Exception e) {
        }

        et_ssid.setText(info.SSID);
        et_pass.setText(info.preSharedKey);
        bt_hotspot.setOnClickListener(new StartHotspotListener(this,hsManager));

        final Button stopButton = findViewById(R.id.button1);

        stopButton.setOnClickListener(new ToggleHotspotListener(this,hsManager));

        boolean isEnabled = false;

        // isWifiApEnabled is also hidden, so setAccessible is needed. On any failure isEnabled
        // stays false, which hides the stop button and stores 0.
        WifiManager wManager = (WifiManager)getSystemService(WIFI_SERVICE);
        try {
            final Method method = wManager.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            isEnabled = (Boolean) method.invoke(wManager);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // commit() writes synchronously, so the flag is saved before the switch listener or a
        // later onCreate reads it. Only one of the two buttons is ever left visible.
        if (isEnabled){
            bt_hotspot.setVisibility(View.GONE);
            SharedPreferences prefs = getSharedPreferences("mypressname", Context.MODE_PRIVATE);
            prefs.edit().putInt("std_a", 1).commit();
        }
        else{
            stopButton.setVisibility(View.GONE);
            SharedPreferences prefs = getSharedPreferences("mypressname", Context.MODE_PRIVATE);
            prefs.edit().putInt("std_a", 0).commit();
        }


        mInterstitialAd = new i(this);
        mInterstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        d_2 adRequest = new d_2.a_2().a();
        mInterstitialAd.a_5.a(adRequest.a);

        adView = new f(this);
        // The banner width is given in dp, that is pixel width divided by density. For example,
        // 1080 px at density 3.0 gives 360.
        DisplayMetrics metrics = CommonUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        adView.setAdSize(e.a(this, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        d_2 bannerRequest = new d_2.a_2().a();
        adView.a(bannerRequest);

        // When the listener's d() fires, the container is emptied first. Adding adView again while
        // it still has a parent would throw IllegalStateException, so removeAllViews lets repeated
        // callbacks re-add it.
        adView.setAdListener(new b_2() {
            @Override
            public void d() {
                RelativeLayout container = findViewById(R.id.re_ads);
                if (container != null) {
                    container.removeAllViews();
                    container.addView(adView);
                }
            }
        });

    }

    /**
     * Starts the intent, then runs the same interstitial gate as onBackPressed. The activity must
     * have completed onCreate so that mInterstitialAd is set.
     */
    public static void launchWithAd(Hotspot activity, Intent intent) {
        activity.startActivity(intent);
        if(activity.mInterstitialAd.a()){
            activity.mInterstitialAd.a_5.c();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.c();
        }
    }

    @Override
    public void onPause() {
        // adView.b() runs before super.onPause, and adView.a() in onDestroy runs before
        // super.onDestroy.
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
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 200 updates the flag, and only the first grant result counts. A
        // cancelled request gives an empty array and therefore false. Any other code leaves the
        // previous value, which starts out false, so the activity finishes.
        switch (requestCode) {
            case 200:
                hasPermissions = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                break;
        }

        if (!hasPermissions) {
            finish(); // if permission is denied the activity is killed
        }
    }
}
