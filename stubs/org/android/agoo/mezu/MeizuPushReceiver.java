// Stand-in for Umeng's Meizu push receiver (org.android.agoo.mezu), not rebuilt: a Meizu push message
// broadcast (action com.meizu.flyme.push.intent.MESSAGE, extra "message" holding the Umeng message JSON)
// is handed to PushAgent, which passes it to the app's message handler.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MeizuPushReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.meizu.flyme.push.intent.MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_MESSAGE.equals(intent.getAction())) return;
        String message = intent.getStringExtra("message");
        if (message == null) return;
        try {
            PushAgent.getInstance(context).deliverMessage(new UMessage(new JSONObject(message)));
        } catch (JSONException e) {
            Log.w("MeizuPushReceiver", "not a push message: " + message, e);
        }
    }
}
