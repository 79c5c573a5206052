// Stand-in for Umeng's vendor push channel (org.android.agoo.vivo), not rebuilt: there is no vendor push service
// here, so registering does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
