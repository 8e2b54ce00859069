/*
 * Unity player activity that ties the game to the McSdkManager SDK and to three ad helpers.
 * onCreate initialises the SDK with this activity, then builds the banner, insert and video
 * helpers that the AD_ methods delegate to. Lifecycle callbacks are forwarded to the SDK after the
 * superclass runs. Messages go back to Unity objects through UnityMessage.SendMessage. The
 * native-ad, payment, email and analytics entry points have empty bodies or return constants.
 */
package com.minezo.yyfc3d;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ii.McSdkManager;
import com.ii.iyeklmfcjj.ExitListener;
import com.unity3d.player.UnityPlayerActivity;
import com.xianqing.xqtools.UnityMessage;

public class MainActivity extends UnityPlayerActivity {
    Context m_Context = null;

    ZsfzBanner m_ZsfzBanner;
    ZsfzInsert m_ZsfzInsert;
    ZsfzVedio m_ZsfzVedio;

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The helpers are created only here, after the SDK's activityInit, so the AD_ methods that
        // use them must not run before onCreate.
        m_Context = this;
        // Sdk 入口

        // sdk初始化
        McSdkManager.getInstance().activityInit(this);
        // Banner广告
        m_ZsfzBanner = new ZsfzBanner(m_Context);
        // 插页广告
        m_ZsfzInsert = new ZsfzInsert(m_Context);
        // 视频广告
        m_ZsfzVedio = new ZsfzVedio(m_Context);
    }

    /** 游戏恢复 */
    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle override calls the superclass first, then forwards the same event to the
        // SDK.
        McSdkManager.getInstance().onResume();
    }

    /**  游戏暂停  */
    @Override
    public void onPause(){
        super.onPause();
        McSdkManager.getInstance().onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        McSdkManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /** 将SDK的隐私政策值发送给Unity */
    public void initPolicy() {
        // Target object XQSystem, method setPolicy, payload the result of getGGValue.
        UnityMessage.SendMessage("XQSystem", "setPolicy", McSdkManager.getInstance().getGGValue());
    }
    // SDKInit End


    // AD Start
    public boolean AD_initBanner() {
        return m_ZsfzBanner.initBanner();
    }

    public void AD_showBanner() {
        m_ZsfzBanner.showBanner();
    }

    public void AD_hideBanner() {
        m_ZsfzBanner.hideBanner();
    }


    /**
     * The native-ad entry points do nothing, and AD_initNative always returns false.
     */
    public void AD_clickNative(int id, int type) {
    }

    public void AD_deleteNative(int slotId) {
    }

    public boolean AD_initNative(int slotId, String appID, String cpID, String allSlotId) {
        return false;
    }

    public void AD_requestNative(int slotId) {
    }

    // 插页
    public boolean AD_initInsert() {
        return m_ZsfzInsert.initInsert();
    }

    public void AD_requestInsert() {
        m_ZsfzInsert.requestInsert();
    }

    public boolean AD_haveInsert() {
        return m_ZsfzInsert.haveInsert();
    }

    public void AD_showInsert() {
        // Showing is posted to the UI thread, so it runs there whichever thread calls
        // AD_showInsert.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                m_ZsfzInsert.showInsert();
            }
        });
    }

    // vedio
    public boolean AD_initVedio() {
        return m_ZsfzVedio.initVedio();
    }

    public boolean AD_haveVedio() {
        return m_ZsfzVedio.haveVedio();
    }

    public void AD_playVedio(int type) {
        // The type is stored in the static field before posting, so the video callbacks report
        // using the type from the most recent call.
        ZsfzVedio.m_VedioType = type;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                m_ZsfzVedio.playVedio();
            }
        });
    }

    // ad end

    // pay Start
    public void Pay_init() {

    }

    /**
     * The payment, email, analytics and address hooks are empty, so calls to them have no effect.
     */
    public void Pay_payGold(int ggValue) {
    }

    // pay End

    // info Start

    // 邮件
    public void Info_openEmail(String emailAdress) {
    }

    // info end

    // umeng Start

    public void UM_Init(String channelID) {
    }

    public void UM_initSocial(int type, String appid, String secretid) {
    }

    public void UM_share(int type, String shareText) {
    }

    // 分享
    public void UM_shareWithType(int type, String shareText) {
    }


    public void UM_OnEvent(String ID) {
    }

    public void UM_OnEventWithLabel(String ID, String label) {
    }

    public void UM_gameStartLevel(String level) {
    }

    public void UM_gameFinishLevel(String level) {
    }

    public void UM_gameFailLevel(String level) {
    }

    public void UM_gameBuy(String name, int count, int money) {
    }

    public void UM_gameUse(String name, int count, int money) {
    }

    public void UM_gamePay(float money, int rate, int type) {
    }

    public void UM_gameBonus(int coin, int type) {
    }
    // umeng End

    // 其它 Start
    // showtoast
    public void Other_showToast(String func) {
        UnityMessage.showToast(m_Context, func);
    }


    public void Other_getAddress() {
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only logs; permission results are not passed on to the SDK here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UnityMessage.Log("MainActivity onRequestPermissionsResult");
    }


    // 打开更多游戏
    public void Other_openMoreGame(String more) {
    }


    public boolean Other_GetFPS() {
        return true;
    }

    /** 按返回键响应 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: returning true keeps the default handler from finishing the activity,
        // and XQSystem.onAndroidReturn receives "1" instead. Other keys take the default path.
        UnityMessage.Log("onKeyDown = " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UnityMessage.SendMessage("XQSystem", "onAndroidReturn", "1");
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 游戏完全退出
     */
    void GameQuit() {
        // Both listener branches only print; nothing here finishes the activity.
        McSdkManager.getInstance().exit(new ExitListener() {
            @Override
            public void onExit() {
                System.out.println("exit====");
            }

            @Override
            public void onCancel() {
                System.out.println("cancel====");
            }
        });
    }



    public void Sys_QuitAPP() {
        GameQuit();
    }

    @SuppressLint("NewApi")
    private Dialog ExitDialog(Context mContext) {
        // The dialog is not cancelable, so only its buttons close it: confirm finishes the
        // activity and cancel clears DialogShowed.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // 设置对话框的标题
        builder.setTitle("提示");

        // 设置对话框的内容
        builder.setMessage("确定要退出游戏？");

        // 设置对话框的按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogShowed = false;
            }
        });
        builder.setCancelable(false);

        // 生成对话框
        return builder.create();
    }
    boolean DialogShowed = false;


    @Override
    public void onStart(){
        super.onStart();
        McSdkManager.getInstance().onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
        McSdkManager.getInstance().onStop();
    }

    /** singlTask等启动模式下，再次点击icon会调用该方法 */
    @Override
    protected void onNewIntent(Intent newIntent){
        super.onNewIntent(newIntent);
        McSdkManager.getInstance().onNewIntentInvoked(newIntent);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        McSdkManager.getInstance().onDestroy();
    }

    /** 从stop状态返回到应用时会调用onRestart */
    @Override
    public void onRestart(){
        super.onRestart();
    }
}
