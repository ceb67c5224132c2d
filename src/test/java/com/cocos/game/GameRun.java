package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.platform.shared.ids.GameState;
import app.tracking.BuryingPointManager;

import com.cocos.lib.JsbBridge;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.meltevia.module.platform.huawei.HuaWeiAD.InterstitialAdManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The game as the app runs it, for tests: clears the process-wide state a previous test left,
 * starts AppActivity and plays the script's side of the bridge.
 */
public class GameRun {
    public final List<String> toScript = new ArrayList<>();
    public final ActivityController<AppActivity> controller;
    public final AppActivity game;

    public GameRun() throws Exception {
        // Static fields outlive a single test in the same JVM, so they are set to null here.
        clear(MyJsbBridge.class, "mplatformBase");
        clear(BuryingPointManager.class, "instance");
        clear(InterstitialAdManager.class, "instance");
        GameState.loggedIn = false;
        BuoyClient.shown = false;
        AccountAuthManager.signedIn = true;
        JsbBridge.scriptSide = (name, data) -> toScript.add(name + " " + data);
        // setup() takes AppActivity through onCreate and onResume, so OnInit and Resume run here.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        game = controller.get();
    }

    public static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // With a null target, only static fields can be cleared this way.
        field.set(null, null);
    }

    /** The script sends name and data to native; the main looper then runs what is due. */
    public void script(String name, String data) {
        JsbBridge.sendToNative(name, data);
        // Without idling, work posted to the main looper would not run before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String message(int type, int value) {
        // Same text that HWSDK sends: message(10004, 93006) is CocosCallBack
        // {"type":10004,"value":93006}.
        return "CocosCallBack {\"type\":" + type + ",\"value\":" + value + "}";
    }
}
