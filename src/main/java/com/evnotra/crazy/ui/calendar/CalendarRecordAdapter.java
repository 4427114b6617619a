/*
 * Binds the calendar screen's per-day detail list and turns taps in it into local saves and server
 * updates. setCalendar loads one day's Calendar row and decides whether that day is in the future,
 * and then notifyDataSetChanged rebuilds the rows. The record row is built here from the database
 * and PeriodStateManager; the other three rows are built by helper objects. Click handlers check
 * connectivity and the period or pregnancy state first, then confirm through dialog fragments.
 * They end in sendRequest, which batches JSON change objects to AccountApi, or in a local save,
 * and most paths finish with requestReflashUI broadcasting a reload to the activity.
 */
package com.evnotra.crazy.ui.calendar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.db.Ovulation;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.db.Temperature;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PregnancyStage;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.ui.baby.BabyInfoActivity;
import com.evnotra.crazy.ui.bscan.BscanAddRecordsActivity;
import com.evnotra.crazy.ui.dialog.BloodEndDatePickerDialogFragment;
import com.evnotra.crazy.ui.dialog.BottomListDialogFragment;
import com.evnotra.crazy.ui.dialog.CancelPregnantReasonDialogFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.dialog.DialogInputFragment;
import com.evnotra.crazy.ui.dialog.OptionMenuDialogFragment;
import com.evnotra.crazy.ui.luck.LuckPregnancyHelpActivity;
import com.evnotra.crazy.ui.other.activity.ModifyBirthDateHelpActivity;
import com.evnotra.crazy.ui.other.activity.ModifyPeriodHelpActivity;
import com.evnotra.crazy.ui.other.activity.PeriodManagerNewActivity;
import com.evnotra.crazy.ui.ovulation.OvulationAlbumActivity;
import com.evnotra.crazy.ui.ovulation.OvulationResultActivity;
import com.evnotra.crazy.ui.scan.OvulationTakePicActivityNew;
import com.evnotra.crazy.ui.temperature.TemperatureChartActivity;
import com.evnotra.crazy.ui.ovulation.OvulationTakePicActivity;
import com.evnotra.crazy.ui.todo.CustomAddToDoNew;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;
import com.umeng.analytics.MobclickAgent;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.https.AccountApi;
import core.shared.app.module.calendar.IllViewHelper;
import core.shared.app.module.calendar.OtherViewHelper;
import core.shared.app.module.calendar.PregnantViewHelper;
import core.shared.app.module.calendar.RequestSubscriber;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.TemperatureTextWatcher;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.PregnancyHelper;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.JsonUtils;
import app.util.NetworkUtil;
import com.evnotra.crazy.utils.ActionKeyUtil;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List adapter with a fixed number of rows rather than a data list. The shared fields calendar and
 * date are set by setCalendar and read by every binder and click handler, so setCalendar must run
 * before any click can act on a real day.
 */
