/*
 * Shows RAM and external storage figures and offers a clean action. onCreate records initialMemory
 * from the free RAM reading, fills the memory arc and texts through updateMemoryInfo, fills the
 * storage texts and sets up adView. A click on the clean text sets cleanState to 1, calls e.a,
 * redraws the memory figures and reports how many MB of free RAM were gained since onCreate.
 * ProgressAnimation reads cleanState, so after a click the arc animation disables the button and,
 * on its last frame, replaces it with the finish layout.
 */
package com.draranex.appwifikhotsjstudio;

import a.a.k.l;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.ui.util.CommonUtils;
import b.c.b.a.a.f;
import app.speedtest.wifi.e;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.speedtest.net.boostwifi.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.DecimalFormat;

public class T_Rambooster extends l {
    public f adView;

    public TextView totalMemoryText;
    public TextView usedMemoryText;
    public TextView freeMemoryText;
    public TextView storageTotalText;
    public TextView storageUsedText;
    public TextView storageFreeText;

    public ArcProgress memoryArc;

    public TextView cleanButton;
    public RelativeLayout finishLayout;
    public TextView releaseResultText;
    /**
     * 0 until the clean text is clicked, 1 afterwards. ProgressAnimation disables and hides the
     * button only when it is 1.
     */
    public int cleanState = 0;

