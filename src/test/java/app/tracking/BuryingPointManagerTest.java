/*
 * Drives BuryingPointManager through GameRun and reads the reports that TrackerServer received
 * under hw, taking each report's action parameter. Before every test a new TrackerServer allows
 * this package and ActionReporter.instance is cleared; afterwards the MdidSdkHelper oaid is
 * restored, while GameRun clears the manager's singleton. The tests cover one active report across
 * two launches, a closed gate stored as cankReqest false, vaid when oaid is empty, a single retry
 * after a failed report, click and screen milestones, and play seconds that count only while the
 * window has focus.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.oaid.ActionReporter;
import app.oaid.SettingStore;
import app.util.PrefsUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.cocos.game.GameRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import tracker.TrackerServer;

/**
 * Milestone tracking through the app's own path: AppActivity, then the script's initADSDK, with
 * the stand-in tracker server answering.
 */
@RunWith(RobolectricTestRunner.class)
public class BuryingPointManagerTest {
    private TrackerServer tracker;
    private final String oaid = MdidSdkHelper.oaid;

    @Before
    public void startTracker() throws Exception {
        tracker = TrackerServer.start();
        // Adding the package opens the gate; the closed-gate test clears this set instead.
        tracker.openPackages.add(RuntimeEnvironment.getApplication().getPackageName());
        // Clearing the reporter singleton keeps one test's reporter from carrying into the next.
        ActionReporter.instance = null;
    }

    @After
    public void restoreOaid() {
        // Puts back the oaid that oaidFallsBackToVaid empties, since the field is static.
        MdidSdkHelper.oaid = oaid;
    }

    private static GameRun launch() throws Exception {
        GameRun run = new GameRun();
        run.script("initADSDK", "");
        return run;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, which is about five seconds, then asserts once
        // more so that a timeout fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private List<String> actions() {
        List<String> actions = new ArrayList<>();
        for (String report : tracker.reports("hw")) {
            // Keeps only the action value: a report containing &action=click3& becomes click3, and
            // a report with no action stays whole.
            actions.add(report.replaceAll(".*&action=([^&]*).*", "$1"));
        }
        return actions;
    }

    private void awaitAction(String action) throws InterruptedException {
        await(() -> actions().contains(action));
    }

    @Test
    public void firstLaunchSendsActiveOncePerInstall() throws Exception {
        launch();
        awaitAction("active");
        assertEquals("imei=null&oaid=" + oaid + "&pkg=" + RuntimeEnvironment.getApplication().getPackageName()
                + "&action=active&APPID=C108765432", tracker.reports("hw").get(0));
        // The second launch shares the stored preferences, so after a further second the hw report
        // count must still be one.
        launch();
        Thread.sleep(1000);
        assertEquals(1, tracker.reports("hw").size());
    }

    @Test
    public void closedGateStoresTheSwitchAndLaterReportsMakeNoRequest() throws Exception {
        tracker.openPackages.clear();
        GameRun run = launch();
        // The flag is read with default true, so this waits until the closed answer has been
        // stored as false.
        await(() -> !SettingStore.getFlag(run.game, "cankReqest", true));
        assertEquals(1, tracker.requests.size());
        // After the one gate request, an ad event must not make another request.
        BuryingPointManager.getInstance().onAdEvent(10020, 93000);
        Thread.sleep(1000);
        assertEquals(1, tracker.requests.size());
    }

    @Test
    public void oaidFallsBackToVaid() throws Exception {
        // An empty oaid makes the report carry MdidSdkHelper.vaid in its oaid parameter.
        MdidSdkHelper.oaid = "";
        launch();
        awaitAction("active");
        assertTrue(tracker.reports("hw").get(0).contains("&oaid=" + MdidSdkHelper.vaid + "&"));
    }

    @Test
    public void failedReportIsSentOnceMoreAfterTenSeconds() throws Exception {
        tracker.failReports = true;
        launch();
        awaitAction("active");
        // With failing reports, the first report stays alone for 8.5 s, a second arrives soon
        // after, and 11 s more bring no third, so a failure is retried once.
        Thread.sleep(8500);
        assertEquals(1, tracker.reports("hw").size());
        await(() -> tracker.reports("hw").size() == 2);
        Thread.sleep(11000);
        assertEquals(2, tracker.reports("hw").size());
    }

    @Test
    public void adEventsSendClicksUpToFiveAndScreensAtEvenCountsUpToTen() throws Exception {
        GameRun run = launch();
        awaitAction("active");
        BuryingPointManager manager = BuryingPointManager.getInstance();
        // Six clicks: click1 to click5 are awaited, and the sixth is counted (click_HW ends at 6)
        // but sends no report.
        for (int i = 1; i <= 6; i++) {
            manager.onAdEvent(10020, 93000);
            if (i <= 5) {
                awaitAction("click" + i);
            }
        }
        // Twelve screen events report only at even counts up to 10, giving screen2 to screen10;
        // counts 11 and 12 are stored without a report.
        for (int i = 1; i <= 12; i++) {
            manager.onAdEvent(10021, 93005);
            if (i % 2 == 0 && i <= 10) {
                awaitAction("screen" + i);
            }
        }
        // The swapped pairs, 10020 with 93005 and 10021 with 93000, must neither report nor count,
        // as the final totals of 6 and 12 show.
        manager.onAdEvent(10020, 93005);
        manager.onAdEvent(10021, 93000);
        Thread.sleep(1000);
        assertEquals(Arrays.asList("active", "click1", "click2", "click3", "click4", "click5",
                "screen2", "screen4", "screen6", "screen8", "screen10"), actions());
        assertEquals(6, PrefsUtils.get(run.game, "click_HW", 0));
        assertEquals(12, PrefsUtils.get(run.game, "screen_HW", 0));
    }

    @Test
    public void aMinuteOfPlayInFrontSendsTime1AndBackgroundSecondsDoNotCount() throws Exception {
        GameRun run = launch();
        awaitAction("active");
        Field gameSeconds = BuryingPointManager.class.getDeclaredField("gameSeconds");
        gameSeconds.setAccessible(true);
        // Setting the private counter to 57 by reflection leaves the test three seconds short of a
        // minute.
        gameSeconds.setInt(BuryingPointManager.getInstance(), 57);
        // With no window focus, 3.5 s pass without the counter moving or time1 being sent.
        Thread.sleep(3500);
        assertEquals(57, gameSeconds.getInt(BuryingPointManager.getInstance()));
        assertFalse(actions().contains("time1"));

        // Focus lets the seconds count toward time1; the finally block removes focus again so that
        // later tests start unfocused.
        run.controller.windowFocusChanged(true);
        try {
            awaitAction("time1");
            assertEquals(1, PrefsUtils.get(run.game, "gametimes_HW", 0));
        } finally {
            run.controller.windowFocusChanged(false);
        }
    }
}
