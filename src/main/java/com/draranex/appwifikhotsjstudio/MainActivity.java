/*
 * Serves as the home menu. On API 23+ it requests the permissions listed in the permissions field
 * under request code 200, and the result handler finishes the activity unless the first one is
 * granted. Each tile opens its feature activity, and most tiles then run the same interstitial
 * gate. The wifi chart tile first checks connectivity and shows a toast instead when the check
 * fails. The banner is sized to the screen width in dp and placed into re_ads when its listener
 * fires. Back opens ExitApp.
 */
package com.draranex.appwifikhotsjstudio;

import a.a.k.l;
import a.e.d.a_2;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import b.c.b.a.a.b_2;
import b.c.b.a.a.d_2;
import b.c.b.a.a.e;
import b.c.b.a.a.f;
import b.c.b.a.a.i;

import app.common.ui.util.CommonUtils;
import app.speedtest.wifi.NetworkHelper;

import com.speedtest.net.boostwifi.R;

public class MainActivity extends l {

    public f adView;
    public i mInterstitialAd;
    public boolean hasPermissions = false;
    /**
     * Order matters, because onRequestPermissionsResult checks only grantResults[0], which matches
     * ACCESS_COARSE_LOCATION. The other two entries do not affect whether the activity finishes.
     */
    public String[] permissions= new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CLEAR_APP_CACHE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public void onBackPressed() {
        // Back starts ExitApp without calling super, then runs the interstitial gate if
        // mInterstitialAd.a() is true.
        Intent exitIntent = new Intent(getApplicationContext(), ExitApp.class);
        startActivity(exitIntent);
        if (mInterstitialAd.a()) {
            mInterstitialAd.a_5.c();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The request code 200 passed here must match the case in onRequestPermissionsResult, or
        // the grant is never recorded and the activity finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            a_2.a(this, permissions,200);
        }

        View speedTestTile = findViewById(R.id.imageView3);
        speedTestTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), T_Speedtest.class);
                startActivity(intent);
                if (mInterstitialAd.a()) {
                    mInterstitialAd.a_5.c();
                }
            }
        });



        View ramBoosterTile = findViewById(R.id.imageView14);
        ramBoosterTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getApplicationContext(), T_Rambooster.class);
                startActivity(intent1);
                if (mInterstitialAd.a()) {
                    mInterstitialAd.a_5.c();
                }
            }
        });

        View hotspotTile = findViewById(R.id.imageView4);
        hotspotTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent h = new Intent(getApplicationContext(), Hotspot.class);
                startActivity(h);
                if (mInterstitialAd.a()) {
                    mInterstitialAd.a_5.c();
                }
            }
        });

        View wifiScannerTile = findViewById(R.id.imageView5);
        wifiScannerTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent h = new Intent(getApplicationContext(), T_WifiScaner.class);
                startActivity(h);
                if (mInterstitialAd.a()) {
                    mInterstitialAd.a_5.c();
                }
            }
        });

        View phoneCoolerTile = findViewById(R.id.imageView15);
        phoneCoolerTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent h = new Intent(getApplicationContext(), T_PhoneCooler.class);
                startActivity(h);
                if (mInterstitialAd.a()) {
                    mInterstitialAd.a_5.c();
                }
            }
        });

        // This is the only tile that starts its activity without the interstitial gate.
        View batteryTile = findViewById(R.id.imageView13);
        batteryTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent h = new Intent(getApplicationContext(), T_Battery.class);
                startActivity(h);
            }
        });

        View signalChartTile = findViewById(R.id.imageView7);
        signalChartTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent h = new Intent(getApplicationContext(), ChartOfSignal.class);
                startActivity(h);
                if (mInterstitialAd.a()) {
                    mInterstitialAd.a_5.c();
                }
            }
        });

        View wifiChartTile = findViewById(R.id.imageView8);
        wifiChartTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ChartOfWifi opens only when NetworkHelper reports status 1. Any other value
                // shows the m_no_connection toast and starts nothing.
                if (NetworkHelper.getConnectivityStatus(getApplicationContext())==1) {
                    Intent h = new Intent(getApplicationContext(), ChartOfWifi.class);
                    startActivity(h);
                    if (mInterstitialAd.a()) {
                        mInterstitialAd.a_5.c();
                    }
                }
                else{
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.m_no_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });


        mInterstitialAd = new i(this);
        mInterstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        d_2 adRequest = new d_2.a_2().a();
        mInterstitialAd.a_5.a(adRequest.a);

        adView = new f(this);
        // As in Hotspot, the width is converted to dp before building the size. For example, 720
        // px at density 2.0 gives 360.
        DisplayMetrics metrics = CommonUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        adView.setAdSize(e.a(this, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        d_2 bannerRequest = new d_2.a_2().a();
        adView.a(bannerRequest);

        // The container is cleared before adding, so that a second d() callback does not add
        // adView while it already has a parent.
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
        // Only request code 200 sets the flag, using the first result, which is
        // ACCESS_COARSE_LOCATION. An empty result array or a denial leaves it false and finishes
        // the activity.
        switch (requestCode){
            case 200:
                hasPermissions = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                break;
        }

        if(!hasPermissions){
            finish(); // if permission is denied the activity is killed
        }
    }
}
