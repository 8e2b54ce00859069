/*
 * Integer codes passed as funcType to Extend's support check and call methods, where 0 means
 * undefined. Only the values listed here are defined.
 */
package com.belrolia;

/**
 * 扩展功能
 */
public class FuncType {
    //未定义
    public static final int UNDEFIEND               = 0;
    //进入社区
    public static final int ENTER_BBS               = 101;
    //进入平台
    public static final int ENTER_PLATFORM          = 102;
    //显示平台按钮
    public static final int SHOW_TOOLBAR            = 103;
    //隐藏平台按钮
    public static final int HIDE_TOOLBAR            = 104;
    //实名注册
    public static final int REAL_NAME_REGISTER      = 105;
    //防沉迷查询
    public static final int ANTI_ADDICTION_QUERY    = 106;
    //切换账号
    public static final int SWITCH_ACCOUNT          = 107;
    //分享
    public static final int SHARE                   = 108;
    //渠道自定义
    public static final int CUSTOM                  = 109;
    /**
     * GameSplashActivity checks whether this code is supported and, if so, leaves the splash to
     * the channel instead of showing its own images.
     */
    public static final int SPLASH                  = 120;
}
