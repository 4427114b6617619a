/*
 * Shows which sign-in methods (WeChat, QQ, Weibo, Facebook and phone) are linked to the current
 * forum account, and lets the user link, unlink or change them. onCreate first paints the rows
 * from the BBSUserInfo passed in the launch intent. loadBBSUserInfo then fetches a fresh copy,
 * saves it in AppPreferences and repaints through setData. Row clicks go through onViewClicked to
 * onOauthClick, which picks change-phone, bind-phone, the unbind dialog or a third-party login.
 * Every successful change ends with another loadBBSUserInfo, so the five cached OauthItem fields
 * and the rows follow the server's latest state.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.BindInfo;
import com.evnotra.crazy.entity.Oauth;
import com.evnotra.crazy.entity.OauthItem;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.other.fragment.BindPhoneFragment;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import app.util.ToastUtils;
import app.util.ViewUtils;
import com.google.gson.JsonElement;

import javax.annotation.Nonnull;

public class ThirdBindActivity extends BaseThirdBindActivity {

	private static final String TAG = "ThirdBindActivity";
	private static final String KEY_USER = "bbsUser";
	private static final String PLATFORM_PHONE = "PHONE";
	/**
	 * Matched in onActivityResult so that only the change-phone screen's result triggers a toast
	 * and a refresh.
	 */
	private static final int REQUEST_CHANGE_PHONE = 1234;

	@BindView(R.id.tv_phone) protected TextView tvPhone;
	@BindView(R.id.tv_wechat) protected TextView tvWechat;
	@BindView(R.id.tv_qq) protected TextView tvQQ;
	@BindView(R.id.tv_weibo) protected TextView tvWeibo;
	@BindView(R.id.tv_facebook) protected TextView tvFacebook;
	@BindView(R.id.tv_wechat_bind) protected TextView mTvWechatBind;
	@BindView(R.id.tv_phone_bind) protected TextView mTvPhoneBind;
	@BindView(R.id.tv_qq_bind) protected TextView mTvQQBind;
	@BindView(R.id.tv_weibo_bind) protected TextView mTvWeiboBind;
	@BindView(R.id.tv_facebook_bind) protected TextView mTvFacebookBind;

	private DefineProgressDialog pdialog;
	private BBSUserInfo bbsUser;
	/**
	 * Set when a visitor account gets its first real binding; the alert's right button then closes
	 * the screen. bindFailed clears it again.
	 */
	private boolean isNeedFinish = false;

	/**
	 * Overwritten together on every setData, possibly with null; a null item leaves its row
	 * showing whatever it showed before.
	 */
	OauthItem mOauthWechat;
	OauthItem mOauthQzone;
	OauthItem mOauthSina;
	OauthItem mOauthFacebook;
	OauthItem mOauthPhone;

	/**
	 * A null user is allowed: the rows stay in their layout state until loadBBSUserInfo answers.
	 * NEW_TASK is added because Android needs it when an activity is started from a non-Activity
	 * context.
	 */
	public static void launch(Context context, @Nullable BBSUserInfo user){
		Intent intent = new Intent(context, ThirdBindActivity.class);
		intent.putExtra(KEY_USER, user);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_third_bind);
		// Views must be bound before initUI and setData touch them, and getIntentData must run
		// before setData so bbsUser is filled.
		ButterKnife.bind(this);
		initUI();
		getIntentData();
		setData(bbsUser);
		loadBBSUserInfo(); // 更新界面，刷新成最新的用户信息
	}

	private void getIntentData() {
		bbsUser = (BBSUserInfo) getIntent().getSerializableExtra(KEY_USER);
		if (bbsUser != null) {
			DebugLog.logWarn(bbsUser.toString());
		}
	}

	@Override public void initUI() {
		setTopBar();
		setTopBarTitle(getResources().getString(R.string.third_bind_title));

		setVisitorLayout();

		pdialog = DialogUtils.createProgressDialog(this, null);
	}

	private void setVisitorLayout() {
		TextView tvVisitorUid = (TextView) ViewUtils.findView(this, R.id.tv_visitor_uid);
		tvVisitorUid.setText("当前使用的帐号为: " + spfUtil.getUsername());
	}

	/**
	 * A missing user or oauth block returns early, so the fields and rows keep their previous
	 * values.
	 */
	private void setData(@Nullable BBSUserInfo bbsUser) {
		if (bbsUser == null) {
			return;
		}
		Oauth oauth = bbsUser.getOauth();
		if (oauth == null) {
			return;
		}
		mOauthWechat = oauth.getWechat();
		mOauthQzone = oauth.getQzone();
		mOauthSina = oauth.getSina();
		mOauthFacebook = oauth.getFacebook();
		mOauthPhone = oauth.getMobile();

		setOauthItemView(mOauthWechat, tvWechat, mTvWechatBind);
		setOauthItemView(mOauthQzone, tvQQ, mTvQQBind);
		setOauthItemView(mOauthSina, tvWeibo, mTvWeiboBind);
		setOauthItemView(mOauthFacebook, tvFacebook, mTvFacebookBind);
		setOauthItemView(mOauthPhone, tvPhone, mTvPhoneBind);
	}

	/**
	 * A bound item shows its nickname, or the generic "bound" text when the nickname is empty, and
	 * hides the bind prompt; an unbound item does the reverse.
	 */
	private void setOauthItemView(OauthItem oauthItem, TextView tvOauth, View vBind) {
		if (oauthItem == null) return;

		if (oauthItem.isBinded()) {
			tvOauth.setText(TextUtils.isEmpty(oauthItem.getNickname()) ? getResources().getString(R.string.third_bind_binded) : oauthItem.getNickname());
			tvOauth.setVisibility(View.VISIBLE);
			vBind.setVisibility(View.GONE);
		} else {
			tvOauth.setVisibility(View.GONE);
			vBind.setVisibility(View.VISIBLE);
		}
	}

	@Override public void onClick(View v) {
	}

	@OnClick({ R.id.rl_wechat, R.id.rl_qq, R.id.rl_weibo, R.id.rl_facebook, R.id.rl_phone })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.rl_wechat:
			onOauthClick(mOauthWechat, Wechat.NAME);
			break;
		case R.id.rl_qq:
			onOauthClick(mOauthQzone, QQ.NAME);
			break;
		case R.id.rl_weibo:
			onOauthClick(mOauthSina, SinaWeibo.NAME);
			break;
		case R.id.rl_facebook:
			onOauthClick(mOauthFacebook, Facebook.NAME);
			break;
		case R.id.rl_phone:
			onOauthClick(mOauthPhone, PLATFORM_PHONE);
			break;
		}
	}

	/**
	 * A bound phone always leads to changing the number, never to unbinding, so the phone row
	 * skips the last-binding check.
	 */
	private void onOauthClick(OauthItem itemPlat, @Nonnull String platform) {
		if (platform.equals(PLATFORM_PHONE)) {
			if (itemPlat != null && itemPlat.isBinded()) {
				changePhone(); // 变更绑定手机
			}else {
				bindPhone(); // 绑定手机号码
			}
		}else {
			if (itemPlat != null && itemPlat.isBinded()) {
				if (isOnlyOneBinded()) {
					showAlertDialog(getResources().getString(R.string.third_bind_alert_cannot_unbind));
				} else {
					showUnbindDialog(platform); // 解绑
				}
			} else {
				authorizePlatform(platform); // 绑定
			}
		}
	}

	/**
	 * 是否只有一个帐号已绑定
	 */
	private boolean isOnlyOneBinded() {
		int i = 0;
		if (mOauthFacebook != null && mOauthFacebook.isBinded()) i++;
		if (mOauthWechat != null && mOauthWechat.isBinded()) i++;
		if (mOauthQzone != null && mOauthQzone.isBinded()) i++;
		if (mOauthSina != null && mOauthSina.isBinded()) i++;
		if (mOauthPhone != null && mOauthPhone.isBinded()) i++;

		return i == 1;
	}

	/**
	 * 解绑
	 */
	private void showUnbindDialog(String platform) {
		CommonDialogFragment dialog = new CommonDialogFragment();
		dialog.setTitle("提示")
				.setMessage("是否解绑该帐号？")
				.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
					@Override public void onButtonClick(CommonDialogFragment dialog, boolean isLeftButton) {
						// Only the right button confirms; the left button just dismisses.
						if (!isLeftButton) {
							unbindThirdAccount(platform);
						}
					}
				});
		dialog.show(getSupportFragmentManager(), "TAG_UNBIND");
	}

	/**
	 * 统一提示
	 *
	 * @param message 提示文字
	 */
	private void showAlertDialog(String message) {
		// No dialog is shown once the activity is finishing, for example when a late network
		// callback arrives.
		if (isFinishing()) {
			return;
		}
		CommonDialogFragment dialog = new CommonDialogFragment();
		dialog.setTitle("提示")
				.setMessage(message)
				.setLeftButtonText("")
				.setRightButtonText("知道了")
				.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
					@Override public void onButtonClick(CommonDialogFragment dialog, boolean isLeftButton) {
						// The screen closes only when the right button is pressed and a visitor
						// conversion has set isNeedFinish.
						if (!isLeftButton && isNeedFinish) {
							finish();
						}
					}
				});
		dialog.show(getSupportFragmentManager(), "TAG_ALERT");
	}

	/********************************** 解绑 ************************************/

	private void unbindThirdAccount(String platform) {
		// Maps the platform to the server's account type: Weibo 0, QQ 1, WeChat 2, Facebook 3. Any
		// other name keeps -1 and returns without a request.
		int type = -1;
		if(QQ.NAME.equals(platform)) {
			type = 1;
		} else if(Wechat.NAME.equals(platform)) {
			type = 2;
		} else if(Facebook.NAME.endsWith(platform)) {
			type = 3;
		} else if(SinaWeibo.NAME.equals(platform)) {
			type = 0;
		}
		if(type < 0) return;

		HttpApi.unBindAccount2(this, type)
				.compose(new DialogObserver(this, ""))
				.subscribe(new ProgressSingleObserver<JsonElement>() {
					@Override
					public void onNext(JsonElement json) {
						// Success shows the alert and reloads the user, which flips the row back
						// to its bind prompt.
						showAlertDialog(getResources().getString(R.string.third_unbind_success));
						loadBBSUserInfo();
					}

					@Override
					public void onError(int code, String msg) {
						// An error with an empty message is dropped silently.
						if (!TextUtils.isEmpty(msg)) {
							showAlertDialog(msg);
						}
					}
				});
	}

	/*************************** 手机号码操作 ********************************/
	private void bindPhone() {
		BindPhoneFragment.showBindPhoneDialog(getSupportFragmentManager(), true, new BindPhoneFragment.OnBindPhoneResult() {
			@Override
			public void onBindSuccess(String phone, String token) {
				// The refresh runs for every account; only a visitor is converted, and
				// isNeedFinish is set for it.
				loadBBSUserInfo();
				// 如果是访客登录的，则进行后续逻辑，否则没有其它操作
				if (spfUtil.isVisitor()) {
					// 同机注册并登录
					spfUtil.setVisitorInMachine(false);
					spfUtil.updateVisitorFlag();
					isNeedFinish = true;
				}
				new ConfirmDialogFragment().setDialogMessage("绑定成功！以后可使用手机号登录疯狂造人").setButtonText("知道了").show(getSupportFragmentManager(),"ConfirmDialogFragment");
			}
		});
	}

	private void changePhone() {
		// mOauthPhone is non-null here because onOauthClick calls this only for a bound phone
		// item.
		ChangePhoneActivity.start(this, mOauthPhone.getPhone_prefix(), mOauthPhone.getNickname(), REQUEST_CHANGE_PHONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled change-phone screen returns no RESULT_OK, so nothing is refreshed.
		if (resultCode == RESULT_OK && requestCode == REQUEST_CHANGE_PHONE) {
			ToastUtils.showShort("变更手机号完成!");
			loadBBSUserInfo();
		}
	}

	/********************************** 更新&刷新 最新的BBSUserInfo *****************************/

	private void loadBBSUserInfo() {
		// onNext replaces bbsUser and persists it, and onComplete repaints. The null check keeps
		// the rows as they were if no user was ever received.
		HttpApi.fetchBBSUserInfo(this)
				.compose(new DialogObserver(this, null))
				.subscribe(new ErrorHandlerObserver<BBSUserInfo>() {
					@Override
					public void onNext(BBSUserInfo bbsUserInfo) {
						SPUtil.getInstance().saveBbsUserInfo(bbsUserInfo);
						bbsUser = bbsUserInfo;
					}

					@Override
					public void onComplete() {
						if (bbsUser != null) {
							setData(bbsUser);
						}
					}
				});

	}

	/******************** 绑定结果转成Dialog显示 *************************/

	@Override public void onBindSuccess(String platform, String nickname) {
		// The message is the prefix, then a platform label, the nickname, a fixed phrase and
		// bbsUser's user name when known. Example: QQ with nickname "abc" gives prefix + "QQ帐号" + "abc" +
		// phrase + user name. Any platform other than QQ, WeChat or Facebook is labelled as Weibo.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("绑定成功！以后可使用");
		if(QQ.NAME.equals(platform)) {
			stringBuilder.append("QQ帐号");
		} else if(Wechat.NAME.equals(platform)) {
			// Only a WeChat binding also triggers the bind-info request.
			updateBindInfo();
			stringBuilder.append("微信帐号");
		} else if(Facebook.NAME.endsWith(platform)) {
			stringBuilder.append("脸书帐号");
		} else {
			stringBuilder.append("微博帐号");
		}
		stringBuilder.append(nickname).append("登录疯狂造人帐号");
		if (bbsUser != null) {
			stringBuilder.append(bbsUser.getUserName());
		}


		// isNeedFinish is set before showAlertDialog, so confirming this very alert closes the
		// screen for a converted visitor.
		if(spfUtil.isVisitor()){
			// 同机注册并登录
			spfUtil.setVisitorInMachine(false);
			spfUtil.updateVisitorFlag();
			isNeedFinish = true;
		}
		showAlertDialog(stringBuilder.toString());

		loadBBSUserInfo();
	}

	private void updateBindInfo() {
		HttpApi.fetchBindInfo(this,1)
				.subscribe(new ErrorHandlerObserver<BindInfo>() {
				});
	}

	@Override public void onBindFailed(String message) {
		// An empty message skips everything, including the reset of isNeedFinish. Visitors get a
		// fixed resource text instead of the raw message.
		if (!TextUtils.isEmpty(message)) {
			isNeedFinish = false;
			showAlertDialog(spfUtil.isVisitor() ? getResources().getString(R.string.third_bind_failed_msg) : message);
		}
	}
}
