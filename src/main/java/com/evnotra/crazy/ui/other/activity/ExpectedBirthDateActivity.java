/*
 * Lets the user record a pregnancy from either the last menstrual period or a known due date, both
 * picked on a DatePicker. The picker posts message 10 to mHandler on each change, which recomputes
 * the due date shown in last-period mode. On commit, the picked date becomes a last-period date
 * and is range-checked against today. Three calendar records are then built: a pregnancy mark for
 * today if not yet pregnant, a period start and a period end. These are saved through
 * CalendarUtils, and the screen then either opens MainActivity (when started from login) or
 * returns RESULT_OK. Personal settings come from the database or defaults, and are synced to the
 * server when no last-period day is stored.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.push.PushManager;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.calendar.CalendarUtils;
import com.evnotra.crazy.ui.main.MainActivity;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.views.picker.DatePicker;
import app.util.AppInfoUtil;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择预产期
 */
public class ExpectedBirthDateActivity extends BaseFragmentActivity {
  private static final String KEY_IS_FROM_LOGIN = "is_from_login";

  public DbNormalUtils mDbUtils;
  private TextView tvDateQues;
  private TextView tvDateResult;
  private TextView tvTitle;
  private DatePicker datePickPregnant = null;
  /**
   * 0 means the picked date is the last period, 1 means it is the due date; the two radio buttons
   * set it and performCommit reads it.
   */
  private int mFlag = 0;
  private DateTime mSelectDate = null;
  private boolean mIsFromLogin = false;
  private InitPersonal mInitPersonal = null;

  public static void launch(Context context, boolean isFromLogin) {
    Intent intent = new Intent(context, ExpectedBirthDateActivity.class);
    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(KEY_IS_FROM_LOGIN, isFromLogin);
    context.startActivity(intent);
  }

  /**
   * Sets no KEY_IS_FROM_LOGIN extra, so mIsFromLogin stays false and a commit ends with setResult
   * and finish.
   */
  public static void launchForResult(Activity context, int requestCode) {
    Intent intent = new Intent(context, ExpectedBirthDateActivity.class);
    context.startActivityForResult(intent, requestCode);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_expected_birth_date);

    mDbUtils = DbNormalUtils.getInstance(this);
    mIsFromLogin = getIntent().getBooleanExtra(KEY_IS_FROM_LOGIN, false);

