/*
 * Shows the battery level on a charging screen while imageView37 makes a two-step vertical
 * animation. onCreate binds the views, starts the animation and then registers batteryReceiver for
 * ACTION_BATTERY_CHANGED; onDestroy unregisters it. Each update sets the level text and progress
 * bar and shows both icons only while charging or full. The back key and the imageView12 tap open
 * MainActivity without finishing this activity.
 */
package com.draranex.appwifikhotsjstudio;

import a.a.k.l;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.a.c.a.a_2;

import com.speedtest.net.boostwifi.R;

public class T_Battery_fast extends l {
    public ImageView animatedIcon;
    public TextView levelText;
    public ImageView chargingIcon;
    public ProgressBar batteryProgress;

    public void goToMain() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing level extra defaults to 0 and shows 0 %.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

            levelText.setText(a_2.a("").append(String.valueOf(level)).append(" %").toString());

            batteryProgress.setProgress(level);
            // Both icons are hidden first, so any status other than charging or full, including a
            // missing extra (-1), leaves them hidden.
            chargingIcon.setVisibility((View.GONE));
            animatedIcon.setVisibility((View.GONE));


            int batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            if (batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
                chargingIcon.setVisibility((View.VISIBLE));
                animatedIcon.setVisibility((View.VISIBLE));
            }

            if (batteryStatus == BatteryManager.BATTERY_STATUS_FULL) {
                chargingIcon.setVisibility((View.VISIBLE));
                animatedIcon.setVisibility((View.VISIBLE));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t__battery_fast);

        batteryProgress = findViewById(R.id.vprogressbar);
        levelText = findViewById(R.id.textView56);
        chargingIcon = findViewById(R.id.imageView31);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        animatedIcon = findViewById(R.id.imageView37);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) animatedIcon.getLayoutParams();
        // Moves the icon up by half the gap between the screen height and its layout height over 3
        // s; for example, height 1920 and params.height 200 give -860 px.
        animatedIcon.animate().translationY(-(height - params.height) / 2).setDuration(3000)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // When the first run ends, Y is set to that half-gap (860 px in the
                        // example), and a second 3 s run animates translationY to minus half the
                        // screen height (-960).
                        animatedIcon.setY((height - params.height) / 2);
                        animatedIcon.animate().translationY(-(height / 2))
                                .setDuration(3000).start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();

        // Registered only after levelText, batteryProgress, chargingIcon and animatedIcon are
        // bound, because the sticky broadcast can arrive at once.
        registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));


        findViewById(R.id.imageView12).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goToMain();
            }
        });
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(this.batteryReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        goToMain();
    }
}
