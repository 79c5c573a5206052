// Stand-in for Umeng's vendor push channel (org.android.agoo.huawei), not rebuilt: there is no vendor push service
// here, so registering does nothing.
package org.android.agoo.huawei;

import android.content.Context;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Context context) {
    }
}
