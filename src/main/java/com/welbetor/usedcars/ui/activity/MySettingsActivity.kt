/*
 * Settings screen that shows the cache size, app version, service hotline, recommendation switch
 * and real-name status, and handles taps on each row. Taps open other screens, dial the hotline,
 * clear the cache, fetch agreement pages or log out, and each tap first requires a login. Requests
 * go to mTinfo, and replies come back through the OnUserTinfoListener callbacks. showDialog before
 * a request is matched by hideDialog in onAgreementByPinyin, onLogout or onError. An
 * UpdateUserEventBus event re-fetches the user, and onInf stores the user and refreshes the status
 * label.
 */
package com.welbetor.usedcars.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnTipsDialogListener
import com.welbetor.usedcars.action.OnUserTinfoListener
import com.welbetor.usedcars.base.AppActivity
import com.welbetor.usedcars.databinding.ActivitySettingsBinding
import com.welbetor.usedcars.dialogfragment.BeCommonTipsDialog
import com.welbetor.usedcars.eventbus.UpdateUserEventBus
import com.welbetor.usedcars.mmkv.MmkvExt
import com.welbetor.usedcars.model.AgreementByPinyinModel
import com.welbetor.usedcars.model.UserInfoModel
import com.welbetor.usedcars.uitl.AppConfig
import com.welbetor.usedcars.uitl.DataCleanManager
import com.welbetor.usedcars.work.RetrofitUserTinfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MySettingsActivity : AppActivity<ActivitySettingsBinding>(),
    OnUserTinfoListener
{
    // Replies arrive here only after setOnUserTinfoListener in setListener.
    var mTinfo = RetrofitUserTinfo()

    override fun isTitleBar(): Boolean = true

    override fun setTitle(): Int = R.string.settings

    override fun getViewBinding(): ActivitySettingsBinding = ActivitySettingsBinding.inflate(layoutInflater)

    override fun setListener() {
        setOnClickListener(
            mBinding.layoutAuthentication,
            mBinding.tvPersonalData,
            mBinding.layoutPrivacyClearCache,
            mBinding.layoutAboutSavingMoney,
            mBinding.layoutServiceHotline,
            mBinding.tvUsageAgreement,
            mBinding.tvPrivacyPolicy,
            mBinding.tvExitCurrentAccount
        )
        mTinfo.setOnUserTinfoListener(this)
        // Each toggle is written straight to storage; setting isChecked in initData fires this
        // listener too if it is already registered, which writes back the same value.
        mBinding.switchRecommendation.setOnCheckedChangeListener { buttonView, isChecked ->
            MmkvExt.setSwitchPersonalityRecommendation(isChecked)
        }
    }

    override fun initData() {
        setEventBus()
        mBinding.tvCacheNumber.text = DataCleanManager.getTotalCacheSize(this)
        // The suffix is added only in debug builds, so version name 1.2.0 shows as "V1.2.0（debug）"
        // there.
        val debugSuffix = if (AppConfig.isDEBUG) "（debug）" else ""
        mBinding.tvVersionNumber.text = "V${AppConfig.getVersionName()}${debugSuffix}"
        mBinding.tvServiceHotline.text = MmkvExt.getConfigModel().phone
        // When the configured version is higher than the installed version code, tvVersion is
        // shown in place of the version number.
        if (MmkvExt.getConfigModel().version > AppConfig.getVersionCode())
        {
            mBinding.tvVersion.visibility = View.VISIBLE
            mBinding.tvVersionNumber.visibility = View.GONE
        }
        mBinding.switchRecommendation.isChecked = MmkvExt.getSwitchPersonalityRecommendation()
    }

    override fun onResume() {
        super.onResume()
        // Read again on each resume so that changes made on the real-name screens show up; 2 shows
        // the verified text and any other value shows the unverified one.
        mBinding.tvAuthentication.text = if (MmkvExt.getUserInfoModel().realNameAuth == 2) "已认证" else "未认证"
    }

    override fun onClick(view: View) {
        if (MmkvExt.isLogin().not()) {
            login()
            return
        }
        when (view.id) {
            R.id.layout_authentication -> { // 认证
                // Status 1 opens the submission screen; any other status opens the view screen.
                if (MmkvExt.getUserInfoModel().realNameAuth == 1) {
                    startActivity(RealNameActivity::class.java)
                } else {
                    startActivity(ViewRealNameActivity::class.java)
                }
            }

            R.id.tv_personal_data -> { // 个人资料
                startActivity(EditPersonalInformationActivity::class.java)
            }

            R.id.layout_service_hotline -> { // 服务热线
                // A null or empty hotline makes the tap do nothing.
                if (MmkvExt.getConfigModel().phone.isNullOrEmpty()) return
                val uri = Uri.parse("tel:${MmkvExt.getConfigModel().phone}")
                // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
                val call = Intent(Intent.ACTION_DIAL, uri)
                startActivity(call)
            }

            R.id.layout_privacy_clear_cache -> { // 清除缓存
                val content = getString(R.string.whether_clear_app_cache)
                val affirm = getString(R.string.affirm)
                val cancel = getString(R.string.cancel)
                BeCommonTipsDialog.show(content, affirm, cancel, supportFragmentManager)
                    .setOnTipsDialogListener(object : OnTipsDialogListener {
                        override fun onCancel() {
                            // Clearing runs from the dialog listener's onCancel callback, and the
                            // size label is recomputed after the clear so it shows the new total.
                            post {
                                DataCleanManager.clearAllCache(context)
                                mBinding.tvCacheNumber.text = DataCleanManager.getTotalCacheSize(context)
                                toast(R.string.clear_successfully)
                            }
                        }
                    })
            }

            R.id.layout_about_saving_money -> { // 关于
                startActivity(MyWithRegardActivity::class.java)
            }

            R.id.tv_usage_agreement -> { // 使用协议
                showDialog()
                // The trailing 1 or 2 comes back in onAgreementByPinyin and picks which URL field
                // to open.
                mTinfo.queryAgreementByPinyin(listOf("shengzhuanyonghuxieyi"), 1)
            }

            R.id.tv_privacy_policy -> { // 隐私协议
                showDialog()
                mTinfo.queryAgreementByPinyin(listOf("yinsixieyi"), 2)
            }

            R.id.tv_exit_current_account -> { // 退出当前账号
                val content = getString(R.string.sure_you_want_log_out_account)
                val affirm = getString(R.string.affirm)
                val cancel = getString(R.string.cancel)
                BeCommonTipsDialog.show(content, affirm, cancel, supportFragmentManager)
                    .setOnTipsDialogListener(object : OnTipsDialogListener {
                        override fun onCancel() {
                            showDialog()
                            // On success onLogout clears the stored user and closes the screen;
                            // onError only hides the dialog, so the user stays logged in.
                            mTinfo.logout()
                        }
                    })
            }
        }
    }

    override fun onError(code: Int, msg: String?) {
        hideDialog()
    }

    override fun onLogout(data: String?) {
        MmkvExt.userClearAll()
        hideDialog()
        finish()
    }

    override fun onAgreementByPinyin(model: AgreementByPinyinModel?, type: Int) {
        hideDialog()
        // A null model only hides the dialog and opens nothing.
        model?.let {
            when (type) {
                1 -> { // 使用协议
                    H5Activity(model.shengzhuanyonghuxieyi)
                }
                2 -> { // 隐私协议
                    H5Activity(model.yinsixieyi)
                }
            }
        }
    }

    // Counts the text up from 0 to number: a Float shows two decimals, so 12.5f ends as "12.50";
    // any other type shows none, so Double 3.75 ends as "4".
    fun TextView.startNumberDanceAnimation(number: Number, duration: Long) {
        val animator = ValueAnimator.ofFloat(0f, number.toFloat()).setDuration(duration)
        val initFormat = "%1$01."
        val numberType = if (number is Float) "2" else "0"
        val format = initFormat + numberType + "f"
        // The accelerating interpolator makes the count start slowly and speed up toward the end.
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // 按格式显示当前动画数值
                this@startNumberDanceAnimation.text = format.format(animation.animatedValue)
            }
        })
        animator.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateUserEventBus) {
        // The reply arrives in onInf.
        mTinfo.getInfo()
    }

    override fun onInf(model: UserInfoModel?) {
        // The user is stored before the label is set, so the check in onResume reads the same
        // value.
        MmkvExt.setUser(model)
        mBinding.tvAuthentication.text = if (model!!.realNameAuth == 2) "已认证" else "未认证"
    }
}
