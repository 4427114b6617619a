/*
 * Shows the locally stored babies in a vertical list, along with two reference tables (baby info
 * rows and height/weight rows) that each row view needs. Each load round shows a progress dialog
 * and starts three independent background queries; each query posts its list on the main thread
 * into a field. setResultData fills the adapter only when all three fields are non-null. Both
 * reference tables are filled from bundled raw JSON resources the first time their database tables
 * are empty. Returning RESULT_OK from the add-baby screen starts a new round; the other buttons
 * open related screens.
 */
package com.evnotra.crazy.ui.baby;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.BabyHeightWeight;
import com.evnotra.crazy.db.BabyInfo;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.DbOtherUtils;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.ui.clinic.view.AskInfoActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.BeginItemDecoration;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.FileHashUtil;
import app.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 宝宝成长Activity
 */

public class BabyGrowthActivity extends SimpleBaseActivity {
	public static final String CLASS_NAME = "";

	/**
	 * Null in this and the next two fields means "not delivered yet in the current round";
	 * setResultData depends on that meaning.
	 */
	private List<Baby> mBaby;
	private List<BabyInfo> mBabyInfos;
	private List<BabyHeightWeight> mBabyHeightWeights;
	private BabyGrowthAdapter mAdapter;
	private DefineProgressDialog dialog;
	@BindView(R.id.btn_back)
	ImageButton btnBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.rv_content)
	RecyclerView rvContent;
	@BindView(R.id.tv_ask_doc)
	TextView tvAskDoc;
	@BindView(R.id.tv_baby_photo)
	TextView tvBabyPhoto;
	@BindView(R.id.tv_baby_vaccine)
	TextView tvBabyVaccine;
	@BindView(R.id.tv_add_baby)
	TextView tvAddBaby;
	/**
	 * Matched in onActivityResult; only the add-baby button launches with this code.
	 */
	public static final int REQUEST_CODE_BABY_GROWTH = 0x01;

	public static void launch(Context context) {
		context.startActivity(new Intent(context, BabyGrowthActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initUI();
		initCurrentData();
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_baby_growth;
	}

	@Override
	public void initUI() {
		tvTitle.setText("");
		dialog = new DefineProgressDialog(this);
		rvContent.addItemDecoration(Tools.createDivider(this, 0, DensityUtil.dip2px(24), 1));
		rvContent.addItemDecoration(BeginItemDecoration.getColorItemDecoration(this, 0, DensityUtil.dip2px(24), 1));
		rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		// The adapter starts empty; the rows arrive through addAll in setResultData.
		mAdapter = new BabyGrowthAdapter(this, new ArrayList<>());
		rvContent.setAdapter(mAdapter);
	}

	protected void initCurrentData() {
		// setResultData fills the list once all three queries of this round have delivered
		mBabyInfos = null;
		mBabyHeightWeights = null;
		mBaby = null;
		// The dialog is shown before the queries start, so it stays up until the last of the three
		// lists arrives.
		dialog.show();
		queryLocalBaby();
		queryBabyInfo();
		queryBabyHeightWeight();
	}

	public void queryLocalBaby() {
		final Context context = this;
		// Runs on a fresh thread; the cast requires getBabiesOrdered to return an ArrayList,
		// otherwise a ClassCastException is raised on the worker thread.
		Observable.create((ObservableOnSubscribe<List<Baby>>) emiter -> {
			List<Baby> babies = (ArrayList<Baby>) DbNormalUtils.getInstance(context)
					.getBabiesOrdered();
			emiter.onNext(babies);
		}).subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ProgressSingleObserver<List<Baby>>() {
					@Override
					public void onNext(@NonNull List<Baby> babies) {
						// observeOn(mainThread) means all three fields are written on the main
						// thread, so the three callbacks cannot race on the completeness check.
						mBaby = babies;
						setResultData();
					}


				});
	}

	/**
	 * Example: if the babies and the info rows arrive first, those two calls return without
	 * effect, and the height/weight callback triggers the fill. The tables are given to the
	 * adapter before addAll, so row views created for the new items receive them.
	 */
	public void setResultData() {
		if (mBabyInfos != null && mBabyHeightWeights != null && mBaby != null) {
			mAdapter.setBabyInfos(mBabyInfos);
			mAdapter.setBabyHeightWeights(mBabyHeightWeights);
			mAdapter.addAll(mBaby, true);
			dialog.dismiss();
		}
	}

	public void queryBabyInfo() {
		final Context context = this;
		final DbOtherUtils dbOtherUtils = new DbOtherUtils(this);
		Observable.create((ObservableOnSubscribe<List<BabyInfo>>) e -> {
			// loadBabyInfos must return a mutable list, because seeding adds to it in place.
			List<BabyInfo> babyInfos = dbOtherUtils.loadBabyInfos();
			// Seed the table from the bundled raw resource when it is empty
			if (babyInfos.isEmpty()) {
				// Raw text is read, passed through FileHashUtil.decode and parsed as a JSON array.
				// Each element is serialised back to a string and bound into a BabyInfo. An empty
				// array leaves the table empty, so the seeding runs again next round.
				JSONArray array = JSON.parseArray(FileHashUtil.decode(FileUtils.readRawText(context, R.raw.babyinfo), ""));
				for (int i = 0; i < array.size(); i++) {
					babyInfos.add(JSON.parseObject(array.getJSONObject(i).toString(), BabyInfo.class));
				}
				// Persisting the parsed rows lets later rounds read them from the table without
				// parsing the resource again.
				dbOtherUtils.saveBabyInfos(babyInfos);
			}
			e.onNext(babyInfos);
		}).subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ProgressSingleObserver<List<BabyInfo>>() {
					@Override
					public void onNext(@NonNull List<BabyInfo> babyInfos) {
						mBabyInfos = babyInfos;
						setResultData();
					}


				});

	}

	public void queryBabyHeightWeight() {
		final Context context = this;
		final DbOtherUtils dbOtherUtils = new DbOtherUtils(this);
		Observable.create((ObservableOnSubscribe<List<BabyHeightWeight>>) emiter -> {
			List<BabyHeightWeight> babyHeightWeights = dbOtherUtils.loadBabyHeightWeights();
			// Seed the table from the bundled raw resource when it is empty
			if (babyHeightWeights.isEmpty()) {
				// Same seeding path as queryBabyInfo, applied to the height/weight resource and
				// entity.
				JSONArray array = JSON.parseArray(FileHashUtil.decode(FileUtils.readRawText(context, R.raw.baby_height_weight), ""));
				for (int i = 0; i < array.size(); i++) {
					babyHeightWeights.add(JSON.parseObject(array.getJSONObject(i).toString(), BabyHeightWeight.class));
				}
				dbOtherUtils.saveBabyHeightWeights(babyHeightWeights);
			}
			emiter.onNext(babyHeightWeights);
		}).subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ProgressSingleObserver<List<BabyHeightWeight>>() {
					@Override
					public void onNext(@NonNull List<BabyHeightWeight> babyHeightWeights) {
						mBabyHeightWeights = babyHeightWeights;
						setResultData();
					}



				});
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed add-baby screen leaves the current list untouched; only RESULT_OK
		// reloads all three sources.
		if (requestCode == REQUEST_CODE_BABY_GROWTH && resultCode == Activity.RESULT_OK) {
			initCurrentData();
		}
	}

	@OnClick(R.id.btn_back)
	public void onBtnBackClicked() {
		finish();
	}

	@OnClick(R.id.tv_ask_doc)
	public void onTvAskDocClicked() {
		AnalyticsEvents.reportEvent(CLASS_NAME, "", "");
		AskInfoActivity.launch(this, null, null, null, null);
	}

	@OnClick(R.id.tv_baby_photo)
	public void onTvBabyPhotoClicked() {
		AnalyticsEvents.reportEvent(CLASS_NAME, "", "");
		CommonActivity.openUrl(this, UrlConfig.miniProgramUrl);
	}

	@OnClick(R.id.tv_baby_vaccine)
	public void onTvBabyVaccineClicked() {
		AnalyticsEvents.reportEvent(CLASS_NAME, "", "");
		BabyVaccineActivity.launch(this);
	}

	@OnClick(R.id.tv_add_baby)
	public void onTvAddBabyClicked() {
		AnalyticsEvents.reportEvent(CLASS_NAME, "", "");
		// The result comes back through onActivityResult with REQUEST_CODE_BABY_GROWTH.
		BabyInfoActivity.launchForResult(this, REQUEST_CODE_BABY_GROWTH);
	}
}
