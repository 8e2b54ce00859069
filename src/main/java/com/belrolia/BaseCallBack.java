/*
 * Callback with variadic success and failure methods, used by Extend's callback calls.
 */
package com.belrolia;

public interface BaseCallBack
{
	 void onSuccess(Object... obj);
	 void onFailed(Object... obj);
}
