/*
 * Shows whether the user's profile has a wechat binding, and offers either a link to the bind
 * screen or a dialog that copies a public-account name to the clipboard. The profile comes from
 * the "extra_data_2" intent extra, or, when that extra is absent, from the USER_INFO request.
 * Successful responses are cached, and an error of type -9998 falls back to that cache.
 * reflashViews is the one place that derives isWechatBinded and sets the hint, the button text and
 * the button action. onResume fetches again on every resume except the first, so coming back from
 * the bind screen shows the new state.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.ThirdBindActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;

import com.evnotra.crazy.R;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtil;
import app.util.ViewUtils;
import com.umeng.analytics.MobclickAgent;

@Deprecated
public class InviteCodeActivity extends BaseFragmentActivity {
	public static final String TAG = "InviteCodeActivity";
	private Button btnBind;
	private BBSUserInfo bbsUserInfo;
	/**
	 * Lets the first onResume after onCreate skip the fetch, since onCreate has already loaded or
	 * received the profile.
	 */
	private boolean isInitLoad = true;
	private boolean isWechatBinded;// 微信是否已经被绑定
	private View tvNoWechatBinded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_invite_husband);
		initUI();

		// When this extra is absent, the screen waits for the network result; until then the
		// button has no click listener.
		bbsUserInfo = (BBSUserInfo) getIntent().getSerializableExtra("extra_data_2");
		if (bbsUserInfo == null) {
			getBBSUserInfo();
		} else {
			reflashViews();
		}
	}

	@Override
	public void initUI() {
		setTopBar();
		setTopBarTitle("绑定老婆");
		setBackBtnToIndexStyle();

		tvNoWechatBinded = ViewUtils.findView(this, R.id.tv_no_wechat_binded);
		btnBind = (Button) ViewUtils.findView(this, R.id.btn_bind);
	}

	private void reflashViews() {
		// Reset first, so a profile with no oauth or no wechat entry counts as unbound.
		isWechatBinded = false;
		if (bbsUserInfo != null && bbsUserInfo.getOauth() != null && bbsUserInfo.getOauth().getWechat() != null) {
			isWechatBinded = bbsUserInfo.getOauth().getWechat().isBinded();
		}

		tvNoWechatBinded.setVisibility(isWechatBinded ? View.GONE : View.VISIBLE);
		btnBind.setText(isWechatBinded ? "快去关注示例公众号吧" : "去绑定微信账号");

		// The listener reads isWechatBinded when the click happens, so it follows the state set by
		// the latest refresh.
		btnBind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isWechatBinded) {
					showfollowDialog();
				} else {
					bindWeChat();
				}
			}
		});
	}

	/**
	 * 邀请老公需要关注公众号
	 */
	private void showfollowDialog() {
		CommonDialogStyle2Fragment mCommonDialog = new CommonDialogStyle2Fragment();
		mCommonDialog.setTitle("提醒").setMessage("绑定需要关注公众号,请点击下方的复制按钮后打开微信,在查找公众号处粘贴搜索并关注").setShowExitBtn(true)
				.setRightButtonText("复制").setLeftButtonText("").setOnDialogButtonClickListener(new CommonDialogStyle2Fragment.onDialogButtonClickListener() { // 弹出dialog
							@Override
							public void onButtonClick(CommonDialogStyle2Fragment dialog, boolean isRight) {
								// isRight is not checked, so any dialog button that fires this
								// callback copies the text and shows the toast.
								ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
								cmb.setText("示例公众号");
								showToast("已复制到剪贴板");
							}
						});
		DialogUtils.show(getSupportFragmentManager(), mCommonDialog, "followDialog");
	}

	private void bindWeChat() {
		Intent i = new Intent(this, ThirdBindActivity.class);
		i.putExtra("bbsUser", bbsUserInfo);
		startActivity(i);
	}

	private void getBBSUserInfo() {
		new HttpRequestTask(null).execute(this, new HttpCallback2() {
			@Override
			public String requestHttp() {
				return HttpClientUtils.getInstance(getApplicationContext()).doGet(ApiUrls.USER_INFO);
			}

			@Override
			public void onSuccess(final String response) {
				// When parsing yields null, nothing is cached and the views are left unchanged.
				String json = JsonUtil.getData(response);
				BBSUserInfo info = BBSUserInfo.formJson(json);
				if (info != null) {
					bbsUserInfo = info;
					// The raw response is cached rather than the extracted data, which is why
					// onError runs JsonUtil.getData on the cached value.
					CacheFactory.getInstance().saveJson(ApiUrls.USER_INFO, response);
					reflashViews();
				}
			}

			@Override
			public boolean onError(int errType, String errMessage) {
				// 请求失败时使用缓存的用户信息
				if (errType == -9998) {
					String json = JsonUtil.getData(CacheFactory.getInstance().getJson(ApiUrls.USER_INFO));
					BBSUserInfo info = BBSUserInfo.formJson(json);
					if (info != null) {
						bbsUserInfo = info;
						reflashViews();
					}
					// Returning true marks this error type as handled here; every other type goes
					// to the default handling in the base callback.
					return true;
				} else {
					return super.onError(errType, errMessage);
				}
			}

		});
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		// Every resume after the first refreshes the profile from the network.
		if (!isInitLoad) {
			getBBSUserInfo();
		}
		isInitLoad = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
