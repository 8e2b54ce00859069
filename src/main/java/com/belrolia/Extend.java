package com.belrolia;

import android.app.Activity;
import android.util.Log;

import com.belrolia.apiadapter.IAdapterFactory;
import com.belrolia.plugin.PluginManager;
import com.belrolia.plugin.PluginNode;
import com.belrolia.utility.AppConfig;
import com.belrolia.utility.a_2;
import com.belrolia.utility.f;
import com.belrolia.utility.k;

public class Extend { 
	private static Extend instance=null;	 
	private IAdapterFactory adapterFactory = null;


	public static Extend getInstance(){
		if (instance == null) {
			instance = new Extend();
		}
		return instance;
	}
		
	/**
	 * The adapter factory is fetched once, when the singleton is first created.
	 */
	private Extend(){
		adapterFactory = a_2.a();
	}	

	/**
	 * 获取渠道号
	 * @return
	 */
	public int getChannelType(){
		return AppConfig.getInstance().getChannelType();
	}


	/**
	 * 获取配置
	 * @param key
	 * @return
	 */
	public String getExtrasConfig(String key){
		return AppConfig.getInstance().getConfigValue(key);
	}
	
	/**
	 * 获取设备ID，失败时返回空串
	 */
	public String getDeviceID(Activity context) {
				
		String devid="";
		try {
			// Any exception is logged under tag quick, and the empty default is returned.
			devid = f.a(context).a();	
		} catch (Exception e) {
			Log.e("quick", "getDeviceID erro"+e.toString());
		}			
		
		return devid;
	}    

	/**
	 * 获取OAID，失败时返回空串
	 */
	public String getOAID(Activity context) {
		String oaid="";
		try {
			oaid = AppConfig.getInstance().getOaid();
		} catch (Exception e) {
			Log.e("quick", "getOaid erro"+e.toString());
		}
		return oaid;
	}

	/**
	 * 是否支持扩展功能
	 * @param funcType      功能类型
	 *                      {@link FuncType}
	 */
	public boolean isFunctionSupported(int funcType){
		// Answered by the channel adapter, not by the plugins.
		return adapterFactory.adtExtend().isFunctionSupported(funcType);
	}

	/**
	 * 上报节点事件
	 * @param activity 
	 * @param eventCode      事件
	 * @param eventParams    事件描述
	 */
	public void uploadNode(Activity activity, String eventCode, String eventParams) {
		k.a(activity, eventCode, eventParams);
	}

	/**
	 * 调用插件扩展功能
	 * @param activity 
	 * @param funcType       功能类型
	 *                       {@link FuncType}
	 * @param info        自定义参数
	 */
	public void callPlugin(Activity activity, int funcType, Object... info){
		Log.d("channel.", "callPlugin  funcType : " + funcType);
		// Only notifies plugins; unlike callFunction it does not pass the call on to the channel
		// adapter.
		PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, funcType, info);
	}

	/**
	 * 功能扩展，无参版
	 * @param activity     当前游戏Activity
	 * @param funcType     功能类型
	 *                     {@link FuncType}
	 * @return             根据扩展功能返回相应值
	 */
	public String callFunction(Activity activity, int funcType){
		// Plugins are notified first, then the adapter handles the call and supplies the return
		// value.
		PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, funcType);
		return adapterFactory.adtExtend().callFunction(activity, funcType);
	}

	/**
	 * 功能扩展，有参版
	 * @param activity      当前游戏Activity
	 * @param funcType      功能类型
	 *                      {@link FuncType}
	 * @param info          自定义参数
	 */
	public void callFunctionWithParams(Activity activity, int funcType, Object... info){
		PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, funcType, info);
		adapterFactory.adtExtend().callFunctionWithParams(activity, funcType, info);
	}

	/**
	 * 功能扩展，有参版
	 * @param activity       当前游戏Activity
	 * @param funcType       功能类型
	 *                       {@link FuncType}
	 * @param callBack       回调
	 * @param info         自定义参数
	 */
	public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... info){
		// Plugins get funcType and info but not the callback; only the adapter receives it.
		PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, funcType, info);
		adapterFactory.adtExtend().callFunctionWithParamsCallBack(activity, funcType, callBack, info);
	}
}
