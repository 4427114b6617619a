/*
 * Drives the personal-center screen: it inflates the layout, wires the rows to onClick, loads the
 * forum user profile from the server with a cached fallback, and shows badge markers, an ad banner
 * and a sync reminder. Three broadcast receivers are registered in onCreateView and unregistered
 * in onDestroy. They refresh the avatar, the partner-binding label and the pregnancy row when
 * those change elsewhere. The pregnancy row opens a two-choice dialog. One choice leads to
 * startPregnant, which is guarded by period, cycle and stage checks; the other leads to a menu
 * that ends the pregnancy or deletes its record. Each of these paths writes calendar JSON through
 * PregnancyHelper.updatePregnancy and then refreshes push. onResume and onRefresh reload the
 * profile and record one ad impression for the current day.
 */
package com.evnotra.crazy.fragments;

import com.evnotra.crazy.ui.main.MainFragment;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.AboutActivity;
import com.evnotra.crazy.activity.AppRecommandWallActivity;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.BindMateActivity;
import com.evnotra.crazy.ui.other.activity.ExpectedBirthDateActivity;
import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.ui.initdata.InitPeriodActivity;
import com.evnotra.crazy.activity.MainActivity;
import com.evnotra.crazy.activity.ModifyInitSettingActivity;
import com.evnotra.crazy.activity.PersonActivity;
import com.evnotra.crazy.ui.other.activity.RatingWinGiftActivity;
import com.evnotra.crazy.ui.other.activity.SettingActivity;
import com.evnotra.crazy.activity.SyncActivity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.utils.PregnancyHelper;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.entity.AdStatistics;
import com.evnotra.crazy.entity.Advertise;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.BindInfo;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.entity.PersonalInformation;
import com.evnotra.crazy.entity.PregnancyStage;
import com.evnotra.crazy.ui.dialog.CancelPregnantReasonDialogFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.fragments.dialog.GetPregnantBigGiftDialogFragment;
import com.evnotra.crazy.ui.dialog.LoginChoosePregnancyDialogFragment;
import com.evnotra.crazy.ui.dialog.OnDialogDismissListener;
import com.evnotra.crazy.ui.dialog.OptionMenuDialogFragment;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.push.PushManager;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DrawableUtil;
import app.util.JsonUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.LoginHelper2;
import app.util.AppInfoUtil;
import com.evnotra.crazy.utils.PoMensesUtil;
import app.util.StringUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;
import hirondelle.date4j.DateTime;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PersonFragment extends MainFragment implements View.OnClickListener {
	private static final String TAG = "PersonFragment";
	/**
	 * Request code for the expected-birth-date screen; periodPregnantCallBack starts that screen
	 * with the literal 1, and onActivityResult matches it against this constant.
	 */
	public static final int PACKAGE_REQUEST_CODE = 1;

	/**
	 * Only stored by onActivityFocusChanged; nothing in this class reads it back.
	 */
	private boolean hasActivityFocused = false;
	/**
	 * Lets onResume skip the profile reload and ad report on the first resume, because
	 * onCreateView has just called loadUserInfo.
	 */
	private boolean isFirstIn = true;
	// 个人信息
	private ImageView ivHead;
	private TextView tvUnbind, tvAppRate, tvSetting, tvPrizeQuery, tvWelfare, tv_modify_birthday, tvRecommand, tvVideo, tvRedPacket,
			tvLvRate, tvUserName, tvLocation;
	private ScrollView svContent;
	private AutoScrollADDisplayer adMyDisplayer;
	private ReflashCoupleBindReceiver bindReceiver;
	private Drawable welfareDrawable, redPointDrawable, headDrawable;
	/**
	 * Profile parsed by loadUserInfo, either from the server or from the cache; it stays null
	 * until a parse succeeds, and the edit-profile tap, the bind screen and the avatar placeholder
	 * choice all read it.
	 */
	private BBSUserInfo bbsUser;
	private View rootView;
	private RelativeLayout rlStatusSwitch, rl_modify_birthday;
	/**
	 * Progress dialog for the most recent loadUserInfo call; each call replaces it, and onDestroy
	 * dismisses the one held last.
	 */
	private DefineProgressDialog userInfoDialog;
	private ImageButton btnSync;
	private ImageView ivSyncRemind;

	public BroadcastReceiver setHeadPicRev = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter set up in regHeadSetBroadCast admits only the success and failure
			// actions, so exactly one of the two branches runs for each broadcast.
			if (intent.getAction().equals(context.getResources().getString(R.string.uploadheadsetsuced))) {
				MobclickAgent.onEvent(getActivity(), "已完成设置头像用户");
				DebugLog.logDebugWithTag("test5", "reflash ivHead");
				String bavatar = intent.getStringExtra("extra_data");
				if (!TextUtils.isEmpty(bavatar)) {
					// Both the new avatar URL and the uid-based avatar URL are evicted from the
					// memory and disk caches so that the next display fetches the freshly uploaded
					// image rather than a stale copy.
					MemoryCacheUtils.removeFromCache(bavatar,
							com.nostra13.universalimageloader.core.ImageLoader.getInstance().getMemoryCache());
					DiskCacheUtils.removeFromCache(bavatar,
							com.nostra13.universalimageloader.core.ImageLoader.getInstance().getDiskCache());
					// 缓存剔除
					String cachUrl = ImagePicUtils.getAvatarUrl(spfUtil.getUid());
					MemoryCacheUtils.removeFromCache(cachUrl,
							com.nostra13.universalimageloader.core.ImageLoader.getInstance().getMemoryCache());
					DiskCacheUtils.removeFromCache(cachUrl,
							com.nostra13.universalimageloader.core.ImageLoader.getInstance().getDiskCache());
					// The holiday placeholder is used only when a profile has loaded and it has
					// the flag set; before the first profile load the other value is passed.
					int defaultPic = (bbsUser != null && bbsUser.isPuthat()) ? R.drawable.common_img_chickenhead2017 : 0;
					ImageLoader.getInstance().displayImage(bavatar, defaultPic, ivHead);
				}
			}
			if (intent.getAction().equals(context.getResources().getString(R.string.uploadheadsetfailed))) {
				// Duration 1 is Toast.LENGTH_LONG.
				Toast.makeText(context, "上传图片失败", 1).show();
			}
		}
	};
	public BroadcastReceiver upDatePregStatueRev = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The intent's content is ignored; the row is rebuilt from the current period state.
			setPregnantUI(rlStatusSwitch);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The drawables must be loaded before initView, because setRedPoint inside it appends
		// redPointDrawable and welfareDrawable to labels.
		rootView = inflater.inflate(R.layout.f_person, container, false);
		welfareDrawable = getDrawable(R.drawable.psn_wife_icon_welfaretips);
		redPointDrawable = getDrawable(R.drawable.new_msg_point);
		initView(rootView);
		// The views must exist before this call, since the callbacks write into tvUserName,
		// tvLvRate, tvLocation and ivHead.
		loadUserInfo();
		regHeadSetBroadCast();
		regCoupleBindBroadCast();
		regPregnantStatueBroadCast();
		showSyncRemind();
		return rootView;
	}

	private void regHeadSetBroadCast() {
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction(getActivity().getResources().getString(R.string.uploadheadsetsuced));
		iFilter.addAction(getActivity().getResources().getString(R.string.uploadheadsetfailed));
		// Registered on the host activity; onDestroy unregisters this receiver and the other two
		// receivers from the same activity, so these registrations and those calls must stay
		// paired.
		getActivity().registerReceiver(setHeadPicRev, iFilter);
	}

	private void regPregnantStatueBroadCast() {
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("com.evnotra.crazy.pregnantstatue");
		getActivity().registerReceiver(upDatePregStatueRev, iFilter);
	}

	private void regCoupleBindBroadCast() {
		IntentFilter iFilter = new IntentFilter("com.evnotra.crazy.reflashUser");
		bindReceiver = new ReflashCoupleBindReceiver();
		getActivity().registerReceiver(bindReceiver, iFilter);
	}

	private void initView(View rootView) {
		svContent = (ScrollView) ViewUtils.findView(rootView, R.id.sv_content);

		((TextView) ViewUtils.findView(rootView, R.id.tv_title)).setText("个人");

		ViewUtils.findViewOnClick(rootView, R.id.tv_back, this);

		tvUnbind = (TextView) ViewUtils.findViewOnClick(rootView, R.id.tvUnbind, this);
		// The status row and the birthday row must both be assigned before setPregnantUI runs,
		// because that method toggles rl_modify_birthday.
		rlStatusSwitch = (RelativeLayout) ViewUtils.findViewOnClick(rootView, R.id.rl_pre_status_switch, this);
		rl_modify_birthday = (RelativeLayout) ViewUtils.findViewOnClick(rootView, R.id.rl_modify_birthday, this);
		tv_modify_birthday = (TextView) ViewUtils.findView(rootView, R.id.tv_modify_birthday);
		setPregnantUI(rlStatusSwitch);

		ViewUtils.findViewOnClick(rootView, R.id.btnExit, this);
		ViewUtils.findViewOnClick(rootView, R.id.tvFeedback, this);
		ViewUtils.findViewOnClick(rootView, R.id.tvStory, this);
		ViewUtils.findViewOnClick(rootView, R.id.tvModifyInitSetting, this);
		tvAppRate = (TextView) ViewUtils.findViewOnClick(rootView, R.id.tvAppRate, this);
		ViewUtils.findViewOnClick(rootView, R.id.rlPersonInfo, this);
		tvSetting = (TextView) ViewUtils.findViewOnClick(rootView, R.id.tvSetting, this);
		tvWelfare = (TextView) ViewUtils.findViewOnClick(rootView, R.id.tvWelfare, this);
		tvVideo = (TextView) ViewUtils.findViewOnClick(rootView, R.id.tvVideo, this);
		tvRedPacket = (TextView) ViewUtils.findViewOnClick(rootView, R.id.tvRedPacket, this);
		// The red-packet entry is visible only when the app config enables it; its badge is still
		// set by setRedPoint even while the entry is hidden.
		tvRedPacket.setVisibility(application.getCrazyConfig().isShowRedPacket(getActivity()) ? View.VISIBLE : View.GONE);
		tvRecommand = (TextView) ViewUtils.findViewOnClick(rootView, R.id.tvRecommand, this);
		// 渠道为列表中任意一个时隐藏应用推荐
		if (isNeedHideAppRecommand(AppInfoUtil.getChannel(getActivity()))) {
			tvRecommand.setVisibility(View.GONE);
		} else {
			tvRecommand.setVisibility(View.VISIBLE);
		}

		// 个人信息
		ivHead = (ImageView) ViewUtils.findViewOnClick(rootView, R.id.ivHead, this);
		tvUserName = (TextView) rootView.findViewById(R.id.tvUserName);
		tvLvRate = (TextView) rootView.findViewById(R.id.tvLvRate);
		tvLocation = (TextView) rootView.findViewById(R.id.tvLocation);
		/* 抽奖 */
		tvPrizeQuery = (TextView) ViewUtils.findViewOnClick(rootView, R.id.tvPrizeQuery, this);

		// 同步
		btnSync = (ImageButton) ViewUtils.findViewOnClick(rootView, R.id.btn_home_sync, this);
		ivSyncRemind = (ImageView) ViewUtils.findViewOnClick(rootView, R.id.iv_home_remind_sync, this);

		adMyDisplayer = (AutoScrollADDisplayer) rootView.findViewById(R.id.adMyDisplayer);
		// The banner is tagged with the "personal" position; onResume and onRefresh later read its
		// current ad to record an impression.
		showAdvertise(adMyDisplayer, "personal");
		headDrawable = getDrawable(R.drawable.head_default_woman);
		setRedPoint();
	}

	private boolean isNeedHideAppRecommand(final String channel) {
		String[] hideChannel = { "sogou", "nduoa", "anzhi", "m10086", "vivo" };
		for (String iChannel : hideChannel) {
			// The match ignores case, so a channel of "VIVO" also hides the entry; a null channel
			// matches nothing and leaves the entry visible.
			if (iChannel.equalsIgnoreCase(channel)) {
				return true;
			}
		}
		return false;
	}

	private void setPregnantUI(View view) {
		// The view parameter is used only to find the status label; visibility is always applied
		// to the rlStatusSwitch and rl_modify_birthday fields.
		rlStatusSwitch.setVisibility(View.VISIBLE);
		TextView tvPregnantStatus = (TextView) ViewUtils.findView(view, R.id.tv_pregnant_status);
		// The due-date row appears only in the pregnant state, so setBirthDayUI is called only
		// then.
		if (PeriodStateManager.getInstance().getState().isPregnant()) {
			rl_modify_birthday.setVisibility(View.VISIBLE);
			setBirthDayUI();
			tvPregnantStatus.setText("我已怀孕");
			tvPregnantStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cld_icon_preg, 0, 0, 0);
		} else {
			rl_modify_birthday.setVisibility(View.GONE);
			tvPregnantStatus.setText("我在备孕");
			tvPregnantStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cld_icon_intercourse, 0, 0, 0);
		}
	}

	private void setBirthDayUI() {
		Pregnancy mPregnancy = PregnancyHelper.getPregnancy();
		// Stored dates are in seconds; a saved final due date wins, and a value of 0 counts as
		// unset, so the date is derived from the first period date instead.
		if (mPregnancy != null && mPregnancy.getDue_date_final() != 0) {
			// Multiplying by 1000L forces long arithmetic; with an int, a value such as
			// 1,700,000,000 seconds times 1000 would overflow before formatting.
			tv_modify_birthday.setText(DateUtils.formatTime(mPregnancy.getDue_date_final() * 1000L, "yyyy-MM-dd"));
		} else {
			int birthday = DateUtils.getSeconds(PoMensesUtil.getDueDate(PeriodStateManager.getFirstPeriodDate()));
			tv_modify_birthday.setText(DateUtils.formatTime(birthday * 1000L, "yyyy-MM-dd"));
		}
	}

	private void setRedPoint() {
		// 应用更新后置红点
		if (CrazyApplication.getInstance().isHasNewVersion()) {
			// Each label gets a trailing marker drawable while its flag is set; the trailing space
			// separates the text from the marker.
			tvSetting.setText(StringUtils.appendDrawable("设置 ", redPointDrawable));
		} else {
			tvSetting.setText("设置");
		}
		// 好评赢好礼 红点
		if (spfUtil.isAppRateNew()) {
			tvAppRate.setText(StringUtils.appendDrawable("好评赢好礼 ", redPointDrawable));
		} else {
			tvAppRate.setText("好评赢好礼");
		}
		// 检查新功能 红点
		if (spfUtil.isWelfareNew()) {
			tvWelfare.setText(StringUtils.appendDrawable("0元抢福利 ", welfareDrawable));
		} else {
			tvWelfare.setText("0元抢福利");
		}
		// 检查新功能 红点
		if (spfUtil.isVideoNew()) {
			// The video, rate, red-packet and bind flags are cleared in onClick or
			// doGoToBindActivity when the user opens that entry, so those markers vanish on the
			// next setRedPoint.
			tvVideo.setText(StringUtils.appendDrawable("新手视频 ", getDrawable(R.drawable.bg_version_new)));
		} else {
			tvVideo.setText("新手视频");
		}
		// 检查新功能 红点
		if (spfUtil.isRedPacketNew()) {
			tvRedPacket.setText(StringUtils.appendDrawable("领红包 ", getDrawable(R.drawable.bg_version_new)));
		} else {
			tvRedPacket.setText("领红包");
		}
	}

	private void setBindText(TextView view) {
		CharSequence text = "邀请老公 ";
		BindInfo bindInfo = spfUtil.getBindInfo();
		// A missing bind info counts as not bound.
		boolean hasBind = (bindInfo != null && bindInfo.hasBinded());
		if (hasBind) {
			text = "已绑定老公 ";
		}
		// 检查新功能 红点
		if (spfUtil.isBindNew()) {
			// The marker is appended to whichever of the two texts was chosen, so both states can
			// carry it.
			text = StringUtils.appendDrawable(text, getDrawable(R.drawable.bg_version_new));
		}
		view.setText(text);
		// The text is rebuilt from preferences on each call, so the bind receiver only needs to
		// call this again.
		view.invalidate();
	}

	private void loadUserInfo() {
		setBindText(tvUnbind);
		userInfoDialog = DialogUtils.createProgressDialog(getActivity(), null);
		// The task runs requestHttp and then dispatches to onSuccess or onError, showing
		// userInfoDialog while the request is running.
		new HttpRequestTask(userInfoDialog).execute(getActivity(), new HttpCallback2() {

			@Override
			public String requestHttp() {
				return HttpClientUtils.getInstance(getActivity()).doGet(ApiUrls.USER_INFO, null);
			}

			@Override
			public void onSuccess(String json) {
				// Only the data part of the response is parsed; the whole raw response is what
				// gets cached, which is why the error path runs JsonUtil.getData on the cached
				// copy again.
				String userinfo = JsonUtil.getData(json);
				bbsUser = BBSUserInfo.formJson(userinfo);
				// The getActivity check skips view updates after the fragment has been detached
				// while the request was running; caching also happens only for a response that
				// parsed.
				if (bbsUser != null && getActivity() != null) {
					CacheFactory.getInstance().saveJson(ApiUrls.USER_INFO, json);
					fillUserInfoToView();
				}
			}

			@Override
			public boolean onError(int ecode, String emsg) {
				// 请求失败时使用缓存的用户信息
				if (ecode == -9998) {
					// Only error code -9998 falls back to the cached response, and returning true
					// marks it as handled; other codes go to the default handling.
					String json = CacheFactory.getInstance().getJson(ApiUrls.USER_INFO);
					String userinfo = JsonUtil.getData(json);
					bbsUser = BBSUserInfo.formJson(userinfo);
					if (bbsUser != null && getActivity() != null) {
						fillUserInfoToView();
					}
					return true;
				}
				return super.onError(ecode, emsg);
			}
		});
	}

	private void fillUserInfoToView() {
		if (bbsUser != null) {
			tvUserName.setText(bbsUser.getUserName());
			// The text shows the grade first, then gold, then telmerio, each with its label.
			String lvkedoujindou = "" + bbsUser.getGrade() + " 金豆" + bbsUser.getGold() + " 蝌蚪" + bbsUser.getTelmerio();
			// For grade 3, gold 10 and telmerio 5 the text reads "3 金豆10 蝌蚪5": the grade carries
			// no label and the grade and each label are not separated by spaces.
			tvLvRate.setText(lvkedoujindou);
			PersonalInformation personalInformation = bbsUser.getPersonInfor();
			if (personalInformation != null) {
				StringBuilder location = new StringBuilder();
				// TextUtils.isEmpty already covers null, so each part is added only when it has
				// text; with field "A", no province and city "C" the result is "A C".
				if (personalInformation.field != null && !TextUtils.isEmpty(personalInformation.field)) {
					location.append(personalInformation.field).append(" ");
				}
				if (personalInformation.province != null && !TextUtils.isEmpty(personalInformation.province)) {
					location.append(personalInformation.province).append(" ");
				}
				if (personalInformation.city != null && !TextUtils.isEmpty(personalInformation.city)) {
					location.append(personalInformation.city);
				}
				tvLocation.setText(location.toString());

				// Only a sex value of 1 selects the male icon; any other value, including an unset
				// one, shows the female icon.
				int sexdraw = personalInformation.sex == 1 ? R.drawable.icon_person_center_lite_man : R.drawable.icon_person_center_lite_woman;
				tvLocation.setCompoundDrawablesWithIntrinsicBounds(sexdraw, 0, 0, 0);
			}
			// 设置鸡年纪念头像
			int defaultPic = (bbsUser.isPuthat()) ? R.drawable.common_img_chickenhead2017 : 0;
			ImageLoader.getInstance().displayImage(bbsUser.getBavatar(), defaultPic, ivHead);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		((BaseFragmentActivity) getActivity()).setTopBar(rootView);
		setPregnantUI(rlStatusSwitch);
		if (!isHidden()) {
			setRedPoint();
			if (isFirstIn) {
				isFirstIn = false;
			} else {
				// Later resumes reload the profile, so edits made in UserInfoActivity or a new
				// avatar show up on return.
				loadUserInfo();
				// 广告展示上报
				Advertise ad = adMyDisplayer.getAdvertise();
				if (ad != null) {
					// Impression type 1, keyed by today's date key, is stored through Tools;
					// onRefresh records the same entry.
					AdStatistics adStatistics = new AdStatistics(1, ad.id, DateUtils.toDateKey(DateUtils.today()));
					DebugLog.logDebugWithTag("AdStatistics", TAG + " : " + adStatistics.toString());
					Tools.saveAdStatistics(adStatistics, spfUtil);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_modify_birthday:
			AdJumpUtils.goToModifyDueDate(getActivity());
			break;
		case R.id.btnExit:
			// Account switching needs the network; without it the user only gets an alert, and
			// neither the tab broadcast nor the account change happens.
			if (!AppInfoUtil.isNetworkAvailable(application)) {
				DialogUtils.showAlert(getFragmentManager(), "信息提示", "切换帐户需要连接网络，请检查您的网络连接后重试");
				return;
			}
			// The home tab is told to finish before changeAccount runs, whichever branch
			// changeAccount then takes.
			finishTab(R.id.rb_home);
			changeAccount();
			break;
		case R.id.ivHead:
			// The cast below requires the host activity to be a PersonActivity; that activity
			// performs the avatar pick and upload that later fires the upload broadcasts.
			AnalyticsEvents.onEvent("个人V2", "社区相关", "更换头像");
			if (!AppInfoUtil.isNetworkAvailable(application)) {
				DialogUtils.showAlert(getChildFragmentManager(), "信息提示", "更改头像需要连接网络");
				return;
			}
			((PersonActivity) getActivity()).doChangeHeadImg();
			break;
		case R.id.tv_back:
			getActivity().finish();
			break;
		case R.id.btn_home_sync:
		case R.id.iv_home_remind_sync:
			AnalyticsEvents.onEvent("首页V3", "其他", "同步");
			// Visitors are sent to login instead of the sync screen.
			if (spfUtil.isVisitor()) {
				LoginHelper2.toLogin(getActivity(), true);
				return;
			}
			startActivity(new Intent(getActivity(), SyncActivity.class));
			break;
		case R.id.rlPersonInfo:
			AnalyticsEvents.onEvent("个人V2", "社区相关", "编辑资料");
			Intent intent = new Intent(getActivity(), UserInfoActivity.class);
			// This needs bbsUser, which loadUserInfo fills from the server or from the cache;
			// until then the tap does nothing.
			if (bbsUser == null) {
				break;
			}
			// The person info and uid are passed as extras to the edit screen.
			intent.putExtra("UserInfo", bbsUser.getPersonInfor());
			intent.putExtra("uid", spfUtil.getUid());
			startActivity(new Intent(intent));
			break;
		case R.id.rl_pre_status_switch:
			showPregnacyStatusSwitchDialog();
			break;
		case R.id.tvModifyInitSetting:
			AnalyticsEvents.onEvent("个人V2", "其它", "初始资料");
			// The helper returns true and shows its own prompt when initial data is missing, so
			// the settings screen opens only when data exists.
			if (!notifyIfNoInitPersonalData()) {
				intent = new Intent(getActivity(), ModifyInitSettingActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.tvVideo:
			AnalyticsEvents.onEvent("个人V2", "其它", "新手视频");
			intent = new Intent(getActivity(), AboutActivity.class);
			intent.putExtra("URL", "https://common.app.example/cms/content.html?type=page&id=558291aaa3c3b1772d8b4569&special_options=HardAcceleration");
			intent.putExtra("TITLE", "新手视频");
			// The video flag is cleared before launching, so the marker is gone when setRedPoint
			// runs on return.
			spfUtil.setVideoNew(false);
			startActivity(intent);
			break;
		case R.id.tvUnbind:
			AnalyticsEvents.onEvent("个人V2", "其它", "邀请另一半");
			doGoToBindActivity();
			break;
		case R.id.tvPrizeQuery:
			AnalyticsEvents.onEvent("个人V2", "其它", "奖品查询入口");
			AdJumpUtils.openUrl(getActivity(), ApiUrls.PRIZE_QUERY);
			break;
		case R.id.tvWelfare:
			AdJumpUtils.openWebPage(getActivity(), "0元抢福利", "https://huodong.app.example/shiyong/?x-page=fkzr&x-block=personal");
			break;
		case R.id.tvAppRate:
			AnalyticsEvents.onEvent("个人V2", "其它", "好赢评好礼");
			// Clearing the flag here removes the marker on the next resume.
			spfUtil.setAppRateNew(false);
			startActivity(new Intent(getActivity(), RatingWinGiftActivity.class));
			break;
		case R.id.tvRecommand:
			startActivity(new Intent(getActivity(), AppRecommandWallActivity.class));
			break;
		case R.id.tvRedPacket:
			spfUtil.setRedPacketNew(false);
			AdJumpUtils.openUrl(getActivity(), application.getCrazyConfig().getRedPacketUrl());
			break;
		case R.id.tvFeedback:
			AnalyticsEvents.onEvent("个人V2", "其它", "意见反馈");
			doShowFeedBack();
			break;
		case R.id.tvStory:
			AnalyticsEvents.onEvent("首页V3", "首页", "爱的故事");
			AdJumpUtils.openWebPage(getActivity(), "造造故事", "https://source.app.example/fkzr/story.html");
			break;
		case R.id.tvSetting:
			AnalyticsEvents.onEvent("个人V2", "其它", "设置");
			startActivity(new Intent(getActivity(), SettingActivity.class));
			break;
		default:
			break;
		}
	}

	private void finishTab(int id) {
		// Sent through LocalBroadcastManager, so only receivers registered with that manager in
		// this process see it; the extra names the tab view id.
		Intent intent = new Intent("com.evnotra.crazy.activity.MainActivity.FinishTabRec");
		intent.putExtra("FinishTab", id);
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
	}

	/**
	 * 没有初始资料时弹出提示框
	 *
	 * @return true没有初始资料，false已有初始资料
	 */
	public boolean notifyIfNoInitPersonalData() {
		// This also assigns mDbUtils, which periodPregnantCallBack, startPregnant, endPregnant and
		// the cancel and delete paths read; onRefresh assigns it too.
		mDbUtils = DbNormalUtils.getInstance(application);
		boolean isShow = false;
		// Missing initial personal data is the only case that shows the prompt.
		if (mDbUtils.getInitPersonal() == null) {
			isShow = true;
		}
		if (isShow) {
			ConfirmDialogFragment noInitDataDialog = ConfirmDialogFragment.newInstance();
			noInitDataDialog.setDialogLayout(R.layout.dialog_confirm_new_style);
			noInitDataDialog.setDialogMessage("需要填写初始资料才能计算、推算排卵日、推荐同房时间哦").setButtonText("填写初始资料").setDialogTitle("");
			noInitDataDialog.setOnComfirmClickListener(new ConfirmDialogFragment.OnComfirmClickListener() {

				@Override
				public void onComfirmed(Fragment confirmDialog) {
					// Confirming opens the initial period setup; the caller has already received
					// true and does not continue.
					startActivity(new Intent(application, InitPeriodActivity.class));
				}
			});

			Tools.showDialog(getChildFragmentManager(), noInitDataDialog, "noInitDataDialog");
		}
		return isShow;
	}

	private void showPregnacyStatusSwitchDialog() {
		LoginChoosePregnancyDialogFragment dialog = new LoginChoosePregnancyDialogFragment();
		dialog.setOnCommitListener(new LoginChoosePregnancyDialogFragment.OnCommitListener() {

			@Override
			public void commitClick(int position) {
				dialog.dismiss();
				// Position 0 leads to the end or cancel menu and position 1 to the pregnant flow;
				// any other position is ignored.
				switch (position) {
				case 0:
					preparePregnantCallBack();
					break;
				case 1:
					periodPregnantCallBack();
					break;
				}
			}
		});
		dialog.show(getActivity().getFragmentManager(), "LoginChoosePregnancyDialogFragment");
	}

	private void periodPregnantCallBack() {
		// Pregnancy can be set directly only when initial data exists and at least one period is
		// recorded; otherwise the user must first enter an expected birth date.
		if (mDbUtils.getInitPersonal() != null && CrazyApplication.getInstance().getPoMenses().periodInfoList.size() > 0) {
			DateTime nowDate = DateUtils.now();
			PeriodInfo periodInfo = PeriodStateManager.getInstance().getState().getPeriodInfo();
			if (periodInfo != null) {
				// The count runs from the first day of the current period to now; 300 days gives
				// delDays 300, which is above 280 and asks for confirmation, while exactly 280
				// proceeds.
				int delDays = periodInfo.firstDate.numDaysFrom(nowDate);
				if (delDays > 280) {
					showCommonDialog();
				} else {
					startPregnant();
				}
			} else {
				startPregnant();
			}
		} else {
			Intent intent = new Intent();
			intent.setClass(getActivity(), ExpectedBirthDateActivity.class);
			// The result comes back in onActivityResult; a RESULT_OK result shows the gift dialog.
			startActivityForResult(intent, 1);
		}
	}

	private void showCommonDialog() {
		CommonDialogFragment confirmDialog = new CommonDialogFragment();
		confirmDialog.setTitle("造造提示");
		confirmDialog.setMessage("预产期已经过去，确认是否操作正确");
		confirmDialog.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {

			@Override
			public void onButtonClick(CommonDialogFragment dialog, boolean isLeftBtn) {
				// Only the right-hand button confirms; the left one just closes the dialog.
				if (!isLeftBtn) {
					startPregnant();
				}
			}
		});
		confirmDialog.show(getActivity().getSupportFragmentManager(), "confirmDialog");
	}

	private void preparePregnantCallBack() {
		endPregnant();
	}

	private void changeAccount() {
		MobclickAgent.onEvent(getActivity(), "退出登录");
		// A nonzero count means local data has not yet been synced, so the user is offered a sync
		// before leaving; only a zero count goes on to the guide screen.
		final int synCount = CrazyApplication.getInstance().checkSync();
		if (synCount != 0) {
			final Dialog dialog = new Dialog(getActivity(), R.style.SyncDialogFullScreen);
			RelativeLayout view = (RelativeLayout) LayoutInflater.from(application).inflate(R.layout.l_sync_fail, null);
			TextView tvRemind = (TextView) ViewUtils.findView(view, R.id.tv_remind);
			ImageView imgClose = (ImageView) ViewUtils.findView(view, R.id.img_close);
			Button btnSync = (Button) ViewUtils.findView(view, R.id.btn_sync);
			btnSync.setText("马上同步");

			dialog.setContentView(view);
			// The dialog cannot be cancelled by back or outside touch; close just dismisses it
			// without switching accounts, and sync opens SyncActivity.
			dialog.setCancelable(false);
			dialog.show();

			tvRemind.setText(getResources().getString(R.string.sync_data_nosync));

			imgClose.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			btnSync.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					startActivity(new Intent(getActivity(), SyncActivity.class));
				}
			});
		} else {
			goToGuideActivity();
		}

		// The default head drawable is reloaded whichever branch ran.
		headDrawable = getDrawable(R.drawable.head_default_woman);

	}

	private Drawable getDrawable(int id) {
		// Resolved with the host activity's theme, so this requires the fragment to be attached.
		return ResourcesCompat.getDrawable(getResources(), id, getActivity().getTheme());
	}

	protected void goToGuideActivity() {
		Intent intent = new Intent(getActivity(), GuideActivity.class);
		// Tells GuideActivity that this fragment started it.
		intent.putExtra("extra_data", PersonFragment.class.getSimpleName());
		startActivity(intent);
	}

	public void doShowFeedBack() {
		AdJumpUtils.openUrl(getActivity(), ApiUrls.FEEDBACK);
	}

	public void doGoToBindActivity() {
		// Visitors are sent to login instead; only logged-in users clear the bind flag and open
		// the bind screen.
		if (spfUtil.isVisitor()) {
			LoginHelper2.toLogin(getActivity(), true);
		} else {
			spfUtil.setBindNew(false);
			Intent intent = new Intent();
			intent.setClass(getActivity(), BindMateActivity.class);
			// bbsUser may still be null here if no profile has loaded yet.
			intent.putExtra("extra_data_2", bbsUser);
			startActivity(intent);
		}
	}

	@Override
	public void onDestroy() {
		DialogUtils.dismissDialog(userInfoDialog);
		getActivity().unregisterReceiver(setHeadPicRev);
		getActivity().unregisterReceiver(bindReceiver);
		getActivity().unregisterReceiver(upDatePregStatueRev);
		super.onDestroy();
	}

	public class ReflashCoupleBindReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the label is rebuilt; the broadcast carries nothing this receiver reads.
			setBindText(tvUnbind);
			DebugLog.logDebugWithTag(TAG, "收到更新绑定状态通知！");
		}
	}

	@Override
	public void onRefresh() {
		// The database helper is re-fetched before setPregnantUI and any later pregnancy action.
		mDbUtils = DbNormalUtils.getInstance(application);
		setPregnantUI(rlStatusSwitch);
		loadUserInfo();
		// The top bar is set only once a view exists; the ad lookup that follows has no such
		// check.
		if (rootView != null) {
			((BaseFragmentActivity) getActivity()).setTopBar(rootView);
		}
		// 广告展示上报
		Advertise ad = adMyDisplayer.getAdvertise();
		// Same impression record as in onResume, for refreshes triggered from the host.
		if (ad != null) {
			AdStatistics adStatistics = new AdStatistics(1, ad.id, DateUtils.toDateKey(DateUtils.today()));
			DebugLog.logDebugWithTag("AdStatistics", TAG + " : " + adStatistics.toString());
			Tools.saveAdStatistics(adStatistics, spfUtil);
		}
	}

	@Override
	public void onTabChanged() {
	}

	@Override
	public void onActivityFocusChanged(boolean hasFocus) {
		hasActivityFocused = hasFocus;
	}

	@Override
	public void scrollToTop() {
		super.scrollToTop();
		// The scroll view is null before onCreateView has run.
		if (svContent != null) {
			svContent.smoothScrollTo(0, 0);
		}
	}

	private void showSyncRemind() {
		// The reminder icon only matters when the unsynced count is positive; otherwise it is
		// hidden.
		int synCount = CrazyApplication.getInstance().checkSync();
		if (synCount > 0) {
			String lastSynDate = spfUtil.getLastSyncDate();
			// Days from the last recorded sync date to now: 1 or 2 days shows the icon only, 3 or
			// more also shows the bubble, and 0 days leaves the icon as it is.
			int diffDay = DateUtils.parseDate(lastSynDate).numDaysFrom(DateUtils.now());
			if (diffDay >= 1) {
				ivSyncRemind.setVisibility(View.VISIBLE);
				// Posted to the root view so the popup runs once the layout is attached and
				// btnSync can be used as its anchor.
				if (diffDay >= 3)
					rootView.post(new Runnable() {

						@SuppressWarnings("deprecation")
						@Override
						public void run() {
							// The posted runnable may run after the user has left, so it stops
							// when the activity is gone or finishing.
							if (getActivity() == null || getActivity().isFinishing())
								return;
							TextView tvSyn = new TextView(getActivity());
							tvSyn.setTextColor(-1);
							// Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 14sp; color -1
							// is opaque white.
							tvSyn.setTextSize(2, 14);
							tvSyn.setText("超过3天未同步数据");
							tvSyn.setBackgroundDrawable(
									DrawableUtil.getBubbleBackground(getActivity(), false, DensityUtil.dp2pxFloat(getActivity(), 21)));
							int padding_h = DensityUtil.dip2px(getActivity(), 5);
							// Vertical padding is twice the horizontal one but is used only at the
							// top; with 5dp sides the top gets 10dp.
							int padding_v = padding_h * 2;
							tvSyn.setPadding(padding_h, padding_v, padding_h, padding_h);
							PopupWindow pw = new PopupWindow(tvSyn, -2, -2);
							// A background is set so that setOutsideTouchable takes effect and a
							// touch outside closes the popup; -2 sizes are WRAP_CONTENT.
							pw.setBackgroundDrawable(new BitmapDrawable());
							pw.setOutsideTouchable(true);
							// The negative offsets move the bubble 4dp left and 6dp up from below
							// the sync button.
							pw.showAsDropDown(btnSync, -DensityUtil.dip2px(getActivity(), 4),
									-DensityUtil.dip2px(getActivity(), 6));
						}
					});
			}
		} else {
			ivSyncRemind.setVisibility(View.GONE);
		}
	}

	private void startPregnant() {
		if (!AppInfoUtil.isNetworkAvailable(getActivity())) {
			DialogUtils.showNoNetwork(getActivity(), "怀孕");
			return;
		}
		// Works on today's calendar row; its stored period status is replaced by the current value
		// computed from the period info when one exists.
		int dayNum = DateUtils.toDayStamp(DateUtils.today());
		Calendar calendar = mDbUtils.getCalendar(dayNum);
		PeriodInfo periodInfo = PeriodStateManager.getInstance().getState().getPeriodInfo();
		if (periodInfo != null) {
			calendar.luaPeriodStatus = PoMensesUtil.getPeriodStatus(dayNum, periodInfo);
		}
		// Any of these four status values stops the flow with a period tip before any write.
		if (calendar.luaPeriodStatus == 2
				|| calendar.luaPeriodStatus == 4
				|| calendar.luaPeriodStatus == 8
				|| calendar.luaPeriodStatus == 512) {
			PregnancyHelper.showPeriodTip(getActivity());
			return;
		} else if (periodInfo != null && !periodInfo.isLastPeriod) {
			DialogUtils.showToast(getActivity(), "只有最后一个周期才能操作怀孕");
			return;
		}
		PeriodInfoEx periodInfoEx = PeriodStateManager.getInstance().getPeriodInfoAt(calendar.getDate());
		// 已取消怀孕/孕期已结束 不能设置为怀孕
		if (calendar.getPregnancy() == 2 || periodInfoEx.pregnancyStage != null && periodInfoEx.pregnancyStage.endDate.lteq(DateUtils.parseDate(calendar.getDate()))) {
			String dueDate = "";
			if (periodInfoEx.pregnancyStage != null) {
				// The message shows the stage's record date when one exists; otherwise a generic
				// ended-pregnancy message is shown.
				dueDate = DateUtils.formatDate(periodInfoEx.pregnancyStage.recordDate);
			}
			if (!TextUtils.isEmpty(dueDate)) {
				DialogUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.cancel_other_preg_day, dueDate));
			} else {
				DialogUtils.showToast(getActivity(), "当天是孕期结束了!");
			}
			return;
		}
		// Sets the day's pregnancy value to 1 and returns the JSON change that updatePregnancy
		// sends; after it succeeds, push is refreshed and the gift dialog opens.
		JSONObject JoPregnancy = calendar.setPregnancyJo(1);
		PregnancyHelper.updatePregnancy(getActivity(), calendar, null, new Runnable() {

			@Override
			public void run() {
				PushManager.refresh();
				showPregnantBigGifDialog();
			}
		}, JoPregnancy);
	}

	protected void endPregnant() {
		final OptionMenuDialogFragment menuDialog = new OptionMenuDialogFragment();

		// 判断当前是否在怀孕
		String[] itemsIfPregnant = new String[]{"孕期结束", "取消怀孕记录"};
		DateTime dateTime = DateUtils.today();
		Calendar mCalendar = mDbUtils.getCalendar(DateUtils.toDateKey(dateTime));
		// When today's stored value is 1, only the delete-record option is offered.
		if (mCalendar.getPregnancy() == 1) {
			itemsIfPregnant = new String[]{"取消怀孕记录"};
		}
		menuDialog.setItems(itemsIfPregnant);

		menuDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The choice is matched by the displayed text rather than by position, so the
				// labels here must stay identical to the ones in the arrays above.
				String selected = ((TextView) view).getText().toString();
				if (selected.equals("孕期结束")) {
					showCancelPregnantDialog();
				} else if (selected.equals("取消怀孕记录")) {
					doDelPregnancyRecord();
				}
			}
		});
		menuDialog.setOnDialogDismissListener(new OnDialogDismissListener() {

			@Override
			public void onDialogDismiss(DialogFragment dialog) {
				if (menuDialog.isDismissedByOutSideTouch()) {
				}
			}
		});
		Tools.showDialogInActivity(getActivity(), menuDialog, "CancelPregnant");
	}

	private void showCancelPregnantDialog() {
		CancelPregnantReasonDialogFragment cancelPregnantReasonDialog = new CancelPregnantReasonDialogFragment();
		cancelPregnantReasonDialog.setOnReasonSelected(new CancelPregnantReasonDialogFragment.OnReasonSelected() {

			@Override
			public void onReasonSelected(CancelPregnantReasonDialogFragment dialogFragment, int which, String reason, boolean isCancel) {
				Runnable rb = new Runnable() {

					@Override
					public void run() {
						PushManager.refresh();
					}
				};
				// Nothing is written when the reason dialog reports a cancel.
				if (!isCancel) {
					List<Calendar> list = new ArrayList<>();
					JSONObject mJSONObject1 = null;
					JSONObject mJSONObject2 = null;
					JSONObject mJSONObject3 = null;
					JSONObject mJSONObject4 = null;
					JSONObject mJSONObject5 = null;
					JSONObject mJSONObject6 = null;
					int dayNum = DateUtils.toDayStamp(DateUtils.now());
					// 当前孕期已到结束日时，同时清除结束日的记录
					PregnancyStage pregnancyStage = PeriodStateManager.getInstance().getPregnancyStageAt(dayNum);
					// When the stage's end date has already passed, that end day's row is reset
					// first: pregnancy 0, empty reason and reason code 0.
					if (pregnancyStage != null && pregnancyStage.endDate.lteq(DateUtils.now())) {
						Calendar calendar = mDbUtils.getCalendar(DateUtils.toDayStamp(pregnancyStage.endDate));
						JSONObject JoPregnancy = calendar.setPregnancyJo(0);
						mJSONObject1 = JoPregnancy;
						JSONObject JoCancelReason = calendar.setCancelPregnancyReason("");
						mJSONObject2 = JoCancelReason;
						JSONObject JoCancelReasonInt = calendar.setCancelPregnancyReasonInt(0);
						mJSONObject3 = JoCancelReasonInt;
						list.add(calendar);
					}
					Calendar calendar = mDbUtils.getCalendar(DateUtils.toDayStamp(DateUtils.today()));
					// Today's row then gets pregnancy 2 with the chosen reason text and index;
					// this is the value startPregnant later rejects.
					JSONObject JoPregnancy = calendar.setPregnancyJo(2);
					mJSONObject4 = JoPregnancy;
					JSONObject JoCancelReason = calendar.setCancelPregnancyReason(reason);
					mJSONObject5 = JoCancelReason;
					JSONObject JoCancelReasonInt = calendar.setCancelPregnancyReasonInt(which);
					mJSONObject6 = JoCancelReasonInt;
					list.add(calendar);

					// Today's three changes are passed first and the end-day ones after them; the
					// end-day ones stay null when no ended stage was found.
					PregnancyHelper.updatePregnancy(
							getActivity(),
							calendar,
							list,
							rb,
							mJSONObject4,
							mJSONObject5,
							mJSONObject6,
							mJSONObject1,
							mJSONObject2,
							mJSONObject3);
				}
			}
		});

		Tools.showDialogInActivity(getActivity(), cancelPregnantReasonDialog, "CancelPregnant");
	}

	protected void doDelPregnancyRecord() {
		DateTime dueDate = DateUtils.getDueDate(DateUtils.today());
		// The stage is looked up at the day derived from today by DateUtils.getDueDate; when there
		// is none, nothing is deleted.
		PregnancyStage pregnancyStage = PeriodStateManager.getInstance().getPregnancyStageAt(DateUtils.toDayStamp(dueDate));
		if (pregnancyStage != null) {
			// 为怀孕日
			Calendar calendar = mDbUtils.getCalendar(DateUtils.toDayStamp(pregnancyStage.recordDate));
			// The stage's record day is reset to 0, which removes the pregnancy mark itself.
			JSONObject JoPregnancy = calendar.setPregnancyJo(0);
			// 如果是孕期取消，需要带上
			JSONObject JoPregnancy2 = null;
			// If the stage has already ended, its end day is also reset; otherwise the second
			// change stays null.
			if (pregnancyStage.endDate.lteq(DateUtils.now())) {
				Calendar calendar2 = mDbUtils.getCalendar(DateUtils.toDayStamp(pregnancyStage.endDate));
				JoPregnancy2 = calendar2.setPregnancyJo(0);
			}
			Runnable rb = new Runnable() {

				@Override
				public void run() {
					PushManager.refresh();
				}
			};
			PregnancyHelper.updatePregnancy(getActivity(), calendar, null, rb, JoPregnancy, JoPregnancy2);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case PACKAGE_REQUEST_CODE:
			// -1 is Activity.RESULT_OK, so the gift dialog appears only when the birth-date screen
			// reports success.
			if (resultCode == -1) {
				showPregnantBigGifDialog();
			}
			break;
		default:
			break;
		}
	}

	// 弹出提示用户领取大礼包或者继续工作
	private void showPregnantBigGifDialog() {
		GetPregnantBigGiftDialogFragment get_pregnant_bigGiftDialog = new GetPregnantBigGiftDialogFragment();
		get_pregnant_bigGiftDialog.onCancelListener = new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancelling without having claimed the gift reopens MainActivity with the "Tab"
				// extra set to 1 and finishes the current activity; once the gift has been
				// claimed, cancelling just closes the dialog.
				if (!spfUtil.hasReceivedPregnantGift()) {
					Intent intent = new Intent(getActivity(), MainActivity.class);
					intent.putExtra("Tab", 1);
					startActivity(intent);
					getActivity().finish();
				}
			}
		};

		Tools.showDialogInActivity(getActivity(), get_pregnant_bigGiftDialog, "PregnantBigGiftDialog");
	}

}
