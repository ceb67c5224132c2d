/*
 * Checks PrivacyActivity under Robolectric, mostly with no network. Offline it shows the policy as
 * text in the privacy view and waits. Agree stores agree and starts AppActivity, while refuse
 * finishes without storing or starting anything. With secoundIn it shows only the scound panel,
 * whose know button closes it. Online with secoundIn it hands on to PrivacyActivity1, passes the
 * extra on and finishes.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import app.util.PrefsUtils;

import com.igame.xmcxgn.pdkhmn.huawei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    /**
     * Shared with PrivacyActivity1Test: a null active network makes getActiveNetworkInfo return
     * null, so a connectivity check through it sees no connection.
     */
    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private PrivacyActivity start(boolean secoundIn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class);
        intent.putExtra("secoundIn", secoundIn);
        return Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
    }

    @Test
    public void offlineShowsPolicyAndAgreeStoresConsentAndOpensGame() {
        offline();
        PrivacyActivity activity = start(false);
        String text = ((TextView) activity.findViewById(R.id.privacy)).getText().toString();
        // The shown text must start with a fixed heading and contain a fixed opening sentence, and
        // no literal COMPANY may be left in it.
        assertTrue(text.startsWith("隐私协议"));
        assertTrue(text.contains("欢迎您选择由示例游戏工作室"));
        assertFalse(text.contains("COMPANY"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.agree).performClick();
        assertEquals(true, PrefsUtils.get(activity, "agree", false));
        // Agreeing both opens AppActivity and finishes the consent screen.
        assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refuseClosesWithoutStoringConsent() {
        offline();
        PrivacyActivity activity = start(false);
        activity.findViewById(R.id.refuse).performClick();
        assertTrue(activity.isFinishing());
        // contains is used rather than get, so a stored false would also fail this check.
        assertFalse(PrefsUtils.contains(activity, "agree"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void secondEntryShowsOnlyTheScoundPanel() {
        offline();
        PrivacyActivity activity = start(true);
        // The normal panel is gone and only scound is visible; know then finishes the activity.
        assertEquals(View.GONE, activity.findViewById(R.id.normal).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scound).getVisibility());
        activity.findViewById(R.id.know).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineHandsOnToPrivacyActivity1WithSecoundIn() {
        // Without offline() the Robolectric network counts as connected, so this start hands on at
        // once.
        PrivacyActivity activity = start(true);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity1.class.getName(), next.getComponent().getClassName());
        // The secoundIn value true is carried into the PrivacyActivity1 intent.
        assertTrue(next.getBooleanExtra("secoundIn", false));
        assertTrue(activity.isFinishing());
    }
}
