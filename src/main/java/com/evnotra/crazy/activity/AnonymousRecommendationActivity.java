/*
 * Screen for recommending a friend by phone number, which the user either types or chooses through
 * the contacts picker. On create it sends a test request, and the send button sends a real one;
 * sendRecommendation builds both and passes the flag to RecommendationCallback. The canRecommend
 * flag, which starts true, gates both the picker and the send button and shows a daily-limit
 * dialog when false. Choosing a contact fills the input with the number followed by the name in
 * parentheses.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.ViewUtils;

public class AnonymousRecommendationActivity extends BaseFragmentActivity {
	EditText mobileInput;
	TextView timesView;
	/**
	 * Holds the last phone number read from the picked contact.
	 */
	String contactPhone;
	/**
	 * Checked before the picker opens and before a real send; when false, both paths show the same
	 * dialog instead.
	 */
	boolean canRecommend = true; // 是否允许推荐
	private String contactName;

	/**
	 * 发送推荐请求
	 */
	private void sendRecommendation(boolean isTest) {
		// The request is built with null parameters; only isTest differs between the two callers,
		// true from onCreate and false from the send button.
		HttpRequestTask request = new HttpRequestTask(null);
		request.send(AnonymousRecommendationActivity.this, new RecommendationCallback(this, isTest));
	}

	@Override
	public void initUI() {
		setTopBar();
		setTopBarTitle("匿名推荐");
		ViewUtils.findViewOnClick(this, R.id.ivContact, this);
		ViewUtils.findViewOnClick(this, R.id.btnSend, this);
		mobileInput = (EditText) ViewUtils.findView(this, R.id.etMoblie);
		timesView = (TextView) ViewUtils.findView(this, R.id.tvTimes);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode rather than requestCode; the picker, started with request code 0,
		// is the only startActivityForResult call here.
		switch (resultCode) {
		case RESULT_OK:
			Uri contactData = data.getData(); // 获得选中项的uri

			ContentResolver cr = getContentResolver(); // 内容分解者 分解内容提供者的数据

			// 查询联系人 相当于Sql语句
			Cursor cursor = managedQuery(contactData, // 装载 数据源
					null, // 你要查询的字段 String [] {字段名}
					null, // 查询的条件 相当于sql中 where
					null, null);
			// Assumes the picked contact URI returns at least one row before reading the name and
			// id.
			cursor.moveToFirst();// 将游标 移动到第一个位置 准备遍历数据

			contactName = cursor.getString(cursor.getColumnIndex(Contacts.DISPLAY_NAME));// 获取联系人的姓名

			String contactId = cursor.getString(cursor.getColumnIndex(Contacts._ID));

			// 相当于： select data1 from phone where contact_id=xxx;
			Cursor phones = cr.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = ?", new String[] { contactId }, null);

			// When a contact has several numbers, each pass overwrites the field, so the last one
			// wins: numbers A then B give "B (name)".
			while (phones.moveToNext()) {
				contactPhone = phones.getString(phones.getColumnIndex(Phone.NUMBER));
				mobileInput.setText(contactPhone + " (" + contactName + ")");
			}
			phones.close();
			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivContact:
			if (!canRecommend) {
				DialogUtils.showTipDialog(getSupportFragmentManager(), "提示～", "您今天的推荐次数已用完，请明天再继续推荐~");
				return;
			}
			Intent intent = new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI);
			startActivityForResult(intent, 0); // 采用forResult打开
			break;
		case R.id.btnSend:
			String mobileNumber = mobileInput.getText().toString();
			// Sending checks only that the field is non-empty, so the text may still carry the
			// "(name)" suffix added after a contact pick.
			if (TextUtils.isEmpty(mobileNumber)) {
				showToast("您还没填写好友的号码呢～");
			} else {
				if (canRecommend) {
					sendRecommendation(false);
				} else {
					DialogUtils.showTipDialog(getSupportFragmentManager(), "提示～", "您今天的推荐次数已用完，请明天再继续推荐~");
				}
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before initUI so that its view lookups resolve; both run before
		// super.onCreate.
		setContentView(R.layout.a_recommend);
		spfUtil.setShowRecommendTip(false);
		initUI();
		// The test request goes out as soon as the screen opens, before any user action.
		sendRecommendation(true);
		super.onCreate(savedInstanceState);
	}

}
