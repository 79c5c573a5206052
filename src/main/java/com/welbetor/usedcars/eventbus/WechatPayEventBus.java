package com.welbetor.usedcars.eventbus;

/**
 * Result of a WeChat payment; errCode 0 means paid.
 */
public class WechatPayEventBus {
    private final int errCode;

    public WechatPayEventBus(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
