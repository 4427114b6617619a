/*
 * Screen that collects cycle data and uploads it. The user enters the last period date, the
 * bleeding days, and either one cycle length (regular) or a shortest/longest range (irregular).
 * Touching the date field opens a picker; onDateSet writes the text and keeps lastCal in step.
 * doCalculate validates the inputs and then either uploads directly or, when no cuid is stored
 * yet, first registers the device on a background thread. In that case a Handler brings the result
 * back to the thread that created it, which then starts the upload and a user-info refresh.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.initdata.InitialFinishActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.User;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.https.HttpTaskLoader;
import com.evnotra.crazy.utils.Constant;
import com.evnotra.crazy.utils.CustomerExection;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.FileUtils;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.cache.AsyncBitmapLoader;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONException;

public class PlqCalculateActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener,
		DialogDatePickerFragment.onDateSetListener {
	/**
	 * Single shared client used by the registration thread, the user-info thread and the upload
	 * callback.
	 */
	private final com.evnotra.crazy.https.ApiClient apiClient = com.evnotra.crazy.https.ApiClient.getInstance(com.evnotra.crazy.CrazyApplication.getInstance());

	private RadioGroup rgReqular;

	private EditText etLastDate;
	private EditText etJqdays;
	private EditText etLooperDays;
	private EditText etMinLooperDays;
	private EditText etMaxLooperDays;
	private View trMinLooper;
	private View trMaxLooper;
	private View trLooperDays;
	/**
	 * Date last chosen in the picker, used to seed the next picker. It starts as now in initUI and
	 * holds a 0-based Calendar month.
	 */
	private Calendar lastCal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_plqcalculate);

		setTopBarTitle(R.string.plq_calculate);
		setLeftButtonAsBack();

		initUI();
	}

	@Override
	public void initUI() {
		lastCal = Calendar.getInstance();

		rgReqular = (RadioGroup) findViewById(R.id.rgReqular);
		rgReqular.setOnCheckedChangeListener(this);

		trMinLooper = findViewById(R.id.tr_min_looper);
		trMaxLooper = findViewById(R.id.tr_max_looper);
		trLooperDays = findViewById(R.id.tr_looper_days);

		etLastDate = (EditText) findViewById(R.id.etLastDate);
		// Returning true consumes every touch, so the field never takes focus for typing. The
		// dialog opens only on ACTION_DOWN, so one gesture opens one dialog.
		etLastDate.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					DialogDatePickerFragment dialog = new DialogDatePickerFragment();
					dialog.setInitDate(lastCal);
					dialog.setOnDateSetListener(PlqCalculateActivity.this);
					dialog.show(getSupportFragmentManager(), "dateDialog");
				}
				return true;
			}
		});

		etMinLooperDays = (EditText) findViewById(R.id.etMinLooperDays);
		etMaxLooperDays = (EditText) findViewById(R.id.etMaxLooperDays);
		etJqdays = (EditText) findViewById(R.id.etJqdays);
		etLooperDays = (EditText) findViewById(R.id.etLooperDays);
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Returns the parsed integer, or errorDefault when the text is empty or not numeric. For
	 * example, "28" gives 28 and "" with default -1 gives -1. Negative text such as "-5" parses to
	 * -5 and is caught later by the <= 0 checks.
	 */
	private int getEditTextAsInt(EditText view, int errorDefault) {
		String intStr = view.getText().toString();
		try {
			errorDefault = Integer.parseInt(intStr);
		} catch (NumberFormatException e) {
		}
		return errorDefault;
	}

	public void doCalculate(View v) {
		final String lastDay = etLastDate.getText().toString();
		// Defaults to 1 when the launching intent has no "Method" extra. doForget forwards the
		// same value.
		final int plan = getIntent().getIntExtra("Method", 1);
		final boolean isLaw = rgReqular.getCheckedRadioButtonId() == R.id.rbYes;
		MobclickAgent.onEvent(getContext(), isLaw ? "月经规律-计算排卵" : "月经不规律-计算排卵");
		// Check input data
		final int cycleDays = getEditTextAsInt(etLooperDays, -1);
		final int bloodDays = getEditTextAsInt(etJqdays, -1);
		final int shortest = getEditTextAsInt(etMinLooperDays, -1);
		final int longest = getEditTextAsInt(etMaxLooperDays, -1);
		// Regular mode needs only cycleDays and irregular mode needs shortest and longest. The
		// unused fields may stay blank, and their -1 values are passed through unchecked.
		if (isLaw) {
			if (cycleDays <= 0) {
				DialogUtils.showToast(this, "请完整填写正确的数据!");
				return;
			}
		} else {
			if (shortest <= 0 || longest <= 0) {
				DialogUtils.showToast(this, "请完整填写正确的数据!");
				return;
			}
		}
		// Checks run in order: parseable date, not in the future, within one cycle, then bleeding
		// days. For a cycle of 28, a last date 10 days ago passes, while 30 days ago fails the
		// cycle check. Irregular mode compares against longest instead.
		if (DateTime.isParseable(lastDay)) {
			DateTime dt = new DateTime(lastDay);
			int daysBetween = dt.numDaysFrom(DateTime.today(TimeZone.getDefault()));
			if (daysBetween < 0) {
				DialogUtils.showToast(this, "末次月经日不能超过今天!");
			} else if (daysBetween > (isLaw ? cycleDays : longest)) {
				DialogUtils.showToast(this, "周期天数不能小于末次月经日到今天的时间!");
			} else if (bloodDays <= 0) {
				DialogUtils.showToast(this, "请完整填写正确的数据!");
			} else {
				// An empty cuid sends the request through registration first, so the upload runs
				// only after registerUserByIMEI succeeds.
				if (TextUtils.isEmpty(spfUtil.getCuid())) {
					doRegeditByIMEI(spfUtil.getSex(), lastDay, plan, isLaw, cycleDays, bloodDays, shortest, longest);
				} else {
					uploadInitData(lastDay, plan, isLaw, cycleDays, bloodDays, shortest, longest);
				}

			}
		} else {
			DialogUtils.showToast(this, "请完整填写正确的数据!");
		}
	}

	/**
	 * requestHttp stores lastDay in preferences before sending, so it is saved even if the request
	 * then fails. A result opens InitialFinishActivity, and error codes are ignored.
	 */
	private void uploadInitData(final String lastDay, final int plan, final boolean isLaw, final int cycleDays,
			final int days, final int shortest, final int longest) {
		HttpTaskLoader httpTaskLoader = new HttpTaskLoader();
		httpTaskLoader.setRequestTask(this, new HttpTaskLoader.RequestCallback() {

			@Override
			public void setResult(String result) {
				startActivity(new Intent(getContext(), InitialFinishActivity.class));
			}

			@Override
			public void setOnError(int errorCode) {
			}

			@Override
			public String requestHttp() {
				spfUtil.setInitLastCycleDay(lastDay);
				return isLaw ? apiClient.uploadOvulaDayInLaw(plan, lastDay, cycleDays, days) : apiClient
						.uploadOvulaDayWithOutLaw(plan, lastDay, shortest, longest, days);
			}
		});
	}

	private void doRegeditByIMEI(final int sex, final String lastDay, final int plan, final boolean isLaw,
			final int cycleDays, final int days, final int shortest, final int longest) {
		// The avatar re-upload is started alongside registration and is not awaited.
		getImageUpload();

		// handleMessage runs on the thread that created this Handler. what == 0 means success; any
		// other what is an error code, with its text in obj.
		final Handler myHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {// 正确
					uploadInitData(lastDay, plan, isLaw, cycleDays, days, shortest, longest);
					getUserInfo();
				} else {// 失败
					String errorText = (String) msg.obj;
					if (errorText != null) {
						Toast.makeText(getContext(), errorText, Toast.LENGTH_SHORT).show();
					}
				}
				super.handleMessage(msg);
			}
		};
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					apiClient.registerUserByIMEI(sex);
					myHandler.sendEmptyMessage(0);
				} catch (JSONException e) {
					// JSON parse failures are mapped to Constant.JSONEXCEPTION_ERROR_CODE with a
					// fixed message, and server-side CustomerExection failures carry their own
					// code and text.
					Message errorMessage = myHandler.obtainMessage(Constant.JSONEXCEPTION_ERROR_CODE, "数据解析出错!");
					myHandler.sendMessage(errorMessage);
					e.printStackTrace();
				} catch (CustomerExection e) {
					Message errorMessage = myHandler.obtainMessage(e.errorCode, e.errorString);
					myHandler.sendMessage(errorMessage);
					e.printStackTrace();
				}
			}
		});
		thread.start();
	}

	/**
	 * Fetches the user on a background thread and caches it through spfUtil. Failures are only
	 * logged.
	 */
	private void getUserInfo() {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					User user = apiClient.getUser();
					spfUtil.saveUser(user);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (CustomerExection e) {
					e.printStackTrace();
				}
			}
		});
		thread.start();
	}

	/**
	 * Runs only when a positive uid is stored. A downloaded avatar is saved under HEAD_PATH, its
	 * path is recorded, and then it is uploaded again; a null bitmap is skipped.
	 */
	private void getImageUpload() {
		final int uid = spfUtil.getUID();
		if (uid > 0) {
			String bozImgUrl = ImagePicUtils.getAvatarUrl(uid);
			AsyncBitmapLoader asyncBitmap = new AsyncBitmapLoader();
			asyncBitmap.loadBitmapDriect(bozImgUrl, new AsyncBitmapLoader.ImgCallback() {

				@Override
				public void imageLoaded(Bitmap bitmap, String imageUrl) {
					if (bitmap != null) {

						String path = FileUtils.saveHeadImg(Constant.HEAD_PATH, bitmap);
						spfUtil.setHeadImgPath(path);
						ImagePicUtils.uploadAvatar(getContext(), path, false);
					}
				}
			});
		}
	}

	public void doForget(View v) {
		Intent i = new Intent(this, ForgetActivity.class);
		i.putExtra("Method", getIntent().getIntExtra("Method", 1));
		startActivity(i);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The regular choice shows the single cycle row; any other choice shows the min and max
		// rows instead.
		boolean isRegular = checkedId == R.id.rbYes;
		trLooperDays.setVisibility(isRegular ? View.VISIBLE : View.GONE);
		trMinLooper.setVisibility(isRegular ? View.GONE : View.VISIBLE);
		trMaxLooper.setVisibility(isRegular ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onDateSet(androidx.fragment.app.DialogFragment dialog, int year, int month, int day) {
		etLastDate.setText(DateUtils.getJsonDate(year, month, day));
		// The code subtracts 1 because the picker month is taken as 1-based while Calendar is
		// 0-based. For example, picker month 3 is stored as Calendar index 2.
		lastCal.set(year, month - 1, day);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics session start, paired with onPause below.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
