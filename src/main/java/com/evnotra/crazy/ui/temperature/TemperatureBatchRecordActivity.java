/*
 * Shows one month of days, up to today, as a list with each day's stored basal temperature, and
 * lets the user add, change or delete a day's reading through an input dialog. jumpDate fills the
 * adapter for a month, and the arrow and title clicks move between months. Text typed in the
 * dialog goes through doSthAboutSave, which checks the range and then hands it to doSave, or to
 * doSaveBatch, which saves and opens the next day's dialog. Both write through DbManager and
 * refresh the PeriodManager cache. Display and validation branch on spfUtil.isDegreesCelsius(): the true branch
 * uses °C limits, the other converts with the AppUtils Celsius/Fahrenheit helpers.
 */
package com.evnotra.crazy.ui.temperature;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.calendar.CalendarUtils;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.dialog.DialogInputFragment;
import com.evnotra.crazy.ui.dialog.onValueSetListener;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.TemperatureTextWatcher;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.TimeZone;

public class TemperatureBatchRecordActivity extends BaseFragmentActivity {

    public final String TAG = "TemperatureBatchRecordActivity";
    private ImageView ivPrevious;
    private ImageView ivNext;
    private ListView mListView;
    private BatchRecodeAdapter mAdapter;
    private TextView tvTitle;
    private Button btnEdit;

    /**
     * Both stay -1 until the first jumpDate run sets them, and prevMonth and nextMonth refuse to
     * move while either is still -1.
     */
    protected int month = -1;
    protected int year = -1;
    /**
     * Captured once when the activity is created, so the title click and the next-arrow check
     * compare against this day even if the screen stays open past midnight.
     */
    private DateTime todayDate = DateUtils.today();
    /**
     * When true, the rows show delete buttons instead of add icons, and tapping a temperature no
     * longer gets a listener; getView reads this on every bind.
     */
    private boolean isEditModel = false;
    private View btnBack;
    private DbNormalUtils dbUtils = null;

