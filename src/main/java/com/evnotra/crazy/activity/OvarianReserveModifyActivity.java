/*
 * Adds or edits one ovarian reserve lab record that holds an AMH value, its unit, a test date and
 * remarks. A serializable record in the extra_data intent extra switches the screen into edit
 * mode, and extra_data_2 carries the caller's list position. onCreate reads these before initData
 * picks the starting date and before initUI binds the views, since each step uses state the one
 * before it set. Saving checks the date, value and unit and writes the record through
 * DbNormalUtils.update; deleting sets its isdelete flag and writes it the same way. Both then end
 * in performIntent, which either returns a result to the caller or opens the hormone view screen.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.hormone.BaseHormoneActivity;
import com.evnotra.crazy.ui.hormone.HormoneViewActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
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
import com.evnotra.crazy.ui.hormone.UnitAdapter;
import com.evnotra.crazy.db.OvarianReserve;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.DebugLog;
import app.util.StringUtils;
import app.util.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.util.Arrays;

/**
 * 卵巢储备： 先只有AMH
 */
public class OvarianReserveModifyActivity extends BaseHormoneActivity implements DialogDatePickerFragment.onDateSetListener {

    /**
     * Shown when a future date is picked; the same text also serves as that dialog's fragment tag.
     */
    private String remind = "亲，您不小心选择了未来的时间哦~~";
    private static final String TAG = OvarianReserveModifyActivity.class.getSimpleName();
    private Context mContext;
    private EditText et_report_name;
    private TextView tv_date;
    private Button btn_del;
    private EditText et_AMH;
    private TextView tv_AMH_unit;
    private ImageView iv_AMH;
    private EditText et_remarks;
    private Button btn_save;

