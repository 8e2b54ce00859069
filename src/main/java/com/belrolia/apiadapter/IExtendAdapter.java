package com.belrolia.apiadapter;

import android.app.Activity;

import com.belrolia.BaseCallBack;

/**
 * The channel's extended functions, called through Extend with a {@link com.belrolia.FuncType}.
 */
public interface IExtendAdapter {
    boolean isFunctionSupported(int funcType);

    String callFunction(Activity activity, int funcType);

    void callFunctionWithParams(Activity activity, int funcType, Object... info);

    void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... info);
}
