/*
 * The home screen header view: it inflates a large layout, binds its entry views, and sends their
 * taps through one onClick dispatcher. The same dispatcher also serves the items of the
 * all-functions popup, so each tile behaves the same in the header and in the popup. Several
 * entries check personal data or an empty period before opening. These checks can stop the launch
 * and show a dialog instead. preparPeriodInformation caches the user's stage, and the popup uses
 * it to decide whether the yunji tile shows. The hosting context must be a BaseFragmentActivity,
 * and some branches further cast it to MainActivity.
 */
package com.evnotra.crazy.views.listcells;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnotra.bury.BuryUtils;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.diet.PregnancyDietListActivity;
import com.evnotra.crazy.ui.luck.LuckPregnancyActivity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.mall.IMallFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.PeriodManagerNewActivity;
import com.evnotra.crazy.ui.other.activity.PersonActivity;
import com.evnotra.crazy.ui.other.activity.RecodeActivityNew;
import com.evnotra.crazy.ui.ovulation.OvulationMainActivity;
import com.evnotra.crazy.ui.temperature.TemperatureChartActivity;
import com.evnotra.crazy.utils.SkinUtil;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.UserManager;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.views.AutoScrollADDisplayer2;
import com.evnotra.crazy.views.CustomTodoView;
import com.evnotra.crazy.views.HomeEnterView;
import com.evnotra.crazy.views.PregnancyChangeView;
import app.util.ViewUtils;
import com.evnotra.lib.utilandview.view.ArcScrollView;

