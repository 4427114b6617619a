/*
 * Runs a login screen where the user signs in with a phone number and SMS code, through QQ, WeChat
 * or Weibo, or as a visitor. The fragment only gathers input and draws state. Sending codes and
 * phone login go through LoginPhoneByCodeViewModel, and visitor login goes through
 * LoginVisitorViewModel. Both report back through LiveData observed in onViewCreated, which drives
 * the loading dialog, the code countdown and which inputs are visible. onViewCreated must give the
 * LoginHelper to the view model, register the observers, then build the UI, whose last step
 * refills the previously used phone number.
 */
package com.evnotra.crazy.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import app.util.ToastUtils
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.databinding.LoginPhoneByCodeFragmentBinding
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment
import com.evnotra.crazy.ui.initdata.InitPeriodActivity
import com.evnotra.crazy.activity.LoginEvnoTraActivity
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.DialogUtils
import com.evnotra.crazy.utils.LoginHelper
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.Tools
import com.evnotra.crazy.views.ChatLauncher
import com.evnotra.lib.utilandview.dialog.areacodepicker.AreaCodeSelectorFragment
import com.evnotra.lib.utilandview.extension.showToast
import com.evnotra.lib.validatedialog2.ValidateBean
import com.evnotra.crazy.ui.dialog.ValidateFragmentDialog

/**
 * Opened inside CommonActivity by launch, so its options are read from that activity's intent
 * extras rather than fragment arguments.
 */
class LoginPhoneByCodeFragment : BaseViewBindingFragment<LoginPhoneByCodeFragmentBinding>() {
    /**
     * Scoped to this fragment rather than the activity, so each fragment instance gets its own
     * phone-login state.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[LoginPhoneByCodeViewModel::class.java]
    }

    private val visitorVModel by lazy {
        ViewModelProvider(this)[LoginVisitorViewModel::class.java]
    }

    /**
     * Built on first use, which needs the fragment attached to an activity; phone-login loading
     * events and visitor states both show and hide this one dialog.
     */
    private val loadingDialog by lazy {
        DialogUtils.createLoadingDialog(requireActivity(), null)
    }

    /**
     * One instance serves both paths: it is handed to the view model in onViewCreated and also
     * called directly by the QQ, WeChat and Weibo buttons.
     */
    private val helper by lazy {
        LoginHelper(requireActivity())
    }

    /**
     * Defaults to false when the extra is absent, and is read only when back is pressed.
     */
    private val isFromGuidePage by lazy {
        requireActivity().intent.getBooleanExtra(KEY_IS_FROM_GUIDE_PAGE, false)
    }

    /**
     * Defaults to true, so the skip button shows unless a caller passes false; the value is also
     * forwarded to LoginEvnoTraActivity.
     */
    private val isShowJump by lazy {
        requireActivity().intent.getBooleanExtra(KEY_IS_SHOW_JUMP, true)
    }

