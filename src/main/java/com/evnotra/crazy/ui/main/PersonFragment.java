/*
 * Builds the personal tab: a header with user, VIP, couple and community data, a row of baby
 * avatars, a pregnancy status row with the due date, and links to settings, feedback, coupons,
 * sync and logout. onViewCreated binds the listeners, registers three broadcast receivers and
 * starts the first local and network loads. onResume redraws the status row and reloads the server
 * data each time it runs. Changing the pregnancy status goes from the status row to a chooser
 * dialog and onPregnancyStatusChosen. From there, startPregnancy, cancelPregnancy or
 * onCancelReasonSelected edit calendar rows and save them through CalendarUtils.saveRecords. The
 * shared activity-scoped MainViewModel sends refresh and scroll events that name their target
 * fragment.
 */
package com.evnotra.crazy.ui.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnotra.crazy.utils.DebugLog;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.FNewPersonBinding;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.BindInfo;
import com.evnotra.crazy.entity.HomeGuideBean;
import com.evnotra.crazy.entity.OwnEntity;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.entity.PregnancyStage;
import com.evnotra.crazy.entity.VipPersonalEntranceBean;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.sync.SyncActivity;
import com.evnotra.crazy.sync.SyncStatus;
import com.evnotra.crazy.ui.baby.BabyGrowthActivity;
import com.evnotra.crazy.ui.baby.BabyInfoActivity;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.bind.BindPhoneByOneKeyAuthFragment;
import com.evnotra.crazy.ui.calendar.CalendarNewActivity;
import com.evnotra.crazy.ui.calendar.CalendarUtils;
import com.evnotra.crazy.ui.communitys.search.TypefaceSpanFactory;
import com.evnotra.crazy.ui.dialog.CancelPregnantReasonDialogFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.HomeGuideDialog;
import com.evnotra.crazy.ui.dialog.LoginChoosePregnancyDialogFragment;
import com.evnotra.crazy.ui.dialog.OptionMenuDialogFragment;
import com.evnotra.crazy.ui.im.floatchatview.FloatChatViewManager;
import com.evnotra.crazy.ui.live.floatwindow.LiveFloatViewManager;
import com.evnotra.crazy.ui.login.LoginPhoneByCodeFragment;
import com.evnotra.crazy.ui.newuservideo.NewerVideoListFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.ExpectedBirthDateActivity;
import com.evnotra.crazy.ui.other.activity.ModifyBirthDateActivity;
import com.evnotra.crazy.ui.other.activity.ModifyInitSettingActivity;
import com.evnotra.crazy.ui.other.activity.SettingActivity;
import com.evnotra.crazy.ui.vip2.VipBuyActivity;
import com.evnotra.crazy.ui.vip2.VipHomeActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.utils.PhotoPickerHelper;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.PregnancyHelper;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.KefuHelper;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import util.DateUtils;
import app.util.NetworkUtil;
import app.util.ToastUtils;
import app.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Serves as its own click listener: rows registered with this in bindListeners are sorted by view
 * id in onClick, while rows given method references go straight to their own handlers.
 */
public class PersonFragment extends MainFragment implements View.OnClickListener {
    public static final String TAG = "PersonFragment";

    /**
     * Request code passed to startActivityForResult when ExpectedBirthDateActivity is opened from
     * checkPregnancyAndNavigate.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Set in onCreateView; every view update in this class goes through it, including updates made
     * from network callbacks and broadcast receivers.
     */
    public FNewPersonBinding binding;
    /**
     * Created on the first showPhotoPicker call and kept, so the crop, single-select and callback
     * setup runs once per fragment instance.
     */
    public PhotoPickerHelper photoPicker;

    /**
     * Latest community user info. It comes from the server in loadUserInfo, or from the SPUtil
     * cache when that request fails with code -9998. It stays null until one of these arrives, and
     * updateHeadView and the VIP row click both check for that.
     */
    public BBSUserInfo userInfo;

    /**
     * Written only by refreshBabyAvatars from the local baby table; openBabyPage reads it to
     * choose between the growth page and the baby info page.
     */
    public boolean hasBaby = false;

    /**
     * Same root view that onCreateView returns, handed to the activity's setTopBar on every
     * resume.
     */
    public View rootView;

    /**
     * Taken from the activity's ViewModelProvider, so the activity and sibling tabs share this
     * instance; its events carry a fragment reference that onEventReceived compares with this.
     */
    public MainViewModel viewModel;

