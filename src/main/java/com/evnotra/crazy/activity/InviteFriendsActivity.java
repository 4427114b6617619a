package com.evnotra.crazy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.umeng.analytics.MobclickAgent;

/**
 * The left menu's "invite friends" page: shows the invitation text (the config's share message
 * and site address, else the plain SMS text) and sends it through the system share chooser.
 */
public class InviteFriendsActivity extends BaseActivity {

	private String message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_invite_friends);
		setLeftButtonAsBack();
		initUI();
	}

	@Override
	public void initUI() {
		setTopBarTitle("邀请好友");
		message = getString(R.string.sms_content_no_code);
		ConfigEntry configEntry = CrazyApplication.getInstance().getCrazyConfig();
		if (configEntry != null) {
			message = configEntry.getWbMsg() + configEntry.getWxSiteURL();
		}
		((TextView) findViewById(R.id.tv_invite_content)).setText(message);
		findViewById(R.id.btn_invite).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_invite) {
			MobclickAgent.onEvent(this, "邀请好友");
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_TEXT, message);
			startActivity(Intent.createChooser(send, "邀请好友"));
		}
	}
}
