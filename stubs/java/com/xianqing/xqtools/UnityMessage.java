package com.xianqing.xqtools;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

/**
 * Stand-in for the xqtools helper library: messages to Unity, toasts and log lines.
 */
public class UnityMessage {
    public static void SendMessage(String object, String method, String message) {
        UnityPlayer.UnitySendMessage(object, method, message);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void Log(String message) {
        Log.d("XQTools", message);
    }
}
