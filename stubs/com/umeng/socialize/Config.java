// Stand-in for Umeng share (com.umeng.socialize), not rebuilt: which mini-program version a share opens
// (0 release, 1 test, 2 preview).
package com.umeng.socialize;

public final class Config {
    static int miniType;

    private Config() {
    }

    public static void setMini() {
        miniType = 0;
    }

    public static void setMiniTest() {
        miniType = 1;
    }

    public static void setMiniPreView() {
        miniType = 2;
    }
}
