/*
 * Maps the switch state to w's hotspot calls and to the icon tint: on calls w.a, off calls w.f.
 * The same 1 or 0 is written to std_a whatever the outcome of the call.
 */
package app.speedtest.wifi;

import a.a.k.w;

import android.content.Context;
import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.draranex.appwifikhotsjstudio.Hotspot;

/**
 * The API 26+ hotspot switch: on starts the hotspot and turns the icon green, off stops it and
 * turns the icon grey; std_a records the state for the next onCreate.
 */
public class WifiSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Hotspot owner;
    public final ImageView icon;

    public WifiSwitchListener(Hotspot owner, ImageView icon) {
        this.owner = owner;
        this.icon = icon;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // w.a returns before the hotspot has started, so the green tint shows that a start was
            // requested, not that it succeeded.
            w.a(owner);
            icon.setColorFilter(Color.parseColor("#00ff00"));
        } else {
            w.f(owner);
            icon.setColorFilter(Color.parseColor("#ababab"));
        }
        owner.getSharedPreferences("mypressname", Context.MODE_PRIVATE).edit().putInt("std_a", isChecked ? 1 : 0).commit();
    }
}
