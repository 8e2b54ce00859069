/*
 * Runs Extend in the Robolectric app with the channel.properties asset, RecordingPlugin loaded as
 * a plugin and the AdapterFactory on the test classpath. It checks config lookups, device ids, the
 * startup plugin call, and that each extended-function call is reported to plugins and passed to
 * the adapter.
 */
package com.belrolia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.belrolia.plugin.PluginNode;
import com.belrolia.plugin.PluginStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the game asks of the channel SDK through Extend, after the app has started. */
@RunWith(RobolectricTestRunner.class)
public class ExtendTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Extend extend = Extend.getInstance();

    @Test
    public void configComesFromChannelProperties() {
        // Expects channel_type 15 and game_name yyfc3d in the packaged asset; an absent key gives
        // null, not an empty string.
        assertEquals(15, extend.getChannelType());
        assertEquals("yyfc3d", extend.getExtrasConfig("game_name"));
        assertNull(extend.getExtrasConfig("absent"));
    }

    @Test
    public void deviceIdsComeFromTheDevice() {
        // A known ANDROID_ID is written into Robolectric's settings first so that the expected
        // value is fixed.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        assertEquals("a1b2c3d4e5f60718", extend.getDeviceID(activity));

        String oaid = extend.getOAID(activity);
        // The IdProviderImpl on the test classpath keeps the OAID in the "oaid" preferences, and a
        // second call must give the same id.
        assertEquals(app.getSharedPreferences("oaid", Context.MODE_PRIVATE).getString("oaid", null), oaid);
        assertEquals(oaid, extend.getOAID(activity));
    }

    @Test
    public void pluginsAreToldOfTheStart() {
        // RecordingPlugin stores the node and then the arguments, so the startup call reads node,
        // Application, status; contains is used because the shared list also holds later calls.
        List<Object> start = List.of(PluginNode.ONAPPLICATION_ONCREATE, app, PluginStatus.ONAPPLICATION_ONCREATE);
        assertTrue(RecordingPlugin.calls.contains(start));
    }

    @Test
    public void extendedFunctionsReachPluginsAndTheAdapter() {
        // This adapter reports every function as unsupported.
        assertFalse(extend.isFunctionSupported(FuncType.SPLASH));

        extend.callPlugin(activity, FuncType.SHARE, "text");
        assertCalled(FuncType.SHARE, "text");

        // callFunction gives the adapter's result, here "", and plugins see only node, activity
        // and function type, with no info array.
        assertEquals("", extend.callFunction(activity, FuncType.ENTER_BBS));
        assertEquals(List.of(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, FuncType.ENTER_BBS), RecordingPlugin.last());

        extend.callFunctionWithParams(activity, FuncType.CUSTOM, "a", 1);
        assertCalled(FuncType.CUSTOM, "a", 1);

        // The adapter fails this callback, so onFailed must run exactly once; collecting its
        // arguments makes that count checkable.
        final List<Object> failed = new ArrayList<Object>();
        extend.callFunctionWithParamsCallBack(activity, FuncType.REAL_NAME_REGISTER, new BaseCallBack() {
            @Override
            public void onSuccess(Object... obj) {
            }

            @Override
            public void onFailed(Object... obj) {
                failed.add(obj);
            }
        }, "id");
        assertCalled(FuncType.REAL_NAME_REGISTER, "id");
        assertEquals(1, failed.size());
    }

    /**
     * The info varargs reach RecordingPlugin as one array, so it is the fourth element of the
     * call, after node, activity and function type.
     */
    private void assertCalled(int funcType, Object... info) {
        List<Object> call = RecordingPlugin.last();
        assertEquals(List.of(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, funcType), call.subList(0, 3));
        assertArrayEquals(info, (Object[]) call.get(3));
    }
}
