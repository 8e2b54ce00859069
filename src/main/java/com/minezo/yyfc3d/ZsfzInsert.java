/*
 * Insert-ad helper for MainActivity: the init and availability checks always return true,
 * requestInsert does nothing, and showInsert passes null to McSdkManager.p.
 */
package com.minezo.yyfc3d;

import android.content.Context;

import com.ii.McSdkManager;

public class ZsfzInsert {
    private Context m_Context;

    public ZsfzInsert(Context context) {
        m_Context = context;
    }

    // 初始化插页
    public boolean initInsert() {
        return true;
    }

    // 请求插页
    public void requestInsert() {
    }

    // 判断有没有插页
    public boolean haveInsert() {
        return true;
    }

    // 显示插页
    public void showInsert() {
        McSdkManager.getInstance().p(null);
    }
}
