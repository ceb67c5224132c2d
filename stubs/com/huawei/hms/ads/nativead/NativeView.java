package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Stand-in for the Huawei ad service's native ad view: a plain light panel; a click on it reaches
 * its ad's AdListener.onAdClicked.
 */
public class NativeView extends FrameLayout {
    public NativeView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(232, 245, 233));
    }

    public void setNativeAd(NativeAd nativeAd) {
        setOnClickListener(view -> nativeAd.listener.onAdClicked());
    }
}
