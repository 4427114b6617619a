/*
 * Dialog listing the third-party accounts and phone bound to a user, with the names partly masked,
 * as login choices. setData must run before the view is created, because onCreateView reads the
 * fields once through initView and setView. Tapping a platform row asks the host activity to log
 * in with it. Tapping the phone row closes the dialog and its activity.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.activity.FindMyPassWordActivity;

import app.util.ViewUtils;

public class ThridPartBindInfoDialogFragment extends
		StyledDialogFragment implements View.OnClickListener {
	public View rl_wechat;
	public View rl_weibo;
	public View rl_qq;
	public View rl_facebook;
	public View rl_mobile;

	public TextView tv_title;
	public TextView tv_wechat_name;
	public TextView tv_weibo_name;
	public TextView tv_qq_name;
	public TextView tv_fb_name;
	public TextView tv_mobile_name;

	public String mUserOrMail;
	public String mQzoneName;
	public String mSinaName;
	public String mWechatName;
	public String mFacebookName;

	public String mobileName;

	public void setData(String mUserOrMail, String mQzoneName,
			String mSinaName, String mWechatName, String mFacebookName, String mobileName) {
		this.mUserOrMail = mUserOrMail;
		this.mQzoneName = mQzoneName;
		this.mSinaName = mSinaName;
		this.mWechatName = mWechatName;
		this.mFacebookName = mFacebookName;
		this.mobileName = mobileName;
	}

	/**
	 * Keeps the first half of the string, rounded down, and masks the rest: "abcde" gives "ab"
	 * plus 3 asterisks, i.e. "ab***". A one-character name is fully masked. str must not be null;
	 * setTextIfNotEmpty only calls it for non-empty names.
	 */
	public static String getDisplayName(String str) {
		StringBuilder name = new StringBuilder();
		int length = str.length();
		name.append(str.substring(0, length / 2));

		int total = length - name.length();
		for (int i = 0; i < total; i++) {
			name.append("*");
		}

		return name.toString();
	}

	private void initView(View v) {
		rl_wechat = ViewUtils.findViewOnClick(v, R.id.rl_wechat, this);
		rl_weibo = ViewUtils.findViewOnClick(v, R.id.rl_weibo, this);
		rl_qq = ViewUtils.findViewOnClick(v, R.id.rl_qq, this);
		rl_facebook = ViewUtils.findViewOnClick(v, R.id.rl_facebook, this);
		rl_mobile = ViewUtils.findViewOnClick(v, R.id.rl_mobile, this);

		tv_title = ViewUtils.findView(v, R.id.tv_title);
		tv_wechat_name = ViewUtils.findView(v, R.id.tv_wechat_name);
		tv_weibo_name = ViewUtils.findView(v, R.id.tv_weibo_name);
		tv_qq_name = ViewUtils.findView(v, R.id.tv_qq_name);
		tv_fb_name = ViewUtils.findView(v, R.id.tv_fb_name);
		tv_mobile_name = ViewUtils.findView(v, R.id.tv_mobile_name);

		ViewUtils.findViewOnClick(v, R.id.btn_exit, this);
	}

	/**
	 * An empty or null name hides the whole row, so only bound accounts appear.
	 */
	private void setTextIfNotEmpty(View rl, TextView tv_name, String name) {
		if (!TextUtils.isEmpty(name)) {
			rl.setVisibility(View.VISIBLE);
			tv_name.setText(getDisplayName(name));
		} else {
			rl.setVisibility(View.GONE);
		}
	}

	private void setView() {
		// Without a user or mail value the layout's own title text stays.
		if (!TextUtils.isEmpty(mUserOrMail)) {
			tv_title.setText(String.format(
					"%s已绑定第三方账号\n可选择以下登录方式",
					mUserOrMail
					));
		}

		setTextIfNotEmpty(rl_facebook, tv_fb_name, mFacebookName);
		setTextIfNotEmpty(rl_weibo, tv_weibo_name, mSinaName);
		setTextIfNotEmpty(rl_wechat, tv_wechat_name, mWechatName);
		setTextIfNotEmpty(rl_qq, tv_qq_name, mQzoneName);
		setTextIfNotEmpty(rl_mobile, tv_mobile_name, mobileName);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.d_third_part_bind_info, container, false);
		initView(v);
		setView();
		return v;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 手机
		case R.id.rl_mobile:
			dismiss();
			// Finishes the host activity as well, leaving this screen for the phone login path.
			if (getActivity() != null) {
				getActivity().finish();
			}
			break;
		case R.id.rl_wechat:
			loginWithThirdPlatform(Wechat.NAME);
			break;
		case R.id.rl_weibo:
			loginWithThirdPlatform(SinaWeibo.NAME);
			break;
		case R.id.rl_qq:
			loginWithThirdPlatform(QQ.NAME);
			break;
		case R.id.rl_facebook:
			loginWithThirdPlatform(Facebook.NAME);
			break;
		case R.id.btn_exit:
			dismiss();
			break;
		}
	}

	public void loginWithThirdPlatform(String name) {
		if (TextUtils.isEmpty(name)) {
			return;
		}
		// The host must be a FindMyPassWordActivity, or the cast throws.
		if (getActivity() != null) {
			((FindMyPassWordActivity) getActivity()).loginWithOther(name);
		}
	}

}
