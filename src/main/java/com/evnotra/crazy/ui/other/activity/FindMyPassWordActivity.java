/*
 * Starts password recovery for a username or phone number. Submit requires non-empty input and
 * then opens a validation dialog, whose success callback carries the validation data. For
 * all-digit input the phone is first checked on the server; error code 3010 opens a web recovery
 * page instead, and every other path calls sendRequest. The reply decides the outcome: with no
 * linked third-party or mobile nicknames, a success dialog shows the server message; otherwise a
 * dialog lists the linked accounts.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.SimpleOauthInfo;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.dialog.ThridPartBindInfoDialogFragment;
import com.evnotra.crazy.ui.dialog.ValidateFragmentDialog;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ToastUtils;
import app.util.ViewUtils;
import com.google.gson.JsonElement;

/**
 * 找回密码
 *
 */

public class FindMyPassWordActivity extends BaseThirdLoginActivity implements ValidateFragmentDialog.OnValidaSuccessListener {

    public static final String TYPE_FINDPASSWORLD = "member_register_findpwd";

    /**
     * Intent extra key for the optional username used to prefill the input.
     */
    private static final String KEY_USERNAME = "userName";

    private EditText etUser;
    private TextView tvUnameEmail,tvForgetUsername;

    private DefineProgressDialog pdialog;

    /**
     * Becomes null if the intent lacks the extra, which is why initUI checks it with
     * TextUtils.isEmpty.
     */
    private String userName = "";

    /**
     * A null userName is passed into the extra unchanged; NEW_TASK is added for non-Activity
     * contexts.
     */
    public static void launch(Context context,@Nullable String userName){
        Intent intent = new Intent(context, FindMyPassWordActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_USERNAME,userName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_find_password);
        setTopBar(false);
        setTopBarTitle("找回密码");
        // Read before initUI, which uses it to prefill the input.
        if(getIntent() != null){
            userName = getIntent().getStringExtra(KEY_USERNAME);
        }
        initUI();
        pdialog = DialogUtils.createProgressDialog(this, null);
    }

    @Override
    public void initUI() {
        tvUnameEmail = ViewUtils.findView(this, R.id.tv_uname_email);
        tvForgetUsername = ViewUtils.findViewOnClick(this, R.id.tv_forget_username, this);//“忘记用户名”
        etUser = ViewUtils.findView(this, R.id.etUser);
        if(!TextUtils.isEmpty(userName)){
            etUser.setText(userName);
            // Puts the cursor after the prefilled text.
            etUser.setSelection(etUser.getText().length());
        }
        // The submit button routes to onClick; the validation dialog later reports back through
        // onValidateSuccess.
        ViewUtils.findViewOnClick(this,R.id.btn_submit, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_username:
                showTips(tvForgetUsername);
                break;
            case R.id.btn_submit:
                //点击提交按钮
                String userstr = etUser.getText().toString().trim();
                // Only emptiness is checked here; whether the input is a phone number is decided
                // after validation.
                if (TextUtils.isEmpty(userstr)) {
                    showToast("请输入用户名或者手机号码!");
                    return;
                }
                ValidateFragmentDialog.showValidateDialog(this, this);
                break;
        }
    }

