package com.cocos.lib;

/**
 * Stand-in for the Cocos engine's JsbBridge: the native end of the script bridge. The script's
 * side is played by sendToNative (the script sending a name and data) and scriptSide (what the
 * script receives).
 */
public class JsbBridge {
    public interface ICallback {
        void onScript(String arg0, String arg1);
    }

    private static ICallback callback;
    /** Receives what native sends to the script; a run or a test sets it. */
    public static ICallback scriptSide;

    public static void setCallback(ICallback cb) {
        callback = cb;
    }

    public static void sendToScript(String arg0, String arg1) {
        if (scriptSide != null) {
            scriptSide.onScript(arg0, arg1);
        }
    }

    /** The script sending to native: reaches the callback that native has set. */
    public static void sendToNative(String arg0, String arg1) {
        if (callback != null) {
            callback.onScript(arg0, arg1);
        }
    }
}
