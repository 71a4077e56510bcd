/*
 * Shows a cooling result: imageView28 spins without end, and the temperature from the temp_cpu
 * extra is shown, lowered by a random 2 to 4 degrees when it is above 5. onCreate also sets up the
 * interstitialAd and adView objects, and the lifecycle methods pass pause, resume and destroy on
 * to adView. The close icon and the back key both go through goToMain.
 */
package com.draranex.appwifikhotsjstudio;

import a.a.k.l;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.ui.util.CommonUtils;
import b.c.b.a.a.d_2;
import b.c.b.a.a.e;
import b.c.b.a.a.f;
import b.c.b.a.a.i;

import com.speedtest.net.boostwifi.R;

import java.util.Random;

public class T_Cooler_Finish extends l {
    public f adView;
    public i interstitialAd;


    /**
     * Opens MainActivity, then calls c() on interstitialAd's a_5 member only when
     * interstitialAd.a() returns true. The activity is not finished.
     */
    public final void goToMain() {

        startActivity(new Intent(getApplicationContext(), MainActivity.class));

        if (interstitialAd.a()) {
            interstitialAd.a_5.c();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_t__cooler__finish);

        // Rotates from 360 to 0 degrees about the view's centre, so the view turns
        // counter-clockwise once every 800 ms at a constant speed.
        RotateAnimation rotate = new RotateAnimation(360, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());

        rotate.setDuration(800);//Use 0 for immediate spin
        rotate.setRepeatCount(RotateAnimation.INFINITE);//Repeat animation indefinitely

        ImageView fan = this.findViewById(R.id.imageView28);
        fan.setAnimation(rotate);
        fan.startAnimation(rotate);

        long temp = 0;

        // With no extras, or with extras that lack temp_cpu, the value is 0 and the screen shows 0
        // °C.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            temp = extras.getLong("temp_cpu");
        }

        // nextInt(3) returns 0 to 2, so the drop is 2 to 4; for example, 45 becomes 41 to 43. Only
        // readings above 5 are lowered, so a lowered value is always at least 2.
        if (temp > 5) {
            int cooledBy = new Random().nextInt(3) + 2;
            temp = temp - cooledBy;
        }

        TextView temperatureText = findViewById(R.id.textView15);
        temperatureText.setText(temp + " °C");

        this.findViewById(R.id.imageView55).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                onCloseClicked(T_Cooler_Finish.this);
            }
        }));

        // This is an ad
        this.interstitialAd = new i(this);

        this.interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");

        // Create ad request.
        d_2 adRequest = new d_2.a_2().a();

        // Begin loading your interstitial.
        this.interstitialAd.a_5.a(adRequest.a);


        this.adView = new f(this);
        DisplayMetrics displayMetrics = CommonUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The width is given in density-independent pixels, i.e. screen pixels divided by density.
        adView.setAdSize(e.a(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));

        this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        d_2 bannerRequest = new d_2.a_2().a();

        // Start loading the ad in the background.
        adView.a(bannerRequest);

        // adView is placed in re_ads only from the d() callback, after the container is cleared.
        // Nothing happens if the layout has no re_ads.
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
     * Static helper for the close click listener; it passes the call on to that activity's
     * goToMain.
     */
    public static void onCloseClicked(T_Cooler_Finish activity) {
        activity.goToMain();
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


}
