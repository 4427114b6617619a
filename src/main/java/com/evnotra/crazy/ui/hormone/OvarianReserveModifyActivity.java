/*
 * Lets the user enter or edit one ovarian reserve lab report: a check date, an AMH value with its
 * unit, and remarks, stored as an OvarianReserve row. A record passed in the launching intent
 * switches the screen into edit mode. In edit mode the fields are prefilled and a delete button is
 * shown. Saving or deleting writes the record through DbNormalUtils.update and then leaves the
 * screen through performIntent. In edit mode it returns a result to the caller; for a new record
 * it opens HormoneViewActivity. onCreate must run getIntentData, initData and initUI in that
 * order, because each step reads state set by the one before it.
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
import com.evnotra.crazy.db.OvarianReserve;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.utils.DebugLog;
import util.DateUtils;
import app.util.StatusBarUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.util.Arrays;

/**
 * Description: 卵巢储备功能，用户录入化验表界面
 */
public class OvarianReserveModifyActivity extends BaseHormoneActivity
        implements DialogDatePickerFragment.onDateSetListener {

    private static final String TAG = OvarianReserveModifyActivity.class.getSimpleName();
    /**
     * Becomes true only when the intent carries a "key_item" record; it decides the prefilled
     * fields, the delete button's visibility and where performIntent goes.
     */
    private boolean isEdit = false;
    /**
     * List position of the edited item, passed back unchanged in the result; it stays -1 when the
     * intent has no "item_position".
     */
    private int mPosition = -1;
    private OvarianReserve mOvarianReserve;

    private String remind = "亲，您不小心选择了未来的时间哦~~";
    private Context mContext;
    private DbNormalUtils mDbUtils;
    /**
     * Never null after initData, so the null check in saveReport cannot fail on the paths shown.
     */
    private DateTime mSelectedDate;

    private EditText et_report_name;
    private TextView tv_date;
    private Button btn_del;
    private EditText et_AMH;
    private TextView tv_AMH_unit;
    private ImageView iv_AMH;
    private EditText et_remarks;
    private Button btn_save;
    private PopupWindow mPopupWindow;
    /**
     * Only index 0 of the unit popup is used for AMH; the values are shown and stored exactly as
     * written here.
     */
    private String[] P_UNIT_ARRAY = {"μg/L", "ng/mL"};


    private void InitUIFromIntentData() {
        // The saved AMH is shown only when it is nonzero and has a unit, so a stored 0 leaves the
        // field empty and the unit label at its layout text.
        if (mOvarianReserve.getAmh() != 0 && !TextUtils.isEmpty(mOvarianReserve.getAmh_unit())) {
            et_AMH.setText(NumberUtil.formatFloat(mOvarianReserve.getAmh()));
            tv_AMH_unit.setText(mOvarianReserve.getAmh_unit());
        }

        if (!TextUtils.isEmpty(mOvarianReserve.getRemarks())) {
            et_remarks.setText(mOvarianReserve.getRemarks());
        }
    }

    private void dismissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void doDelete() {
        // Delete only means something for an existing record; the button is hidden for new ones
        // anyway.
        if (mOvarianReserve != null) {
            showCommonDialog();
        }
    }

    @Override
    public int getClazzType() {
        return 3;
    }

    @Override
    public int getBgResource() {
        return R.color.ovarian_reserve_bg;
    }

    @Override
    public int getContentView() {
        return R.layout.a_ovaria_reserve_modify;
    }

    @Override
    public void initUI() {
        StatusBarUtil.setStatusBarColors(this,
                Color.parseColor("#F285AA"),
                Color.parseColor("#F285AA"),
                false);

        setTopBarTitle("卵巢储备功能");
        ViewUtils.findViewOnClick(this, R.id.btn_back, this);
        et_report_name = ViewUtils.findView(this, R.id.et_report_name);
        tv_date = ViewUtils.findViewOnClick(this, R.id.tv_date, this);
        // mSelectedDate must already be set by initData, so initUI cannot run before it.
        tv_date.setText(DateUtils.formatTime("yyyy-MM-dd", DateUtils.toTimestamp(mSelectedDate)));

        btn_del = ViewUtils.findViewOnClick(this, R.id.btn_del, this);
        btn_del.setVisibility(isEdit ? View.VISIBLE : View.GONE); //只有在编辑的时候才显示删除按钮

        et_AMH = ViewUtils.findView(this, R.id.et_AMH);
        et_AMH.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});

        tv_AMH_unit = ViewUtils.findViewOnClick(this, R.id.tv_AMH_unit, this);
        iv_AMH = ViewUtils.findViewOnClick(this, R.id.iv_AMH, this);

        et_remarks = ViewUtils.findView(this, R.id.et_remarks);

        btn_save = ViewUtils.findViewOnClick(this, R.id.btn_save, this);

        if (isEdit) {
            InitUIFromIntentData();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.tv_date) {
            onCheckDateClicked();
        } else if (id == R.id.btn_del) {
            doDelete();
        } else if (id == R.id.btn_save) {
            saveReport();
        } else if (id == R.id.tv_AMH_unit || id == R.id.iv_AMH) {
            // The window is kept in a field so onUnitItemClick can close it after a selection.
            mPopupWindow = getSelectUnitPopupWindow(tv_AMH_unit, iv_AMH, P_UNIT_ARRAY, 0);
        } else if (id == R.id.iv_use_help) {
            HormoneHelpActivity.launch(getContext(), 3);
        }
    }

    private void getIntentData() {
        // A deserialized copy of the caller's record; edits apply to this copy and are written
        // back through insertOrUpdate, keeping its identity.
        mOvarianReserve = (OvarianReserve) getIntent().getSerializableExtra("key_item");
        if (mOvarianReserve != null) {
            isEdit = true;
        }
        mPosition = getIntent().getIntExtra("item_position", -1);
    }

    private PopupWindow getSelectUnitPopupWindow(final View anchor,
                                                 final ImageView target,
                                                 String[] unitArray,
                                                 int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_unit_select, null);

        ListView lv_list_sort = ViewUtils.findView(view, R.id.lv_list_sort);
        UnitAdapter adapter = new UnitAdapter(mContext, Arrays.asList(unitArray), type);
        lv_list_sort.setAdapter(adapter);
        adapter.setOnQueryItemClick((unit, pos) -> onUnitItemClick(unit, pos));

        PopupWindow popupWindow = new PopupWindow(view, DensityUtil.dip2px(180F),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable plus outside-touchable lets a tap outside the list close the popup, which
        // fires the dismiss listener below.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(() -> {
            DebugLog.d("onDismiss()----------------------");
            // Puts the arrow back to pointing down whenever the popup closes, whether by selection
            // or by an outside tap.
            target.setImageResource(R.drawable.common_btn_arrow_bottom_selector);
        });

        // Shifted left by 105dp so the 180dp-wide list sits under the unit label rather than
        // starting at its left edge.
        popupWindow.showAsDropDown(anchor, -DensityUtil.dip2px(105F),
                DensityUtil.dip2px(0F));
        // The arrow points up only while the popup is open; the dismiss listener reverses this.
        target.setImageResource(R.drawable.common_btn_arrow_top_selector);

        return popupWindow;
    }

    private void initData() {
        mContext = OvarianReserveModifyActivity.this;

        mDbUtils = DbNormalUtils.getInstance(this);
        if (!isEdit) {
            // A new report defaults to the current date; an edited one starts from its stored
            // timestamp.
            mSelectedDate = DateUtils.getCurrentDate();
        } else {
            mSelectedDate = DateUtils.fromTimestamp(mOvarianReserve.getDate());
        }
    }

    private void onCheckDateClicked() {
        DialogDatePickerFragment dialog = DialogDatePickerFragment.newInstance(
                "请选择检查日期");
        dialog.setInitDate(mSelectedDate);

        dialog.setOnDateSetListener(this);
        Tools.showDialog(this, dialog, "date_dialog");
    }

    @Override
    public void onDateSet(DialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
        DateTime selectedDate = DateTime.forDateOnly(year, monthOfYear, dayOfMonth);
        // A date after today is rejected with a notice and mSelectedDate keeps its old value, so
        // the label is not updated.
        if (selectedDate.compareTo(DateUtils.today()) > 0) { // 大于当天
            ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
            confirmDialog.setMessage(remind);
            confirmDialog.setStyleMode(1);
            confirmDialog.show(getSupportFragmentManager(), remind);
            return;
        }
        mSelectedDate = selectedDate;
        tv_date.setText(DateUtils.formatTime("yyyy-MM-dd", DateUtils.toTimestamp(mSelectedDate)));
    }

    /**
     * 单位选择的回调
     */
    private void onUnitItemClick(String unit, int position) {
        // UnitAdapter passes its constructor type here, not the row index; with type 0, any chosen
        // unit is applied to the AMH label.
        if (position == 0) {
            tv_AMH_unit.setText(unit);
        }
        dismissPopupWindow();
    }

    /**
     * 保存用户录入的信息
     */
    private void saveReport() {
        if (mSelectedDate == null) {
            showToast("请选择检查日期");
            return;
        }

        // The unit label keeps this placeholder text until a unit is picked, so matching it means
        // no unit was chosen.
        String unitSelectText = getString(R.string.hormone_select_unit);
        String amhInputText = et_AMH.getText().toString();
        String amhUnitSelectText = tv_AMH_unit.getText().toString();

        if (TextUtils.isEmpty(amhInputText)) {
            showToast("请填写抗苗勒式管激素数据");
            return;
        } else {
            if (amhUnitSelectText.equals(unitSelectText)) {
                showToast("请选择抗苗勒式管激素的单位");
                return;
            }
        }

        if (mOvarianReserve == null) {
            mOvarianReserve = new OvarianReserve();
        }

        // The check date is stored as a day-level timestamp, not as the time of saving.
        mOvarianReserve.setDate(DateUtils.toDayTimestamp(mSelectedDate, true));

        if (!TextUtils.isEmpty(amhInputText)) {
            // Text that parses to zero, for example "0" or "0.00", becomes 0.0F and is rejected by
            // the check below.
            mOvarianReserve.setAmh(NumberUtil.parseFloat(amhInputText, 0.0F));
            mOvarianReserve.setAmh_unit(amhUnitSelectText);
        } else {
            mOvarianReserve.setAmh(0.0F);
            mOvarianReserve.setAmh_unit("");
        }

        // An AMH of zero counts as not filled in, so nothing is written to the database.
        if (mOvarianReserve.getAmh() == 0.0F) {
            showToast("请至少完整填写一项指标");
            return;
        }

        String remarks = et_remarks.getText().toString();
        mOvarianReserve.setRemarks(remarks);

        // The same call both inserts new reports and updates edited ones, so no branch on isEdit
        // is needed here.
        mDbUtils.update(mOvarianReserve);
        showToast("保存成功！");

        performIntent();
    }

    private void performIntent() {
        // The editing caller gets the original list position back so it can refresh that entry; a
        // new report instead opens the report view.
        if (isEdit) {
            Intent data = new Intent();
            data.putExtra("item_position", mPosition);
            data.putExtra("editType", 1);
            data.putExtra("hormone_type", 1);
            setResult(RESULT_OK, data);
            finish();
        } else {
            Intent cintent = new Intent(OvarianReserveModifyActivity.this,
                    HormoneViewActivity.class);
            cintent.putExtra("hormone_from", 3);
            cintent.putExtra("hormone_type", 1);
            startActivity(cintent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getIntentData();
        initData();
        initUI();
    }

    private void showCommonDialog() {
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setTitle("删除化验单");
        dialogFragment.setMessage("确定删除这份化验单吗？");
        dialogFragment.setLeftButtonText("删除");
        dialogFragment.setLeftTextColorRes(R.color.common_title_color);
        dialogFragment.setRightButtonText("取消");
        dialogFragment.setOnButtonClickListener((dialog, isPositive) -> onDeleteConfirmed(dialog, isPositive));
        dialogFragment.show(getSupportFragmentManager(), "upgrade_dialogFragment");
    }

    private void onDeleteConfirmed(CommonDialogFragment dialog, boolean isPositive) {
        if (isPositive) {
            // Deletion is a flag on the row written through the same insertOrUpdate path, not a
            // removal of the row.
            mOvarianReserve.setIsdelete(1);
            mDbUtils.update(mOvarianReserve);
            showToast("删除成功!");
            performIntent();
        }
    }
}
