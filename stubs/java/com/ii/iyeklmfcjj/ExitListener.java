package com.ii.iyeklmfcjj;

/**
 * Stand-in for the ad SDK's exit listener.
 */
public interface ExitListener {
    void onExit();

    void onCancel();
}
