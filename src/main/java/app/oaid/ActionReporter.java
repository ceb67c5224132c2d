/*
 * Reports in-app actions to a tracking endpoint chosen by the configured channel. A caller sets up
 * the shared instance with init, then calls report or reportAction. reportAction reads a stored
 * flag and asks a gate endpoint; only a response with code 1 leads on to reportOaid, and any other
 * code stores false so later calls stop early. reportOaid gets the OAID asynchronously, builds a
 * channel-specific URL from IMEI, OAID, package name, action and app id, and hands it to
 * requestAsync, which sends it on a new thread with one delayed retry. The fields set by init are
 * read later inside the reporting callbacks.
 */
package app.oaid;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class ActionReporter{
    public static ActionReporter instance;
    public static Context appContext;
    public String appId = "";
    String oaid;
    String reportUrl = "";
    public Channel channel;

    public boolean isNewApi;

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {

        // SDK_INT above Q (API 29) returns null without touching the telephony service; on Q and
        // below, any exception from the lookup, such as a missing permission, also yields null.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return null;
        }

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ActionReporter getInstance() {
        if (instance == null) {
            instance = new ActionReporter();
        }
        return instance;
    }

    /**
     * 获取当前应用的包名
     */
    public static synchronized String getAppPackage(Context mContext) {
        String packageName;
        try {
            // Looks up the package info for the context's own package name; on failure it returns
            // null, which string concatenation turns into the text "null" in the built URLs.
            packageName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).packageName;
        } catch (Exception e) {
            packageName = null;
            e.printStackTrace();
        }
        return packageName;
    }

    public enum Channel{
        OPPO,
        HUAWEI,
        VIVO
    }

    /**
     * Stores the application in the static appContext and the settings on this instance, then
     * loads the native library secsdk, which throws UnsatisfiedLinkError if that library cannot be
     * found.
     */
    public void  init(Application application,String appId,Channel channel,boolean isNewApi){
        appContext = application;
        this.channel = channel;
        this.appId = appId;
        this.isNewApi = isNewApi;
        System.loadLibrary("secsdk");
    }

    /**
     * isFirst true lets GetRequestTask schedule one retry on failure; RetryTask passes false, so a
     * retry is never retried again.
     */
    public void requestAsync(String url, boolean isFirst)
    {
        new Thread(new GetRequestTask(this, url, isFirst)).start();
    }

    public void httpGet(final String url,  ResponseCallback responseCallback)
    {
        // Runs on a new thread and calls responseCallback on that worker thread with the whole
        // body, line breaks dropped; on any failure, including an HTTP error status that makes
        // getInputStream throw, the error is printed and the callback is never called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try{
                    final URL u = new URL(url);
                    conn = (HttpURLConnection) u.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(3000);
                    conn.setReadTimeout(3000);
                    conn.setRequestProperty("Content-type","text/html");
                    conn.setRequestProperty("Accept-Charset","utf-8");
                    conn.setRequestProperty("contentType","utf-8");
                    InputStream is = conn.getInputStream();
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(is,"utf-8"));
                    final StringBuilder builder = new StringBuilder();
                    String line = "";
                    while ((line = reader.readLine()) != null) { builder.append(line); }
                    responseCallback.onResponse(builder.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if(conn != null){
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    public void report(String action, Context context) {
        // Passes an empty referrer, so the VIVO URL ends in "&referrer=" with no value.
        reportAction(action,context,"");
    }


    public void reportAction(String action, Context context,String referrer) {
        System.out.println("此处调用了关键行为：" + action);
        // The flag defaults to true, so the first report goes through; it turns false only after
        // the gate returns a code other than 1, and nothing in these files sets it back to true.
        boolean openState = SettingStore.getFlag(context, "cankReqest", true);
        if (!openState) {
            System.out.println("未开启");
            return;
        }

        String pkg = getAppPackage(context);
        // The gate uses the second host only for HUAWEI; OPPO, VIVO and a null channel all use the
        // first host.
        String url = "https://tracker-one.example/api?pkg="+pkg ;
        if(channel == Channel.HUAWEI){
            url = "https://tracker-two.example/api?pkg="+pkg;
        }
        System.out.println(url);
        httpGet(url, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    System.out.println(response);
                    // A body that is not JSON or has no integer "code" throws and is only printed,
                    // leaving the flag unchanged, so the next report asks the gate again.
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // code 为 1 时继续上报，否则关闭后续请求
                    if(code == 1){
                        reportOaid(action,context,referrer);
                    }else{
                        SettingStore.putFlag(context, "cankReqest", false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void reportOaid(String action, Context context,String referrer) {
        System.out.println("此处调用了关键行为：" + action);
        // A new fetcher is made for each report, so each report starts its own SDK request and
        // gets its own callback.
        OaidFetcher oaidFetcher =new OaidFetcher(new OaidFetcher.OaidCallback() {
            @Override
            public void onOaid(String oaid) {
                // Runs from the OAID listener, so the shared oaid field may be overwritten by
                // concurrent reports. The URL is built in a local, so each report sends its own.
                ActionReporter.this.oaid = oaid;
                // Starts from the field value, empty by default; if channel matches none of the
                // three branches, this value is sent as it is.
                String reportUrl = ActionReporter.this.reportUrl;
                System.out.println("appid:"+appId);
                System.out.println("isNewApi:"+isNewApi);
                if(channel == Channel.OPPO){
                    // Values are joined without URL encoding, so action, appId and referrer must
                    // already be safe to place in a query string.
                    reportUrl = "https://tracker-one.example/api/game/op?imei=" + getImei(context) + "&oaid=" + oaid + "&pkg=" + getAppPackage(context) + "&action=" + action + "&APPID=" + appId;
                }else if(channel == Channel.HUAWEI){
                    reportUrl = "https://tracker-two.example/api/game/hw?imei=" + getImei(context) + "&oaid=" + oaid + "&pkg=" + getAppPackage(context) + "&action=" + action + "&APPID=" + appId;
                }else if(channel == Channel.VIVO){
                    reportUrl = "https://tracker-one.example/api/game/vi?imei=" + getImei(context) + "&oaid=" + oaid + "&pkg=" + getAppPackage(context) + "&action=" + action + "&APPID=" +appId + "&referrer="+referrer;
                }
                System.out.println(reportUrl);
                // Passes true so a failed send gets exactly one retry after the delay.
                requestAsync(reportUrl, true);
            }
        });
        oaidFetcher.fetchOaid(context);
    }
    
}
