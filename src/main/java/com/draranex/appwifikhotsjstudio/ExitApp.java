/*
 * Screen with two buttons and a banner ad view. One button opens the app's store page in whatever
 * activity handles the link. The other button and the back key both call finishAffinity. The
 * banner is sized to the screen width in dp and moved into re_ads when its listener callback
 * fires, and the resume, pause and destroy callbacks pass on to adView when it is set.
 */
package com.draranex.appwifikhotsjstudio;

import a.a.k.l;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.common.ui.util.CommonUtils;
import b.c.b.a.a.d_2;
import b.c.b.a.a.e;
import b.c.b.a.a.f;

import com.speedtest.net.boostwifi.R;

@SuppressLint("Registered")
public class ExitApp extends l {


    public f adView;

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.c();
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
        super.onDestroy();
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_app);

        Button btnRateApp = findViewById(R.id.button7);
        btnRateApp.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Opened with ACTION_VIEW, so any app that handles the URI may take it; if none
                // does, startActivity throws ActivityNotFoundException.
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.speedtest.net.boostwifi");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(goToMarket);

            }
        });

        Button btnExit = findViewById(R.id.button6);
        btnExit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // finishAffinity finishes this activity and every activity below it in the task
                // with the same affinity.
                finishAffinity();

            }
        });


        adView = new f(this);
        DisplayMetrics metrics = CommonUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Width in dp is pixels divided by density and truncated, e.g. 720 px at density 2.0 gives
        // 360.
        adView.setAdSize(e.a(this, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        d_2 adRequest = new d_2.a_2()
                .a();

        adView.a(adRequest);
        adView.setAdListener(new b.c.b.a.a.b_2() {
            @Override
            public void d() {
                // Emptying the container first leaves adView as its only child; nothing is added
                // if the layout lacks re_ads.
                RelativeLayout container = findViewById(R.id.re_ads);
                if (container != null) {
                    container.removeAllViews();
                    container.addView(adView);
                }

            }
        });

    }
    @Override
    public void onBackPressed(){
        // Back does the same as the exit button instead of returning to the previous screen.
        finishAffinity();
    }
}
