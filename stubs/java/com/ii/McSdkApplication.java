package com.ii;

import com.belrolia.GameApplication;

/**
 * Stand-in for the ad SDK's application, which the game's application extends; it is the channel
 * SDK's GameApplication.
 */
public class McSdkApplication extends GameApplication {
}
