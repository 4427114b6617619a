/*
 * Shows the memo saved for one day as read-only text plus an image list. launch passes a day
 * stamp, and onCreate reads it (falling back to today's stamp when there are no extras) and
 * prepares the helpers. onResume calls initUI on every resume, so the screen is rebuilt after
 * returning from the editor. initUI loads the calendar row and lets analysisData split the stored
 * remark into the shared content and picList fields. It then renders the text with clickable URLs
 * and adds one image row per picture.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.entity.RemarkEntity;
import com.evnotra.crazy.entity.RemarkImg;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.google.gson.Gson;

import com.evnotra.crazy.db.DbNormalUtils;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.SpannableUtils;
import com.evnotra.crazy.ui.communitys.BBSImageBrowerActivity;
import app.util.BitmapUtil;
import app.util.JsonUtil;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

public class RemarkMainActivity extends BaseFragmentActivity
{
	public static final String TAG = "RemarkMainActivity";

	public Calendar calendar;
	public RemarkEntity remarkEntity;

	public TextView tvContent;
	public LinearLayout lvContent;
	/**
	 * Day stamp taken from the "timeStamp" extra; it is used for the database lookup and to build
	 * currentDt.
	 */
	public int timeStamp;
	public DateTime currentDt;
	public LayoutInflater mInflater;
	public DbNormalUtils mDbUtils;
	/**
	 * Target size in pixels for down-sampled local images, set to 90 dp converted to pixels in
	 * onCreate.
	 */
	public int howBig;

	/**
	 * 图片地址的集合
	 */
	public List<String> picList = new ArrayList<>();

	/**
	 * Text body filled by analysisData; it is empty when the remark is empty or its JSON has no
	 * content.
	 */
	public String content = "";
	public String intentRemark;

	/**
	 * A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK, which Android requires when
	 * starting an activity from outside an activity.
	 */
	public static void launch(Context context, int time) {
		Intent intent = new Intent(context, RemarkMainActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("timeStamp", time);
		context.startActivity(intent);
	}

	/**
	 * 解析备忘录
	 */
	private void analysisData(String str) {
		// Cleared first because initUI runs on every resume; otherwise paths from earlier parses
		// would pile up.
		picList.clear();
		if (TextUtils.isEmpty(str)) {
			content = "";
			remarkEntity = new RemarkEntity();
		} else if (!str.contains("\"content\"") || !JsonUtil.isJsonObject(str)) {  // 纯文本备忘录
			remarkEntity = new RemarkEntity();
			remarkEntity.setContent(str);
			content = str;
		} else {  // JSON格式备忘录
			Gson gson = new Gson();
			remarkEntity = gson.fromJson(str, RemarkEntity.class);
			// A null result from Gson falls through to an empty entity below, leaving content as
			// it was reset or previously set.
			if (remarkEntity != null) {
				content = !TextUtils.isEmpty(remarkEntity.getContent()) ? remarkEntity.getContent() : "";
				if (remarkEntity.getRemarkImg() != null && remarkEntity.getRemarkImg().size() > 0) {
					for (RemarkImg entity : remarkEntity.getRemarkImg()) {
						// Only entries with a non-empty URL are kept, so picList can be shorter
						// than the image list.
						if (!TextUtils.isEmpty(entity.getUrl())) {
							picList.add(entity.getUrl());
						}
					}
				}
			} else {
				remarkEntity = new RemarkEntity();
			}
		}
	}

	@Override
	public void initUI() {
		setTopBar();
		setTopBarTitle("备忘录");

		Button rightBtn = (Button) findViewById(R.id.btn_title_right);
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setBackgroundResource(0);
		rightBtn.setText("编辑");
		// Opens the editor for the same day; initUI runs again in onResume, so the edited memo
		// shows on return.
		rightBtn.setOnClickListener(view->{
			RemarkActivity.launch(view.getContext(), DateUtils.toTimeStamp(currentDt));
		});

		tvContent = (TextView) ViewUtils.findView(this, R.id.tvContent);
		lvContent = (LinearLayout) ViewUtils.findView(this, R.id.lvContent);

		// Re-read from the database on each resume rather than cached.
		calendar = mDbUtils.getCalendar(timeStamp);
		intentRemark = calendar.getRemarks();
		DebugLog.logDebugWithTag("remarks", "remarks.0-->"+intentRemark+"   timeStamp : "+timeStamp);

		analysisData(intentRemark);
		// Returning true consumes long presses, and LinkMovementMethod makes the linkified URL
		// spans respond to taps.
		tvContent.setOnLongClickListener(view->true);
		tvContent.setMovementMethod(LinkMovementMethod.getInstance());
		tvContent.setText(SpannableUtils.linkifyUrls(content, this));

		// Old rows are removed so repeated onResume calls do not duplicate the images.
		lvContent.removeAllViews();
		for (final String path : picList) {
			RelativeLayout postImageItem = (RelativeLayout) mInflater.inflate(R.layout.items_post_imageview, null);
			postImageItem.setBackgroundColor(getResources().getColor(R.color.white));
			ImageView postImage = (ImageView) postImageItem.findViewById(R.id.iv_content);
			// Paths containing "http" are loaded remotely; anything else is decoded as a local
			// file, down-sampled toward howBig.
			if (path.contains("http")) {
				ImageLoader.getInstance().display(this, path, postImage);
			} else {
				postImage.setImageBitmap(BitmapUtil.decodeSampled(path, howBig, false));
			}
			// Tapping an image opens the browser over the whole picList, starting at this path.
			postImage.setOnClickListener(view->BBSImageBrowerActivity.startAt(this, picList, path));
			lvContent.addView(postImageItem);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_remark_main);

		mDbUtils = DbNormalUtils.getInstance(this);

		mInflater = LayoutInflater.from(this);

		// onCreate must set mDbUtils, mInflater, howBig and timeStamp before onResume, because
		// initUI reads all four.
		howBig = DensityUtil.dip2px(90);

		// With no extras the user sees a toast and the screen falls back to today's stamp.
		if (getIntent() != null && getIntent().getExtras() != null) {
			timeStamp = getIntent().getExtras().getInt("timeStamp");
		} else {
			showToast("非法数据");
			timeStamp = DateUtils.toStamp(DateUtils.today());
		}
		currentDt = DateUtils.fromStamp(timeStamp);
	}

	@Override
	public void onResume() {
		super.onResume();
		initUI();
	}

	@Override
	public void onClick(View v) {

	}

}
