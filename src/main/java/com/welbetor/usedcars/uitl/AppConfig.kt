package com.welbetor.usedcars.uitl

import android.os.Build

import com.welbetor.usedcars.base.AppApplication

/**
 * App-wide settings. The server host is read from the setting `usedcars.host` (JVM system property,
 * or the environment variable USEDCARS_HOST) on each access, and the upload host from
 * `usedcars.upload` (USEDCARS_UPLOAD), falling back to the server host. Third-party keys are
 * placeholders: none of those services is reachable here.
 */
object AppConfig {

    /** Debug mode, from the setting `usedcars.debug` (USEDCARS_DEBUG) = "true" */
    val isDEBUG: Boolean
        get() = setting("usedcars.debug", "USEDCARS_DEBUG") == "true"

    val packageName: String = "com.welbetor.usedcars"

    /** Server base URL, ending with "/" */
    val hostUrl: String
        get() = setting("usedcars.host", "USEDCARS_HOST") ?: "http://localhost:8080/"

    /** Host the Qiniu-style uploads go to */
    val uploadHost: String
        get() = setting("usedcars.upload", "USEDCARS_UPLOAD") ?: hostUrl

    /** Agreement pages shown by the one-key login page; the screens fetch theirs from the server */
    val userAgreement: String = ""
    val privacyPolicy: String = ""

    /** 友盟 */
    val UMengKEY: String = ""
    val UMengSecret: String = ""

    /** 一键登录 */
    val clickLoginSecretId: String = ""

    /** 微信 */
    val WeiXinKEY: String = ""
    val WeiXinAppSecret: String = ""

    /** 厂商推送 */
    val MIAppID: String = ""
    val MIAppKEY: String = ""
    val MeiZuAppId: String = ""
    val MeiZuAppKEY: String = ""
    val OPPOAppKEY: String = ""
    val OPPOAppSecret: String = ""

    private fun setting(property: String, env: String): String? {
        val value = System.getProperty(property) ?: System.getenv(env)
        return if (value.isNullOrEmpty()) null else value
    }

    fun getVersionName(): String {
        val context = AppApplication.instance
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    fun getVersionCode(): Long {
        val context = AppApplication.instance
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    }
}
