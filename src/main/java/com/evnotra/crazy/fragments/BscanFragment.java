/*
 * Drives the B-scan screen: a day count and maturity percentage taken from the shared
 * Main.poMenses, a label saying whether init data exists, and a list of records grouped under year
 * headers. onCreateView fills the counts from whatever poMenses already holds. Each onResume
 * starts three async loads. On success the record and init-data loads write their JSON to
 * CacheFactory and then redraw from the cache, while their error callbacks redraw from the older
 * cache. The ovulation load replaces Main.poMenses and refreshes the counts. Clicks open the
 * add/edit record, init-data and help screens.
 */
package com.evnotra.crazy.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.BscanAddRecordsActivity;
import com.evnotra.crazy.ui.bscan.BscanInitActivity;
import com.evnotra.crazy.activity.InitialMethodActivity;
import com.evnotra.crazy.activity.Main;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.entity.BScanInitData;
import com.evnotra.crazy.entity.BscanRecord;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.https.ApiClient;
import com.evnotra.crazy.https.HttpTaskLoader;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.cache.CacheKeyUtils;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * B超
 * 
 */
public class BscanFragment extends BaseMainFragment {
	private ImageView iv_circles;// 动画旋转的小星球
	private RelativeLayout rl_add;// 添加数据
	private TextView tv_data, tvDays, tvOvulation;// 输入子宫数据按钮
	private ImageView iv_water;// 动画
	private LinearLayout list_contener;// listview
	private ApiClient apiClient;
	/**
	 * Counts items added over the fragment's life; reFreashList never resets it, so reloads keep
	 * adding to it.
	 */
	int items_count;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so iv_circles and iv_water are already found by initUI.
		setCirclesAni();
		// 设置图片的背景资源
		iv_water.setBackgroundResource(R.drawable.water);
		// The cast holds only if R.drawable.water is an animation list; the drawable is read back
		// after being set as the background.
		AnimationDrawable ani = (AnimationDrawable) iv_water.getBackground();
		ani.start();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_bscan, container, false);
		setTopButtonClickListener(view);
		initUI(view, inflater.getContext());
		apiClient = new ApiClient(inflater.getContext());
		getresult();
		return view;
	}

	/**
	 * A no-op while Main.poMenses is null; downLoadMens calls it again once a fresh value arrives.
	 */
	private void getresult() {
		PoMenses pomenses = Main.poMenses;
		if (pomenses != null) {
			String result = pomenses.getResult();
			DateTime dt = new DateTime(result);
			DateTime today = DateTime.today(TimeZone.getDefault());
			// Positive when the result date lies after today: result three days ahead gives 3 and
			// the calculate_days text. A date of today or earlier gives 0 or less and the "already
			// released" text.
			int daysBetween = today.numDaysFrom(dt);
			if (daysBetween > 0) {
				tvDays.setText(Html.fromHtml(getString(
						R.string.calculate_days, daysBetween)));
			} else {
				tvDays.setText("卵泡已排出");
			}
			// Maturity is a fraction scaled to percent: 0.756 becomes 75.6, "%1.0f" rounds it to
			// "76" and the label reads "76%". NaN is shown as "0%".
			double mat = pomenses.getMaturity() * 100;
			if (Double.isNaN(mat)) {
				mat = 0;
			}
			tvOvulation
					.setText(new StringBuilder(String.valueOf(String.format(
							"%1.0f", mat))).append("%").toString());
		}
	}

	private void initUI(View childView, Context context) {
		list_contener = (LinearLayout) childView
				.findViewById(R.id.list_contener);
		iv_circles = (ImageView) childView.findViewById(R.id.iv_circles);
		rl_add = (RelativeLayout) childView.findViewById(R.id.rl_add);
		tv_data = (TextView) childView.findViewById(R.id.tv_data);
		iv_water = (ImageView) childView.findViewById(R.id.iv_water);
		tvDays = (TextView) childView.findViewById(R.id.tvDays);
		tvOvulation = (TextView) childView.findViewById(R.id.tvOvulation);
		childView.findViewById(R.id.tvHelp).setOnClickListener(this);
		rl_add.setOnClickListener(this);
		tv_data.setOnClickListener(this);
	}

	private void downLoadBscanRecord(final Context context) {
		HttpTaskLoader httpTaskLoader = new HttpTaskLoader();
		httpTaskLoader.setRequestTask(context,
				new HttpTaskLoader.RequestCallback() {
					@Override
					public void setResult(String result) {
						String allData = JsonUtils.getData(result);
						// An empty data part leaves both the cache and the list untouched.
						if (!TextUtils.isEmpty(allData)) {
							CacheFactory.getInstance().saveJson(
									CacheKeyUtils.getBscanRecordKey(context),
									allData);
							reFreashList();
						}
					}

					@Override
					public void setOnError(int errorCode) {
						reFreashList();
					}

					@Override
					public String requestHttp() {
						// Argument 1 asks for the record list; downLoadBscanInitData passes 0 for
						// the init data.
						return apiClient.getBscanData(1);
					}
				});
	}

	private void downLoadBscanInitData(final Context context) {
		HttpTaskLoader httpTaskLoader = new HttpTaskLoader();
		httpTaskLoader.setRequestTask(context,
				new HttpTaskLoader.RequestCallback() {
					@Override
					public void setResult(String result) {
						String jsonStr = JsonUtils.getData(result);
						BScanInitData initData = BScanInitData
								.fromJson(jsonStr);
						// Unlike the record load, the data string is cached without an emptiness
						// check before the label is re-read from the cache.
						CacheFactory.getInstance().saveJson(
								CacheKeyUtils.getBscanInitDataKey(context),
								jsonStr);
						reFreashText();
					}

					@Override
					public void setOnError(int errorCode) {
						reFreashText();
					}

					@Override
					public String requestHttp() {
						return apiClient.getBscanData(0);
					}
				});
	}

	/**
	 * 刷新子宫数据的填写状态
	 */
	private void reFreashText() {
		String initDataStr = CacheFactory.getInstance().getJson(
				CacheKeyUtils.getBscanInitDataKey(getActivity()));
		// The label changes only when something is cached; a cached string that fromJson cannot
		// turn into data shows "not filled".
		if (initDataStr != null) {
			BScanInitData initData = BScanInitData
					.fromJson(initDataStr);
			Log.d("test", "initDataStr:" + initDataStr + "null==initData:"
					+ (initData == null));
			tv_data.setText(initData == null ? "子宫数据(未填写)" : "子宫数据(已填写)");
		}

	}

	/**
	 * Rebuilds the whole list from the cache. A year header is added whenever a record's year
	 * differs from the previous one, so the array must already be grouped by year: years A, A, B
	 * give header A, two items, header B, one item.
	 */
	private void reFreashList() {
		list_contener.removeAllViews();
		String localJson = CacheFactory.getInstance().getJson(
				CacheKeyUtils.getBscanRecordKey(getActivity()));
		if (!TextUtils.isEmpty(localJson)) {
			// Starts at 0, so the first record with a real year always gets a header.
			int year = 0;
			try {
				JSONArray joArray = new JSONArray(localJson);
				int len = joArray.length();
				for (int i = 0; i < len; i++) {
					final BscanRecord record = BscanRecord.fromJson(joArray
							.getJSONObject(i));
					if (record != null) {
						int _year = record.getYear();
						if (_year != year) {
							year = _year;

							View header = LayoutInflater
									.from(getActivity()).inflate(
											R.layout.list_year_item, null);
							TextView tv_year = (TextView) header
									.findViewById(R.id.tv_year);
							tv_year.setText(new StringBuilder(_year + "")
									.toString());
							list_contener.addView(header);
						}
						addListItem(record);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResume() {
		// The three loads finish in any order; each one updates only its own views.
		downLoadBscanInitData(getActivity());
		downLoadBscanRecord(getActivity());
		downLoadMens();
		super.onResume();
	}

	private void downLoadMens() {
		HttpTaskLoader httpTaskLoader = new HttpTaskLoader();
		httpTaskLoader.setRequestTask(getActivity(),
				new HttpTaskLoader.RequestCallback() {

					@Override
					public void setResult(String result) {
						// Replaces the shared value, so other screens that read Main.poMenses see
						// the new result too.
						Main.poMenses = PoMenses.getPoMenses(result);
						getresult();
					}

					@Override
					public void setOnError(int errorCode) {
					}

					@Override
					public String requestHttp() {
						return apiClient.getOvulationResult();
					}
				});
	}

	/**
	 * One-shot flag, so the bottom margin is applied at most once per fragment instance.
	 */
	boolean set_footer = true;

	/**
	 * 小星球旋转动画
	 */
	private void setCirclesAni() {
		LinearInterpolator lin = new LinearInterpolator();
		// Pivots at the view's centre; one full turn per second, repeated forever, and the linear
		// interpolator keeps the speed constant.
		Animation am = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		am.setDuration(1000);
		am.setRepeatCount(Animation.INFINITE);// 无限循环模式
		am.setRepeatCount(Animation.INFINITE);
		am.setInterpolator(lin);
		iv_circles.setAnimation(am);
		am.startNow();
	}

	/**
	 * 填充子项
	 * 
	 * @param record
	 */
	private void addListItem(final BscanRecord record) {
		items_count++;
		FrameLayout items = (FrameLayout) getActivity().getLayoutInflater()
				.inflate(R.layout.items_bscan, null);
		TextView tvDate = (TextView) items.findViewById(R.id.tvDate);
		tvDate.setText(record.getListFormatDate());
		TextView tvLeft = (TextView) items.findViewById(R.id.tvLeft);
		tvLeft.setText(new StringBuilder(String.valueOf(record.follicleleft))
				.append("mm").toString());
		TextView tvRight = (TextView) items.findViewById(R.id.tvRight);
		tvRight.setText(new StringBuilder(String.valueOf(record.follicleright))
				.append("mm").toString());
		TextView tvInner = (TextView) items.findViewById(R.id.tvInner);
		tvInner.setText(new StringBuilder(String.valueOf(record.endothelium))
				.append("mm").toString());
		LinearLayout item_ll_data = (LinearLayout) items
				.findViewById(R.id.item_ll_data);
		item_ll_data.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// id_edit plus the record mark edit mode, while rl_add opens the same activity
				// without extras.
				intent.putExtra("id_edit", true);
				intent.putExtra("BscanRecord", record);
				intent.setClass(getActivity(), BscanAddRecordsActivity.class);
				startActivity(intent);
			}
		});
		// From the fourth item counted, the container gets fill-parent size with an 80-pixel
		// bottom margin, set only the first time.
		if (items_count >= 4 && set_footer) {
			set_footer = false;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			params.setMargins(0, 0, 0, 80);
			list_contener.setLayoutParams(params);
		}
		list_contener.addView(items);
	}

	@Override
	public void onClick(View v) {
		// The base onClick does nothing, so this switch handles every click.
		super.onClick(v);
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.tv_data:
			intent.setClass(getActivity(), BscanInitActivity.class);
			startActivity(intent);
			break;

		case R.id.tvHelp:
			intent.setClass(getActivity(), InitialMethodActivity.class);
			intent.putExtra("Method", 4);
			intent.putExtra(InitialMethodActivity.ACTION_EXTRE,
					InitialMethodActivity.ACTION_HELP);
			startActivity(intent);
			break;

		case R.id.rl_add:// 添加数据按钮
			intent.setClass(getActivity(), BscanAddRecordsActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
