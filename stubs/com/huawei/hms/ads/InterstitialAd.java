package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Huawei ad service's interstitial ad. A load with a non-empty ad id succeeds and
 * one with a null or empty id fails; the listener hears it on the main looper. Showing the ad
 * tells the listener it opened.
 */
public class InterstitialAd {
    /** The error code of a load without an ad id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private String adId;
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = adId != null && !adId.isEmpty();
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailed(ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        listener.onAdOpened();
    }
}
