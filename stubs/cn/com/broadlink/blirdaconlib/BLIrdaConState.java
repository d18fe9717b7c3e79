// Stand-in for the AC IR code library's state to send; not the vendor's code.
package cn.com.broadlink.blirdaconlib;

public class BLIrdaConState {
    public int status;
    public int temperature;
    public int mode;
    public int wind_speed;
    public int hour;
    public int minute;
}
