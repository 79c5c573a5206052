// Stand-in for Umeng one-key login (com.umeng.umverify), not rebuilt: the phone number comes from the carrier
// through the SIM, and no carrier gateway is reached from here, so the environment check and the token request
// answer onTokenFailed with the SDK's failure JSON: 600007 without a ready SIM, else 600004 (carrier
// configuration not obtained). Answers come on the main thread; no login page is ever shown.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class UMVerifyHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final UMTokenResultListener listener;
    private UMAuthUIConfig uiConfig;
    private UMAuthUIControlClickListener uiClickListener;
    private String sdkInfo;
    private boolean loggerEnabled;
    private boolean landscapeFullScreen;

    private UMVerifyHelper(Context context, UMTokenResultListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(context, listener);
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        this.uiConfig = config;
    }

    public void setLoggerEnable(boolean enable) {
        this.loggerEnabled = enable;
    }

    public void keepAuthPageLandscapeFullScreen(boolean keep) {
        this.landscapeFullScreen = keep;
    }

    public void setAuthSDKInfo(String secret) {
        this.sdkInfo = secret;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    /** type 1: number check, 2: one-key login. */
    public void checkEnvAvailable(int type) {
        fail();
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        fail();
    }

    /** No login page is shown here, so there is no loading to hide. */
    public void hideLoginLoading() {
    }

    /** No login page is shown here, so there is none to close. */
    public void quitLoginPage() {
    }

    private void fail() {
        String code;
        String msg;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null || telephony.getSimState() != TelephonyManager.SIM_STATE_READY) {
            code = "600007";
            msg = "未检测到sim卡";
        } else {
            code = "600004";
            msg = "获取运营商配置信息失败";
        }
        String result;
        try {
            result = new JSONObject().put("code", code).put("msg", msg).put("requestCode", 0).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        MAIN.post(() -> listener.onTokenFailed(result));
    }
}
