/*
 * Runs McSdkApplication's onCreate, then prints a console note.
 */
package com.minezo.initial.yydmx;

import com.ii.McSdkApplication;

public class MyApplication extends McSdkApplication{
    @Override
    public void onCreate() {
        super.onCreate();
        //需继承
        System.out.println("需继承QDApplication");
    }
}
