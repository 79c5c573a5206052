package com.welbetor.usedcars.work;

import com.welbetor.usedcars.action.OnUserTinfoListener;

import java.util.List;

/**
 * Login, the user's info, agreements and the common configuration; results go to the
 * OnUserTinfoListener.
 */
public class RetrofitUserTinfo extends BaseTinfo {
    private OnUserTinfoListener listener;

    public void setOnUserTinfoListener(OnUserTinfoListener listener) {
        this.listener = listener;
    }

    private void error(int code, String msg) {
        if (listener != null) listener.onError(code, msg);
    }

    /** Sends an SMS code to phone, to onSmsCode. */
    public void getCode(String phone) {
        request(api().getCode(strings("phone", phone)), true, this::error, (data, msg) -> {
            if (listener != null) listener.onSmsCode(data);
        });
    }

    /** Logs in with phone and SMS code, to onLogin. */
    public void getLogin(String phone, String code) {
        request(api().getLoginByPhone(strings("phone", phone, "code", code)), false, this::error, (data, msg) -> {
            if (listener != null) listener.onLogin(data);
        });
    }

    /** Logs in with the one-key login's carrier token, to onLogin. */
    public void getKeyLogin(String token) {
        request(api().getKeyLogin(strings("token", token)), false, this::error, (data, msg) -> {
            if (listener != null) listener.onLogin(data);
        });
    }

    /** The logged-in user's info, to onInf. */
    public void getInfo() {
        request(api().getInfo(), false, this::error, (data, msg) -> {
            if (listener != null) listener.onInf(data);
        });
    }

    /** The links of the agreements named by pinyin; type comes back in onAgreementByPinyin. */
    public void queryAgreementByPinyin(List<String> pinyins, int type) {
        request(api().queryAgreementByPinyin(params("pinyins", pinyins)), true, this::error, (data, msg) -> {
            if (listener != null) listener.onAgreementByPinyin(data, type);
        });
    }

    public void logout() {
        request(api().getLogout(), true, this::error, (data, msg) -> {
            if (listener != null) listener.onLogout(data);
        });
    }

    /** The merchant audit state; type comes back in onMerchantAudit. */
    public void getMerchantAudit(int type) {
        request(api().getMerchantAudit(), false, this::error, (data, msg) -> {
            if (listener != null) listener.onMerchantAudit(type, data);
        });
    }

    /** The common configuration, to onConfig. */
    public void getConfig() {
        request(api().getConfig(), false, this::error, (data, msg) -> {
            if (listener != null) listener.onConfig(data);
        });
    }
}