public class HomeHeadView extends RelativeLayout {
  @BindView(R.id.hsv_todo)
  HorizontalScrollView hsvToDo;
  @BindView(R.id.ctv_diet)
  CustomTodoView ctvDiet;
  @BindView(R.id.ctv_diet_another)
  CustomTodoView ctvDietAnother;
  @BindView(R.id.ctv_temp)
  CustomTodoView ctvTemp;
  @BindView(R.id.ctv_temp_another)
  CustomTodoView ctvTempAnother;
  @BindView(R.id.ctv_yunji)
  CustomTodoView ctvYunJi;
  @BindView(R.id.ctv_paper)
  CustomTodoView ctvPaper;
  @BindView(R.id.ctv_bscan)
  CustomTodoView ctvBscan;
  @BindView(R.id.ctv_sexrecord)
  CustomTodoView ctvSexRecord;
  @BindView(R.id.ctv_testreport)
  CustomTodoView ctvTestReport;
  @BindView(R.id.ctv_all_functions)
  CustomTodoView ctvAllFuncs;
  @BindView(R.id.ll_todo_container)
  LinearLayout llToDoContainer;
  @BindView(R.id.ctv_weight)
  CustomTodoView ctvWeight;
  @BindView(R.id.ctv_weight_another)
  CustomTodoView ctvWeightAnother;
  @BindView(R.id.ctv_table)
  CustomTodoView ctvTable;
  @BindView(R.id.rl_my_baby)
  View rlMyBaby;
  @BindView(R.id.ctv_ivf)
  CustomTodoView ctvIvf;
  @BindView(R.id.rl_baby_data)
  RelativeLayout rlBabyData;
  @BindView(R.id.pcv_view)
  PregnancyChangeView pcvView;
  @BindView(R.id.iv_point)
  View ivPersonPoint;
  @BindView(R.id.tv_cal_preg_rate)
  TextView tvCalPregRate;
  @BindView(R.id.tv_yunchan_nodata)
  TextView tvYunchanNodata;
  @BindView(R.id.tv_preg_title_nodata)
  TextView tvPregTitleNodata;
  @BindView(R.id.ll_cal_nodata_new)
  View llCalNodataNew;
  @BindView(R.id.ll_cal_new)
  View llCalNew;
  @BindView(R.id.arc_scrollView)
  ArcScrollView arcScrollView;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;
  @BindView(R.id.rl_title_other)
  RelativeLayout rlTitleOther;
  @BindView(R.id.ctv_baibao_box)
  CustomTodoView ctvBaibaoBox;
  @BindView(R.id.ll_wife_pregnant)
  RelativeLayout llPregnant;
  @BindView(R.id.wife_luck_pregnacy_add)
  AutoScrollADDisplayer2 wifeLuckPregnacyAdd;
  @BindView(R.id.tv_pre_title)
  TextView tvPreTitle;
  @BindView(R.id.tv_luck_pregnancy)
  TextView tvLuckPregnancy;
  @BindView(R.id.iv_default_baby_img)
  ImageView ivBabyDefaultImg;
  @BindView(R.id.v_arc_bottom)
  ImageView vArcBottom;
  @BindView(R.id.ctv_prenatal_chart)
  CustomTodoView ctvPrenatalChart;
  @BindView(R.id.baby_animation)
  View babyAnimationPlaceHolder;
  @BindView(R.id.ll_arc_bottom)
  View llArcBottom;
  @BindView(R.id.baby_animation_new)
  FrameLayout flBabyAnimation;
  @BindView(R.id.home_enter)
  HomeEnterView homeEnter;
  @BindView(R.id.iv_sign_in)
  ImageView ivSignIn;
  @BindView(R.id.ll_scjs)
  View llScjs;
  @BindView(R.id.ll_baby_avatar)
  LinearLayout llBabyAvatar;
  @BindView(R.id.rl_baby_download_all)
  RelativeLayout rlBabyDownloadAll;
  @BindView(R.id.ll_baby_downloading)
  LinearLayout llBabyDownloading;
  @BindView(R.id.ll_baby_download)
  LinearLayout llBabyDownload;
  @BindView(R.id.btn_baby_download)
  Button btnBabyDownload;
  @BindView(R.id.pb_download_baby)
  ProgressBar pbDownloadBaby;
  @BindView(R.id.tv_download_baby_pb)
  TextView tvDownloadBabyPb;
  private Context mContext;
  private BaseFragmentActivity mActivity;
  /**
   * The stage from the user's period info, replaced by RECOVERY whenever the recovery flag is set.
   */
  private ProStage cachedProStage;
  /**
   * Copied from cachedProStage on each preparPeriodInformation call while isInitReflash is true.
   */
  private ProStage oldCachedProStage;
  /**
   * True only when the cached stage is HuaiYun, so a recovery override makes it false.
   */
  private boolean cachedIsPregenacy;
  private boolean isInitReflash = true;
  /**
   * The most recently built all-functions popup. It is null until the first one is shown, and each
   * showAllFunctionPopWindow call replaces it.
   */
  private PopupWindow functionPopWindow;

  public HomeHeadView(Context context) {
    super(context);
    init(context);
  }

  public HomeHeadView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public HomeHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void preparPeriodInformation() {
    cachedProStage = UserManager.getInstance().getPeriodInfo().proStage;

    // The recovery flag takes priority over the stored stage.
    cachedProStage = UserManager.getInstance().getPeriodInfo().isRecovery ? ProStage.RECOVERY : cachedProStage;

    cachedIsPregenacy = cachedProStage == ProStage.HuaiYun;

    if (isInitReflash) {
      oldCachedProStage = cachedProStage;
    }
  }

  private void init(Context context) {
    mContext = context;
    // Casting here means constructing this view with any context other than a BaseFragmentActivity
    // fails at once with ClassCastException.
    mActivity = (BaseFragmentActivity) context;
    inflate(context, R.layout.view_home_head, this);
    // Binding follows inflation because the bound ids live in view_home_head.
    ButterKnife.bind(this);
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    initView();

  }

  private void initView() {
    llCalNew.setVisibility(VISIBLE);
  }

