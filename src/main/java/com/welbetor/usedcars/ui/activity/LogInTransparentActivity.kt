/*
 * Runs carrier one-tap login behind a transparent window with a loading dialog. It configures
 * UMVerifyHelper's authorization page and checks the environment, and the SDK answers through
 * onTokenSuccess and onTokenFailed. A successful token is sent to RetrofitUserTinfo.getKeyLogin.
 * onLogin then stores the app token and requests user info, and onInf stores the user, registers a
 * push alias, optionally opens MainActivity, and closes. A token failure either just closes this
 * screen or sends the user to VerificationCodeLoginActivity.
 */
package com.welbetor.usedcars.ui.activity

import android.content.Context
import android.graphics.drawable.ColorDrawable

import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnUserTinfoListener
import com.welbetor.usedcars.base.AppActivity
import com.welbetor.usedcars.databinding.ActivityLoginTransparentBinding
import com.welbetor.usedcars.mmkv.MmkvExt
import com.welbetor.usedcars.model.CarrierFailedResultData
import com.welbetor.usedcars.model.UserInfoModel
import com.welbetor.usedcars.uitl.AppConfig
import com.welbetor.usedcars.uitl.GsonTools
import com.welbetor.usedcars.work.RetrofitUserTinfo
import com.umeng.message.PushAgent
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.view.UMAuthUIConfig

class LogInTransparentActivity: AppActivity<ActivityLoginTransparentBinding>(), UMTokenResultListener, UMAuthUIControlClickListener, OnUserTinfoListener {
    private var umVerifyHelper: UMVerifyHelper? = null
    private val mRetrofitUserTinfo = RetrofitUserTinfo()

    override fun getViewBinding() = ActivityLoginTransparentBinding.inflate(layoutInflater)

    override fun setListener() {
        mRetrofitUserTinfo.setOnUserTinfoListener(this)
    }

    override fun initData() {
        // The window background is made transparent so only the SDK's authorization page and the
        // loading dialog are visible.
        window.setBackgroundDrawable(ColorDrawable(getColor(R.color.transparent)))
        showDialog()
        // The second argument registers this activity as the token listener, so all SDK results
        // come back to onTokenSuccess or onTokenFailed.
        umVerifyHelper = UMVerifyHelper.getInstance(this, this)
        umVerifyHelper!!.apply {
            setAuthUIConfig(UMAuthUIConfig.Builder().apply {
                //顶部的软件图标
                setLogoImgPath("ic_launcher")
                //设置屏幕底部导航栏颜色
                setBottomNavColor(getColor(R.color.white))
                //设置状态栏背景色、字体颜色（浅色为true，深色为false）
                setStatusBarColor(getColor(R.color.white))
                setNavColor(getColor(R.color.white))
                setLightColor(true)
                //配置登录框中的按钮样式。按钮文案
                setLogBtnText(getString(R.string.local_number_login))
                setLogBtnBackgroundDrawable(getDrawable(R.drawable.bg_007fff_r8))
                //导航栏文字
                setNavText("")
                //隐私协议1
                setAppPrivacyOne("《优行用户协议》", AppConfig.userAgreement)
                //隐私协议2
                setAppPrivacyTwo("《隐私政策》", AppConfig.privacyPolicy)
                //一键登录页面协议文本颜色
                setAppPrivacyColor(getColor(R.color.color_828CA0), getColor(R.color.color_298CF0))
                setVendorPrivacyPrefix("《")
                setVendorPrivacySuffix("》")
                //设置"切换到其他账户"的字体颜色
                setSwitchAccTextColor(getColor(R.color.color_141E34))
                setSwitchAccTextSizeDp(16)
                setPrivacyEnd("并使用本机号码登录")
                setUncheckedImgPath("ic_check_box_unchecked")
                setCheckedImgPath("ic_check_box_checked")
                // The privacy checkbox starts unchecked, using the unchecked and checked images
                // set just above.
                setPrivacyState(false)
                setLogBtnToastHidden(true)
                //设置返回按钮
                setNavReturnImgDrawable(getDrawable(R.drawable.ic_back))
                //H5页面设置
                //H5导航栏返回按钮图片
                setWebNavReturnImgPath("ic_back")
                //H5页面导航栏背景颜色
                setWebNavColor(getColor(R.color.white))
                //H5页面导航栏标题文字颜色
                setWebNavTextColor(getColor(R.color.color_141E34))
            }.create())
            setLoggerEnable(true)
            //横屏
            keepAuthPageLandscapeFullScreen(true)
            setAuthSDKInfo(AppConfig.clickLoginSecretId)
            // Its outcome is reported through onTokenSuccess or onTokenFailed, like the later
            // token request.
            checkEnvAvailable(2)
            setUIClickListener(this@LogInTransparentActivity)
        }
    }

    override fun onTokenSuccess(result: String) {
        val tokenRet = GsonTools.fromJson(result, CarrierFailedResultData::class.java)
        when (tokenRet.code) {
            600024 -> {
                // Code 600024 leads to a request for the login token with a 30000 ms timeout, and
                // its result returns to these same callbacks.
                umVerifyHelper!!.getLoginToken(this, 30000)
            }
            600001 -> {
                // For code 600001, only the app's loading dialog is closed, and the SDK page stays
                // in control.
                hideDialog()
            }
            600000 -> {
                // The SDK's own loading indicator is replaced by the app dialog while the token is
                // exchanged for an app login.
                umVerifyHelper!!.hideLoginLoading()
                showDialog()
                mRetrofitUserTinfo.getKeyLogin(tokenRet.token)
            }
        }
    }

    override fun onTokenFailed(result: String) {
        hideDialog()
        val data = GsonTools.fromJson(result, CarrierFailedResultData::class.java)
        when(data.code) {
            700000 -> {
                // For code 700000 this screen closes without opening any other login screen.
                finish()
            }
            700001 -> {
                startActivity(VerificationCodeLoginActivity::class.java)
                // This screen closes 300 ms after the verification-code screen is started, not at
                // the same moment.
                postDelayed({finish()}, 300)
            }
            else -> {
                startActivity(VerificationCodeLoginActivity::class.java)
                postDelayed({finish()}, 300)
            }
        }
    }

    override fun onClick(code: String?, context: Context?, message: String?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the SDK authorization page so it does not stay open after this activity is gone.
        umVerifyHelper?.quitLoginPage()
    }

    override fun onLogin(model: UserInfoModel) {
        // The token and the sell-car flag are saved before getInfo is called, and the info reply
        // arrives in onInf.
        MmkvExt.setToken(model.token)
        MmkvExt.setSellCar(model.userGeneralId, model.isFirstRegToSellPage)
        mRetrofitUserTinfo.getInfo()
    }

    override fun onInf(model: UserInfoModel) {
        MmkvExt.setUser(model)
        // Binds the push alias to userGeneralId under the type "userId"; the callback's result is
        // not used.
        PushAgent.getInstance(this).setAlias(model.userGeneralId, "userId") { _, _ ->
        }
        hideDialog()
        val isSellCar = MmkvExt.getSellCar()
        // MainActivity opens on index 2 only when the stored sell-car flag is set; in every case
        // this screen then finishes.
        if (isSellCar) MainActivity.start(this, 2)
        finish()
    }

    override fun onError(code: Int, msg: String) {
        // Only the dialog is closed, so this screen stays open after a failed login or info
        // request.
        hideDialog()
    }

}
