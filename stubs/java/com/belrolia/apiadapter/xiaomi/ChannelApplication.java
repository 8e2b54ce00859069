package com.belrolia.apiadapter.xiaomi;

import android.app.Application;

/**
 * Stand-in for the Xiaomi channel SDK's application (a sign-in and billing service that is not
 * part of this project): a plain Application.
 */
public class ChannelApplication extends Application {
}
