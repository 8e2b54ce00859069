package com.ii;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ii.iyeklmfcjj.ExitListener;
import com.ii.iyeklmfcjj.iapsga;

/**
 * Stand-in for the ad SDK (an ad service that is not part of this project): it logs what it is
 * asked, plays a stand-in video that is watched to the end, and exits by finishing the activity.
 */
public class McSdkManager {
    private static McSdkManager instance = null;
    private Activity activity;

    public static synchronized McSdkManager getInstance() {
        if (instance == null) {
            instance = new McSdkManager();
        }
        return instance;
    }

    private static void log(String what) {
        Log.d("McSdk", what);
    }

    public void activityInit(Activity activity) {
        this.activity = activity;
        log("activityInit " + activity.getClass().getSimpleName());
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onStart() {
        log("onStart");
    }

    public void onStop() {
        log("onStop");
    }

    public void onDestroy() {
        log("onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode);
    }

    public void onNewIntentInvoked(Intent intent) {
        log("onNewIntentInvoked " + intent);
    }

    /** The privacy-policy value. */
    public String getGGValue() {
        return "1";
    }

    /** Banner. */
    public void kwkamtb(iapsga listener) {
        log("banner shown");
    }

    /** Interstitial. */
    public void p(iapsga listener) {
        log("interstitial shown");
    }

    /** Rewarded video. */
    public void xktieij(iapsga listener) {
        log("video shown");
        listener.onGgShow();
        listener.onCompleteAward();
        listener.onClose(true);
    }

    public void exit(ExitListener listener) {
        listener.onExit();
        activity.finish();
    }
}
