/*
 * Lets the user choose the kind of community post, then opens CommunitySendPostActivity with the
 * chosen post type and the board info and flag from the launching intent. Choosing a type also
 * logs an analytics event and closes this screen. Draft and cancel are handled by their own
 * listener objects, and any touch that reaches the activity closes it.
 */
package com.evnotra.crazy.communitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.StatUtil;
import app.util.ViewUtils;

/**
 * 社区发帖的选择页面
 * 
 */
public class CommunitySelectPostPopupWindow extends Activity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.community_homepage_sendpost);
		ViewUtils.findViewOnClick(this, R.id.tvNormal, this);
		ViewUtils.findViewOnClick(this, R.id.tvReward, this);
		ViewUtils.findViewOnClick(this, R.id.tvUpgrade, this);
		ViewUtils.findViewOnClick(this, R.id.tvExp, this);
		// Draft and cancel do not go through onClick; their behaviour is in these listener
		// objects.
		ViewUtils.findViewOnClick(this, R.id.tvDraft, new RequestCallback(this));
		ViewUtils.findViewOnClick(this, R.id.ibCancel, new SubmitCallback(this));

		RelativeLayout tvLayout = (RelativeLayout) findViewById(R.id.community_homepage_sendpost_r1);
		// -1 is MATCH_PARENT, so the window fills the screen and the bottom gravity places the
		// options at the screen's foot.
		this.getWindow().setLayout(-1, -1);
		tvLayout.setGravity(Gravity.BOTTOM);

		tvLayout.setOnClickListener(new GiftHandler2(this));

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that no child view consumes close the chooser.
		finish();
		return true;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		// If the extras are absent, the board info is forwarded as null and the boolean as false.
		BoardInfo boradinfo = (BoardInfo) this.getIntent().getSerializableExtra(
				"extra_data_2");
		intent.putExtra("extra_boolean", this.getIntent().getBooleanExtra(
				"extra_boolean", false));

		intent.putExtra("extra_data_2", boradinfo);
		intent.setClass(this, CommunitySendPostActivity.class);
		// The type stays 0 only for a view outside the four cases below; in onCreate only those
		// four register this listener.
		int result_postType = 0;

		switch (v.getId()) {
		case R.id.tvNormal:
			StatUtil.logEvent("社区", "发帖", "普通帖");
			result_postType = 1;
			break;
		case R.id.tvReward:
			StatUtil.logEvent("社区", "发帖", "悬赏");
			result_postType = 2;
			break;
		case R.id.tvUpgrade:
			StatUtil.logEvent("社区", "发帖", "升级论文");
			result_postType = 3;
			break;
		case R.id.tvExp:
			StatUtil.logEvent("社区", "发帖", "就医经验");
			result_postType = 4;
			break;
		}
		intent.putExtra("post_type", result_postType);
		startActivity(intent);
		// The activity finishes after starting the editor, so it is no longer in the back stack.
		this.finish();
	}
}