    initUI();
    // After this call mInitPersonal is never null; performCommit relies on that when it reads and
    // sets the last day.
    needInsertNewInitPersonal();
  }

  private void needInsertNewInitPersonal() {
    mInitPersonal = mDbUtils.getValidInitPersonal();
    if (mInitPersonal == null) {
      //初始化
      mInitPersonal = new InitPersonal();
      // Defaults when nothing valid is stored: cycle 28, days 5, law true, luteal phase 14.
      mInitPersonal.setCycle(28);
      mInitPersonal.setDays(5);
      mInitPersonal.setLaw(true);
      mInitPersonal.setLuteal_phase(14);
    }
  }

  private void performSync(final InitPersonal ip) {
    HttpApi.updateInitSettingInfo2(this, ip.toParamList())
        .subscribe(new ProgressSingleObserver<com.google.gson.JsonElement>() {
          @Override public void onNext(com.google.gson.JsonElement reply) {
            // The local record is replaced with the sent ip, not the server's reply, and only
            // after the server accepts the update.
            saveDataToDB(ip);
          }
        });
  }

  protected void saveDataToDB(final InitPersonal ip) {
    DbNormalUtils dbu = DbNormalUtils.getInstance(application);
    // Deletes first, so only the new record remains afterwards.
    dbu.deleteInitPersonal();// 删除原有数据
    dbu.saveInitPersonal(ip);
  }
  // 日期选择器选中日期后刷新预产期
  private Handler mHandler = new Handler() {
    public void handleMessage(Message msg) {
      // Only messages with what == 10 refresh the due date; other messages go to the default
      // handling.
      if (msg.what == 10) {
        setBirthDate();
      }
      super.handleMessage(msg);
    }
  };

  @Override public void initUI() {
    setTopBar();
    ViewUtils.findViewOnClick(this, R.id.rb_left, this);
    ViewUtils.findViewOnClick(this, R.id.rb_right, this);
    ViewUtils.findViewOnClick(this, R.id.btn_commit, this);

    tvDateQues = (TextView) ViewUtils.findView(this, R.id.tv_date_ques);
    tvTitle = (TextView) ViewUtils.findView(this, R.id.tv_title);
    tvDateResult = (TextView) ViewUtils.findView(this, R.id.tv_date_result);

    datePickPregnant = (DatePicker) ViewUtils.findView(this, R.id.date_pick_pregnant);
    datePickPregnant.setHandler(mHandler);
    setBirthDate();
  }

  private void setBirthDate() {
    // Treats the picker date as the last period and shows the due date PoMensesUtil derives from
    // it; in due-date mode this result view is hidden.
    mSelectDate = PoMensesUtil.getDueDate(
        DateTime.forDateOnly(datePickPregnant.getYear(), datePickPregnant.getMonth() + 1,
            datePickPregnant.getDay()));
    String mDateResult = DateUtils.formatChineseDate(mSelectDate);
    tvDateResult.setText(mDateResult);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rb_left:
        showCalBirthDate();
        break;
      case R.id.rb_right:
        showKnownBirthDate();
        break;
      case R.id.btn_commit:
        performCommit();
        break;
    }
  }

  private void showCalBirthDate() {
    mFlag = 0;
    tvDateQues.setText("您的末次月经是哪一天？");
    tvTitle.setVisibility(View.VISIBLE);
    tvDateResult.setVisibility(View.VISIBLE);
  }

  private void showKnownBirthDate() {
    mFlag = 1;
    tvDateQues.setText("您的预产期是哪一天？");
    tvTitle.setVisibility(View.GONE);
    tvDateResult.setVisibility(View.GONE);
  }

  private void performCommit() {
    // Reads the picker again, because mSelectDate last held the computed due date from
    // setBirthDate.
    mSelectDate = DateTime.forDateOnly(datePickPregnant.getYear(), datePickPregnant.getMonth() + 1,
        datePickPregnant.getDay());
    DateTime mLMDate = null;// 末次月经时间
    if (mFlag == 0) {
      mLMDate = mSelectDate;
    } else if (mFlag == 1) {
      // Due-date mode: the last period is taken as 279 days before the due date, with the time
      // dropped.
      mLMDate = getLastPregnancyStartDate(mSelectDate);
    }
    if (mLMDate == null) return;
    onStartDateSelected(mLMDate.getYear(), mLMDate.getMonth(), mLMDate.getDay());
  }

  /** Saves the pregnancy that started on the given last-period day (as picked here or by ExpectedBirthDateFragment). */
  public void onStartDateSelected(int year, int month, int day) {
    DateTime mLMDate = DateTime.forDateOnly(year, month, day);
    DateTime nowDate = DateUtils.now();
    // flg is the number of days from the last period to today. In due-date mode it equals 279
    // minus the days left until the due date: a due date 10 days ahead gives 269 and is accepted,
    // a due date today gives 279, and yesterday gives 280, which is rejected.
    int flg = mLMDate.numDaysFrom(nowDate);
    // Too recent: in last-period mode, a period 5 or fewer days ago; in due-date mode, a due date
    // 274 or more days ahead. Each mode shows its own message.
    if (flg <= 5) {
      if (mFlag == 0) {
        showToast("末次月经必须是5天以前");
      } else {
        showToast("选择日期距今不能超过280天");
      }
      return;
    } else if (flg >= 280) {
      if (mFlag == 0) {
        showToast("选择日期距今不能超过280天");
      } else {
        showToast("预产期不能是今天以前");
      }
      return;
    }
    List<Calendar> rCals = new ArrayList<>();
    JSONObject[] records = new JSONObject[3];
    DateTime lmDate = mLMDate;// 末次月经
    // Despite the name, this holds the period length from getDays (default 5) and sets where the
    // end-of-period marker goes.
    int lutealPhase = 5;// 经期天数
    if (mInitPersonal != null) {
      lutealPhase = mInitPersonal.getDays();
    }
    // For example, a last period on day D with 5 period days puts the end marker on D+5.
    DateTime dpEndDate = lmDate.plusDays(lutealPhase);// 经期结束天
    // Only when no last period is stored: saves the start of the last-period day in seconds and
    // starts an async server sync, separate from the calendar save below.
    if (mInitPersonal.getLastday() <= 0) {
      mInitPersonal.setLastday(DateUtils.getDayStartSeconds(mLMDate));
      performSync(mInitPersonal);
    }

    Calendar preSCal = mDbUtils.getCalendar(DateUtils.startOfDayEpochSecondsOf(lmDate));
    Calendar preECal = mDbUtils.getCalendar(DateUtils.startOfDayEpochSecondsOf(dpEndDate));
    int newSec = DateUtils.getDayStartSeconds(nowDate);
    // Today's calendar entry gets a pregnancy mark only when not already pregnant; otherwise
    // records[0] stays null.
    if (!PeriodStateManager.getInstance().isPregnant(newSec)) {
      Calendar calendar = mDbUtils.getCalendar(newSec);
      JSONObject preC = calendar.setPregnancyJo(1);
      rCals.add(calendar);
      records[0] = preC;
    }
    // Status 1 marks the period start and 2 the period end; records[1] and records[2] match rCals
    // in that order.
    JSONObject pre1 = preSCal.setStatusJo(1);
    JSONObject pre2 = preECal.setStatusJo(2);
    records[1] = pre1;
    records[2] = pre2;

    rCals.add(preSCal);
    rCals.add(preECal);

    // Without a network the calendar records are not saved; the user sees a reconnect dialog and
    // stays on this screen.
    if (!AppInfoUtil.isNetworkConnected(this)) {
      DialogUtils.showReconnectDialog(this, "怀孕状态切换");
      return;
    }

    CalendarUtils.saveRecords(this, null, rCals, new Runnable() {
      @Override public void run() {
        // Runs after the records are saved: re-subscribes push topics and then leaves by one of
        // two routes.
        PushManager.resubscribeTopics();
        if (mIsFromLogin) {
          Intent intent = new Intent();
          intent.putExtra("isFromLogin", true);
          intent.setClass(getContext(), MainActivity.class);
          // Opens MainActivity on tab 1 with the isFromLogin flag; this activity is then finished
          // on this route.
          intent.putExtra("Tab", 1);
          startActivity(intent);
          finish();
        } else {
          setResult(Activity.RESULT_OK);
          finish();
        }
      }
    }, records);
  }

  /**
   * Returns the date 279 days before the due date with the time removed; null input returns null.
   */
  public static DateTime getLastPregnancyStartDate(DateTime dueDate) {
    return dueDate != null ? DateUtils.toDateOnly(dueDate.minusDays(279)) : null;
  }
}
