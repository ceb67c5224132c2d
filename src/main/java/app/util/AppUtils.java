package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.helper.ResultListener;

import com.cocos.game.MyJsbBridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide app state and small helpers shared by the bridge, the privacy screens and the
 * platform code.
 */
public class AppUtils {
    public static Activity currentActivity;
    public static Class<?> entryClass;
    public static ResultListener listener;
    public static boolean checkNetwork = false;
    // The network state MyJsbBridge.scheduleTimeout saw last.
    public static boolean networkConnected = true;
    public static boolean debuggable = false;

    /**
     * The application's meta-data value for key, or null when it is absent.
     */
    public static Object getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // An app with no meta-data has a null bundle, so a missing bundle and a missing key
            // both give null.
            return info.metaData == null ? null : info.metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as disconnected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * True while the activity's window is in front; false while the app is in the background.
     */
    public static boolean isCurrentActivity(Activity activity) {
        // Window focus stands for being in front, so a dialog over the activity also makes this
        // false.
        return activity != null && activity.hasWindowFocus();
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static Drawable getAppIcon(Context context) {
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The form of every message to the script: {"type":type,"value":value}.
     */
    public static String buildMessageJson(int type, int value) {
        try {
            // Example: type 10004 and value 93006 give {"type":10004,"value":93006}, which HWSDK
            // sends when a reward is earned.
            return new JSONObject().put("type", type).put("value", value).toString();
        } catch (JSONException e) {
            // With literal keys and int values, put does not throw here; wrapping the exception
            // spares callers the checked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * True while the current time is before MyJsbBridge.TimeLimit.
     */
    public static boolean isWhitePackage(Activity activity) {
        // Compares the device clock in epoch milliseconds, so a different device time changes the
        // answer.
        return System.currentTimeMillis() < MyJsbBridge.TimeLimit;
    }
}