    /**
     * A non-parseable or null date just opens the current month; a parseable one also opens that
     * day's input dialog in onCreate.
     */
    public static void launch(Context context, @Nullable String date) {
        Intent intent = new Intent(context, TemperatureBatchRecordActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context that
        // is not itself an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("date", date);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_temperature_batch_recode);

        dbUtils = DbNormalUtils.getInstance(this);

        setTopBar();
        initUI();
        String date = getIntent().getStringExtra("date");
        // The stored value is offered as the dialog's initial text only when it is above 30;
        // otherwise the field opens empty.
        if (DateTime.isParseable(date)) {
            DateTime dateTime = new DateTime(date);
            jumpDate(dateTime);
            double temperature = dbUtils.getTemperatureValue(DateUtils.getDayStartSeconds(dateTime));
            showTempInputDialog(dateTime, temperature > 30 ? (spfUtil.isDegreesCelsius() ? temperature : Tools.celsiusToFahrenheit(temperature)) + "" : "", isLastRecord(dateTime), true);
        } else {
            jumpDate(todayDate);
        }
    }

    @Override
    public void initUI() {
        tvTitle = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_title, this);
        ivPrevious = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_previous, this);
        ivNext = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_next, this);
        btnEdit = (Button) ViewUtils.findViewOnClick(this, R.id.btn_edit, this);
        btnBack = ViewUtils.findView(this, R.id.btn_back);


        mListView = (ListView) ViewUtils.findView(this, R.id.mListView);
        mAdapter = new BatchRecodeAdapter();
        mListView.setAdapter(mAdapter);

    }

    /**
     * The next arrow is hidden once the shown month is the current one in the current year.
     * Another month in the same year still shows it, as does any other year, so the list cannot
     * move past today's month.
     */
    public void checkDate() {
        if ((month - todayDate.getMonth()) >= 0 && year == todayDate.getYear()) {
            ivNext.setVisibility(View.INVISIBLE);
        } else {
            ivNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the list of that month's days that are not after today, and posts month, year, the
     * title and the adapter update back with runOnUiThread, because the views may only be touched
     * there and two quick runs must not mix one month's title with another's list.
     */
    private void jumpDate(final DateTime date) {
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                final int newMonth = date.getMonth();
                final int newYear = date.getYear();

                final ArrayList<DateTime> monthDays = CalendarUtils.monthDays(newMonth, newYear);
                final ArrayList<DateTime> list = new ArrayList<DateTime>();
                DateTime today = DateUtils.today();
                // gteq keeps today and earlier days. For the current month the list therefore
                // stops at today, and a future month would yield an empty list.
                for (DateTime d : monthDays) {
                    if (today.gteq(d)) {
                        list.add(d);
                    }
                }

                runOnUiThread(new Runnable() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void run() {
                        month = newMonth;
                        year = newYear;
                        // The local String named month hides the field, so the numeric month is
                        // read through TemperatureBatchRecordActivity.this; %02d pads a month such
                        // as 3 to "03".
                        String month = String.format("%02d月", TemperatureBatchRecordActivity.this.month);
                        tvTitle.setText(year + "年" + month);
                        mAdapter.setList(list);
                        mAdapter.notifyDataSetChanged();
                        checkDate();
                    }
                });
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe();
    }

    private void prevMonth() {
        if (year == -1 || month == -1) {
            showToast("日期错误!");
        } else {
            // Stepping back one day from the first of the shown month always lands in the previous
            // month, even across a year. From month 1, for example, it lands in month 12 of the
            // prior year, whose start is then shown.
            jumpDate(DateTime.forDateOnly(year, month, 1).minusDays(1).getStartOfMonth());
        }
    }

    private void nextMonth() {
        if (year == -1 || month == -1) {
            showToast("日期错误!");
        } else {
            // The end of the shown month plus one day is the first of the following month; from
            // month 12 this rolls into month 1 of the next year.
            jumpDate(DateTime.forDateOnly(year, month, 1).getEndOfMonth().plusDays(1));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_previous:
                prevMonth();
                break;
            case R.id.iv_next:
                nextMonth();
                break;
            case R.id.btn_edit:
                // Toggling only flips the flag; reflashList then relabels the button, hides the
                // back button while editing and rebinds all rows.
                isEditModel = !isEditModel;
                reflashList();
                break;
            case R.id.tv_title:
                jumpDate(todayDate);
                break;
        }
    }

    private void reflashList() {
        btnEdit.setText(isEditModel ? "完成" : "编辑");
        btnBack.setVisibility(isEditModel ? View.GONE : View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }


    class ViewHolder {
        TextView tvDate;
        Button btnDel;
        TextView tvTemperature;
        View ivAdd;
    }


    /**
     * Holds the DateTime list handed over by jumpDate and reads each day's temperature from the
     * database on every bind, so notifyDataSetChanged is all that is needed after a save or
     * delete.
     */
    class BatchRecodeAdapter extends BaseAdapter {

        private ArrayList<DateTime> list = new ArrayList<DateTime>();
        private LayoutInflater mInflater;

        public BatchRecodeAdapter() {
            mInflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;


            final DateTime dt = list.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.items_temperature_batch_recode, parent, false);
                holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
                holder.ivAdd = convertView.findViewById(R.id.iv_add);
                holder.tvTemperature = (TextView) convertView.findViewById(R.id.tv_temperature);
                holder.btnDel = (Button) convertView.findViewById(R.id.btn_del);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (dt != null) {
                // The stored value is read by the day's epoch seconds; when spfUtil.isDegreesCelsius() is false,
                // it is passed through celsiusToFahrenheit before rounding and display.
                double d = spfUtil.isDegreesCelsius() ? dbUtils.getTemperatureValue(DateUtils.startOfDayEpochSecondsOf(dt)) : Tools.celsiusToFahrenheit(dbUtils.getTemperatureValue(DateUtils.startOfDayEpochSecondsOf(dt)));
                final double value = Tools.roundDouble(2, d);
                String valueStr;
                if (spfUtil.isDegreesCelsius()) {
                    // A zero result, or one at or below the Fahrenheit threshold, prints as an
                    // empty cell rather than a temperature.
                    valueStr = value > 0 ? value + "\u00B0C" : "";
                } else {
                    valueStr = value > 33 ? value + "\u00B0F" : "";
                }
                holder.tvTemperature.setText(valueStr);
                holder.tvDate.setText(dt.getMonth() + "月" + dt.getDay() + "日");

                // A delete button appears only in edit mode and only on rows that have a value. An
                // add icon appears only outside edit mode, on rows that have none.
                holder.btnDel.setVisibility(isEditModel && (spfUtil.isDegreesCelsius() ? value > 0 : value > 32) ? View.VISIBLE : View.GONE);
                holder.ivAdd.setVisibility(isEditModel || (spfUtil.isDegreesCelsius() ? value > 0 : value > 32) ? View.GONE : View.VISIBLE);
                if (!isEditModel) {
                    holder.tvTemperature.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog's last-record flag is true only when the row is today
                            // (numDaysFrom gives 0).
                            showTempInputDialog(dt, String.valueOf(value), dt.numDaysFrom(DateUtils.today()) == 0, true);
                        }
                    });
                } else {
                    holder.tvTemperature.setOnClickListener(null);
                }
                holder.ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showTempInputDialog(dt, null, dt.numDaysFrom(DateUtils.today()) == 0, true);

                    }
                });
                holder.btnDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deleting passes 0 with delete set to true, so doSave removes the day's
                        // row instead of storing a zero.
                        doSave(dt, 0, true);
                    }
                });
            }
            return convertView;
        }


        public ArrayList<DateTime> getList() {
            return list;
        }

        /**
         * Only the reference is replaced; the caller must call notifyDataSetChanged afterwards, as
         * jumpDate does.
         */
        public void setList(ArrayList<DateTime> list) {
            this.list = list;
        }
    }


    /**
     * All three callbacks funnel into doSthAboutSave. Only saveAndNext passes true there, which
     * starts the day-after-day chain through doSaveBatch.
     */
    private void showTempInputDialog(DateTime dt, String temp, boolean isLastRecord, final boolean inBatch) {
        final DateTime dateTime = dt;
        Tools.showDialogFragment(
                getContext(),
                DialogInputFragment.newInstance(R.layout.food_save_temperature)
                        .setInitContent(temp).setTextWatcher(new TemperatureTextWatcher())
                        .setInBatch(inBatch)
                        .setTemperature(true)
                        .setTitle(dateTime.getYear() + "年" + dateTime.getMonth() + "月" + dateTime.getDay() + "日")
                        .setLastRecord(isLastRecord)
                        .setOnValueSetListener(new onValueSetListener() {
                            @Override
                            public void onValueSet(DialogFragment dialogFragment, String value) {
                                doSthAboutSave(dialogFragment, value, dateTime, false);
                            }
                        }).setDialogRecordCallBack(new DialogInputFragment.DialogRecordCallBack() {
                            @Override
                            public void saveAndNext(DialogFragment dialogFragment, String time) {
                                doSthAboutSave(dialogFragment, time, dateTime, true);
                            }

                            @Override
                            public void cancel(DialogFragment dialogFragment, String time) {
                                // In batch mode, text left in the field when cancelling is still
                                // saved, then the dialog is dismissed and the list rebound to show
                                // it.
                                if (inBatch && !TextUtils.isEmpty(time)) {
                                    doSthAboutSave(dialogFragment, time, dateTime, false);
                                    DebugLog.debug("@@", "cancel --- >" + time);
                                }
                                if (dialogFragment != null) {
                                    dialogFragment.dismiss();
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }),
                "TemperatureDialog"
        );
    }

    /**
     * Empty text gives a prompt toast and saves nothing.
     */
    private void doSthAboutSave(DialogFragment dialogFragment, String time, DateTime dateTime, boolean inBatch) {
        if (TextUtils.isEmpty(time)) {
            DebugLog.debug("@@", "doSthAboutSave --- >" + time);
            showToast("请填写基础体温!");
        } else {
            // Unparsable text becomes -1.0, which fails both range checks and so shows the range
            // toast instead of saving.
            double temp = NumberUtil.parseDouble(time, -1.0);
            if ((spfUtil.isDegreesCelsius() ? Tools.isInRange(temp, 31.0, 42.0) : Tools.isInRange(temp, 87.80F, 107.60F))) {
                if (!inBatch) {
                    doSave(dateTime, temp, false);
                } else {
                    doSaveBatch(dialogFragment, dateTime, temp);
                }
                
                // Runs after either save path, so a chained batch save can also raise the notice
                // about a missing period.
                if (isBeforeTheFirstPeriod(dateTime)) {
                    showNoPeriodDialog();
                }
            } else {
                if (spfUtil.isDegreesCelsius()) {
                    showToast("体温必须在" + String.format("%.1f", 31.0f) + "\u2103"
                            + "和" + String.format("%.1f", 42.0f) + "\u2103" + "之间!");
                } else {
                    showToast("体温必须在" + String.format("%.1f", 87.8f) + "\u2109"
                            + "和" + String.format("%.1f", 107.60f) + "\u2109" + "之间!");
                }

            }
        }
    }

    /**
     * With no period data at all, every date counts as before the first period. Otherwise the date
     * is compared with the firstDate of the first entry in periodInfoList.
     */
    private boolean isBeforeTheFirstPeriod(DateTime dateTime){
        PoMenses appPoMenses = getAppPoMenses();
        if(appPoMenses == null || appPoMenses.periodInfoList.isEmpty()){
            return true;
        }
        return appPoMenses.periodInfoList.get(0).firstDate.gt(dateTime);
    }

    /**
     * 没有建立对应月经周期时的提示对话框
     */
    private void showNoPeriodDialog() {

        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance();
        confirmDialogFragment.setDialogTitle("造造提示").setDialogMessage("记录保存成功，但你所添加的体温记录不属于任一月经周期，须在日历中补充该周期的姨妈来了日后，才能显示在相应的体温表中。");
        Tools.showDialogFragment(this, confirmDialogFragment, "NoPeriodDialog");
    }

    /**
     * Every save or delete sends an analytics event, writes by the day-start seconds of the date,
     * rebinds the list and refreshes the PeriodManager cache so other screens see the change.
     */
    private void doSave(DateTime dateTime, double temperature, boolean delete) {
        onTouchUmeng("批量添加", delete ? "删除" : "保存");
        int time = DateUtils.getDayStartSeconds(dateTime);

        if (delete) {
            dbUtils.deleteTemperatureByDate(time);
        } else {
            // When spfUtil.isDegreesCelsius() is false, the entered value goes through fahrenheitToCelsius before
            // storage, so the stored values use a single scale.
            temperature = spfUtil.isDegreesCelsius() ? temperature : (Tools.fahrenheitToCelsius(temperature));
            // HALF_UP to two decimals: 36.567 is stored as 36.57.
            temperature = new BigDecimal(temperature).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            dbUtils.setTemperature(time, temperature);
        }

        DebugLog.debug(TAG, "doSave : " + dateTime.toString() + "  " + temperature);
        mAdapter.notifyDataSetChanged();
        PeriodStateManager.getInstance().refreshCache();
    }

    /**
     * Rounds and stores the value, dismisses the current dialog, then reads the next day's stored
     * value and opens a new dialog for that day. Each saveAndNext therefore advances the chain by
     * one day.
     */
    private void doSaveBatch(DialogFragment dialogFragment, DateTime dateTime, double time) {
        int seconde = (int) (dateTime.getMilliseconds(TimeZone.getDefault()) / 1000);
        double temperture = new BigDecimal(time).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        dbUtils.setTemperature(seconde, (spfUtil.isDegreesCelsius() ? temperture : Tools.fahrenheitToCelsius(temperture)));
        DateTime dateTime1 = dateTime.plusDays(1);
        dialogFragment.dismiss();
        double t = dbUtils.getTemperatureValue(DateUtils.getDayStartSeconds(dateTime1));
        PeriodStateManager.getInstance().refreshCache();

        String temp;
        // A stored value that prints as 0.0 leaves the next dialog's field empty instead of
        // showing 0.0.
        if (("" + t).equals("0.0")) {
            temp = "";
        } else {
            temp = spfUtil.isDegreesCelsius() ? (t + "") : (Tools.celsiusToFahrenheit(t) + "");
        }
        showTempInputDialog(dateTime1, temp, isLastRecord(dateTime1), true);
    }

    /**
     * numDaysFrom counts days from dt to today, so today gives 0 and any later date gives a
     * negative number; both count as the last record, while yesterday gives 1 and does not.
     */
    private boolean isLastRecord(DateTime dt) {
        return dt.numDaysFrom(DateUtils.today()) <= 0;
    }

    /**
     * Sends one key/value pair under the "基础体温" event id through MobclickAgent.
     */
    public void onTouchUmeng(String key, String value) {
        final Map<String, String> map = new ArrayMap<>(1);
        map.put(key, value);
        MobclickAgent.onEvent(getContext(), "基础体温", map);
    }
}
