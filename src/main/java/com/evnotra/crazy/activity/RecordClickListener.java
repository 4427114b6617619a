package com.evnotra.crazy.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.ui.communitys.BBSImageBrowerActivity;

/**
 * A B-scan record's picture: with no picture a tap opens the record editor (the intent), otherwise
 * the picture is shown, the uploaded one before the local file.
 */
public class RecordClickListener implements View.OnClickListener {
	private final Activity activity;
	private final Bscan record;
	private final Intent intent;

	public RecordClickListener(Activity activity, Bscan record, Intent intent) {
		this.activity = activity;
		this.record = record;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(record.getPicurl()) && TextUtils.isEmpty(record.getLocation())) {
			activity.startActivity(intent);
		} else {
			BBSImageBrowerActivity.startSingle(activity,
					TextUtils.isEmpty(record.getPicurl()) ? record.getLocation() : record.getPicurl());
		}
	}
}
