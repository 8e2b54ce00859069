/*
 * Readies the channel layer at startup. attachBaseContext loads AppConfig, the global receiver and
 * ExCollector before the superclass, then MultiDex. onCreate builds the adapter factory, starts
 * the plugin manager and its application-create node, loads an optional native library and starts
 * Connect. The startup event is sent only from the process whose name equals the package name.
 */
package com.belrolia;

import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.belrolia.apiadapter.IAdapterFactory;
import com.belrolia.apiadapter.xiaomi.ChannelApplication;
import com.belrolia.ex.ExCollector;
import com.belrolia.net.Connect;
import com.belrolia.plugin.PluginManager;
import com.belrolia.plugin.PluginNode;
import com.belrolia.plugin.PluginStatus;
import com.belrolia.utility.AppConfig;
import com.belrolia.utility.a_2;
import com.belrolia.utility.k;

import java.io.File;
import java.util.List;

public class GameApplication extends ChannelApplication {
    private IAdapterFactory adapterFactory = null;

    @Override
    protected void attachBaseContext(Context base) {
        //初始化渠道配置
        AppConfig.getInstance().init(base);
        Sdk.getInstance().registerGlobalReceiver(base);
        ExCollector.a(base);
        super.attachBaseContext(base);

        // MultiDex is installed after super.attachBaseContext, once the base context is attached.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        adapterFactory = a_2.a();
        adapterFactory.adtActivity().onApplicationInit(this);
        // The plugin manager receives the application before the node call below dispatches to it.
        PluginManager.a().a(this);
        PluginManager.a().a(PluginNode.ONAPPLICATION_ONCREATE, this, PluginStatus.ONAPPLICATION_ONCREATE);
        super.onCreate();
        loadLib();
        Connect.getInstance().a();
        // 仅在主进程上报启动事件
        String process = getCurrentProcessName(this);
        if (process != null) {
            String pkName = this.getPackageName();
            if (process.equals(pkName)) {
                k.a(this, "程序启动", "程序启动");
            }
        }
    }

    public void loadLib() {
        // The library is loaded only if libqkcheck.so is in the native library directory, so a
        // build without it starts without an UnsatisfiedLinkError.
        String libqs =   this.getApplicationInfo().nativeLibraryDir + File.separator  + "libqkcheck.so";
        File fqs = new File(libqs);
        if (fqs.exists())
            System.loadLibrary("qkcheck");
    }

    /**
     * Finds this process by matching pid. Returns null when the list is null, no entry matches or
     * a lookup throws, and onCreate then skips the event. A secondary process such as
     * package:remote never equals the package name.
     */
    private static String getCurrentProcessName(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            if (processInfos == null) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo proInfo : processInfos) {
                if (proInfo.pid == android.os.Process.myPid() && proInfo.processName != null) {
                    return proInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
