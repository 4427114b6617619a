package com.evnotra.crazy.ui.login

import android.app.Application
import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnotra.crazy.entity.VerifyCodeParams
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.utils.LoginHelper
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.ThirdLoginTypes
import com.evnotra.lib.validatedialog2.ValidateBean
import app.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Phone login by SMS code on the account server: sends the code (after the human check), counts
 * down the resend wait, and signs in with phone and code. The screen draws what getUiState and
 * getLoadingEvent report; the token goes on to the LoginHelper, which switches the account.
 */
class LoginPhoneByCodeViewModel(application: Application) : AndroidViewModel(application) {

    private val loadingEvent = MutableLiveData<LoginEvent>()
    private val uiState = MutableLiveData<LoginUiState>()
    private val disposables = CompositeDisposable()
    private var loginHelper: LoginHelper? = null
    private var countDownTimer: CountDownTimer? = null

    fun initLoginHelper(helper: LoginHelper) {
        loginHelper = helper
    }

    fun getLoadingEvent(): LiveData<LoginEvent> = loadingEvent

    fun getUiState(): LiveData<LoginUiState> = uiState

    /** The agreement line beside the check box; both titles open their page. */
    fun getAgreementText(): CharSequence = agreementText("我已阅读并同意")

    /** The text of the dialog that asks to agree before signing in. */
    fun getAgreementDialogText(): CharSequence = agreementText("登录前请阅读并同意")

    private fun agreementText(prefix: String): CharSequence {
        val text = SpannableStringBuilder(prefix)
        appendLink(text, "《用户服务条款》", ThirdLoginTypes.USER_AGREEMENT_URL, "用户协议")
        text.append("和")
        appendLink(text, "《隐私权政策》", ThirdLoginTypes.PRIVACY_AGREEMENT_URL, "隐私协议")
        return text
    }

    private fun appendLink(text: SpannableStringBuilder, label: String, url: String, title: String) {
        val start = text.length
        text.append(label)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonActivity.launchWebView(widget.context, url, title, null)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FF6A8C")
                ds.isUnderlineText = false
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Asks the server to text a login code to the phone; on success the code input shows and the wait starts. */
    fun sendValidateCode(areaCode: String, phone: String, validateBean: ValidateBean) {
        val params = VerifyCodeParams(2)
        params.phone_prefix = areaCode
        params.mobile = phone
        params.setValidateBean(validateBean)
        params.captcha_type = VerifyCodeParams.CAPTCHA_TYPE_REGISTER_AND_LOGIN
        loadingEvent.value = LoadingDialogState(true)
        disposables.add(TServerImpl.verifyCode(getApplication(), params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingEvent.value = LoadingDialogState(false)
                ToastUtils.postShowShort("验证码已发送，请查收!")
                uiState.value = LayoutUiState(false, true, true)
                startCountDown()
            }, { e ->
                loadingEvent.value = LoadingDialogState(false)
                ToastUtils.postShowShort(e.message ?: "验证码发送失败")
            }))
    }

    /** Signs in with the texted code; the phone is kept for the next visit and the helper switches the account (channel 7). */
    fun loginByPhone(areaCode: String, phone: String, code: String) {
        loadingEvent.value = LoadingDialogState(true)
        disposables.add(TServerImpl.login(getApplication(), areaCode, phone, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loginInfo ->
                loadingEvent.value = LoadingDialogState(false)
                SPUtil.getInstance().setLoginPhone("+$areaCode", phone)
                loginHelper?.onLoginSuccess(loginInfo.access_token, loginInfo.uid, 7, null)
            }, { e ->
                loadingEvent.value = LoadingDialogState(false)
                ToastUtils.postShowShort(e.message ?: "登录失败")
            }))
    }

    private fun startCountDown() {
        countDownTimer?.cancel()
        uiState.value = ValidateCodeUiState(false, "获取验证码", true, "60s")
        countDownTimer = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                uiState.value = ValidateCodeUiState(false, "获取验证码", true, "${(millisUntilFinished + 999) / 1000}s")
            }

            override fun onFinish() {
                uiState.value = ValidateCodeUiState(true, "重新获取", false, "")
            }
        }.start()
    }

    override fun onCleared() {
        countDownTimer?.cancel()
        disposables.clear()
    }
}
