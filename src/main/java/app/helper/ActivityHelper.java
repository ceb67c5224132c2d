package app.helper;

import android.app.Activity;
import android.content.Intent;

/**
 * The platform helper that MyJsbBridge hands every script command and lifecycle event to.
 */
public interface ActivityHelper {
    void attach(ResultListener listener, Activity activity);

    /**
     * code selects the action; data carries its argument, such as an ad id.
     */
    void logCall(int code, String data);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
