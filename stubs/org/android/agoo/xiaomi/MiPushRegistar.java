// Stand-in for Umeng's vendor push channel (org.android.agoo.xiaomi), not rebuilt: there is no vendor push service
// here, so registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public final class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey, boolean checkDevice) {
    }
}
