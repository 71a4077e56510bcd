/*
 * Plain holder for one saved connection's columns, with no behaviour of its own.
 */
package app.speedtest.wifi;

/**
 * One row of tbl_Hist_Connect: a saved connection keyed by SSID.
 */
public class WifiConnectionRecord {
    public int id;
    public String name;
    public String posX;
    public String posY;
    public String ssid;
    public String password;
    public String note;
}
