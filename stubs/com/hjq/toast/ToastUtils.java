// Stand-in for Toaster/ToastUtils (com.hjq.toast), not served: shows texts as android.widget.Toast in the
// app's style, from any thread, one at a time.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application application;
    private static IToastStyle<?> style;
    private static Toast current;

    private ToastUtils() {
    }

    public static void init(Application app, IToastStyle<?> toastStyle) {
        application = app;
        style = toastStyle;
    }

    /**
     * An id that is no resource throws Resources.NotFoundException here; the library catches that
     * and shows the number itself as text.
     */
    public static void show(int id) {
        show(application.getResources().getText(id));
    }

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) showNow(text);
        else MAIN.post(() -> showNow(text));
    }

    private static void showNow(CharSequence text) {
        if (current != null) current.cancel();
        // Long texts stay longer, as the library does.
        Toast toast = Toast.makeText(application, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (style != null) {
            View view = style.createView(application);
            if (view != null) {
                TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
                if (message != null) message.setText(text);
                toast.setView(view);
            }
            toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        }
        current = toast;
        toast.show();
    }
}
