/*
 * Runs the form for entering or editing one sex-hormone lab result: six hormone values, each with
 * a unit picked from a popup list, plus a check date and free-text remarks. onCreate reads the
 * intent extras (an existing record, whether the screen was opened from the hormone list, and the
 * list position), binds the views, then fills the form from the record or defaults the date to
 * today. The date picker and onResume both go through refreshPeriodInfo, which shows the pregnancy
 * state or cycle day for selectedDate. Save and delete both write the record through
 * updateHormoneSync and end in finishWithResult.
 */
package com.evnotra.crazy.ui.hormone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import androidx.fragment.app.DialogFragment;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Hormone;
import com.evnotra.crazy.ui.calendar.CalendarNewActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.extention.ExtentionsKt;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import util.DateUtils;
import app.util.StatusBarUtil;
import app.util.StringUtils;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.util.Arrays;

/**
 * 添加性激素
 */
public class SexHormoneModifyActivity extends BaseHormoneActivity implements DialogDatePickerFragment.onDateSetListener {

    public Context context;

    public DbNormalUtils hormoneDao;
    /**
     * Null means the screen is adding a new record; non-null means editing the record passed in
     * the intent. hasHormone tests exactly this, and save, delete and fillForm branch on it.
     */
    public Hormone hormone = null;

    /**
     * Shown when a future date is picked; onDateSet also uses this text as the dialog fragment's
     * tag.
     */
    public String futureDateTip = "亲，您不小心选择了未来的时间哦~~";
    /**
     * The check date. fillForm always sets it (the stored date or today), and it is both the date
     * saved with the record and the date refreshPeriodInfo looks up.
     */
    public DateTime selectedDate;

    /**
     * Holds the most recently opened unit popup so that setUnitValueText can close it once a unit
     * is chosen.
     */
    public PopupWindow unitPopup;
    public final String[] e2Units = new String[]{"pg/ml", "pmol/L"};
    public final String[] fshUnits = new String[]{"mIU/mL", "IU/L"};
    /**
     * These alias the FSH and P arrays rather than copying them, so LH shares FSH's unit list and
     * T shares P's.
     */
    public final String[] lhUnits = fshUnits;
    public final String[] prlUnits = new String[]{"ng/mL", "μg/L", "mIU/L"};
    public final String[] pUnits = new String[]{"ng/mL", "μg/L", "nmol/L"};
    public final String[] tUnits = pUnits;
    public boolean fromHormoneList = false;
    /**
     * Read from the "item_position" extra with a default of -1, and sent back unchanged in the
     * result when the screen was opened from the list.
     */
    public int itemPosition = -1;//修改的位置，根据这个来更新列表

    public View btnSave;
    public EditText etDoctorAdvice;
    public ImageView ivFsh;
    public ImageView ivLh;
    public ImageView ivE2;
    public ImageView ivPrl;
    public ImageView ivP;
    public ImageView ivT;
    public View rlPeriodInfo;

    @Override
    public int getBgResource() {
        return R.color.sex_hormon_bg;
    }

    @Override
    public int getClazzType() {
        return 3;
    }

    public TextView tvDate;
    public TextView tvPeriod;
    public TextView tvAddPeriod;
    public EditText etE2;
    public TextView tvE2Unit;
    public EditText etFsh;
    public TextView tvFshUnit;
    public EditText etLh;
    public TextView tvLhUnit;
    public EditText etPrl;
    public TextView tvPrlUnit;
    public EditText etP;
    public TextView tvPUnit;
    public EditText etT;
    public TextView tvTUnit;
    public Button btnDel;

    /**
     * Callback from UnitOptionAdapter. hormoneType is a HormoneTypeIndex value and selects which
     * unit label gets the chosen text. An index outside 0..5 changes no label, but the popup is
     * still dismissed.
     */
    private void setUnitValueText(String unitText, int hormoneType) {
        switch (hormoneType) {
            case HormoneTypeIndex.E2:
                this.tvE2Unit.setText(unitText);
                break;
            case HormoneTypeIndex.FSH:
                this.tvFshUnit.setText(unitText);
                break;
            case HormoneTypeIndex.LH:
                this.tvLhUnit.setText(unitText);
                break;
            case HormoneTypeIndex.PRL:
                this.tvPrlUnit.setText(unitText);
                break;
            case HormoneTypeIndex.P:
                this.tvPUnit.setText(unitText);
                break;
            case HormoneTypeIndex.T:
                this.tvTUnit.setText(unitText);
                break;
        }
        dismissUnitPopup();
    }

