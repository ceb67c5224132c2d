/*
 * Loads an interstitial ad for a given slot id and shows it as soon as it finishes loading,
 * through one shared instance. loadAd creates a fresh InterstitialAd on each call. The listener's
 * onAdLoaded calls showAd, which sets shown, and closing or failure calls reset, which clears
 * shown and the ad. onAdOpened reports event 10021 with 93005 through HWSDK.
 */
package com.meltevia.module.platform.huawei.HuaWeiAD;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.meltevia.module.platform.huawei.HWSDK;

public class InterstitialAdManager {
    private String tag = "InsertAD";
    /**
     * Created lazily under the class lock. Later getInstance calls keep the first activity and
     * ignore their argument.
     */
    private static InterstitialAdManager instance;
    private Activity activity;
    private boolean shown = false;

    private InterstitialAd interstitialAd;
    private AdListener adListener = new AdListener()
    {
        @Override
        public void onAdClosed(){
            Log.d(tag, "onAdClosed: ");
            reset();
        }

        @Override
        public void onAdFailed(int errorCode)
        {
            Log.d(tag, "插屏 onAdFailed:"+errorCode);
            reset();
        }

        @Override
        public void onAdOpened(){
            HWSDK.sendAdEvent(10021, 93005);
        }

        @Override
        public void onAdClicked(){
            Log.d(tag, "onAdClicked: ");
        }

        @Override
        public void onAdLeave(){
        }

        @Override
        public void onAdImpression(){
        }

        @Override
        public void onAdLoaded(){
            Log.d(tag, "插屏 onAdLoaded");
            showAd();
        }
    };

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }

    public synchronized static InterstitialAdManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new InterstitialAdManager(activity);
        }
        return instance;
    }

    private void reset(){
        shown = false;
        interstitialAd = null;
    }

    private void showAd(){
        // Showing needs a loaded ad. shown is set before show(), so isShown already reports true
        // while the ad opens and stays true until close or failure.
        if(interstitialAd != null && interstitialAd.isLoaded()){
            shown = true;
            interstitialAd.show(activity);
        }
    }

    public boolean isShown(){
        return shown;
    }

    /**
     * Each call replaces the interstitialAd field, so this manager no longer references the ad
     * from an earlier call.
     */
    public void loadAd(String adid) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdId(adid);

        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
        interstitialAd.setAdListener(adListener);
    }

}