    /**
     * Shows a tip popup under the forget-username label. The popup is centered on screen, and its
     * arrow is shifted so it points at the label's middle.
     */
    private void showTips(View anchor){
        /* 初始化弹出View */
        View view = LayoutInflater.from(this).inflate(R.layout.l_hormone_tips,null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText("如忘记用户名，请逐一尝试微信、QQ、微博、\nFacebook等登录方式，直到找到记录数据的账"
                + "\n号。");
        ImageView ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // oldMargin1 is the label's center x: 15dp, plus the email label width, plus half the
        // forget label. oldMargin2 is the free width beside the tip text, and half of it is the
        // popup's left edge. With 15dp=45px, widths 200 and 160, screen 1080, content 800 and
        // arrow 40: 325 - 140 - 20 = 165.
        int oldMargin1 = DensityUtil.dip2px(15.0f) + DensityUtil.getViewWidth(tvUnameEmail)
                + DensityUtil.getViewWidth(tvForgetUsername) / 2;
        int oldMargin2 = DensityUtil.getScreenWidth()
                - DensityUtil.getViewWidth(tvContent);
        lp.setMargins(oldMargin1 - oldMargin2 / 2 - DensityUtil.getViewWidth(ivArrow) / 2, 0, 0, 0);
        ivArrow.setLayoutParams(lp);

        /* 初始化popupWindow */
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background plus outside-touchable lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // Tapping the tip text also dismisses it.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The anchor's left edge is taken as 15dp plus the email label width; subtracting the
        // centered left edge gives the leftward shift, e.g. 245 - (540 - 400) = 105, so xOff =
        // -105.
        int xOff = -1 * (DensityUtil.getViewWidth(tvUnameEmail) + DensityUtil.dip2px(15.0f)
                - (DensityUtil.getScreenWidth() / 2 - DensityUtil.getViewWidth(tvContent) / 2));
        popupWindow.showAsDropDown(anchor,xOff, 0);
    }

    @Override
    public void onValidateSuccess(String uuid, String type, String validcode, String fgp) {
        // Reads the input again at this point, since it could have changed while the dialog was
        // open.
        final String username = etUser.getText().toString().trim();
        // Only all-digit input is treated as a phone number and checked first; all other input
        // goes straight to the recovery request.
        if (TextUtils.isDigitsOnly(username)) {
            HttpApi.checkPhoneExists2(this,username)
                    .subscribe(new ProgressSingleObserver<JsonElement>() {
                        @Override
                        public void onNext(JsonElement jsonElement) {
                            sendRequest(username,uuid,type,validcode,fgp);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // Code 3010 opens the web recovery page with the number appended; any
                            // other error still continues with the normal request, as success
                            // does.
                            if (code == 3010) {
                                CommonActivity.launchWebView(getContext(), UrlConfig.findPwdUrl + username);
                            } else {
                                sendRequest(username,uuid,type,validcode,fgp);
                            }
                        }
                    });
        } else {
            sendRequest(username,uuid,type,validcode,fgp);
        }
    }

    /**
     * Only uuid is hashed with NumberUtil.toMd5; type, validation code and fingerprint are sent as
     * received.
     */
    private void sendRequest(final String userStr, String uuid, String type, String validcode, String md5key) {
        String md5Type = NumberUtil.toMd5(uuid);
        // 创建异步请求，发送请求
        HttpApi.findPassword(this,userStr, md5Type, type, validcode, md5key)
                .compose(new DialogObserver(this, null))
                .subscribe(new ProgressSingleObserver<SimpleOauthInfo>() {
                    @Override
                    public void onNext(SimpleOauthInfo info) {
                        handlerResult(userStr,info);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Error code -1 shows a user-not-found toast and stops; other codes get
                        // the default handling.
                        if(code == -1){
                            ToastUtils.showShort("用户不存在!请检查用户名是否正确!");
                            return;
                        }
                        super.onError(code,msg);
                    }
                });

    }

    /**
     * When all five nicknames are empty, the server message is shown in a success dialog; if any
     * one is set, the binding dialog receives all five, empty ones included.
     */
    private void handlerResult(String userStr, SimpleOauthInfo info) {
        String qqName = info.getQzoneNickName();
        String sinaName = info.getSinaNickName();
        String weChatName = info.getWechatNickName();
        String facebookName = info.getFacebookNickName();
        String phoneName = info.getMobileNickName();
        if (TextUtils.isEmpty(qqName) && TextUtils.isEmpty(sinaName)
                && TextUtils.isEmpty(weChatName)
                && TextUtils.isEmpty(facebookName)
                && TextUtils.isEmpty(phoneName)) {
            // 密保邮件
            showSuccessDialog(info.getMessage());
        } else {
            // 绑定第三方登录信息
            showThirdPartBindDialog(userStr, qqName, sinaName, weChatName,
                    facebookName, phoneName);
        }
    }

    private void showThirdPartBindDialog(String userStr, String qqName,
                                         String sinaName, String weChatName, String facebookName,
                                         String phoneName) {
        ThridPartBindInfoDialogFragment dialog = new ThridPartBindInfoDialogFragment();
        dialog.setData(userStr,qqName,sinaName,weChatName,facebookName,phoneName);
        Tools.showDialogFragmentSafely(getSupportFragmentManager(), dialog, "tpbd");
    }

    /**
     * The activity finishes only when the user confirms, so the screen stays until then.
     */
    private void showSuccessDialog(String message) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.setDialogTitle("密保邮件发送成功").setDialogMessage(message);
        dialog.setOnComfirmClickListener(new ConfirmDialogFragment.OnComfirmClickListener() {
            @Override
            public void onComfirmed(Fragment f) {
                finish();
            }
        });
        // The helper shows the dialog under tag "cdf"; the binding dialog uses "tpbd".
        Tools.showDialogFragmentSafely(getSupportFragmentManager(), dialog, "cdf");
    }

    @Override
    protected void onDestroy() {
        // Dismisses the progress dialog so it does not outlive the activity's window.
        DialogUtils.dismissDialog((Dialog) pdialog);
        super.onDestroy();
    }
}
