// Stand-in for Umeng push (com.umeng.message), not rebuilt: the result of binding an alias.
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
