/*
 * Collects a last period date, cycle length and period length, checks them and uploads them with
 * the plan from the "Method" extra. If no cuid is stored yet, doCalculate first registers the
 * device in doRegeditByIMEI on a worker thread. That thread's Handler then runs uploadInitData and
 * getUserInfo. Otherwise the upload starts at once, and success opens InitialFinishActivity. The
 * date field is filled only through DialogDatePickerFragment, with lastCal passing the last choice
 * back as the dialog's start date.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.initdata.InitialFinishActivity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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

public class ForgetActivity extends BaseFragmentActivity implements
		DialogDatePickerFragment.onDateSetListener {
	private final com.evnotra.crazy.https.ApiClient apiClient = com.evnotra.crazy.https.ApiClient.getInstance(com.evnotra.crazy.CrazyApplication.getInstance());

	private EditText etLastDate, etLoopDays, etJQdays;

	/**
	 * Last picked date, reused as the dialog's initial date; starts at the current time.
	 */
	private Calendar lastCal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_forget);
		setTopBarTitle(R.string.not_remenber);
		setLeftButtonAsBack();
		initUI();
	}

	@Override
	public void initUI() {
		lastCal = Calendar.getInstance();
		etLastDate = (EditText) findViewById(R.id.etLastDate);
		// Opens the picker only on ACTION_DOWN, so one tap shows one dialog; returning true
		// consumes every touch, so the EditText's own touch handling never runs.
		etLastDate.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					DialogDatePickerFragment dialog = new DialogDatePickerFragment();
					dialog.setInitDate(lastCal);
					dialog.setOnDateSetListener(ForgetActivity.this);
					dialog.show(getSupportFragmentManager(), "dateDialog");
				}
				return true;
			}
		});
		etLoopDays = (EditText) findViewById(R.id.etLoopDays);
		etJQdays = (EditText) findViewById(R.id.etJQdays);
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Blank or non-numeric fields read as -1 and so fail the > 0 checks. The date must parse and
	 * must not be after today, so tomorrow is rejected. Every failure shows the same toast.
	 */
	public void doCalculate(View v) {
		MobclickAgent.onEvent(getContext(), "伦家不记得-计算排卵");
		String lastDay = etLastDate.getText().toString();
		int plan = getIntent().getIntExtra("Method", 1);
		int cycleDays = getEditTextAsInt(etLoopDays, -1);
		int days = getEditTextAsInt(etJQdays, -1);
		boolean isGoodDate = false;
		if (DateTime.isParseable(lastDay)) {
			DateTime dt = new DateTime(lastDay);
			if (dt.gt(DateTime.today(TimeZone.getDefault()))) {
				isGoodDate = false;
			} else {
				isGoodDate = true;
			}
		}
		if (!isGoodDate) {
			DialogUtils.showToast(this, "请完整填写正确的数据!");
		} else if (cycleDays <= 0) {
			DialogUtils.showToast(this, "请完整填写正确的数据!");
		} else if (days <= 0) {
			DialogUtils.showToast(this, "请完整填写正确的数据!");
		} else {
			// Without a cuid the user is registered first, and the upload then runs from the
			// registration handler.
			if (TextUtils.isEmpty(spfUtil.getCuid())) {
				doRegeditByIMEI(spfUtil.getSex(), lastDay, plan, cycleDays,
						days);
			} else {
				uploadInitData(lastDay, plan, cycleDays, days);
			}
		}

	}

	private void uploadInitData(final String lastDay, final int plan,
			final int cycleDays, final int days) {
		HttpTaskLoader httpTaskLoader = new HttpTaskLoader();
		httpTaskLoader.setRequestTask(ForgetActivity.this,
				new HttpTaskLoader.RequestCallback() {

					@Override
					public String requestHttp() {

						// The date is saved locally before the request is sent, so it is kept even
						// if the upload fails.
						spfUtil.setInitLastCycleDay(lastDay);
						return apiClient.uploadOvulaDayInLaw(plan,
								lastDay, cycleDays, days);
					}

					@Override
					public void setResult(String string) {
						startActivity(new Intent(getContext(), InitialFinishActivity.class));
					}

					// Upload errors show nothing and leave this screen open.
					@Override
					public void setOnError(int errors) {

					}

				});
	}

	private void doRegeditByIMEI(final int sex, final String lastDay,
			final int plan, final int cycleDays, final int days) {
		getImageUpload();

		// Bound to the Looper of the thread that calls this method, so handleMessage runs there.
		// what 0 means registration succeeded; any other value is an error code with its text in
		// obj, shown as a toast when present.
		@SuppressLint("HandlerLeak")
		final Handler myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					uploadInitData(lastDay, plan, cycleDays, days);
					getUserInfo();
					break;
				default:
					String error = (String) msg.obj;
					if (error != null) {
						Toast.makeText(getContext(), error, Toast.LENGTH_SHORT)
								.show();
					}
					break;
				}
				super.handleMessage(msg);
			}
		};

		// Registration runs on its own thread. A JSON error is sent as JSONEXCEPTION_ERROR_CODE,
		// and CustomerExection sends its own code and text.
		new Thread(new Runnable() {
			@Override
			public void run() {

				try {
					apiClient.registerUserByIMEI(sex);
					myHandler.sendEmptyMessage(0);
				} catch (JSONException e) {
					Message msg = myHandler.obtainMessage(
							Constant.JSONEXCEPTION_ERROR_CODE, "数据解析出错!");
					myHandler.sendMessage(msg);
					e.printStackTrace();
				} catch (CustomerExection e) {
					Message msg = myHandler.obtainMessage(e.errorCode,
							e.errorString);
					myHandler.sendMessage(msg);
					e.printStackTrace();
				}

			}
		}).start();

	}

	/**
	 * Fetches and saves the user on a background thread; failures are only printed.
	 */
	private void getUserInfo() {
		new Thread(new Runnable() {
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
		}).start();
	}

	/**
	 * With a stored uid above 0, downloads that user's avatar, saves it under Constant.HEAD_PATH,
	 * records the path and hands it to uploadAvatar; a null bitmap or a uid of 0 or less does
	 * nothing.
	 */
	private void getImageUpload() {
		int uid = spfUtil.getUID();
		if (uid > 0) {
			String bozImgUrl = ImagePicUtils.getAvatarUrl(uid);
			AsyncBitmapLoader asyncBitmap = new AsyncBitmapLoader();
			asyncBitmap.loadBitmapDriect(bozImgUrl, new AsyncBitmapLoader.ImgCallback() {

				@Override
				public void imageLoaded(Bitmap bitmap, String imageUrl) {
					if (bitmap != null) {
						String path = FileUtils.saveHeadImg(Constant.HEAD_PATH,
								bitmap);
						spfUtil.setHeadImgPath(path);
						ImagePicUtils.uploadAvatar(getContext(), path, false);
					}
				}
			});
		}
	}

	/**
	 * The parameter doubles as the result: "28" returns 28, while "" or "abc" throws
	 * NumberFormatException and returns errorDefault unchanged.
	 */
	private int getEditTextAsInt(EditText view, int errorDefault) {
		String intStr = view.getText().toString();
		try {
			errorDefault = Integer.parseInt(intStr);
		} catch (NumberFormatException nfe) {

		}
		return errorDefault;
	}

	/**
	 * month arrives 1-based and is shifted for Calendar, which counts January as 0, so month 3
	 * stores Calendar.MARCH.
	 */
	@Override
	public void onDateSet(androidx.fragment.app.DialogFragment dialog, int year, int month, int day) {
		etLastDate.setText(DateUtils.getJsonDate(year, month, day));
		lastCal.set(year, month - 1, day);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
