/*
 * Lets the user pick one reason from a fixed string-array resource and report a post in a thread.
 * The thread, forum and post ids come from intent extras. On submit, the checked list row selects
 * the reason, which is posted with the ids and the fixed type "post"; the page closes only when
 * the response carries error code 0.
 */
package com.evnotra.crazy.communitys;

import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.communitys.ReportAdapter;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtil;
import com.evnotra.crazy.utils.DebugLog;
import app.util.ViewUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.umeng.analytics.MobclickAgent;

public class CommunityPostReportActivity extends BaseFragmentActivity {

	private static final String POST_REPORT_TYPE = "post";
	private int mTid;
	private int mFid;
	private int mRid;
	private ListView mListView = null;
	private String[] reports;
	private ReportAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_post_report);
		if (getIntent() != null) {
			mTid = getIntent().getIntExtra("extra_data", 0);
			mFid = getIntent().getIntExtra("extra_data_2", 0);
			// Missing extras leave the ids at 0, and 0 is still sent in the report.
			mRid = getIntent().getIntExtra("extra_data_3", 0);
		}
		initUI();
	}

	@Override
	public void initUI() {
		setTopBar();
		setTopBarTitle("举报");

		Button btnSend = (Button) findViewById(R.id.btn_title_right);
		btnSend.setVisibility(View.VISIBLE);
		btnSend.setBackgroundDrawable(null);
		btnSend.setText("提交");

		ViewUtils.findViewOnClick(this, R.id.btn_back, this);
		ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
		mListView = (ListView) ViewUtils.findView(this, R.id.listview);
		mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		reports = getResources().getStringArray(R.array.post_report_array);
		mAdapter = new ReportAdapter(CommunityPostReportActivity.this, reports);
		mListView.setAdapter(mAdapter);
		// Single-choice mode with row 0 checked means a reason is already selected when the page
		// opens.
		mListView.setItemChecked(0, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_title_right:
			onRightBtnClick();
			break;
		}
	}

	/**
	 * 提交举报
	 */
	private void onRightBtnClick() {
		// Guards against an absent adapter or an empty reason array before indexing into it.
		if (mAdapter == null || reports == null || reports.length == 0) {
			showToast(R.string.report_reason);
			return;
		}
		// getCheckedItemPosition gives -1 when no row is checked; otherwise the position indexes
		// reports directly, so 2 selects the third reason.
		int choice = mListView.getCheckedItemPosition();
		DebugLog.logDebugWithTag("abc", "choice: " + choice);
		if (choice != -1) {
			String reason = reports[choice];
			submitReport(reason);
		} else {
			showToast(R.string.report_reason);
		}
	}

	private void submitReport(final String reason) {
		// A new progress dialog is created for each submission and handed to HttpRequestTask.
		DefineProgressDialog dialog = DialogUtils.createProgressDialog(this, null);
		new HttpRequestTask(dialog).execute(this, new HttpCallback2() {

			@Override
			public String requestHttp() {
				ArrayMap<String, String> params = new ArrayMap<>(5);
				params.put("rtype", POST_REPORT_TYPE);
				params.put("rid", String.valueOf(mRid));
				params.put("tid", String.valueOf(mTid));
				params.put("fid", String.valueOf(mFid));
				params.put("message", reason);
				return HttpClientUtils.getInstance(CommunityPostReportActivity.this).doPost(ApiUrls.POST_REPORT, params);
			}

			@Override
			public void onSuccess(String response) {
				showToast("举报成功");
				// The success toast shows for any response, but the page finishes only when the
				// error code is 0; any other code leaves it open for another attempt.
				if (JsonUtil.getErrorCode(response) == 0) {
					finish();
				}
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
