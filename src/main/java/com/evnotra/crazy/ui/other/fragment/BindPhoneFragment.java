/*
 * Binds a mobile number in one of three modes, which showBindPhoneDialog or
 * showThirdPartyBindDialog set before showing the dialog. onViewCreated shows the password field
 * only in mode 1 and wires the buttons. onSendCodeClick asks VerifyCodeHelper for a verification
 * code, and onSubmitClick checks the inputs and then calls bindPhone, bindPhoneOnly or
 * bindThirdPartyAccount according to bindMode. Each call goes through BlessApi behind a loading
 * transformer; on success the dialog closes and the OnBindPhoneResult listener, if set, gets the
 * mobile number and a token. A response naming an existing username opens a conflict dialog, and a
 * third-party bind that fails with error 3010 opens a prompt that leads to phone-number login.
 */
package com.evnotra.crazy.ui.other.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ThirdLoginRegisterBean;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.login.LoginCheckPhoneActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.utilandview.dialog.areacodepicker.AreaCodeSelectorFragment;
import com.evnotra.lib.utilandview.dialog.areacodepicker.CountryEntity;
import com.google.gson.JsonElement;

import vendor.common.app.databinding.BindPhoneBinding;
import com.evnotra.crazy.https.BlessAppEntityObserver;
import com.evnotra.crazy.https.BlessApi;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.utils.ThirdLoginTypes;
import com.evnotra.crazy.ui.base.BaseBindingFragment;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.VerifyCodeHelper;
import app.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BindPhoneFragment extends BaseBindingFragment<BindPhoneBinding> {
  // 1: bind with password, 2: bind without password, 3: bind a third-party account
  public int bindMode = 1;
  /**
   * May be null; every caller reads it through getBindResult and checks for null before calling
   * onBindSuccess.
   */
  public OnBindPhoneResult bindListener;

  /**
   * Created in onViewCreated, which must run before onSendCodeClick can use it.
   */
  public VerifyCodeHelper codePresenter;

  public CountryEntity country; //手机号区号

  /**
   * Set only by showThirdPartyBindDialog and sent only by bindThirdPartyAccount in mode 3.
   */
  public String thirdPartyUid;
  public String thirdPartyToken;
  public String thirdPartyName;

  /**
   * Called by the area-code picker. Storing the entity makes getCountryCode return its code, and
   * the label shows the name followed by the code in parentheses.
   */
  private void setCountry(CountryEntity country) {
    this.country = country;
    getBinding().tvCountry.setText(country.getName() + " (+" + country.getCode() + ")");
  }

  private void onCancelClick(View view) {
    dismiss();
  }

  private void onUnbindHelpResult(CommonDialogFragment dialog, CommonDialogFragment dialog1, boolean ok) {
    // ok is CommonDialogFragment's leftClick: the right button "前往自助解绑" reports false and opens
    // the self-service unbind web page before both dialogs close. The left button is hidden.
    if (!ok) CommonActivity.launchWebView(requireContext(), ThirdLoginTypes.UNBIND_HELP_URL);
    dialog.dismiss();
    dismiss();
  }

  /**
   * Confirm action of the login prompt. If the host is already LoginCheckPhoneActivity, only this
   * dialog closes; otherwise that activity is launched and this dialog stays open.
   */
  private void onLoginCheckResult(Fragment dialog) {
    if (requireActivity() instanceof LoginCheckPhoneActivity) {
      dismiss();
    } else {
      LoginCheckPhoneActivity.launch(requireContext());
    }
  }

  /**
   * isBind true gives mode 1, where a password is required, and false gives mode 2. result may be
   * null.
   */
  public static void showBindPhoneDialog(FragmentManager fragmentManager, boolean isBind, @Nullable OnBindPhoneResult result) {
    BindPhoneFragment fragment = new BindPhoneFragment();
    fragment.setBindResult(result);
    fragment.bindMode = isBind ? 1 : 2;
    fragment.show(fragmentManager, "BindPhoneFragment");
  }

  /**
   * Mode 3: the third-party uid, token and name are stored for bindThirdPartyAccount.
   * onSendCodeClick then requests the code with fpid member_bind.
   */
  public static void showThirdPartyBindDialog(FragmentManager fragmentManager, String thirdPartyUid, String thirdPartyToken, String thirdPartyName, @Nullable OnBindPhoneResult result) {
    BindPhoneFragment fragment = new BindPhoneFragment();
    fragment.setBindResult(result);
    fragment.bindMode = 3;
    fragment.thirdPartyUid = thirdPartyUid;
    fragment.thirdPartyToken = thirdPartyToken;
    fragment.thirdPartyName = thirdPartyName;
    fragment.show(fragmentManager, "BindPhoneFragment");
  }

  /**
   * Sends the stored third-party credentials together with the entered number and code. On success
   * the dialog closes and the listener gets the mobile number and the access token taken from the
   * response.
   */
  public final void bindThirdPartyAccount(@NonNull String countryCode, @NonNull String mobile, @NonNull String code) {
    BlessApi.bindThirdPartyAccount(requireContext(), thirdPartyUid, thirdPartyToken, thirdPartyName,
        countryCode, mobile, code
    ).compose(new LoadingTransformer<>(requireActivity(), null))
        .subscribe(new BlessAppEntityObserver<ThirdLoginRegisterBean>() {
          @Override
          public void onNext(@NonNull ThirdLoginRegisterBean thirdLoginRegisterBean) {
            dismiss();
            if (getBindResult(BindPhoneFragment.this) != null) {
              getBindResult(BindPhoneFragment.this).onBindSuccess(mobile, thirdLoginRegisterBean.getAccess_token());
            }
            super.onNext(thirdLoginRegisterBean);
          }

          @Override
          public void onError(int errorCode, String errorMessage) {
            // Error 3010 shows the server message in the login prompt and skips the observer's
            // default error handling; every other error goes to the default handling.
            if (errorCode == 3010) {
              showLoginConfirm(BindPhoneFragment.this, errorMessage);
            } else {
              super.onError(errorCode, errorMessage);
            }
          }
        });
  }

  public void setBindResult(OnBindPhoneResult bindResult) {
    this.bindListener = bindResult;
  }

  /**
   * Reads username and register_from from the response object. A username longer than 4 characters
   * is masked to "**" plus its last two characters, so "abcdef" shows as "**ef"; a username of 4
   * or fewer characters shows in full. If an IllegalStateException is thrown while building or
   * showing the dialog, for example by Gson when the element is not an object, the stack trace is
   * printed and this dialog closes.
   */
  public final void showUsernameConflictDialog(@NonNull JsonElement jsonElement) {
    try {
      String username = jsonElement.getAsJsonObject().getAsJsonPrimitive("username").getAsString(); //已被绑定的用户名
      String registerFrom = jsonElement.getAsJsonObject().getAsJsonPrimitive("register_from").getAsString();//已注册来源
      String hidePhone = username.length() > 4 ? "**" + username.substring(username.length() - 2) : username;
      CommonDialogFragment dialog = new CommonDialogFragment();
      dialog.setMessage(
          Html.fromHtml("该手机号码已在”<font color=\"#FF668C\">" + registerFrom + "</font>”注册，用户名为" +
              "<font color=\"#FF668C\">" + hidePhone + "</font>" + "，如需重新绑定，请先自行解绑"));
      dialog.setLeftButtonText("");
      dialog.setRightButtonText("前往自助解绑");
      dialog.setRightTextColorRes(R.color.main_common_color);
      dialog.setMessageGravity(Gravity.START);
      dialog.setCancelabled(false);
      // The conflict dialog is passed along so onUnbindHelpResult can close it as well as this
      // fragment.
      dialog.setOnButtonClickListener((dialog1, ok) -> onUnbindHelpResult(dialog, dialog1, ok));
      Tools.showDialog(requireActivity(), dialog, CommonDialogFragment.class.getSimpleName());
    } catch (IllegalStateException e) {
      e.printStackTrace();
      dismiss();
    }
  }

  /**
   * Static forwarders, together with getBindResult, handleUsernameConflict and hasUsernameField,
   * that the response observers in this class call with BindPhoneFragment.this.
   */
  public static void showLoginConfirm(BindPhoneFragment bindPhoneFragment, String msg) {
    bindPhoneFragment.showLoginConfirmDialog(msg);
  }

  /**
   * Highlights the quoted parts of the server hint and offers one button, which leads to
   * onLoginCheckResult. The prompt is shown on the child fragment manager, so it is attached to
   * this dialog.
   */
  public final void showLoginConfirmDialog(@NonNull String hint) {
    SpannableStringBuilder spannableStringBuilder = buildHighlightedText(hint);
    final ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.newInstance();
    confirmDialog.setDialogMessage(spannableStringBuilder);
    confirmDialog.setButtonText("手机号码登录");
    confirmDialog.setOnComfirmClickListener(dialog -> onLoginCheckResult(dialog));
    confirmDialog.show(getChildFragmentManager(), "confirmDialog");
  }

  /**
   * Mode 1: sends the saved user id as a string, along with the number, code and password.
   */
  public final void bindPhone(String countryCode, String mobile, String code, String password) {
    BlessApi.bindPhoneWithPassword(getContext(), "" + SPUtil.getInstance().getUid(), countryCode, mobile, code, password)
        .compose(new LoadingTransformer<>(requireActivity(), null))
        .subscribe(new BlessAppEntityObserver<JsonElement>() {
          @Override
          public void onNext(@NonNull JsonElement jsonElement) {
            super.onNext(jsonElement);
            // A response object with a username field means the number already belongs to another
            // account. In that case the conflict dialog opens and this dialog stays open; any
            // other response reports success with an empty token and closes the dialog.
            if (hasUsernameField(BindPhoneFragment.this, jsonElement)) {
              handleUsernameConflict(BindPhoneFragment.this, jsonElement);
            } else {
              if (getBindResult(BindPhoneFragment.this) != null) {
                getBindResult(BindPhoneFragment.this).onBindSuccess(mobile, "");
              }
              dismiss();
            }
          }
        });
  }

  public static OnBindPhoneResult getBindResult(BindPhoneFragment bindPhoneFragment) {
    return bindPhoneFragment.bindListener;
  }

  public static void handleUsernameConflict(BindPhoneFragment bindPhoneFragment, JsonElement jsonElement) {
    bindPhoneFragment.showUsernameConflictDialog(jsonElement);
  }

  public static boolean hasUsernameField(BindPhoneFragment bindPhoneFragment, JsonElement jsonElement) {
    return bindPhoneFragment.isUsernameJson(jsonElement);
  }

  /**
   * Mode 2: binds with only the number and code. Success closes the dialog and reports the mobile
   * number with an empty token, whatever the response body holds.
   */
  public final void bindPhoneOnly(String countryCode, String mobile, String code) {
    BlessApi.bindPhone(getContext(), countryCode, mobile, code).compose(new LoadingTransformer<>(requireActivity(), null))
        .subscribe(new BlessAppEntityObserver<JsonElement>() {
          @Override
          public void onNext(@NonNull JsonElement jsonElement) {
            dismiss();
            if (getBindResult(BindPhoneFragment.this) != null) {
              getBindResult(BindPhoneFragment.this).onBindSuccess(mobile, "");
            }
            super.onNext(jsonElement);
          }
        });
  }

  /**
   * Falls back to 86 until a country is picked, which matches the default label set in
   * onViewCreated.
   */
  public final String getCountryCode() {
    return country != null ? country.getCode() : "86";
  }

  @NonNull
  public final SpannableStringBuilder buildHighlightedText(@NonNull String hint) {
    SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(hint);
    Pattern pattern = Pattern.compile("“(.+?)”");
    Matcher matcher = pattern.matcher(hint);
    while (matcher.find()) {
      int endIndex;
      if (matcher.end() > 1) {
        endIndex = matcher.end() - 1;
      } else {
        endIndex = matcher.end();
      }
      int startIndex;
      if (matcher.start() + 1 < endIndex) {
        startIndex = matcher.start() + 1;
      } else {
        startIndex = matcher.start();
      }
      spannableBuilder.setSpan(
          new ForegroundColorSpan(Color.parseColor("#FF668C")), startIndex, endIndex,
          SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    return spannableBuilder;
  }

  /**
   * True only for a JSON object that has a username key; arrays, primitives and JSON null all give
   * false.
   */
  public final boolean isUsernameJson(@NonNull JsonElement jsonElement) {
    return jsonElement.isJsonObject() && jsonElement.getAsJsonObject().has("username");
  }

  /**
   * Only mode 1 shows the password field and requires it on submit.
   */
  public final boolean requiresPassword() {
    return bindMode == 1;
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    getBinding().titleBar.tvTitle.setText("绑定手机");
    getBinding().tvCountry.setText("中国 (+86)");
    codePresenter = new VerifyCodeHelper(this);
    // Mode 1 shows the password row and its divider and hides the no-password layout; modes 2 and
    // 3 do the reverse.
    getBinding().layoutPassword.setVisibility(requiresPassword() ? View.VISIBLE : View.GONE);
    getBinding().dividerPassword.setVisibility(requiresPassword() ? View.VISIBLE : View.GONE);
    getBinding().layoutNoPassword.setVisibility(requiresPassword() ? View.GONE : View.VISIBLE);
    getBinding().titleBar.btnBack.setOnClickListener(v -> onCancelClick(v));
    getBinding().btnSendCode.setOnClickListener(this::onSendCodeClick);
    getBinding().tvTogglePassword.setOnClickListener(this::onTogglePasswordClick);
    getBinding().btnSubmit.setOnClickListener(this::onSubmitClick);
    getBinding().tvCountry.setOnClickListener(this::onCountryPickerClick);
  }

  @SuppressLint("SetTextI18n")
  public void onCountryPickerClick(View v) {
    AreaCodeSelectorFragment.showSelector(getChildFragmentManager(), entity -> setCountry(entity));
  }

  public void onSendCodeClick(View v) {
    String mobile = getBinding().etPhone.getText().toString().trim();
    if (TextUtils.isEmpty(mobile)) {
      ToastUtils.showShort("请填写手机号码!");
      return;
    }
    // The code is requested for the current country code, and the send button is handed to the
    // helper along with the fpid.
    String fpid = bindMode == 3 ? "member_bind" : "member_register";
    codePresenter.requestVerifyCode(getCountryCode(), mobile, getBinding().btnSendCode, fpid);
  }

  public void onTogglePasswordClick(View v) {
    // The label holds the state: "显示密码" means the password is currently masked, so a tap reveals
    // it and switches the label.
    if (getBinding().tvTogglePassword.getText().equals("显示密码")) {
      getBinding().tvTogglePassword.setText("隐藏密码");
      getBinding().etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      getBinding().tvTogglePassword.setText("显示密码");
      getBinding().etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    // Moves the cursor back to the end of the text after the display changes.
    getBinding().etPassword.setSelection(getBinding().etPassword.getText().length());
  }

  public void onSubmitClick(View view) {
    // As in onSendCodeClick, the mobile number is trimmed here, so a value made only of
    // spaces fails this check.
    String mobile = getBinding().etPhone.getText().toString().trim();
    if (TextUtils.isEmpty(mobile)) {
      ToastUtils.showShort("请填写手机号码!");
      return;
    }
    String code = getBinding().etCode.getText().toString().trim();
    if (TextUtils.isEmpty(code)) {
      ToastUtils.showShort("请填写验证码!");
      return;
    }
    // The password is read in every mode but checked and sent only in mode 1.
    String password = getBinding().etPassword.getText().toString().trim();
    if (requiresPassword() && TextUtils.isEmpty(password)) {
      ToastUtils.showShort("请填写密码!");
      return;
    }
    // A bindMode outside 1 to 3 passes the checks and sends nothing.
    switch (bindMode) {
      case 1:
        bindPhone(getCountryCode(), mobile, code, password);
        break;
      case 2:
        bindPhoneOnly(getCountryCode(), mobile, code);
        break;
      case 3:
        bindThirdPartyAccount(getCountryCode(), mobile, code);
        break;
    }
  }

  /**
   * token carries the access token in mode 3 and an empty string in modes 1 and 2.
   */
  public interface OnBindPhoneResult {
    void onBindSuccess(@NonNull String mobile, @NonNull String token);
  }

}
