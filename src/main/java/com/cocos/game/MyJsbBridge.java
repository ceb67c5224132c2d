/*
 * Connects the game script layer to a platform helper that is loaded by reflection. OnInit caches
 * the bridge wrapper, the event sender and the main activity, loads the helper and registers a
 * callback. The callback answers getChannelID at once; every other command is posted to the main
 * looper and forwarded to the helper's logCall with a numeric code. The helper sends results back
 * to script through JsEventSender. Lifecycle hooks (Pause, Resume, finishApp, OnActResult) and a
 * one-second network poll forward their own codes to the same shared, static helper, which stays
 * null if loading failed.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.helper.ActivityHelper;
import app.helper.ResultListener;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.PrefsUtils;

import com.cocos.lib.JsbBridge;
import com.cocos.lib.JsbBridgeWrapper;
import com.cocos.service.SDKWrapper;

import java.util.Timer;
import java.util.TimerTask;

public class MyJsbBridge {
    public static Activity mMainActivity;
    /**
     * Bound to the main looper, so posted commands run on the UI thread whatever thread the script
     * callback arrives on.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static JsbBridgeWrapper jbw;
    private static String TAG = "MyJsbBridge";
    /**
     * Created at most once, inside initPlatform while holding the class lock; volatile lets the
     * unlocked null checks elsewhere see the assigned helper.
     */
    private static volatile ActivityHelper mplatformBase = null;
    static JsEventSender jsEventSender;
    static int counter;

    /**
     * Epoch milliseconds; initPlatform replaces it with a parsed timestamp.
     */
    public static long TimeLimit = 1694602800000L;


    /**
     * The result is dropped when initPlatform did not load the helper.
     */
    public static void OnActResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "主Activity带参返回: ");
        if (mplatformBase == null) return;
        mplatformBase.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The order matters: jsEventSender must exist before initPlatform, which passes it to the
     * helper and to AppUtils.listener, and AppUtils.currentActivity is set here for the network
     * poll.
     */
    public static void OnInit() {
        System.out.print("JsbInit");
        jbw = JsbBridgeWrapper.getInstance();
        jsEventSender = new JsEventSender();
        mMainActivity = AppUtils.currentActivity = SDKWrapper.shared().getActivity();
        initPlatform();

        JsbBridge.setCallback(new JsbBridge.ICallback() {
            @Override
            public void onScript(String name, String data) {
                // Answered directly on the callback's thread rather than posted. The name then
                // also reaches the posted switch, which has no matching case, so nothing more
                // happens.
                if (name.equals("getChannelID")) {
                    Log.d(TAG, "jsToNative getChannelID===>" + data);
                    // The default channel is 8, and a white package reports -1. The reply is built
                    // with message code 102, e.g. buildMessageJson(102, -1) for a white package.
                    int channelID = 8;
                    System.out.println("调用获取安卓渠道");

                    if (AppUtils.isWhitePackage(mMainActivity)) {
                        channelID = -1;
                    }
                    // Retries loading the helper when the attempt in OnInit failed and left it
                    // null.
                    if (mplatformBase == null) {
                        initPlatform();
                    }
                    Log.d(TAG, "getChannelID: ===>" + channelID);

                    jsEventSender.onResult("CocosCallBack", AppUtils.buildMessageJson(102, channelID));

                }
                m_Handler.post(new Runnable() {
                    @Override
                    public void run() {
                        switch (name) {
                            case "initADSDK": {
                                Log.d(TAG, "initADSDK===>" + data);
                                // Each script command maps to a numeric code passed to logCall.
                                // These codes have to match what the helper expects. Without
                                // a loaded helper the command is dropped.
                                if (mplatformBase != null) mplatformBase.logCall(1, data);
                                break;
                            }
                            case "showSplash": {
                                Log.d(TAG, "showSplash===>" + data);
                                if (mplatformBase != null) mplatformBase.logCall(4, data);
                                break;
                            }
                            case "login": {
                                Log.d(TAG, "logIn===>" + data);
                                if (mplatformBase != null) mplatformBase.logCall(3, data);
                                break;
                            }
                            case "showNative": {
                                Log.d(TAG, "showNative===>" + data);
                                if (mplatformBase != null) mplatformBase.logCall(5, data);
                                break;
                            }
                            case "showBanner": {
                                Log.d(TAG, "showBanner===>" + data);
                                if (mplatformBase != null) mplatformBase.logCall(7, data);
                                break;
                            }
                            case "showInsert": {
                                Log.d(TAG, "showInsert===>" + data);
                                if (mplatformBase != null) mplatformBase.logCall(6, data);
                                break;
                            }
                            case "showReward": {
                                Log.d(TAG, "showReward===>" + data);
                                if (mplatformBase != null) mplatformBase.logCall(8, data);
                                break;
                            }
                            case "openAppStore": {
                                Log.d(TAG, "openAppStore===>" + data);
                                if (mplatformBase != null) mplatformBase.logCall(101, data);
                                break;
                            }
                            case "exitApp": {
                                Log.d(TAG, "exitApp===>" + data);
                                // finishApp posts once more, so the helper's exit call runs after
                                // this handler returns.
                                MyJsbBridge.finishApp();
                                break;
                            }
                            // Reopens the registered entry activity with secoundIn set.
                            // PrivacyActivity1 reads that extra to show the policy in review mode,
                            // without the consent buttons.
                            case "PrivacyShow": {
                                Log.d(TAG, "PrivacyShow===>" + data);
                                Intent intent = new Intent(mMainActivity, AppUtils.entryClass);
                                intent.putExtra("secoundIn", true);
                                mMainActivity.startActivity(intent);

                                break;
                            }
                        }
                    }
                });


            }
        });
    }

    public static void Pause() {
        if (mplatformBase == null) {
            return;
        }
        // Code -3 tells the helper the app is pausing; nothing is sent when no helper is loaded.
        mplatformBase.logCall(-3, null);
    }

    public static void Resume() {
        if (mplatformBase == null) {
            return;
        }
        // No resume code is sent while offline; reconnecting later is reported separately by
        // scheduleTimeout through code 1001.
        if (!AppUtils.isOnline(mMainActivity.getApplicationContext())) return;

        mplatformBase.logCall(-2, null);
    }

    /**
     * The lock plus the null check make the helper load at most once, even if OnInit and
     * getChannelID both call this. If the class cannot be found or created, the exception is
     * printed and the helper stays null, so a later call can retry. The network poll and the
     * first-run check run only after a successful load.
     */
    static void initPlatform() {
        synchronized (MyJsbBridge.class) {
            if (mplatformBase == null) {
                try {
                    Log.d(TAG, "initPlatform===> " + "com.meltevia.module.platform.huawei.HWSDK");
                    mplatformBase = (ActivityHelper) Class.forName("com.meltevia.module.platform.huawei.HWSDK").newInstance();

                    mplatformBase.attach(jsEventSender, SDKWrapper.shared().getActivity());
                    AppUtils.listener = jsEventSender;
                    TimeLimit = DateUtils.parseTime("2025-07-22 19:00:00");
                    //年 月 日 时 分 秒
                    scheduleTimeout();
                    // The optional "must_online" meta-data, when present, is cast to Boolean and
                    // stored as AppUtils.checkNetwork.
                    Object obj = AppUtils.getMetaData(SDKWrapper.shared().getActivity().getApplicationContext(), "must_online");
                    if (obj != null) {
                        AppUtils.checkNetwork = (Boolean) obj;
                    }

                    // Uses the unsuffixed "firsttime" key, so it is tracked apart from
                    // BuryingPointManager's suffixed flag; the "active" action here only reaches
                    // the debug log.
                    int firstime = (int) PrefsUtils.get(SDKWrapper.shared().getActivity(), "firsttime", 0);

                    if (firstime == 0) {
                        System.out.println("激活");
                        firstime++;
                        PrefsUtils.put(SDKWrapper.shared().getActivity(), "firsttime", firstime);
                        sendAdAction("active");
                    }

                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Started from initPlatform after the helper is attached; the task runs on its own Timer
     * thread every 1000 ms.
     */
    public static void scheduleTimeout() {
        // Polls the network state every second and reports a change from offline to online
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // The helper is notified only on an offline-to-online transition.
                // networkConnected is then updated with the current state.
                if (AppUtils.networkConnected != AppUtils.isNetworkConnected(SDKWrapper.shared().getActivity()) && !AppUtils.networkConnected) {
                    Log.d(TAG, "断网到联网，事件派发");
                    mplatformBase.logCall(1001, null);
                }
                // For example, stored false and now connected gives logCall(1001), then true is
                // stored; stored true and now disconnected sends nothing and stores false.
                AppUtils.networkConnected = AppUtils.isNetworkConnected(AppUtils.currentActivity);
            }
        }, 0, 1000);
    }

    /**
     * Only logs, and only when AppUtils.debuggable is set; no action is reported from this class.
     */
    public static void sendAdAction(String action) {
        if (AppUtils.debuggable) Log.d(TAG, "sendAdAction: " + action);
    }

    /**
     * Posted to the main thread; code -1 leaves it to the helper to close the app, and nothing
     * happens when no helper is loaded.
     */
    public static void finishApp() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (mplatformBase == null) return;
                Log.d(TAG, "finishApp===>");
                mplatformBase.logCall(-1, null);
            }
        });
    }


    public static void start() {
        System.out.print("JsbInit");


    }

    /**
     * Passes functionName through as the script-side event name; used both for the getChannelID
     * reply and, through attach and AppUtils.listener, by the helper.
     */
    static class JsEventSender implements ResultListener {
        @Override
        public void onResult(String functionName, String strValue) {
            System.out.println("eventName: " + functionName + "data: " + strValue);
            JsbBridge.sendToScript(functionName, strValue);
        }
    }


}
