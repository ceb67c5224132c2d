/*
 * Reports one-off conversion actions through ActionReporter: first activation, the first five ad
 * clicks of two kinds, every second screen ad up to the tenth, and play-time milestones. Each
 * action keeps a counter in preferences under a key ending in channelSuffix, so a milestone is
 * sent only when its counter first reaches that value. initSdk must run first. It stores the
 * activity that onAdEvent, the play timer and sendAdAction all use, initialises the reporter and
 * starts the timer. getInstance lazily creates the single shared instance.
 */
package app.tracking;

import android.app.Activity;
import android.util.Log;

import app.oaid.ActionReporter;
import app.util.AppUtils;
import app.util.PrefsUtils;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import java.util.Timer;
import java.util.TimerTask;

public class BuryingPointManager {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile BuryingPointManager instance;
    String logTag = "BuryingPoint";
    private Activity activity;
    /**
     * Appended to every preference key here, which keeps these counters apart from the unsuffixed
     * "firsttime" key written by MyJsbBridge.
     */
    private String channelSuffix = "_HW";
    private volatile boolean started = false;

    /**
     * Kept only in memory, so it restarts at zero in each process, while the minute total in
     * preferences carries over between runs.
     */
    private int gameSeconds = 0;

    public static BuryingPointManager getInstance() {
        if (instance == null) {
            synchronized (BuryingPointManager.class) {
                if (instance == null) {
                    instance = new BuryingPointManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first call does anything; a later call with another activity is ignored, because
     * the started flag is already set.
     */
    public void initSdk(Activity activity) {
        if (started) return;
        started = true;
        this.activity = activity;

        // Takes the manifest meta-data value, strips the "appid=" prefix and prepends "C"; for
        // example "appid=123" becomes "C123".
        String appId = "C" + (((String) AppUtils.getMetaData(this.activity, "com.huawei.hms.client.appid")).replace("appid=", ""));

        ActionReporter.getInstance().init(this.activity.getApplication(), appId, ActionReporter.Channel.HUAWEI, true);
        AdvertisingIdClient.getAdvertisingIdInfo(this.activity);

        int firstime = (int) PrefsUtils.get(this.activity, "firsttime" + channelSuffix, 0);

        // Zero means no activation has been recorded on this install, so "active" is sent once and
        // the stored 1 stops any repeat.
        if (firstime == 0) {
            System.out.println("激活");
            firstime++;
            PrefsUtils.put(this.activity, "firsttime" + channelSuffix, firstime);
            sendAdAction("active");
        }

        startPlayTimer();
    }

    /**
     * Only three (adType, event) pairs are handled, and any other pair is ignored; each counter is
     * raised and stored before the cap is checked, so it keeps growing past the reported range.
     */
    public void onAdEvent(int adType, int event) {
        switch (adType) {
            case 10020: {
                switch (event) {
                    case 93000: {
                        int count = (int) PrefsUtils.get(this.activity, "click" + channelSuffix, 0);
                        count++;
                        PrefsUtils.put(this.activity, "click" + channelSuffix, count);
                        // Clicks one to five send "click1" to "click5"; the sixth and later clicks
                        // are stored but not reported.
                        if (count <= 5) {
                            sendAdAction("click" + count);
                        }
                        break;
                    }
                }
                break;
            }
            case 10004: {
                switch (event) {
                    case 93006: {
                        int count = (int) PrefsUtils.get(this.activity, "vclick" + channelSuffix, 0);
                        count++;
                        PrefsUtils.put(this.activity, "vclick" + channelSuffix, count);
                        if (count <= 5) {
                            sendAdAction("vclick" + count);
                        }
                        break;
                    }
                }
                break;
            }
            case 10021: {
                switch (event) {
                    case 93005: {
                        int count = (int) PrefsUtils.get(this.activity, "screen" + channelSuffix, 0);
                        count++;
                        PrefsUtils.put(this.activity, "screen" + channelSuffix, count);
                        // Only even counts up to ten are reported: the shows numbered 2, 4, 6, 8
                        // and 10 send "screen2" to "screen10", five actions in all.
                        if (count % 2 == 0) {
                            if (count <= 10) {
                                sendAdAction("screen" + count);
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Called once from initSdk behind the started guard; each call starts its own Timer thread,
     * and run executes there, not on the main thread.
     */
    public void startPlayTimer() {
        // Ticks every second; counts whole minutes of play while the activity is in front
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (AppUtils.isCurrentActivity(activity)) {
                    gameSeconds++;
                    // Every 60 counted seconds the stored minute total goes up by one. Minutes 1,
                    // 5, 10, 15, 20, 25 and 30 each send "time<n>", seven reports, and nothing is
                    // sent after 30.
                    if (gameSeconds % 60 == 0) {
                        int minute = (int) PrefsUtils.get(activity, "gametimes" + channelSuffix, 0);
                        minute++;
                        Log.d(logTag, "进行时间：" + minute);
                        PrefsUtils.put(activity, "gametimes" + channelSuffix, minute);
                        if (minute <= 30) {
                            if (minute == 1 || minute % 5 == 0) {
                                sendAdAction("time" + minute);
                            }
                        }
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Relies on the activity stored by initSdk; it is null until that call.
     */
    public void sendAdAction(String action) {
        Log.d(logTag, "sendAdAction: " + action);
        ActionReporter.getInstance().report(action, this.activity);
    }

}
