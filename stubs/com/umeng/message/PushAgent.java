// Stand-in for Umeng push (com.umeng.message), not rebuilt: a push channel with no server, inside the app.
// Registration gives this install a device token kept in its preferences, the alias is kept there too,
// notification state and settings are the system's, and messages handed to deliverMessage (the Meizu
// receiver does so) reach the registered UmengMessageHandler on the main thread.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final SharedPreferences prefs;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();

    private PushAgent(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        // One agent per application: a JVM running several app instances (tests) must not keep an old one.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    /** Package add/remove reports go to the push server, which is not here: nothing to switch. */
    public void setPackageListenerEnable(boolean enable) {
    }

    /** Answers on the main thread with this install's device token, made on first registration. */
    public void register(UPushRegisterCallback callback) {
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        String deviceToken = token;
        MAIN.post(() -> callback.onSuccess(deviceToken));
    }

    /** Binds the alias of the given type to this device; answers on the main thread. */
    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        if (alias == null || alias.isEmpty()) {
            MAIN.post(() -> callback.onMessage(false, "alias is empty"));
            return;
        }
        prefs.edit().putString("alias_" + type, alias).apply();
        MAIN.post(() -> callback.onMessage(true, "success"));
    }

    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public void openNotificationSettings() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    /** Hands an arriving message to the message handler on the main thread. */
    public void deliverMessage(UMessage msg) {
        MAIN.post(() -> messageHandler.handleMessage(context, msg));
    }
}
