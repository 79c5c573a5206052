package com.welbetor.usedcars.work;

import com.welbetor.usedcars.action.OnQiNiuInfoListener;

/**
 * The upload token for QiNiuManager.
 */
public class QiNiuTinfo extends BaseTinfo {

    /** An upload token for files of the given type (pictures are 2), to the listener. */
    public void getAccessToken(int type, OnQiNiuInfoListener listener) {
        request(api().getAccessToken(strings("type", String.valueOf(type))), false, listener::onError,
                (data, msg) -> listener.onAccessToken(data));
    }
}
