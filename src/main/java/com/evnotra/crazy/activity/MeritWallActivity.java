/*
 * Shows a donation ranking screen. onCreate builds the list and adapter, binds the views, scales
 * the top banner to the screen width, then requests up to 50 entries for the configured bless
 * activity id. The network callback fills the highest-donor header, shows the user's own donation
 * count and total when the count is above zero, and appends the returned items to the list behind
 * the adapter. The donate image opens SongZiLingMiaoActivity with the same activity id, and
 * onResume and onPause report the page to the analytics SDK.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.adapter.MeritWallAdapter;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.VirtueEntity;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.JsonUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import com.evnotra.crazy.wxpay.SongZiLingMiaoActivity;
import com.facebook.stetho.common.ArrayListAccumulator;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 功德墙
 */
public class MeritWallActivity extends BaseFragmentActivity {

	/**
	 * Sent as the limit query parameter; only one request is made, so at most this many entries
	 * are asked for.
	 */
	private static final int PAGESIZE = 50;
	private MeritWallAdapter adapter;
	private RelativeLayout rl_container_highest;
	private TextView tv_today_highest, tv_amount, tv_no_virtue, tv_virtue;
	private ImageView iv_want_donate, iv_bg_top;
	private ListView lvVirtue;
	/**
	 * Same list instance handed to the adapter in initData; it is appended to in place so the
	 * adapter sees the change.
	 */
	private List<VirtueEntity.Item> dataList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_merit_wall);
		// initData must run before initUI because initUI passes the adapter to the ListView, and
		// setBackGround must follow initUI because it resizes views that initUI looks up.
		initData();
		initUI();
		setBackGround();
		loadData();
	}

	private void setBackGround() {
		/** 处理图片适配问题 */
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the bitmap's dimensions are read and no pixels are decoded, so outWidth and
		// outHeight are filled without allocating the image.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), R.drawable.childtemple_merit_container1, options);
		int width = DensityUtil.getScreenWidth((Context) this);
		// Scale factor from the image's width to the screen width; e.g. a 750 px image on a 1080
		// px screen gives 1.44, so the banner height becomes outHeight * 1.44.
		float ratio = (float) width / (float) options.outWidth;
		int height = (int)((float) options.outHeight * ratio);

		LinearLayout.LayoutParams bgParam = new LinearLayout.LayoutParams(width, height);
		iv_bg_top.setLayoutParams(bgParam);

		LinearLayout.LayoutParams containerParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Pushes the highest-donor box down by 154 image pixels scaled by the same ratio (154 *
		// 1.44 = 221 px in the example), keeping it aligned with the scaled banner.
		containerParam.setMargins(0, (int) (154 * ratio), 0, 0);
		rl_container_highest.setLayoutParams(containerParam);
	}

	private void initData() {

		dataList = new ArrayListAccumulator<>();
		adapter = new MeritWallAdapter(this, dataList);
	}

	@Override
	public void initUI() {
		setTopBarTitle("送子灵庙");
		setTopBar();
		setBackBtnToIndexStyle();

		rl_container_highest = (RelativeLayout) ViewUtils.findView(this, R.id.rl_container_highest);
		tv_today_highest = (TextView) ViewUtils.findView(this, R.id.tv_today_highest);
		tv_amount = (TextView) ViewUtils.findView(this, R.id.tv_amount);
		tv_no_virtue = (TextView) ViewUtils.findView(this, R.id.tv_no_virtue);
		tv_virtue = (TextView) ViewUtils.findView(this, R.id.tv_virtue);

		iv_want_donate = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_want_donate, this);

		lvVirtue = (ListView) ViewUtils.findView(this, R.id.lvVirtue);
		lvVirtue.setAdapter(adapter);

		iv_bg_top = (ImageView) ViewUtils.findView(this, R.id.iv_bg_top);
		

	}

	private void loadData() {
		HttpRequestTask task = new HttpRequestTask(null);
		task.execute(this, new HttpCallback2() {

			@Override
			public String requestHttp() {
				StringBuilder url = new StringBuilder();
				// The parameters are appended right after VIRTUE_LIST_URL with no separator, so
				// that constant is expected to end where a query parameter can follow.
				url.append(ApiUrls.VIRTUE_LIST_URL).append(
						"limit=" + PAGESIZE + "&activityid="
								+ CrazyApplication.getInstance().getCrazyConfig()
								.getBlessActivityId());
				return HttpClientUtils.getInstance(MeritWallActivity.this).doGet(url.toString(), null);
			}

			@Override
			public void onSuccess(String result) {
				BaseFiled<VirtueEntity> baseEntity = JsonUtils.fromJson(result,
						new TypeToken<BaseFiled<VirtueEntity>>() {
						}.getType());
				// Local list shadowing the field; it is empty when the response or its data is
				// missing, so refreshListView always gets a non-null list.
				List<VirtueEntity.Item> dataList;
				if (baseEntity != null && baseEntity.data != null) {
					dataList = baseEntity.data.optList();
					//显示最高功德数据
					if (baseEntity.data.first != null) {
						tv_today_highest.setText(baseEntity.data.first.nickname);
						tv_amount.setText(StringUtils.formatFee(baseEntity.data.first.total_fee) + "元");
					}
					//显示个人的贡献数据
					if(baseEntity.data.virtue != null && baseEntity.data.virtue.count > 0) {
						tv_no_virtue.setVisibility(View.GONE);
						tv_virtue.setVisibility(View.VISIBLE);
						tv_virtue.setText(
								getResources().getString(R.string.donator_info,
										String.valueOf(baseEntity.data.virtue.count),
										String.valueOf(StringUtils.formatFee(baseEntity.data.virtue.total_fee))));
					}
				} else {
					dataList = new ArrayList<>();
				}
				refreshListView(dataList);
			}

			@Override
			public boolean onError(final int errorCode,
								   final String errorContent) {
				// This error code is reported as handled by returning true, without going through
				// the base handler.
				if (errorCode == -9998) {
					return true;
				}
				return super.onError(errorCode, errorContent);
			}
		});
	}

	private void refreshListView(List<VirtueEntity.Item> dataList) {
		// Appends rather than replaces, then notifies the adapter that shares this list.
		this.dataList.addAll(dataList);
		adapter.notifyDataSetChanged();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_want_donate:
				intentToSongZilingMiaoActivity();
				break;
		}
	}
	private void intentToSongZilingMiaoActivity() {
		Intent intent = new Intent(this, SongZiLingMiaoActivity.class);
		intent.putExtra("extra_data", CrazyApplication.getInstance().getCrazyConfig().getBlessActivityId());
		startActivity(intent);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// umeng移动统计SDK自定义页面采集
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);// 配合onResume()使用
	}
}