  /**
   * Ids listed here but without a case below reach no branch, so a tap on them does nothing. The
   * popup items also call this method, so their taps pass through the same switch.
   */
  @OnClick({
      R.id.btn_baby_download,
      R.id.ctv_diet_another,
      R.id.ctv_temp_another,
      R.id.ctv_prenatal_chart,
      R.id.ctv_diet,
      R.id.ctv_temp,
      R.id.ctv_yunji,
      R.id.ctv_paper,
      R.id.ctv_table,
      R.id.ctv_ivf,
      R.id.ctv_sexrecord,
      R.id.ctv_bscan,
      R.id.ctv_weight,
      R.id.ctv_weight_another,
      R.id.ctv_testreport,
      R.id.ctv_all_functions,
      R.id.ctv_baibao_box,
      R.id.ll_cal_new,
      R.id.tv_luck_pregnancy,
      R.id.ll_home_person,
      R.id.tv_home_person_2,
      R.id.ll_scjs,
      R.id.ll_sign_in,
      2131299898
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_home_person_2:
      case R.id.ll_home_person:
        AnalyticsEvents.onEvent("首页V3plus", "个人", "入口");
        ((Activity) getContext()).startActivity(new Intent(getContext(), PersonActivity.class));
        break;
      case R.id.ll_cal_new:
      case R.id.tv_luck_pregnancy:
        // With no period recorded, the dialog shows and the method returns before the activity
        // starts or the event is logged.
        if (notifyIfEmptyPeriod()) return;
        mActivity.startActivity(new Intent(mContext, LuckPregnancyActivity.class));
        AnalyticsEvents.onEvent("首页V3", "首页", "好孕率");
        break;
      case R.id.ctv_diet:
      case R.id.ctv_diet_another:
        // Closes the popup when the tap came from a popup item; for a header tile it is a no-op.
        dismissFunctionPopWindow();
        AnalyticsEvents.onEvent("首页V3", "首页", "饮食助手");
        PregnancyDietListActivity.launch(getContext());
        break;
      case R.id.ctv_temp_another:
      case R.id.ctv_temp:
        dismissFunctionPopWindow();
        // Order matters: the personal data check runs first, then the period check, and each
        // returns early. The event is therefore logged only when both pass. The cast requires the
        // host to be MainActivity.
        if (((MainActivity) mActivity).notifyIfNoInitPersonalData()) return;
        if (notifyIfEmptyPeriod()) return;
        AnalyticsEvents.onEvent("首页V3", "首页", "基础体温");
        mActivity.startActivity(new Intent(mActivity, TemperatureChartActivity.class));
        break;
      case R.id.ctv_yunji:
        dismissFunctionPopWindow();
        AnalyticsEvents.onEvent("首页V3", "首页", "孕迹暖暖");
        // Saves the current time in whole seconds (milliseconds / 1000) before the web page opens.
        SPUtil.getInstance().setYunjiTime(System.currentTimeMillis() / 1000);
        CommonActivity.launchWebView(mActivity, ApiUrls.YUNJI_URL);
        break;
      case R.id.ctv_paper:
        dismissFunctionPopWindow();
        if (((MainActivity) mActivity).notifyIfNoInitPersonalData()) return;
        if (notifyIfEmptyPeriod()) return;
        AnalyticsEvents.onEvent("首页V3", "首页", "排卵试纸");
        mActivity.startActivity(new Intent(mActivity, OvulationMainActivity.class));
        break;
      case R.id.ctv_table:
        dismissFunctionPopWindow();
        if (((MainActivity) mActivity).notifyIfNoInitPersonalData()) return;
        AnalyticsEvents.onEvent("首页V3", "首页", "经期管理");
        mActivity.startActivity(new Intent(mActivity, PeriodManagerNewActivity.class));
        break;
      // This branch does not dismiss the popup; the web page opens only when the config supplies a
      // URL.
      case R.id.ctv_ivf:
        AnalyticsEvents.onEvent("首页V3", "首页", "试管助手");
        onIvfClicked();
        break;
      case R.id.ctv_sexrecord:
        dismissFunctionPopWindow();
        if (((MainActivity) mActivity).notifyIfNoInitPersonalData()) return;
        AnalyticsEvents.onEvent("首页V3", "首页", "同房记录");
        mActivity.startActivity(new Intent(mActivity, RecodeActivityNew.class));
        break;
      case R.id.ctv_all_functions:
        // Each tap builds a new popup rather than reusing an earlier one.
        showAllFunctionPopWindow();
        BuryUtils.onEvent(mActivity, "全部功能");
        break;
      case R.id.btn_baby_download:
        // Switches to the in-progress layout before startDownloadLib runs.
        showBabyDownloadingLayout();
        startDownloadLib();
        break;
      case R.id.ll_sign_in:
        CommonActivity.launch(getContext(), IMallFragment.class, false);
        break;
      case R.id.ll_scjs:
        AdJumpUtils.routeAd(getContext(), 2, 7);
        break;
    }

  }

