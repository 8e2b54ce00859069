/*
 * Video ad helper: playVedio passes a listener to McSdkManager.xktieij. Its callbacks turn the
 * outcome into toasts chosen by the static m_VedioType and into messages for the XQVedio Unity
 * object. A completed award sends callback_Success, while an unfinished close or a load failure
 * sends callback_Fail. initVedio and haveVedio always return true.
 */
package com.minezo.yyfc3d;

import android.content.Context;

import com.ii.McSdkManager;
import com.ii.iyeklmfcjj.iapsga;
import com.xianqing.xqtools.UnityMessage;

public class ZsfzVedio {
    private Context m_Context;

    /**
     * The field is static, so the value AD_playVedio sets before posting is the one every callback
     * below reads. Codes outside 0 to 2 show no toast but still send their Unity messages.
     */
    public static int m_VedioType = 0; // 0 关卡, 1 车, 2 复活

    public ZsfzVedio(Context context) {
        m_Context = context;
    }

    // 初始化，没用
    public boolean initVedio() {
        return true;
    }

    // haveVedio
    public boolean haveVedio() {
        return true;
    }


    // playVedio,
    public void playVedio() {
        // 播放视频广告
        McSdkManager.getInstance().xktieij(new iapsga() {

            @Override
            public void onClick() {
            }

            @Override
            public void onClose(boolean hasfinish) {
                System.out.println("视频关闭");
                System.out.println("hasfinish表示，视频是否已经播放完成");
                if (!hasfinish) {
                    switch (m_VedioType) {
                        case 0:
                            UnityMessage.showToast(m_Context, "未观看完广告无法解锁关卡");
                            break;
                        case 1:
                            UnityMessage.showToast(m_Context, "未观看完广告无法解锁车辆");
                            break;
                        case 2:
                            UnityMessage.showToast(m_Context, "未观看完广告无法复活");
                            break;
                    }

                    UnityMessage.SendMessage("XQVedio", "callback_Fail", "");
                }
            }

            @Override
            public void onCompleteAward() {
                System.out.println("一般在这里播放完毕发放道具");
                switch (m_VedioType) {
                    case 0:
                        UnityMessage.showToast(m_Context, "已成功解锁关卡");
                        break;
                    case 1:
                        UnityMessage.showToast(m_Context, "已成功解锁车辆");
                        break;
                    case 2:
                        UnityMessage.showToast(m_Context, "已成功免费复活");
                        break;
                }

                UnityMessage.SendMessage("XQVedio", "callback_Success", "");
            }

            @Override
            public void onFailed(String errorMsg) {
                System.out.println("视频失败");
                UnityMessage.showToast(m_Context, "视频加载失败,请稍后再试!");
                UnityMessage.SendMessage("XQVedio", "callback_Fail", "");
                UnityMessage.SendMessage("XQVedio", "callback_FailOfRelive", "");
            }

            @Override
            public void onGgShow() {
                switch (m_VedioType) {
                    case 0:
                        UnityMessage.showToast(m_Context, "观看完整视频即可解锁关卡");
                        break;
                    case 1:
                        UnityMessage.showToast(m_Context, "观看完整视频即可解锁车辆");
                        break;
                    case 2:
                        UnityMessage.showToast(m_Context, "观看完整视频即可免费复活");
                        break;
                }
            }
        });
    }
}
