/*
 * Calls the MainActivity methods that Unity uses and checks the toasts and the messages logged
 * under the "Unity" tag. The rewarded video runs once on the McSdkManager of the test classpath,
 * which plays to the end, and once on a Mockito static mock whose captured listener is driven by
 * hand to reach the unfinished and failed cases.
 */
package com.minezo.yyfc3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;

import android.view.KeyEvent;

import com.ii.McSdkManager;
import com.ii.iyeklmfcjj.iapsga;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The methods that Unity calls on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void watchedVideoUnlocksItsTypeAndTellsUnity() {
        activity.AD_playVedio(1);

        assertTrue(ShadowToast.showedToast("观看完整视频即可解锁车辆"));
        assertTrue(ShadowToast.showedToast("已成功解锁车辆"));
        assertEquals(List.of("XQVedio.callback_Success()"), unityMessages());
    }

    @Test
    public void unfinishedOrFailedVideoTellsUnityItFailed() {
        McSdkManager sdk = mock(McSdkManager.class);
        // The static mock lasts only inside this try, so AD_playVedio must run here; the captured
        // listener is driven afterwards.
        try (MockedStatic<McSdkManager> manager = mockStatic(McSdkManager.class)) {
            manager.when(McSdkManager::getInstance).thenReturn(sdk);
            activity.AD_playVedio(2);
        }
        ArgumentCaptor<iapsga> listener = ArgumentCaptor.forClass(iapsga.class);
        verify(sdk).xktieij(listener.capture());

        // onClose(false) is a video closed before its end, and it adds one Fail message.
        listener.getValue().onClose(false);
        assertEquals("未观看完广告无法复活", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("XQVedio.callback_Fail()"), unityMessages());

        // onFailed adds another Fail and then a FailOfRelive, so three messages are logged, in
        // that order.
        listener.getValue().onFailed("no fill");
        assertEquals("视频加载失败,请稍后再试!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("XQVedio.callback_Fail()", "XQVedio.callback_Fail()",
                "XQVedio.callback_FailOfRelive()"), unityMessages());
    }

    @Test
    public void backKeyGoesToUnityAndQuitGoesThroughTheSdk() {
        // Back must be consumed (true) and reported to Unity as onAndroidReturn(1), leaving the
        // activity open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        activity.initPolicy();
        assertEquals(List.of("XQSystem.onAndroidReturn(1)", "XQSystem.setPolicy(1)"), unityMessages());
        assertFalse(activity.isFinishing());

        // In the ad SDK of the test classpath, exit finishes the activity given at activityInit.
        activity.Sys_QuitAPP();
        assertTrue(activity.isFinishing());
    }
}