  /**
   * Returns true after showing the no-period dialog, so callers can write "if
   * (notifyIfEmptyPeriod()) return;". It returns false, with nothing shown, when a period exists.
   */
  public boolean notifyIfEmptyPeriod() {
    if (UserManager.getInstance().isEmptyPeriod()) {
      showNoPeriodDialog();
      return true;
    }
    return false;
  }

  private void showNoPeriodDialog() {
    ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance();
    fragment.setDialogMessage("此功能以周期为依据，请在经期管理或日历添加周期后再进入");
    // The dialog is shown through the activity's support fragment manager under the tag
    // NoPeriodDialog.
    DialogUtils.showDialog(mActivity.getSupportFragmentManager(), fragment, "NoPeriodDialog");
  }

  private void startDownloadLib() {
  }

  /**
   * Shows the downloading row and hides the download button row; showBabyDownloadLayout is its
   * mirror. Both reset the default fetus image.
   */
  private void showBabyDownloadingLayout() {
    rlBabyDownloadAll.setVisibility(VISIBLE);
    llBabyDownloading.setVisibility(VISIBLE);
    llBabyDownload.setVisibility(GONE);
    ivBabyDefaultImg.setImageResource(R.drawable.home_img_fetus_default);
  }

  private void showBabyDownloadLayout() {
    rlBabyDownloadAll.setVisibility(VISIBLE);
    llBabyDownloading.setVisibility(GONE);
    llBabyDownload.setVisibility(VISIBLE);
    ivBabyDefaultImg.setImageResource(R.drawable.home_img_fetus_default);
  }

  private void onIvfClicked() {
    // A missing config or an empty URL makes the tap do nothing.
    ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
    if (config != null && !TextUtils.isEmpty(config.getIvfAssistantUrl())) {
      CommonActivity.launchWebView(mActivity, config.getIvfAssistantUrl());
    }
  }

