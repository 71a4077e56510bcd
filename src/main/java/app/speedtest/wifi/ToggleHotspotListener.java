/*
 * Stops the hotspot through HotspotManager, then swaps the buttons back and records std_a = 0, the
 * reverse of what StartHotspotListener does.
 */
package app.speedtest.wifi;

import android.content.Context;
import android.view.View;

import com.draranex.appwifikhotsjstudio.Hotspot;

/**
 * Turns the access point off, shows button again in place of button1 and stores std_a = 0.
 */
public class ToggleHotspotListener implements View.OnClickListener {
    public final Hotspot owner;
    public final HotspotManager hsManager;

    public ToggleHotspotListener(Hotspot owner, HotspotManager hsManager) {
        this.owner = owner;
        this.hsManager = hsManager;
    }

    @Override
    public void onClick(View v) {
        hsManager.disableHotspot();
        // v is the clicked button1, so the button hides itself.
        v.setVisibility(View.GONE);
        owner.bt_hotspot.setVisibility(View.VISIBLE);
        owner.getSharedPreferences("mypressname", Context.MODE_PRIVATE).edit().putInt("std_a", 0).commit();
    }
}
