package com.cocos.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cocos.service.SDKWrapper;

/**
 * The game screen. The engine's own activity and its game view are not part of this project; this
 * is where the game side starts.
 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before MyJsbBridge.OnInit runs, so code reached from OnInit already sees this
        // activity.
        SDKWrapper.shared().init(this);
        MyJsbBridge.OnInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super, so the activity is already resumed when the bridge is told.
        MyJsbBridge.Resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyJsbBridge.Pause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that the platform helper can handle results, such as request 8888 in HWSDK.
        MyJsbBridge.OnActResult(requestCode, resultCode, data);
    }
}
