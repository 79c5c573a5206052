/*
 * Starts the app only in its main process. It sets up key-value storage, toasts, activity tracking
 * and the HTTP client, and pre-initializes Umeng analytics. The rest of the setup runs on a
 * background thread, and only when the stored agreement flag is true: full analytics, WeChat
 * sharing, push registration with the phone-maker channels, and the OAID lookup. The font scale is
 * pinned to 1 in getResources. When the default network is lost while the top activity is resumed,
 * the app shows a network-error toast.
 */
package com.welbetor.usedcars.base

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.hjq.http.EasyConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHandler
import com.hjq.http.config.RequestServer
import com.hjq.http.exception.HttpException
import com.hjq.toast.ToastUtils
import com.welbetor.usedcars.R
import com.welbetor.usedcars.manager.ActivityManager as AppActivityManager
import com.welbetor.usedcars.mmkv.MmkvExt
import com.welbetor.usedcars.toast.ToastStyle
import com.welbetor.usedcars.uitl.AppConfig
import com.welbetor.usedcars.uitl.ChannelManager
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI

import org.android.agoo.honor.HonorRegister
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.mezu.MeizuRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

import okhttp3.OkHttpClient
import okhttp3.Response

import timber.log.Timber

import java.lang.reflect.Type

class AppApplication : Application() {

    /**
     * Stays an empty string until the OAID callback in initOtherSdk hands back a non-null value,
     * which can happen well after startup.
     */
    var deviceOaid = ""
    companion object {
        val TAG = "AppApplication"
        /**
         * Only assigned at the end of onCreate in the main process, so reading it from another
         * process throws UninitializedPropertyAccessException.
         */
        lateinit var instance: AppApplication
    }

    override fun onCreate() {
        super.onCreate()
        val isMainProcess = isMainProcess()
        Timber.d("=== Application : isMainProcess = $isMainProcess")
        // Secondary processes return here, leaving every SDK uninitialized and instance
        // unassigned.
        if (!isMainProcess) return

        // Runs before the agreement check, so storage, toasts, activity tracking and HTTP are
        // ready whether or not the user has agreed.
        initSafeSdk()
        UMConfigure.preInit(this, AppConfig.UMengKEY, ChannelManager.getChannel())
        UMConfigure.setLogEnabled(AppConfig.isDEBUG)
        // 获取是否同意弹窗
        if (MmkvExt.getAgreed()) Thread { initOtherSdk(applicationContext) }.start()
        // This runs after the background initOtherSdk thread is started, and initOtherSdk works
        // through its own receiver and context argument rather than instance.
        instance = this


    }

    @SuppressLint("ServiceCast")
    private fun isMainProcess(): Boolean {
        val pid = android.os.Process.myPid()
        val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE)
        // The process counts as main only when a running process has this pid and its name equals
        // the package name; if no entry matches, or the service is not an ActivityManager, the
        // result is false and onCreate does no setup.
        if (activityManager is ActivityManager) {
            for (appProcess in activityManager.runningAppProcesses) {
                if (appProcess.pid == pid) return applicationInfo.packageName == appProcess.processName
            }
        }
        return false
    }

    private fun initSafeSdk() {
        MMKV.initialize(this)
        ToastUtils.init(this, ToastStyle())
        AppActivityManager.getInstance().init(this)

        // Builds the global HTTP setup on a default OkHttpClient, with the base URL from
        // AppConfig.hostUrl, logging in debug builds and one retry; failures are wrapped in
        // HttpException with the original exception kept as the cause.
        EasyConfig.with(OkHttpClient.Builder().build())
            .setLogEnabled(AppConfig.isDEBUG)
            .setServer(RequestServer(AppConfig.hostUrl))
            .setHandler(object : IRequestHandler {
                override fun requestSucceed(
                    lifecycle: LifecycleOwner?,
                    api: IRequestApi?,
                    response: Response?,
                    store: Type?
                ): Any {
                    return ""
                }

                override fun requestFail(
                    lifecycle: LifecycleOwner?,
                    api: IRequestApi?,
                    e: Exception?
                ): Exception {
                    return HttpException(e!!.message, e)
                }

            })
            .setRetryCount(1)
            .into()

        val connectivityManager = ContextCompat.getSystemService(this, ConnectivityManager::class.java)
        // Only onLost is overridden. The toast is skipped unless the top activity is a
        // LifecycleOwner in RESUMED state, so a backgrounded app loses network without any
        // message.
        connectivityManager?.registerDefaultNetworkCallback((object : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                val activity = AppActivityManager.getInstance().getTopActivity()
                if (activity !is LifecycleOwner) return
                // 当前 Activity 必须处于resumed状态
                if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) return
                ToastUtils.show(R.string.common_network_error)
            }
        }))
    }

    /**
     * Works on a copy of the configuration so the shared one is left as it was. With a scale of 1f
     * the normal resources come back; a user scale such as 1.3f is reset to 1f, and resources from
     * a new configuration context are returned, so text ignores the system font size.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = Configuration(resources.configuration)
        if (configuration.fontScale == 1f) {
            return resources
        }
        configuration.fontScale = 1f
        return createConfigurationContext(configuration).resources
    }

    /**
     * Called from onCreate on a background thread, and only when the agreement flag is set;
     * UMConfigure.init here completes the preInit done in onCreate.
     */
    fun initOtherSdk(context: Context) {
        //初始化友盟
        UMConfigure.init(
            this,
            AppConfig.UMengKEY, ChannelManager.getChannel(),
            UMConfigure.DEVICE_TYPE_PHONE,
            AppConfig.UMengSecret
        )
        //设置微信参数
        PlatformConfig.setWeixin(AppConfig.WeiXinKEY, AppConfig.WeiXinAppSecret)
        // The file provider authority is the package name with ".provider" appended.
        PlatformConfig.setWXFileProvider(AppConfig.packageName + ".provider")
        UMShareAPI.get(this)
        //友盟页面统计设置
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        val pushAgent = PushAgent.getInstance(context)
        pushAgent.setPackageListenerEnable(false)
        //注册推送
        pushAgent.register(object : UPushRegisterCallback {
            override fun onSuccess(deviceToken: String?) {
                Log.i(TAG, "deviceToken: $deviceToken")
                MiPushRegistar.register(
                    context,
                    AppConfig.MIAppID,
                    AppConfig.MIAppKEY,
                    false
                ) //小米
                MeizuRegister.register(
                    context,
                    AppConfig.MeiZuAppId,
                    AppConfig.MeiZuAppKEY
                ) //魅族
                HuaWeiRegister.register(context) //华为
                HonorRegister.register(context) //荣耀
                VivoRegister.register(context) //vivo
                OppoRegister.register(
                    context,
                    AppConfig.OPPOAppKEY,
                    AppConfig.OPPOAppSecret
                ) //oppo
            }

            override fun onFailure(code: String?, desc: String?) {
                //注册失败，打印错误码
                Log.e(TAG, "deviceToken code:$code,desc:$desc")
            }
        })

        // A null OAID is ignored and deviceOaid keeps its previous value; the value is logged only
        // in debug builds.
        UMConfigure.getOaid(
            this
        ) { deviceOaid ->
            if (deviceOaid != null) {
                this.deviceOaid = deviceOaid
                if (AppConfig.isDEBUG)
                Log.i(TAG, "deviceTokenxxx: $deviceOaid")
            }
        }

    }
}
