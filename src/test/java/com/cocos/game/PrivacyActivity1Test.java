/*
 * Checks PrivacyActivity1 under Robolectric. Online it loads a remote policy page into MywebView,
 * and offline it loads the bundled asset page. Agree stores both agree and Hilp_agree as true,
 * starts AppActivity and finishes. A stored Hilp_agree skips straight to the game, unless
 * secoundIn is true; then bottom_btn is hidden, scound is shown and nothing starts.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import app.util.PrefsUtils;

import com.igame.xmcxgn.pdkhmn.huawei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivity1Test {
    /**
     * secoundIn is passed under the extra of the same name, and setup carries the activity through
     * resume before the checks.
     */
    private PrivacyActivity1 start(boolean secoundIn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity1.class);
        intent.putExtra("secoundIn", secoundIn);
        return Robolectric.buildActivity(PrivacyActivity1.class, intent).setup().get();
    }

    private static String loadedUrl(PrivacyActivity1 activity) {
        // The shadow WebView records the last URL loaded, which is how these tests see which page
        // was chosen.
        return shadowOf((WebView) activity.findViewById(R.id.MywebView)).getLastLoadedUrl();
    }

    @Test
    public void onlineLoadsPolicyAndAgreeStoresBothKeysAndOpensGame() {
        PrivacyActivity1 activity = start(false);
        assertEquals("https://policy.example/file/yslj/xmcxgn20240105.html", loadedUrl(activity));
        // Online with no stored consent, the screen waits for a button and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.agree).performClick();
        assertEquals(true, PrefsUtils.get(activity, "agree", false));
        assertEquals(true, PrefsUtils.get(activity, "Hilp_agree", false));
        // Agreeing both starts AppActivity and finishes this screen.
        assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineLoadsTheBundledPage() throws Exception {
        // offline() clears the active network, so the page bundled under assets is loaded instead.
        PrivacyActivityTest.offline();
        PrivacyActivity1 activity = start(false);
        assertEquals("file:///android_asset/web/index.html", loadedUrl(activity));
        // open would throw if the asset were missing, and read() > 0 also rules out an empty file.
        assertTrue(activity.getAssets().open("web/index.html").read() > 0);
    }

    @Test
    public void returningUserWhoAgreedPassesStraightThrough() {
        // Storing only Hilp_agree is enough to pass through; agree is never set in this test.
        PrefsUtils.put(RuntimeEnvironment.getApplication(), "Hilp_agree", Boolean.TRUE);
        PrivacyActivity1 activity = start(false);
        assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondEntryHidesTheButtonsAndDoesNotPassThrough() {
        PrefsUtils.put(RuntimeEnvironment.getApplication(), "Hilp_agree", Boolean.TRUE);
        // With secoundIn true, the stored consent is ignored: nothing starts, the buttons are gone
        // and scound is visible.
        PrivacyActivity1 activity = start(true);
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_btn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scound).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // performClick fires even though its panel is gone, and refuse here still writes no agree
        // key.
        activity.findViewById(R.id.refuse).performClick();
        assertFalse(PrefsUtils.contains(activity, "agree"));
    }
}
