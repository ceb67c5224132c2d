package com.huawei.hms.ads.splash;

/**
 * Stand-in for the Huawei ad service's splash display listener.
 */
public class SplashAdDisplayListener {
    public void onAdShowed() {
    }

    public void onAdClick() {
    }
}