    @Override
    public void onClick(View v) {
        // Most branches log an analytics event and then navigate; ids not listed here fall through
        // and do nothing.
        if (v.getId() == R.id.rl_prepare_for_pregnancy) {
            AnalyticsEvents.logEvent("gerenv7.3.0", "centerv7.3.0", "添加宝宝v7.3.0");
            openBabyPage();
        } else if (v.getId() == R.id.btnExit) {
            AnalyticsEvents.logEvent("gerenv7.3.0", "footv7.3.0", "切换账号v7.3.0");
            // Logout is only attempted while online; offline the user gets a tip dialog and the
            // account stays as it is.
            if (NetworkUtil.isNetworkAvailable(CrazyApplication.getInstance())) {
                logout();
            } else {
                DialogUtils.showTipDialog(getChildFragmentManager(), "信息提示", "切换帐户需要连接网络，请检查您的网络连接后重试");
            }
        } else if (v.getId() == R.id.tvFeedback) {
            AnalyticsEvents.logEvent("gerenv7.3.0", "centerv7.3.0", "意见反馈v7.3.0");
            openFeedback();
        } else if (v.getId() == R.id.tvStory) {
            AnalyticsEvents.logEvent("gerenv7.3.0", "centerv7.3.0", "造造故事v7.3.0");
            CommonActivity.openUrl(getActivity(), "https://source.app.example/app/story.html");
        } else if (v.getId() == R.id.tvModifyInitSetting) {
            AnalyticsEvents.logEvent("gerenv7.3.0", "centerv7.3.0", "初始资料v7.3.0");
            // When the bind check returns true, the init settings page is not opened.
            if (PhoneBindHelper.checkAndShowBindDialog(getChildFragmentManager())) {
                return;
            }
            ModifyInitSettingActivity.start(getContext());
        } else if (v.getId() == R.id.tvVideo) {
            AnalyticsEvents.logEvent("gerenv7.3.0", "centerv7.3.0", "新手视频v7.3.0");
            // Turns the stored show-newer-video flag off before the video list opens.
            SPUtil.getInstance().setShowNewerVideo(false);
            NewerVideoListFragment.launch(v.getContext());
        } else if (v.getId() == R.id.tvSetting) {
            AnalyticsEvents.logEvent("gerenv7.3.0", "centerv7.3.0", "设置v7.3.0");
            SettingActivity.launch(v.getContext());
        } else if (v.getId() == R.id.rl_pre_status_switch) {
            AnalyticsEvents.logEvent("gerenv7.3.0", "centerv7.3.0", "切换状态v7.3.0");
            showSwitchStatusDialog();
        } else if (v.getId() == R.id.rl_modify_birthday) {
            ModifyBirthDateActivity.start(getActivity());
        } else if (v.getId() == R.id.tvPrizeQuery) {
            AnalyticsEvents.logEvent("gerenv7.3.0", "centerv7.3.0", "奖品查询v7.3.0");
            CommonActivity.openUrl(getActivity(), ApiUrls.PRIZE_QUERY_URL);
        } else if (v.getId() == R.id.rl_coupon) {
            CommonActivity.openUrl(getActivity(), ApiUrls.COUPON_URL);
            AnalyticsEvents.logEvent("gerenv7.3.0", "centerv7.3.0", "优惠券v7.3.0");
        } else if (v.getId() == R.id.tvBlacklist) {
            MyBlacklistActivity.start(requireContext());
        } else if (v.getId() == R.id.rl_vip) {
            // Members go to the VIP home page; non-members, and any tap made before userInfo has
            // loaded, go to the purchase page.
            if (userInfo != null && userInfo.isVip()) {
                VipHomeActivity.start(requireContext());
            } else {
                VipBuyActivity.start(requireContext());
            }
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned root; rootView keeps the same view for setTopBar.
        binding = FNewPersonBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Each receiver registered in onViewCreated is unregistered here, so adding or removing a
        // receiver means changing both places.
        requireContext().unregisterReceiver(uploadHeadReceiver);
        requireContext().unregisterReceiver(reflashReceiver);
        requireContext().unregisterReceiver(pregnantStatusReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    //广播
    public BroadcastReceiver uploadHeadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared against string resources, so the action strings live in
            // resources rather than in code.
            if (context.getResources().getString(R.string.uploadheadsetsuced).equals(intent.getAction())) {
                MobclickAgent.onEvent(getActivity(), "已完成设置头像用户");
                DebugLog.log("test5", "refresh ivHead");
                // The new avatar URL arrives in the key_upload_img_url extra; a missing or empty
                // URL leaves the current avatar unchanged.
                String avatarUrl = intent.getStringExtra("key_upload_img_url");
                if (!TextUtils.isEmpty(avatarUrl)) binding.personHeadView.setAvatar(avatarUrl);

            }
            if (context.getResources().getString(R.string.uploadheadsetfailed).equals(intent.getAction())) {
                Toast.makeText(context, "上传图片失败", Toast.LENGTH_LONG).show();
            }
        }
    };

    private void loadUserInfo() {
        // The loading transformer is bound to the activity. On success the result is stored in the
        // fragment and in SPUtil, and then the header is redrawn. refreshPregnancyStatusView calls
        // this method, so it runs on every resume.
        TServerImpl.getBbsUserInfo(requireContext())
                .compose(new LoadingTransformer<>(requireActivity(), null))
                .subscribe(new DialogErrorObserver<BBSUserInfo>() {
                    @Override
                    public void onError(int code, String msg) {
                        // Code -9998 falls back to the copy cached in SPUtil so the header can
                        // still show data; any other code gets DialogErrorObserver's default
                        // handling.
                        if (code == -9998) {
                            userInfo = SPUtil.getInstance().getBBSUserInfo();
                            // The attachment check skips view updates when the response arrives
                            // after the fragment has left its activity.
                            if (null != userInfo && getActivity() != null) {
                                updateHeadView();
                            }
                        } else {
                            super.onError(code, msg);
                        }
                    }

                    @Override
                    public void onNext(@NonNull BBSUserInfo userInfo) {
                        super.onNext(userInfo);
                        // Qualified with PersonFragment.this because the onNext parameter has the
                        // same name as the field.
                        PersonFragment.this.userInfo = userInfo;
                        SPUtil.getInstance().setBBSUserInfo(userInfo);
                        if (getActivity() != null) {
                            updateHeadView();
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The analytics page pause is only reported when the host is MainActivity, matching the
        // check in onResume.
        if (getActivity() instanceof MainActivity)
            MobclickAgent.onPause(getActivity());

        // Stops the header ad while the fragment is paused; onResume restarts it only on a visible
        // resume that is not the first.
        binding.personHeadView.pauseAd();
    }

    @Override
    public void onResume() {
        // The top bar, the status row (which also reloads user info and community data) and the
        // couple info run on every resume, even while hidden; the steps below the two early
        // returns do not.
        super.onResume();
        if (getActivity() instanceof MainActivity)
            MobclickAgent.onResume(getActivity());

        ((BaseFragmentActivity) requireActivity()).setTopBar(rootView);

        refreshPregnancyStatusView();

        loadHusbandInfo();

        // A hidden tab skips the avatar, ad and VIP refresh.
        if (isHidden()) {
            return;
        }

        // The first visible resume follows onViewCreated, which already refreshed the avatars and
        // loaded the VIP entrance. The flag is only cleared on a visible resume, so a first resume
        // while hidden keeps it set.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }

        refreshBabyAvatars();
        binding.personHeadView.playAd();
        loadVipEntrance();
    }

    /**
     * 是否为第一次 onResume
     */
    public boolean isFirstResume = true;

    public static PersonFragment newInstance() {
        return new PersonFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs once per view: listeners, then the view model, receivers, the local avatar load,
        // the two network loads, the ICP text, and the LiveData observers.
        super.onViewCreated(view, savedInstanceState);
        bindListeners();
        // Scoped to the activity, so this returns the MainViewModel instance that already exists
        // there, if any.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        registerUploadHeadReceiver();
        registerCoupleBindReceiver();
        registerPregnantStatusReceiver();
        initPlaceholder();

        refreshBabyAvatars();

        loadOwnEntity();

        loadVipEntrance();

        setupIcpText();

        // Observed with the view lifecycle owner, so the observers stop with this view and a
        // recreated view adds fresh ones.
        viewModel.getMsgRedPoint().observe(getViewLifecycleOwner(), this::onMsgRedPointChanged);

        viewModel.getEvent().observe(getViewLifecycleOwner(), this::onEventReceived);
    }

    /**
     * Also sets the first VIP badge from SPUtil and calls refreshPregnancyStatusView, which starts
     * the user info and community data requests. Those requests run again on the following
     * onResume.
     */
    private void bindListeners() {
        binding.rlPrepareForPregnancy.setOnClickListener(this);
        binding.rlPreStatusSwitch.setOnClickListener(this);
        binding.rlModifyBirthday.setOnClickListener(this);
        binding.rlCoupon.setOnClickListener(this);
        binding.btnExit.setOnClickListener(this);
        binding.tvFeedback.setOnClickListener(this);
        binding.tvStory.setOnClickListener(this);
        binding.tvModifyInitSetting.setOnClickListener(this);
        binding.tvSetting.setOnClickListener(this);
        binding.tvVideo.setOnClickListener(this);
        binding.tvPrizeQuery.setOnClickListener(this);
        // The avatar, the header's bottom change and the login prompt are handled by callbacks on
        // personHeadView, not through onClick.
        binding.personHeadView.setOnAvatarClickListener(this::onAvatarClick);
        binding.personHeadView.setVip(SPUtil.getInstance().isVip());
        binding.personHeadView.setOnBgBottomChangeListener(this::adjustHeadMargin);
        binding.personHeadView.setOnLoginClickCallback(this::bindPhoneOrLogin);
        binding.tvSyncData.setOnClickListener(this::onSyncClick);
        // Static method references need no fragment instance, only the clicked view's context.
        binding.tvMyAsk.setOnClickListener(PersonFragment::openMyQuestions);
        binding.tvBlacklist.setOnClickListener(this);
        binding.rlMyMessage.setOnClickListener(PersonFragment::openMessages);
        binding.rlVip.setOnClickListener(this);
        refreshPregnancyStatusView();
        refreshVisitorState();
        binding.ivKefu.setOnClickListener(this::onKefuClick);
    }

    /**
     * Assigned in registerCoupleBindReceiver rather than at declaration, so it is null until
     * onViewCreated has run.
     */
    public ReflashCoupleBindReceiver reflashReceiver;

    /**
     * 用户信息改变广播
     */
    public class ReflashCoupleBindReceiver extends BroadcastReceiver {
        /**
         * The only action this receiver is registered for; onReceive ignores the intent contents.
         */
        public static final String ACTION_REFRESH_USER = "com.evnotra.crazy.reflashUser";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the bind info saved in SPUtil, which loadHusbandInfo keeps current, rather
            // than anything carried in the intent.
            BindInfo bindInfo = SPUtil.getInstance().getBindInfo();
            binding.personHeadView.setHusbandInfo(bindInfo);
            DebugLog.log(TAG, "收到更新绑定状态通知！");
        }
    }

    /**
     * Matches the tapped item by its visible text, so these strings must stay identical to the
     * menu items built in showPregnancyOptionsMenu; any other text does nothing.
     */
    public final void onMenuItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectText = ((TextView) view).getText().toString();
        if (selectText.equals("孕期结束")) {
            showCancelPregnantDialog();
        } else if (selectText.equals("取消怀孕记录")) {
            cancelPregnancy();
        }

    }

    /**
     * Only a false button value (the right, confirm button) goes ahead with starting the
     * pregnancy.
     */
    public final void onBirthdayDialogConfirm(CommonDialogFragment dialog, boolean value) {
        if (!value) {
            startPregnancy();
        }
    }

    public final void initPlaceholder() {
    }

    /**
     * Marks today as the start of a pregnancy, but only after checks on today's calendar row: its
     * period status, whether the last period is the latest cycle, and whether a pregnancy already
     * ends on or before today.
     */
    public final void startPregnancy() {
        // Offline, a reconnect dialog is shown and nothing is written.
        if (!NetworkUtil.isNetworkAvailable(requireContext())) {
            DialogUtils.showReconnectDialog(requireActivity(), "怀孕");
            return;
        }

        long today = DateUtils.todaySeconds();
        // Today's calendar row from the local database, looked up by today's seconds value.
        Calendar calendar = DbNormalUtils.getInstance(requireContext().getApplicationContext())
                .getCalendarOnDayOrNew(today);

        PeriodInfo periodInfo = PeriodStateManager.getInstance().getState().getLastPeriodInfo();
        // When a last period exists, today's status is recomputed from it and written into the row
        // before the checks, replacing the stored value.
        if (periodInfo != null) {
            calendar.luaPeriodStatus = periodInfo.getDayStatus(today);
        }

        int periodStatus = calendar.luaPeriodStatus;
        // These four status values stop the action and show the in-period tip instead.
        if (periodStatus == 2 ||
                periodStatus == 4 ||
                periodStatus == 8 ||
                periodStatus == 512) {

            CalendarUtils.showInPeriodTip(requireActivity());
        } else if (periodInfo == null || periodInfo.isLastPeriod) {
            PeriodInfoEx pregnancyDate = PeriodStateManager.getInstance().getPeriodInfoAt(calendar.getDate());
            // Blocked when today's row has pregnancy value 2, or when the pregnancy stage found
            // for today ends on or before today's date.
            if (calendar.getPregnancy() == 2 || (null != pregnancyDate && null != pregnancyDate.pregnancyStage
                    && pregnancyDate.pregnancyStage.getEndDate().lteq(DateUtils.toDateTime(calendar.getDate())))) {
                // dateStr stays empty when there is no stage, and the generic toast is shown; with
                // a stage, the toast names its record date.
                String dateStr = "";
                if (null != pregnancyDate && null != pregnancyDate.pregnancyStage) {
                    dateStr = DateUtils.formatDateDash(pregnancyDate.pregnancyStage.getRecordDate());
                }

                if (!TextUtils.isEmpty(dateStr)) {
                    ToastUtils.postShowShort(getString(R.string.cancel_other_preg_day, dateStr));
                } else {
                    ToastUtils.postShowShort("当天是孕期结束了!");
                }
            } else {
                // setPregnancyJo(1) returns the change as JSON, and saveRecords stores it together
                // with the row.
                JSONObject json = calendar.setPregnancyJo(1);
                CalendarUtils.saveRecords(requireActivity(), calendar, null, null, json);
            }
        } else {
            ToastUtils.postShowShort("只有最后一个周期才能操作怀孕");
        }
    }

    public final void checkPregnancyAndNavigate() {
        // With no valid initial settings or no period records, the user is first asked for an
        // expected birth date; otherwise the start of the last period decides whether a
        // confirmation is needed.
        ArrayList<PeriodInfoEx> periodInfos = PeriodStateManager.getInstance().getPeriodInfos();
        if (DbNormalUtils.getInstance(requireContext().getApplicationContext()).getValidInitPersonal() == null || periodInfos.size() <= 0) {
            Intent intent = new Intent();
            intent.setClass(requireContext(), ExpectedBirthDateActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            DateTime today = DateUtils.today();
            PeriodInfo lastPeriodInfo = PeriodStateManager.getInstance().getState().getLastPeriodInfo();
            if (lastPeriodInfo != null) {
                // Days from the last period's first date to today. Example: a first date 300 days
                // ago gives 300 > 280, so the overdue dialog shows; 200 days goes straight to
                // startPregnancy.
                int duration = lastPeriodInfo.firstDate.numDaysFrom(today);
                if (duration > 280) {
                    showBirthdayOverdueDialog();
                } else {
                    startPregnancy();
                }
            } else {
                // With no last period the day check is skipped.
                startPregnancy();
            }
        }
    }

    private void showBirthdayOverdueDialog() {
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("造造提示");
        dialog.setMessage("预产期已经过去，确认是否操作正确");
        // onBirthdayDialogConfirm continues to startPregnancy only for the confirm button.
        dialog.setOnDialogButtonClickListener(this::onBirthdayDialogConfirm);
        dialog.show(getChildFragmentManager(), "confirmDialog");
    }

    /**
     * Registered for the pregnant status action; it redraws the status row, which also reloads the
     * user info and community data.
     */
    public BroadcastReceiver pregnantStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DebugLog.log("test6", "onReceive ");
            refreshPregnancyStatusView();
        }
    };

    private void registerUploadHeadReceiver() {
        // On Android 13 and later the flag RECEIVER_NOT_EXPORTED limits delivery to broadcasts
        // from this app; older versions use the overload without flags.
        IntentFilter f = new IntentFilter();
        f.addAction(requireContext().getResources().getString(R.string.uploadheadsetsuced));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(uploadHeadReceiver, f, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(uploadHeadReceiver, f);
        }
    }

    public final void registerCoupleBindReceiver() {
        IntentFilter filter = new IntentFilter(ReflashCoupleBindReceiver.ACTION_REFRESH_USER);
        // Makes a new receiver on each call and stores it in reflashReceiver so onDestroyView
        // unregisters the same object.
        reflashReceiver = new ReflashCoupleBindReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(reflashReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(reflashReceiver, filter);
        }
    }

    public final void registerPregnantStatusReceiver() {
        IntentFilter f = new IntentFilter();
        // Same registration pattern as the other two receivers, for the pregnant status action.
        f.addAction("com.evnotra.crazy.pregnantstatue");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(pregnantStatusReceiver, f, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(pregnantStatusReceiver, f);
        }
    }

    public final void openBabyPage() {
        // Depends on hasBaby, so it is only as current as the last refreshBabyAvatars call.
        if (hasBaby) {
            BabyGrowthActivity.launch(requireContext());
        } else {
            BabyInfoActivity.launch(requireContext());
        }
    }

    public final void refreshBabyAvatars() {
        // Shows at most three avatars: the first three of the list ordered by birthday, in reverse
        // order. Example: babies A, B, C, D, E are shown as C, B, A.
        List<Baby> allBaby = DbNormalUtils.getInstance(requireContext()).getBabiesByBirthday();
        // subList is a view onto allBaby, so reversing it also reorders those entries in allBaby;
        // after that only allBaby's size is read, and the reversal leaves it the same.
        List<Baby> babyList = allBaby.subList(0, Math.min(allBaby.size(), 3));

        // Cleared first so that repeated refreshes replace the avatars rather than add more.
        binding.llBabyAvatar.removeAllViews();

        if (allBaby.size() > 0) {
            Collections.reverse(babyList);

            hasBaby = true;

            for (Baby f : babyList) {
                ImageView img = createAvatarView(f.getAvatar());
                binding.llBabyAvatar.addView(img);

            }
        } else {
            hasBaby = false;
        }

    }


    public final ImageView createAvatarView(String avatar) {
        ImageView img = new ImageView(requireContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(32.0F), DensityUtil.dip2px(32.0F));
        layoutParams.setMargins(0, 0, DensityUtil.dip2px(8.0F), 0);
        img.setLayoutParams(layoutParams);
        ImageLoader.getInstance().displayImage(getActivity(), avatar.startsWith("http") ? avatar : "file://" + avatar, img);
        img.setBackgroundResource(R.drawable.iv_border);
        return img;
    }

    public final void updateBirthdayText() {
        Pregnancy pregnancy = PregnancyHelper.getPregnancy();
        // A stored final due date of 0 means none is set, and the date computed from the period
        // data is shown instead. Both values are in seconds and are multiplied by 1000 for
        // formatMillis.
        if (pregnancy.getDue_date_final() == 0) {
            // The computed date is cut to the start of its day before the seconds are turned into
            // milliseconds.
            long due_date_final = DateUtils.startOfDayEpochSeconds(PoMensesUtil.getDueDate()) * 1000L;
            binding.tvModifyBirthday.setText(DateUtils.formatMillis(due_date_final, "yyyy-MM-dd"));
        } else {
            binding.tvModifyBirthday.setText(DateUtils.formatMillis(pregnancy.getDue_date_final() * 1000L, "yyyy-MM-dd"));
        }
    }

    public final void refreshPregnancyStatusView() {
        binding.rlPreStatusSwitch.setVisibility(View.VISIBLE);
        // Postpartum is checked before pregnant, so a state reporting both shows the postpartum
        // label; only the pregnant branch shows the due date row.
        if (PeriodStateManager.getInstance().getState().isPostpartum()) {
            binding.rlModifyBirthday.setVisibility(View.GONE);
            binding.tvPregnantStatus.setText("产后恢复期");
            binding.tvPregnantStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.psn_icon_status_givebirth, 0, 0, 0);
        } else if (PeriodStateManager.getInstance().getState().isPregnant()) {
            binding.rlModifyBirthday.setVisibility(View.VISIBLE);
            updateBirthdayText();
            binding.tvPregnantStatus.setText("我已怀孕");
            binding.tvPregnantStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cld_icon_preg, 0, 0, 0);
        } else {
            binding.rlModifyBirthday.setVisibility(View.GONE);
            binding.tvPregnantStatus.setText("我在备孕");
            binding.tvPregnantStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cld_icon_intercourse, 0, 0, 0);
        }
        // Every caller of this method also starts the user info and community data requests; these
        // include bindListeners, onResume and the status broadcast.
        loadUserInfo();
        loadOwnEntity();
    }


    public final void logout() {
        // Floating chat and live windows are cleared before the sync check, even when that check
        // then stops the logout.
        MobclickAgent.onEvent(this.getActivity(), "退出登录");

        FloatChatViewManager.INSTANCE.clearAllFloatChatView();

        LiveFloatViewManager.INSTANCE.dismiss();

        // Any sync status other than 0 stops the logout. Visitors go straight to the sync screen;
        // other users see a full-screen dialog offering to sync first.
        if (SyncStatus.getStatus() != 0) {
            //游客登录弹出去同步界面
            if (SPUtil.getInstance().isVisitor()) {
                SyncActivity.launch(getContext());
                return;
            }

            final Dialog dialog = new Dialog(requireActivity(), R.style.SyncDialogFullScreen);
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(CrazyApplication.getInstance())
                    .inflate(R.layout.l_sync_fail, null);
            TextView tvRemind = ViewUtils.findView(layout, R.id.tv_remind);
            ImageView ivClose = ViewUtils.findView(layout, R.id.img_close);
            Button btnSync = ViewUtils.findView(layout, R.id.btn_sync);
            btnSync.setText("马上同步");

            dialog.setContentView(layout);
            // Back presses and outside taps do not close it; only the close icon or the sync
            // button dismiss it.
            dialog.setCancelable(false);
            dialog.show();

            tvRemind.setText(getResources().getString(R.string.sync_data_nosync));
            ivClose.setOnClickListener(v -> dialog.dismiss());
            btnSync.setOnClickListener(v -> {
                dialog.dismiss();
                SyncActivity.launch(v.getContext());
            });
            return;
        }

        // Only when sync status is 0 are the home and community tabs told to finish and the
        // phone-code login opened.
        sendFinishTab(R.id.rb_home);
        sendFinishTab(R.id.rb_bbs);
        LoginPhoneByCodeFragment.launch(requireContext(), false, false);
    }

    public final void showPhotoPicker() {
        if (photoPicker == null) {
            // Single selection, cropped to a 120dp square; picked results go to onPhotoPicked.
            photoPicker = PhotoPickerHelper.create((BaseFragmentActivity) getActivity())
                    .setCropEnabled(true)
                    .setSingleSelect(true)
                    .setCropSize(DensityUtil.dip2px(120.0F), DensityUtil.dip2px(120.0F));
            photoPicker.setSelectCallback(this::onPhotoPicked);
        }
        photoPicker.showTakePhotoDialog();
    }

    public final void onPhotoPicked(List photos) {
        // Only the first picked path is used; an empty list or an empty path skips the upload.
        List<String> imagePathList = PhotoPickerHelper.toPathList(photos);
        String imagePath = imagePathList.isEmpty() ? "" : imagePathList.get(0);
        if (!TextUtils.isEmpty(imagePath)) {
            ImagePicUtils.uploadAvatar(getActivity(), imagePath, true);
        }
    }

    /**
     * 刷新用户信息
     */
    private void updateHeadView() {
        // Does nothing until userInfo is set.
        if (userInfo == null) return;
        binding.personHeadView.setUserInfo(userInfo);
        // The VIP badge comes from SPUtil rather than from userInfo.
        boolean isVip = SPUtil.getInstance().isVip();
        binding.personHeadView.setVip(isVip);
        // The coupon count gets the unit suffix; for example, 3 coupons shows as 3张.
        binding.tvCouponCount.setText(String.format("%s张", userInfo.getCoupons()));
    }

    private void sendFinishTab(int id) {
        // Sent through LocalBroadcastManager, so it only reaches receivers registered with that
        // manager in this process; the tab's radio button id goes in the FinishTab extra.
        Intent intent = new Intent("com.evnotra.crazy.ui.main.MainActivity.FinishTabRec");
        intent.putExtra("FinishTab", id);
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
    }

    public void cancelPregnancy() {
        // Cancels the pregnancy stage that covers today by setting the pregnancy flag to 0 on its
        // start row, and also on its end row when that end date is on or before today. Does
        // nothing when no stage covers today.
        DateTime today = DateUtils.toDateOnly(DateUtils.nowDateTime());
        PregnancyStage preg = PeriodStateManager.getInstance().getPregnancyStageAt(DateUtils.epochSecondsOf(today, true));
        if (preg != null) {
            Calendar _calStart = DbNormalUtils.getInstance(requireContext().getApplicationContext())
                    .getCalendarOnDayOrNew(DateUtils.epochSecondsOf(preg.getRecordDate(), true));
            JSONObject json1 = _calStart.setPregnancyJo(0);

            JSONObject json2 = null;
            // An end date after today leaves json2 null, and saveRecords gets only the start row's
            // change.
            if (preg.getEndDate().lteq(DateUtils.today())) {
                Calendar _calEnd =
                        DbNormalUtils.getInstance(requireContext().getApplicationContext())
                                .getCalendarOnDayOrNew(DateUtils.epochSecondsOf(preg.getEndDate(), true));
                json2 = _calEnd.setPregnancyJo(0);
            }
            // Both changes are saved in one call, tied to the start row.
            CalendarUtils.saveRecords(requireActivity(), _calStart, null, null, json1, json2);
        }
    }

    public void openFeedback() {
        CommonActivity.openUrl(getContext(), ApiUrls.FEEDBACK_URL);
    }

    private void showHomeGuide() {
        // The guide request passes pastTime 2 when the state is pregnant and 1 otherwise.
        boolean isPrepregnancy = PeriodStateManager.getInstance().getState().isPregnant();
        int pastTime = isPrepregnancy ? 2 : 1;
        TServerImpl.getHomeGuide(requireContext(), 1, pastTime)
                .subscribe(new DialogErrorObserver<HomeGuideBean>() {
                    @Override
                    public void onNext(HomeGuideBean data) {
                        super.onNext(data);
                        HomeGuideDialog dialog = HomeGuideDialog.newInstance(data);
                        dialog.show(getChildFragmentManager(), "home_guide");
                    }

                    // Errors are ignored: super is not called, so DialogErrorObserver shows
                    // nothing and no guide appears.
                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    public final void showCancelPregnantDialog() {
        CancelPregnantReasonDialogFragment dialog = new CancelPregnantReasonDialogFragment();
        // The chosen reason goes to onCancelReasonSelected.
        dialog.setOnReasonSelected(this::onCancelReasonSelected);
        Tools.showDialogFragment(requireActivity(), dialog, "CancelPregnant");
    }

    public final void onCancelReasonSelected(CancelPregnantReasonDialogFragment fragment, int reason, String reasonStr, boolean other) {
        // Reason 1 opens baby info for a result instead of changing any calendar rows.
        if (reason == 1) {
            if (getActivity() != null && !isDetached()) {
                BabyInfoActivity.launchForResult(getActivity(), 1);
            }
        } else if (!other) {
            List<Calendar> calendarList = new ArrayList<>();
            JSONObject json = null;
            JSONObject jsonStr = null;
            JSONObject jsonInt = null;

            PregnancyStage preg = PeriodStateManager.getInstance().getPregnancyStageAt(DateUtils.todaySeconds());
            // A stage that ends on or before today also gets its end row cleared, both the
            // pregnancy flag and the reason text and code, and that row is added to the save list.
            if (preg != null && preg.getEndDate().lteq(DateUtils.today())) {
                Calendar _calEnd = DbNormalUtils.getInstance(requireContext().getApplicationContext()).getCalendarOnDayOrNew(DateUtils.epochSecondsOf(preg.getEndDate(), true));
                json = _calEnd.setPregnancyJo(0);
                jsonStr = _calEnd.setCancelPregnancyReason("");
                jsonInt = _calEnd.setCancelPregnancyReasonInt(0);
                calendarList.add(_calEnd);
            }

            Calendar _calToday = DbNormalUtils.getInstance(requireContext().getApplicationContext()).getCalendarOnDayOrNew(DateUtils.todaySeconds());
            // Today's row gets pregnancy value 2 plus the chosen reason text and code.
            JSONObject json_pre1 = _calToday.setPregnancyJo(2);
            JSONObject json_preStr = _calToday.setCancelPregnancyReason(reasonStr);
            JSONObject json_preInt = _calToday.setCancelPregnancyReasonInt(reason);

            calendarList.add(_calToday);

            // Today's row is the main record. The end row's JSON values stay null when no end row
            // was added.
            CalendarUtils.saveRecords(requireActivity(), _calToday, calendarList, null, json_pre1, json_preStr, json_preInt, json, jsonStr, jsonInt);
        }
    }

    public final void refreshVisitorState() {
        binding.personHeadView.setIsVisitor(SPUtil.getInstance().isVisitor());
        // Visitors get INVISIBLE rather than GONE, so the exit button keeps its space in the
        // layout.
        binding.btnExit.setVisibility(SPUtil.getInstance().isVisitor() ? View.INVISIBLE : View.VISIBLE);
    }

    public final void showSwitchStatusDialog() {
        // Uses the activity's platform fragment manager; the chosen old and new status go to
        // onPregnancyStatusChosen.
        boolean isPrepregnancy = PeriodStateManager.getInstance().getState().isPregnant();
        LoginChoosePregnancyDialogFragment.showDialog(requireActivity().getFragmentManager(), false, false, isPrepregnancy,
                (oldStatus, status) -> onPregnancyStatusChosen(oldStatus, status));
    }

    public final void onPregnancyStatusChosen(int oldStatue, int status) {
        // Statuses 0 and 1 both send the user to the calendar when the old status is 2, asking for
        // a period record first. Otherwise 0 opens the end or cancel menu, and 1 runs the
        // pregnancy entry check and then the home guide request. Status 2 opens baby info; other
        // values are ignored.
        switch (status) {
            case 0:
                if (oldStatue == 2) {
                    ToastUtils.postShowLong("请记录最近月经喔!");
                    CalendarNewActivity.launch(requireContext());
                } else {
                    showPregnancyMenu();
                }
                break;
            case 1:
                new StringBuilder().append("怀孕  oldstatue=")
                        .append(oldStatue);
                if (oldStatue == 2) {
                    ToastUtils.postShowLong("请记录末次月经或预产期喔!");
                    CalendarNewActivity.launch(requireContext());
                } else {
                    checkPregnancyAndNavigate();
                    showHomeGuide();
                }
                break;
            case 2:
                openBabyInfo();
                break;
            default:
                break;
        }
    }

    public final void openBabyInfo() {
        // Skipped when the fragment is detached; the result uses request code 1 and goes to the
        // activity.
        if (getActivity() != null && !isDetached()) {
            BabyInfoActivity.launchForResult(getActivity(), 1);
        }
    }

    public final void showPregnancyMenu() {
        showPregnancyOptionsMenu();
    }

    public void showPregnancyOptionsMenu() {
        // Both the end and cancel items are offered, cut to cancel only when today's row has
        // pregnancy value 1; the item texts are matched again in onMenuItemSelected.
        OptionMenuDialogFragment dialog = new OptionMenuDialogFragment();
        String[] menus = new String[]{"孕期结束", "取消怀孕记录"};

        DateTime today = DateUtils.nowDateTime();
        Calendar _calToday = DbNormalUtils.getInstance(requireContext().getApplicationContext())
                .getCalendarOnDayOrNew(DateUtils.toEpochSecondsOf(today));

        if (_calToday.getPregnancy() == 1) {
            menus = new String[]{"取消怀孕记录"};
        }
        dialog.setItems(menus);
        dialog.setOnItemClickListener(this::onMenuItemSelected);
        Tools.showDialogFragment(requireActivity(), dialog, "CancelPregnant");
    }

    public final void loadOwnEntity() {
        // On success the community data goes into the header; errors get DialogErrorObserver's
        // handling, since onError only calls super.
        TServerImpl.getOwnEntity(getActivity())
                .subscribe(new DialogErrorObserver<OwnEntity>() {
                    @Override
                    public void onNext(@NonNull OwnEntity ownEntity) {
                        super.onNext(ownEntity);
                        binding.personHeadView.setBBSDatas(ownEntity);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public final void loadVipEntrance() {
        // Uses ErrorHandlerObserver rather than the dialog variant, and only onNext is overridden.
        TServerImpl.getVipPersonal(requireContext())
                .subscribe(new ErrorHandlerObserver<VipPersonalEntranceBean>() {
                    @Override
                    public void onNext(@NonNull VipPersonalEntranceBean data) {
                        super.onNext(data);
                        binding.personHeadView.setVipEntrance(data);
                    }
                });
    }

    public final void loadHusbandInfo() {
        // The result is saved to SPUtil before it is drawn, so ReflashCoupleBindReceiver later
        // reads the same bind info.
        TServerImpl.getBindInfo(requireContext(), 1)
                .subscribe(new ErrorHandlerObserver<BindInfo>() {
                    @Override
                    public void onNext(@NonNull BindInfo bindInfo) {
                        super.onNext(bindInfo);
                        SPUtil.getInstance().saveBindInfo(bindInfo);
                        binding.personHeadView.setHusbandInfo(bindInfo);
                    }
                });
    }

    public final void setupIcpText() {
        // The label prefix is bold, and the number after it is grey and opens the registration
        // lookup page when tapped. Span ranges are split at icp1's length.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String icp1 = "增值电信业务经营许可证：";
        String icp2 = "粤ICP备14079844号-11A";
        spannableStringBuilder.append(icp1).append(icp2);
        spannableStringBuilder.setSpan(
                TypefaceSpanFactory.createTypefaceSpan(Typeface.DEFAULT_BOLD),
                0,
                icp1.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        //设置icp2文本颜色
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#777777")),
                icp1.length(),
                spannableStringBuilder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        //icp2添加点击事件
        spannableStringBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        CommonActivity.openUrl(requireContext(), "https://beian.miit.gov.cn");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // no-op
                    }
                },
                icp1.length(),
                spannableStringBuilder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        binding.tvICP.setText(spannableStringBuilder);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.tvICP.setMovementMethod(new LinkMovementMethod());
    }

    //region VIEW_PRESENTER
    public final void changeAvatar() {
        AnalyticsEvents.logEvent("gerenv7.3.0", "topv7.3.0", "个人头像v7.3.0");
        // Offline, a tip dialog is shown and no photo picker opens, because a picked photo is
        // uploaded at once.
        if (NetworkUtil.isNetworkAvailable(CrazyApplication.getInstance())) {
            showPhotoPicker();
        } else {
            DialogUtils.showTipDialog(getChildFragmentManager(), "信息提示", "更改头像需要连接网络");
        }
    }

    /**
     * Returns Unit so it can serve as a Kotlin function callback. true sets a 15dp bottom margin
     * and false sets 10dp, applied only when the params are MarginLayoutParams.
     */
    public final Unit adjustHeadMargin(Boolean param) {
        int bottomMarginDp = param ? 15 : 10;
        ViewGroup.LayoutParams layoutParams = binding.personHeadView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginParams.bottomMargin = DensityUtil.dip2px(requireContext(), bottomMarginDp);
        }
        return Unit.INSTANCE;
    }

    public final void onAvatarClick(View v) {
        changeAvatar();
    }

    public final Unit bindPhoneOrLogin() {
        // onAccountBound runs after a successful bind.
        BindPhoneByOneKeyAuthFragment.show(getChildFragmentManager(), this::onAccountBound);
        return null;
    }

    public final void onAccountBound() {
        // Clears the visitor flag first, so the header and exit button redraw as a logged-in
        // account; inside MainActivity the tab icon updates too.
        SPUtil.getInstance().setVisitor(false);
        refreshVisitorState();
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).updateMineIcon();
        }
    }

    public final void onSyncClick(View v) {
        // Sync opens only when the bind check returns false.
        if (!PhoneBindHelper.checkAndShowBindDialog(getChildFragmentManager())) {
            SyncActivity.launch(v.getContext());
        }
    }

    public static void openMyQuestions(View v) {
        CommonActivity.openUrl(v.getContext(), ApiUrls.MY_ASK_URL);
    }

    public static void openMessages(View v) {
        MessageNavigationFragment.launch(v.getContext());
    }

    public void scrollToTop() {
        // Smooth scroll to the top; triggered by a ScrollToTopEvent aimed at this fragment.
        binding.svContent.smoothScrollTo(0, 0);
    }

    public final void onKefuClick(View v) {
        // Opens customer service and logs the action and its source for analytics.
        KefuHelper.open(requireActivity());
        AnalyticsEvents.logKefuAction("加客服");
        AnalyticsEvents.logKefuSource("个人主页");
    }

    public final void onMsgRedPointChanged(String point) {
        // Any non-empty value shows the dot; null or empty hides it with INVISIBLE.
        binding.ivMsgRedPoint.setVisibility(TextUtils.isEmpty(point) ? View.INVISIBLE : View.VISIBLE);
    }

    public final void onEventReceived(MainViewModel.Event event) {
        // Events are shared by all tabs through the view model, so each one is acted on only when
        // it names this fragment instance.
        if (event instanceof MainViewModel.Event.RefreshEvent && ((MainViewModel.Event.RefreshEvent) event).getFragment() == this) {
            onRefresh();
        } else if (event instanceof MainViewModel.Event.ScrollToTopEvent && ((MainViewModel.Event.ScrollToTopEvent) event).getFragment() == this) {
            scrollToTop();
        }
    }

    public void onRefresh() {
        // Posted to the decor view, so the couple info request starts after the visitor state and
        // avatar refresh below have already run on the main thread.
        getActivity().getWindow().getDecorView().post(this::loadHusbandInfo);
        DebugLog.logDebug("is visitor: " + SPUtil.getInstance().isVisitor());
        refreshVisitorState();
        refreshBabyAvatars();
    }
    //endregion

    @Override
    public void onTabChanged() {
    }

    @Override
    public void onActivityFocusChanged(boolean hasFocus) {
    }
}
