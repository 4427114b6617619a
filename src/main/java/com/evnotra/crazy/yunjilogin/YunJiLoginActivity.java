/*
 * Shows a consent screen that lets another app sign in with the user's current account. Each
 * onResume re-reads the launch extras and checks the stored access token. With a token it requests
 * an authorization grant for the given app id through HttpApi; without one it shows the
 * not-logged-in text. The request's result sets isLoginSuccess and mThirtyOauth, which onClick
 * reads. With both set, the login button returns openId, token and expires_in as the activity
 * result; otherwise it sends the user to sync or to the guide screen.
 */
package com.evnotra.crazy.yunjilogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.ThirtyOauth;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.sync.SyncActivity;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.ImageLoader;
import app.util.ToastUtils;

public class YunJiLoginActivity extends SimpleBaseActivity {

    public static final String CLASS_NAME = "YunJiLoginActivity";

    public static final String EXTRA_AUTH_APP_NAME = "auth_app_name";
    public static final String EXTRA_AUTH_APP_ID = "auth_app_id";

    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    private String authAppName; //认证应用的名称
    private int authAppId; //认证应用的appid

    private boolean isLoginSuccess; //是否已经处于登录状态

    private ThirtyOauth mThirtyOauth;//授权结果

    /**
     * Passes a null name, which initUI replaces with its default text, and app id 5.
     */
    public static void launch(Context context) {
        launch(context, null, 5);
    }

    public static void launch(Context context, @Nullable String authAppName, int authAppId) {
        Intent intent = new Intent(context, YunJiLoginActivity.class);
        // From a non-Activity context, startActivity needs FLAG_ACTIVITY_NEW_TASK or it fails; an
        // Activity caller keeps the new screen in its own task.
        if (!(context instanceof Activity)) {
            //设置flag
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_AUTH_APP_NAME, authAppName);
        intent.putExtra(EXTRA_AUTH_APP_ID, authAppId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_yunji_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initUI();
    }

    @Override
    public void initUI() {
        mTvTitle.setText("疯狂造人登录");
        Intent intent = getIntent();
        authAppName = intent.getStringExtra(EXTRA_AUTH_APP_NAME);
        authAppId = intent.getIntExtra(EXTRA_AUTH_APP_ID, 5);
        if (TextUtils.isEmpty(authAppName)) {
            authAppName = "孕迹暖暖";
        }
        // A non-empty stored access token is all that counts as logged in here; if the grant
        // request below fails, the flag is reset.
        isLoginSuccess = !TextUtils.isEmpty(SPUtil.getInstance().getAccessToken());
        if (!isLoginSuccess) {
            initNotLoginInfo();
        } else {
            oauthYunji();
        }
    }

    /**
     * Runs only after a grant arrives; the content line puts authAppName into the format string,
     * so a name X ends the sentence with XApp.
     */
    private void initLoginInfo() {
        BBSUserInfo bbsUserInfo = SPUtil.getInstance().getBbsUserInfo();
        mTvUserName.setVisibility(View.VISIBLE);
        mTvUserName.setText(bbsUserInfo.getUserName());
        ImageLoader.getInstance().loadAvatar(this, bbsUserInfo.getBavatar(), bbsUserInfo.getHat_avatar(),
                mIvHeadIcon, bbsUserInfo.isPuthat());
        mTvContent.setText(String.format("使用您当前的疯狂造人帐号，登录%sApp", authAppName));
        mTvLogin.setText("授权登录");
        mTvTips.setVisibility(View.GONE);
    }

    /**
     * Used both before login and after a failed grant, so the button reads as a plain login
     * prompt.
     */
    private void initNotLoginInfo() {
        mTvUserName.setVisibility(View.GONE);
        mTvContent.setText(R.string.need_login);
        mTvLogin.setText("登录");
        mTvTips.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.btn_back, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_login:
                // isLoginSuccess is already true from the token check while the grant request is
                // still pending, and mThirtyOauth stays null until the request succeeds. Both must
                // be set before a result is returned.
                if (isLoginSuccess && mThirtyOauth != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("openId", mThirtyOauth.getOpenid());
                    bundle.putString("token", mThirtyOauth.getToken());
                    bundle.putInt("expires_in", (int) mThirtyOauth.getExpires_in());
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    //未登录或未取得授权
                    if (CrazyApplication.getInstance().checkSync() != 0) {
                        if (spfUtil.canSync()) {
                            SyncActivity.launch(view.getContext());
                        }
                    } else {
                        //进入引导页
                        Intent intent = new Intent(this, GuideActivity.class);
                        intent.putExtra("isFromYunjiLogin", true);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    private void oauthYunji() {
        HttpApi.thirtyOauth2(this, authAppId)
                .subscribe(new ProgressSingleObserver<ThirtyOauth>(){
                    @Override
                    public void onNext(ThirtyOauth oauth) {
                        // The flag is set before the base onNext runs and the grant is stored
                        // after it; until mThirtyOauth is set, a tap still takes the login branch.
                        isLoginSuccess = true;
                        super.onNext(oauth);
                        mThirtyOauth = oauth;
                        initLoginInfo();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // A failure restores the not-logged-in layout, so later taps take the
                        // login branch, and shows the server's message as a toast.
                        isLoginSuccess = false;
                        initNotLoginInfo();
                        DebugLog.error("test6", "errorCode: " + errorCode + ",errorMessage: " + errorMessage);
                        ToastUtils.showShort(errorMessage);
                    }
                });
    }
}
