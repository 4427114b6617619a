/*
 * Lets the user enter or edit one semen-analysis report and store it through DbManager as a Semen
 * record. onCreate reads the intent first, where a Serializable Semen under "extra_data" switches
 * on edit mode. It then picks the check date, binds the views and, in edit mode, fills them from
 * that record. Saving and deleting both write through updateSemen and then call performIntent,
 * which either returns the list position and an operation code to the calling screen or opens
 * HormoneViewActivity. Two fields are chosen from popup lists, and the date comes from a picker
 * that refuses future dates.
 */
package com.evnotra.crazy.ui.hormone;

import android.app.Activity;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Semen;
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

public class SemenModifyActivity extends BaseHormoneActivity implements DialogDatePickerFragment.onDateSetListener {

    private static final String TAG = SemenModifyActivity.class.getSimpleName();
    private EditText et_report_name; //化验单名称
    private TextView tv_date; // 检查日期
    private EditText et_VOL;    //精液体积
    private TextView tv_AGGL1_value;    //凝集程度
    private ImageView iv_AGGL1;
    /**
     * Second popup-driven selector; saveReport treats its placeholder text as an empty value.
     */
    private TextView tv_APPR1_value;
    private ImageView iv_APPR1;
    private EditText et_QW;
    private EditText et_PH; // 酸碱度
    private EditText et_ABS;    // 禁欲期
    private EditText et_ml; // 液化情况
    private EditText et_YH; // 液化时间
    private EditText et_total; // 样本总性评价
    private EditText et_density; // 精子密度
    private EditText et_detectedtotal; // 精子总数
    private EditText et_abnormalrate; // 精子异常率
    private EditText et_WBC; // 白细胞
    private EditText et_RBC; // 红细胞
    private EditText et_msctotal;
    private EditText et_MSC;
    private EditText et_livingrate; // 精子活率
    private EditText et_alv; // a级
    private EditText et_blv; // b级
    private EditText et_clv; // c级
    private EditText et_dlv; // d级
    private EditText et_FUNCS;
    private EditText et_FSC;
    private EditText et_livingindex;
    private EditText et_remarks; // 医嘱
    private Button btn_del;
    private Button btn_save;

    private DbNormalUtils mDbUtils;
    /**
     * Message that onDateSet shows when the picked date is later than now; the same string is also
     * used as that dialog's fragment tag.
     */
    private String remind = "亲，您不小心选择了未来的时间哦~~";
    /**
     * Never null after initData: today for a new report, the stored date for an edited one; only
     * onDateSet replaces it afterwards.
     */
    private DateTime mSelectedDate; //选择的检查日期
    private Context mContext;
    /**
     * Holds the most recently opened selector popup so onUnitItemClick can close it after a pick.
     */
    private PopupWindow mPopupWindow;
    @Override
    protected int getContentView() {
        return R.layout.a_semen_modify;
    }

    @Override
    protected int getBgResource() {
        return R.color.semen_modify_bg;
    }

