package com.welbetor.usedcars.action;

import com.welbetor.usedcars.model.AccessToken;

/**
 * Result of QiNiuTinfo.getAccessToken, on the main thread.
 */
public interface OnQiNiuInfoListener {
    default void onAccessToken(AccessToken model) {
    }

    /** The token request failed: the server's code and message, or -1 when no reply arrived. */
    default void onError(int code, String msg) {
    }
}
