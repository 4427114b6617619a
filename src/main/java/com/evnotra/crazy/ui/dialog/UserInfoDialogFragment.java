/*
 * Shows a user's login details from a UserLoginInfo: username, uid, registration and last-visit
 * times, and their IPs. The copy button puts the same details on the clipboard as six labelled
 * lines, then closes the dialog. showUserInfoDialog is the entry point. It sets the info before
 * showing, which matters because the text views are filled only once, at view creation.
 */
package com.evnotra.crazy.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.UserLoginInfo;
import app.util.ViewUtils;

public class UserInfoDialogFragment extends StyledDialogFragment implements View.OnClickListener {
	private TextView tv_username;
	private TextView tv_uid;
	private TextView tv_register;
	private TextView tv_last;
	private TextView tv_regip;
	private TextView tv_lastip;

	private int mUid;
	private UserLoginInfo mUserLoginInfo;
	/**
	 * Used for inflation, the clipboard service and the toast, in place of the fragment's own
	 * context.
	 */
	private Context mContext;

	public UserLoginInfo getUserLoginInfo() {
		return mUserLoginInfo;
	}

	public void setUserLoginInfo(UserLoginInfo userLoginInfo) {
		mUserLoginInfo = userLoginInfo;
	}

	public int getUid() {
		return mUid;
	}

	public void setUid(int uid) {
		mUid = uid;
	}


	/**
	 * The context is kept for the later calls; showUserInfoDialog passes the same object, which
	 * must be a FragmentActivity.
	 */
	public UserInfoDialogFragment(Context context) {
		mContext = context;
	}

	/**
	 * Used when the system recreates the dialog; the context then comes from the host activity.
	 */
	public UserInfoDialogFragment() {
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a non-null root, inflate attaches the layout to that new RelativeLayout and returns
		// the RelativeLayout, so the dialog's content is that wrapper.
		if (mContext == null) mContext = getActivity();
		View view = inflater.inflate(R.layout.l_user_info_dialog, new RelativeLayout(mContext));
		initUI(view);
		initData();
		return view;
	}

	private void initUI(View view) {
		tv_username = (TextView) ViewUtils.findView(view, R.id.tv_username);
		tv_uid = (TextView) ViewUtils.findView(view, R.id.tv_uid);
		tv_register = (TextView) ViewUtils.findView(view, R.id.tv_register);
		tv_last = (TextView) ViewUtils.findView(view, R.id.tv_last);
		tv_regip = (TextView) ViewUtils.findView(view, R.id.tv_regip);
		tv_lastip = (TextView) ViewUtils.findView(view, R.id.tv_lastip);

		ViewUtils.findViewOnClick(view, R.id.tv_left, this);
		ViewUtils.findViewOnClick(view, R.id.tv_right, this);
	}

	private void initData() {
		// A null info leaves every field with its layout text.
		if (mUserLoginInfo != null) {
			tv_username.setText(mUserLoginInfo.username);
			// The uid is turned into a String because setText(int) would treat the number as a
			// resource id.
			tv_uid.setText(String.valueOf(mUserLoginInfo.uid));
			tv_register.setText(mUserLoginInfo.regdate);
			tv_last.setText(mUserLoginInfo.lastvisit);
			tv_regip.setText(mUserLoginInfo.regip);
			tv_lastip.setText(mUserLoginInfo.lastip);
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.tv_left://关闭
				dismiss();
				break;
			// The info is copied before the dialog closes.
			case R.id.tv_right://复制
				copyInfo();
				dismiss();
				break;
		}
	}

	@SuppressWarnings("deprecation")
	private void copyInfo() {
		// Uses the older android.text.ClipboardManager, hence the suppressed deprecation; nothing
		// is copied or toasted if the service is unavailable.
		ClipboardManager clipboardManager = ((ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE));
		if (clipboardManager != null) {
			clipboardManager.setText(getClipStr());
			Toast.makeText(mContext,"已复制到剪贴板",Toast.LENGTH_SHORT).show();
		}
	}

	private String getClipStr() {
		// With no info, an empty string is copied.
		if (mUserLoginInfo == null) return "";

		// One "label：value" pair per line, six lines in all; a null field shows as "null" through
		// string concatenation.
		return "用户名：" + mUserLoginInfo.username +
				"\n" +
				"UID：" + mUserLoginInfo.uid +
				"\n" +
				"注册时间：" + mUserLoginInfo.regdate +
				"\n" +
				"最后访问：" + mUserLoginInfo.lastvisit +
				"\n" +
				"注册IP：" + mUserLoginInfo.regip +
				"\n" +
				"上次访问IP：" + mUserLoginInfo.lastip;
	}

	public static void showUserInfoDialog(Context context, int uid, UserLoginInfo info) {
		UserInfoDialogFragment userInfoDialogFragment = new UserInfoDialogFragment(context);
		userInfoDialogFragment.setUid(uid);
		userInfoDialogFragment.setUserLoginInfo(info);
		// The context must be a FragmentActivity, or the cast throws.
		userInfoDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "userInfoDialog");
	}
}
