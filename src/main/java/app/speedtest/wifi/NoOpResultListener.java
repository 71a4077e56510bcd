/*
 * Result listener that accepts a mobile download task, keeps nothing from it and ignores every
 * result it receives.
 */
package app.speedtest.wifi;

import com.draranex.appwifikhotsjstudio.T_Speedtest;

import net.dalvetix.transfer.TransferStats;
import net.dalvetix.transfer.interfaces.TransferResultListener;

public class NoOpResultListener implements TransferResultListener {
    public NoOpResultListener(T_Speedtest.MobileDownloadTask mobileDownloadTask) {
    }

    @Override
    public void onResult(TransferStats result) {
    }
}
