// Stand-in for Umeng one-key login (com.umeng.umverify), not rebuilt: results as JSON strings
// ({"code": "600000", "msg": ..., "token": ...}).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
