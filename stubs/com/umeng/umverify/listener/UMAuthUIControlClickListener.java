// Stand-in for Umeng one-key login (com.umeng.umverify), not rebuilt: taps on the login page's controls.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
