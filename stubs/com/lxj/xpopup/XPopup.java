// Stand-in for XPopup (com.lxj.xpopup), not served: builds popups shown over the activity's content.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Returns the given popup, ready for show(); it must be made with an activity context. */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
