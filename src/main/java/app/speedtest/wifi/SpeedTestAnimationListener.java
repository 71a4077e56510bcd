/*
 * Animation callback tied to a Wi-Fi download task. When the animation ends, it creates and
 * executes a new PostAnimationTask on that task's outer object. Start and repeat events do
 * nothing.
 */
package app.speedtest.wifi;

import android.view.animation.Animation;

import com.draranex.appwifikhotsjstudio.T_Speedtest;

public class SpeedTestAnimationListener implements Animation.AnimationListener {
	public final T_Speedtest.WifiDownloadTask owner;

    public SpeedTestAnimationListener(T_Speedtest.WifiDownloadTask owner) {
        this.owner = owner;
    }

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.outer.new PostAnimationTask().execute();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
