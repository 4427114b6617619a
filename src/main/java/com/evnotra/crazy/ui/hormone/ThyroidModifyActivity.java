/*
 * Runs an Android screen that creates or edits one thyroid lab report of seven items: TT3, TT4,
 * TSH, FT3, FT4, TPO_Ab and TG_Ab. Each item has a result, a unit picked from a popup list and an
 * optional reference range. onCreate reads the intent extras, picks the starting date and builds
 * the views. The views are filled from the record being edited, or for a new report from the
 * latest saved report (units and ranges only). Saving checks every item in order, copies the
 * fields into the shared mThyroid record and writes it; deleting only flags the record. Both then
 * leave through performIntent.
 */
package com.evnotra.crazy.ui.hormone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.collection.SimpleArrayMap;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Thyroid;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.StatusBarUtil;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.util.Arrays;

/**
 * Description: 甲状腺功能
 */
public class ThyroidModifyActivity extends BaseHormoneActivity implements DialogDatePickerFragment.onDateSetListener {

    private static final String TAG = SemenModifyActivity.class.getSimpleName();

    /**
     * The checked day. initData sets it, and only onDateSet replaces it, with a day no later than
     * now. saveReport stores the start of that day in seconds.
     */
    private DateTime mSelectedDate;
    private DbNormalUtils mDbUtils;
    /**
     * The record being edited, or null for a new report until saveReport creates it after
     * validation passes. Being non-null at start is what makes isEdit true.
     */
    private Thyroid mThyroid;
    /**
     * Message shown when a future date is picked. onDateSet also uses it as that dialog's fragment
     * tag.
     */
    private String remind = "亲，您不小心选择了未来的时间哦~~";

    private TextView tv_date;
    private EditText et_report_name;

    private Button btn_save;
    private Button btn_del;
    private EditText et_TT3;
    private TextView tv_TT3_unit;
    private ImageView iv_TT3;
    private EditText et_TT3_rang_min;
    private EditText et_TT3_rang_max;

    private EditText et_TT4;
    private TextView tv_TT4_unit;
    private ImageView iv_TT4;
    private EditText et_TT4_rang_min;
    private EditText et_TT4_rang_max;

    private EditText et_TSH;
    private TextView tv_TSH_unit;
    private ImageView iv_TSH;
    private EditText et_TSH_rang_min;
    private EditText et_TSH_rang_max;

    private EditText et_FT3;
    private TextView tv_FT3_unit;
    private ImageView iv_FT3;
    private EditText et_FT3_rang_min;
    private EditText et_FT3_rang_max;

    private EditText et_FT4;
    private TextView tv_FT4_unit;
    private ImageView iv_FT4;
    private EditText et_FT4_rang_min;
    private EditText et_FT4_rang_max;

    private EditText et_TPO_Ab;
    private TextView tv_TPO_Ab_unit;
    private ImageView iv_TPO_Ab;
    private EditText et_TPO_Ab_rang_min;
    private EditText et_TPO_Ab_rang_max;

    private EditText et_TG_Ab;
    private TextView tv_TG_Ab_unit;
    private ImageView iv_TG_Ab;
    private EditText et_TG_Ab_rang_min;
    private EditText et_TG_Ab_rang_max;

    private EditText et_remarks;
    /**
     * The unit popup most recently opened from onClick. dismissPopupWindow closes it after a unit
     * is chosen.
     */
    private PopupWindow mPopupWindow;
    private Context mContext;

    // ng/mL
    private String[] COMMON_UNIT_ARRAY = {"ng/mL", "nmol/L"};
    //uIU/mL
    private String[] TSH_UNIT_ARRAY = {"uIU/mL", "mIU/L"};
    // pmol/L
    private String[] FT3_UNIT_ARRAY = {"pmol/L", "pg/ml"};
    // pmol/L
    private String[] FT4_UNIT_ARRAY = {"pmol/L", "ng/dL", "pg/ml"};
    //IU/mL
    private String[] IU_ML_ARRAY = {"IU/mL"};

