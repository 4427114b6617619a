/*
 * Presents the login choice dialog, which the user cannot cancel, to a GuideActivity host. Each
 * third-party button passes the platform name to the activity's loginWithOther, and the account
 * button opens LoginEvnotraDialogFragment in place of this dialog. The visitor and cancel buttons
 * hand control to the activity. The last login channel stored in AppPreferences decides which
 * button gets a last-used drawable. Every action casts getActivity() to GuideActivity, so only
 * that activity can host this dialog.
 */
package com.evnotra.crazy.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.mobileim.FeedbackAPI;
import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import app.util.AppInfoUtil;
import app.util.ViewUtils;

public class LoginMainDialogFragment extends DialogFragment implements View.OnClickListener {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.animdialog1);
		dialog.setContentView(R.layout.l_login_main);
		setCancelable(false);

		ViewUtils.findViewOnClick(dialog, R.id.login_agreement, this);// 用户协议
		ViewUtils.findViewOnClick(dialog, R.id.tv_login_suggest, this);
		ViewUtils.findViewOnClick(dialog, R.id.btn_login_cancle, this);
		Button btn1 = (Button) ViewUtils.findViewOnClick(dialog, R.id.login_button_1, this);
		Button btn2 = (Button) ViewUtils.findViewOnClick(dialog, R.id.login_button_2, this);
		Button btn3 = (Button) ViewUtils.findViewOnClick(dialog, R.id.login_button_4, this);
		TextView btnZhuce = (TextView) ViewUtils.findViewOnClick(dialog, R.id.login_button_3, this);
		TextView btnFacebook = (TextView) ViewUtils.findViewOnClick(dialog, R.id.login_button_5, this);
		TextView btnVisitor = (TextView) ViewUtils.findViewOnClick(dialog, R.id.login_button_visitor, this);


		// Channel codes match buttons as the click handler pairs them: 1 Weibo, 2 QQ, 3 account
		// login, 4 WeChat (held in btn3, which is bound to login_button_4), 5 Facebook and 6
		// visitor. Any other value leaves every button unmarked.
		int loginChannerl = SPUtil.getInstance().getLoginChannel();

		// 最近登录方式
		switch (loginChannerl) {
			case 1:
				btn1.setBackgroundResource(R.drawable.login_button_last_1);
				break;
			case 2:
				btn2.setBackgroundResource(R.drawable.login_button_last_2);
				break;
			case 3:
				btnZhuce.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sign_btn_last_evnotra_sl, 0, 0);
				break;
			case 4:
				btn3.setBackgroundResource(R.drawable.sl_login_btn_wechat_last);
				break;
			case 5:
				btnFacebook.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sign_btn_facebook_last_sl, 0, 0);
				break;
			case 6:
				btnVisitor.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sign_btn_last_visitor_sl, 0, 0);
				break;
			default:
				break;
		}

		// The QQ button is hidden only when both conditions hold. On any other channel it stays
		// visible even when the QQ app is not installed.
		if (!Tools.isQqInstalled(getActivity()) && AppInfoUtil.getChannel(getActivity()).equals("googleplay")) {
            btn2.setVisibility(View.GONE);
		}

		return dialog;
	}

	@Override
	public void onClick(View v) {
		// A click that arrives after detach would cast null to GuideActivity, so it is dropped.
		if (getActivity() == null) {
			return;
		}

		switch (v.getId()) {
			case R.id.tv_login_suggest:
				Intent intent = FeedbackAPI.getFeedbackActivityIntent();
				if (intent != null) {
					startActivity(intent);
				}
				break;
			case R.id.btn_login_cancle:
				this.dismiss();
				((GuideActivity) getActivity()).cancelLoginAndBackToIndex();
				break;

			case R.id.login_agreement:
				CommonActivity.launchWebView(getActivity(), "https://crazy.example/privacy.html", "用户协议", null);
				break;

			case R.id.login_button_1:
                ((GuideActivity) getActivity()).loginWithOther(SinaWeibo.NAME);
				this.dismiss();
				break;
			case R.id.login_button_2:
                ((GuideActivity) getActivity()).loginWithOther(QQ.NAME);
				this.dismiss();
				break;
			case R.id.login_button_4:
                ((GuideActivity) getActivity()).loginWithOther(Wechat.NAME);
				this.dismiss();
				break;

			case R.id.login_button_3:
				LoginEvnotraDialogFragment evnotraLogin = new LoginEvnotraDialogFragment();
				// The account login dialog is shown on the same fragment manager before this one
				// is dismissed, so for a moment both are stacked.
				evnotraLogin.show(getFragmentManager(), " LoginEvnotraDialog");
				this.dismiss();
				break;
			case R.id.login_button_5:
				// For the one channel matched here, a warning appears first and this dialog stays
				// open. On every other channel Facebook login starts at once.
				if ("samsung".equalsIgnoreCase(AppInfoUtil.getChannel(getActivity()))) {//三星渠道
					showNotifyDialog();
				} else {
                    ((GuideActivity) getActivity()).loginWithOther(Facebook.NAME);
                    this.dismiss();
                }
				break;
			case R.id.login_button_visitor:
				((GuideActivity) getActivity()).loginVisitor();
				this.dismiss();
				break;
			default:
				break;
		}
	}

	/**
	 * Builds a two-button warning with CommonDialogFragment and shows it on the host's support
	 * fragment manager. Login proceeds and this dialog closes only when the callback reports false
	 * for which. The other button leaves the login choices on screen.
	 */
	private void showNotifyDialog() {
		CommonDialogFragment mCommonDialogFragment = new CommonDialogFragment();
		mCommonDialogFragment.setTitle("疯狂造人提示")
				.setMessage("Facebook服务在中国大陆地区不可用，如页面出现空白，请选择其它注册登录方式")
				.setLeftButtonText("取消")
				.setRightButtonText("确定")
				.setOnDialogButtonClickListener((dialog, which) -> {
					if (!which) {
						((GuideActivity) getActivity()).loginWithOther(Facebook.NAME);
						LoginMainDialogFragment.this.dismiss();
					}
				});
		mCommonDialogFragment.show(((GuideActivity) getActivity()).getSupportFragmentManager(), "notify");
	}
}
