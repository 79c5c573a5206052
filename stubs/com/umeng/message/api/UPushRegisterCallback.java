// Stand-in for Umeng push (com.umeng.message), not rebuilt: the result of registering the device.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