    /**
     * List position received as extra_data_2 and returned unchanged by performIntent. It stays -1
     * when the extra is absent.
     */
    private int mPosition = -1;
    /**
     * True only when an existing record came in the intent. It shows the delete button, fills in
     * results and remarks, and makes a save report editType 1 instead of 3.
     */
    private boolean isEdit = false;
    /**
     * Chooses whether performIntent returns a result to the caller or opens the view screen.
     */
    private boolean isFromList = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initData reads isEdit and mThyroid set by getIntentData, and initUI
        // formats the mSelectedDate chosen by initData.
        super.onCreate(savedInstanceState);
        getIntentData();
        initData();
        initUI();
    }

    private void getIntentData() {
        // A missing or empty extra leaves mThyroid null, and the screen then works in create mode.
        mThyroid = (Thyroid) getIntent().getSerializableExtra("key_item");
        if (mThyroid != null) {
            isEdit = true;
        }
        mPosition = getIntent().getIntExtra("item_position", -1);
        isFromList = getIntent().getBooleanExtra("hormone_from", false);
    }

    private void initData() {
        mContext = this;
        mDbUtils = DbNormalUtils.getInstance(this);
        if (!isEdit) {// 新建
            // A new report starts on today's date; the user can change it through the date picker.
            mSelectedDate = DateUtils.today();
        } else {
            // A stored record keeps its date as epoch seconds, so it is turned back into a
            // DateTime before being shown or changed.
            mSelectedDate = DateUtils.fromEpochSeconds(mThyroid.getDate());
        }
    }

    @Override
    public void initUI() {
        //StatusBar
        int statusBarColor = Color.parseColor("#F28E6D");
        StatusBarUtil.setStatusBarColors(this, statusBarColor, statusBarColor, false);
        setTopBarTitle("甲状腺功能");
        //顶部
        ViewUtils.findViewOnClick(this, R.id.btn_back, this);
        et_report_name = (EditText) ViewUtils.findView(this, R.id.et_report_name);

        tv_date = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_date, this);
        // The label shows the date in the same yyyy年MM月dd日 form that onDateSet uses after a new
        // pick.
        tv_date.setText(DateUtils.formatTimestamp("yyyy年MM月dd日", DateUtils.startOfDayEpochSecondsOf(mSelectedDate)));

        // One filter array is built once and set on all 21 numeric fields (result, min and max for
        // seven items), so they all accept the same decimal format.
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = NumberUtil.createDecimalFilter(2, 5);

        // TT3
        et_TT3 = (EditText) ViewUtils.findView(this, R.id.et_TT3);
        // Unit labels and arrows are found with the listener form because their clicks reach
        // onClick and open the unit popup. Result and range fields are plain inputs.
        tv_TT3_unit = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_TT3_unit, this);
        iv_TT3 = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_TT3, this);
        et_TT3_rang_min = (EditText) ViewUtils.findView(this, R.id.et_TT3_rang_min);
        et_TT3_rang_max = (EditText) ViewUtils.findView(this, R.id.et_TT3_rang_max);
        et_TT3.setFilters(inputFilters);
        et_TT3_rang_min.setFilters(inputFilters);
        et_TT3_rang_max.setFilters(inputFilters);

        // TT4
        et_TT4 = (EditText) ViewUtils.findView(this, R.id.et_TT4);
        tv_TT4_unit = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_TT4_unit, this);
        iv_TT4 = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_TT4, this);
        et_TT4_rang_min = (EditText) ViewUtils.findView(this, R.id.et_TT4_rang_min);
        et_TT4_rang_max = (EditText) ViewUtils.findView(this, R.id.et_TT4_rang_max);
        et_TT4.setFilters(inputFilters);
        et_TT4_rang_min.setFilters(inputFilters);
        et_TT4_rang_max.setFilters(inputFilters);

        // TSH
        et_TSH = (EditText) ViewUtils.findView(this, R.id.et_TSH);
        tv_TSH_unit = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_TSH_unit, this);
        iv_TSH = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_TSH, this);
        et_TSH_rang_min = (EditText) ViewUtils.findView(this, R.id.et_TSH_rang_min);
        et_TSH_rang_max = (EditText) ViewUtils.findView(this, R.id.et_TSH_rang_max);
        et_TSH.setFilters(inputFilters);
        et_TSH_rang_min.setFilters(inputFilters);
        et_TSH_rang_max.setFilters(inputFilters);

        // FT3
        et_FT3 = (EditText) ViewUtils.findView(this, R.id.et_FT3);
        tv_FT3_unit = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_FT3_unit, this);
        iv_FT3 = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_FT3, this);
        et_FT3_rang_min = (EditText) ViewUtils.findView(this, R.id.et_FT3_rang_min);
        et_FT3_rang_max = (EditText) ViewUtils.findView(this, R.id.et_FT3_rang_max);
        et_FT3.setFilters(inputFilters);
        et_FT3_rang_min.setFilters(inputFilters);
        et_FT3_rang_max.setFilters(inputFilters);

        // FT4
        et_FT4 = (EditText) ViewUtils.findView(this, R.id.et_FT4);
        tv_FT4_unit = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_FT4_unit, this);
        iv_FT4 = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_FT4, this);
        et_FT4_rang_min = (EditText) ViewUtils.findView(this, R.id.et_FT4_rang_min);
        et_FT4_rang_max = (EditText) ViewUtils.findView(this, R.id.et_FT4_rang_max);
        et_FT4.setFilters(inputFilters);
        et_FT4_rang_min.setFilters(inputFilters);
        et_FT4_rang_max.setFilters(inputFilters);

        // TPO_Ab
        et_TPO_Ab = (EditText) ViewUtils.findView(this, R.id.et_TPO_Ab);
        tv_TPO_Ab_unit = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_TPO_Ab_unit, this);
        iv_TPO_Ab = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_TPO_Ab, this);
        et_TPO_Ab_rang_min = (EditText) ViewUtils.findView(this, R.id.et_TPO_Ab_rang_min);
        et_TPO_Ab_rang_max = (EditText) ViewUtils.findView(this, R.id.et_TPO_Ab_rang_max);
        et_TPO_Ab.setFilters(inputFilters);
        et_TPO_Ab_rang_min.setFilters(inputFilters);
        et_TPO_Ab_rang_max.setFilters(inputFilters);

        // TG_Ab
        et_TG_Ab = (EditText) ViewUtils.findView(this, R.id.et_TG_Ab);
        tv_TG_Ab_unit = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_TG_Ab_unit, this);
        iv_TG_Ab = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_TG_Ab, this);
        et_TG_Ab_rang_min = (EditText) ViewUtils.findView(this, R.id.et_TG_Ab_rang_min);
        et_TG_Ab_rang_max = (EditText) ViewUtils.findView(this, R.id.et_TG_Ab_rang_max);
        et_TG_Ab.setFilters(inputFilters);
        et_TG_Ab_rang_min.setFilters(inputFilters);
        et_TG_Ab_rang_max.setFilters(inputFilters);

        // 备注
        et_remarks = (EditText) ViewUtils.findView(this, R.id.et_doctor_advice);

        btn_del = (Button) ViewUtils.findViewOnClick(this, R.id.btn_del, this);
        // Deleting only makes sense for a stored record, so the button is hidden for a new report.
        btn_del.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        btn_save = (Button) ViewUtils.findViewOnClick(this, R.id.btn_save, this);

        // In edit mode the record fills every field. Otherwise only units and ranges from the
        // latest saved report are copied.
        if (isEdit) {
            initUIFromData(mThyroid, true);
        } else {
            initUIByLatestReport();
        }
    }

    /**
     * Copies a record into the views, one item at a time. A unit is shown only when the item's
     * result is non-zero and its unit non-empty. The result itself is written only when isEdit is
     * true. Example: the latest report has tt3 1.2 in ng/mL, min "0.8" and max 2.0. A new screen
     * then shows unit ng/mL and range 0.8 to 2, with the TT3 result left blank. The parameter
     * hides the field of the same name.
     */
    private void initUIFromData(Thyroid thyroid, boolean isEdit) {
        //TT3
        if (thyroid.getTt3() != 0 && !TextUtils.isEmpty(thyroid.getTt3_unit())) {
            if (isEdit) {
                et_TT3.setText(NumberUtil.formatFloat(thyroid.getTt3()));
            }
            tv_TT3_unit.setText(thyroid.getTt3_unit());
        }
        // Min values are stored as strings and tested for emptiness, while max values are floats
        // where 0 means not entered. This matches how saveReport writes them.
        if (!TextUtils.isEmpty(thyroid.getTt3_minValue())) {
            et_TT3_rang_min.setText(NumberUtil.formatStoredNumber(thyroid.getTt3_minValue()));
        }
        // A max of 0 is never shown, since saveReport stores 0 when no max was entered.
        if (thyroid.getTt3_maxValue() != 0) {
            et_TT3_rang_max.setText(NumberUtil.formatFloat(thyroid.getTt3_maxValue()));
        }

        // TT4
        if (thyroid.getTt4() != 0 && !TextUtils.isEmpty(thyroid.getTt4_unit())) {
            if (isEdit) {
                et_TT4.setText(NumberUtil.formatFloat(thyroid.getTt4()));
            }
            tv_TT4_unit.setText(thyroid.getTt4_unit());
        }
        if (!TextUtils.isEmpty(thyroid.getTt4_minValue())) {
            et_TT4_rang_min.setText(NumberUtil.formatStoredNumber(thyroid.getTt4_minValue()));
        }
        if (thyroid.getTt4_maxValue() != 0) {
            et_TT4_rang_max.setText(NumberUtil.formatFloat(thyroid.getTt4_maxValue()));
        }

        // TSH
        if (thyroid.getTsh() != 0 && !TextUtils.isEmpty(thyroid.getTsh_unit())) {
            if (isEdit) {
                et_TSH.setText(NumberUtil.formatFloat(thyroid.getTsh()));
            }
            tv_TSH_unit.setText(thyroid.getTsh_unit());
        }
        if (!TextUtils.isEmpty(thyroid.getTsh_minValue())) {
            et_TSH_rang_min.setText(NumberUtil.formatStoredNumber(thyroid.getTsh_minValue()));
        }
        if (thyroid.getTsh_maxValue() != 0) {
            et_TSH_rang_max.setText(NumberUtil.formatFloat(thyroid.getTsh_maxValue()));
        }

        // FT3
        if (thyroid.getFt3() != 0 && !TextUtils.isEmpty(thyroid.getFt3_unit())) {
            if (isEdit) {
                et_FT3.setText(NumberUtil.formatFloat(thyroid.getFt3()));
            }
            tv_FT3_unit.setText(thyroid.getFt3_unit());
        }
        if (!TextUtils.isEmpty(thyroid.getFt3_minValue())) {
            et_FT3_rang_min.setText(NumberUtil.formatStoredNumber(thyroid.getFt3_minValue()));
        }
        if (thyroid.getFt3_maxValue() != 0) {
            et_FT3_rang_max.setText(NumberUtil.formatFloat(thyroid.getFt3_maxValue()));
        }

        // FT4
        if (thyroid.getFt4() != 0 && !TextUtils.isEmpty(thyroid.getFt4_unit())) {
            if (isEdit) {
                et_FT4.setText(NumberUtil.formatFloat(thyroid.getFt4()));
            }
            tv_FT4_unit.setText(thyroid.getFt4_unit());
        }
        if (!TextUtils.isEmpty(thyroid.getFt4_minValue())) {
            et_FT4_rang_min.setText(NumberUtil.formatStoredNumber(thyroid.getFt4_minValue()));
        }
        if (thyroid.getFt4_maxValue() != 0) {
            et_FT4_rang_max.setText(NumberUtil.formatFloat(thyroid.getFt4_maxValue()));
        }

        // TPO_Ab
        if (thyroid.getTpo_ab() != 0 && !TextUtils.isEmpty(thyroid.getTpo_ab_unit())) {
            if (isEdit) {
                et_TPO_Ab.setText(NumberUtil.formatFloat(thyroid.getTpo_ab()));
            }
            tv_TPO_Ab_unit.setText(thyroid.getTpo_ab_unit());
        }
        if (!TextUtils.isEmpty(thyroid.getTpo_ab_minValue())) {
            et_TPO_Ab_rang_min.setText(NumberUtil.formatStoredNumber(thyroid.getTpo_ab_minValue()));
        }
        if (thyroid.getTpo_ab_maxValue() != 0) {
            et_TPO_Ab_rang_max.setText(NumberUtil.formatFloat(thyroid.getTpo_ab_maxValue()));
        }

        // TG_Ab
        if (thyroid.getTg_ab() != 0 && !TextUtils.isEmpty(thyroid.getTg_ab_unit())) {
            if (isEdit) {
                et_TG_Ab.setText(NumberUtil.formatFloat(thyroid.getTg_ab()));
            }
            tv_TG_Ab_unit.setText(thyroid.getTg_ab_unit());
        }
        if (!TextUtils.isEmpty(thyroid.getTg_ab_minValue())) {
            et_TG_Ab_rang_min.setText(NumberUtil.formatStoredNumber(thyroid.getTg_ab_minValue()));
        }
        if (thyroid.getTg_ab_maxValue() != 0) {
            et_TG_Ab_rang_max.setText(NumberUtil.formatFloat(thyroid.getTg_ab_maxValue()));
        }
        // Remarks are copied only when editing, so a new report never inherits notes from the
        // previous one.
        if (isEdit && !TextUtils.isEmpty(thyroid.getRemarks())) {
            et_remarks.setText(thyroid.getRemarks());
        }
    }

    private void initUIByLatestReport() {
        // With no saved thyroid report the fields keep their layout defaults, and each unit label
        // keeps the placeholder that validateRange looks for.
        Thyroid thyroid = mDbUtils.getLatestThyroid();
        if (null != thyroid) {
            initUIFromData(thyroid, false);
        }
    }

    @Override
    public void onClick(View v) {
        // Each unit label and its arrow open the same popup. The trailing number (0 to 6) is the
        // item slot that onUnitItemClick uses to pick which label receives the chosen unit.
        switch (v.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.iv_use_help://使用指导
                HormoneHelpActivity.launch(getContext(), 5);
                break;
            case R.id.btn_del://删除
                doDelete();
                break;
            case R.id.btn_save://保存
                saveReport();
                break;
            case R.id.tv_date:
                onCheckDateClicked();
                break;
            case R.id.iv_TT3:
            case R.id.tv_TT3_unit:
                // The popup is kept in the field so dismissPopupWindow can close it once a unit is
                // chosen.
                mPopupWindow = getSelectUnitPopupWindow(tv_TT3_unit, iv_TT3, COMMON_UNIT_ARRAY, 0);
                break;
            case R.id.iv_TT4:
            case R.id.tv_TT4_unit:
                mPopupWindow = getSelectUnitPopupWindow(tv_TT4_unit, iv_TT4, COMMON_UNIT_ARRAY, 1);
                break;
            case R.id.iv_TSH:
            case R.id.tv_TSH_unit:
                mPopupWindow = getSelectUnitPopupWindow(tv_TSH_unit, iv_TSH, TSH_UNIT_ARRAY, 2);
                break;
            case R.id.iv_FT3:
            case R.id.tv_FT3_unit:
                mPopupWindow = getSelectUnitPopupWindow(tv_FT3_unit, iv_FT3, FT3_UNIT_ARRAY, 3);
                break;
            case R.id.iv_FT4:
            case R.id.tv_FT4_unit:
                mPopupWindow = getSelectUnitPopupWindow(tv_FT4_unit, iv_FT4, FT4_UNIT_ARRAY, 4);
                break;
            case R.id.iv_TPO_Ab:
            case R.id.tv_TPO_Ab_unit:
                mPopupWindow = getSelectUnitPopupWindow(tv_TPO_Ab_unit, iv_TPO_Ab, IU_ML_ARRAY, 5);
                break;
            case R.id.iv_TG_Ab:
            case R.id.tv_TG_Ab_unit:
                mPopupWindow = getSelectUnitPopupWindow(tv_TG_Ab_unit, iv_TG_Ab, IU_ML_ARRAY, 6);
                break;
            default:
                break;
        }
    }

    private void doDelete() {
        // The check covers a tap when no record exists, though the button is hidden in that case
        // anyway.
        if (mThyroid != null) {
            showCommonDialog();
        }
    }

    /**
     * Asks for confirmation, with the left button meaning delete. On delete the record is flagged
     * with isdelete 1 and written through updateThyroid rather than removed. The caller is then
     * told editType 2. Pressing the right button does nothing beyond what the dialog itself does.
     */
    private void showCommonDialog() {
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        commonDialogFragment.setTitle("删除化验单")
                .setMessage("确定删除这份化验单吗？")
                .setLeftButtonText("删除")
                .setLeftTextColorRes(R.color.common_title_color)
                .setRightButtonText("取消")
                .setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonDialogFragment dialogFragment, boolean isLeftButton) {
                        if (isLeftButton) {
                            mThyroid.setIsdelete(1);
                            mDbUtils.updateThyroid(mThyroid);
                            showToast("删除成功!");
                            performIntent(2);
                        }
                    }
                });
        commonDialogFragment.show(getSupportFragmentManager(), "upgrade_dialogFragment");
    }

    /**
     * Builds and shows a unit list anchored under the tapped view and returns the popup. The
     * adapter receives unitIndex. The second value its callback reports is passed to
     * onUnitItemClick as the item slot, so it must match the slot numbers used in onClick.
     */
    private PopupWindow getSelectUnitPopupWindow(View v, final ImageView imgArrow, final String[
            ] units, final int unitIndex) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_unit_select, null);
        ListView listSort = (ListView) ViewUtils.findView(contentView, R.id.lv_list_sort);
        UnitAdapter adapter = new UnitAdapter(mContext, Arrays.asList(units), unitIndex);
        listSort.setAdapter(adapter);
        adapter.setOnQueryItemClick(new UnitAdapter.OnQueryClick() {
            @Override
            public void onQueryItemClick(String item, int position) {
                onUnitItemClick(item, position);
            }
        });
        // Fixed width of 180dp; the height follows the list.
        PopupWindow mPopupWindow = new PopupWindow(contentView, DensityUtil.dip2px(180), ViewGroup
                .LayoutParams.WRAP_CONTENT);
        // The transparent background, together with focusable and outside-touchable, lets a tap
        // outside or the back key dismiss the popup on the platform's PopupWindow.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Every way of closing, including a unit pick, runs this listener and turns the arrow back
        // down.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DebugLog.error("onDismiss()----------------------");
                imgArrow.setImageResource(R.drawable.common_btn_arrow_bottom_selector);
            }
        });
        // Shown 105dp to the left of the anchor's left edge, directly below it. The arrow is
        // flipped up only after the popup is on screen.
        mPopupWindow.showAsDropDown(v, -DensityUtil.dip2px(105), DensityUtil.dip2px(0));
        imgArrow.setImageResource(R.drawable.common_btn_arrow_top_selector);
        return mPopupWindow;
    }

    /**
     * The chosen text goes into the item's unit label. saveReport later reads that label's text as
     * the saved unit. Unknown slots change nothing, but the popup still closes.
     */
    private void onUnitItemClick(String item, int unitIndex) {
        switch (unitIndex) {
            case 0:
                tv_TT3_unit.setText(item);
                break;
            case 1:
                tv_TT4_unit.setText(item);
                break;
            case 2:
                tv_TSH_unit.setText(item);
                break;
            case 3:
                tv_FT3_unit.setText(item);
                break;
            case 4:
                tv_FT4_unit.setText(item);
                break;
            case 5:
                tv_TPO_Ab_unit.setText(item);
                break;
            case 6:
                tv_TG_Ab_unit.setText(item);
                break;
            default:
                break;
        }
        dismissPopupWindow();
    }

    /**
     * Safe to call when no popup was opened or it is already closed.
     */
    private void dismissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Checks one item and returns its range as strings under the keys maxrang and minrang. It
     * returns null after a toast when the item is invalid. An empty result yields an empty map, so
     * any range typed for that item is dropped. Note the argument order: max comes before min.
     * Example: result 5, max "4.2", min "3.1" gives {maxrang "4.2", minrang "3.1"}. Max "3" with
     * min "3" fails. Only min "0.5" gives {minrang "0.5"}.
     */
    private SimpleArrayMap<String, String> validateRange(String et_content, String unit, String
            text, String rangeMax, String rangeMin) {

        String common_span_unit = getString(R.string.hormone_select_unit);
        SimpleArrayMap<String, String> result = new SimpleArrayMap<>();
        if (!TextUtils.isEmpty(et_content)) {
            // The unit label still showing the placeholder text means no unit was picked, and a
            // result without a unit is refused.
            if (unit.equals(common_span_unit)) {
                showToast(String.format("请选择%s的单位", text));
                return null;
            }
            if (!TextUtils.isEmpty(rangeMax) && !TextUtils.isEmpty(rangeMin)) {
                // Unparsable text counts as 0 here. For example, a min that parses while the max
                // does not ends up failing the max <= min test.
                float max = NumberUtil.parseFloatOrDefault(rangeMax, 0.0f);
                float min = NumberUtil.parseFloatOrDefault(rangeMin, 0.0f);
                if (max <= min) {
                    showToast(text + "的参考值范围有误，请检查后提交");
                    return null;
                }
                // Values are stored as float text, so a typed "3" comes back as "3.0". saveReport
                // parses or normalizes it again.
                result.put("maxrang", "" + max);
                result.put("minrang", "" + min);
            } else if (TextUtils.isEmpty(rangeMin) && !TextUtils.isEmpty(rangeMax)) {
                float maxrange = NumberUtil.parseFloatOrDefault(rangeMax, 0f);
                if (maxrange == 0) {
                    showToast(String.format("%s的最大值不能为0", text));
                    return null;
                }
                result.put("maxrang", "" + maxrange);
            } else if (!TextUtils.isEmpty(rangeMin)) {
                float minrange = NumberUtil.parseFloatOrDefault(rangeMin, 0);
                result.put("minrang", "" + minrange);
            }
        }
        return result;
    }

    /**
     * Saves the screen in fixed stages. First the date is checked. Then each item goes through
     * validateRange from TT3 to TG_Ab, and the first failure stops everything before the record is
     * touched. Next it requires at least one result, copies every field into mThyroid and writes
     * it. A result that parses to 0 is caught only by the second "at least one" check, after
     * mThyroid has been filled in memory but before anything is written.
     */
    private void saveReport() {
        if (mSelectedDate == null) {
            showToast("请选择检查日期");
            return;
        }

        String et_TT3_str = et_TT3.getText().toString();
        String TT3_unit = tv_TT3_unit.getText().toString();
        String TT3_rang_min_str = et_TT3_rang_min.getText().toString();
        String TT3_rang_max_str = et_TT3_rang_max.getText().toString();

        SimpleArrayMap<String, String> tt3Map = validateRange(et_TT3_str, TT3_unit, Thyroid
                .getItemName(1), TT3_rang_max_str, TT3_rang_min_str);
        if (tt3Map == null) {
            return;
        }

        // Max is kept as a float and min as a string, matching the record field types that
        // initUIFromData reads back.
        float TT3_rang_max = NumberUtil.parseFloatOrDefault(tt3Map.get("maxrang"), 0);
        String TT3_rang_min = NumberUtil.normalizeNumberString(tt3Map.get("minrang"));

        String et_TT4_str = et_TT4.getText().toString();
        String TT4_unit = tv_TT4_unit.getText().toString();
        String TT4_rang_min_str = et_TT4_rang_min.getText().toString();
        String TT4_rang_max_str = et_TT4_rang_max.getText().toString();

        SimpleArrayMap<String, String> tt4Map = validateRange(et_TT4_str, TT4_unit, Thyroid
                .getItemName(2), TT4_rang_max_str, TT4_rang_min_str);
        if (tt4Map == null) {
            return;
        }

        float TT4_rang_max = NumberUtil.parseFloatOrDefault(tt4Map.get("maxrang"), 0);
        String TT4_rang_min = NumberUtil.normalizeNumberString(tt4Map.get("minrang"));

        String et_TSH_str = et_TSH.getText().toString();
        String TSH_unit = tv_TSH_unit.getText().toString();
        String TSH_rang_min_str = et_TSH_rang_min.getText().toString();
        String TSH_rang_max_str = et_TSH_rang_max.getText().toString();

        SimpleArrayMap<String, String> tshMap = validateRange(et_TSH_str, TSH_unit, Thyroid
                .getItemName(3), TSH_rang_max_str, TSH_rang_min_str);
        if (tshMap == null) {
            return;
        }

        float TSH_rang_max = NumberUtil.parseFloatOrDefault(tshMap.get("maxrang"), 0);
        String TSH_rang_min = NumberUtil.normalizeNumberString(tshMap.get("minrang"));

        String et_FT3_str = et_FT3.getText().toString();
        String FT3_unit = tv_FT3_unit.getText().toString();
        String FT3_rang_min_str = et_FT3_rang_min.getText().toString();
        String FT3_rang_max_str = et_FT3_rang_max.getText().toString();

        SimpleArrayMap<String, String> ft3Map = validateRange(et_FT3_str, FT3_unit, Thyroid
                .getItemName(4), FT3_rang_max_str, FT3_rang_min_str);
        if (ft3Map == null) {
            return;
        }

        float FT3_rang_max = NumberUtil.parseFloatOrDefault(ft3Map.get("maxrang"), 0);
        String FT3_rang_min = NumberUtil.normalizeNumberString(ft3Map.get("minrang"));

        String et_FT4_str = et_FT4.getText().toString();
        String FT4_unit = tv_FT4_unit.getText().toString();
        String FT4_rang_min_str = et_FT4_rang_min.getText().toString();
        String FT4_rang_max_str = et_FT4_rang_max.getText().toString();

        SimpleArrayMap<String, String> ft4Map = validateRange(et_FT4_str, FT4_unit, Thyroid
                .getItemName(5), FT4_rang_max_str, FT4_rang_min_str);
        if (ft4Map == null) {
            return;
        }

        float FT4_rang_max = NumberUtil.parseFloatOrDefault(ft4Map.get("maxrang"), 0);
        String FT4_rang_min = NumberUtil.normalizeNumberString(ft4Map.get("minrang"));

        String et_TPO_Ab_str = et_TPO_Ab.getText().toString();
        String TPO_Ab_unit = tv_TPO_Ab_unit.getText().toString();
        String TPO_Ab_rang_min_str = et_TPO_Ab_rang_min.getText().toString();
        String TPO_Ab_rang_max_str = et_TPO_Ab_rang_max.getText().toString();

        SimpleArrayMap<String, String> tpoAbMap = validateRange(et_TPO_Ab_str, TPO_Ab_unit,
                Thyroid.getItemName(6), TPO_Ab_rang_max_str, TPO_Ab_rang_min_str);
        if (tpoAbMap == null) {
            return;
        }

        float TPO_Ab_rang_max = NumberUtil.parseFloatOrDefault(tpoAbMap.get("maxrang"), 0);
        String TPO_Ab_rang_min = NumberUtil.normalizeNumberString(tpoAbMap.get("minrang"));

        String et_TG_Ab_str = et_TG_Ab.getText().toString();
        String TG_Ab_unit = tv_TG_Ab_unit.getText().toString();
        String TG_Ab_rang_min_str = et_TG_Ab_rang_min.getText().toString();
        String TG_Ab_rang_max_str = et_TG_Ab_rang_max.getText().toString();

        SimpleArrayMap<String, String> tgAbMap = validateRange(et_TG_Ab_str, TG_Ab_unit, Thyroid
                .getItemName(7), TG_Ab_rang_max_str, TG_Ab_rang_min_str);
        if (tgAbMap == null) {
            return;
        }

        float TG_Ab_rang_max = NumberUtil.parseFloatOrDefault(tgAbMap.get("maxrang"), 0);
        String TG_Ab_rang_min = NumberUtil.normalizeNumberString(tgAbMap.get("minrang"));


        // This first check looks at raw text, so it catches a form where nothing was entered at
        // all.
        if (TextUtils.isEmpty(et_TT3_str) && TextUtils.isEmpty(et_TT4_str) && TextUtils.isEmpty
                (et_TSH_str) && TextUtils.isEmpty(et_FT3_str) && TextUtils.isEmpty(et_FT4_str)
                && TextUtils.isEmpty(et_TPO_Ab_str) && TextUtils.isEmpty(et_TG_Ab_str)
                ) {
            showToast("请至少完整填写一项指标");
            return;
        }

        // A new record is created only here, after every item passed. A failed save therefore
        // leaves mThyroid null for a new report.
        if (mThyroid == null) {
            mThyroid = new Thyroid();
        }

        // Only the start of the chosen day is stored, so any time of day in mSelectedDate is
        // dropped.
        mThyroid.setDate(DateUtils.getDayStartSeconds(mSelectedDate));

        // A cleared result also clears its unit. Storing 0 and an empty unit is what
        // initUIFromData treats as an absent item.
        if (!TextUtils.isEmpty(et_TT3_str)) {
            mThyroid.setTt3(NumberUtil.parseFloatOrDefault(et_TT3_str, 0));
            mThyroid.setTt3_unit(TT3_unit);
        } else {
            mThyroid.setTt3(0f);
            mThyroid.setTt3_unit("");
        }

        // Ranges are written whether or not a result exists. For an item with no result the map
        // came back empty, so these hold the empty-map values.
        mThyroid.setTt3_maxValue(TT3_rang_max);
        mThyroid.setTt3_minValue(TT3_rang_min);

        if (!TextUtils.isEmpty(et_TT4_str)) {
            mThyroid.setTt4(NumberUtil.parseFloatOrDefault(et_TT4_str, 0));
            mThyroid.setTt4_unit(TT4_unit);
        } else {
            mThyroid.setTt4(0f);
            mThyroid.setTt4_unit("");
        }

        mThyroid.setTt4_maxValue(TT4_rang_max);
        mThyroid.setTt4_minValue(TT4_rang_min);

        if (!TextUtils.isEmpty(et_TSH_str)) {
            mThyroid.setTsh(NumberUtil.parseFloatOrDefault(et_TSH_str, 0));
            mThyroid.setTsh_unit(TSH_unit);
        } else {
            mThyroid.setTsh(0f);
            mThyroid.setTsh_unit("");
        }

        mThyroid.setTsh_maxValue(TSH_rang_max);
        mThyroid.setTsh_minValue(TSH_rang_min);

        if (!TextUtils.isEmpty(et_FT3_str)) {
            mThyroid.setFt3(NumberUtil.parseFloatOrDefault(et_FT3_str, 0));
            mThyroid.setFt3_unit(FT3_unit);
        } else {
            mThyroid.setFt3(0f);
            mThyroid.setFt3_unit("");
        }

        mThyroid.setFt3_maxValue(FT3_rang_max);
        mThyroid.setFt3_minValue(FT3_rang_min);

        if (!TextUtils.isEmpty(et_FT4_str)) {
            mThyroid.setFt4(NumberUtil.parseFloatOrDefault(et_FT4_str, 0));
            mThyroid.setFt4_unit(FT4_unit);
        } else {
            mThyroid.setFt4(0f);
            mThyroid.setFt4_unit("");
        }

        mThyroid.setFt4_maxValue(FT4_rang_max);
        mThyroid.setFt4_minValue(FT4_rang_min);

        if (!TextUtils.isEmpty(et_TPO_Ab_str)) {
            mThyroid.setTpo_ab(NumberUtil.parseFloatOrDefault(et_TPO_Ab_str, 0));
            mThyroid.setTpo_ab_unit(TPO_Ab_unit);
        } else {
            mThyroid.setTpo_ab(0f);
            mThyroid.setTpo_ab_unit("");
        }

        mThyroid.setTpo_ab_maxValue(TPO_Ab_rang_max);
        mThyroid.setTpo_ab_minValue(TPO_Ab_rang_min);

        if (!TextUtils.isEmpty(et_TG_Ab_str)) {
            mThyroid.setTg_ab(NumberUtil.parseFloatOrDefault(et_TG_Ab_str, 0));
            mThyroid.setTg_ab_unit(TG_Ab_unit);
        } else {
            mThyroid.setTg_ab(0f);
            mThyroid.setTg_ab_unit("");
        }

        mThyroid.setTg_ab_maxValue(TG_Ab_rang_max);
        mThyroid.setTg_ab_minValue(TG_Ab_rang_min);


        String remarks = et_remarks.getText().toString();
        // Remarks are always overwritten, including with an empty string.
        mThyroid.setRemarks(remarks);

        // Catches results whose text was not empty but parsed to 0, such as a TT3 of "0" with
        // every other item blank.
        if (mThyroid.getTt3() == 0 && mThyroid.getTt4() == 0 && mThyroid.getTsh() == 0 &&
                mThyroid.getFt3() == 0 && mThyroid.getFt4() == 0 && mThyroid.getTpo_ab() == 0 &&
                mThyroid.getTg_ab() == 0
                ) {
            showToast("请至少完整填写一项指标");
            return;
        }

        // The same update call serves new and existing records. editType 1 means edited and 3
        // means created; the delete path uses 2.
        mDbUtils.updateThyroid(mThyroid);
        performIntent(isEdit ? 1 : 3);
    }

    /**
     * Finishes this screen in one of two ways. When opened from a list it returns RESULT_OK with
     * the list position, the editType and hormone_type 4, so the caller can update that row.
     * Otherwise it opens HormoneViewActivity with hormone_type 4. Either way this activity
     * finishes.
     */
    private void performIntent(int editType) {
        if (isFromList) {
            Intent data = new Intent();
            data.putExtra("item_position", mPosition);
            data.putExtra("editType", editType);
            data.putExtra("hormone_type", 4);//跳转激素类型
            setResult(RESULT_OK, data);
            finish();
        } else {
            Intent intent = new Intent(this, HormoneViewActivity.class);
            intent.putExtra("hormone_type", 4);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The picker opens on the current selection, and because this activity is the listener, the
     * chosen day arrives in onDateSet.
     */
    private void onCheckDateClicked() {
        DialogDatePickerFragment dialogDatePickerFragment = DialogDatePickerFragment
                .newInstance("请选择检查日期");

        dialogDatePickerFragment.setInitDate(mSelectedDate);
        dialogDatePickerFragment.setOnDateSetListener(this);

        Tools.showDialogFragment(this, dialogDatePickerFragment, "date_dialog");
    }

    @Override
    public void onDateSet(DialogFragment fromDialog, int year, int month, int day) {
        // The picker's year, month and day are passed to DateTime.forDateOnly unchanged.
        DateTime selectedDate = DateTime.forDateOnly(year, month, day);
        // A day after the current moment is rejected with a dialog, and the previous date and
        // label stay as they were.
        if (selectedDate.compareTo(DateUtils.now()) > 0) {
            new ConfirmDialogFragment()
                    .setDialogMessage(remind)
                    .setCartoonPic(1)
                    .show(getSupportFragmentManager(), remind);
        } else {
            mSelectedDate = selectedDate;
            tv_date.setText(DateUtils.formatTimestamp("yyyy年MM月dd日", DateUtils.startOfDayEpochSecondsOf(mSelectedDate)));
        }
    }

    @Override
    public int getClazzType() {
        return 3;
    }

    /**
     * Supplies the layout for this screen to the base activity's hook. It must contain every view
     * id looked up in initUI.
     */
    @Override
    protected int getContentView() {
        return R.layout.a_thyroid_modify;
    }

    @Override
    protected int getBgResource() {
        return R.color.thyroid_bg;
    }
}
