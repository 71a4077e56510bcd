/*
 * Runs the launch screen. A ProgressAnimation fills the progress bar from 0 to 100 over three
 * seconds and mirrors the number into textView36. When the animation ends it starts MainActivity
 * and runs the interstitial gate. Back closes every activity in this task's affinity.
 */
package com.draranex.appwifikhotsjstudio;

import a.a.k.l;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.TextView;

import b.c.b.a.a.d_2;
import b.c.b.a.a.i;

import com.speedtest.net.boostwifi.R;

public class Splash extends l {
    public i mInterstitialAd;
    public TextView progressText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mInterstitialAd = new i(this);
        mInterstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        d_2 adRequest = new d_2.a_2().a();


        mInterstitialAd.a_5.a(adRequest.a);

        final ProgressBar progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.textView36);

        // The range 0 to 100 combined with the 3000 ms duration means each percent takes about 30
        // ms, before the interpolator reshapes the timing.
        final ProgressAnimation progressAnimation = new ProgressAnimation(progressBar, 0, 100);
        progressAnimation.setDuration(3000);
        progressBar.startAnimation(progressAnimation);

        progressAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Splash itself is not finished here. MainActivity is simply started on top of it.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                if(mInterstitialAd.a()){
                    mInterstitialAd.a_5.c();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this activity, and finishAffinity then also closes any
        // activities below it with the same affinity.
        finishAffinity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * An inner class, not static, because it writes to the outer progressText field.
     */
    public class ProgressAnimation extends Animation {


        /**
         * These hold the bar to drive and the start and end values that applyTransformation
         * interpolates between.
         */
        public ProgressBar progressBar;
        public float from;
        public float to;

        public ProgressAnimation(ProgressBar progressBar, float from, float to) {

            this.progressBar = progressBar;
            this.from = from;
            this.to = to;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // interpolatedTime runs from 0 to 1 after the animation's interpolator has been
            // applied. The cast truncates, so with from 0 and to 100, a time of 0.5 gives 50 and
            // 0.999 gives 99; the text shows 100 only on the final frame.
            float value = from + (to - from) * interpolatedTime;
            progressBar.setProgress((int) value);
            progressText.setText((int) value + "");

        }

    }
}
