package com.huawei.hms.ads;

/**
 * Stand-in for the Huawei ad service's ad listener.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeave() {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