    private DateTime mSelectedDate;
    private DbNormalUtils mDbUtils;
    /**
     * Unit choices listed in the popup, in display order.
     */
    private String[] P_UNIT_ARRAY = {"μg/L", "ng/mL"};
    private PopupWindow mPopupWindow;
    /**
     * The caller's list position of the edited record, -1 when not supplied; it is handed back
     * unchanged in the edit result.
     */
    private int mPosition = -1;
    private OvarianReserve mOvarianReserve;
    /**
     * True only when a record came in the intent; it decides whether delete is shown and which
     * branch performIntent takes.
     */
    private boolean isEdit = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_ovaria_reserve_modify);
        // Order matters: initData reads isEdit and the record, and initUI reads the date that
        // initData chose.
        getIntentData();
        initData();
        initUI();
    }

    private void getIntentData() {
        mOvarianReserve = (OvarianReserve) getIntent().getSerializableExtra("extra_data");
        if(mOvarianReserve != null){
            isEdit = true;
        }
        mPosition = getIntent().getIntExtra("extra_data_2", -1);
    }

    private void initData() {
        mContext = this;
        mDbUtils = DbNormalUtils.getInstance(this);
        if(!isEdit){
            // A new report starts dated today; an edit starts from the record's stored date
            // string.
            mSelectedDate = DateUtils.getToday();
        }else{
            mSelectedDate = DateUtils.parseDate(mOvarianReserve.getDate());
        }
    }

    @Override
    public void initUI() {
        setTopBarTitle("卵巢储备功能");
        ViewUtils.findViewOnClick(this, R.id.btn_back, this);
        et_report_name= (EditText) ViewUtils.findView(this, R.id.et_report_name);
        tv_date = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_date, this);
        tv_date.setText(DateUtils.format("yyyy年MM月dd日", DateUtils.toDate(mSelectedDate)));
        btn_del = (Button) ViewUtils.findViewOnClick(this, R.id.btn_del, this);
        // Delete is offered only for an existing record.
        btn_del.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        et_AMH = (EditText) ViewUtils.findView(this,R.id.et_AMH);
        // The AMH field accepts input only through the decimal filter from StringUtils.
        InputFilter[] filters = {StringUtils.getDecimalFilter(2,5)};
        et_AMH.setFilters(filters);
        tv_AMH_unit= (TextView) ViewUtils.findViewOnClick(this,R.id.tv_AMH_unit,this);
        iv_AMH= (ImageView) ViewUtils.findViewOnClick(this,R.id.iv_AMH,this);
        et_remarks= (EditText) ViewUtils.findView(this,R.id.et_remarks);
        btn_save = (Button) ViewUtils.findViewOnClick(this, R.id.btn_save, this);
        if(isEdit){
            InitUIFromIntentData();
        }
    }

    private void InitUIFromIntentData() {
        // The value and unit are restored only together, and only when the value is non-zero and a
        // unit is stored. Otherwise the field stays empty and the layout's own unit text remains.
        if(mOvarianReserve.getAmh() != 0.0f && !TextUtils.isEmpty(mOvarianReserve.getAmh_unit())){
            et_AMH.setText(StringUtils.formatFloat(mOvarianReserve.getAmh()));
            tv_AMH_unit.setText(mOvarianReserve.getAmh_unit());
        }
        if(!TextUtils.isEmpty(mOvarianReserve.getRemarks())){
            et_remarks.setText(mOvarianReserve.getRemarks());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_del:
                doDelete();
                break;
            case R.id.tv_date:
                onCheckDateClicked();
                break;
            case R.id.btn_save:
                saveReport();
                break;
            case R.id.iv_AMH:
            case R.id.tv_AMH_unit:
                // Both the arrow and the unit label open the same list. The window is kept in a
                // field so the item click can close it.
                mPopupWindow = getSelectUnitPopupWindow(tv_AMH_unit, iv_AMH, P_UNIT_ARRAY, 0);
                break;
        }
    }

    private void doDelete() {
        //这里是触发删除
        if(mOvarianReserve != null){
            showCommonDialog();
        }
    }


    private void showCommonDialog() {
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setTitle("删除化验单")
                .setMessage("确定删除这份化验单吗？")
                .setLeftButtonText("删除").setLeftTextColorRes(R.color.common_title_color)
                .setRightButtonText("取消")
                .setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonDialogFragment dialogFragment, boolean isLeft) {
                        // The left button is the delete action. The row is soft-deleted by setting
                        // isdelete to 1 and writing it back, and then the screen returns the same
                        // way as after a save.
                        if (isLeft) {
                            //更新数据库的isdelete字段为1
                            mOvarianReserve.setIsdelete(1);
                            mDbUtils.update(mOvarianReserve);
                            showToast("删除成功!");
                            performIntent();
                        }
                    }
                });
        dialogFragment.show(getSupportFragmentManager(), "upgrade_dialogFragment");
    }

    /**
     * Builds the unit list popup, shows it at once below the anchor and returns it. The popup is
     * 180dp wide and shifted 105dp left of the anchor's left edge. A transparent background
     * together with the focusable and outside-touchable settings lets a tap outside the popup
     * close it. The arrow points up while the popup is shown, and the dismiss listener turns it
     * back down however the popup closes.
     */
    private PopupWindow getSelectUnitPopupWindow(View anchor, final ImageView imgArrow, String[]arrays, int selected) {
        View levelSelectView = LayoutInflater.from(mContext).inflate(R.layout.popup_unit_select, null);
        ListView listView = (ListView) ViewUtils.findView(levelSelectView, R.id.lv_list_sort);
        UnitAdapter adapter = new UnitAdapter(mContext, Arrays.asList(arrays), selected);
        listView.setAdapter(adapter);
        adapter.setOnQueryItemClick(new UnitAdapter.OnQueryClick() {
            @Override
            public void onQueryItemClick(String string, int position) {
                onUnitItemClick(string, position);
            }
        });
        PopupWindow popupWindow = new PopupWindow(levelSelectView, DensityUtil.dpToPx(mContext, 180.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DebugLog.logDebug("onDismiss()----------------------");
                imgArrow.setImageResource(R.drawable.common_btn_arrow_bottom_selector);//    向下箭头
            }
        });
        popupWindow.showAsDropDown(anchor, -DensityUtil.dpToPx(mContext, 105.0f), DensityUtil.dpToPx(mContext, 0.0f));
        imgArrow.setImageResource(R.drawable.common_btn_arrow_top_selector);//向上箭头
        return popupWindow;
    }

    private void onUnitItemClick(String string, int position) {
        switch (position) {
            case 0:
                tv_AMH_unit.setText(string);
                break;

        }
        // The popup closes after any pick.
        dismissPopupWindow();
    }

    private void dismissPopupWindow(){
        if(mPopupWindow != null && mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }
    }

    /**
     * Checks run in this order: a date must exist, the AMH text must be non-empty, a unit other
     * than the placeholder must be chosen, and the parsed value must be non-zero. For example,
     * entering 0.00 with a unit parses to 0 and is rejected, while 1.5 with a unit is saved.
     */
    private void saveReport() {
        if(mSelectedDate == null){
            showToast("请选择检查日期");
            return;
        }
        // The placeholder text that the unit label shows until a unit is picked.
        String mUnit = getString(R.string.hormone_select_unit);
        String amh = et_AMH.getText().toString();
        String unit_amh = tv_AMH_unit.getText().toString();
        if(!TextUtils.isEmpty(amh)){
            if(unit_amh.equals(mUnit)){
                showToast("请选择抗苗勒管激素的单位");
                return;
            }
            if(mOvarianReserve == null){
                // A new record is created only after the text and unit checks pass, and the same
                // update call writes both new and edited records.
                mOvarianReserve = new OvarianReserve();
            }
            mOvarianReserve.setDate(DateUtils.toTimestamp(mSelectedDate));
            if(!TextUtils.isEmpty(amh)){
                // A parse that yields 0, including the 0f fallback, is caught by the non-zero
                // check below.
                mOvarianReserve.setAmh(Tools.parseFloat(amh, 0f));
                mOvarianReserve.setAmh_unit(unit_amh);
            }else{
                mOvarianReserve.setAmh(0f);
                mOvarianReserve.setAmh_unit("");
            }
            if(mOvarianReserve.getAmh() == 0.0f ){
                showToast("请至少完整填写一项指标");
                return;
            }

            // Remarks are saved as typed, including an empty string.
            String remarks = et_remarks.getText().toString();
            mOvarianReserve.setRemarks(remarks);
            mDbUtils.update(mOvarianReserve);
            showToast("保存成功！");
            performIntent();
        }else{
           showToast("请填写抗苗勒管激素数据");
        }


    }

    /**
     * After an edit, the caller gets RESULT_OK with the list position, editType 1 and hormone_type
     * 1, and this screen closes. After an add, the hormone view screen is started with
     * hormone_from 3 and hormone_type 1 instead, and this screen closes too.
     */
    private void performIntent() {
        if (isEdit) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("extra_data", mPosition);
            returnIntent.putExtra("editType", 1);//1代表编辑
            returnIntent.putExtra("hormone_type", 1);//1代表卵巢储备功能
            setResult(RESULT_OK, returnIntent);
            finish();
        } else {
            Intent resultIntent = new Intent(this, HormoneViewActivity.class);
            resultIntent.putExtra("hormone_from", 3);//3代表从 卵巢储备功能新增页面
            resultIntent.putExtra("hormone_type", 1);//1代表卵巢储备功能
            startActivity(resultIntent);
            finish();
        }

    }

    private void onCheckDateClicked() {
        DialogDatePickerFragment datePickerFragment = new DialogDatePickerFragment("请选择检查日期");
        // The picker opens at the current selection.
        datePickerFragment.setInitDate(mSelectedDate);
        datePickerFragment.setOnDateSetListener(this);
        Tools.showDialog(this, datePickerFragment, "date_dialog");
    }

    @Override
    public void onDateSet(DialogFragment fragment, int year, int month, int dayOfMonth) {
        DateTime dateTime = DateTime.forDateOnly(year, month, dayOfMonth);

        // A date later than now only shows the reminder and keeps the previous selection; any
        // other date replaces it and updates the label.
        if (dateTime.compareTo(DateUtils.getNow()) > 0) {
            new ConfirmDialogFragment().setDialogMessage(remind).setCartoonPic(1)
                    .show(getSupportFragmentManager(), remind);
        } else {
            mSelectedDate = dateTime;
            tv_date.setText(DateUtils.format("yyyy年MM月dd日", DateUtils.toDate(dateTime)));
        }
    }

    /** The layout this screen sets itself in onCreate (the base frame is replaced by it). */
    @Override
    protected int getContentView() {
        return R.layout.a_ovaria_reserve_modify;
    }

    @Override
    protected int getBgResource() {
        // Background color resource supplied to the base class.
        return R.color.ovarian_reserve_bg;
    }

    @Override
    public int getClazzType() {
        return 3;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded to the analytics agent as a matching pair.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
