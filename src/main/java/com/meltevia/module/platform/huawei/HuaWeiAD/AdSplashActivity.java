/*
 * Shows a splash ad and finishes the activity once the ad is dismissed, fails to load, or a
 * 10-second timer fires while the window has focus. onCreate reads the slot id from the "splashid"
 * intent extra and calls loadSplashAd. loadSplashAd fills the branding views, starts the
 * SplashView load with both listeners and posts a delayed handler message. Every exit goes through
 * jumpToApplication, whose hasPaused flag lets finish() run at most once. onStop sets that flag
 * and cancels the timer, onRestart clears it and exits at once, and the pause, resume and destroy
 * callbacks forward to the SplashView.
 */
package com.meltevia.module.platform.huawei.HuaWeiAD;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ids.ColorIds;
import app.core.platform.shared.ids.ContentIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.core.platform.shared.ids.WidgetIds;
import app.util.AppUtils;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;

public class AdSplashActivity extends Activity {
    private static final String TAG = AdSplashActivity.class.getSimpleName();

    private SplashView splashView;

    // Set once the activity has jumped away or has been stopped. The default value is false.
    private boolean hasPaused = false;

    //Ad slot ID.
    private String splashId;

    /**
     * Timer fallback for the delayed message posted by loadSplashAd. It exits only when the window
     * has focus, so a timeout that fires while another window is on top does nothing and is not
     * re-posted. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (hasWindowFocus()) {
                jumpToApplication();
            }
            return false;
        }
    });

    /**
     * Dismissal and load failure both lead out through jumpToApplication. A successful load only
     * logs, so the exit is left to dismissal or the timer.
     */
    private SplashView.SplashAdLoadListener loadListener = new SplashView.SplashAdLoadListener() {
        @Override
        public void onAdDismissed() {
            Log.i(TAG, "SplashAdLoadListener onAdDismissed.");
            jumpToApplication();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.i(TAG, "SplashAdLoadListener onAdFailedToLoad, errorCode: " + errorCode);
            jumpToApplication();

        }

        @Override
        public void onAdLoaded() {
            Log.i(TAG, "SplashAdLoadListener onAdLoaded.");
        }
    };

    private SplashAdDisplayListener displayListener = new SplashAdDisplayListener() {
        @Override
        public void onAdClick() {
            Log.i(TAG, "SplashAdDisplayListener onAdClick.");
        }

        @Override
        public void onAdShowed() {
            Log.i(TAG, "SplashAdDisplayListener onAdShowed.");
        }
    };

    // Jump to the application
    private void jumpToApplication() {
        // The hasPaused guard makes finish() run at most once even when dismissal, failure and the
        // timer all arrive. For example, dismissal sets the flag, and a later timeout message
        // finds it true and does nothing.
        Log.i(TAG, "jump hasPaused: " + hasPaused);
        if (!hasPaused) {
            hasPaused = true;
            Log.i(TAG, "jump into application");
            finish();
        }
    }

    // Load an ad.
    private void loadSplashAd() {
        Log.i(TAG, "Start to load ad");
        if (AppUtils.isLandscape(this)) {
            findViewById(WidgetIds.sloganView).setVisibility(View.GONE);
        }else{
            findViewById(WidgetIds.sloganView).setVisibility(View.VISIBLE);
        }
        AdParam adParam = new AdParam.Builder().build();
        splashView = findViewById(WidgetIds.splash);
        splashView.setAdDisplayListener(displayListener);
// Set the Slogan.
        splashView.setSloganResId(ColorIds.slogan);
// Set the App logo.
        splashView.setLogoResId(ViewIds.logo);
        Drawable drawable = AppUtils.getAppIcon(this);
        ((ImageView)findViewById(WidgetIds.appIcon)).setImageDrawable(drawable);
        ((TextView)findViewById(WidgetIds.appName)).setText(AppUtils.getAppName(this));
// Set the media name and the audio focus type for the splash ad.
        splashView.setMediaNameResId(LayoutIds.firstLayout);
        splashView.setAudioFocusType(1);
        // splashId comes from the intent extra read in onCreate and is null here when the extra
        // was absent.
        splashView.load(splashId, 1, adParam, loadListener);

        Log.i(TAG, "End to load ad");
        // Removing any pending 1001 message before posting keeps only one timeout in flight. The
        // 10000 ms delay gives the ad ten seconds before the handler may close the activity.
        handler.removeMessages(1001);
        handler.sendEmptyMessageDelayed(1001,10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ContentIds.splash);
        splashId = getIntent().getStringExtra("splashid");
        loadSplashAd();
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "SplashActivity onDestroy.");
        super.onDestroy();
        if (splashView != null) {
            splashView.destroyView();
        }
    }

    @Override
    protected void onPause() {
        Log.i(TAG, "SplashActivity onPause.");
        super.onPause();
        if (splashView != null) {
            splashView.pauseView();
        }
    }

    @Override
    protected void onRestart() {
        Log.i(TAG, "SplashActivity onRestart.");
        super.onRestart();
        // The flag is cleared only so that the following jumpToApplication passes its guard and
        // finishes. A splash the user left is never shown again.
        hasPaused = false;
        jumpToApplication();
    }

    @Override
    protected void onResume() {
        Log.i(TAG, "SplashActivity onResume.");
        super.onResume();
        if (splashView != null) {
            splashView.resumeView();
        }
    }

    @Override
    protected void onStop() {
        Log.i(TAG, "SplashActivity onStop.");
        // Stopping cancels the pending timeout and marks the activity as gone, so a late dismissal
        // or failure callback will not call finish() while stopped.
        handler.removeMessages(1001);
        hasPaused = true;
        super.onStop();
    }
}
