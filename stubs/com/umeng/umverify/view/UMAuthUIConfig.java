// Stand-in for Umeng one-key login (com.umeng.umverify), not rebuilt: the look of the carrier login page,
// kept by name.
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class UMAuthUIConfig {
    /**
     * Each setting is only stored here under its name, and nothing in this stub reads it back,
     * unlike Umeng, whose config shapes the carrier login page.
     */
    private final Map<String, Object> values;

    private UMAuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setLogoImgPath(String path) { return put("logoImgPath", path); }

        public Builder setBottomNavColor(int color) { return put("bottomNavColor", color); }

        public Builder setStatusBarColor(int color) { return put("statusBarColor", color); }

        public Builder setNavColor(int color) { return put("navColor", color); }

        public Builder setLightColor(boolean light) { return put("lightColor", light); }

        public Builder setLogBtnText(String text) { return put("logBtnText", text); }

        public Builder setLogBtnBackgroundDrawable(Drawable drawable) { return put("logBtnBackground", drawable); }

        public Builder setNavText(String text) { return put("navText", text); }

        public Builder setAppPrivacyOne(String name, String url) { return put("privacyOne", new String[]{name, url}); }

        public Builder setAppPrivacyTwo(String name, String url) { return put("privacyTwo", new String[]{name, url}); }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return put("privacyColor", new int[]{baseColor, linkColor});
        }

        public Builder setVendorPrivacyPrefix(String prefix) { return put("vendorPrivacyPrefix", prefix); }

        public Builder setVendorPrivacySuffix(String suffix) { return put("vendorPrivacySuffix", suffix); }

        public Builder setSwitchAccTextColor(int color) { return put("switchAccTextColor", color); }

        public Builder setSwitchAccTextSizeDp(int size) { return put("switchAccTextSizeDp", size); }

        public Builder setPrivacyEnd(String text) { return put("privacyEnd", text); }

        public Builder setUncheckedImgPath(String path) { return put("uncheckedImgPath", path); }

        public Builder setCheckedImgPath(String path) { return put("checkedImgPath", path); }

        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }

        public Builder setLogBtnToastHidden(boolean hidden) { return put("logBtnToastHidden", hidden); }

        public Builder setNavReturnImgDrawable(Drawable drawable) { return put("navReturnImg", drawable); }

        public Builder setWebNavReturnImgPath(String path) { return put("webNavReturnImgPath", path); }

        public Builder setWebNavColor(int color) { return put("webNavColor", color); }

        public Builder setWebNavTextColor(int color) { return put("webNavTextColor", color); }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(new HashMap<>(values));
        }
    }
}
