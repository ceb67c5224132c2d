package com.huawei.hms.jos.games.buoy;

/**
 * Stand-in for the Huawei game service's floating buoy. shown tells whether it is on screen.
 */
public class BuoyClient {
    public static boolean shown;

    public void showFloatWindow() {
        shown = true;
    }

    public void hideFloatWindow() {
        shown = false;
    }
}
