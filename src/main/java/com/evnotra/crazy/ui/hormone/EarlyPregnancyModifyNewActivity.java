/*
 * Lets the user create or edit one early-pregnancy lab report holding hCG, progesterone and E2
 * values, each with a unit picked from a popup list, plus a check date and remarks. onCreate must
 * run getIntentData, then initData, then initUI, because initUI reads isEdit and mSelectedDate
 * and, in edit mode, fills the fields from the record passed in the intent. Save and delete both
 * write the same EarlyPregnancy object through DbNormalUtils.saveEarlyPregnancy. performIntent
 * then either returns a result to the calling list or opens HormoneViewActivity.
 */
package com.evnotra.crazy.ui.hormone;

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
import com.evnotra.crazy.db.EarlyPregnancy;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.ui.other.activity.PersonActivity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.AnalyticsEvents;
import util.DateUtils;
import app.util.StatusBarUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.util.Arrays;

/**
 * 类描述:孕早期检查界面 <p>
 */
public class EarlyPregnancyModifyNewActivity extends BaseHormoneActivity implements DialogDatePickerFragment.onDateSetListener {

    private static final String TAG = EarlyPregnancyModifyNewActivity.class.getSimpleName();

    /**
     * Choices for the three unit popups; the tapped string is copied verbatim into the matching
     * unit TextView and later saved as the record's unit.
     */
    private static final String[] UNIT_HCG = {"IU/L", "mIU/mL"};
    private static final String[] UNIT_P = {"nmol/L", "ng/mL", "\u03bcg/L"};
    private static final String[] UNIT_E2 = {"pg/ml", "pmol/L"};

    private EditText et_report_name;//化验单名称
    private TextView tvDate;//日期
    private EarlyPregnancy mEarlyPregnancy;
    private Button btnDel;//删除按钮
    private DbNormalUtils mDbUtils;
    private EditText etHcg;
    private TextView tvHcgUnit;
    private EditText etP;
    private TextView tvPUnit;
    private EditText etE2;
    private TextView tvE2Unit;
    private EditText etRemarks;// 备注
    private TextView tvModifyBirthday;
    private TextView tvPeriod;
    private ImageView ivHcg;// 绒毛膜促性腺激素单位下拉的图标
    private ImageView ivP;// 孕酮单位下拉的图标
    private ImageView ivE2;// 雌二醇单位下拉的图标

    /**
     * Set to true only by getIntentData when the intent carries a record under "key_item"; it
     * decides delete-button visibility, field prefill and the editType sent back.
     */
    private boolean isEdit = false; // 是否编辑页面
    private Context mContext;
    /**
     * Used both as the future-date dialog message and as that dialog's fragment tag.
     */
    private String remind = "亲，您不小心选择了未来的时间哦~~";
    /**
     * saveReport and setDate both null-check this, but initData always assigns it before initUI
     * runs.
     */
    private DateTime mSelectedDate;
    /**
     * Echoed back to the caller in performIntent so it can locate the row; -1 when no position was
     * passed.
     */
    private int mPosition = -1;
    private boolean isFromList = false;

    /**
     * Holds the most recent unit popup so onUnitItemClick can dismiss it; each unit tap replaces
     * it with a new window.
     */
    private PopupWindow mPopupWindow;

    @Override
    public int getClazzType() {
        return 3;
    }

    @Override
    public int getContentView() {
        return R.layout.a_early_pregnacy_modify;
    }

    @Override
    public int getBgResource() {
        return R.color.pregancy_modify_bg;
    }

