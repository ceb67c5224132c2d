/*
 * Robolectric tests that drive the Huawei platform module through the script bridge. Each test
 * sends a command with run.script, then checks the messages collected in run.toScript, the
 * activities started from run.game, the views added to its content frame, or static flags exposed
 * by the ad and game-service stubs. A fresh GameRun is built before every test. Several tests
 * change static state such as MyJsbBridge.TimeLimit, SplashView.showMillis,
 * AccountAuthManager.signedIn and GameState.loggedIn, and only showMillis is put back afterwards.
 */
package com.meltevia.module.platform.huawei;

import static com.cocos.game.GameRun.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.core.platform.shared.ids.GameState;
import app.util.PrefsUtils;

import com.cocos.game.GameRun;
import com.cocos.game.MyJsbBridge;
import com.cocos.game.PrivacyActivity;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.splash.SplashView;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.meltevia.module.platform.huawei.HuaWeiAD.AdSplashActivity;
import com.meltevia.module.platform.huawei.HuaWeiAD.InterstitialAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class HWSDKTest {
    private GameRun run;

    @Before
    public void startGame() throws Exception {
        run = new GameRun();
    }

    /**
     * Looks only at the direct children of the content frame and returns the first one of the
     * given type. It returns null when there is none, so a view nested deeper is never found.
     */
    private <T extends View> T onScreen(Class<T> type) {
        ViewGroup content = run.game.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    @Test
    public void getChannelIdAnswersEightAndMinusOneBeforeTheTimeLimit() {
        // Pins the default limit first, so the answer of 8 that follows belongs to that value.
        assertEquals(LocalDateTime.of(2025, 7, 22, 19, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                MyJsbBridge.TimeLimit);
        run.script("getChannelID", "");
        assertEquals(message(102, 8), run.toScript.get(0));
        // Moves the limit one hour past now; the same call then answers -1, read at index 1
        // because replies accumulate in order.
        MyJsbBridge.TimeLimit = System.currentTimeMillis() + 3600_000L;
        run.script("getChannelID", "");
        assertEquals(message(102, -1), run.toScript.get(1));
    }

    /**
     * Checks the intent that showSplash started, then runs that same intent through setup, so the
     * splash activity sees the slot id under the "splashid" extra.
     */
    private ActivityController<AdSplashActivity> splash(String slotId) {
        run.script("showSplash", slotId);
        Intent intent = shadowOf(run.game).getNextStartedActivity();
        assertEquals(AdSplashActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(slotId, intent.getStringExtra("splashid"));
        return Robolectric.buildActivity(AdSplashActivity.class, intent).setup();
    }

    @Test
    public void showSplashOpensTheSplashWhichFinishesWhenTheAdIsDismissed() {
        AdSplashActivity activity = splash("slot-1").get();
        // Idling runs the posted load: the SplashView stub shows the ad and schedules the
        // dismissal showMillis later, so the activity must not be finishing yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashView.showMillis));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashFinishesWhenTheLoadFailsAndAfterTenSecondsOnlyWithFocus() {
        // An empty slot id makes the stub fail the load, and the activity is already finishing
        // when setup returns.
        assertTrue(splash("").get().isFinishing());

        long showMillis = SplashView.showMillis;
        // Raised to 60 s so the stub's dismissal cannot be what finishes either activity within
        // the 10 s windows below. It is restored in finally because the field is static and later
        // tests read it.
        SplashView.showMillis = 60_000;
        try {
            AdSplashActivity unfocused = splash("slot-1").get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // Without window focus, 10 s pass and the splash stays open.
            assertFalse(unfocused.isFinishing());

            ActivityController<AdSplashActivity> focused = splash("slot-1");
            focused.windowFocusChanged(true);
            // With focus it is still open at 9 s and finishes after 1 more second, so the timer
            // ends at 10 s counted from the focus change.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
            assertFalse(focused.get().isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(focused.get().isFinishing());
        } finally {
            SplashView.showMillis = showMillis;
        }
    }

    @Test
    public void showInsertShowsTheLoadedAdAndTellsScriptAndTracker() {
        run.script("initADSDK", "");
        run.script("showInsert", "insert-1");
        // Checked with contains because other messages may come before this one in toScript.
        assertTrue(run.toScript.contains(message(10021, 93005)));
        assertEquals(1, PrefsUtils.get(run.game, "screen_HW", 0));
        assertTrue(InterstitialAdManager.getInstance(run.game).isShown());

        // An empty id makes the InterstitialAd stub fail its load, so nothing is shown and the
        // "screen_HW" count stays at 1.
        run.script("showInsert", "");
        assertFalse(InterstitialAdManager.getInstance(run.game).isShown());
        assertEquals(1, PrefsUtils.get(run.game, "screen_HW", 0));
    }

    @Test
    public void showRewardSendsTheEarnedReward() {
        run.script("initADSDK", "");
        run.script("showReward", "");
        // An empty id fails the reward load, so no reward message is sent.
        assertFalse(run.toScript.contains(message(10004, 93006)));
        run.script("showReward", "reward-1");
        // The RewardAd stub calls onRewarded as soon as it is shown, so the reward message follows
        // at once.
        assertTrue(run.toScript.contains(message(10004, 93006)));
    }

    @Test
    public void showBannerAndShowNativePutTheirViewsOnTheGameScreen() {
        run.script("initADSDK", "");
        run.script("showBanner", "");
        run.script("showNative", "");
        // Both loads failed on the empty ids, so neither view was added to the screen.
        assertEquals(null, onScreen(BannerView.class));
        assertEquals(null, onScreen(NativeView.class));

        run.script("showBanner", "banner-1");
        assertTrue(onScreen(BannerView.class).isShown());
        run.script("showNative", "native-1");
        NativeView nativeView = onScreen(NativeView.class);
        assertTrue(nativeView.isShown());
        // The NativeView stub routes a click to its ad's AdListener.onAdClicked, which is what
        // sends this message.
        nativeView.performClick();
        assertTrue(run.toScript.contains(message(10020, 93000)));
    }

    @Test
    public void loginWithTheDeviceAccountSignedIn() {
        // Relies on AccountAuthManager.signedIn still being true, so silent sign-in succeeds
        // without starting any activity.
        run.script("login", "");
        assertEquals(message(10010, 94001), run.toScript.get(0));
        assertTrue(GameState.loggedIn);
        assertTrue(BuoyClient.shown);
    }

    @Test
    public void loginFallsBackToTheSignInIntentAndEndsInItsResult() {
        // Silent sign-in now fails with an ApiException, so login falls back to the sign-in
        // intent, started for result with request code 8888.
        AccountAuthManager.signedIn = false;
        run.script("login", "");
        ShadowActivity.IntentForResult started = shadowOf(run.game).getNextStartedActivityForResult();
        assertEquals(8888, started.requestCode);
        // A cancelled result ends in the failure message and leaves the player logged out.
        shadowOf(run.game).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(message(10010, 94002), run.toScript.get(0));
        assertFalse(GameState.loggedIn);

        run.script("login", "");
        started = shadowOf(run.game).getNextStartedActivityForResult();
        shadowOf(run.game).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(message(10010, 94001), run.toScript.get(1));
        assertTrue(GameState.loggedIn);
    }

    @Test
    public void openAppStoreExitAppAndPrivacyShow() {
        run.script("openAppStore", "");
        Intent store = shadowOf(run.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + run.game.getPackageName(), store.getDataString());

        Robolectric.buildActivity(PrivacyActivity.class).setup();
        run.script("PrivacyShow", "");
        Intent privacy = shadowOf(run.game).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The extra name is read exactly as the code writes it.
        assertTrue(privacy.getBooleanExtra("secoundIn", false));

        run.script("exitApp", "");
        assertTrue(run.game.isFinishing());
    }

    @Test
    public void withoutALoadedHelperCommandsAndResultsAreDropped() throws Exception {
        // Clears MyJsbBridge's static mplatformBase. After that, a banner command adds no view,
        // and an activity result is delivered with no assertion: the test passes as long as
        // neither step throws.
        GameRun.clear(MyJsbBridge.class, "mplatformBase");
        run.script("showBanner", "banner-1");
        assertEquals(null, onScreen(BannerView.class));
        Intent request = new Intent(Intent.ACTION_PICK);
        run.game.startActivityForResult(request, 1);
        shadowOf(run.game).receiveResult(request, Activity.RESULT_OK, null);
    }

    @Test
    public void buoyFollowsPauseResumeAndComingBackOnline() throws Exception {
        // Before login, a pause and resume leave the buoy hidden.
        run.controller.pause().resume();
        assertFalse(BuoyClient.shown);
        GameState.loggedIn = true;
        // Once logged in, pausing keeps it hidden and resuming shows it.
        run.controller.pause();
        assertFalse(BuoyClient.shown);
        run.controller.resume();
        assertTrue(BuoyClient.shown);

        run.controller.pause();
        ConnectivityManager cm = (ConnectivityManager) run.game.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Waits 2.5 s of real time rather than advancing the main looper. While offline and
        // paused, the buoy stays hidden; once the network is back it is shown again, even though
        // the activity is still paused.
        Thread.sleep(2500);
        assertFalse(BuoyClient.shown);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true));
        Thread.sleep(2500);
        assertTrue(BuoyClient.shown);
    }

}