    @Override
    public int getClazzType() {
        // Same value that performIntent sends as the hormone_type extra.
        return 3;
    }
    /**
     * Record being edited; null means a new report until saveReport creates one.
     */
    private Semen mSemen;
    /**
     * Passed in as extra_data_2 and handed back unchanged under extra_data in the result; stays -1
     * when the caller sends none.
     */
    private int mPosition = -1;//修改状态下数据的索引
    /**
     * Set only by getIntentData; it decides delete-button visibility, the prefill and the result
     * code 1 versus 3.
     */
    private boolean isEdit = false;
    /**
     * Chooses in performIntent between returning a result to the caller and starting
     * HormoneViewActivity.
     */
    private boolean isFromList = false;  //是否是从检查报告跳转过来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initData reads the isEdit and mSemen set here, and initUI formats the
        // mSelectedDate set in initData.
        getIntentData();
        initData();
        initUI();
    }

    private void getIntentData() {
        // A missing extra yields null, which leaves the screen in create mode.
        mSemen = (Semen) getIntent().getSerializableExtra("key_item");
        if (mSemen != null) {
            isEdit = true;
        }
        // The position is only carried through; this screen never reads it except to return it.
        mPosition = getIntent().getIntExtra("item_position", -1);
        isFromList = getIntent().getBooleanExtra("hormone_from", false);
    }

    private void initData() {
        mContext = this;
        mDbUtils = DbNormalUtils.getInstance(this);
        if (!isEdit) {//非编辑状态,默认选择当前日期
            mSelectedDate = DateUtils.today();
        } else {
            // Semen keeps the date as epoch seconds, converted here to a DateTime for the label
            // and the picker.
            mSelectedDate = DateUtils.fromEpochSeconds(mSemen.getDate());
        }
    }

    @Override
    public void initUI() {
        StatusBarUtil.setStatusBarColors(this, Color.parseColor("#FAC832"),Color.parseColor("#FAC832"),false);
        setTopBarTitle("精液常规");
        ViewUtils.findViewOnClick(this,R.id.btn_back,this);
        //化验单名称
        et_report_name = ViewUtils.findView(this,R.id.et_report_name);
        //日期
        tv_date = ViewUtils.findViewOnClick(this,R.id.tv_date,this);
        // formatDate takes seconds, so the DateTime is converted back to epoch seconds for
        // display.
        tv_date.setText(DateUtils.formatDate("yyyy年MM月dd日", DateUtils.startOfDayEpochSecondsOf(mSelectedDate)));
        //精液体积
        et_VOL = ViewUtils.findView(this,R.id.et_VOL);
        // Every numeric EditText below gets the same decimalFilter(2, 5); setFilters replaces any
        // filters declared in the layout.
        et_VOL.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        //凝集程度
        tv_AGGL1_value = ViewUtils.findViewOnClick(this,R.id.tv_AGGL1_value,this);
        iv_AGGL1 = ViewUtils.findViewOnClick(this,R.id.iv_AGGL1,this);
        tv_APPR1_value = ViewUtils.findViewOnClick(this,R.id.tv_APPR1_value,this);
        iv_APPR1 = ViewUtils.findViewOnClick(this,R.id.iv_APPR1,this);
        // QW is kept as free text: it gets no filter, and saveReport stores it as a string.
        et_QW = ViewUtils.findViewOnClick(this,R.id.et_QW,this);
        //酸碱度
        et_PH = ViewUtils.findView(this,R.id.et_PH);
        et_PH.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        //禁欲期
        et_ABS = ViewUtils.findView(this,R.id.et_ABS);
        et_ABS.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        //液化情况
        et_ml = ViewUtils.findView(this,R.id.et_ml);
        et_ml.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        //液化时间
        et_YH = ViewUtils.findView(this,R.id.et_YH);
        et_YH.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        //样本总性评价
        et_total = ViewUtils.findView(this,R.id.et_total);
        et_total.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        //精子密度
        et_density = ViewUtils.findView(this,R.id.et_density);
        et_density.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        //精子总数
        et_detectedtotal = ViewUtils.findView(this,R.id.et_detectedtotal);
        et_detectedtotal.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        //精子异常率
        et_abnormalrate = ViewUtils.findView(this,R.id.et_abnormalrate);
        et_abnormalrate.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        //白细胞
        et_WBC = ViewUtils.findView(this,R.id.et_WBC);
        et_WBC.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        //红细胞
        et_RBC = ViewUtils.findView(this,R.id.et_RBC);
        et_RBC.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        et_msctotal = ViewUtils.findView(this,R.id.et_msctotal);
        et_msctotal.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        et_MSC = ViewUtils.findView(this,R.id.et_MSC);
        et_MSC.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        //精子活率
        et_livingrate = ViewUtils.findView(this,R.id.et_livingrate);
        et_livingrate.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        //a级
        et_alv = ViewUtils.findView(this,R.id.et_alv);
        et_alv.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        //b级
        et_blv = ViewUtils.findView(this,R.id.et_blv);
        et_blv.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        //c级
        et_clv = ViewUtils.findView(this,R.id.et_clv);
        et_clv.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        //d级
        et_dlv = ViewUtils.findView(this,R.id.et_dlv);
        et_dlv.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        et_FUNCS = ViewUtils.findView(this,R.id.et_FUNCS);
        et_FUNCS.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        et_FSC = ViewUtils.findView(this,R.id.et_FSC);
        et_FSC.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        et_livingindex = ViewUtils.findView(this,R.id.et_livingindex);
        et_livingindex.setFilters(new InputFilter[]{NumberUtil.decimalFilter(2, 5)});
        //医嘱
        et_remarks = ViewUtils.findView(this,R.id.et_doctor_advice);
        //删除按钮
        btn_del = ViewUtils.findViewOnClick(this,R.id.btn_del,this);
        // Delete shows only in edit mode, so doDelete is reached only when a record is loaded.
        btn_del.setVisibility(isEdit?View.VISIBLE:View.GONE);
        //保存按钮
        btn_save = ViewUtils.findViewOnClick(this,R.id.btn_save,this);
        if(isEdit){
            // Prefill runs after every view is bound because it writes into all of them.
            InitUIFromIntentData();
        }
    }
    /**
     * Copies the stored record into the form, skipping zero numbers and empty strings so those
     * fields stay blank; a stored 0 therefore looks unfilled. Most floats go through
     * NumberUtil.formatFloat, while density, detected total, MSC, FUNCS and FSC use plain string
     * concatenation instead.
     */
    private void InitUIFromIntentData() {
        if (mSemen.getVol() != 0) {
            et_VOL.setText(NumberUtil.formatFloat(mSemen.getVol()));
        }
        if (!TextUtils.isEmpty(mSemen.getAggl1())) {
            tv_AGGL1_value.setText(mSemen.getAggl1());
        }
        if (!TextUtils.isEmpty(mSemen.getAppr1())) {
            tv_APPR1_value.setText(mSemen.getAppr1());
        }
        if (!TextUtils.isEmpty(mSemen.getQw())) {
            et_QW.setText(mSemen.getQw());
        }
        if (mSemen.getPh() != 0) {
            et_PH.setText(NumberUtil.formatFloat(mSemen.getPh()));
        }
        if (mSemen.getAbstinency() != 0) {
            et_ABS.setText(NumberUtil.formatFloat(mSemen.getAbstinency()));
        }
        if (mSemen.getLiquefy() != 0) {
            et_ml.setText(NumberUtil.formatFloat(mSemen.getLiquefy()));
        }
        if (mSemen.getLiquefy_time() != 0) {
            et_YH.setText(NumberUtil.formatFloat(mSemen.getLiquefy_time()));
        }
        if (!TextUtils.isEmpty(mSemen.getTotal_sample())) {
            et_total.setText(mSemen.getTotal_sample());
        }
        if (mSemen.getDensity() != 0) {
            et_density.setText(mSemen.getDensity()+"");
        }
        if (mSemen.getDetectedtotal() != 0) {
            et_detectedtotal.setText(mSemen.getDetectedtotal()+"");
        }
        if (mSemen.getAbnormalrate() != 0) {
            et_abnormalrate.setText(NumberUtil.formatFloat(mSemen.getAbnormalrate()));
        }
        if (mSemen.getWbc() != 0) {
            et_WBC.setText(NumberUtil.formatFloat(mSemen.getWbc()));
        }
        if (mSemen.getRbc() != 0) {
            et_RBC.setText(NumberUtil.formatFloat(mSemen.getRbc()));
        }
        if (mSemen.getMsctotal() != 0) {
            et_msctotal.setText(NumberUtil.formatFloat(mSemen.getMsctotal()));
        }
        if (mSemen.getMsc() != 0) {
            et_MSC.setText(mSemen.getMsc()+"");
        }
        if (mSemen.getLivingrate() != 0) {
            et_livingrate.setText(NumberUtil.formatFloat(mSemen.getLivingrate()));
        }
        if (mSemen.getAlv() != 0) {
            et_alv.setText(NumberUtil.formatFloat(mSemen.getAlv()));
        }
        if (mSemen.getBlv() != 0) {
            et_blv.setText(NumberUtil.formatFloat(mSemen.getBlv()));
        }
        if (mSemen.getClv() != 0) {
            et_clv.setText(NumberUtil.formatFloat(mSemen.getClv()));
        }
        if (mSemen.getDlv() != 0) {
            et_dlv.setText(NumberUtil.formatFloat(mSemen.getDlv()));
        }
        if (mSemen.getFuncs() != 0) {
            et_FUNCS.setText(mSemen.getFuncs()+"");
        }
        if (mSemen.getFsc() != 0) {
            et_FSC.setText(mSemen.getFsc()+"");
        }
        if (mSemen.getLivingindex() != 0) {
            et_livingindex.setText(NumberUtil.formatFloat(mSemen.getLivingindex()));
        }
        if (!TextUtils.isEmpty(mSemen.getRemarks())) {
            et_remarks.setText(mSemen.getRemarks());
        }
    }

    @Override
    public void onClick(View view) {
        // One handler serves every view that was registered with this activity as its click
        // listener.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_del:
                doDelete();
                break;
            case R.id.btn_save:
                saveReport();
                break;
            case R.id.tv_AGGL1_value:
            case R.id.iv_AGGL1:
                // The last argument, 0 or 1, is what onUnitItemClick later uses to pick which
                // label receives the chosen item.
                mPopupWindow = getSelectUnitPopupWindow(tv_AGGL1_value,iv_AGGL1,Semen.AGGL1_ITEMS,0);
                break;
            case R.id.tv_APPR1_value:
            case R.id.iv_APPR1:
                mPopupWindow = getSelectUnitPopupWindow(tv_APPR1_value,iv_APPR1,Semen.APPR1_ITEMS,1);
                break;
            case R.id.iv_use_help:
                HormoneHelpActivity.launch(getContext(),4);
                break;
            case R.id.tv_date:
                onCheckDateClicked();
                break;
        }
    }
    /**
     * Opens the confirmation only when a record exists; there is nothing to delete otherwise.
     */
    private void doDelete() {
        if (mSemen != null) {
            showCommonDialog();
        }
    }
    private void showCommonDialog() {
        CommonDialogFragment cdf = new CommonDialogFragment();
        cdf.setTitle("删除化验单").setMessage("确定删除这份化验单吗？").setLeftButtonText("删除").setLeftTextColorRes(R.color.common_title_color).setRightButtonText("取消")
                .setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonDialogFragment dialogFragment, boolean isLeft) {
                        // The left button is 删除. The record is not removed: it is flagged with
                        // isdelete 1 and written back through updateSemen, then performIntent(2)
                        // reports a delete to the caller.
                        if (isLeft) {
                            mSemen.setIsdelete(1);
                            mDbUtils.updateSemen(mSemen);
                            showToast("删除成功!");
                            performIntent(2);
                        }
                    }
                });
        cdf.show(getSupportFragmentManager(), "upgrade_dialogFragment");
    }
    /**
     * Builds and shows a list popup under relatedView, listing data through a UnitAdapter tagged
     * with type. The arrow flips to the up selector while it is shown and returns to the down
     * selector in onDismiss, which runs for outside taps and after a pick alike. Focusable plus
     * outside-touchable with a transparent background lets a tap outside close it.
     */
    private PopupWindow getSelectUnitPopupWindow(View relatedView,final ImageView imgArrow,String[] data, final int type) {
        View    popView = LayoutInflater.from(mContext).inflate(R.layout.popup_unit_select, null);
        ListView sortListView = (ListView) ViewUtils.findView(popView, R.id.lv_list_sort);
        UnitAdapter sortAdapter = new UnitAdapter(mContext, Arrays.asList(data),type);
        sortListView.setAdapter(sortAdapter);
        sortAdapter.setOnQueryItemClick(new UnitAdapter.OnQueryClick() {
            @Override
            public void onQueryItemClick(String content, int type) {
                onUnitItemClick(content, type);
            }
        });
        // Width is fixed at 180dp and height wraps the list; the drop-down is shifted 105dp to the
        // left of relatedView.
        PopupWindow popupWindow = new PopupWindow(popView, DensityUtil.dip2px(180),WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                DebugLog.error("onDismiss()----------------------");
                imgArrow.setImageResource(R.drawable.common_btn_arrow_bottom_selector);
            }
        });
        popupWindow.showAsDropDown(relatedView, -DensityUtil.dip2px(105), DensityUtil.dip2px(0));
        imgArrow.setImageResource(R.drawable.common_btn_arrow_top_selector);
        return popupWindow;
    }
    /**
     * Type 0 writes to the AGGL1 label and 1 to the APPR1 label; any other type only closes the
     * popup.
     */
    private void onUnitItemClick(String content, int type) {
        switch(type){
            case 0:
                tv_AGGL1_value.setText(content);
                break;
            case 1:
                tv_APPR1_value.setText(content);
                break;
        }
        dismissPopupWindow();
    }
    private void dismissPopupWindow() {
        // The isShowing check skips a popup already closed by an outside tap.
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();
    }

    /**
     * Validates in two passes, first the raw texts and then the parsed values, so a form holding
     * only zeros is rejected. Non-empty texts are copied onto mSemen, creating it if needed; empty
     * ones leave its current values unchanged. Example: typing only "0" into VOL passes the first
     * check, sets vol to 0, and fails the second with the 请至少完整填写一项指标 toast.
     */
    private void saveReport() {
        if(mSelectedDate == null){
            showToast("请选择检查日期");
            return;
        }
        String val;
        String sVOL = et_VOL.getText().toString().trim();
        // A selector label still showing this placeholder counts as unselected and becomes an
        // empty string.
        val = getString(R.string.hormone_select_str);
        String sAGGL1 = tv_AGGL1_value.getText().toString();
        if (sAGGL1.equals(val)) {
            sAGGL1 = "";
        }
        String sAPPR1 = tv_APPR1_value.getText().toString();
        if (sAPPR1.equals(val)) {
            sAPPR1 = "";
        }
        String sQW = et_QW.getText().toString().trim();
        String sPH = et_PH.getText().toString().trim();
        String sABS = et_ABS.getText().toString().trim();
        String sML = et_ml.getText().toString().trim();
        String sYH = et_YH.getText().toString().trim();
        String sTsz = et_total.getText().toString().trim();
        String sDensity = et_density.getText().toString().trim();
        String sDetectedtotal = et_detectedtotal.getText().toString().trim();
        String sAbnormalrate = et_abnormalrate.getText().toString().trim();
        String sWbc = et_WBC.getText().toString().trim();
        String sRbc = et_RBC.getText().toString().trim();
        String sMsctotal = et_msctotal.getText().toString().trim();
        String sMsc = et_MSC.getText().toString().trim();
        String sLivingrate = et_livingrate.getText().toString().trim();
        String sAlv = et_alv.getText().toString().trim();
        String sblv = et_blv.getText().toString().trim();
        String sClv = et_clv.getText().toString().trim();
        String sDlv = et_dlv.getText().toString().trim();
        String sFuncs = et_FUNCS.getText().toString().trim();
        String sFsc = et_FSC.getText().toString().trim();
        String sLivingindex = et_livingindex.getText().toString().trim();
        // Rejects the save only when every field except remarks is blank after trimming.
        if (TextUtils.isEmpty(sVOL) && TextUtils.isEmpty(sAGGL1) && TextUtils.isEmpty(sAPPR1)
                && TextUtils.isEmpty(sQW) && TextUtils.isEmpty(sPH)
                && TextUtils.isEmpty(sABS) && TextUtils.isEmpty(sML) && TextUtils.isEmpty(sYH)
                && TextUtils.isEmpty(sTsz) && TextUtils.isEmpty(sDensity)
                && TextUtils.isEmpty(sDetectedtotal) && TextUtils.isEmpty(sAbnormalrate)
                && TextUtils.isEmpty(sWbc) && TextUtils.isEmpty(sRbc) && TextUtils.isEmpty(sMsctotal)
                && TextUtils.isEmpty(sMsc) && TextUtils.isEmpty(sLivingrate) && TextUtils.isEmpty(sAlv)
                && TextUtils.isEmpty(sblv) && TextUtils.isEmpty(sClv) && TextUtils.isEmpty(sDlv)
                && TextUtils.isEmpty(sFuncs) && TextUtils.isEmpty(sFsc) && TextUtils.isEmpty(sLivingindex)
                ) {
            showToast("所有数据不能为空");
            return;
        }
        if(mSemen == null){
            // mSemen stays assigned from here on, even if the second check below returns early, so
            // a retry reuses the same object.
            mSemen = new Semen();
        }
        // Stored as the start of the selected day in seconds, so any time of day is dropped.
        mSemen.setDate(DateUtils.getDayStartSeconds(mSelectedDate));
        if (!TextUtils.isEmpty(sVOL)) {
            mSemen.setVol(NumberUtil.parseFloat(sVOL, 0f));
        }
        if (!TextUtils.isEmpty(sAGGL1)) {
            mSemen.setAggl1((sAGGL1));
        }
        if (!TextUtils.isEmpty(sAPPR1)) {
            mSemen.setAppr1((sAPPR1));
        }
        if (!TextUtils.isEmpty(sQW)) {
            mSemen.setQw(sQW);
        }
        if (!TextUtils.isEmpty(sPH)) {
            mSemen.setPh((NumberUtil.parseFloat(sPH, 0f)));
        }
        if (!TextUtils.isEmpty(sABS)) {
            mSemen.setAbstinency((NumberUtil.parseFloat(sABS, 0f)));
        }
        if (!TextUtils.isEmpty(sML)) {
            mSemen.setLiquefy(NumberUtil.parseFloat(sML, 0f));
        }
        if (!TextUtils.isEmpty(sYH)) {
            mSemen.setLiquefy_time(NumberUtil.parseFloat(sYH, 0f));
        }
        if (!TextUtils.isEmpty(sTsz)) {
            mSemen.setTotal_sample(sTsz);
        }
        if (!TextUtils.isEmpty(sDensity)) {
            mSemen.setDensity(NumberUtil.parseFloat(sDensity, 0f));
        }
        if (!TextUtils.isEmpty(sDetectedtotal)) {
            mSemen.setDetectedtotal(NumberUtil.parseFloat(sDetectedtotal, 0f));
        }
        if (!TextUtils.isEmpty(sAbnormalrate)) {
            mSemen.setAbnormalrate(NumberUtil.parseFloat(sAbnormalrate, 0f));
        }
        if (!TextUtils.isEmpty(sWbc)) {
            mSemen.setWbc(NumberUtil.parseFloat(sWbc, 0f));
        }
        if (!TextUtils.isEmpty(sRbc)) {
            mSemen.setRbc(NumberUtil.parseFloat(sRbc, 0f));
        }
        if (!TextUtils.isEmpty(sRbc)) {
            mSemen.setRbc(NumberUtil.parseFloat(sRbc, 0f));
        }
        if (!TextUtils.isEmpty(sMsctotal)) {
            mSemen.setMsctotal(NumberUtil.parseFloat(sMsctotal, 0f));
        }
        if (!TextUtils.isEmpty(sMsc)) {
            mSemen.setMsc(NumberUtil.parseFloat(sMsc, 0f));
        }
        if (!TextUtils.isEmpty(sLivingrate)) {
            mSemen.setLivingrate(NumberUtil.parseFloat(sLivingrate, 0f));
        }
        if (!TextUtils.isEmpty(sAlv)) {
            mSemen.setAlv(NumberUtil.parseFloat(sAlv, 0f));
        }
        if (!TextUtils.isEmpty(sblv)) {
            mSemen.setBlv(NumberUtil.parseFloat(sblv, 0f));
        }
        if (!TextUtils.isEmpty(sClv)) {
            mSemen.setClv(NumberUtil.parseFloat(sClv, 0f));
        }
        if (!TextUtils.isEmpty(sDlv)) {
            mSemen.setDlv(NumberUtil.parseFloat(sDlv, 0f));
        }
        if (!TextUtils.isEmpty(sFuncs)) {
            mSemen.setFuncs(NumberUtil.parseFloat(sFuncs, 0f));
        }
        if (!TextUtils.isEmpty(sFsc)) {
            mSemen.setFsc(NumberUtil.parseFloat(sFsc, 0f));
        }
        if (!TextUtils.isEmpty(sLivingindex)) {
            mSemen.setLivingindex(NumberUtil.parseFloat(sLivingindex, 0f));
        }
        // Checks the model rather than the text, which catches entries that parsed to 0; in edit
        // mode values stored earlier also count as filled.
        if((mSemen.getVol()==0) && TextUtils.isEmpty(mSemen.getAggl1())
                && TextUtils.isEmpty(mSemen.getAppr1()) && TextUtils.isEmpty(mSemen.getQw())
                && (mSemen.getPh() == 0) && (mSemen.getAbstinency() == 0)
                && (mSemen.getLiquefy() == 0) && (mSemen.getLiquefy_time() == 0)
                && TextUtils.isEmpty(mSemen.getTotal_sample()) && (mSemen.getDensity() == 0)
                && (mSemen.getDetectedtotal() == 0) && (mSemen.getAbnormalrate() == 0)
                && (mSemen.getWbc() == 0) && (mSemen.getRbc() == 0)
                && (mSemen.getMsctotal() == 0) && (mSemen.getMsc() == 0) && (mSemen.getLivingrate() == 0)
                && (mSemen.getAlv() == 0) && (mSemen.getBlv() == 0) && (mSemen.getClv() == 0)
                && (mSemen.getDlv() == 0) && (mSemen.getFuncs() == 0) && (mSemen.getFsc() == 0)
                && (mSemen.getLivingindex() == 0)
                ){
            showToast("请至少完整填写一项指标");
            return;
        }
        // Remarks are not trimmed and take no part in either emptiness check.
        String remarks = et_remarks.getText().toString();
        if (!TextUtils.isEmpty(remarks)) {
            mSemen.setRemarks(remarks);
        }
        // The same updateSemen call is used for new and edited records.
        mDbUtils.updateSemen(mSemen);
        // Code 3 for a new report, 1 for an edited one; deletion sends 2.
        performIntent(!isEdit ? 3 : 1);
    }
    /**
     * @param state 操作类型：编辑、删除或保存
     */
    private void performIntent(int state) {
        // From the report list the caller gets RESULT_OK with the list position, the code and
        // hormone type 3. Otherwise the view screen for type 3 is opened. Both paths finish this
        // screen.
        if (isFromList) {
            Intent data = new Intent();
            data.putExtra("item_position", mPosition);
            data.putExtra("editType", state);
            data.putExtra("hormone_type", 3);
            setResult(Activity.RESULT_OK,data);
            finish();
        } else {
            Intent intent = new Intent(this, HormoneViewActivity.class);
            intent.putExtra("hormone_type", 3);
            startActivity(intent);
            finish();
        }
    }
    /** 检查日期选择 */
    private void onCheckDateClicked() {
        // The picker opens on the current mSelectedDate and reports back through onDateSet on this
        // activity.
        DialogDatePickerFragment newFragment = DialogDatePickerFragment.newInstance("请选择检查日期");
        newFragment.setInitDate(mSelectedDate);
        newFragment.setOnDateSetListener(this);
        Tools.showDialogFragment(this, newFragment, "date_dialog");
    }

    @Override
    public void onDateSet(DialogFragment dialog, int year, int month, int day) {
        // Builds a date-only value from the picker's year, month and day exactly as given.
        DateTime data = DateTime.forDateOnly(year, month, day);
        // A date not after DateUtils.getNow() becomes the selection and relabels tv_date. A later
        // date only shows the remind dialog and keeps the previous selection, so saveReport never
        // sees a future date.
        if (data.compareTo(DateUtils.now()) <= 0){
            mSelectedDate = data;
            tv_date.setText(DateUtils.formatDate("yyyy年MM月dd日", DateUtils.startOfDayEpochSecondsOf(mSelectedDate)));
        }else{
            new ConfirmDialogFragment()
                    .setDialogMessage(remind)
                    .setCartoonPic(1)
                    .show(getSupportFragmentManager(),remind);
        }
    }
}
