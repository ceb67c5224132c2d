package app.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's own activities that have been created and not yet destroyed.
 */
public class ActivityStack {
    private static final ActivityStack instance = new ActivityStack();
    /**
     * Removal goes by equals from any position, not only the top.
     */
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public synchronized void pushActivity(Activity activity) {
        activities.push(activity);
    }

    /**
     * Takes the activity off the stack, finishing it if it is not finishing yet.
     */
    public synchronized void finishActivity(Activity activity) {
        // An activity that is not on the stack is ignored here, and finishing still proceeds.
        activities.remove(activity);
        // The check keeps finish() from running again on an activity already on its way out.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
