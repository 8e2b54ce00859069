/*
 * Banner helper for MainActivity: initBanner always returns true, showBanner passes null to
 * McSdkManager.kwkamtb, and hideBanner does nothing.
 */
package com.minezo.yyfc3d;

import android.content.Context;

import com.ii.McSdkManager;

public class ZsfzBanner {
    private Context m_Context;

    public ZsfzBanner(Context context) {
        m_Context = context;
    }

    // initBanner,
    public boolean initBanner() {
        return true;
    }


    // showBanner,
    public void showBanner() {
        McSdkManager.getInstance().kwkamtb(null);
    }

    // hideBanner
    public void hideBanner() {
    }
}
