/*
 * Drives the login screen: a LoginTableView (ltv1) collects the phone number, password or SMS
 * code, and the login button picks one of three paths from the type label and the table's mode.
 * The paths are password login, one-tap carrier number authentication and code login. onCreate
 * binds the views, restores the last login channel and then sets up the carrier auth helper, so a
 * saved phone number wins over the SIM number. The carrier path chains a READ_PHONE_STATE request,
 * a token from tokenResultObservable and a token login, and any error drops the table into
 * verify-code mode. The login button and the third-party buttons both stop unless the agreement
 * box is checked.
 */
package com.evnotra.crazy.ui.login;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.AuthInfo;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.LoginInfo;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.other.activity.BaseThirdLoginActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.utils.CustomerExection;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.model.InitResult;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.evnotra.crazy.https.BlessAppEntityObserver;
import com.evnotra.crazy.https.BlessApi;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.utils.ThirdLoginTypes;
import core.common.app.ui.auth.TokenResultObservable;
import com.evnotra.crazy.utils.SPUtil;
import core.common.app.util.PhoneMaskTransformation;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.JsonUtils;
import app.util.ToastUtils;
import com.evnotra.lib.utilandview.utils.watcher.SimpleTextWatcher;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.https.TServerImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class LoginCheckPhoneActivity extends BaseThirdLoginActivity {

    @BindView(R.id.tv_login_type)
    public TextView tvLoginType;
    @BindView(R.id.ltv_1)
    public LoginTableView ltv1;
    @BindView(R.id.ctv_login_wechat)
    public CheckedTextView ctvLoginWechat;
    @BindView(R.id.ctv_login_qq)
    public CheckedTextView ctvLoginQq;
    @BindView(R.id.ctv_login_weibo)
    public CheckedTextView ctvLoginWeibo;
    @BindView(R.id.ctv_login_facebook)
    public CheckedTextView ctvLoginFacebook;
    @BindView(R.id.llAgreement)
    public View llAgreement;
    @BindView(R.id.cb_label_agreement)
    public CheckBox cbLabelAgreement;

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Created in setupAlicomAuthHelper and destroyed in onDestroy without a null check, so
     * onDestroy relies on onCreate having reached that setup.
     */
    private PhoneNumberAuthHelper authHelper;
    /**
     * Cached from checkAuthEnvEnable; requestAuthToken refuses to ask for a token while this is
     * false.
     */
    private boolean isCan4GAuth;
    /**
     * Passed to the auth helper as its listener; requestAuthToken takes its token stream from
     * here.
     */
    private TokenResultObservable tokenResultObservable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_check_phone_activity);
        // Binding has to come first because setLastLoginChannel and setupAlicomAuthHelper both use
        // ltv1 and the channel buttons.
        unbinder = ButterKnife.bind(this);
        // Runs before the auth setup, so a phone number restored for channel 7 makes
        // ltv1.getPhone() non-empty and keeps the SIM number from overwriting it.
        setLastLoginChannel();
        setupAlicomAuthHelper();
        initUI();
    }

    @Override
    public void onDestroy() {
        authHelper.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void initUI() {
        // The label names the mode the user can switch to, not the current one; changeLoginType
        // flips it along with ltv1's mode, and onBtnLoginClicked reads it to pick a login path.
        tvLoginType.setText("密码登录");
    }

    @Override
    @OnClick({R.id.tv_login_type, R.id.ctv_login_wechat, R.id.ctv_login_qq, R.id.ctv_login_weibo,
            R.id.ctv_login_facebook, R.id.ib_back, R.id.login_agreement, R.id.login_privacy_agreement})
    public void onClick(View v) {
        // Ids not matched below do nothing; back only finishes the activity.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_login_type:
                changeLoginType(tvLoginType.getText().toString().trim());
                break;
            case R.id.ctv_login_wechat:
                loginThird(Wechat.NAME);
                break;
            case R.id.ctv_login_qq:
                loginThird(QQ.NAME);
                break;
            case R.id.ctv_login_weibo:
                loginThird(SinaWeibo.NAME);
                break;
            case R.id.ctv_login_facebook:
                loginThird(Facebook.NAME);
                break;
            case R.id.login_agreement:
                CommonActivity.launchWebView(this, ThirdLoginTypes.USER_AGREEMENT_URL, "用户协议", null);
                break;
            case R.id.login_privacy_agreement:
                CommonActivity.launchWebView(this, ThirdLoginTypes.PRIVACY_AGREEMENT_URL, "隐私协议", null);
                break;
        }
    }

    /**
     * When the label reads "密码登录", the table is in phone mode, so this moves to password mode and
     * relabels to "免密码登录". Any other label returns to phone mode.
     */
    private void changeLoginType(String oldLabel) {
        if (oldLabel.equals("密码登录")) {
            tvLoginType.setText("免密码登录");
            ltv1.switchToPasswordMode();
        } else {
            tvLoginType.setText("密码登录");
            ltv1.switchToPhoneMode();
        }
    }

    private void setupAlicomAuthHelper() {
        tokenResultObservable = new TokenResultObservable();
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenResultObservable);
        authHelper.setDebugMode(false);

        // checkAuthEnvEnable may return null; both null and a false isCan4GAuth skip the SIM
        // prefill and leave isCan4GAuth false.
        InitResult autInitResult = authHelper.checkAuthEnvEnable();
        DebugLog.logDebug("autInitResult can 4g : " + (autInitResult != null ? autInitResult.isCan4GAuth() : "is null"));

        if (autInitResult != null && autInitResult.isCan4GAuth()) {
            boolean isEmptyPhone = TextUtils.isEmpty(ltv1.getPhone());
            // The SIM number is used only when it has exactly 11 characters, so a number reported
            // with a country prefix is not prefilled.
            boolean isPhone = !TextUtils.isEmpty(autInitResult.getSimPhoneNumber()) && autInitResult.getSimPhoneNumber().length() == 11;

            if (isEmptyPhone && isPhone) {
                String phoneNumber = autInitResult.getSimPhoneNumber();
                ltv1.setPhone(phoneNumber);

                // 以掩码显示本机号码，号码被改动时清空输入
                ltv1.setAreaCodeText("中国(+86)");
                ltv1.setTransformationMethod(new PhoneMaskTransformation());
                ltv1.addInputWatcher(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        // Once the masked number is edited below 11 characters (one deletion from
                        // 11 leaves 10), the mask is removed and the field cleared for a full
                        // retype. Because the mask is already null by then, the afterTextChanged
                        // fired by setText("") does not clear again.
                        if (ltv1.getEtInput2().getTransformationMethod() != null && s.length() < 11) {
                            ltv1.getEtInput2().setTransformationMethod(null);
                            ltv1.getEtInput2().setText("");
                        }
                    }
                });
            }
        }

        this.isCan4GAuth = autInitResult != null && autInitResult.isCan4GAuth();
        // Phone mode is set whatever the auth check returned, which matches the "密码登录" label set
        // in initUI.
        ltv1.switchToPhoneMode();
    }

    @OnClick(R.id.btn_login)
    public void onBtnLoginClicked() {
        if (isAgreementNotChecked()) return;

        // The label reads "免密码登录" only in password mode, so this branch is password login.
        // Otherwise phone mode tries carrier auth, and any other table mode uses the SMS code;
        // verify-code mode is reached after a failed carrier auth.
        if (tvLoginType.getText().toString().trim().equals("免密码登录")) {
            loginEvnotra();
        } else if (ltv1.isPhoneMode()) {
            loginByAuth();
        } else {
            loginByCode();
        }
    }

    public void loginEvnotra() {
        // The account may be a phone number, email or user name; an empty account or password ends
        // with a toast before any request is sent.
        String phone = ltv1.getAccount();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("输入手机号或邮箱或用户名");
            return;
        }

        String password = ltv1.getPassword();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }

        TServerImpl.passwordLogin(this, phone, password)
                .compose(new LoadingTransformer<>(this, ""))
                .subscribe(new BlessAppEntityObserver<AuthInfo>() {
                    @Override
                    public void onNext(@NonNull AuthInfo authInfo) {
                        // Here the token goes to exitAccountAndGetUser before the base observer's
                        // onNext, while the other two paths call super first.
                        exitAccountAndGetUser(authInfo.access_token, 3);
                        super.onNext(authInfo);
                    }
                });
    }

    private void loginByAuth() {
        String phone = ltv1.getPhone();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写手机号码");
            return;
        }

        // The permission step ignores isCan4GAuth. Its granted flag gates the token request, and
        // the JSON token it produces is exchanged for a LoginInfo.
        Observable.just(isCan4GAuth)
                .flatMap(this::requestPhoneStatePermission)
                .flatMap(this::requestAuthToken)
                .flatMap(jsonToken -> getAuthLoginObservable(phone, jsonToken))
                .compose(new LoadingTransformer<>(this))
                .subscribe(new ErrorHandlerObserver<LoginInfo>() {
                    @Override
                    public void onNext(@NonNull LoginInfo loginInfo) {
                        super.onNext(loginInfo);
                        exitAccountAndGetUser(loginInfo.getAccess_token(), 7);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // Any failure in the chain (denied permission, unsupported environment,
                        // rejected token, server error) switches the table to verify-code mode, so
                        // the next login press goes to loginByCode.
                        ltv1.switchToVerifyCodeMode();
                    }
                });
    }

    private ObservableSource<Boolean> requestPhoneStatePermission(Boolean pass) throws Exception {
        // RxPermissions emits true only when READ_PHONE_STATE is granted; that flag becomes
        // requestAuthToken's pass.
        RxPermissions rxPermissions = new RxPermissions(LoginCheckPhoneActivity.this);
        DebugLog.logDebug("read phone state");
        return rxPermissions.request(Manifest.permission.READ_PHONE_STATE);
    }

    private ObservableSource<String> requestAuthToken(Boolean pass) throws Exception {
        // Both the permission result and the cached environment check must hold; otherwise the
        // error ends the chain in onError.
        if (pass && isCan4GAuth) {
            // The token stream is fetched before getAuthToken starts the request, with a timeout
            // of 5 * 1000 = 5000 ms.
            Observable<String> observable = tokenResultObservable.getTokenObservable();
            authHelper.getAuthToken(5 * 1000);
            return observable;
        } else {
            return Observable.error(new Throwable("can not auth"));
        }
    }

    private ObservableSource<LoginInfo> getAuthLoginObservable(String phone, String jsonToken) throws Exception {
        TokenRet tokenRet = JsonUtils.fromJson(jsonToken, TokenRet.class);
        // JSON that parses to null, or a code equal to "6000", becomes a CustomerExection. Its
        // code is the parsed int, with -1 as the fallback, and the null case gets a fixed message.
        if (tokenRet == null || tokenRet.getCode().equals("6000")) {
            int errorCode = tokenRet != null ? NumberUtil.toInt(tokenRet.getCode(), -1) : -1;
            String errorMsg = tokenRet != null ? tokenRet.getMsg() : "号码验证错误";
            return Observable.error(new CustomerExection(new BaseFiled<>(errorCode, errorMsg)));
        }

        DebugLog.logDebug("auth token received");
        // Only the carrier token is sent; the server reads the number from it.
        return TServerImpl.loginByToken(tokenRet.getToken());
    }

    private void loginByCode() {
        // Only the phone and code are checked for empty; the area code goes to the server as it
        // is.
        String areaCode = ltv1.getAreaCode();
        String phone = ltv1.getPhone();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写手机号码");
            return;
        }
        String code = ltv1.getVerifyCode();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请填写验证码");
            return;
        }

        TServerImpl.login(this, areaCode, phone, code)
                .compose(new LoadingTransformer<>(this))
                .subscribe(new BlessAppEntityObserver<LoginInfo>() {
                    @Override
                    public void onNext(@NonNull LoginInfo loginInfo) {
                        super.onNext(loginInfo);
                        exitAccountAndGetUser(loginInfo.getAccess_token(), 7);
                    }
                });
    }

    private void loginThird(String channel) {
        // Third-party login uses the same agreement gate as the login button.
        if (isAgreementNotChecked()) return;

        loginWithOther(channel);
    }

    private boolean isAgreementNotChecked() {
        // Returns true and blocks the caller when the box is unchecked, after a toast and a shake
        // of the agreement row. With a repeat count of 3 the shake plays four times in all.
        if (!cbLabelAgreement.isChecked()) {
            ToastUtils.showShort("请勾选同意“用户协议”及“隐私政策”");
            Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.login_check_phone_agreement);
            // Setting the interpolator in code replaces any interpolator declared in the animation
            // resource.
            Interpolator interpolator = new AccelerateDecelerateInterpolator();
            shakeAnim.setInterpolator(interpolator);
            shakeAnim.setRepeatCount(3);
            llAgreement.startAnimation(shakeAnim);
            return true;
        }
        return false;
    }

    private void setLastLoginChannel() {
        // Only marks which button or phone number was used last and starts no login; saved values
        // not listed leave every button unchecked.
        switch (SPUtil.getInstance().getLoginChannel()) {
            case 1:
                ctvLoginWeibo.setChecked(true);
                break;
            case 2:
                ctvLoginQq.setChecked(true);
                break;
            case 4:
                ctvLoginWechat.setChecked(true);
                break;
            case 5:
                ctvLoginFacebook.setChecked(true);
                break;
            case 7:
                // info is indexed at 0 and 1, so getLoginPhone must return at least two
                // entries; an empty area code falls back to "中国(+86)".
                String[] info = SPUtil.getInstance().getLoginPhone();
                ltv1.setAreaCodeText(TextUtils.isEmpty(info[0]) ? "中国(+86)" : info[0]);
                ltv1.setPhone(info[1]);
                break;
        }
    }

    public static void launch(Context context) {
        // Same as the two-argument launch with the flag false.
        launch(context, false);
    }

    public static void launch(Context mContext, boolean isFromYunjiLogin) {
        Intent intent = new Intent(mContext, LoginCheckPhoneActivity.class);
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The flag travels in the intent under the key "isFromYunjiLogin".
        intent.putExtra("isFromYunjiLogin", isFromYunjiLogin);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.tv_help)
    public void onTvHelpClicked(View view) {
        // Shows a help dialog whose confirm button copies the support WeChat id to the clipboard.
        final ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance();
        fragment.setDialogTitle("帮助");
        fragment.setDialogMessage("如登录遇到问题，请添加客服微信号，帮你解决登录问题。");
        fragment.setButtonText("一键复制微信号");
        fragment.setOnComfirmClickListener(dialog -> {
            ConfigEntry crazyConfig = CrazyApplication.getInstance().getCrazyConfig();
            // With no config loaded, an empty string is copied.
            String kf = crazyConfig != null ? crazyConfig.getLoginWechatKF() : "";
            ClipboardManager myClipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // When the clipboard service is missing, nothing is copied and no toast shows.
            if (myClipboard != null) {
                // The id serves as both the clip label and its text.
                ClipData myClip = ClipData.newPlainText(kf, kf);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showShort("复制成功!");
            }
        });
        // Shown through Tools.showFragment under the tag "NoPeriodDialog".
        Tools.showFragment(getSupportFragmentManager(), fragment, "NoPeriodDialog");
    }
}
