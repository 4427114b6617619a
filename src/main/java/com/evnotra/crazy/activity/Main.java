/*
 * Hosts the app's main screen: a sliding menu with a left and a right menu fragment around a
 * center fragment that is swapped by a numeric id. On creation it starts the session setup: it
 * fetches an upload key on a bare thread, loads the cycle settings and the period records through
 * two separate requests, checks for a newer version and registers a receiver that re-reads the
 * user. The two record requests can finish in either order, so each one tests isDataReady and only
 * the one that completes the pair calls onDataReady. The cycle settings, the period maps, the left
 * menu and the calendar fragment are static, so they outlive this activity instance and can be
 * read from other classes.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.service.UpdateService;
import com.evnotra.crazy.daoimpl.HttpFactory;
import com.evnotra.crazy.entity.AppVersionInfo;
import com.evnotra.crazy.entity.CalPeriod;
import com.evnotra.crazy.entity.Period;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.User;
import com.evnotra.crazy.fragments.BaseMainFragment;
import com.evnotra.crazy.fragments.BscanFragment;
import com.evnotra.crazy.fragments.CalendarFragment;
import com.evnotra.crazy.fragments.MenuLeftFragment;
import com.evnotra.crazy.fragments.MenuRightFragment;
import com.evnotra.crazy.fragments.OvulationPaperFragment;
import com.evnotra.crazy.fragments.PregnancyRateFragment;
import com.evnotra.crazy.fragments.PregnancyRateManFragment;
import com.evnotra.crazy.fragments.RecodeFragment;
import com.evnotra.crazy.fragments.ReportTableFragment;
import com.evnotra.crazy.fragments.TemperatureFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.https.AsyncHttpRequest;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpTaskLoader;
import com.evnotra.crazy.https.RequestCallBackAdapter;
import com.evnotra.crazy.utils.ActivityHelper;
import com.evnotra.crazy.utils.CustomerExection;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.Loger;
import app.util.AppInfoUtil;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.SlidingMenu;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;

import hirondelle.date4j.DateTime;

import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Main extends BaseFragmentActivity implements MenuRightFragment.onFragmentListener {

	public static final String tag = "Main";
	public SlidingMenu mSlidingMenu;
	private FragmentManager fm;
	private ImageView ivMainGuide;

	public BaseMainFragment rateFragment;

	public BaseMainFragment currentFragment;

	public MenuRightFragment rightFragment;

	public static MenuLeftFragment leftFragment;

	/**
	 * Null until the cycle-settings request succeeds; isDataReady treats null as not loaded.
	 */
	public static PoMenses poMenses;

	/**
	 * Keyed by the same JSON date string that DateUtils.getJsonDate produces, which is how the
	 * reminder dialog finds today's entry; it is filled by Tools.getAllPeriod together with
	 * allCalList.
	 */
	public static TreeMap<String, Period> allPeriod = new TreeMap<String, Period>();

	public static LinkedList<CalPeriod> allCalList = new LinkedList<CalPeriod>();

	public static CalendarFragment calendarFragment;

	BscanFragment bscanFragment;
	RecodeFragment recodeFragment;

	OvulationPaperFragment paperFragment;
	ReportTableFragment tableFragment; // 报表

	TemperatureFragment temperatureFragment; // 体温单

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs on its own thread, so layout and the other setup below do not wait for it.
		getImageKey();
		setContentView(R.layout.main);
		initUI();
		// The static record data survives while the process lives, so a re-created activity can
		// skip the download and go straight to the reminder check.
		if (isDataReady()) {
			checkNeedInput();
		} else {
			downInitRecordData(false);
		}
		// A non-empty lock password puts the lock screen on top of this activity right after it
		// starts.
		if (!TextUtils.isEmpty(spfUtil.getLockPwd())) {
			startActivity(new Intent(this, LockActivity.class));
		}

		if (spfUtil.isFirstInMain()) {
			ivMainGuide.setVisibility(View.VISIBLE);
		}
		
		pushRec = new MainPushMessageRec();
		registerReceiver(pushRec, new IntentFilter(MainPushMessageRec.ACTION));
		
		// The receiver registered above is unregistered in onDestroy; the two calls must stay
		// paired.
		spfUtil.setFirstRun(false);
		doCheckNew();
		
		FeedbackAgent agent = new FeedbackAgent(getContext());
		agent.sync();
		agent.getDefaultConversation().sync(new Conversation.SyncListener() {
			
			@Override
			public void onSendUserReply(List<Reply> replyList) {
			}
			@Override
			public void onReceiveDevReply(List<DevReply> replyList) {
				
			}
		});

	}

	@Override
	public void initUI() {
		mSlidingMenu = (SlidingMenu) findViewById(R.id.slidingMenu);
		mSlidingMenu.setCanSliding(false, false);// 设置都不可以滑动

		mSlidingMenu.setLeftView(getLayoutInflater().inflate(R.layout.main_left_frame, null));
		mSlidingMenu.setRightView(getLayoutInflater().inflate(R.layout.main_right_frame, null));
		mSlidingMenu.setCenterView(getLayoutInflater().inflate(R.layout.main_center_frame, null));

		fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
			// leftFragment is static and is reused by later instances, while rateFragment is an
			// instance field, so on a new activity it is always null here and is rebuilt for the
			// current sex.
			if (leftFragment == null) {
				leftFragment = new MenuLeftFragment();
			}
			ft.replace(R.id.left_frame, leftFragment);
			if (rightFragment == null) {
				rightFragment = new MenuRightFragment();
			}
			ft.replace(R.id.right_frame, rightFragment);
			if (rateFragment == null) {
				// Only the woman's version is a PregnancyRateFragment, which is what lets
				// reflashTodoList cast after its own sex check.
				boolean isWomen = spfUtil.getSex() == SPUtil.SEX_WOMAN ? true : false;
				rateFragment = isWomen ? new PregnancyRateFragment() : new PregnancyRateManFragment();
			}
			ft.replace(R.id.center_frame, rateFragment);
			currentFragment = rateFragment;
		
		
		// commitAllowingStateLoss commits even after the state has been saved, so the transaction
		// can be lost on restore instead of throwing.
		ft.commitAllowingStateLoss();

		// The other center fragments are built up front so onChangeFragment can swap them without
		// null checks; the static calendarFragment is replaced on every creation.
		bscanFragment = new BscanFragment();
		calendarFragment = new CalendarFragment();
		recodeFragment = new RecodeFragment();
		temperatureFragment = new TemperatureFragment();
		paperFragment = new OvulationPaperFragment();
		tableFragment = new ReportTableFragment();

		ivMainGuide = (ImageView) findViewById(R.id.ivMainGuide);
		ivMainGuide.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Two-step guide: the first tap clears the first-run flag, opens the right menu
				// and shows the second image, and a later tap hides the overlay.
				if (spfUtil.isFirstInMain()) {
					spfUtil.setFirstInMain(false);
					switchRightView();
					ivMainGuide.setBackgroundResource(R.drawable.mainguide_2);
				} else {
					ivMainGuide.setVisibility(View.GONE);
				}
			}
		});
	}

	public void switchLeftView() {
		// User info is re-fetched only when the left menu is not already marked as shown.
		if (!hasLeftFragmentShow()) {
			reCheckUerInfo();
		}
		mSlidingMenu.showLeftView();
	}

	public boolean hasLeftFragmentShow() {
		return mSlidingMenu.hasClickLeft;
	}

	public void switchRightView() {
		mSlidingMenu.showRightView();
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Returns true when the user is not a woman and a notice dialog was shown instead. Any earlier
	 * dialog with the same tag is removed first, so repeated calls do not stack dialogs.
	 */
	public boolean checkHusbandVersion() {
		boolean check = false;
		if (spfUtil.getSex() != SPUtil.SEX_WOMAN) {
			check = true;
			ConfirmDialogFragment config = ConfirmDialogFragment.newInstance();
			config.setDialogTitle("小播提示");
			config.setDialogMessage("老公版用户只能看老婆的记录哦");
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			Fragment prev = getSupportFragmentManager().findFragmentByTag("sex_man");
			if (prev != null) {
				ft.remove(prev);
			}
			config.show(ft, "sex_man");
		}
		return check;
	}

	public static boolean isDataReady() {
		// Ready means both requests have delivered: a non-empty period map and parsed cycle
		// settings.
		return !allPeriod.isEmpty() && poMenses != null;
	}

	private void onDataReady() {
		// checkNeedInput reads poMenses, so it must only be reached after isDataReady is true.
		checkNeedInput(); // 数据有了就得检查

		if (currentFragment != null)
			currentFragment.onDataReady();
	}

	public void onBackPressed() {
		// While a side menu is flagged as shown, back goes to that menu's show call instead of the
		// exit dialog.
		if (mSlidingMenu.hasClickLeft) {
			mSlidingMenu.showLeftView();
		} else if (mSlidingMenu.hasClickRight) {
			mSlidingMenu.showRightView();
		} else {
			showExitDialog();
		}
	}

	private void showExitDialog() {
		CommonDialogFragment exitDialog = new CommonDialogFragment();
		exitDialog.setTitle("退出系统");
		exitDialog.setMessage("是否退出应用!");
		exitDialog.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {

			@Override
			public void onButtonClick(CommonDialogFragment dialog, boolean isLeftButton) {
				// Only the right button closes every tracked activity and then this one; the left
				// button just dismisses.
				if (!isLeftButton) {
					ActivityHelper.getInstance().closeAll();
					finish();
				}
			}
		});
		exitDialog.show(getSupportFragmentManager(), "ExitDialog");
	}

	@Override
	public void onChangeFragment(int change_id) {
		// Ids 0 to 6 map to the center fragments; any other id changes nothing.
		switch (change_id) {
		case 0:
			changeFragment(rateFragment);
			break;
		case 1:
			changeFragment(calendarFragment);
			break;
		case 2:
			changeFragment(temperatureFragment);
			break;
		case 3:
			changeFragment(paperFragment);
			break;
		case 4:
			changeFragment(bscanFragment);
			break;
		case 5:
			changeFragment(recodeFragment);
			break;
		case 6:
			changeFragment(tableFragment);
			break;
		}
	}

	public void changeFragment(BaseMainFragment fragment) {
		fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.center_frame, fragment);
		ft.commitAllowingStateLoss();
		// currentFragment must follow every swap, because the refresh methods and onDataReady only
		// act on the fragment recorded here.
		currentFragment = fragment;
	}

	public void reflashTodoList() {
		// Refreshes only for the woman's version, because only that version built rateFragment as
		// a PregnancyRateFragment; it also requires rateFragment to be the one on screen.
		if (spfUtil.getSex() != SPUtil.SEX_WOMAN)
			return;

		if (rateFragment != null && currentFragment == rateFragment) { // 左侧再加载时
			((PregnancyRateFragment) rateFragment).reflashToDoList();
		}
	}

	public void reflashOhterHeadImage() {
		if (rateFragment != null && currentFragment == rateFragment) { // 左侧再加载时
			leftFragment.getMateImg();
		}
	}

	protected void onNewIntent(Intent intent) {
		// Without a "Method" extra the id defaults to 2, which opens the temperature fragment; the
		// right menu is then shown as well.
		int method = intent.getIntExtra("Method", 2);
		onChangeFragment(method);
		switchRightView();
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 预测今天为月经开始日且今天还未提醒过时，弹出提醒
	 * 
	 */
	private void checkNeedInput() {

		// Example: first_day is 56 days before today and the cycle length is 28, so 56 % 28 == 0
		// and today counts as a predicted start day, but 30 days gives 2 and no reminder.
		DateTime today = DateTime.today(TimeZone.getDefault());
		boolean isYueJinStartDay = false;
		if (DateTime.isParseable(poMenses.first_day)) {
			DateTime lastDay = new DateTime(poMenses.first_day);
			int numDays = lastDay.numDaysFrom(today);
			isYueJinStartDay = (numDays % poMenses.getPeriod() == 0);
		}

		// The stored notify date is written before the dialog is shown, so the reminder appears at
		// most once per calendar day, even if the user ignores it.
		boolean hasNotifyed = spfUtil.getNotifyDate().equals(DateUtils.getJsonDate(today));
		if (isYueJinStartDay && !hasNotifyed) {
			spfUtil.setNotifyDate(DateUtils.getJsonDate(today));
			// 提示是否月经来了
			showNeedInputDialog(new DateTime(poMenses.first_day));
		}
	}

	private void showNeedInputDialog(final DateTime lastDay) {
		CommonDialogFragment yueJinDialog = new CommonDialogFragment();
		yueJinDialog.setTitle("提醒").setMessage("我们预测今天您会来月经").setLeftButtonText("来了").setRightButtonText("还没来")
				.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {

					@Override
					public void onButtonClick(CommonDialogFragment dialog, boolean isLeftButton) {
						// The left button "came" sends status 1 and the right button "not yet"
						// sends 0, together with today's date string.
						final int status = isLeftButton ? 1 : 0;
						final String todayStr = DateUtils.getJsonDate(DateTime.today(TimeZone.getDefault()));
						HttpTaskLoader taskloader = new HttpTaskLoader();
						JSONObject jo = new JSONObject();
						try {
							jo.put("date", todayStr);
							jo.put("status", status);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						taskloader.setPeriodTask(Main.this.getContext(), jo, new HttpTaskLoader.TaskCallback() {
							@Override
							public void setResult(String json) {
								if (allPeriod != null) {
									Period todayPo = allPeriod.get(todayStr);
									// Today may have no record yet, so a new Period is created for
									// it before the status is set and the entry is stored in the
									// shared map.
									if (todayPo == null) {
										todayPo = new Period(new DateTime(todayStr));
									}
									todayPo.setStatus(status);
									allPeriod.put(todayStr, todayPo);
									
									if(status==1){// 确认月经已来时重置待办任务
										// Only a confirmed start re-plans the reminders, passing
										// today as the new start and the previous first day.
										AlarmNotifier.rescheduleMensDayRemarks(getContext(), new DateTime(todayStr), lastDay);
									}	

									
								}
							}

						});
					}
				});
		yueJinDialog.show(getSupportFragmentManager(), "yueJinDialog");
	}

	private void downInitRecordData(boolean isBrocast) {
		// Both requests run at once, and each completion calls onDataReady only when the other
		// part is already present.
		getPaiLuanRi(isBrocast);
		getPeriodList();
	}

	/**
	 * 获取 月经周期设置（周期长度、首日）
	 * 
	 */
	private void getPaiLuanRi(boolean isBrocast) {
		final HttpTaskLoader taskLoader = new HttpTaskLoader();
		taskLoader.setShowProgressDialog(false);
		taskLoader.setRequestTask(Main.this, new HttpTaskLoader.RequestCallback() {

			@Override
			public void setResult(String json) {
				// The result overwrites the shared settings even when the activity was created
				// with data already loaded by an earlier instance.
				poMenses = PoMenses.getPoMenses(json);
				if (isDataReady()) {
					onDataReady();
				}
			}

			@Override
			public void setOnError(int resultCode) {
				handlerError(resultCode);
			}

			@Override
			public String requestHttp() {
				return HttpFactory.getHttp(Main.this).doGet("https://app.example/api/period/mens.json?");
			}
		});
	}

	/**
	 * 获取 月经记录 失败时跳转
	 * 
	 */
	private void getPeriodList() {
		AsyncHttpRequest asyncRequest = new AsyncHttpRequest(false);
		asyncRequest.executeRequestTask(this, new RequestCallBackAdapter() {

			@Override
			public String requestHttp() {
				return HttpFactory.getHttp(Main.this).doGet("https://app.example/api/period.json?");
			}

			@Override
			public void onSuccess(String result) {
				// An empty body leaves the map untouched, so onDataReady is not reached from this
				// request.
				if (!TextUtils.isEmpty(result)) {
					Tools.getAllPeriod(allPeriod, allCalList, result);
					if (isDataReady()) {
						onDataReady();
					}
				}
			}

			@Override
			public boolean onError(int errorCode) {
				return handlerError(errorCode);
			}
		});

	}

	private boolean handlerError(int errorCode) {
		Loger.e(tag, "errorCode:" + errorCode);
		boolean handled = true;
		// -999 is the only code reported back as not handled; every other code counts as handled
		// even when it only gets logged.
		if (errorCode == -999) {
			handled = false;
		} else {
			// 1000 clears the stored user data and sends the user to the login screen.
			if(errorCode==1000){
				Tools.clearUserData(Main.this);
				ActivityHelper.getInstance().goLoginActivity(Main.this);
			}
			if (errorCode == 1005 && spfUtil.getSex() == SPUtil.SEX_WOMAN) {
				DialogUtils.showToast(getContext(), "请先设置初始数据!");

				// The initial-setting screen is forced open only when no period records have been
				// loaded at all.
				if (spfUtil.getSex() == SPUtil.SEX_WOMAN && allPeriod.isEmpty()) {
					Intent initIntent = new Intent(getContext(), InitialSettingActivity.class);
					initIntent.putExtra("Force", true);
					startActivity(initIntent);
				}
			}
			
		}
		return handled;
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(pushRec);
		super.onDestroy();
	}

	private MainPushMessageRec pushRec;

	class MainPushMessageRec extends BroadcastReceiver {

		public static final String ACTION = "com.evnotra.crazy.activity.Main.MainPushMessageRec";

		@Override
		public void onReceive(Context arg0, Intent intent) {
			reCheckUerInfo();
		}
	}
	
	public void onPushMsgUpdated(boolean hasNewMsg) {
		if(currentFragment!=null){
			currentFragment.onHasNewMsg(hasNewMsg);
		}
	}

	private void getImageKey() {
		new Thread(new Runnable() {
			public void run() {
				HttpClientUtils hu = HttpClientUtils.getInstance(Main.this);
				// Called directly on this worker thread, not through the async helpers used by the
				// other requests.
				String result = hu.doGet("https://app.example/api/authkey/upload.json?");
				if (!TextUtils.isEmpty(result)) {
					try {
						JSONObject jobj = new JSONObject(result);
						JSONObject data = jobj.optJSONObject("data");
						if (data != null) {
							// getString throws if either key is missing, and both keys are read
							// before anything is saved, so a partial response stores neither
							// value.
							String forcename = data.getString("forcename");
							String authkey = data.getString("authkey");
							spfUtil.setForcename(forcename);
							spfUtil.setAuthkey(authkey);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}
		}).start();
	}

	public void reCheckUerInfo() {
		// The Handler is bound to the looper of the thread that calls reCheckUerInfo, so the
		// refresh and navigation below run there, while the network call runs on the worker
		// thread.
		final Handler myHandler = new Handler() {
			public void handleMessage(Message msg) {
				// A man's account without a mate ID cannot show records, so the stored data is
				// cleared and the user is sent to log in.
				if (spfUtil.getSex() == SPUtil.SEX_MAN && TextUtils.isEmpty(spfUtil.getMateID())) {
					 Tools.clearUserData(getContext());//清除记录
					 ActivityHelper.getInstance().goLoginActivity(Main.this);
				} else {
					reflashTodoList();
					 reflashOhterHeadImage();
					 super.handleMessage(msg);
				}
			};
		};

		new Thread(new Runnable() {
			public void run() {
				try {
					// The user is saved before the handler is notified, so handleMessage reads the
					// new sex and mate ID. On either exception no message is sent and nothing gets
					// refreshed.
					User user = apiClient.getUser();
					spfUtil.saveUser(user);
					myHandler.sendEmptyMessage(0);
				} catch (JSONException e) {					
					e.printStackTrace();
				} catch (CustomerExection e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	//	请求服务器,获取当前版本信息
	public void doCheckNew() {
		AsyncHttpRequest httpTaskLoader = new AsyncHttpRequest(false);
		httpTaskLoader.executeRequestTask(getContext(), new RequestCallBackAdapter() {

			@Override
			public String requestHttp() {
				return apiClient.getUpdateInfo();
			}

			@Override
			public void onSuccess(String result) {
				if (!TextUtils.isEmpty(result)) {
					AppVersionInfo info = AppVersionInfo.fromJson(result);
					if (info != null) {
						int currentVersionCode = AppInfoUtil.getVersionCode(getContext());// 当前的版本号
						// The dialog appears only when the server's version code is strictly
						// greater than the installed one; failures are swallowed by returning true
						// from onError.
						if (info.versionCode > currentVersionCode) {
							showNewVersionDialog(info);
						}
					}
				}
			}

			@Override
			public boolean onError(int errorCode) {
				return true;
			}
		});
	}

	private void showNewVersionDialog(final AppVersionInfo info) {
		CommonDialogFragment newVersionDialog = new CommonDialogFragment();
		newVersionDialog.setTitle("发现新版本").setMessage(info.log)
				.setLeftButtonText("暂不升级").setRightButtonText("立即升级")
				.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {

					@Override
					public void onButtonClick(CommonDialogFragment dialog, boolean isLeftButton) {
						// The right button "upgrade now" hands the download URL to UpdateService
						// under the "URL" key; the left button only dismisses.
						if (!isLeftButton) {
							startDownLoad(info.download_url);
						}
					}
				});
		newVersionDialog.show(getSupportFragmentManager(), "TAG_UPDATA");

	}

	private void startDownLoad(String address) {
		Intent mIntent = new Intent(this, UpdateService.class);
		mIntent.putExtra("URL", address);// 地址
		startService(mIntent);
	}


	/**
	 * Field initializers run when the activity object is constructed, before onCreate, so
	 * doCheckNew and reCheckUerInfo can use this client during creation.
	 */
	private final com.evnotra.crazy.https.ApiClient apiClient = com.evnotra.crazy.https.ApiClient.getInstance(com.evnotra.crazy.CrazyApplication.getInstance());
}