    @Override
    public void initUI() {
        StatusBarUtil.setStatusBarColors(this, Color.parseColor("#F26D83"),
                Color.parseColor("#F26D83"), false);
        setTopBarTitle("孕早期检查");

        ViewUtils.findViewOnClick(this, R.id.btn_back, this);
        et_report_name = ViewUtils.findView(this, R.id.et_report_name);

        tvDate = ViewUtils.findViewOnClick(this, R.id.tv_date, this);
        // Relies on initData having already set mSelectedDate, which is today for a new report or
        // the record's own date when editing.
        tvDate.setText(DateUtils.format("yyyy-MM-dd", DateUtils.toTimeValue(mSelectedDate)));

        btnDel = ViewUtils.findViewOnClick(this, R.id.btn_del, this);
        btnDel.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        etHcg = ViewUtils.findView(this, R.id.et_HCG);
        // hCG gets a different second filter argument (6) than progesterone and E2 (5).
        etHcg.setFilters(new InputFilter[]{NumberUtil.createDecimalFilter(2, 6)});
        tvHcgUnit = ViewUtils.findViewOnClick(this, R.id.tv_HCG_unit, this);
        ivHcg = ViewUtils.findViewOnClick(this, R.id.iv_HCG, this);

        etP = ViewUtils.findView(this, R.id.et_P);
        etP.setFilters(new InputFilter[]{NumberUtil.createDecimalFilter(2, 5)});
        tvPUnit = ViewUtils.findViewOnClick(this, R.id.tv_P_unit, this);
        ivP = ViewUtils.findViewOnClick(this, R.id.iv_P, this);

        etE2 = ViewUtils.findView(this, R.id.et_E2);
        etE2.setFilters(new InputFilter[]{NumberUtil.createDecimalFilter(2, 5)});
        tvE2Unit = ViewUtils.findViewOnClick(this, R.id.tv_E2_unit, this);
        ivE2 = ViewUtils.findViewOnClick(this, R.id.iv_E2, this);

        etRemarks = ViewUtils.findView(this, R.id.et_remarks);
        ViewUtils.findViewOnClick(this, R.id.btn_save, this);
        tvPeriod = ViewUtils.findView(this, R.id.tv_period);
        tvModifyBirthday = ViewUtils.findView(this, R.id.tv_modify_birthday);
        ViewUtils.findViewOnClick(this, R.id.rl_modify_birthday, this);

        // Must come after every view above is bound, since the prefill writes into these fields.
        if (isEdit) InitUIFromIntentData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        initData();
        initUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs the date and status text each time the screen returns, for example after
        // PersonActivity opened from rl_modify_birthday, so PeriodStateManager is queried again.
        setDate();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.tv_date) {
            onCheckDateClicked();
        } else if (id == R.id.btn_del) {
            doDelete();
        } else if (id == R.id.btn_save) {
            saveReport();
        } else if (id == R.id.iv_HCG || id == R.id.tv_HCG_unit) {

            // The last argument (0 hCG, 1 progesterone, 2 E2) tells onUnitItemClick which unit
            // TextView gets the chosen value.
            mPopupWindow = getSelectUnitPopupWindow(tvHcgUnit, ivHcg, UNIT_HCG, 0);

        } else if (id == R.id.tv_P_unit || id == R.id.iv_P) {

            mPopupWindow = getSelectUnitPopupWindow(tvPUnit, ivP, UNIT_P, 1);

        } else if (id == R.id.tv_E2_unit || id == R.id.iv_E2) {

            mPopupWindow = getSelectUnitPopupWindow(tvE2Unit, ivE2, UNIT_E2, 2);

        } else if (id == R.id.rl_modify_birthday) {
            PersonActivity.launch(view.getContext());
            AnalyticsEvents.reportEvent("化验单", "列表", "跳转修改预产期");
        } else if (id == R.id.iv_use_help) {
            HormoneHelpActivity.launch(getContext(), 2);
        }

    }

    /**
     * 初始化数据
     */
    private void initData() {
        mContext = this;
        mDbUtils = DbNormalUtils.getInstance(this);
        // In edit mode getIntentData has guaranteed mEarlyPregnancy is non-null, so reading its
        // date here is safe from null.
        if (!isEdit) {
            // 新建
            mSelectedDate = DateUtils.today();
        } else {
            // 从上个界面获取到的具体时间
            mSelectedDate = DateUtils.fromTimestamp(mEarlyPregnancy.getDate());
        }
    }

    private void onCheckDateClicked() {
        DialogDatePickerFragment dialog = DialogDatePickerFragment.newInstance("请选择检查日期");
        // Opens the picker on the current selection rather than on today.
        dialog.setInitDate(mSelectedDate);
        dialog.setOnDateSetListener(this);

        Tools.showDialogFragment(this, dialog,
                "date_dialog");
    }

    private void InitUIFromIntentData() {
        // A zero value or an empty unit leaves the field blank and the unit text at its layout
        // default; saveReport stores cleared entries as 0 and "", so they come back empty here.
        if (mEarlyPregnancy.getHcg() != 0 && !TextUtils.isEmpty(mEarlyPregnancy.getHcg_unit())) {
            etHcg.setText(NumberUtil.formatFloat(mEarlyPregnancy.getHcg()));
            tvHcgUnit.setText(mEarlyPregnancy.getHcg_unit());
        }
        if (mEarlyPregnancy.getProg() != 0 && !TextUtils.isEmpty(mEarlyPregnancy.getProg_unit())) {
            etP.setText(NumberUtil.formatFloat(mEarlyPregnancy.getProg()));
            tvPUnit.setText(mEarlyPregnancy.getProg_unit());
        }
        if (mEarlyPregnancy.getE2() != 0 && !TextUtils.isEmpty(mEarlyPregnancy.getE2_unit())) {
            etE2.setText(NumberUtil.formatFloat(mEarlyPregnancy.getE2()));
            tvE2Unit.setText(mEarlyPregnancy.getE2_unit());
        }
        if (!TextUtils.isEmpty(mEarlyPregnancy.getRemarks())) {
            etRemarks.setText(mEarlyPregnancy.getRemarks());
        }
        setDate();
    }

    /**
     * 日期选择回调
     */
    @Override
    public void onDateSet(DialogFragment view, int year, int month, int day) {
        DateTime selectedDate = DateTime.forDateOnly(year, month, day);
        DateTime now = DateUtils.now();
        // A date later than now is rejected with a dialog and mSelectedDate keeps its previous
        // value; otherwise the new date is stored and the status text recomputed.
        if (selectedDate.compareTo(now) > 0) {
            ConfirmDialogFragment cFragment = new ConfirmDialogFragment();
            cFragment.setMessage(remind);
            cFragment.setStyleMode(1);
            cFragment.show(getSupportFragmentManager(), remind);
        } else {
            mSelectedDate = selectedDate;
            setDate();
        }
    }

    private void getIntentData() {
        // The presence of a serialized record is the only thing that switches the screen into edit
        // mode.
        mEarlyPregnancy = (EarlyPregnancy) getIntent().getSerializableExtra(
                "key_item");
        if (mEarlyPregnancy != null) {
            isEdit = true;
        }
        mPosition = getIntent().getIntExtra("item_position", -1);
        isFromList = getIntent().getBooleanExtra("hormone_from", false);
    }

    /**
     * 执行跳转
     *
     * @param editType 1表示编辑，2表示删除，3表示创建
     */
    private void performIntent(int editType) {
        // From the list, the result carries the position and editType (1 edit, 2 delete, 3 create)
        // with hormone_type 6; otherwise HormoneViewActivity is started with hormone_type 6. Both
        // paths finish this screen.
        if (isFromList) {
            Intent intent = new Intent();
            intent.putExtra("item_position", mPosition);
            intent.putExtra("editType", editType);
            intent.putExtra("hormone_type", 6);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(this, HormoneViewActivity.class);
            intent.putExtra("hormone_type", 6);
            startActivity(intent);
            finish();
        }
    }

    private void saveReport() {

        if (mSelectedDate == null) {
            showToast("请选择检查日期");
            return;
        }
        String selectHormoneUnit = getString(R.string.hormone_select_unit);
        String HcgValue = etHcg.getText().toString();
        String HcgUnit = tvHcgUnit.getText().toString();
        // A value typed while the unit still shows the hormone_select_unit placeholder is refused;
        // e.g. "12.5" with no unit chosen shows a toast and nothing is saved. A unit without a
        // value is allowed and simply ignored below.
        if (!TextUtils.isEmpty(HcgValue) && HcgUnit.equals(selectHormoneUnit)) {
            showToast("请选择人绒毛膜促性腺激素的单位");
            return;
        }

        String PValue = etP.getText().toString();
        String Punit = tvPUnit.getText().toString();
        if (!TextUtils.isEmpty(PValue) && Punit.equals(selectHormoneUnit)) {
            showToast("请选择孕酮的单位");
            return;
        }

        String E2Value = etE2.getText().toString();
        String E2unit = tvE2Unit.getText().toString();
        if (!TextUtils.isEmpty(E2Value) && E2unit.equals(selectHormoneUnit)) {
            showToast("请选择雌二醇的单位");
            return;
        }

        // Refuses a report whose three value fields are all empty.
        if (TextUtils.isEmpty(HcgValue) && TextUtils.isEmpty(PValue)
                && TextUtils.isEmpty(E2Value)) {

            showToast("请至少完整填写一项指标");
            return;
        }

        // Only a new report gets a fresh object; in edit mode the object from the intent is
        // modified and saved in place.
        if (mEarlyPregnancy == null) {
            mEarlyPregnancy = new EarlyPregnancy();
        }

        mEarlyPregnancy.setDate(DateUtils.toTimestamp(mSelectedDate, true));

        if (!TextUtils.isEmpty(HcgValue)) {
            // Input that fails to parse, such as a lone ".", becomes 0 rather than throwing.
            mEarlyPregnancy.setHcg(NumberUtil.parseFloat(HcgValue, 0f));
            mEarlyPregnancy.setHcg_unit(HcgUnit);
        } else {
            mEarlyPregnancy.setHcg(0f);
            mEarlyPregnancy.setHcg_unit("");
        }

        if (!TextUtils.isEmpty(PValue)) {
            mEarlyPregnancy.setProg(NumberUtil.parseFloat(PValue, 0f));
            mEarlyPregnancy.setProg_unit(Punit);
        } else {
            mEarlyPregnancy.setProg(0);
            mEarlyPregnancy.setProg_unit("");
        }

        if (!TextUtils.isEmpty(E2Value)) {
            mEarlyPregnancy.setE2(NumberUtil.parseFloat(E2Value, 0f));
            mEarlyPregnancy.setE2_unit(E2unit);
        } else {
            mEarlyPregnancy.setE2(0);
            mEarlyPregnancy.setE2_unit("");
        }

        // Catches values that parse to zero, e.g. all three entered as "0"; the record's date and
        // fields have already been overwritten at this point, but nothing is written to the
        // database.
        if (mEarlyPregnancy.getHcg() == 0 && mEarlyPregnancy.getProg() == 0
                && mEarlyPregnancy.getE2() == 0) {

            showToast("请至少完整填写一项指标");
            return;
        }

        String remarks = etRemarks.getText().toString();
        mEarlyPregnancy.setRemarks(remarks);
        // The same call serves both new and edited reports.
        mDbUtils.saveEarlyPregnancy(mEarlyPregnancy);

        showToast("保存成功！");
        // Sends 1 when editing an existing report and 3 when one was created.
        performIntent(isEdit ? 1 : 3);
    }

    /**
     * 设置日期，根据日期设置状态
     */
    private void setDate() {
        // Guard so the text is left unchanged if no date is set.
        if (mSelectedDate == null) return;
        long timestamp = DateUtils.toTimeValue(mSelectedDate);
        tvDate.setText(DateUtils.format("yyyy-MM-dd", timestamp));

        // Three outcomes for the chosen day: pregnant shows the week text, a period day index
        // above 0 prompts switching to pregnancy mode, anything else reports no pregnancy data.
        // Only the label of rl_modify_birthday changes; its click always opens PersonActivity.
        if (PeriodStateManager.getInstance().isPregnant(timestamp)) {
            String period = PeriodStateManager.getInstance().formatPregnancyWeeks(timestamp);
            tvPeriod.setText(period);
            tvModifyBirthday.setText("修改预产期");
        } else if (PeriodStateManager.getInstance().getPeriodDayIndex(timestamp) > 0) {
            // 提示切换到孕期版
            tvPeriod.setText("去切换孕期版");
            tvModifyBirthday.setText("切换状态");
        } else {
            tvPeriod.setText("没查到孕周期信息");
            tvModifyBirthday.setText("补记预产期");
        }
    }

    /**
     * 删除的时候展示提醒弹窗
     */
    private void doDelete() {
        // Does nothing for a new report, which also has the delete button hidden.
        if (mEarlyPregnancy != null) showCommonDialog();
    }

    /**
     * 提醒展示窗...
     */
    private void showCommonDialog() {
        CommonDialogFragment commonDialog = new CommonDialogFragment();
        commonDialog.setTitle("删除化验单");
        commonDialog.setMessage("确定删除这份化验单吗？");
        commonDialog.setLeftButtonText("删除");
        commonDialog.setLeftTextColorRes(R.color.common_title_color);
        commonDialog.setRightButtonText("取消");
        // The dialog's buttons only report isConfirm; onDeleteConfirmed acts only when it is true.
        commonDialog.setOnButtonClickListener(this::onDeleteConfirmed);
        commonDialog.show(getSupportFragmentManager(), "upgrade_dialogFragment");
    }

    private void onDeleteConfirmed(CommonDialogFragment commonDialogFragment, boolean isConfirm) {
        if (isConfirm) {
            // Deletion is recorded by setting isdelete to 1 and saving through the same method
            // used for edits.
            mEarlyPregnancy.setIsdelete(1);
            mDbUtils.saveEarlyPregnancy(mEarlyPregnancy);
            showToast("删除成功!");
            performIntent(2);
        }
    }

    /**
     * Builds the unit list popup under mDropView, flips imageView to the up arrow while it shows
     * and back to the down arrow on dismiss, and returns the window so the caller can keep it in
     * mPopupWindow.
     */
    private PopupWindow getSelectUnitPopupWindow(View mDropView, final ImageView imageView, String[] unitData,
                                                 final int flag) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.popup_unit_select, null);
        ListView listView = ViewUtils.findView(view, R.id.lv_list_sort);

        final UnitAdapter adapter = new UnitAdapter(mContext, Arrays.asList(unitData), flag);
        listView.setAdapter(adapter);
        adapter.setOnQueryItemClick(this::onUnitItemClick);

        // Fixed 180dp wide; the -105dp x-offset below shifts it left of the anchor's left edge.
        PopupWindow popupWindow = new PopupWindow(view, DensityUtil.dip2px(180), ViewGroup.LayoutParams.WRAP_CONTENT);

        // Same object as popupWindow; both names refer to one window.
        final PopupWindow finalPopupWindow = popupWindow;

        // A background plus focusable and outside-touchable lets a tap outside the popup dismiss
        // it, which in turn fires the listener that restores the arrow.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);        // 使其聚集
        popupWindow.setOutsideTouchable(true);    // 设置允许在外点击消失
        popupWindow.setOnDismissListener(() -> {
            DebugLog.d("onDismiss()----------------------");
            imageView.setImageResource(R.drawable.common_btn_arrow_bottom_selector);
        });
        finalPopupWindow.showAsDropDown(mDropView, -DensityUtil.dip2px(105), DensityUtil.dip2px(0));
        imageView.setImageResource(R.drawable.common_btn_arrow_top_selector);
        return popupWindow;
    }

    /**
     * flag values 0, 1 and 2 match those passed from onClick; any other value changes no text but
     * still closes the popup.
     */
    private void onUnitItemClick(String value, int flag) {
        switch (flag) {
            case 0:
                tvHcgUnit.setText(value);
                break;
            case 1:
                tvPUnit.setText(value);
                break;
            case 2:
                tvE2Unit.setText(value);
                break;
            default:
                break;
        }
        dismissPopupWindow();
    }

    private void dismissPopupWindow() {
        // No popup exists before the first unit tap, and an outside tap may already have closed
        // it.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();

        }
    }
}
