package com.cocos.service;

import android.app.Activity;

/**
 * Holds the game's activity for the code that needs it.
 */
public class SDKWrapper {
    private static final SDKWrapper instance = new SDKWrapper();
    private Activity activity;

    public static SDKWrapper shared() {
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        // Null until init runs; each later init replaces the activity held here.
        return activity;
    }
}
