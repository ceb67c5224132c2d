package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

/**
 * Stand-in for the Huawei ad service's native ad loader. A non-empty ad id loads an ad titled
 * after it and an empty one fails; the listeners hear it on the main looper.
 */
public class NativeAdLoader {
    public static class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener = new AdListener();

        public Builder(Context context, String adId) {
            this.adId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }

    private final Builder builder;

    private NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdParam param) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.adId == null || builder.adId.isEmpty()) {
                builder.adListener.onAdFailed(1);
            } else {
                builder.loadedListener.onNativeAdLoaded(new NativeAd("Ad " + builder.adId, builder.adListener));
            }
        });
    }
}
