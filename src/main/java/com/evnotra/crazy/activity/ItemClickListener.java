package com.evnotra.crazy.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * A B-scan list row: a tap opens the screen the row's intent names (the record editor).
 */
public class ItemClickListener implements View.OnClickListener {
	private final Activity activity;
	private final Intent intent;

	public ItemClickListener(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(intent);
	}
}
