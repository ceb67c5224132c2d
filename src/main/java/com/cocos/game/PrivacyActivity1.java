/*
 * Privacy-consent screen that shows the policy page, loading it from bundled assets when offline
 * and from the web when online. On a normal start with consent already stored, it opens
 * AppActivity at once and finishes. Agreeing stores two consent flags and opens AppActivity;
 * refusing or closing only finishes. When opened with the secoundIn extra, as MyJsbBridge's
 * PrivacyShow does, it hides the consent buttons and shows the review view instead. It also
 * registers itself as AppUtils.entryClass and keeps the window immersive and full screen.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import app.util.ActivityStack;
import app.util.AppUtils;
import app.util.PrefsUtils;

import com.igame.xmcxgn.pdkhmn.huawei.R;

public class PrivacyActivity1 extends Activity {
    /**
     * Holds the latest created instance for the click listeners; onDestroy clears it only if it
     * still points to this instance.
     */
    public static Activity activity;
    /**
     * True when opened again from inside the game to review the policy, rather than on first
     * launch.
     */
    boolean secoundIn = false;
    Button agree, refuse, know;
    private WebView webView;

    private String TAG = "PrivacyActivity1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "PrivacyActivity1===>" + 0);
        this.setContentView(R.layout.privacy1);
        Log.d(TAG, "PrivacyActivity1===>" + 1);
        ActivityStack.getInstance().pushActivity(this);
        secoundIn = getIntent().getBooleanExtra("secoundIn", false);
        findViewById(R.id.bottom_btn).setVisibility(View.VISIBLE);
        Log.d(TAG, "PrivacyActivity1===>" + 2);
        if (secoundIn) {
            findViewById(R.id.bottom_btn).setVisibility(View.GONE);
            findViewById(R.id.scound).setVisibility(View.VISIBLE);
        }
        // Recorded so MyJsbBridge's PrivacyShow can reopen this same activity class.
        AppUtils.entryClass = this.getClass();
        Log.d(TAG, "PrivacyActivity1===>" + 3);
        webView = findViewById(R.id.MywebView);
        // Offline, the bundled asset page is shown; otherwise the online policy page is loaded.
        if (!AppUtils.isNetworkConnected(this)) {
            webView.loadUrl("file:///android_asset/web/index.html");
        } else {
            webView.loadUrl("https://policy.example/file/yslj/xmcxgn20240105.html");
        }

        agree = findViewById(R.id.agree);
        refuse = findViewById(R.id.refuse);
        know = findViewById(R.id.know);
        activity = this;
        // Only "Hilp_agree" decides whether consent was given; the "agree" key written on accept
        // is not read here.
        boolean agreed = PrefsUtils.contains(this, "Hilp_agree");
        // finish() does not return from onCreate, so the buttons below are still wired even when
        // the screen is skipped.
        if (!secoundIn && agreed) {
            Intent intent = new Intent(activity, AppActivity.class);
            activity.startActivity(intent);
            finish();
        }

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are stored before AppActivity starts, so the next normal launch skips
                // this screen.
                PrefsUtils.put(PrivacyActivity1.activity, "agree", Boolean.TRUE);
                PrefsUtils.put(PrivacyActivity1.activity, "Hilp_agree", Boolean.TRUE);
                Intent intent = new Intent(activity, AppActivity.class);
                activity.startActivity(intent);
                finish();
            }
        });
        // Nothing is stored, so the consent screen appears again on the next launch.
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyActivity1.this.finish();
            }
        });
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyActivity1.this.finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().finishActivity(this);
        // The guard keeps a newer instance's reference when an older one is destroyed after it.
        if (activity == this) activity = null;
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applied on each focus gain, so the full-screen, hidden-navigation flags are set again
        // whenever the window returns to the front.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The display-cutout mode field exists only from API 28 (P), so older devices keep
            // their default layout around a cutout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }

            getWindow().setAttributes(lp);
        }
    }
}
