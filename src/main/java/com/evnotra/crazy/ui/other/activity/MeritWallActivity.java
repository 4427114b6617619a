/*
 * Shows a donation list screen. onCreate builds the adapter, binds the views, sizes the top image
 * to the screen width, then asks BlessApi for up to PAGESIZE entries. The response fills the top
 * donor, the totals line and the list adapter. A tap on the donate image opens
 * SongZiLingMiaoActivity with the same activity id used for the request.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.VirtueEntity;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.wxpay.SongZiLingMiaoActivity;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.https.BlessAppEntityObserver;
import com.evnotra.crazy.https.BlessApi;
import app.util.StringUtils;
import util.DateUtils;
import app.util.ViewUtils;

import java.util.List;

public class MeritWallActivity extends BaseFragmentActivity {
	/**
	 * Passed to getVirtueList as the number of entries to fetch.
	 */
	private static final int PAGESIZE = 50;
	private RelativeLayout rl_container_highest;
	private TextView tv_today_highest;
	private TextView tv_amount;
	private TextView tv_no_virtue;
	private TextView tv_virtue;
	private MeritWallAdapter adapter;
	private ImageView iv_bg_top; 

	/**
	 * Fills each merit_wall_item row with the date, nickname and fee of one VirtueEntity.Item.
	 */
	public static class MeritWallAdapter extends SimpleBaseAdapter<VirtueEntity.Item> {

		public MeritWallAdapter(Context context, @Nullable List<VirtueEntity.Item> data) {
			super(context, data);
		}

		@SuppressLint("SetTextI18n")
		@Override
		public void onBindHolder(@NonNull SimpleBaseAdapter.ViewHolder mHolder, int position) {
			VirtueEntity.Item item = getItem(position);
			// dateline is in seconds; the long literal makes the product a long, since 3,000,000
			// seconds times 1000 would already overflow an int.
			mHolder.getAsTextView(R.id.tv_date).setText(DateUtils.format(item.dateline * 1000L, "yyyy-MM-dd"));
			mHolder.getAsTextView(R.id.tv_name).setText(item.nickname);
			mHolder.getAsTextView(R.id.tv_total_fee).setText(StringUtils.formatFee(item.total_fee) + "元");
		}

		@Override
		public int getItemResource(int position) {
			return R.layout.merit_wall_item;
		}
	}

	@Override
	public void onClick(View v) {
		// Only the donate image is given this listener, in initUI.
		if (v.getId() == R.id.iv_want_donate) {
			intentToSongZilingMiaoActivity();
		}
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_merit_wall);
		// initData must run before initUI because initUI hands the adapter to the ListView, and
		// setBackGround needs the views that initUI looks up.
		initData();
		initUI();
		setBackGround();
		loadData();
	}

	@Override
	public void initUI() {
		setTopBarTitle("送子灵庙");
		setTopBar();
		setBackBtnToIndexStyle();
		rl_container_highest = ViewUtils.findView(this, R.id.rl_container_highest);
		tv_today_highest = ViewUtils.findView(this, R.id.tv_today_highest);
		tv_amount = ViewUtils.findView(this, R.id.tv_amount);
		tv_no_virtue = ViewUtils.findView(this, R.id.tv_no_virtue);
		tv_virtue = ViewUtils.findView(this, R.id.tv_virtue);

		ViewUtils.findViewOnClick(this, R.id.iv_want_donate, this);

		ListView lvVirtue = ViewUtils.findView(this, R.id.lvVirtue);
		lvVirtue.setAdapter(adapter);
		iv_bg_top = ViewUtils.findView(this, R.id.iv_bg_top);
	}

	private void initData() {
		adapter = new MeritWallAdapter(this, null);
	}

	private void loadData() {
		// With no config loaded, an empty activity id is sent.
		BlessApi.getVirtueList(this, CrazyApplication.getInstance().getCrazyConfig() != null ?
			CrazyApplication.getInstance().getCrazyConfig().getBlessActivityId() : "", PAGESIZE)
			.subscribe(new BlessAppEntityObserver<VirtueEntity>() {
				@SuppressLint("SetTextI18n")
				@Override
				public void onNext(@NonNull VirtueEntity data) {
					// Without a first entry, the top-donor views keep their layout text.
					if (data.first != null) {
						tv_today_highest.setText(data.first.nickname);
						tv_amount.setText(StringUtils.formatFee(data.first.total_fee) + "元");
					}
					// When the count is zero or virtue is missing, the no-virtue text stays
					// visible and the totals text stays hidden.
					if (data.virtue != null && data.virtue.count > 0) {
						tv_no_virtue.setVisibility(View.GONE);
						tv_virtue.setVisibility(View.VISIBLE);
						tv_virtue.setText(getResources().getString(R.string.donator_info, String.valueOf(data.virtue.count), StringUtils.formatFee(data.virtue.total_fee)));
					}
					adapter.addAll(data.optList(), true);
					super.onNext(data);
				}

				@Override
				public void onError(int code, String msg) {
					// Error code -9998 returns silently; every other code goes to the base
					// observer's handling.
					if (code == -9998) {
						return;
					}
					super.onError(code, msg);
				}
			});
	}

	private void intentToSongZilingMiaoActivity() {
		String activity_id = "";
		ConfigEntry crazyConfig = CrazyApplication.getInstance().getCrazyConfig();
		if (crazyConfig != null) {
			activity_id = crazyConfig.getBlessActivityId();
		}
		SongZiLingMiaoActivity.launch(this, activity_id);
	}

	private void setBackGround() {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;// 只解析图片边沿，获取宽高
		BitmapFactory.decodeResource(getResources(), R.drawable.childtemple_merit_container1, options);
		int networkScaleX = DensityUtil.getScreenWidth();
		// Example: a 1080 px screen and a 540 px wide drawable give scale 2.0, so a 300 px tall
		// drawable gets a height of 600.
		float scale = ((float) networkScaleX) / options.outWidth;
		int newHeight = (int) (options.outHeight * scale);
		LinearLayout.LayoutParams rl1LayoutParams = new LinearLayout.LayoutParams(networkScaleX, newHeight);
		iv_bg_top.setLayoutParams(rl1LayoutParams);

		LinearLayout.LayoutParams rl2LayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The 154 offset is scaled the same way, so with scale 2.0 the container starts 308 px
		// down.
		rl2LayoutParams.setMargins(0, (int) (scale * 154), 0, 0);
		rl_container_highest.setLayoutParams(rl2LayoutParams);
	}

	public static void launch(Context context) {
		Intent starter = new Intent(context, MeritWallActivity.class);
		// Starting an activity from a context that is not an Activity needs
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(starter);
	}

}
