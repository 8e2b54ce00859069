package com.ii.iyeklmfcjj;

/**
 * Stand-in for the ad SDK's ad listener.
 */
public interface iapsga {
    void onClick();

    void onClose(boolean hasfinish);

    void onCompleteAward();

    void onFailed(String errorMsg);

    void onGgShow();
}
