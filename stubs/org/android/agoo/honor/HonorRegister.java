// Stand-in for Umeng's vendor push channel (org.android.agoo.honor), not rebuilt: there is no vendor push service
// here, so registering does nothing.
package org.android.agoo.honor;

import android.content.Context;

public final class HonorRegister {
    private HonorRegister() {
    }

    public static void register(Context context) {
    }
}