  private void showAllFunctionPopWindow() {
    // The layout is inflated with no parent, so the popup's own MATCH_PARENT size set below
    // governs its extent.
    View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_wife_all_function, null);
    ImageView btnFunctionClose = (ImageView) ViewUtils.findView(contentView, R.id.btn_function_close);
    // These locals share names with the bound header fields but refer to the popup's copies. Each
    // one sends its clicks to this.onClick, so handlers that call dismissFunctionPopWindow close
    // the popup on the way.
    CustomTodoView ctvDiet = (CustomTodoView) ViewUtils.findViewOnClick(contentView, R.id.ctv_diet, this::onClick);
    CustomTodoView ctvYunji = (CustomTodoView) ViewUtils.findViewOnClick(contentView, R.id.ctv_yunji, this::onClick);
    CustomTodoView ctvTemp = (CustomTodoView) ViewUtils.findViewOnClick(contentView, R.id.ctv_temp, this::onClick);
    CustomTodoView ctvPaper = (CustomTodoView) ViewUtils.findViewOnClick(contentView, R.id.ctv_paper, this::onClick);
    CustomTodoView ctvBscan = (CustomTodoView) ViewUtils.findViewOnClick(contentView, R.id.ctv_bscan, this::onClick);
    CustomTodoView ctvSexRecord = (CustomTodoView) ViewUtils.findViewOnClick(contentView, R.id.ctv_sexrecord, this::onClick);
    CustomTodoView ctvTestReport = (CustomTodoView) ViewUtils.findViewOnClick(contentView, R.id.ctv_testreport, this::onClick);
    CustomTodoView ctvWeight = (CustomTodoView) ViewUtils.findViewOnClick(contentView, R.id.ctv_weight, this::onClick);
    CustomTodoView ctvTable = (CustomTodoView) ViewUtils.findViewOnClick(contentView, R.id.ctv_table, this::onClick);
    CustomTodoView ctvIvf = (CustomTodoView) ViewUtils.findViewOnClick(contentView, R.id.ctv_ivf, this::onClick);
    CustomTodoView ctvPrenatalChart = (CustomTodoView) ViewUtils.findViewOnClick(contentView, R.id.ctv_prenatal_chart, this::onClick);
    CustomTodoView ctvAskdoc = (CustomTodoView) ViewUtils.findViewOnClick(contentView, R.id.ctv_askdoc, this::onClick);
    CustomTodoView ctvBaibaoBox = (CustomTodoView) ViewUtils.findViewOnClick(contentView, R.id.ctv_baibao_box, this::onClick);
    CustomTodoView ctvBabyPhoto = (CustomTodoView) ViewUtils.findViewOnClick(contentView, R.id.ctv_baby_photo, this::onClick);
    CustomTodoView ctvBabyVaccine = (CustomTodoView) ViewUtils.findViewOnClick(contentView, R.id.ctv_baby_vaccine, this::onClick);
    // Assumes the due-alert entry is non-null once the config is loaded; the entry is shown only
    // when the alert flag is 1 and the cached stage is pregnancy, which preparPeriodInformation
    // sets just below.
    preparPeriodInformation();
    ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
    // The yunji tile shows only when a config exists, its due alert show flag is 1, and the cached
    // stage is pregnancy; in every other case it is hidden.
    if (config != null && config.getDue_alert().getShow() == 1 && cachedIsPregenacy) {
      ctvYunji.setVisibility(VISIBLE);
    } else {
      ctvYunji.setVisibility(GONE);
    }
    // The icon is set whether or not the tile is visible.
    ctvYunji.setImageRes(R.drawable.say_to_baby);
    // The skin is applied to all fifteen popup tiles, including ones hidden above.
    SkinUtil.applySkin(mActivity,
        ctvDiet,
        ctvYunji,
        ctvTemp,
        ctvPaper,
        ctvBscan,
        ctvSexRecord,
        ctvTestReport,
        ctvWeight,
        ctvTable,
        ctvIvf,
        ctvAskdoc,
        ctvBaibaoBox,
        ctvPrenatalChart,
        ctvBabyPhoto,
        ctvBabyVaccine);
    functionPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The close button dismisses whichever popup the field holds when it is tapped, which is the
    // one just created.
    btnFunctionClose.setOnClickListener(v -> functionPopWindow.dismiss());
    // A transparent background is set together with outside touchability so that a tap outside the
    // content can dismiss the popup.
    functionPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    functionPopWindow.setOutsideTouchable(true);
    // Shown centered in the window that holds this header.
    functionPopWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
  }

  /**
   * Closes the all-functions popup; returns true when it was showing.
   */
  public boolean dismissFunctionPopWindow() {
    // Returns false before any popup has been built and after it has already closed.
    if (functionPopWindow != null && functionPopWindow.isShowing()) {
      functionPopWindow.dismiss();
      return true;
    }
    return false;
  }
}
