package com.welbetor.usedcars.action;

import com.welbetor.usedcars.model.AgreementByPinyinModel;
import com.welbetor.usedcars.model.ConfigModel;
import com.welbetor.usedcars.model.MerchantAuditModel;
import com.welbetor.usedcars.model.UserInfoModel;

/**
 * Results of RetrofitUserTinfo's requests, on the main thread; implementers override only the
 * ones they need.
 */
public interface OnUserTinfoListener {
    /** A request failed: the server's code and message, or -1 when no reply arrived. */
    default void onError(int code, String msg) {
    }

    /** Logged in: the model carries the token. */
    default void onLogin(UserInfoModel model) {
    }

    /** The user's info. */
    default void onInf(UserInfoModel model) {
    }

    /** The SMS code was sent; code is what the server answers (the code itself in debug). */
    default void onSmsCode(String code) {
    }

    /** The agreement links; type is the one the caller passed. */
    default void onAgreementByPinyin(AgreementByPinyinModel model, int type) {
    }

    default void onLogout(String data) {
    }

    /** The merchant audit state; type is the one the caller passed. */
    default void onMerchantAudit(int type, MerchantAuditModel merchantAudit) {
    }

    default void onConfig(ConfigModel model) {
    }
}
