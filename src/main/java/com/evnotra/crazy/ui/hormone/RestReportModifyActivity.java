/*
 * Creates, edits or soft-deletes one general report (type 2) and then returns to the report list.
 * A key_item extra selects edit mode, which preloads the form; without it the form starts empty
 * with today's date. Saving checks the name and date, stores the chosen images as a JSON list of
 * RemarkImg, and writes the record through updateRestReportSync, which also handles new records
 * and deletes. finishWithResult reports 1 for an edit, 2 for a delete or 3 for an add, either as a
 * result to HormoneViewActivity or by starting a new list screen.
 */
package com.evnotra.crazy.ui.hormone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.RestReport;
import com.evnotra.crazy.entity.RemarkImg;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.imageselect.SupportNineImageSelectView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import util.DateUtils;
import app.util.JsonUtils;
import app.util.StatusBarUtil;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RestReportModifyActivity extends BaseHormoneActivity implements DialogDatePickerFragment.onDateSetListener {
    public static final String TAG = "RestReportModifyActivity";

    public EditText nameInput;
    public EditText adviceInput;
    public Button saveButton;
    public Button deleteButton;
    public TextView dateView;
    public SupportNineImageSelectView imageSelectView;

    public RestReport report;
    public DateTime selectedDate;
    /**
     * Also used as the fragment tag of the warning dialog in onDateSet.
     */
    public String futureDateWarning = "亲，您不小心选择了未来的时间哦~~";

    /**
     * Stays -1 when the caller sends no position, and is passed back unchanged in
     * finishWithResult.
     */
    public int itemPosition = -1;
    public boolean isEdit = false;
    public DbNormalUtils dao;
    public boolean fromHormone = false;

    //<editor-fold desc="功能实现">

    private void readArguments() {
        // A non-null report switches the form into edit mode; the same object is changed and
        // written on save or delete.
        report = (RestReport) getIntent().getSerializableExtra("key_item");

        if (report != null) {
            isEdit = true;
        }

        itemPosition = getIntent().getIntExtra("item_position", -1);

        fromHormone = getIntent().getBooleanExtra("hormone_from", false);
    }

    private void initData() {
        dao = DbNormalUtils.getInstance(this);

        if (!isEdit) {
            selectedDate = DateUtils.today();
        } else {
            // The stored date is in epoch seconds and is turned back into a local date for the
            // picker and the label.
            selectedDate = DateUtils.fromSecondsLocal(report.getDate());
        }
    }

    /**
     * Only non-empty fields overwrite the form. report_image holds a JSON array of RemarkImg whose
     * URLs become the thumbnails; a null or empty parse result leaves the image view untouched.
     */
    public final void fillFromReport() {
        Type type;
        String json;

        if (!TextUtils.isEmpty(report.getReport_name())) {
            nameInput.setText(report.getReport_name());
        }

        if (!TextUtils.isEmpty(report.getReport_image())) {
            json = report.getReport_image();
            type = new TypeToken<List<RemarkImg>>() {
            }.getType();
            List<RemarkImg> remarkImgs = (List<RemarkImg>) JsonUtils.fromJsonType(json, type);
            List<String> remaImgs = new ArrayList<>();
            if (remarkImgs != null && remarkImgs.size() != 0) {
                for (RemarkImg remarkImg : remarkImgs) {
                    remaImgs.add(remarkImg.getUrl());
                }
                imageSelectView.setThumbIds(remaImgs);
            }
        }

        if (!TextUtils.isEmpty(report.getRemarks())) {
            adviceInput.setText(report.getRemarks());
        }
    }

    public final void onDeleteClicked() {
        if (report != null) {
            confirmDelete();
        }
    }

    public final void showDatePicker() {
        DialogDatePickerFragment dialog = DialogDatePickerFragment.newInstance("请选择检查日期");
        dialog.setInitDate(selectedDate);
        dialog.setOnDateSetListener(RestReportModifyActivity.this);
        Tools.showDialogFragment(this, dialog, "date_dialog");
    }

    public final void confirmDelete() {
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        commonDialogFragment
                .setTitle("删除化验单")
                .setContent("确定删除这份化验单吗？")
                .setLeftButtonText("删除")
                .setLeftTextColorRes(R.color.common_title_color)
                .setRightButtonText("取消")
                .setOnButtonClickListener(this::onDeleteConfirmed);
        commonDialogFragment.show(getSupportFragmentManager(), "upgrade_dialogFragment");
    }

    /**
     * Deletion only sets isdelete to 1 and saves, so the row stays in the database; result 2 makes
     * the list step back one page.
     */
    public final void onDeleteConfirmed(CommonDialogFragment dialog, boolean isConfirmed) {
        if (isConfirmed) {
            report.setIsdelete(1);
            dao.updateRestReportSync(report);
            showToast("删除成功!");
            // 2 删除
            finishWithResult(2);
        }
    }

    /**
     * Validation stops at the first missing field, before any change to report. A new RestReport
     * is created only here, so leaving an add without saving never writes. Each thumbnail becomes
     * one RemarkImg; for example, two thumbnails give a two-element JSON array, while none gives
     * an empty string. isEdit was fixed when the screen opened, so saving a new report always
     * returns 3.
     */
    public final void saveReport() {
        Gson gson = new Gson();
        String name = nameInput.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入报告名称");
            return;
        }

        if (selectedDate == null) {
            showToast("请选择检查日期");
            return;
        }

        if (report == null) {
            report = new RestReport();
        }

        report.setReport_name(name);
        report.setDate(DateUtils.epochSecondsOf(selectedDate, true));

        List<String> tmpImages = imageSelectView.getThumbIds();
        if (tmpImages.size() > 0) {
            List<RemarkImg> remaImgs = new ArrayList<>();
            for (int i = 0; i < tmpImages.size(); i++) {
                DebugLog.logVerboseWithTag(TAG, i + " remaImgs : " + tmpImages.get(i));
                remaImgs.add(new RemarkImg(tmpImages.get(i)));
            }
            String remaImgJson = gson.toJson(remaImgs);
            report.setReport_image(remaImgJson);
        } else {
            report.setReport_image("");
        }
        String remarks = adviceInput.getText().toString();
        report.setRemarks(remarks);

        dao.updateRestReportSync(report);

        // 1 修改，3 新增
        finishWithResult(isEdit ? 1 : 3);
    }

    //</editor-fold>

    //<editor-fold desc="界面实现">

    @Override
    public int getClazzType() {
        return 3;
    }

    @Override
    public int getBgResource() {
        return R.color.rest_report_bg;
    }

    @Override
    public void initUI() {
        StatusBarUtil.setStatusBarColors(this, Color.parseColor("#9575CD"), Color.parseColor("#9575CD"), false);
        setTopBarTitle("化验单备份");
        ViewUtils.findViewOnClick(this, R.id.btn_back, this);

        nameInput = (EditText) ViewUtils.findView(this, R.id.et_report_name);
        dateView = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_date, this);
        // The label is formatted in GMT+8 from the selected date's epoch seconds.
        dateView.setText(DateUtils.formatInGmt8("yyyy-MM-dd", DateUtils.toEpochSecondsOf(selectedDate)));

        imageSelectView = (SupportNineImageSelectView) ViewUtils.findView(this, R.id.img_select);

        adviceInput = (EditText) ViewUtils.findView(this, R.id.et_doctor_advice);

        saveButton = (Button) ViewUtils.findViewOnClick(this, R.id.btn_save, this);

        deleteButton = (Button) ViewUtils.findViewOnClick(this, R.id.btn_del, this);
        // Delete is offered only in edit mode, and onDeleteClicked also ignores it while report is
        // null.
        deleteButton.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        if (isEdit) {
            fillFromReport();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.a_rest_report_modify;
    }

    /**
     * iv_use_help opens the help screen with code 0, the value HormoneViewActivity uses for type
     * 2.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.tv_date) {
            showDatePicker();
        } else if (id == R.id.btn_del) {
            onDeleteClicked();
        } else if (id == R.id.btn_save) {
            saveReport();
        } else if (id == R.id.iv_use_help) {
            HormoneHelpActivity.launch(this.getContext(), 0);
        }
    }

    /**
     * readArguments must run first to set isEdit and report, which initData needs for the date and
     * initUI needs to fill the form.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        readArguments();
        initData();
        initUI();
    }

    /**
     * The image grid is reset and its limit recalculated on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        imageSelectView.resetThumbs();
        imageSelectView.refreshLimit();
    }

    /**
     * A date after today opens a warning and keeps the previous selection; today itself is
     * accepted.
     */
    @Override
    public void onDateSet(DialogFragment dialog, int year, int month, int day) {
        DateTime date = DateTime.forDateOnly(year, month, day);
        // 不允许选择未来的日期
        if (date.compareTo(DateUtils.todayDateOnly()) > 0) {
            new ConfirmDialogFragment().setMessage(futureDateWarning).setStyleMode(1)
                    .show(getSupportFragmentManager(), futureDateWarning);
            return;
        }
        selectedDate = date;
        dateView.setText(DateUtils.formatInGmt8("yyyy-MM-dd", DateUtils.toEpochSecondsOf(date)));
    }

    //</editor-fold>

    //<editor-fold desc="流程处理">

    public final void finishWithResult(int editType) {
        // 从化验单列表跳转过来的
        if (fromHormone) {
            // 返回位置和编辑类型，跳转到列表对应位置页面
            Intent data = new Intent();
            // The list reads item_position and editType from this result; hormone_type is sent as
            // well.
            data.putExtra("item_position", itemPosition);
            data.putExtra("editType", editType);
            data.putExtra("hormone_type", 2);
            setResult(Activity.RESULT_OK, data);
            this.finish();
            return;
        }
        // When the screen was not opened from the list, a fresh list of type 2 is started and this
        // screen closes.
        Intent result = new Intent(this, HormoneViewActivity.class);
        result.putExtra("hormone_type", 2);
        startActivity(result);
        finish();
    }

    //</editor-fold>
}