    /**
     * Callers pass editType 1 after saving an existing record, 3 after saving a new one and 2
     * after deleting. When the screen came from the list, the position and editType go back as the
     * activity result; otherwise HormoneViewActivity is started.
     */
    private void finishWithResult(int editType) {
        if (fromHormoneList) {
            Intent intent = new Intent();
            intent.putExtra("item_position", itemPosition);
            intent.putExtra("editType", editType);
            intent.putExtra("hormone_type", HormoneTypeIndex.T);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(this, HormoneViewActivity.class);
            intent.putExtra("hormone_type", HormoneTypeIndex.T);
            startActivity(intent);
            finish();
        }
    }

    private void dismissUnitPopup() {
        if (unitPopup != null && unitPopup.isShowing()) {
            unitPopup.dismiss();
        }
    }

    /**
     * The order matters: readIntentExtras must run before fillForm, which reads hormone, and
     * initUI must bind the views before fillForm writes into them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = SexHormoneModifyActivity.this;
        hormoneDao = DbNormalUtils.getInstance(this);
        readIntentExtras();
        initUI();
        fillForm();
    }

    private void readIntentExtras() {
        hormone = (Hormone) getIntent().getSerializableExtra("key_item");
        fromHormoneList = getIntent().getBooleanExtra("hormone_from", false);
        itemPosition = getIntent().getIntExtra("item_position", -1);
    }

    @Override
    public void initUI() {
        StatusBarUtil.setStatusBarColors(this, Color.parseColor("#8A3D99"), Color.parseColor("#8A3D99"), false);
        ViewUtils.findViewOnClick(this, R.id.btn_back, this);
        tvDate = ViewUtils.findViewOnClick(this, R.id.tv_date, this);
        tvPeriod = ViewUtils.findView(this, R.id.tv_period);
        tvAddPeriod = ViewUtils.findViewOnClick(this, R.id.tv_add_period, this);
        etE2 = ViewUtils.findView(this, R.id.et_E2);
        // Every value field gets the same decimal input filter, so all six fields accept the same
        // number format.
        etE2.setFilters(new InputFilter[]{StringUtils.createDecimalFilter(2, 5)});
        tvE2Unit = ViewUtils.findViewOnClick(this, R.id.tv_E2_unit, this);
        etFsh = ViewUtils.findView(this, R.id.et_FSH);
        etFsh.setFilters(new InputFilter[]{StringUtils.createDecimalFilter(2, 5)});
        tvFshUnit = ViewUtils.findViewOnClick(this, R.id.tv_FSH_unit, this);
        etLh = ViewUtils.findView(this, R.id.et_LH);
        etLh.setFilters(new InputFilter[]{StringUtils.createDecimalFilter(2, 5)});
        tvLhUnit = ViewUtils.findViewOnClick(this, R.id.tv_LH_unit, this);
        etPrl = ViewUtils.findView(this, R.id.et_PRL);
        etPrl.setFilters(new InputFilter[]{StringUtils.createDecimalFilter(2, 5)});
        tvPrlUnit = ViewUtils.findViewOnClick(this, R.id.tv_PRL_unit, this);
        etP = ViewUtils.findView(this, R.id.et_P);
        etP.setFilters(new InputFilter[]{StringUtils.createDecimalFilter(2, 5)});
        tvPUnit = ViewUtils.findViewOnClick(this, R.id.tv_P_unit, this);
        etT = ViewUtils.findView(this, R.id.et_T);
        etT.setFilters(new InputFilter[]{StringUtils.createDecimalFilter(2, 5)});
        tvTUnit = ViewUtils.findViewOnClick(this, R.id.tv_T_unit, this);
        btnDel = ViewUtils.findViewOnClick(this, R.id.btn_del, this);
        btnSave = ViewUtils.findViewOnClick(this, R.id.btn_save, this);
        etDoctorAdvice = ViewUtils.findViewOnClick(this, R.id.et_doctor_advice, this);
        ivFsh = ViewUtils.findViewOnClick(this, R.id.iv_FSH, this);
        ivLh = ViewUtils.findViewOnClick(this, R.id.iv_LH, this);
        ivE2 = ViewUtils.findViewOnClick(this, R.id.iv_E2, this);
        ivPrl = ViewUtils.findViewOnClick(this, R.id.iv_PRL, this);
        ivP = ViewUtils.findViewOnClick(this, R.id.iv_P, this);
        ivT = ViewUtils.findViewOnClick(this, R.id.iv_T, this);
        rlPeriodInfo = ViewUtils.findView(this, R.id.rl_period_info);
    }

    /**
     * Edit mode shows the delete button and converts the stored epoch seconds back to a local
     * DateTime. A hormone is shown only if its value is nonzero and its unit is non-empty. This
     * mirrors saveHormone, which stores 0 and "" for a blank field, so a blank field reloads as
     * blank with its unit label untouched.
     */
    private void fillForm() {
        if (hasHormone()) {
            btnDel.setVisibility(View.VISIBLE);
            selectedDate = DateUtils.fromSecondsLocal(hormone.getDate());

            if (hormone.getE2() != 0 && !TextUtils.isEmpty(hormone.getE2_unit())) {
                this.etE2.setText(StringUtils.roundToTwoDecimals(hormone.getE2()));
                this.tvE2Unit.setText(hormone.getE2_unit());
            }
            if (hormone.getFsh() != 0 && !TextUtils.isEmpty(hormone.getFsh_unit())) {
                this.etFsh.setText(StringUtils.roundToTwoDecimals(hormone.getFsh()));
                this.tvFshUnit.setText(hormone.getFsh_unit());
            }
            if (hormone.getLh() != 0 && !TextUtils.isEmpty(hormone.getLh_unit())) {
                this.etLh.setText(StringUtils.roundToTwoDecimals(hormone.getLh()));
                this.tvLhUnit.setText(hormone.getLh_unit());
            }
            if (hormone.getPrl() != 0 && !TextUtils.isEmpty(hormone.getPrl_unit())) {
                this.etPrl.setText(StringUtils.roundToTwoDecimals(hormone.getPrl()));
                this.tvPrlUnit.setText(hormone.getPrl_unit());
            }
            if (hormone.getProg() != 0 && !TextUtils.isEmpty(hormone.getProg_unit())) {
                this.etP.setText(StringUtils.roundToTwoDecimals(hormone.getProg()));
                this.tvPUnit.setText(hormone.getProg_unit());
            }
            if (hormone.getTestosterone() != 0 && !TextUtils.isEmpty(hormone.getTestosterone_unit())) {
                this.etT.setText(StringUtils.roundToTwoDecimals(hormone.getTestosterone()));
                this.tvTUnit.setText(hormone.getTestosterone_unit());
            }
            this.etDoctorAdvice.setText(StringUtils.nullToEmpty(hormone.getRemarks()));
        } else {
            btnDel.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
            selectedDate = DateUtils.today();
        }
        // Runs only after selectedDate is set in either branch, because refreshPeriodInfo returns
        // early while it is null.
        refreshPeriodInfo();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_back) {
            finish();
        } else if (vId == R.id.btn_save) {
            saveHormone();
        } else if (vId == R.id.tv_add_period) {
            AnalyticsEvents.logEvent("化验单", "添加页", "跳转经期");
            // In restricted mode a tip is shown instead of opening the period calendar.
            if (SPUtil.getInstance().isRestrictedMode()) {
                ExtentionsKt.showRestrictedModeTip(context);
            } else {
                CalendarNewActivity.launch(v.getContext());
            }
        } else if (vId == R.id.tv_date) {
            showDatePicker();
        } else if (vId == R.id.iv_E2 || vId == R.id.tv_E2_unit) {
            AnalyticsEvents.logEvent("化验单", "添加页", "选择单位");
            unitPopup = showUnitPopup(tvE2Unit, ivE2, e2Units, HormoneTypeIndex.E2);
        } else if (vId == R.id.iv_FSH || vId == R.id.tv_FSH_unit) {
            AnalyticsEvents.logEvent("化验单", "添加页", "选择单位");
            unitPopup = showUnitPopup(tvFshUnit, ivFsh, fshUnits, HormoneTypeIndex.FSH);
        } else if (vId == R.id.iv_LH || vId == R.id.tv_LH_unit) {
            AnalyticsEvents.logEvent("化验单", "添加页", "选择单位");
            unitPopup = showUnitPopup(tvLhUnit, ivLh, lhUnits, HormoneTypeIndex.LH);
        } else if (vId == R.id.iv_PRL || vId == R.id.tv_PRL_unit) {
            AnalyticsEvents.logEvent("化验单", "添加页", "选择单位");
            unitPopup = showUnitPopup(tvPrlUnit, ivPrl, prlUnits, HormoneTypeIndex.PRL);
        } else if (vId == R.id.iv_P || vId == R.id.tv_P_unit) {
            AnalyticsEvents.logEvent("化验单", "添加页", "选择单位");
            unitPopup = showUnitPopup(tvPUnit, ivP, pUnits, HormoneTypeIndex.P);
        } else if (vId == R.id.iv_T || vId == R.id.tv_T_unit) {
            AnalyticsEvents.logEvent("化验单", "添加页", "选择单位");
            unitPopup = showUnitPopup(tvTUnit, ivT, tUnits, HormoneTypeIndex.T);
        } else if (vId == R.id.btn_del) {
            showDeleteDialog();
        } else if (vId == R.id.iv_use_help) {
            HormoneHelpActivity.launch(getContext(), 1);
        }
    }

    /**
     * Validation runs in a fixed order and stops at the first failure: date, then E2, FSH, LH,
     * PRL, P and T, then all-empty, then all-zero. A filled value whose unit label still shows the
     * "select unit" string is rejected with a toast naming that hormone.
     */
    public final void saveHormone() {
        if (selectedDate == null) {
            showToast("请选择检查日期");
            return;
        }

        String selectText = getString(R.string.hormone_select_unit);

        String E2 = etE2.getText().toString();
        String E2Unit = tvE2Unit.getText().toString();
        // Whether a unit was chosen is detected by comparing the label text with the
        // R.string.hormone_select_unit text, so an unset label must show exactly that string.
        if (!TextUtils.isEmpty(E2) && E2Unit.equals(selectText)) {
            showToast("请选择雌二醇的单位");
            return;
        }

        String FSH = etFsh.getText().toString();
        String FSHUnit = tvFshUnit.getText().toString();
        if (!TextUtils.isEmpty(FSH) && FSHUnit.equals(selectText)) {
            showToast("请选择促卵泡激素的单位");
            return;
        }


        String LH = etLh.getText().toString();
        String LHUnit = tvLhUnit.getText().toString();
        if (!TextUtils.isEmpty(LH) && LHUnit.equals(selectText)) {
            showToast("请选择促黄体生成素的单位");
            return;
        }


        String PRL = etPrl.getText().toString();
        String PRLUnit = tvPrlUnit.getText().toString();
        if (!TextUtils.isEmpty(PRL) && PRLUnit.equals(selectText)) {
            showToast("请选择泌乳素的单位");
            return;
        }


        String P = etP.getText().toString();
        String PUnit = tvPUnit.getText().toString();
        if (!TextUtils.isEmpty(P) && PUnit.equals(selectText)) {
            showToast("请选择孕酮的单位");
            return;
        }


        String T = etT.getText().toString();
        String TUnit = tvTUnit.getText().toString();
        if (!TextUtils.isEmpty(T) && TUnit.equals(selectText)) {
            showToast("请选择睾酮的单位");
            return;
        }

        // Rejects the form only when all six text fields are empty; a single filled field passes
        // this check.
        if (TextUtils.isEmpty(E2) && TextUtils.isEmpty(FSH) && TextUtils.isEmpty(LH) && TextUtils.isEmpty(PRL) && TextUtils.isEmpty(P) && TextUtils.isEmpty(T)) {
            showToast("所有数据不能为空");
            return;
        }

        // In edit mode the object received from the intent is changed in place rather than copied.
        Hormone hormone;
        if (hasHormone()) {
            hormone = this.hormone;
        } else {
            hormone = new Hormone();
        }
        // Stored as epoch seconds; fillForm turns them back into a date with fromSecondsLocal.
        hormone.setDate(DateUtils.toEpochSecondsOf(selectedDate));

        if (!TextUtils.isEmpty(E2)) {
            // Text that cannot be parsed becomes 0, and the unit is stored as it is shown on the
            // label.
            hormone.setE2(StringUtils.toFloatOrDefault(E2, 0));
            hormone.setE2_unit(E2Unit);
        } else {
            hormone.setE2(0);
            hormone.setE2_unit("");
        }
        if (!TextUtils.isEmpty(FSH)) {
            hormone.setFsh(StringUtils.toFloatOrDefault(FSH, 0));
            hormone.setFsh_unit(FSHUnit);
        } else {
            hormone.setFsh(0);
            hormone.setFsh_unit("");
        }
        if (!TextUtils.isEmpty(LH)) {
            hormone.setLh(StringUtils.toFloatOrDefault(LH, 0));
            hormone.setLh_unit(LHUnit);
        } else {
            hormone.setLh(0);
            hormone.setLh_unit("");
        }
        if (!TextUtils.isEmpty(PRL)) {
            hormone.setPrl(StringUtils.toFloatOrDefault(PRL, 0));
            hormone.setPrl_unit(PRLUnit);
        } else {
            hormone.setPrl(0);
            hormone.setPrl_unit("");
        }
        if (!TextUtils.isEmpty(P)) {
            hormone.setProg(StringUtils.toFloatOrDefault(P, 0));
            hormone.setProg_unit(PUnit);
        } else {
            hormone.setProg(0);
            hormone.setProg_unit("");
        }
        if (!TextUtils.isEmpty(T)) {
            hormone.setTestosterone(StringUtils.toFloatOrDefault(T, 0));
            hormone.setTestosterone_unit(TUnit);
        } else {
            hormone.setTestosterone(0);
            hormone.setTestosterone_unit("");
        }

        // Catches input that is non-empty but numerically zero. For example, "0" in E2 and every
        // other field blank passes the empty check above, parses to 0 and is rejected here. By
        // this point the fields of an edited record have already been overwritten in memory.
        if (hormone.getE2() == 0 && 0 == hormone.getFsh() && 0 == hormone.getLh() && 0 == hormone.getPrl() && 0 == hormone.getProg() && 0 == hormone.getTestosterone()) {
            showToast("请至少填写一项数据");
            return;
        }
        hormone.setRemarks(etDoctorAdvice.getText().toString());
        // The same call writes both new and existing records.
        hormoneDao.updateHormoneSync(hormone);
        showToast("保存成功！");
        finishWithResult(hasHormone() ? 1 : 3);
    }

    @SuppressLint("SetTextI18n")
    public final void refreshPeriodInfo() {
        if (selectedDate == null) {
            return;
        }
        long checkDate = DateUtils.toEpochSecondsOf(selectedDate);
        tvDate.setText(DateUtils.formatInGmt8("yyyy-MM-dd", checkDate));
        if (PeriodStateManager.getInstance().isPregnant(checkDate)) {
            //怀孕
            rlPeriodInfo.setVisibility(View.GONE);
        } else {
            //没有怀孕
            rlPeriodInfo.setVisibility(View.VISIBLE);

            int index = PeriodStateManager.getInstance().getPeriodDayIndex(checkDate);
            // An index of 0 or below is treated as no period data. For example, an index of 14
            // shows "在周期第14天。" and the button reads "修改经期".
            if (index > 0) {
                tvPeriod.setText("在周期第" + index + "天。");
                tvPeriod.setVisibility(View.VISIBLE);
                tvAddPeriod.setText("修改经期");
            } else {
                tvPeriod.setText("没有查到经期信息");
                tvAddPeriod.setText("补记经期");
            }
        }

    }

    /**
     * Run from the popup's dismiss listener; it puts back the downward arrow that showUnitPopup
     * replaced with the upward one.
     */
    private static void resetArrowIcon(ImageView iv) {
        DebugLog.d("onDismiss()----------------------");
        iv.setImageResource(R.drawable.common_btn_arrow_bottom_selector);
    }

    /**
     * The adapter receives hormoneType so its selection callback can tell setUnitValueText which
     * label to update. The popup is 180dp wide, and it is focusable and outside-touchable with a
     * transparent background so a tap outside dismisses it. It drops down from the unit label,
     * shifted 105dp to the left.
     */
    private PopupWindow showUnitPopup(TextView tv, ImageView iv, String[] hormoneUnits, int hormoneType) {
        View rootView = LayoutInflater.from(this).inflate(R.layout.popup_unit_select, null);
        ListView lv = ViewUtils.findView(rootView, R.id.lv_list_sort);
        UnitOptionAdapter adapter = new UnitOptionAdapter(this, Arrays.asList(hormoneUnits), hormoneType);
        lv.setAdapter(adapter);
        adapter.setOnUnitSelectedListener(this::setUnitValueText);
        PopupWindow popupWindow = new PopupWindow(rootView, DensityUtil.dip2px(180), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> resetArrowIcon(iv));
        popupWindow.showAsDropDown(tv, -DensityUtil.dip2px(105), DensityUtil.dip2px(0));
        iv.setImageResource(R.drawable.common_btn_arrow_top_selector);
        return popupWindow;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, so period changes made in CalendarNewActivity
        // show up here.
        refreshPeriodInfo();
    }

    /**
     * The left button is "delete" and the right is "cancel". The click result arrives in
     * onDeleteConfirmed as its confirmed flag.
     */
    public final void showDeleteDialog() {
        CommonDialogFragment delDialogFragment = new CommonDialogFragment();
        delDialogFragment.setTitle("删除化验单")
                .setMessage("确定删除这份化验单吗？")
                .setLeftButtonText("删除")
                .setLeftTextColorRes(R.color.common_title_color)
                .setRightButtonText("取消")
                .setOnButtonClickListener(this::onDeleteConfirmed);
        delDialogFragment.show(getSupportFragmentManager(), "del_dialogFragment");
    }

    private void showDatePicker() {
        DialogDatePickerFragment datePicker = DialogDatePickerFragment.newInstance("请选择检查日期");
        // The picker opens on the currently selected check date.
        datePicker.setInitDate(selectedDate);
        datePicker.setOnDateSetListener(this);
        Tools.showDialogFragment(this, datePicker, "date_dialog");
    }

    @Override
    public int getContentView() {
        return R.layout.a_sex_hormon_modify;
    }

    @Override
    public void onDateSet(DialogFragment fragment, int year, int monthOfYear, int dayOfMonth) {
        // The picked day is built as a date-only DateTime. A day after the current moment shows
        // the warning dialog and keeps the previous selectedDate; any other day replaces it and
        // refreshes the period info.
        DateTime pickedDate = DateTime.forDateOnly(year, monthOfYear, dayOfMonth);

        if (pickedDate.compareTo(DateUtils.now()) > 0) {
            // 选择未来日期
            new ConfirmDialogFragment()
                    .setMessage(futureDateTip)
                    .setStyleMode(1)
                    .show(getSupportFragmentManager(), futureDateTip);
            return;
        }
        selectedDate = pickedDate;
        refreshPeriodInfo();
    }

    public final boolean hasHormone() {
        return hormone != null;
    }

    /**
     * Deletion marks the record with isdelete = 1 and writes it back instead of removing it. In
     * add mode, or if the dialog returns false, nothing happens.
     */
    public final void onDeleteConfirmed(CommonDialogFragment dialogFragment, boolean confirmed) {
        if (confirmed) {
            if (hasHormone()) {
                hormone.setIsdelete(1);
                hormoneDao.updateHormoneSync(hormone);
                showToast("删除成功!");
                finishWithResult(2);
            }
        }
    }

    /**
     * Index values passed into showUnitPopup, handed through UnitOptionAdapter and back into
     * setUnitValueText to pick which unit label changes.
     */
    public static class HormoneTypeIndex {
        public static final int E2 = 0;
        public static final int FSH = 1;
        public static final int LH = 2;
        public static final int PRL = 3;
        public static final int P = 4;
        public static final int T = 5;
    }
}
