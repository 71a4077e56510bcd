/*
 * Switches the owner's et_pass field between plain and masked display as the toggle changes. Only
 * the transformation method changes, so the typed text stays the same.
 */
package app.speedtest.wifi;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.draranex.appwifikhotsjstudio.Hotspot;

/**
 * Checked shows the hotspot password in plain text; unchecked hides it again.
 */
public class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The Hotspot screen whose et_pass field is switched.
     */
    public final Hotspot owner;

    public PasswordToggleListener(Hotspot owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.et_pass.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
    }
}