    private fun initUI() {
        // Panning keeps the layout size fixed when the keyboard opens, instead of resizing the
        // window.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // The right title button starts as a skip button; requestSmsCode later changes its label
        // and listener, but its visibility is only set here.
        binding.tbvTitleBar.binding.tvRight.apply {
            visibility = if (isShowJump) View.VISIBLE else View.GONE
            setTextColor(Color.parseColor("#999999"))
            text = "跳过"
            setOnClickListener {
                // The result comes back through the getVisitorState observer registered in
                // onViewCreated.
                visitorVModel.visitorLogin()
                AnalyticsEvents.logBeginGuidanceLogin("跳过登录")
            }
        }

        binding.tvLoginByEvnotra.setOnClickListener {
            LoginEvnoTraActivity.launch(requireContext(), isShowJump)
        }
        binding.ctvLoginQq.setOnClickListener {
            // Every login entry is gated on the agreement box; the tap is dropped, so the user
            // must tap again after agreeing.
            if (binding.cbAgreement.isChecked.not()) {
                showConflictDialog()
                return@setOnClickListener
            }

            // QQ登录
            helper.authorizeThirdParty(QQ.NAME)
        }
        binding.ctvLoginWechat.setOnClickListener {
            if (binding.cbAgreement.isChecked.not()) {
                showConflictDialog()
                return@setOnClickListener
            }

            // 微信登录
            helper.authorizeThirdParty(Wechat.NAME)
        }
        binding.ctvLoginWeibo.setOnClickListener {
            if (binding.cbAgreement.isChecked.not()) {
                showConflictDialog()
                return@setOnClickListener
            }

            // 微博登录
            helper.authorizeThirdParty(SinaWeibo.NAME)
        }

        // 用户服务条款和隐私权政策，支持点击
        binding.cbAgreement.text = viewModel.getAgreementText()
        // Without this movement method the clickable spans in the agreement text would not respond
        // to taps.
        binding.cbAgreement.movementMethod = LinkMovementMethod.getInstance()

        // 区号
        binding.tvAreaCode.setOnClickListener {
            // The picker writes the chosen code into this TextView, and later reads strip the "+"
            // from that text.
            AreaCodeSelectorFragment.show(childFragmentManager, it as TextView)
        }
        // Controls only the clear icon and the large get-code button; that button's enabled state
        // is changed only while it is visible.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.ivDelete.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (binding.tvGetCodeBig.visibility == View.VISIBLE) {
                    binding.tvGetCodeBig.isEnabled = !s.isNullOrEmpty()
                }
            }
        })
        binding.ivDelete.setOnClickListener {
            binding.etPhone.setText("")
        }
        binding.tvGetCode.setOnClickListener {
            requestSmsCode()
        }
        binding.tvGetCodeBig.setOnClickListener {
            requestSmsCode()
        }
        // Runs once before the watchers exist, so the login button starts in the right state for
        // the initial empty fields.
        refreshLoginButton()
        // A second watcher on the same field; both fire on every change to the phone text.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                refreshLoginButton()
            }
        })
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                refreshLoginButton()
            }
        })
        binding.tvLogin.setOnClickListener {
            loginWithPhone()
        }
        // Runs last, after the watchers are attached, so a restored phone number also shows the
        // clear icon, enables get-code and refreshes the login button.
        restoreLoginSelection()
    }

    private fun requestSmsCode() {
        // Runs before the checks below, so the title button turns into help even when the request
        // stops on an empty phone or an unchecked agreement.
        binding.tbvTitleBar.binding.tvRight.apply {
            text = "需要帮助"
            setOnClickListener {
                // 需要帮助
                showHelpDialog()
            }
        }
        val phone = binding.etPhone.text.toString()
        if (phone.isEmpty()) {
            ToastUtils.postShowShort("请填写手机号码!")
            return
        }
        if (binding.cbAgreement.isChecked.not()) {
            showConflictDialog()
            return
        }
        // For example "+86" becomes "86".
        val areaCode = binding.tvAreaCode.text.toString().replace("+", "")

        // The code is sent only after the validation dialog returns a ValidateBean; countdown
        // changes then arrive through getUiState.
        ValidateFragmentDialog.showValidateDialog(requireActivity()) { token, challenge, validate, seccode ->
            val validateBean: ValidateBean? = ValidateBean.of(token, challenge, validate, seccode)
            viewModel.sendValidateCode(areaCode, phone, validateBean!!)
        }
    }

    private fun restoreLoginSelection() {
        val loginChannel = SPUtil.getInstance().loginChannel
        // 1 checks Weibo, 2 checks QQ, 4 checks WeChat and 7 refills the phone fields; any other
        // value leaves nothing preselected.
        when (loginChannel) {
            1 -> binding.ctvLoginWeibo.isChecked = true
            2 -> binding.ctvLoginQq.isChecked = true
            4 -> binding.ctvLoginWechat.isChecked = true
            7 -> {
                // Index 0 holds the area code and index 1 the phone; an empty stored area code
                // falls back to "+86".
                val loginPhone = SPUtil.getInstance().loginPhone
                binding.tvAreaCode.text =
                    if (TextUtils.isEmpty(loginPhone[0])) "+86" else loginPhone[0]
                binding.etPhone.setText(loginPhone[1])
            }
        }
    }

    private fun loginWithPhone() {
        if (binding.cbAgreement.isChecked.not()) {
            showConflictDialog()
            return
        }
        // Fields are passed as typed; non-empty input is ensured only by refreshLoginButton
        // keeping tvLogin disabled.
        val areaCode = binding.tvAreaCode.text.toString().replace("+", "")
        val phone = binding.etPhone.text.toString()
        val code = binding.etCode.text.toString()
        viewModel.loginByPhone(areaCode, phone, code)
    }

    /**
     * Shows the dialog for true and dismisses it for false.
     */
    private fun setLoadingVisible(visibility: Boolean) {
        if (visibility) {
            DialogUtils.showSafely(loadingDialog)
        } else {
            DialogUtils.dismissLoadingDialog(loadingDialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before initUI, so the view model has the helper before any third-party login
        // can start.
        viewModel.initLoginHelper(helper)

        // Observers are bound to viewLifecycleOwner, so they stop once the view is destroyed and
        // never touch a released binding.
        viewModel.getLoadingEvent().observe(viewLifecycleOwner) { loginEvent ->
            when (loginEvent) {
                is LoadingDialogState -> {
                    setLoadingVisible(loginEvent.isShow)
                }
            }
        }
        viewModel.getUiState().observe(viewLifecycleOwner) { dataState ->
            when (dataState) {
                is ValidateCodeUiState -> {
                    // Switches between the get-code label and the countdown text as the view model
                    // ticks.
                    binding.tvGetCode.isVisible = dataState.codeViewVisibleState
                    binding.tvGetCode.text = dataState.codeViewTextState
                    binding.tvCountDown.isVisible = dataState.countDownVisibleState
                    binding.tvCountDown.text = dataState.countDownTextState
                }

                is LayoutUiState -> {
                    // Switches between the large get-code button and the code input with its login
                    // button.
                    binding.tvGetCodeBig.isVisible = dataState.isShowGetCodeBig
                    binding.tvLogin.isVisible = dataState.isShowLogin
                    binding.llCode.isVisible = dataState.isShowCodeLayout
                }
            }
        }
        visitorVModel.getVisitorState().observe(viewLifecycleOwner) { visitorState ->
            when (visitorState) {
                LoginVisitorViewModel.FailedState -> {
                    DialogUtils.dismissSafely(loadingDialog)
                    showToast("游客体验登录失败，请尝试其他登录方式！")
                }

                is LoginVisitorViewModel.SuccessState -> {
                    DialogUtils.dismissSafely(loadingDialog)
                    // Only the pregnant sex value opens NewInitPregnancyActivity; for other values
                    // nothing more happens here.
                    if (SPUtil.getInstance().sex == SPUtil.SEX_PREGNANT) {
                        InitPeriodActivity.launch(requireContext())
                    }
                }

                LoginVisitorViewModel.CancelState -> {
                    DialogUtils.showSafely(loadingDialog)
                }
            }
        }
        initUI()

        // Registered enabled, so the first back press reaches this callback before default
        // handling.
        requireActivity().onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isFromGuidePage) AnalyticsEvents.logBeginGuidanceLogin("退出APP")

                // Disabling first makes the dispatcher skip this callback on the next call, so the
                // default back behaviour runs instead of re-entering here; the callback stays
                // disabled.
                isEnabled = false

                // 正常处理逻辑
                requireActivity().onBackPressed()
            }
        })
    }

    private fun refreshLoginButton() {
        // Needs both fields non-empty; no format or length check is made.
        binding.tvLogin.isEnabled =
            !binding.etPhone.text.isNullOrEmpty() && !binding.etCode.text.isNullOrEmpty()
    }

    private fun showConflictDialog() {
        val dialog = CommonDialogStyle2Fragment()
        dialog.setMessage(viewModel.getAgreementDialogText())
        dialog.setLeftButtonText("取消")
        dialog.setRightButtonText("同意")
        dialog.setContentClickable(true)
        dialog.setOnDialogButtonClickListener { _: CommonDialogStyle2Fragment, isOk: Boolean ->
            if (!isOk) {
                // 同意
                binding.cbAgreement.isChecked = true
            }
        }
        // Added to childFragmentManager, so it belongs to this fragment rather than the activity.
        dialog.show(childFragmentManager, "ConflictDialog")
    }

    private fun showHelpDialog() {
        val dialog = ConfirmDialogFragment.newInstance()
        dialog.setDialogTitle("需要帮助")
        dialog.setDialogMessage("登录遇到问题？可点击开始对话，人工客服帮你解决。")
        dialog.setButtonText("开始对话")
        dialog.setOnComfirmClickListener { _: Fragment ->
            val link =
                CrazyApplication.getInstance().configEntry?.loginWechatKF2 ?: "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
            ChatLauncher.launch(requireContext(), link)
        }
        Tools.showDialog(childFragmentManager, dialog, "NoPeriodDialog")
    }

    companion object {
        const val KEY_IS_FROM_GUIDE_PAGE = "key_is_from_guide_page"
        const val KEY_IS_SHOW_JUMP = "key_is_show_jump"
        @JvmStatic
        fun launch(context: Context, isFromGuidePage: Boolean = false, isShowJump: Boolean = true) {
            CommonActivity.startWithIntent(context, LoginPhoneByCodeFragment::class.java, Intent().apply {
                putExtra(KEY_IS_FROM_GUIDE_PAGE, isFromGuidePage)
                putExtra(KEY_IS_SHOW_JUMP, isShowJump)
            })
        }
    }
}