public class CalendarRecordAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Row view types start at 1, not 0, which is why getViewTypeCount returns 5 rather than 4.
     */
    public static final int TYPE_RECORD = 1;
    public static final int TYPE_OTHER = 2;
    public static final int TYPE_PREGNANT = 3;
    public static final int TYPE_ILL = 4;

    public DbNormalUtils dbUtils;
    public SPUtil spfUtil;
    public CalendarNewActivity activity;
    public DefineProgressDialog pdialog;
    /**
     * The day whose data is shown and edited; it stays null until setCalendar receives a non-null
     * row, and getRecordView then binds nothing.
     */
    public Calendar calendar;
    /**
     * True when the shown day is after today; it hides everything but the to-do button and cuts
     * the list to the record row only.
     */
    public boolean isFuture = false;
    /**
     * Date-only value of the shown day. It starts as today and is replaced in setCalendar, and
     * timestamps for database lookups, dialogs and launched screens are derived from it.
     */
    public DateTime date;
    /**
     * Random guide type from 1 to 4 picked on each bind outside the pregnancy and period stages.
     * Click listeners read the field when tapped, so they use the most recent pick.
     */
    public int mSextype = 0;

    /**
     * Row binders for the other, ill and pregnant rows; only the pregnant helper gets a reference
     * back to this adapter.
     */
    public IllViewHelper illViewHelper;
    public OtherViewHelper otherViewHelper;
    public PregnantViewHelper pregnantViewHelper;

    /**
     * Starts on today's date with no calendar; a helper-built row is bound with the calendar field
     * as it stands when getView runs.
     */
    public CalendarRecordAdapter(CalendarNewActivity activity) {
        this.activity = activity;
        this.date = DateUtils.today();
        this.dbUtils = DbNormalUtils.getInstance(activity);
        this.spfUtil = SPUtil.getInstance();

        illViewHelper = new IllViewHelper(activity);
        otherViewHelper = new OtherViewHelper(activity);
        pregnantViewHelper = new PregnantViewHelper(activity, this);
    }

    /**
     * Rows are positional views, not data items, so no item object or id is exposed.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A future day shows only the record row; a past or current day shows all four rows.
     */
    @Override
    public int getCount() {
        return isFuture ? 1 : 4;
    }

    /**
     * ListView requires every getItemViewType result to be below this count, and the types run
     * from 1 to 4, so the count must be 5.
     */
    @Override
    public int getViewTypeCount() {
        return 5;
    }

    /**
     * Position 0 is the record row, 1 the other row and 2 the pregnant row; position 3, and any
     * higher position, is the ill row.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_RECORD : position == 1 ? TYPE_OTHER : position == 2 ? TYPE_PREGNANT : TYPE_ILL;
    }

    /**
     * The record row is built here and the other row types are handed to their helpers together
     * with the current calendar and the recycled view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case TYPE_OTHER:
                return otherViewHelper.getView(calendar, convertView, parent);
            case TYPE_RECORD:
                return getRecordView(convertView, parent);
            case TYPE_PREGNANT:
                return pregnantViewHelper.getView(calendar, convertView, parent);
            case TYPE_ILL:
                return illViewHelper.getView(calendar, convertView, parent);
        }
        // Not reached for the four defined types, because getItemViewType returns only those
        // values.
        return null;
    }

    @SuppressLint("")
    private View getRecordView(View convertView, ViewGroup parent) {
        RecordViewHolder holder;
        // The finders that take this adapter also register it as the click listener, so onClick
        // below handles the temperature, paper, B-scan, ovulation and checkbox ids.
        if (convertView == null) {
            holder = new RecordViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.l_calendar_record_item, parent, false);
            holder.divider = ViewUtils.findView(convertView, R.id.v_divider);
            holder.tvModifyPeriod = (TextView) ViewUtils.findView(convertView, R.id.tv_modify_period);
            holder.btnAddTodo = (DrawableCenterTextView) ViewUtils.findView(convertView, R.id.btn_add_todo);
            holder.vAddTodo = ViewUtils.findView(convertView, R.id.v_add_todo);
            holder.llContainer = ViewUtils.findView(convertView, R.id.ll_container);
            // 月经
            holder.llYuejin = (LinearLayout) ViewUtils.findView(convertView, R.id.ll_yuejin);
            holder.cbYj = (Switch) ViewUtils.findView(convertView, R.id.cb_yj);
            holder.tvYuejin = (TextView) ViewUtils.findView(convertView, R.id.tv_yuejin);
            holder.ivYuejinIcon = (ImageView) ViewUtils.findView(convertView, R.id.iv_yuejin_icon);
            // 体温
            holder.tvAddTemp = (TextView) ViewUtils.findViewOnClick(convertView, R.id.tv_add_temp, this);
            // 排卵
            holder.cbOvulation = (Switch) ViewUtils.findViewOnClick(convertView, R.id.cb_ovulation, this);
            ViewUtils.findViewOnClick(convertView, R.id.ib_add_paper, this);
            holder.llPaper = (LinearLayout) ViewUtils.findView(convertView, R.id.ll_paper);
            // B超
            holder.ibAddBscan = (ImageView) ViewUtils.findViewOnClick(convertView, R.id.ib_add_bscan, this);
            holder.llBscan = (LinearLayout) ViewUtils.findView(convertView, R.id.ll_bscan);
            // 痛经
            holder.cbTongjingLight = (CheckBox) ViewUtils.findViewOnClick(convertView, R.id.cb_tongjing_light, this);
            // The three pain checkboxes share one array stored under tag_viewlist, so onClick can
            // uncheck the siblings of whichever box was tapped. Their tag_value of 1, 2 or 3 is
            // the number written to the calendar's dysmenorrhea field.
            CheckBox[] dysmenorrheaCboxs = new CheckBox[3];
            dysmenorrheaCboxs[0] = holder.cbTongjingLight;
            holder.cbTongjingLight.setTag(R.integer.tag_value, 1);
            holder.cbTongjingLight.setTag(R.integer.tag_viewlist, dysmenorrheaCboxs);

            holder.cbTongjingMedium = (CheckBox) ViewUtils.findViewOnClick(convertView, R.id.cb_tongjing_medium, this);
            dysmenorrheaCboxs[1] = holder.cbTongjingMedium;
            holder.cbTongjingMedium.setTag(R.integer.tag_value, 2);
            holder.cbTongjingMedium.setTag(R.integer.tag_viewlist, dysmenorrheaCboxs);

            holder.cbTongjingHeavy = (CheckBox) ViewUtils.findViewOnClick(convertView, R.id.cb_tongjing_heavy, this);
            dysmenorrheaCboxs[2] = holder.cbTongjingHeavy;
            holder.cbTongjingHeavy.setTag(R.integer.tag_value, 3);
            holder.cbTongjingHeavy.setTag(R.integer.tag_viewlist, dysmenorrheaCboxs);
            // 月经量
            holder.cbXueliangLite = (CheckBox) ViewUtils.findViewOnClick(convertView, R.id.cb_xueliang_lite, this);
            // The volume boxes are stored in light, normal, heavy order, but their tag values are
            // 2, 1 and 3. The bloodvolume switch below uses the same mapping: value 2 checks the
            // light box and value 1 the normal box.
            CheckBox[] mensesVolumeCboxs = new CheckBox[3];
            mensesVolumeCboxs[0] = holder.cbXueliangLite;
            holder.cbXueliangLite.setTag(R.integer.tag_value, 2);
            holder.cbXueliangLite.setTag(R.integer.tag_viewlist, mensesVolumeCboxs);

            holder.cbXueliangNormal = (CheckBox) ViewUtils.findViewOnClick(convertView, R.id.cb_xueliang_normal, this);
            mensesVolumeCboxs[1] = holder.cbXueliangNormal;
            holder.cbXueliangNormal.setTag(R.integer.tag_value, 1);
            holder.cbXueliangNormal.setTag(R.integer.tag_viewlist, mensesVolumeCboxs);

            holder.cbXueliangTooMuch = (CheckBox) ViewUtils.findViewOnClick(convertView, R.id.cb_xueliang_too_much, this);
            mensesVolumeCboxs[2] = holder.cbXueliangTooMuch;
            holder.cbXueliangTooMuch.setTag(R.integer.tag_value, 3);
            holder.cbXueliangTooMuch.setTag(R.integer.tag_viewlist, mensesVolumeCboxs);

            holder.ivMenses = (ImageView) ViewUtils.findView(convertView, R.id.iv_menses);
            holder.ivTemperature = (ImageView) ViewUtils.findView(convertView, R.id.iv_temperature);
            // The holder stored here is read back in the else branch when the view is recycled.
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }

        // Before setCalendar has supplied a row, the inflated layout is returned without any bound
        // data.
        if (this.calendar == null)
            return convertView;

        // Future days get only the add-to-do entry; the record container and the period-edit text
        // are hidden, because past records cannot exist yet.
        if (isFuture) {
            holder.tvModifyPeriod.setVisibility(View.GONE);
            holder.btnAddTodo.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.GONE);
            // Passing null to CustomAddToDoNew.launch opens the to-do editor with no existing
            // item.
            holder.btnAddTodo.setOnClickListener((v) -> CustomAddToDoNew.launch(v.getContext(), null));
            holder.vAddTodo.setVisibility(View.VISIBLE);
            holder.llContainer.setVisibility(View.GONE);
        } else {
            holder.tvModifyPeriod.setVisibility(View.VISIBLE);
            holder.btnAddTodo.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);
            holder.vAddTodo.setVisibility(View.GONE);
            holder.llContainer.setVisibility(View.VISIBLE);

            // Timestamp of the shown date, used as the key for the temperature, ovulation and
            // B-scan lookups below.
            int dateInt = DateUtils.toTimestamp(date);
            // 设置月经信息
            setYueJinDisplay(holder);
            setModifyPeriod(holder);
            // Exactly one pain box ends up checked for values 1 to 3; 0, and any value the switch
            // does not list, clears all three.
            switch (calendar.getDysmenorrhea()) {
                default:
                case 0:
                    holder.cbTongjingLight.setChecked(false);
                    holder.cbTongjingHeavy.setChecked(false);
                    holder.cbTongjingMedium.setChecked(false);
                    break;

                case 1:
                    holder.cbTongjingLight.setChecked(true);
                    holder.cbTongjingHeavy.setChecked(false);
                    holder.cbTongjingMedium.setChecked(false);
                    break;

                case 2:
                    holder.cbTongjingLight.setChecked(false);
                    holder.cbTongjingHeavy.setChecked(false);
                    holder.cbTongjingMedium.setChecked(true);
                    break;

                case 3:
                    holder.cbTongjingLight.setChecked(false);
                    holder.cbTongjingHeavy.setChecked(true);
                    holder.cbTongjingMedium.setChecked(false);
                    break;
            }
            // Same exclusive pattern for volume, using the tag mapping set up above: 1 checks
            // normal, 2 light, 3 heavy, and anything else clears all.
            switch (calendar.getBloodvolume()) {
                default:
                case 0:
                    holder.cbXueliangNormal.setChecked(false);
                    holder.cbXueliangLite.setChecked(false);
                    holder.cbXueliangTooMuch.setChecked(false);
                    break;

                case 1:
                    holder.cbXueliangNormal.setChecked(true);
                    holder.cbXueliangLite.setChecked(false);
                    holder.cbXueliangTooMuch.setChecked(false);
                    break;

                case 2:
                    holder.cbXueliangNormal.setChecked(false);
                    holder.cbXueliangLite.setChecked(true);
                    holder.cbXueliangTooMuch.setChecked(false);
                    break;

                case 3:
                    holder.cbXueliangNormal.setChecked(false);
                    holder.cbXueliangLite.setChecked(false);
                    holder.cbXueliangTooMuch.setChecked(true);
                    break;
            }

            // 设置体温信息
            double t = dbUtils.getTemperatureValue(dateInt);
            // A value of 0 or less means no reading, and the label is cleared. Readings are stored
            // in Celsius and converted only for display, so with Fahrenheit selected a stored 37.0
            // is shown as 98.6.
            if (t > 0) {
                if (!spfUtil.isDegreesCelsius()) {
                    t = Tools.toFahrenheit(t);
                }
                holder.tvAddTemp.setText(ActionKeyUtil.formatNumber(t) + Tools.getTemperatureUnit());
            } else {
                holder.tvAddTemp.setText("");
            }
            holder.ivTemperature.setOnClickListener(v -> TemperatureChartActivity.launch(v.getContext()));

            // 设置排卵信息
            holder.llPaper.removeAllViews();
            // The paper list was cleared first because a recycled row may still hold views from
            // another day; one child view is then added per ovulation record on this day.
            List<Ovulation> ovulationList = dbUtils.getOvulationsOnDay(dateInt);
            for (Ovulation ovulation : ovulationList) {
                holder.llPaper.addView(ovulationToView(ovulation, holder.llPaper));
            }

            // b超信息
            holder.llBscan.removeAllViews();
            // The tag is cleared and then overwritten once per record, so after the loop it holds
            // the last B-scan of the day. The add button then opens that record for editing, and
            // with no records the tag stays null and the icon shows add.
            holder.ibAddBscan.setTag(null);
            List<Bscan> bscanList = dbUtils.getBscansOnDay(dateInt);
            holder.ibAddBscan.setImageResource(bscanList.isEmpty() ? R.drawable.sl_common_btn_add : R.drawable.sl_common_btn_edit);
            for (Bscan bscan : bscanList) {
                holder.llBscan.addView(bscanToView(bscan, holder.llBscan));
                holder.llBscan.addView(getsplitView());
                // A divider view follows every B-scan entry, including the last.
                holder.ibAddBscan.setTag(bscan);
            }

            // 设置排卵选择
            holder.cbOvulation.setChecked(calendar.getOvulate() == 1);
        }

        return convertView;
    }

    // 网络请求提交
    public void sendRequest(Calendar cl, List<Calendar> newCals, boolean refresh, Runnable runnable, JSONObject... jsonObjects) {
        // The loading dialog is created lazily and reused on later requests. Null JSON objects are
        // skipped, so callers can pass optional changes as null, and an empty array is still
        // posted. The primary calendar, the extra changed calendars, the refresh flag and the
        // follow-up runnable go to RequestSubscriber for the response.
        if (pdialog == null) pdialog = DialogUtils.createLoadingDialog((Activity) activity, null);
        JSONArray ja = new JSONArray();
        for (JSONObject jo : jsonObjects) {
            if (jo != null) ja.put(jo);
        }
        AccountApi.postCalendarChanges(activity, ja).subscribe(new RequestSubscriber(this, pdialog, cl, newCals, refresh, runnable));
    }

    /**
     * The pregnant helper is reset even when cl is null. A null cl leaves the previous calendar,
     * date and isFuture unchanged and does not trigger a rebind.
     */
    public void setCalendar(Calendar cl) {
        pregnantViewHelper.reset();
        if (cl != null) {
            this.calendar = cl;
            this.date = DateUtils.toDateOnly(DateUtils.fromTimestamp(this.calendar.getDate()));
            // The comparison is against today's date only, so today itself counts as not future
            // and shows the full record row.
            isFuture = date.gt(DateUtils.today());
            notifyDataSetChanged();
        }
    }

    // Event methods

    @Override
    public void onClick(View v) {
        // Dispatches the views registered in getRecordView by id. The period switch and the image
        // buttons are not handled here, because getRecordView and setYueJinDisplay attach their
        // own listeners.
        switch (v.getId()) {
            case R.id.tv_add_temp:
                bzBuryPoint("");
                showTempInputDialog(v, this.date);
                break;

            case R.id.ib_add_paper:
                bzBuryPoint("");
                setTakePhoto(false);
                break;

            case R.id.ib_add_bscan:
                bzBuryPoint("");
                AnalyticsEvents.onEvent("", "", "");
                // The B-scan editor gets the record held in the button's tag, or null for a new
                // record, and a timestamp on the shown day at the current time of day.
                BscanAddRecordsActivity.launch(v.getContext(), (Bscan) v.getTag(), DateUtils.fromTimestamp(getSpacifDateAndNowTime(this.date)));
                break;

            case R.id.cb_tongjing_light:
            case R.id.cb_tongjing_medium:
            case R.id.cb_tongjing_heavy: {
                AnalyticsEvents.onEvent("", "", "");
                bzBuryPoint("");
                final CheckBox thiscb = (CheckBox) v;

                // The checkbox has already toggled when onClick runs. Unchecking the selected box
                // stores 0, and checking a box unchecks its siblings and stores that box's tag
                // value.
                if (!thiscb.isChecked()) {
                    calendar.setDysmenorrhea(0);
                } else {
                    CheckBox[] dysmenorrheaCboxs = (CheckBox[]) v.getTag(R.integer.tag_viewlist);
                    for (CheckBox cb : dysmenorrheaCboxs) {
                        if (thiscb != cb) cb.setChecked(false);
                    }
                    calendar.setDysmenorrhea((Integer) thiscb.getTag(R.integer.tag_value));
                }
                // The pain level is saved locally and synced without a loading dialog, unlike the
                // ovulation and period changes.
                dbUtils.saveCalendarAndSync(calendar);

                break;
            }

            case R.id.cb_xueliang_lite:
            case R.id.cb_xueliang_normal:
            case R.id.cb_xueliang_too_much: {
                AnalyticsEvents.onEvent("", "", "");
                bzBuryPoint("");
                final CheckBox thiscb = (CheckBox) v;

                // Same exclusive handling as the pain boxes, but for the volume field and its 2,
                // 1, 3 tag values.
                if (!thiscb.isChecked()) {
                    calendar.setBloodvolume(0);
                } else {
                    CheckBox[] dysvolumeCboxs = (CheckBox[]) v.getTag(R.integer.tag_viewlist);
                    for (CheckBox cb : dysvolumeCboxs) {
                        if (thiscb != cb) cb.setChecked(false);
                    }
                    calendar.setBloodvolume((Integer) thiscb.getTag(R.integer.tag_value));
                }
                dbUtils.saveCalendarAndSync(calendar);

                break;
            }

            case R.id.cb_ovulation: {
                bzBuryPoint("");
                Switch ovulation = (Switch) v;
                // Ovulation changes go to the server, so offline taps are undone by flipping the
                // switch back to its state before the tap.
                if (!NetworkUtil.isConnected(activity)) {
                    DialogUtils.showToast(activity, "");
                    ovulation.setChecked(!ovulation.isChecked());
                    break;
                }

                // On days whose period status is 2, 4, 8 or 512, or that fall in a pregnancy, an
                // ovulation mark is rejected and the switch is reverted.
                if (calendar.luaPeriodStatus == 2 ||
                        calendar.luaPeriodStatus == 4 || calendar.luaPeriodStatus == 8 ||
                        calendar.luaPeriodStatus == 512) {
                    showUnreasonableDialog();
                    ovulation.setChecked(!ovulation.isChecked());
                    break;
                }
                if (calendar.isInPregnancyPeriod) {
                    showUnreasonableDialog();
                    ovulation.setChecked(!ovulation.isChecked());
                    break;
                }

                if (ovulation.isChecked())
                    AnalyticsEvents.onEvent("", "", "");
                else
                    AnalyticsEvents.onEvent("", "", "");

                boolean ovaluate = ovulation.isChecked();
                // The JSON change is built before branching, because both the clear path and the
                // set path send it.
                JSONObject jo = this.calendar.setOvulateJo(ovaluate ? 1 : 0);
                // Clearing the mark needs no confirmation and posts straight away; here the
                // refresh flag passed is false, since the switch is unchecked.
                if (!ovaluate) {
                    sendRequest(this.calendar, null, ovulation.isChecked(), null, jo);
                    break;
                }

                PeriodInfo info = PeriodStateManager.getInstance().getPeriodInfoAt(DateUtils.toTimestamp(this.date));
                // A recorded (not forecast) ovulation day in the same period is passed on, so the
                // dialog can warn that it will be replaced. A forecast day, or no period info,
                // passes null.
                DateTime oldDate = (info != null && !info.isForecastOvulateDay) ? info.ovalute : null;
                showOvaluteDialog(oldDate, this.date, this.calendar, jo);

                break;
            }
        }
    }

    // Other methods

    private void setYueJinDisplay(final RecordViewHolder holder) {
        // Chooses the icon, the switch state and the container visibility from the period status:
        // 2 shows a checked switch, 4 and 8 show it unchecked, 512 shows it checked with the
        // container hidden, and any other value shows it unchecked and hidden.
        switch (calendar.luaPeriodStatus) {
            case 2:
                holder.tvYuejin.setText("");
                holder.ivYuejinIcon.setImageResource(R.drawable.cld_icon_mstrtn);
                holder.cbYj.setChecked(true);
                holder.llYuejin.setVisibility(View.VISIBLE);
                break;
            case 4:
            case 8:
                holder.tvYuejin.setText("");
                holder.ivYuejinIcon.setImageResource(R.drawable.cld_icon_mstrtn_stop);
                holder.cbYj.setChecked(false);
                holder.llYuejin.setVisibility(View.VISIBLE);
                break;
            case 512:
                holder.tvYuejin.setText("");
                holder.ivYuejinIcon.setImageResource(R.drawable.cld_icon_mstrtn_stop);
                holder.cbYj.setChecked(true);
                holder.llYuejin.setVisibility(View.GONE);
                break;
            default:
                holder.tvYuejin.setText("");
                holder.ivYuejinIcon.setImageResource(R.drawable.cld_icon_mstrtn);
                holder.cbYj.setChecked(false);
                holder.llYuejin.setVisibility(View.GONE);
                break;
        }

        // The listener is attached again on every bind and captures this holder. It reads
        // calendar.luaPeriodStatus when tapped, so it acts on the status of the calendar current
        // at that moment.
        holder.cbYj.setOnClickListener(v -> {
            String buryPoint = "";
            String s = holder.tvYuejin.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                if (s.equals("")) {
                    buryPoint = "";
                } else if (s.equals("")) {
                    buryPoint = "";
                }
                bzBuryPoint(buryPoint);
            }

            // Period edits are posted to the server, so offline taps are undone before any state
            // is touched.
            if (!NetworkUtil.isConnected(activity)) {
                DialogUtils.showToast(activity, "");
                holder.cbYj.setChecked(!holder.cbYj.isChecked());
                return;
            }
            switch (calendar.luaPeriodStatus) {
                // Status 512 asks again for the end date, counting from the first day of the
                // period. Passing false takes the picker's end-date-only path instead of starting
                // a new period.
                case 512:
                    AnalyticsEvents.onEvent("", "", "");
                    holder.llYuejin.setVisibility(View.VISIBLE);
                    PeriodInfo pi = PeriodStateManager.getInstance().getPeriodInfoAt(DateUtils.toTimestamp(date));
                    if (pi != null) showPickerBloodEndDateDialog("重新选择姨妈走了日期", pi.firstDate, false);
                    break;
                // Statuses 4 and 8 make this day the period's end day through setBloodEndDate.
                case 4:
                case 8:
                    AnalyticsEvents.onEvent("", "", "");
                    holder.llYuejin.setVisibility(View.GONE);
                    setBloodEndDate(calendar);
                    break;
                case 2:
                    AnalyticsEvents.onEvent("", "", "");
                    holder.llYuejin.setVisibility(View.GONE);
                    // Status 2 removes the whole period containing this day.
                    delYueJinDate(this.date);
                    break;
                default:
                    AnalyticsEvents.onEvent("", "", "");
                    // A new period is refused when any ovulation is recorded within 14 days before
                    // or after this day, or on this day itself. For a 20th-day tap the range runs
                    // from the 6th to the 34th.
                    if (dbUtils.hasOvulateInRange(DateUtils.toDayTimestamp(this.date.minusDays(14)), DateUtils.toDayTimestamp(this.date.plusDays(14))) ||
                            calendar.getOvulate() == 1) {
                        showUnreasonableDialog();
                        holder.cbYj.setChecked(!holder.cbYj.isChecked());
                        return;
                    }
                    // The container is shown before setYueJinDate runs its checks, which may still
                    // open a conflict dialog instead of the date picker.
                    holder.llYuejin.setVisibility(View.VISIBLE);
                    setYueJinDate(this.date, this.calendar);
                    break;
            }
        });

        holder.ivMenses.setOnClickListener(v -> PeriodManagerNewActivity.launch(v.getContext()));
    }

    /**
     * The guide text and its click target depend on the stage PeriodStateManager reports for this
     * day: the pregnancy stage, the period stage, or a random one of four ovulation guides for any
     * other stage.
     */
    private void setModifyPeriod(RecordViewHolder holder) {
        String text = "";
        View.OnClickListener l = null;

        switch (PeriodStateManager.getInstance().getProStage(calendar.getDate())) {
            case HuaiYun:
                text = "";
                l = v -> {
                    AnalyticsEvents.onEvent("", "", "");
                    bzBuryPoint("");
                    ModifyBirthDateHelpActivity.launch(v.getContext());
                };
                break;
            case YueJin:
                text = "";
                l = v -> {
                    AnalyticsEvents.onEvent("", "", "[引导]如何修改经期");
                    bzBuryPoint("");
                    ModifyPeriodHelpActivity.launch(activity);
                };
                break;

            default:
                // nextInt(4) + 1 yields 1 to 4. The same value picks the shown text, the analytics
                // label and the guide type passed to LuckPregnancyHelpActivity.
                text = getPeriodText(mSextype = new Random().nextInt(4) + 1);
                l = v -> {
                    AnalyticsEvents.onEvent("", "", getUmengText(mSextype));
                    bzBuryPoint("");
                    LuckPregnancyHelpActivity.launch(activity, mSextype);
                };
                break;
        }

        // The guide line is hidden whenever the chosen text is empty.
        holder.tvModifyPeriod.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        holder.tvModifyPeriod.setText(text);
        holder.tvModifyPeriod.setOnClickListener(l);
    }

    /**
     * Keeps the current time of day but moves the date to the given day, and returns epoch
     * seconds. Calendar months are zero-based, hence the minus one: a DateTime month of 3 becomes
     * Calendar value 2.
     */
    private int getSpacifDateAndNowTime(DateTime date) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.YEAR, date.getYear());
        cal.set(java.util.Calendar.MONTH, date.getMonth() - 1);
        cal.set(java.util.Calendar.DAY_OF_MONTH, date.getDay());
        return (int) (cal.getTimeInMillis() / 1000);
    }

    /**
     * Sends an analytics event only for a non-empty message and while an activity is attached;
     * empty messages are dropped silently.
     */
    private void bzBuryPoint(String message) {
        if (!TextUtils.isEmpty(message) && activity != null) {
            AnalyticsEvents.onEvent(activity, "", message);
        }
    }

    /**
     * Builds a one-pixel-high, full-width line in the divider color, placed after each B-scan
     * entry.
     */
    private View getsplitView() {
        View view = new View(activity);
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.line_divider));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Builds one ovulation test row. The date row is hidden because the list already belongs to a
     * single day, and only the time of the test is shown.
     */
    private View ovulationToView(final Ovulation ov, final ViewGroup viewGroup) {
        View view = LayoutInflater.from(activity).inflate(R.layout.ovulation_item, viewGroup, false);
        ViewUtils.findView(view, R.id.rl_date).setVisibility(View.GONE);
        TextView tvLhValue = (TextView) ViewUtils.findView(view, R.id.tv_lh_data);
        int lhValue = ov.getLHValue();
        tvLhValue.setText(String.valueOf(lhValue));
        ImageView ivLh = (ImageView) ViewUtils.findView(view, R.id.iv_lh);
        // LH values fall into four bands, each with its own image: exactly 0, 1 to 39, 40 to 54,
        // and 55 or more. Values below 0 land in the second band.
        if (lhValue == 0) {
            ivLh.setImageResource(R.drawable.common_photo_baiban);
        } else if (lhValue <= 39) {
            ivLh.setImageResource(R.drawable.common_photo_ruoyang);
        } else if (lhValue <= 54) {
            ivLh.setImageResource(R.drawable.common_photo_yang);
        } else {
            ivLh.setImageResource(R.drawable.common_photo_qiangyang);
        }
        TextView tv = (TextView) ViewUtils.findView(view, R.id.tv_time);
        DateTime date = DateUtils.fromTimestamp(ov.getDate());
        tv.setText(DateUtils.formatTime(date));
        ImageView iv = (ImageView) ViewUtils.findView(view, R.id.iv_ov_img);
        String img = TextUtils.isEmpty(ov.getImage()) ? "file://" + ov.getLocation() : ov.getImage();
        ImageLoader.getInstance().loadImage(activity, img, iv, R.drawable.ov_default_photo);
        // A long press offers two options: option 0 opens the editor with request code 1256, and
        // option 1 deletes the record.
        view.setOnLongClickListener(v -> {
            OptionMenuDialogFragment mdf = new OptionMenuDialogFragment();
            mdf.setItems(new String[]{"", ""});
            mdf.setOnItemClickListener((parent, itemView, position, id) -> {
                if (position == 0) {// 修改
                    OvulationResultActivity.startEdit((Activity) v.getContext(), ov, 1256, OvulationResultActivity.FROM_EDIT);
                } else if (position == 1) {// 删除
                    // Deletion sets the isdelete flag rather than removing the row, then drops the
                    // view from this day's list without rebinding the adapter.
                    ov.setIsdelete(1);
                    dbUtils.updateOvulationSync(ov);
                    showToast("");
                    viewGroup.removeView(v);
                }
            });
            Tools.showDialogFragment(activity, mdf, "OvulateDialog");
            // Returning false leaves the long press unconsumed by this listener.
            return false;
        });
        return view;
    }

    @SuppressLint("")
    private View bscanToView(final Bscan bs, ViewGroup viewgroup) {
        // Shows the left and right sizes as three values joined by asterisks in millimetres, plus
        // the endothelium value, with the same remote-or-local image fallback as the ovulation
        // rows.
        View view = LayoutInflater.from(activity).inflate(R.layout.l_simple_bscan_item, viewgroup, false);
        ((TextView) ViewUtils.findView(view, R.id.tv_left_value)).setText(bs.getLeft1() + "*" + bs.getLeft2() + "*" + bs.getLeft3() + "mm");
        ((TextView) ViewUtils.findView(view, R.id.tv_right_value)).setText(bs.getRight1() + "*" + bs.getRight2() + "*" + bs.getRight3() + "mm");
        ((TextView) ViewUtils.findView(view, R.id.tv_neimo_value)).setText(bs.getEndothelium() + "mm");

        ImageView iv = (ImageView) ViewUtils.findView(view, R.id.iv_report_img);
        String img = bs.getPicurl();
        if (TextUtils.isEmpty(img)) {
            img = "file://" + bs.getLocation();
        }
        // The image is decoded at the fixed dimension sizes from resources rather than at full
        // size.
        int width = activity.getResources().getDimensionPixelSize(R.dimen.calendar_record_bscan_img_width);
        int height = activity.getResources().getDimensionPixelSize(R.dimen.calendar_record_bscan_img_height);
        ImageLoader.getInstance().loadImageResized(activity, img, iv, R.drawable.bscan_luanpao, width, height);
        return view;
    }

    /**
     * Largest number of bleeding days the end-date picker may offer from date, counting the start
     * day. It begins at 14, is cut to the days up to the known period end, and is then cut so the
     * range never passes today.
     */
    private int getMaxDay(DateTime date) {
        PeriodInfo periodInfo = PeriodStateManager.getInstance().getPeriodInfoAt(DateUtils.toDayTimestamp(date));
        int maxDay = 14;
        if (periodInfo != null) {
            // Example: date on the 1st with the period ending on the 4th gives 1 + 3 = 4. With
            // today the 10th, the second limit is 9 + 1 = 10, so the result is 4.
            int bloodDays = 1 + date.numDaysFrom(periodInfo.endDate);
            if (bloodDays < maxDay) {
                maxDay = bloodDays;
            }
        }

        int daysToToday = date.numDaysFrom(DateUtils.today());

        // When date is today, daysToToday is 0 and the picker allows only one day.
        return Math.min(maxDay, daysToToday + 1);
    }

    /**
     * Maps the guide type to its title; type 1, and any value outside 2 to 4, falls to the last
     * title.
     */
    private String getPeriodText(int type) {
        switch (type) {
            case 2:
                return "找准排卵日[必中篇]-之基础体温法";
            case 3:
                return "找准排卵日[必中篇]-之排卵试纸法";
            case 4:
                return "找准排卵日[必中篇]-之B超测排法";
            default:
            case 1:
                return "找准排卵日[必中篇]-之月经周期法";
        }
    }

    /**
     * Analytics label for the same guide types, with the same fallback to the type 1 label.
     */
    private String getUmengText(int type) {
        switch (type) {
            case 2:
                return "";
            case 3:
                return "";
            case 4:
                return "";
            default:
            case 1:
                return "[引导]月经周期法";
        }
    }

    /**
     * 删除经期记录
     */
    private void delYueJinDate(DateTime date) {
        // Clears the status of every saved day from the period's first day to its end day, or to
        // today when the end is unknown, and posts all the changes in one request.
        PeriodInfo pi = PeriodStateManager.getInstance().getPeriodInfoAt(DateUtils.toTimestamp(date));
        if (pi != null) {
            LinkedList<JSONObject> joList = new LinkedList<>();

            // 改变数据模型
            DateTime endDate = pi.endDate == null ? DateUtils.today() : pi.endDate,
                    startDate = pi.firstDate;
            // The tapped day is sent as the primary calendar and the other changed days as the
            // extra list. If the tapped day has no saved non-zero status, todayCal stays null.
            LinkedList<Calendar> savedCals = new LinkedList<>();
            Calendar todayCal = null;
            // The bound is inclusive: a period from the 1st to the 5th visits 5 days, with i from
            // 0 to 4.
            for (int i = 0; i <= startDate.numDaysFrom(endDate); i++) {
                Calendar cl = dbUtils.getCalendar(DateUtils.toDayTimestamp(startDate.plusDays(i)));
                // Days never saved (no id) or already at status 0 or less produce no change
                // object.
                if (cl.getId() == null || cl.getStatus() <= 0) {
                    continue;
                }

                joList.add(cl.setStatusJo(0));
                cl.setStatus(0);
                // The day is matched by comparing its timestamp with the timestamp of the date
                // argument.
                if (cl.getDate() == DateUtils.toTimestamp(date)) todayCal = cl;
                else savedCals.add(cl);
            }
            // 同步服务器
            JSONObject[] jos = new JSONObject[joList.size()];
            for (int i = 0, size = jos.length; i < size; i++) {
                jos[i] = joList.get(i);
            }
            // The refresh flag is true here, unlike most other period requests.
            sendRequest(todayCal, savedCals, true, null, jos);
        }
    }

    /**
     * 设置排卵日期
     */
    private void setOvulatDate(DateTime date, Calendar oldOvulate, JSONObject jo) {

        // With no earlier ovulation day, only the changed calendar is marked and posted.
        // Otherwise, the earlier day's mark is cleared and both JSON changes go in one request, so
        // the period never holds two marks.
        if (date == null) {
            oldOvulate.setOvulate(1);
            MobclickAgent.onEvent(activity, "");
            sendRequest(oldOvulate, null, false, null, jo);

        } else {
            // Here date is the earlier recorded ovulation day from showOvaluteDialog, and
            // oldOvulate is the calendar being changed, which goes in the extra list.
            Calendar cl = dbUtils.getCalendar(DateUtils.toTimestamp(date));
            JSONObject noOvulate = cl.setOvulateJo(0);
            cl.setOvulate(0);
            List<Calendar> cals = new ArrayList<>();
            cals.add(oldOvulate);
            sendRequest(cl, cals, false, null, noOvulate, jo);
        }
    }

    /**
     * Makes the given day the period's end day: it gets status 2 and the period's first day gets
     * status 1. A different day that already had status 2 is reset to 0 in the same request.
     * Nothing is sent when no period info exists for the day.
     */
    private void setBloodEndDate(Calendar change) {
        PeriodInfo info = PeriodStateManager.getInstance().getPeriodInfoAt(change.getDate());
        if (info != null) {
            // The current end day comes from optBloodEndDate, which is compared with the given day
            // below.
            DateTime date = info.optBloodEndDate();
            Calendar targetCal = dbUtils.getCalendar(DateUtils.toDayTimestamp(date));
            Calendar start = dbUtils.getCalendar(DateUtils.toDayTimestamp(info.firstDate));

            JSONObject noBloodend;
            JSONObject beStart = start.setStatusJo(1);

            LinkedList<Calendar> dbs = new LinkedList<>();
            // A previous end on the same day is left alone, so the day is not cleared and then set
            // again in one request.
            if (targetCal.getDate() != change.getDate() && targetCal.getStatus() == 2) {
                noBloodend = targetCal.setStatusJo(0);
                dbs.add(targetCal);
            } else noBloodend = null;
            // Null noBloodend is skipped by sendRequest, and the change order is old end cleared,
            // new end set, first day set.
            sendRequest(change, dbs, false, null, noBloodend, change.setStatusJo(2), beStart);
        }
    }

    /**
     * Opens the temperature input for the given day, filled with the shown label text after two
     * replace calls. The unit setting is captured now so that a unit switch made inside the dialog
     * can trigger a reload when it closes.
     */
    @SuppressLint("DefaultLocale")
    private void showTempInputDialog(final View v, final DateTime date) {
        AnalyticsEvents.onEvent("", "", "");
        String s = ((TextView) v).getText().toString().replace("", "").replace("", "");
        final boolean useCelsius = spfUtil.isDegreesCelsius();
        Tools.showDialog(activity, DialogInputFragment.newInstance(R.layout.food_save_temperature)
                .setTemperature(true)
                .setInitContent(s)
                .setTextWatcher(new TemperatureTextWatcher()).setTitle(DateUtils.formatDateTitle(date))
                .setOnDialogDismissListener(f -> {
                    if (useCelsius != spfUtil.isDegreesCelsius()) {
                        requestReflashUI();
                    }
                })
                .setOnValueSetListener(((f, result) -> {
                    // Loads the day's temperature row, or a new one when none exists, so both
                    // saving and deleting act on one object.
                    Temperature temperature = dbUtils.getTemperatureOrNew(DateUtils.toDayTimestamp(date));
                    if (!TextUtils.isEmpty(result)) {
                        double temp = ActionKeyUtil.parseDouble(result, -1.0);
                        // Input follows the display unit, but storage is always Celsius, so
                        // Fahrenheit input is converted first: 98.6 becomes 37.0.
                        if (!spfUtil.isDegreesCelsius()) {
                            temp = Tools.toCelsius(temp);
                        }

                        // Rounds to two decimals, half up, before the range check, so a converted
                        // 36.999 becomes 37.0.
                        temp = new BigDecimal(temp).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        // Valid readings are 31 to 42 Celsius. The Fahrenheit message uses 87.8
                        // and 107.6, the same limits converted. Out-of-range input shows a toast
                        // and saves nothing.
                        if (!Tools.isInRange(temp, 31.0, 42.0)) {
                            if (spfUtil.isDegreesCelsius()) {
                                showToast("" + String.format("", Float.valueOf(31.0F)) + "" + String.format("", Float.valueOf(42.0F)) + "");
                            } else {
                                showToast("" + String.format("", Float.valueOf(87.8F)) + "" + String.format("", Float.valueOf(107.6F)) + "");
                            }
                            return;
                        }

                        temperature.setTemperature(temp);
                        dbUtils.updateTemperaturesSynced(java.util.Collections.singletonList(temperature));
                        requestReflashUI();

                        if (PoMensesUtil.getCurrentIntelligentAnalysis() == PoMensesUtil.INTELLIGENT_ANALYSIS.CHANCE_OF_PREGNANT) {
                            DialogUtils.showTipDialog(activity, "");
                        }
                    } else {
                        // Submitting empty text deletes the reading by setting isdelete on the
                        // row.
                        temperature.setIsdelete(1);
                        dbUtils.updateTemperaturesSynced(java.util.Collections.singletonList(temperature));
                        requestReflashUI();
                    }
                })), "TemperatureDialog");
    }

    /**
     * With true, a two-button dialog opens the album screen on the left button and the
     * take-picture screen on the right, both for the shown day at the current time. With false, a
     * bottom list opens the new capture screen or the album screen, chosen by the normalized item
     * text.
     */
    public void setTakePhoto(boolean ovula) {
        if (ovula) {
            AnalyticsEvents.onEvent("", "", "");
            CommonDialogFragment cdf = new CommonDialogFragment();
            cdf.setMessage("")
                    .setCartoonPic(0)
                    .setLeftButtonText("")
                    .setRightButtonText("从相册中选取")
                    .setOnDialogButtonClickListener((fm, isRight) -> {
                        // isRight is false for the left button, which launches the album screen.
                        if (!isRight) {
                            OvulationAlbumActivity.launch(activity, true, getSpacifDateAndNowTime(date));
                        } else {
                            OvulationTakePicActivity.launch(activity, true, getSpacifDateAndNowTime(date));
                        }
                    });
            Tools.showDialogFragment(activity, cdf, "setTakePhotoDialog");
        } else {
            BottomListDialogFragment.showBottomListDialog(
                    activity.getSupportFragmentManager(),
                    "",
                    Arrays.asList("", ""),
                    0,
                    (f, v, item) -> {
                        f.dismiss();
                        // List items are normalized before matching, and an item that matches
                        // neither key does nothing beyond closing the list.
                        String key = ActionKeyUtil.normalize(item);
                        if (key.equals("")) {
                            OvulationTakePicActivityNew.launch(activity);
                        } else if (key.equals("")) {
                            OvulationAlbumActivity.launch(activity, false, getSpacifDateAndNowTime(date));
                        }
                    });
        }
    }

    private void setYueJinDate(DateTime date, Calendar cal) {
        // A saved status-1 day in any of the 23 days before the tapped day (i from 1 to 23) means
        // the cycle is under 24 days long, so a confirmation dialog opens before anything is
        // added.
        boolean flag = false;
        // 检查前23天里面是否已经添加了经期
        for (int i = 1; i < 24; i++) {
            DateTime day = date.minusDays(i);
            Calendar todayCal = dbUtils.getCalendar(DateUtils.toDayTimestamp(day));
            if (todayCal.getId() != null && todayCal.getStatus() == 1) {
                // 出现冲突
                flag = true;
                break;
            }
        }
        if (flag) {
            showPeriodTooShortComfirmDialog();
        } else {

            // Asks to end the pregnancy first when the tapped day is in a pregnancy period whose
            // record date is earlier than the tapped day. Otherwise it goes straight to the
            // end-date picker for a new period.
            PregnancyStage info = PeriodStateManager.getInstance().getPregnancyStageAt(DateUtils.toDayTimestamp(date));

            boolean confilict = info != null && info.recordDate.lt(date);
            if (cal.isInPregnancyPeriod && confilict) {
                showCancelPregnantDialog(true);
            } else showPickerBloodEndDateDialog("添加经期记录", this.date, true);
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside touch, so one of its two buttons must be
     * pressed.
     */
    private void showPeriodTooShortComfirmDialog() {
        CommonDialogFragment constraint = new CommonDialogFragment();
        constraint.setTitle("");
        constraint.setCancelable(false);
        constraint.setMessage("您所记录的月经周期小于24天,将不能为您预测排卵期,请确认输入是否正确!");
        constraint.setOnDialogButtonClickListener((v, isConfirm) -> {
            // The non-confirm button continues adding the period. The confirm button sets status 0
            // on the calendar and reloads, so no period is added.
            if (!isConfirm) {
                if (calendar.isInPregnancyPeriod) {
                    showCancelPregnantDialog(true);
                } else showPickerBloodEndDateDialog("添加经期记录", this.date, true);
            } else {
                calendar.setStatus(0);
                dbUtils.saveCalendarAndSync(calendar);
                requestReflashUI();
            }
        });
        Tools.showDialogFragment(activity, constraint, "mc_dialog");
    }

    // 提示不合理日期
    public void showUnreasonableDialog() {
        // The confirm button only dismisses the dialog; callers revert their own switches.
        ConfirmDialogFragment udf = ConfirmDialogFragment.newInstance();
        udf.setDialogTitle("");
        udf.setDialogMessage("该操作不符合正常生理规律，请确认后再重新记录～");
        udf.setCartoonPic(1);
        udf.setOnComfirmClickListener((v) -> udf.dismiss());
        Tools.showDialogFragment(activity, udf, "");
    }

    /**
     * When showBloodEnd is true, the end-date picker opens after the cancel request finishes,
     * through the runnable passed to sendRequest.
     */
    private void showCancelPregnantDialog(final boolean showBloodEnd) {

        CancelPregnantReasonDialogFragment pdf = new CancelPregnantReasonDialogFragment();
        pdf.setOnReasonSelected((fragment, reason, anotherReason, isCancel) -> {
            // Reason 1 opens the baby info screen for a result and skips the request and the
            // reload.
            if (reason == 1) {// 宝宝已出生
                BabyInfoActivity.launchForResult(activity, 1);
                return;
            }
            Runnable runnable = showBloodEnd ? (() -> showPickerBloodEndDateDialog("添加经期记录", this.date, true)) : null;
            if (!isCancel) {
                List<Calendar> cals = new ArrayList<>();
                JSONObject startPeriodJo = null;
                JSONObject cancelPregnantReasonJo = null;
                JSONObject cancelPregnantReasonIntJo = null;

                PregnancyStage ps = PeriodStateManager.getInstance().getPregnancyStageAt(calendar.getDate());
                // When the pregnancy stage ended on or before today, the pregnancy flag and both
                // reason fields are cleared on its end day. All of these changes are batched with
                // the cancel.
                if (ps != null && ps.endDate.lteq(DateUtils.today())) {
                    Calendar startPeriod = dbUtils.getCalendar(DateUtils.toTimestamp(ps.endDate));
                    startPeriodJo = startPeriod.setPregnancyJo(0);

                    cancelPregnantReasonJo = startPeriod.setCancelPregnancyReason("");
                    cancelPregnantReasonIntJo = startPeriod.setCancelPregnancyReasonInt(0);

                    cals.add(startPeriod);
                }

                // The cancel is written to the shown day, but never before the pregnancy's record
                // date. For example, tapping the 3rd for a pregnancy recorded on the 5th writes
                // the cancel to the 5th.
                DateTime endPregnDate = DateUtils.toDateOnly(this.date);
                if (ps != null && endPregnDate.lt(ps.recordDate)) {
                    endPregnDate = ps.recordDate;
                }
                Log.e("test", "endPregnDate:" + endPregnDate.toString());
                Calendar current = dbUtils.getCalendar(DateUtils.toTimestamp(endPregnDate));
                JSONObject cancelPregnantJo = current.setPregnancyJo(2);
                JSONObject cancelPregnantReasonJo2 = current.setCancelPregnancyReason(anotherReason);
                JSONObject cancelPregnantReasonIntJo2 = current.setCancelPregnancyReasonInt(reason);
                cals.add(current);

                // The optional clearing objects may be null and are dropped by sendRequest; the
                // shown calendar is still the primary calendar.
                sendRequest(this.calendar, cals, false, runnable, cancelPregnantJo, cancelPregnantReasonJo2, cancelPregnantReasonIntJo2,
                        startPeriodJo, cancelPregnantReasonJo, cancelPregnantReasonIntJo);
            }
            // Runs after either choice except reason 1, so a cancelled dialog also reloads the
            // screen.
            requestReflashUI();
        });
        Tools.showDialogFragment(activity, pdf, "CancelPregnant");
    }

    /**
     * Marks a new period start and asks for its end day, or, with showPregnantAlert false, only
     * asks again for the end day of an existing period.
     */
    private void showPickerBloodEndDateDialog(String title, DateTime date, boolean showPregnantAlert) {
        // A period started today skips the picker: only the start status is posted, because the
        // end cannot be known yet.
        if (showPregnantAlert && date.isSameDayAs(DateUtils.today())) {
            Calendar cl = dbUtils.getCalendar(DateUtils.toDayTimestamp(date));
            JSONObject startPeriodJo = cl.setStatusJo(1);
            cl.setStatus(1);

            sendRequest(cl, null, false, null, startPeriodJo);
            return;
        }

        // The initial value comes from the personal setup days, with 6 used when that is missing
        // or not positive. The activity's bloodDays overrides it when above 0, and the result is
        // capped at maxDay: with 5 setup days, no bloodDays and maxDay 3, the picker starts at 3.
        int maxDay = getMaxDay(date);
        InitPersonal ip = dbUtils.getInitPersonal();
        int initDays = ip == null ? 0 : ip.getDays();
        if (initDays <= 0) {
            initDays = 6;
        }
        initDays = Math.min(maxDay, activity.getAppPoMenses() != null && activity.getAppPoMenses().bloodDays > 0
                ? activity.getAppPoMenses().bloodDays : initDays);

        BloodEndDatePickerDialogFragment ppdf = new BloodEndDatePickerDialogFragment();
        ppdf.setYueJinLaiDateStr(date);
        ppdf.setInitValue(initDays);
        ppdf.setMaxValue(maxDay);
        ppdf.setOnValueSetedListener((fm, resultDate, isCancel) -> {
            if (!isCancel) {

                // In the end-date-only path, a picked day up to today becomes the new end through
                // setBloodEndDate. A picked future day instead clears the status of the shown
                // calendar and refreshes.
                if (!showPregnantAlert) {
                    if (resultDate.lteq(DateUtils.today())) {
                        setBloodEndDate(dbUtils.getCalendar(DateUtils.toDayTimestamp(resultDate)));
                    } else {
                        JSONObject noBloodend = this.calendar.setStatusJo(0);
                        sendRequest(this.calendar, null, true, null, noBloodend);
                    }
                    return;
                }
                // Starting a period sets status 1 on date, and status 2 on the picked end day when
                // that day is not after today. A future end day is left unset and only the start
                // is sent.
                Calendar oldToday = dbUtils.getCalendar(DateUtils.toDayTimestamp(date));
                JSONObject startPeriodJo = oldToday.setStatusJo(1);

                JSONObject noBloodend = null;
                List<Calendar> otherChangeDates = new ArrayList<>();

                if (resultDate.lteq(DateUtils.today())) {
                    Calendar bloodend = dbUtils.getCalendar(DateUtils.toDayTimestamp(resultDate));
                    noBloodend = bloodend.setStatusJo(2);
                    otherChangeDates.add(bloodend);
                }

                // Send requests to server
                sendRequest(oldToday, otherChangeDates, false, () -> {
                    // 怀孕阶段时根据新经期更新预产期
                    if (ProStage.HuaiYun == PeriodStateManager.getInstance().getProStage(DateUtils.epochSecondsOf(DateUtils.today(), true))) {
                        // After the new period is saved, and only while today is in the pregnancy
                        // stage, the due date is recomputed from the current first period date.
                        Pregnancy cache = PregnancyHelper.getPregnancy();
                        if (!TextUtils.isEmpty(cache.getDue_date_history())) {
                            List<Pregnancy.DateHistory> dateHistory = cache.dateHistoryToList();
                            // The update runs only when the due-date history has at most one
                            // entry, so due dates with a longer history are left unchanged.
                            if (dateHistory != null && dateHistory.size() <= 1) {
                                DateTime lmd = PoMensesUtil.getCurrentFirstDate();
                                DateTime dd = PoMensesUtil.getDueDate(lmd);
                                int expectBirthDate = dd != null ? DateUtils.toTimestamp(dd) : 0;
                                Pregnancy.DateHistory newd = new Pregnancy.DateHistory();
                                newd.expectBirthDate = expectBirthDate;
                                newd.modifyDate = DateUtils.toTimestamp(lmd);
                                // Nothing changes when the recomputed due date equals the stored
                                // period due date. Otherwise, entries with the old date are
                                // removed, and the new date becomes both the period and the final
                                // due date.
                                if (cache.getDue_date_period() != newd.expectBirthDate) {
                                    List<Pregnancy.DateHistory> toRemove = new ArrayList<>();
                                    for (Pregnancy.DateHistory item : dateHistory) {
                                        if (item.expectBirthDate == cache.getDue_date_period()) {
                                            toRemove.add(item);
                                        }
                                    }

                                    dateHistory.removeAll(toRemove);
                                    cache.setDue_date_period(newd.expectBirthDate);
                                    cache.setDue_date_final(newd.expectBirthDate);

                                    // The new entry is added only when it is not already present
                                    // and fewer than 5 entries remain. Only that path rewrites the
                                    // history JSON and refreshes the state cache; the other path
                                    // saves the updated due dates alone.
                                    if (!dateHistory.contains(newd) && dateHistory.size() < 5) {
                                        dateHistory.add(newd);
                                        cache.setDue_date_history(JsonUtils.toJson(dateHistory));

                                        DbNormalUtils.getInstance(activity).updatePregnancySync(cache);
                                        PeriodStateManager.getInstance().refreshCache();
                                    } else {
                                        DbNormalUtils.getInstance(activity).updatePregnancySync(cache);
                                    }
                                }
                            }
                        }
                    }
                }, startPeriodJo, noBloodend);
            } else {
                // Cancelling the picker still reloads, so the period switch goes back to the
                // stored state.
                requestReflashUI();
            }
        });

        Tools.showDialogFragment(activity, ppdf, "BloodEndDateDialog");
    }

    /** 刷新界面 */
    public final void requestReflashUI() {
        // Refreshes the screen by broadcasting the reload action; the adapter does not rebind
        // itself here.
        activity.sendBroadcast(new Intent("com.evnotra.crazy.ui.calendar.CalendarNewActivity.ReloadData"));
    }

    /** 保存数据类 */
    private static class RecordViewHolder {
        /**
         * Views found once per inflated record row and reused on each bind; cbYj and cbOvulation
         * are Switch widgets despite their prefix.
         */
        public View divider;
        public TextView tvModifyPeriod, tvAddTemp;
        public View vAddTodo, llContainer;

        public Switch cbOvulation, cbYj;
        public LinearLayout llPaper, llBscan, llYuejin;
        public ImageView ivYuejinIcon, ibAddBscan, ivMenses, ivTemperature;
        public TextView tvYuejin;
        public DrawableCenterTextView btnAddTodo;
        public CheckBox cbTongjingLight, cbTongjingMedium, cbTongjingHeavy, cbXueliangLite, cbXueliangNormal, cbXueliangTooMuch;
    }

    /**
     * Short toast shown at the center of the screen rather than at the default position.
     */
    public final void showToast(String text) {
        Toast toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Confirms an ovulation mark. With no earlier recorded day it shows a plain message; with one,
     * the message places that day's date in pink between two dialog-colored parts.
     */
    private void showOvaluteDialog(DateTime oldOvulate, DateTime ovulate, Calendar change, JSONObject jo) {
        CharSequence message = "亲爱的，每周期仅一个排卵日，更改排卵日将改变排卵期及好孕率，要确定以后再点击哦。";
        if (oldOvulate != null) {
            final int[] colors = {
                    ContextCompat.getColor(activity, R.color.dialog_text),
                    ContextCompat.getColor(activity, R.color.main_text_pink),
                    ContextCompat.getColor(activity, R.color.dialog_text)};
            final String[] datas = {
                    "1个周期理论上仅有1个排卵日,故设定后原纪录",
                    DateUtils.formatDate(oldOvulate),
                    "会被删除,是否确认添加?"
            };
            message = ActionKeyUtil.buildColorText(colors, datas);
        }
        final CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setCancelable(false);
        dialog.setTitle("");
        dialog.setMessage(message);
        dialog.setOnDialogButtonClickListener((fragment, isCancel) -> {
            // Confirming hands the earlier day and the change to setOvulatDate. Cancelling sets
            // the calendar's ovulate to 0, saves it locally and rebinds, so the switch unchecks.
            if (!isCancel) {
                setOvulatDate(oldOvulate, change, jo);
            } else {
                change.setOvulate(0);
                dbUtils.saveCalendarAndSync(change);
                notifyDataSetChanged();
            }
        });
        Tools.showDialogFragment(activity, dialog, "ovaluteDialog");
    }
}
