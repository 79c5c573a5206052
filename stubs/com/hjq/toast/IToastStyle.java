// Stand-in for Toaster/ToastUtils (com.hjq.toast), not served: the look of the app's toasts.
package com.hjq.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * createView returns the toast's view: a TextView, or a layout holding one with id android.R.id.message,
 * which receives the text.
 */
public interface IToastStyle<V extends View> {
    V createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }
}
