/*
 * Logs a user in with a phone number and an SMS verification code. On setup the activity registers
 * itself as the RetrofitUserTinfo listener, requests the agreement texts and watches both input
 * fields to enable the login button. A sent code triggers onSmsCode, which starts the countdown on
 * the code button. Login then chains onLogin, which saves the token and the sell-car data and
 * calls getInfo, and then onInf, which saves the user, sets a push alias, may open MainActivity
 * and finishes. Each request opens a loading dialog that its matching callback or onError closes.
 */
package com.welbetor.usedcars.ui.activity

import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View

import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnUserTinfoListener
import com.welbetor.usedcars.base.AppActivity
import com.welbetor.usedcars.countdown.NoteTimeCount
import com.welbetor.usedcars.databinding.ActivityVerificationCodeLoginBinding
import com.welbetor.usedcars.mmkv.MmkvExt
import com.welbetor.usedcars.model.AgreementByPinyinModel
import com.welbetor.usedcars.model.UserInfoModel
import com.welbetor.usedcars.uitl.AppConfig
import com.welbetor.usedcars.uitl.SpannableClickSpan
import com.welbetor.usedcars.uitl.UiHelper
import com.welbetor.usedcars.work.RetrofitUserTinfo
import com.umeng.message.PushAgent

class VerificationCodeLoginActivity : AppActivity<ActivityVerificationCodeLoginBinding>(),
    OnUserTinfoListener, TextWatcher {

    /**
     * Built in initData with 60000L and 1000L and bound to tvCode; started only in onSmsCode and
     * cancelled in onDestroy.
     */
    private var mNoteTimeCount: NoteTimeCount? = null

    private val info: RetrofitUserTinfo = RetrofitUserTinfo()

    private var mAgreementByPinyinModel: AgreementByPinyinModel? = null

    override fun isTitleBar(): Boolean {
        return true
    }

    override fun setLeftDrawable(): Int {
        return R.drawable.ic_left_off
    }

    override fun getViewBinding(): ActivityVerificationCodeLoginBinding {
        return ActivityVerificationCodeLoginBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mNoteTimeCount = NoteTimeCount(60000L, 1000L)
        mNoteTimeCount!!.setTextView(mBinding.tvCode)
        info.setOnUserTinfoListener(this)
    }

    override fun setListener() {
        setOnClickListener(mBinding.tvCode, mBinding.tvLogin)
        mBinding.edCode.addTextChangedListener(this)
        mBinding.edPhone.addTextChangedListener(this)
        info.setOnUserTinfoListener(this)
        // This dialog stays open until onAgreementByPinyin or onError runs.
        showDialog()
        info.queryAgreementByPinyin(
            listOf(
                "shengzhuanyonghuxieyi",
                "yinsixieyi",
                "shengzhuanzengzhishouquanxieyi"
            ),
            1
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * The activity watches both fields, so it reads both of them here instead of using s.
     */
    override fun afterTextChanged(s: Editable?) {
        val phone = mBinding.edPhone.text.toString()
        val code = mBinding.edCode.text.toString()
        // The button is enabled only for exactly 11 characters plus a non-empty code, so a
        // 10-digit number keeps it disabled; the number's format is checked again on click.
        mBinding.tvLogin.isEnabled = phone.isNotEmpty() && phone.length == 11 && code.isNotEmpty()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_code -> {
                val phone = mBinding.edPhone.text.toString()
                if (phone.isEmpty()) {
                    toast(R.string.phone_number_cannot_empty)
                    return
                }
                if (!UiHelper.isValidPhoneNumber(phone)) {
                    toast(R.string.format_mobile_phone_number_incorrect)
                    return
                }
                showDialog()
                // The countdown does not start here, so a failed send leaves the button free for
                // another try.
                info.getCode(mBinding.edPhone.text.toString())
            }

            R.id.tv_login -> {
                val phone = mBinding.edPhone.text.toString()

                if (phone.isEmpty()) {
                    toast(R.string.phone_number_cannot_empty)
                    return
                }
                if (!UiHelper.isValidPhoneNumber(phone)) {
                    toast(R.string.format_mobile_phone_number_incorrect)
                    return
                }

                val code = mBinding.edCode.text.toString()

                if (code.isEmpty()) {
                    toast(R.string.please_enter_verification_code)
                    return
                }
                // The checkbox is checked last, so phone and code errors are reported before the
                // agreement prompt.
                if (!mBinding.boxSelect.isChecked) {
                    toast(R.string.please_check_user_agreement)
                    return
                }
                showDialog()
                info.getLogin(phone, code)
            }

        }
    }

    override fun onSmsCode(code: String?) {
        hideDialog()
        // This relies on initData having created the countdown before any request can return.
        mNoteTimeCount!!.start()
        toast("发送验证码成功，请注意查收")
        if (AppConfig.isDEBUG) {
            // Filling the field also fires afterTextChanged, which may enable login at once.
            mBinding.edCode.setText(code)
        }
    }

    override fun onLogin(model: UserInfoModel?) {
        // The token and sell-car values are saved before getInfo is sent, and the dialog stays
        // open until onInf or onError.
        MmkvExt.setToken(model!!.token)
        MmkvExt.setSellCar(
            model.userGeneralId, model.isFirstRegToSellPage
        )
        info.getInfo()
    }

    override fun onInf(model: UserInfoModel?) {
        MmkvExt.setUser(model)
        hideDialog()
        PushAgent.getInstance(this).setAlias(model!!.userGeneralId, "userId") { _, _ -> }
        // MainActivity opens with 2 only when the stored sell-car flag is true, and the activity
        // finishes in either case.
        if (MmkvExt.getSellCar()) {
            MainActivity.start(this, 2)
        }
        finish()
    }

    override fun onError(code: Int, msg: String?) {
        // This only closes the dialog; msg is not shown and the countdown is not started.
        hideDialog()
    }

    override fun onDestroy() {
        mNoteTimeCount?.cancel()
        super.onDestroy()
    }

    override fun onAgreementByPinyin(model: AgreementByPinyinModel?, type: Int) {
        hideDialog()
        mAgreementByPinyinModel = model
        val spanText = getString(R.string.login_agreement)
        val spannableString = SpannableString(spanText)
        // Character ranges of the user agreement and privacy policy links in login_agreement
        spannableString.setSpan(
            SpannableClickSpan(false, {
                H5Activity(model!!.shengzhuanyonghuxieyi)
            }), 7, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Span ends are exclusive, so the links cover characters 7 to 14 and 15 to 20. Changing
        // the login_agreement text means changing these offsets too.
        spannableString.setSpan(
            SpannableClickSpan(false, {
                H5Activity(model!!.yinsixieyi)
            }), 15, 21, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        mBinding.tvAgreement.setText(spannableString)
        // The transparent highlight hides the tap background, and LinkMovementMethod is what makes
        // the spans clickable.
        mBinding.tvAgreement.highlightColor = Color.TRANSPARENT
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance())
    }
}