    /**
     * Free RAM in MB as read in onCreate; it is the baseline for the released figure.
     */
    public double initialMemory = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t__rambooster);


        finishLayout = findViewById(R.id.re_finish);
        finishLayout.setVisibility(View.GONE);

        releaseResultText = this.findViewById(R.id.textView35);

        this.findViewById(R.id.imageView9).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onCloseClicked(T_Rambooster.this);
            }
        });
        this.totalMemoryText = this.findViewById(R.id.textView32);
        this.usedMemoryText = this.findViewById(R.id.textView02);
        this.freeMemoryText = this.findViewById(R.id.textView04);

        this.storageTotalText = this.findViewById(R.id.textView25);
        this.storageUsedText = this.findViewById(R.id.textView27);
        this.storageFreeText = this.findViewById(R.id.textView29);

        this.memoryArc = this.findViewById(R.id.arc_progress1);
        this.cleanButton = this.findViewById(R.id.textView33);

        this.cleanButton.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                cleanState = 1;
                e.a(getApplicationContext());

                updateMemoryInfo();
                // The gain is current free MB minus the baseline, with a floor of 0. For example,
                // 1500 now and 1320 before gives 180, printed as a double (180.0).
                double released = availableMemory() - initialMemory;
                if (released < 0) {
                    released = 0;
                }

                releaseResultText.setText(getResources().getString(R.string.m_release) + " " + released + " MB " + getResources().getString(R.string.m_memory));

                readTotalMemory();
            }
        }));

        // Must run before any clean click can happen so that the baseline is set.
        initialMemory = availableMemory();

        readTotalMemory();

        updateMemoryInfo();

        updateStorageInfo();



        adView = new f(this);
        DisplayMetrics displayMetrics = CommonUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        adView.setAdSize(b.c.b.a.a.e.a(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        b.c.b.a.a.d_2 bannerRequest = new b.c.b.a.a.d_2.a_2().a();

        // Start loading the ad in the background.
        adView.a(bannerRequest);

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

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    // Storage info

    public void updateStorageInfo(){

        // Both StatFs objects read the same path and return bytes. Dividing by 1073741824 (2^30)
        // gives GB; for example, 68719476736 bytes shows 64.00 Gb.
        double total = new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes();
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());

        double used = statFs.getFreeBytes();
        // used starts as the free bytes and ends as total − free, so free below is total − used
        // again.
        used = statFs.getTotalBytes() - used;
        double free = total - used;



        storageTotalText.setText(getResources().getString(R.string.m_total)+" : " + String.format("%.2f", total / 1073741824) + " Gb");
        storageUsedText.setText(getResources().getString(R.string.m_used)+" : " + String.format("%.2f", used / 1073741824) + " Gb");

        String freeText = String.format("%.2f", free / 1048576 ) + " MB";
        // Switches to GB once free space is above 1024 KB (1,048,576 bytes). For example, 512 KB
        // shows 0.50 MB, while 2147483648 bytes shows 2.00 GB.
        if (free / 1024 > 1024 ){
            freeText = String.format("%.2f", free / 1073741824) + " GB";
        }



        storageFreeText.setText(getResources().getString(R.string.m_free)+" : "+ freeText);

    }



    // Format a memory size given in MB

    public static String formatSize(long size) {
        // Input is in MB, and non-positive input gives 0 MB.
        if (size <= 0) return "0 MB";
        final String[] units = new String[]{"MB", "GB", "TB"};
        // Picks the unit by whole powers of 1024; for example, 1536 gives about 1.06, so group 1
        // and 1.5 GB, while 512 gives group 0 and 512 MB. Input must stay below 1024^3 MB because
        // units has three entries.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }


    // Close

    public static void onCloseClicked(T_Rambooster activity) {
        activity.goToMain();
    }

    public final void goToMain() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    public final double availableMemory() {
        double availMem = 0;
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memoryInfo);
            // availMem is in bytes. Long division by 0x100000 (2^20) cuts it to whole MB before it
            // becomes a double, so 1610612736 bytes gives 1536. Any exception leaves the result at
            // 0.
            availMem = memoryInfo.availMem / 0x100000L;
        } catch (Exception ignored) {
        }
        return availMem;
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

    //Mem view stat


    public void updateMemoryInfo() {

        double total = readTotalMemory();
        double free = availableMemory();
        // Used is total minus free, both in MB.
        double used = total - free;


        // The percentage is cut to a whole number; for example, total 3800 and free 1520 give used
        // 2280 and 60 %.
        double usedPercent = (int) ((used * 100) / total);

        // Animates the arc from 0 to that percentage over 600 ms each time this method runs, so a
        // clean click plays the animation again.
        ProgressAnimation anim = new ProgressAnimation(memoryArc,0,(int)usedPercent);
        anim.setDuration(600);
        memoryArc.startAnimation(anim);

        totalMemoryText.setText(getResources().getString(R.string.m_total)+" : " + formatSize((long) total));
        usedMemoryText.setText(getResources().getString(R.string.m_used)+" : " + formatSize((long) used));
        freeMemoryText.setText(getResources().getString(R.string.m_free)+" : "+ formatSize((long) free));
    }


    /**
     * Reads only the first line of /proc/meminfo, which is MemTotal. The second
     * whitespace-separated field is the size in kB, and integer division by 1024 turns it into MB;
     * for example, 3891200 kB gives 3800. Any failure returns 0.
     */
    public final double readTotalMemory() {
        double totalMemory = 0.0D;

        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fileReader, 8192);
            String firstLine = br.readLine();

            String[] fields = firstLine.split("\\s+");
            totalMemory = Integer.valueOf(fields[1])/1024;
            br.close();

        } catch (Exception ignored) {
        }

        return totalMemory;
    }



    /**
     * An inner class, so each frame can read cleanState, cleanButton and finishLayout from the
     * enclosing activity.
     */
    public class ProgressAnimation extends Animation {

        public ArcProgress arcProgress;
        public float startValue;
        public float endValue;

        public ProgressAnimation(ArcProgress arcProgress, float startValue, float endValue) {
            this.arcProgress = arcProgress;
            this.startValue = startValue;
            this.endValue = endValue;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Interpolates linearly by the fraction of time passed; for example, from 0 to 60 at
            // 0.5 gives 30, which is truncated to int for the arc.
            float value = startValue + ((endValue - startValue) * interpolatedTime);
            arcProgress.setProgress((int) value);
            // After a clean click, every frame disables the button, so it cannot be clicked again
            // while the animation runs.
            if(cleanState == 1){
                cleanButton.setEnabled(false);
            }
            // Equal only on the final frame, when interpolatedTime is 1.0 and value is exactly
            // endValue.
            if(value == endValue){
                // The swap to finishLayout happens only for an animation started after the click,
                // not for the first one started from onCreate.
                if(cleanState == 1){
                    cleanButton.setVisibility(View.GONE);
                    finishLayout.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
