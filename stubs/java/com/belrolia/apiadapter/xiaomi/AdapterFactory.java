/*
 * Acts as its own factory and both adapters, supports no function, returns "" and fails every
 * callback.
 */
package com.belrolia.apiadapter.xiaomi;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.belrolia.BaseCallBack;
import com.belrolia.apiadapter.IActivityAdapter;
import com.belrolia.apiadapter.IAdapterFactory;
import com.belrolia.apiadapter.IExtendAdapter;

/**
 * Stand-in for the Xiaomi channel SDK's adapters (a sign-in and billing service that is not part
 * of this project): it supports no extended function.
 */
public class AdapterFactory implements IAdapterFactory, IActivityAdapter, IExtendAdapter {
    @Override
    public IActivityAdapter adtActivity() {
        return this;
    }

    @Override
    public IExtendAdapter adtExtend() {
        return this;
    }

    @Override
    public void onApplicationInit(Application application) {
        Log.d("channel.", "onApplicationInit " + application.getPackageName());
    }

    @Override
    public boolean isFunctionSupported(int funcType) {
        return false;
    }

    @Override
    public String callFunction(Activity activity, int funcType) {
        return "";
    }

    @Override
    public void callFunctionWithParams(Activity activity, int funcType, Object... info) {
    }

    @Override
    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... info) {
        callBack.onFailed("function " + funcType + " is not supported");
    }
}
